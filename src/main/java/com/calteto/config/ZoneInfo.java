/*
 * Holds five ints, a name and a list of ZoneChannel entries as a serializable bean, with each
 * value stored and returned as given.
 */
package com.calteto.config;

import java.io.Serializable;
import java.util.List;

public class ZoneInfo implements Serializable {

    private int ID;
    private int Valid;
    /**
     * Nothing compares CurWorkCH or CurWorkCH_Sub with CH_Count or the list.
     */
    private int CurWorkCH;
    private int CurWorkCH_Sub;
    /**
     * CH_Count is set on its own and is not computed from zoneDatassList, so it can differ from
     * the list's size.
     */
    private int CH_Count;
    private String ZoneName;
    /**
     * Serializing a ZoneInfo also writes this list, so it throws NotSerializableException unless
     * the list and every ZoneChannel in it are serializable. getZoneDatassList returns the list
     * itself, not a copy.
     */
    private List<ZoneChannel> zoneDatassList;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getValid() {
        return Valid;
    }

    public void setValid(int valid) {
        Valid = valid;
    }

    public int getCurWorkCH() {
        return CurWorkCH;
    }

    public void setCurWorkCH(int curWorkCH) {
        CurWorkCH = curWorkCH;
    }

    public int getCurWorkCH_Sub() {
        return CurWorkCH_Sub;
    }

    public void setCurWorkCH_Sub(int curWorkCH_Sub) {
        CurWorkCH_Sub = curWorkCH_Sub;
    }

    public int getCH_Count() {
        return CH_Count;
    }

    public void setCH_Count(int CH_Count) {
        this.CH_Count = CH_Count;
    }

    public String getZoneName() {
        return ZoneName;
    }

    public void setZoneName(String zoneName) {
        ZoneName = zoneName;
    }

    public List<ZoneChannel> getZoneDatassList() {
        return zoneDatassList;
    }

    public void setZoneDatassList(List<ZoneChannel> zoneDatassList) {
        this.zoneDatassList = zoneDatassList;
    }
}
