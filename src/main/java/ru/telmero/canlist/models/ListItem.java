package ru.telmero.canlist.models;

import java.util.HashSet;

/**
 * Holds one list entry. Every field except the system-type set is fixed at construction, and the
 * set can only grow.
 */
public class ListItem {
    private String brand;
    private String model;
    private int startYear;
    private int stopYear;
    private String canTitle;
    private String canDescription;
    /**
     * A set, so adding a type twice keeps one entry. It starts empty, so hasSystemType returns
     * false for every type until addSystemType is called.
     */
    private HashSet<SystemType> systemTypes = new HashSet<>();

    public enum SystemType {
        TYPE_UNIVERSE,
        TYPE_MOBICAR_A,
        TYPE_MOBICAR_B,
        TYPE_MOBICAR_1,
        TYPE_MOBICAR_2,
        TYPE_MOBICAR_3,
        TYPE_SCHERKHAN_X_1,
        TYPE_SCHERKHAN_X_2
    }

    /**
     * Конструктор класса для пунктов списка.
     *
     * @param brand          Марка автомобиля.
     * @param model          Модель автомобиля.
     * @param startYear      Год начала выпуска.
     * @param stopYear       Год окончания выпуска.
     * @param canTitle       Название блока CAN.
     * @param canDescription Описание блока CAN.
     */
    public ListItem(String brand, String model, int startYear, int stopYear, String canTitle, String canDescription) {
        // Values are stored as passed, with no null or range checks.
        this.brand = brand;
        this.model = model;
        this.startYear = startYear;
        this.stopYear = stopYear;
        this.canTitle = canTitle;
        this.canDescription = canDescription;
    }

    /**
     * Добавляет тип системы к пункту списка.
     *
     * @param type Тип системы для добавления.
     */
    public void addSystemType(SystemType type) {
        // Null is skipped, so the set never holds null and hasSystemType(null) returns false.
        if (type != null) {
            systemTypes.add(type);
        }
    }

    /**
     * Геттер для марки автомобиля.
     *
     * @return Марка автомобиля.
     */
    public String getBrand() {
        return this.brand;
    }

    /**
     * Геттер для описания блока CAN.
     *
     * @return Описание блока CAN.
     */
    public String getCanDescription() {
        return this.canDescription;
    }

    /**
     * Геттер для модели автомобиля.
     *
     * @return Модель автомобиля.
     */
    public String getModel() {
        return this.model;
    }

    /**
     * Геттер для года начала выпуска.
     *
     * @return Год начала выпуска.
     */
    public int getStartYear() {
        return this.startYear;
    }

    /**
     * Геттер для года окончания выпуска.
     *
     * @return Год окончания выпуска.
     */
    public int getStopYear() {
        return this.stopYear;
    }

    /**
     * Геттер для названия блока CAN.
     *
     * @return Название блока CAN.
     */
    public String getCanTitle() {
        return this.canTitle;
    }

    /**
     * Проверяет, имеет ли пункт заданный тип системы.
     *
     * @param type Тип системы для проверки.
     * @return Истина если пункт имеет заданный тип системы, иначе ложь.
     */
    public boolean hasSystemType(SystemType type) {
        return systemTypes.contains(type);
    }
}
