/*
 * Mutable record for one contact's channel data: its slot, bank and zone, channel names, Tone and
 * Dcs text, and free-text notes. Eight fields, Slot, ChannelAlias, Label, Dcs, Note, Status, Tag
 * and Level, have setters but no getters, so their values can be stored but not read back through
 * this class.
 */
package com.calteto.config;

/**
 * Every String here starts as null and every int as 0. Setters store values exactly as given.
 */
public class Contact {
    /**
     * Slot and Bank are separate ints; nothing here ties a slot to its bank's size or range.
     */
    private int Slot;

    private int Bank;

    /**
     * This Zone is a separate field from AlertInfo's Zone, and nothing keeps the two equal.
     */
    private int Zone;

    /**
     * ChannelName, ChannelAlias and TxName are independent; setting one leaves the others as they
     * were.
     */
    private String ChannelName;

    private String ChannelAlias;

    private String TxName;

    private String Label;

    /**
     * Priority and Mode share names with AlertInfo fields but hold separate values; nothing here
     * copies them from a channel.
     */
    private int Priority;

    private int Mode;

    /**
     * Tone and Dcs are Strings, unlike AlertInfo's int tone fields. Nothing here parses or
     * checks their format.
     */
    private String Tone;

    private String Dcs;

    private String Description;

    private String Note;

    private String Owner;

    private String Status;

    private String Comment;

    private String Tag;

    /**
     * Level is stored unchecked, negative values included.
     */
    private int Level;

    public void setSlot(int slot) {
        this.Slot = slot;
    }

    public int getBank() {
        return Bank;
    }

    public void setBank(int bank) {
        Bank = bank;
    }

    public int getZone() {
        return Zone;
    }

    public void setZone(int zone) {
        Zone = zone;
    }

    public String getChannelName() {
        return ChannelName;
    }

    public void setChannelName(String channelName) {
        ChannelName = channelName;
    }

    public void setChannelAlias(String channelAlias) {
        ChannelAlias = channelAlias;
    }

    public String getTxName() {
        return TxName;
    }


    public void setTxName(String txName) {
        TxName = txName;
    }

    public void setLabel(String label) {
        this.Label = label;
    }

    public int getPriority() {
        return Priority;
    }

    public void setPriority(int priority) {
        Priority = priority;
    }

    public int getMode() {
        return Mode;
    }


    public void setMode(int mode) {
        Mode = mode;
    }


    public String getTone() {
        return Tone;
    }

    public void setTone(String tone) {
        Tone = tone;
    }

    public void setDcs(String dcs) {
        this.Dcs = dcs;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setNote(String note) {
        this.Note = note;
    }

    public String getOwner() {
        return Owner;
    }

    public void setOwner(String owner) {
        Owner = owner;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public void setTag(String tag) {
        this.Tag = tag;
    }

    public void setLevel(int level) {
        this.Level = level;
    }
}
