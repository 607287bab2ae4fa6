/*
 * Describes one contact by number, type, group, name and call sign, each stored and returned
 * unchanged.
 */
package com.calteto.config;

public class ContactEntry {

    /**
     * Number, Type and Group default to 0, so an entry whose setNumber never ran reads as number
     * 0.
     */
    private int Number;

    private int Type;

    private int Group;

    /**
     * name and CallSign may be null or empty, and the setters keep the reference without trimming,
     * so lookups by either must handle null.
     */
    private String name;

    private String CallSign;

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public int getGroup() {
        return Group;
    }

    public void setGroup(int group) {
        Group = group;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCallSign() {
        return CallSign;
    }

    public void setCallSign(String callSign) {
        CallSign = callSign;
    }
}
