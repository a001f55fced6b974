/*
 * Core type record with an int pk, a title and a code. No constructor assigns these fields.
 */
package ru.telmero.canlist.firmware;

public class MFirmwareCoreType {
    int pk;
    String title;
    String code;

    public String getCode() {
        return code;
    }

    public int getPk() {
        return pk;
    }

    public String getTitle() {
        return title;
    }
}
