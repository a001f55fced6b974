/*
 * Has the same fields as MFirmwareCore but declares no constructor, so its fields can be set only
 * by code in this package or by reflection. An instance made with the default constructor returns
 * 0, false or null from every getter until something assigns its fields.
 */
package ru.telmero.canlist.firmware;

import java.util.Date;

public class MFirmwareCoreFw {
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

    int kind;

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
