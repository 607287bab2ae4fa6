/*
 * Holds the settings that Tone2Loader reads: scalar fields from the Tone2Data table and two lists
 * built from the tone2inf and Tone2_Decode tables. Setters store values and list references as
 * given, so the loader's lists become this object's lists.
 */
package com.calteto.config;

import java.util.List;

public class Tone2Config {
	/**
	 * These are boxed, so they start as null. Tone2Loader sets them from Cursor.getDouble, which
	 * always yields non-null values.
	 */
	private Double firstTone;
	private Double secondTone;
	private int ack;

	private int tone1;
	private int tone2;
	private int longTone;
	private int interval;
	private int resetTime;
	/**
	 * 提示音
	 */
	private int beep;

	private int decodeType;

	/**
	 * Each ChannelFrequency here comes from one tone2inf row. The two tone columns go into its rx
	 * and tx frequency fields, and ToneShow goes into its label.
	 */
	private List<ChannelFrequency> toneList;

	private List<DecodeToneEntry> decodeToneList;

	public List<DecodeToneEntry> getDecodeToneList() {
		return decodeToneList;
	}

	public void setDecodeToneList(List<DecodeToneEntry> decodeToneList) {
		this.decodeToneList = decodeToneList;
	}

	public void setFirstTone(Double firstTone) {
		this.firstTone = firstTone;
	}

	public void setSecondTone(Double secondTone) {
		this.secondTone = secondTone;
	}

	public void setAck(int ack) {
		this.ack = ack;
	}

	public int getTone1() {
		return tone1;
	}

	public void setTone1(int tone1) {
		this.tone1 = tone1;
	}

	public int getTone2() {
		return tone2;
	}

	public void setTone2(int tone2) {
		this.tone2 = tone2;
	}

	public int getLongTone() {
		return longTone;
	}

	public void setLongTone(int longTone) {
		this.longTone = longTone;
	}

	public int getInterval() {
		return interval;
	}

	public void setInterval(int interval) {
		this.interval = interval;
	}

	public int getResetTime() {
		return resetTime;
	}

	public void setResetTime(int resetTime) {
		this.resetTime = resetTime;
	}

	public int getBeep() {
		return beep;
	}

	public void setBeep(int beep) {
		this.beep = beep;
	}

	public int getDecodeType() {
		return decodeType;
	}

	public void setDecodeType(int decodeType) {
		this.decodeType = decodeType;
	}

	public List<ChannelFrequency> getToneList() {
		return toneList;
	}

	public void setToneList(List<ChannelFrequency> toneList) {
		this.toneList = toneList;
	}

}
