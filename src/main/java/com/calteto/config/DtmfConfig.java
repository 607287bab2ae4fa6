/*
 * Mutable holder of int settings, a label, a list of contacts and four single contact slots. Each
 * field is set and read through plain accessors with no validation, so ints read 0 and the label,
 * list and slots read null until a caller assigns them. The four slots are stored apart from the
 * contacts list, and nothing here keeps them in step with it.
 */
package com.calteto.config;

import java.util.List;

public class DtmfConfig {
	private int volume;
	private int squelch;
	private int channel;
	private int power;
	private int mode;
	private int zone;
	private String label;
	private int step;
	private int bandwidth;
	private int timeout;
	private int offset;
	private int gain;
	private int depth;
	/**
	 * Stored by reference: setContacts keeps the caller's list and getContacts returns that same
	 * list, so a change made through either side shows up in both.
	 */
	private List<ContactItem> contacts;
	/**
	 * Each slot is an independent reference, so the same ContactItem may fill several slots or be
	 * absent from contacts.
	 */
	private ContactItem primary;
	private ContactItem secondary;
	private ContactItem tertiary;
	private ContactItem fallback;
	
	
	
	public int getVolume() {
		return volume;
	}
	public void setVolume(int volume) {
		this.volume = volume;
	}
	public int getSquelch() {
		return squelch;
	}
	public void setSquelch(int squelch) {
		this.squelch = squelch;
	}
	public int getChannel() {
		return channel;
	}
	public void setChannel(int channel) {
		this.channel = channel;
	}
	public int getPower() {
		return power;
	}
	public void setPower(int power) {
		this.power = power;
	}
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public int getZone() {
		return zone;
	}
	public void setZone(int zone) {
		this.zone = zone;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public int getStep() {
		return step;
	}
	public void setStep(int step) {
		this.step = step;
	}
	public int getBandwidth() {
		return bandwidth;
	}
	public void setBandwidth(int bandwidth) {
		this.bandwidth = bandwidth;
	}
	public int getTimeout() {
		return timeout;
	}
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public int getGain() {
		return gain;
	}
	public void setGain(int gain) {
		this.gain = gain;
	}
	public int getDepth() {
		return depth;
	}
	public void setDepth(int depth) {
		this.depth = depth;
	}
	public List<ContactItem> getContacts() {
		return contacts;
	}
	public void setContacts(List<ContactItem> contacts) {
		this.contacts = contacts;
	}
	public ContactItem getPrimary() {
		return primary;
	}
	public void setPrimary(ContactItem primary) {
		this.primary = primary;
	}
	public ContactItem getSecondary() {
		return secondary;
	}
	public void setSecondary(ContactItem secondary) {
		this.secondary = secondary;
	}
	public ContactItem getTertiary() {
		return tertiary;
	}
	public void setTertiary(ContactItem tertiary) {
		this.tertiary = tertiary;
	}
	public ContactItem getFallback() {
		return fallback;
	}
	public void setFallback(ContactItem fallback) {
		this.fallback = fallback;
	}
	
	
	

	
}
