/*
 * Groups three lists (ContactEntry, TalkGroup and ChannelIndex), two single TalkGroup references
 * and a set of int and String settings. Every setter stores its argument by reference and every
 * getter hands back that same object, so edits through a returned list or TalkGroup change this
 * config. The lists are null until set. No method checks a value or links one field to another.
 */
package com.calteto.config;

import java.util.List;

public class Tone5Config {
    /**
     * getContacts returns the stored list itself, not a copy. It is null until setContacts runs,
     * so iterating it on an unset config throws NullPointerException.
     */
    private List<ContactEntry> Contacts;

    /**
     * TxChannel and RxChannel may be given the same TalkGroup instance, in which case a change
     * made through one getter also shows through the other.
     */
    private TalkGroup TxChannel;

    private TalkGroup RxChannel;

    /**
     * SubChannels may hold nulls or duplicates, because nothing here filters them.
     */
    private List<TalkGroup> SubChannels;

    private List<ChannelIndex> ZoneIndexes;

    private int Slot;
    private int Kind;

    public List<ContactEntry> getContacts() {
        return Contacts;
    }

    public void setContacts(List<ContactEntry> contacts) {
        this.Contacts = contacts;
    }

    public TalkGroup getTxChannel() {
        return TxChannel;
    }

    public void setTxChannel(TalkGroup txChannel) {
        this.TxChannel = txChannel;
    }

    public TalkGroup getRxChannel() {
        return RxChannel;
    }

    public void setRxChannel(TalkGroup rxChannel) {
        this.RxChannel = rxChannel;
    }

    public List<TalkGroup> getSubChannels() {
        return SubChannels;
    }

    public void setSubChannels(List<TalkGroup> subChannels) {
        this.SubChannels = subChannels;
    }

    public List<ChannelIndex> getZoneIndexes() {
        return ZoneIndexes;
    }

    public void setZoneIndexes(List<ChannelIndex> zoneIndexes) {
        this.ZoneIndexes = zoneIndexes;
    }

    public int getSlot() {
        return Slot;
    }

    public void setSlot(int slot) {
        this.Slot = slot;
    }

    public int getKind() {
        return Kind;
    }

    public void setKind(int kind) {
        this.Kind = kind;
    }
    private int Level;

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        this.Level = level;
    }
    /**
     * setFlags and setMask keep all 32 bits as given, and nothing combines Flags with Mask.
     */
    private int Flags;

    public int getFlags() {
        return Flags;
    }

    public void setFlags(int flags) {
        this.Flags = flags;
    }
    /**
     * Timeout and Delay have no unit in code, and 0 or negative values are stored like any other.
     */
    private int Timeout;

    public int getTimeout() {
        return Timeout;
    }

    public void setTimeout(int timeout) {
        this.Timeout = timeout;
    }
    private String Label;

    public void setLabel(String label) {
        this.Label = label;
    }
    private int Priority;

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        this.Priority = priority;
    }
    private int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        this.Status = status;
    }
    /**
     * Count is not derived from any list's size. It keeps whatever was last set, so it can
     * disagree with Contacts.size().
     */
    private int Count;

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }
    /**
     * Offset and Limit are independent, and nothing keeps Offset within Limit.
     */
    private int Offset;

    public int getOffset() {
        return Offset;
    }

    public void setOffset(int offset) {
        this.Offset = offset;
    }
    private int Limit;

    public int getLimit() {
        return Limit;
    }

    public void setLimit(int limit) {
        this.Limit = limit;
    }
    private int Step;

    public int getStep() {
        return Step;
    }

    public void setStep(int step) {
        this.Step = step;
    }
    private int Mask;

    public int getMask() {
        return Mask;
    }

    public void setMask(int mask) {
        this.Mask = mask;
    }
    private int Delay;

    public int getDelay() {
        return Delay;
    }

    public void setDelay(int delay) {
        this.Delay = delay;
    }
    private int Gain;

    public int getGain() {
        return Gain;
    }

    public void setGain(int gain) {
        this.Gain = gain;
    }
    private int Weight;

    public int getWeight() {
        return Weight;
    }

    public void setWeight(int weight) {
        this.Weight = weight;
    }
    private int Rank;

    public int getRank() {
        return Rank;
    }

    public void setRank(int rank) {
        this.Rank = rank;
    }
    private String Note;

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        this.Note = note;
    }
}
