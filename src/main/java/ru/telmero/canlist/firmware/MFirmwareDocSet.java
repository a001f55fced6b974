/*
 * Record with a pk, a title, two lists of Integer values named cans and documents, and a hidden
 * flag. Nothing in this class resolves those integers to objects.
 */
package ru.telmero.canlist.firmware;

import java.util.List;

public class MFirmwareDocSet {
    int pk;
    String title;

    List<Integer> cans;
    List<Integer> documents;

    boolean hidden;

    public List<Integer> getCans() {
        return cans;
    }

    public List<Integer> getDocuments() {
        return documents;
    }

    public int getPk() {
        return pk;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHidden() {
        return hidden;
    }
}
