/*
 * Each of the ten fields has its own getter, which returns the stored value, and its own setter,
 * which overwrites it; no field depends on another and calls may come in any order.
 */
package com.calteto.config;

/**
 * Plain holder with no validation. Ints default to 0 and label to null, so an unset field looks
 * the same as an explicit 0.
 */
public class TalkAlias {

	private int protocol;
	private int version;

	/**
	 * label stores the reference it is given, so a null passed to setLabel reads back as null.
	 */
	private String label;
	/**
	 * channel, slot, mode and the other ints are independent, so setting one never changes
	 * another; nothing ties channel or slot to a valid range.
	 */
	private int channel;
	private int slot;
	private int mode;
	private int level;
	private int gain;
	private int delay;
	private int limit;


	public int getProtocol() {
		return protocol;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}


	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getSlot() {
		return slot;
	}

	public void setSlot(int slot) {
		this.slot = slot;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getGain() {
		return gain;
	}

	public void setGain(int gain) {
		this.gain = gain;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}


}
