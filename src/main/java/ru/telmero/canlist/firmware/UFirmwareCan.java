package ru.telmero.canlist.firmware;

public class UFirmwareCan {
    // Field names are the short keys of the serialized data
    String d;
    String t;
    String h;

    public String getDesc() {
        return d;
    }

    public String getTitle() {
        return t;
    }

    /**
     * Returns the raw string under key h, unlike the int version in MFirmwareCan.
     */
    public String getVersion() {
        return h;
    }
}
