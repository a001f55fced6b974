/*
 * Root container for firmware data. It holds lists of CAN firmwares, cores, core firmwares, core
 * types, device strings, document sets, documents and vehicles, plus a last-change Date. No
 * constructor or setter assigns the fields, so they stay null unless package code or
 * reflection-based deserialization sets them. The getters return the stored lists themselves, so
 * any change a caller makes to a returned list is seen by every other holder.
 */
package ru.telmero.canlist.firmware;

import java.util.Date;
import java.util.List;

public class MFirmware {
    List<MFirmwareCan> can;
    List<MFirmwareCore> core;
    List<MFirmwareCoreFw> core_fw;
    List<MFirmwareCoreType> coretype;
    List<String> device;
    List<MFirmwareDocSet> docset;
    List<MFirmwareDocument> documents;
    Date last_change_time;
    List<MFirmwareVehicle> vehicle;

    public List<MFirmwareCan> getCan() {
        return can;
    }

    public List<MFirmwareCore> getCore() {
        return core;
    }

    public List<MFirmwareCoreFw> getCoreFw() {
        return core_fw;
    }

    public List<MFirmwareCoreType> getCoretype() {
        return coretype;
    }

    public List<String> getDevice() {
        return device;
    }

    public List<MFirmwareDocSet> getDocset() {
        return docset;
    }

    public List<MFirmwareDocument> getDocuments() {
        return documents;
    }

    public Date getLastChangeTime() {
        return last_change_time;
    }

    public List<MFirmwareVehicle> getVehicle() {
        return vehicle;
    }
}
