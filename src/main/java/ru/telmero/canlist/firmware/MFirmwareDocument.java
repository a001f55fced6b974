/*
 * Document record with a key, title, description, file string and an int kind. The constructor
 * sets these once, and only getters expose them.
 */
package ru.telmero.canlist.firmware;

public class MFirmwareDocument {
    int pk;
    String desc;
    String doc_file;
    int dockind;
    String title;

    /**
     * The title is the second argument even though it is the last field, and desc and doc_file
     * follow it.
     */
    public MFirmwareDocument(int _pk, String _title, String _desc, String _doc_file, int _dockind) {
        pk = _pk;
        desc = _desc;
        doc_file = _doc_file;
        dockind = _dockind;
        title = _title;
    }

    public String getDesc() {
        return desc;
    }

    public String getDocFile() {
        return doc_file;
    }

    public int getDockind() {
        return dockind;
    }

    public int getPk() {
        return pk;
    }

    public String getTitle() {
        return title;
    }
}
