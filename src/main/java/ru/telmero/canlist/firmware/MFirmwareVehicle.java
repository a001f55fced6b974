/*
 * Vehicle record with brand, model, start and stop years, an ssb value, a gearbox and a list of
 * Integer docset values. The constructor sets six fields. docset and gearbox stay null and 0
 * unless package code or deserialization sets them.
 */
package ru.telmero.canlist.firmware;

import java.util.List;

public class MFirmwareVehicle {
    /**
     * Named values for the ssb field. The constructor stores any int without checking it against
     * these.
     */
    public static final int SSB_TYPE_ALL = 0;
    public static final int SSB_TYPE_BUTTON = 1;
    public static final int SSB_TYPE_KEY = 2;

    int pk;
    String model;
    String brand;

    List<Integer> docset;

    int ssb;

    int start_year;
    int stop_year;
    int gearbox;

    public MFirmwareVehicle(int _pk, String _brand, String _model, int _start_year, int _stop_year, int _ssb) {
        pk = _pk;
        brand = _brand;
        model = _model;
        start_year = _start_year;
        stop_year = _stop_year;
        ssb = _ssb;
    }

    public String getBrand() {
        return brand;
    }

    public List<Integer> getDocset() {
        return docset;
    }

    public int getGearbox() {
        return gearbox;
    }

    public String getModel() {
        return model;
    }

    public int getPk() {
        return pk;
    }

    public int getSsb() {
        return ssb;
    }

    public int getStartYear() {
        return start_year;
    }

    public int getStopYear() {
        return stop_year;
    }
}
