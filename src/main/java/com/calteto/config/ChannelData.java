/*
 * Holds an offset and a frequency as plain ints; neither setter checks its value or range.
 */
package com.calteto.config;

public class ChannelData {
	private int offset;
	private int frequency;
	
	public void setOffset(int offset) {
		this.offset = offset;
	}
	public int getFrequency() {
		return frequency;
	}
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}
	
}
