/*
 * Empty class: it declares no fields and no methods.
 */
package ru.telmero.canlist.firmware;

public class MFirmwareSystemType {
}
