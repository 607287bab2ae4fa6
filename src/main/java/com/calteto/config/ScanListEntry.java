/*
 * Mutable holder that pairs an index, a name and a mode with a ToneTiming and a ToneSubGroup.
 */
package com.calteto.config;

public class ScanListEntry {
	private int index;
	private String name;
	private int mode;
	/**
	 * Both object fields keep the reference passed to their setter and start as null. Several
	 * entries can therefore share one ToneTiming or ToneSubGroup, and a change to it shows in
	 * each.
	 */
	private ToneTiming timing;
	private ToneSubGroup subGroup;
	private String text;

	public ToneTiming getTiming() {
		return timing;
	}

	public void setTiming(ToneTiming timing) {
		this.timing = timing;
	}

	public ToneSubGroup getSubGroup() {
		return subGroup;
	}

	public void setSubGroup(ToneSubGroup subGroup) {
		this.subGroup = subGroup;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setText(String stringValue) {
		text=stringValue;
	}

}
