/*
 * Holds identifying values as strings and ints, each stored by its setter without checks; the ints
 * start at 0 and the strings at null.
 */
package com.calteto.config;

public class CommunicationUnit {
    private int Version;

    private int Revision;

    private String Model;

    /**
     * Serial is an int, so it cannot hold a number above 2147483647, it loses any leading zeros,
     * and it accepts negatives.
     */
    private int Serial;

    private String Vendor;

    private String Firmware;

    public void setVersion(int version) {
        this.Version = version;
    }

    public int getRevision() {
        return Revision;
    }

    public void setRevision(int revision) {
        Revision = revision;
    }


    public String getModel() { return Model; }

    public void setModel(String model) { this.Model = model; }

    public int getSerial() {
        return Serial;
    }

    public void setSerial(int serial) {
        Serial = serial;
    }


    public String getVendor(){ return Vendor; }

    public void setVendor(String vendor){ this.Vendor = vendor; }

    public void setFirmware(String firmware) {
        this.Firmware = firmware;
    }
}
