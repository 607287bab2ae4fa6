/*
 * Mutable holder for one row that Tone2Loader reads from the Tone2_Decode table, with one column
 * per field.
 */
package com.calteto.config;

public class DecodeToneEntry {
	private int entryId;
	private int valid;
	/**
	 * These are boxed Doubles, so a new entry starts with both as null. Tone2Loader fills them
	 * from Cursor.getDouble, which returns a primitive, so loaded entries never hold null here.
	 */
	private Double firstTone;
	private Double secondTone;
	private int ack;
	private String toneShow;

	public void setEntryId(int entryId) {
		this.entryId = entryId;
	}

	public int getValid() {
		return valid;
	}

	public void setValid(int valid) {
		this.valid = valid;
	}

	public Double getFirstTone() {
		return firstTone;
	}

	public void setFirstTone(Double firstTone) {
		this.firstTone = firstTone;
	}

	public Double getSecondTone() {
		return secondTone;
	}

	public void setSecondTone(Double secondTone) {
		this.secondTone = secondTone;
	}

	public int getAck() {
		return ack;
	}

	public void setAck(int ack) {
		this.ack = ack;
	}

	public String getToneShow() {
		return toneShow;
	}

	public void setToneShow(String toneShow) {
		this.toneShow = toneShow;
	}

}
