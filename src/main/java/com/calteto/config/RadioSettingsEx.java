/*
 * Gathers the radio's extended options into one Serializable bean, with a private field and one
 * getter and setter per option, so the whole set can be kept or passed as a single object. Options
 * with paired names sit side by side, such as StartZone1 and StartCurChan1, KeyPushS and KeyPushL,
 * or RxDimWait and TxDimWait. Even so, each accessor touches only its own field, and none derives
 * a value from another. With no serialVersionUID declared, Java computes one from the class shape,
 * so adding, removing or retyping a field or accessor makes copies saved before the change fail to
 * deserialize.
 */
package com.calteto.config;

import java.io.Serializable;

/**
 * Plain holder for one set of radio options; TrackerDatabase.radioSettings keeps the instance
 * returned by loadOptionalEx. No setter checks its value. Every int field reads 0 until it is set.
 */
public class RadioSettingsEx implements Serializable {

    /**
     * This field and comVersion are lower-case, unlike the rest. Their setters need "this."
     * because the parameter has the same name.
     */
    private int bkpic;

    /**
     * Two independent hold values; setting one leaves the other at its previous value, or 0 if it
     * was never set.
     */
    private int DialGroupHold;
    private int DialPrivateHold;

    /**
     * The start zones and start channels are separate fields. Nothing here keeps a channel within
     * its zone's channel count.
     */
    private int StartZone1;
    private int StartZone2;
    private int StartCurChan1;
    private int StartCurChan2;

    /**
     * KeyPushS and KeyPushL are separate, so code that fills both must call both setters; one left
     * unset reads 0.
     */
    private int KeyPushS;
    private int KeyPushL;

    private int GpsMode;

    /**
     * BhtHoldTime and BhtPttHold are stored apart; neither setter changes the other.
     */
    private int BhtHoldTime;
    private int BhtPttHold;

    private int BookOwnId;

    private int CurWxChan;

    /**
     * Time fields such as PttSleepTime and SteTime carry no unit here; each value goes in and
     * comes out unchanged.
     */
    private int PttSleepTime;
    private int SteTime;

    /**
     * VOX and VoxDelay are separate fields, so a nonzero VoxDelay is kept even while VOX is 0.
     */
    private int VOX;
    private int VoxDelay;

    private int FixRomanStartOp;

    private int DisUnitSet;

    private int FanCtrl;
    private int StartChUse;

    private int HandSpkPath;
    private int CallSignRedDis;

    private int LastHeardChanSet;

    private int RxDimWait;
    private int TxDimWait;

    private int DiviDisEn;
    private int OutRepNote;
    /**
     * OutNoteTimes is kept apart from OutRepNote; setting it does not change OutRepNote.
     */
    private int OutNoteTimes;

    /**
     * AutoRepeaterB is a plain int; nothing here counts or checks which of the frequencies below
     * are set.
     */
    private int AutoRepeaterB;

    /**
     * The four repeater frequencies are boxed Doubles, unlike every other field, so each is null
     * until set. Assigning a null one to a double unboxes it and throws NullPointerException.
     */
    private Double AutoRepFreq0;
    /**
     * Default serialization writes a null Double as null, so unset frequencies come back unset
     * after a reload.
     */
    private Double AutoRepFreq1;
    private Double AutoRepFreq2;
    private Double AutoRepFreq3;

    private int TimeRoamOn;

    private int CurRoamZone;

    /**
     * BsCheckTimes, BsModeCheck and TimeBsCheck are three separate ints; a stored 0 and an unset
     * field read the same.
     */
    private int BsCheckTimes;
    private int BsModeCheck;
    private int TimeBsCheck;
    private int TimeTotForbid;

    /**
     * The colour fields are raw ints; no palette or range is applied here.
     */
    private int WorkCharDisColour;
    private int ChanNameColour;
    private int ChanNameColourB;

    private int DigiEmgKind;

    private int comVersion;

    public int getSteTime() {
        return SteTime;
    }

    public void setSteTime(int steTime) {
        SteTime = steTime;
    }

    /**
     * This may return null. The same holds for getAutoRepFreq1 through getAutoRepFreq3.
     */
    public Double getAutoRepFreq0() {
        // The result is boxed, so compare two frequencies with equals; == compares object identity
        // and can be false for equal values.
        return AutoRepFreq0;
    }

    /**
     * Passing null is accepted and stored, which clears the frequency.
     */
    public void setAutoRepFreq0(Double autoRepFreq0) {
        // A plain double argument is boxed by Java at the call, so setAutoRepFreq0(1.5) works as
        // well as passing a Double.
        AutoRepFreq0 = autoRepFreq0;
    }

    public Double getAutoRepFreq1() {
        return AutoRepFreq1;
    }

    public void setAutoRepFreq1(Double autoRepFreq1) {
        AutoRepFreq1 = autoRepFreq1;
    }

    public Double getAutoRepFreq2() {
        return AutoRepFreq2;
    }

    public void setAutoRepFreq2(Double autoRepFreq2) {
        AutoRepFreq2 = autoRepFreq2;
    }

    public Double getAutoRepFreq3() {
        return AutoRepFreq3;
    }

    public void setAutoRepFreq3(Double autoRepFreq3) {
        AutoRepFreq3 = autoRepFreq3;
    }

    public int getAutoRepeaterB() {
        return AutoRepeaterB;
    }

    public void setAutoRepeaterB(int autoRepeaterB) {
        AutoRepeaterB = autoRepeaterB;
    }

    public int getBookOwnId() {
        return BookOwnId;
    }

    public void setBookOwnId(int bookOwnId) {
        BookOwnId = bookOwnId;
    }

    public int getStartChUse() {
        return StartChUse;
    }

    public void setStartChUse(int startChUse) {
        StartChUse = startChUse;
    }

    public int getStartZone1() {
        return StartZone1;
    }

    public void setStartZone1(int startZone1) {
        StartZone1 = startZone1;
    }

    public int getStartZone2() {
        return StartZone2;
    }

    public void setStartZone2(int startZone2) {
        StartZone2 = startZone2;
    }

    public int getStartCurChan1() {
        return StartCurChan1;
    }

    public void setStartCurChan1(int startCurChan1) {
        StartCurChan1 = startCurChan1;
    }

    public int getStartCurChan2() {
        return StartCurChan2;
    }

    public void setStartCurChan2(int startCurChan2) {
        StartCurChan2 = startCurChan2;
    }

    /**
     * CurRoamZone, like CurWxChan, is a raw position with no bound applied here.
     */
    public int getCurRoamZone() {
        return CurRoamZone;
    }

    public void setCurRoamZone(int curRoamZone) {
        CurRoamZone = curRoamZone;
    }

    public int getBsModeCheck() {
        return BsModeCheck;
    }

    public void setBsModeCheck(int bsModeCheck) {
        BsModeCheck = bsModeCheck;
    }

    public int getTimeBsCheck() {
        return TimeBsCheck;
    }

    public void setTimeBsCheck(int timeBsCheck) {
        TimeBsCheck = timeBsCheck;
    }

    public int getBsCheckTimes() {
        return BsCheckTimes;
    }

    public void setBsCheckTimes(int bsCheckTimes) {
        BsCheckTimes = bsCheckTimes;
    }

    public int getFixRomanStartOp() {
        return FixRomanStartOp;
    }

    public void setFixRomanStartOp(int fixRomanStartOp) {
        FixRomanStartOp = fixRomanStartOp;
    }

    public int getTxDimWait() {
        return TxDimWait;
    }

    public void setTxDimWait(int txDimWait) {
        TxDimWait = txDimWait;
    }

    public int getDiviDisEn() {
        return DiviDisEn;
    }

    public void setDiviDisEn(int diviDisEn) {
        DiviDisEn = diviDisEn;
    }

    public int getLastHeardChanSet() {
        return LastHeardChanSet;
    }

    public void setLastHeardChanSet(int lastHeardChanSet) {
        LastHeardChanSet = lastHeardChanSet;
    }

    public int getChanNameColour() {
        return ChanNameColour;
    }

    public void setChanNameColour(int chanNameColour) {
        ChanNameColour = chanNameColour;
    }

    public int getOutRepNote() {
        return OutRepNote;
    }

    public void setOutRepNote(int outRepNote) {
        OutRepNote = outRepNote;
    }

    public int getRxDimWait() {
        return RxDimWait;
    }

    public void setRxDimWait(int rxDimWait) {
        RxDimWait = rxDimWait;
    }

    public int getTimeRoamOn() {
        return TimeRoamOn;
    }

    public void setTimeRoamOn(int timeRoamOn) {
        TimeRoamOn = timeRoamOn;
    }

    public int getOutNoteTimes() {
        return OutNoteTimes;
    }

    public void setOutNoteTimes(int outNoteTimes) {
        OutNoteTimes = outNoteTimes;
    }

    public int getTimeTotForbid() {
        return TimeTotForbid;
    }

    public void setTimeTotForbid(int timeTotForbid) {
        TimeTotForbid = timeTotForbid;
    }

    /**
     * Bean tools name this property VOX, not vOX, because a name whose first two letters are
     * capitals keeps its case.
     */
    public int getVOX() {
        return VOX;
    }

    /**
     * The parameter shadows the field exactly. Without "this." the assignment would write the
     * parameter back to itself and leave the field unchanged.
     */
    public void setVOX(int VOX) {
        this.VOX = VOX;
    }

    public int getVoxDelay() {
        return VoxDelay;
    }

    /**
     * Stored as given; a negative delay is accepted like any other int.
     */
    public void setVoxDelay(int voxDelay) {
        VoxDelay = voxDelay;
    }

    public int getBhtHoldTime() {
        return BhtHoldTime;
    }

    public void setBhtHoldTime(int bhtHoldTime) {
        BhtHoldTime = bhtHoldTime;
    }

    public int getHandSpkPath() {
        return HandSpkPath;
    }

    public void setHandSpkPath(int handSpkPath) {
        HandSpkPath = handSpkPath;
    }

    public int getCallSignRedDis() {
        return CallSignRedDis;
    }

    public void setCallSignRedDis(int callSignRedDis) {
        CallSignRedDis = callSignRedDis;
    }

    public int getDisUnitSet() {
        return DisUnitSet;
    }

    public void setDisUnitSet(int disUnitSet) {
        DisUnitSet = disUnitSet;
    }

    public int getBhtPttHold() {
        return BhtPttHold;
    }

    public void setBhtPttHold(int bhtPttHold) {
        BhtPttHold = bhtPttHold;
    }

    public int getPttSleepTime() {
        return PttSleepTime;
    }

    public void setPttSleepTime(int pttSleepTime) {
        PttSleepTime = pttSleepTime;
    }

    /**
     * FanCtrl takes any int; nothing limits it to a fixed set of values.
     */
    public int getFanCtrl() {
        return FanCtrl;
    }

    public void setFanCtrl(int fanCtrl) {
        FanCtrl = fanCtrl;
    }

    public int getCurWxChan() {
        return CurWxChan;
    }

    public void setCurWxChan(int curWxChan) {
        CurWxChan = curWxChan;
    }

    public int getGpsMode() {
        return GpsMode;
    }

    public void setGpsMode(int gpsMode) {
        GpsMode = gpsMode;
    }

    public int getDialGroupHold() {
        return DialGroupHold;
    }

    public void setDialGroupHold(int dialGroupHold) {
        DialGroupHold = dialGroupHold;
    }

    public int getDialPrivateHold() {
        return DialPrivateHold;
    }

    public void setDialPrivateHold(int dialPrivateHold) {
        DialPrivateHold = dialPrivateHold;
    }

    public int getKeyPushS() {
        return KeyPushS;
    }

    public void setKeyPushS(int keyPushS) {
        KeyPushS = keyPushS;
    }

    public int getKeyPushL() {
        return KeyPushL;
    }

    public void setKeyPushL(int keyPushL) {
        KeyPushL = keyPushL;
    }

    public int getChanNameColourB() {
        return ChanNameColourB;
    }

    public void setChanNameColourB(int chanNameColourB) {
        ChanNameColourB = chanNameColourB;
    }

    public int getWorkCharDisColour() {
        return WorkCharDisColour;
    }

    public void setWorkCharDisColour(int workCharDisColour) {
        WorkCharDisColour = workCharDisColour;
    }

    public int getDigiEmgKind() {
        return DigiEmgKind;
    }

    /**
     * DigiEmgKind is taken as a raw int; this class holds no mapping of its values.
     */
    public void setDigiEmgKind(int digiEmgKind) {
        DigiEmgKind = digiEmgKind;
    }

    public int getComVersion() {
        return comVersion;
    }

    /**
     * "this." is needed for the same shadowing reason as setVOX.
     */
    public void setComVersion(int comVersion) {
        this.comVersion = comVersion;
    }

    /**
     * Bean tools see this property as bkpic, the field's own name, since the getter capitalizes
     * only its first letter.
     */
    public int getBkpic() {
        return bkpic;
    }

    /**
     * "this." is needed because the parameter shadows the field.
     */
    public void setBkpic(int bkpic) {
        this.bkpic = bkpic;
    }

    /**
     * This field is declared after the accessors, which changes nothing. Default serialization
     * does not depend on where a field is declared.
     */
    private int TotPreEn;

    public int getTotPreEn() {
        return TotPreEn;
    }

    /**
     * TotPreEn is stored unchecked and has no tie to TimeTotForbid.
     */
    public void setTotPreEn(int totPreEn) {
        TotPreEn = totPreEn;
    }

    /**
     * This field is separate from BhtHoldTime and BhtPttHold. Setting one does not change the
     * others.
     */
    private int BhtHoldDelay;

    public int getBhtHoldDelay() {
        return BhtHoldDelay;
    }

    public void setBhtHoldDelay(int bhtHoldDelay) {
        BhtHoldDelay = bhtHoldDelay;
    }
}
