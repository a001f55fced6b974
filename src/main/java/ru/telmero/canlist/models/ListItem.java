package ru.telmero.canlist.models;

import java.util.HashSet;

/**
 * Holds one list entry. Every field except the system-type set is fixed at construction, and the
 * set can only grow.
 */
public class ListItem {
    private String title;
    private String description;
    private int order;
    private int count;
    private String imageUrl;
    private String code;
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
     * @param title       Название пункта.
     * @param description Описание пункта.
     * @param order       Порядок отображения пункта в списке.
     * @param count       Количество элементов, связанных с пунктом.
     * @param imageUrl    URL изображения пункта.
     * @param code        Код пункта.
     */
    public ListItem(String title, String description, int order, int count, String imageUrl, String code) {
        // Values are stored as passed, with no null or range checks.
        this.title = title;
        this.description = description;
        this.order = order;
        this.count = count;
        this.imageUrl = imageUrl;
        this.code = code;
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
     * Геттер для заголовка пункта.
     *
     * @return Заголовок пункта.
     */
    public String getTitle() {
        return this.title;
    }

    /**
     * Геттер для кода пункта.
     *
     * @return код пункта.
     */
    public String getCode() {
        return this.code;
    }

    /**
     * Геттер для описания пункта.
     *
     * @return Описание пункта.
     */
    public String getDescription() {
        return this.description;
    }

    /**
     * Геттер для порядка отображения пункта.
     *
     * @return Порядок отображения пункта в списке.
     */
    public int getOrder() {
        return this.order;
    }

    /**
     * Геттер для количества связанных элементов.
     *
     * @return Количество элементов, связанных с пунктом.
     */
    public int getCount() {
        return this.count;
    }

    /**
     * Геттер для URL изображения пункта.
     *
     * @return URL изображения пункта.
     */
    public String getImageUrl() {
        return this.imageUrl;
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
