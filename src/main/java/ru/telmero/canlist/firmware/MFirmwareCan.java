/*
 * One CAN firmware entry: a pk, title, build and version numbers, a file string, two descriptions,
 * three dates, a state flag and a list of system type strings. The constructor sets every field
 * except system_type. The getters return the stored values unchanged.
 */
package ru.telmero.canlist.firmware;

import java.util.Date;
import java.util.List;

public class MFirmwareCan {
    int pk;
    String title;
    int build;
    String desc;
    String firmw_desc;

    int version;
    String file;
    Date firmw_create_date;
    Date mdate;
    Date cdate;
    boolean state;

    /**
     * The constructor does not assign this, so getSystemType returns null unless package code or
     * deserialization sets it.
     */
    List<String> system_type;

    /**
     * The parameter order differs from the field order: the three dates come before file and the
     * two descriptions. Swapped Date or String arguments still compile, so callers must follow
     * this exact sequence.
     */
    public MFirmwareCan(int _pk, String _title, int _build, Date _firmw_create_date, Date _mdate, Date _cdate, String _file, String _desc, String _firmw_desc, int _version, boolean _state) {
        pk = _pk;
        title = _title;
        build = _build;
        mdate = _mdate;
        cdate = _cdate;
        firmw_create_date = _firmw_create_date;
        file = _file;
        desc = _desc;
        firmw_desc = _firmw_desc;

        version = _version;
        state = _state;
    }

    public int getBuild() {
        return build;
    }

    public Date getCdate() {
        return cdate;
    }

    public String getDesc() {
        return desc;
    }

    public String getFile() {
        return file;
    }

    public Date getFirmw_create_date() {
        return firmw_create_date;
    }

    public String getFirmw_desc() {
        return firmw_desc;
    }

    public Date getMdate() {
        return mdate;
    }

    public int getPk() {
        return pk;
    }

    public List<String> getSystemType() {
        return system_type;
    }

    public String getTitle() {
        return title;
    }

    public int getVersion() {
        return version;
    }

    public boolean isState() {
        return state;
    }
}
