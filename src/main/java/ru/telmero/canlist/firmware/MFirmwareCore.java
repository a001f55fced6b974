/*
 * One core firmware entry with the same fields as MFirmwareCan, without the system type list and
 * with an added int kind. The constructor sets all twelve fields, and the getters return them
 * unchanged.
 */
package ru.telmero.canlist.firmware;

import java.util.Date;

public class MFirmwareCore {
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
     * A plain int with no named values defined in this class.
     */
    int kind;

    /**
     * In the argument list, cdate comes after mdate and file, and kind sits between file and the
     * descriptions. Arguments of the same type can be swapped without a compile error, so this
     * order must be kept.
     */
    public MFirmwareCore(int _pk, String _title, int _build, Date _firmw_create_date, Date _mdate, Date _cdate, String _file, int _kind, String _desc, String _firmw_desc, int _version, boolean _state) {
        pk = _pk;
        title = _title;
        build = _build;
        firmw_create_date = _firmw_create_date;
        mdate = _mdate;
        file = _file;
        kind = _kind;
        cdate = _cdate;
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

    public int getKind() {
        return kind;
    }

    public Date getMdate() {
        return mdate;
    }

    public int getPk() {
        return pk;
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
