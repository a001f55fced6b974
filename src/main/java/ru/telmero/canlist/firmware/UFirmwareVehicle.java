package ru.telmero.canlist.firmware;

import java.util.List;
import java.util.Map;

public class UFirmwareVehicle {
    // Field names are the short keys of the serialized data
    String b;
    String m;
    /**
     * Year stays a string here, unlike the int years in MFirmwareVehicle.
     */
    String y;

    /**
     * Each list element is a map from string key to UFirmwareCan and may hold several entries.
     */
    List<Map<String, UFirmwareCan>> c;

    public String getBrand() {
        return b;
    }

    public List<Map<String, UFirmwareCan>> getCanList() {
        return c;
    }

    public String getModel() {
        return m;
    }

    public String getYear() {
        return y;
    }
}
