/*
 * Holds a flat set of twenty int settings, four text fields and a linked Contact as a plain
 * mutable bean. Each setter stores its argument unchanged and each getter returns it, and no
 * method checks a range or ties one field to another. The ints read as 0, and the strings and
 * Details read as null, until they are set.
 */
package com.calteto.config;

public class AlertInfo {
    /**
     * Mode, like every int here, accepts the full int range, negatives included; setMode(-1)
     * stores -1 and getMode then returns -1.
     */
    private int Mode;

    private int Band;

    private int Zone;

    private int Index;

    private int Squelch;

    private int Volume;

    private int Bandwidth;

    private int Power;

    /**
     * ToneType, ToneCode and DcsCode are three independent ints. Changing ToneType leaves ToneCode
     * and DcsCode with their old values, so a caller switching tone kind must reset them itself if
     * they should clear.
     */
    private int ToneType;

    private int ToneCode;

    private int DcsCode;

    private int Scan;

    private int Priority;

    private int Lock;

    private int Busy;

    private int Reverse;

    /**
     * Encryption and KeyCode are also independent: setEncryption never changes KeyCode, and
     * setting Encryption to 0 leaves the old KeyCode stored.
     */
    private int Encryption;

    private int KeyCode;

    private int Sequence;

    private int Timer;

    /**
     * Name, Comment, Tag and Owner accept null, empty or any length, and the setters keep the
     * reference as given, with no trimming or length limit.
     */
    private String Name;

    private String Comment;

    private String Tag;

    private String Owner;

    /**
     * Details is held by reference. getDetails returns the same Contact object, so edits
     * through it change this channel, and two channels given one instance share every edit.
     */
    private Contact Details;

    public int getMode() {
        return Mode;
    }

    public void setMode(int mode) {
        Mode = mode;
    }

    public int getBand() {
        return Band;
    }

    public void setBand(int band) {
        Band = band;
    }

    public int getZone() {
        return Zone;
    }

    public void setZone(int zone) {
        Zone = zone;
    }

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public int getSquelch() {
        return Squelch;
    }

    public void setSquelch(int squelch) {
        Squelch = squelch;
    }

    public int getVolume() {
        return Volume;
    }

    public void setVolume(int volume) {
        Volume = volume;
    }

    public int getBandwidth() {
        return Bandwidth;
    }

    public void setBandwidth(int bandwidth) {
        Bandwidth = bandwidth;
    }

    public int getPower() {
        return Power;
    }

    public void setPower(int power) {
        Power = power;
    }

    public int getToneType() {
        return ToneType;
    }

    public void setToneType(int toneType) {
        ToneType = toneType;
    }

    public int getToneCode() {
        return ToneCode;
    }

    public void setToneCode(int toneCode) {
        ToneCode = toneCode;
    }

    public int getDcsCode() {
        return DcsCode;
    }

    public void setDcsCode(int dcsCode) {
        DcsCode = dcsCode;
    }

    public int getScan() {
        return Scan;
    }

    public void setScan(int scan) {
        Scan = scan;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public int getLock() {
        return Lock;
    }

    public void setLock(int lock) {
        Lock = lock;
    }

    public int getBusy() {
        return Busy;
    }

    public void setBusy(int busy) {
        Busy = busy;
    }

    public int getReverse() {
        return Reverse;
    }

    public void setReverse(int reverse) {
        Reverse = reverse;
    }

    public int getEncryption() {
        return Encryption;
    }

    public void setEncryption(int encryption) {
        Encryption = encryption;
    }

    public int getKeyCode() {
        return KeyCode;
    }

    public void setKeyCode(int keyCode) {
        KeyCode = keyCode;
    }

    public int getSequence() {
        return Sequence;
    }

    public void setSequence(int sequence) {
        Sequence = sequence;
    }

    public int getTimer() {
        return Timer;
    }

    public void setTimer(int timer) {
        Timer = timer;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setComment(String comment) {
        this.Comment = comment;
    }

    public void setTag(String tag) {
        this.Tag = tag;
    }

    public void setOwner(String owner) {
        this.Owner = owner;
    }

    public Contact getDetails() {
        return Details;
    }

    /**
     * Passing null detaches the Contact, after which getDetails returns null.
     */
    public void setDetails(Contact details) {
        Details = details;
    }
}
