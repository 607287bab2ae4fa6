/*
 * Holds a double frequency plus txMode, rxMode and chanWidth ints, each stored as given with no
 * checks.
 */
package com.calteto.config;

public class FmChannel {
	/**
	 * Primitive double, so it reads 0.0 and never null before it is set.
	 */
	private double freq;
	private int txMode;
	private int rxMode;
	private int chanWidth;
	
	
	
	
	public void setTxMode(int txMode) {
		this.txMode = txMode;
	}
	public int getRxMode() {
		return rxMode;
	}
	public void setRxMode(int rxMode) {
		this.rxMode = rxMode;
	}
	public int getChanWidth() {
		return chanWidth;
	}
	public void setChanWidth(int chanWidth) {
		this.chanWidth = chanWidth;
	}
	public double getFreq() {
		return freq;
	}
	public void setFreq(double freq) {
		this.freq = freq;
	}
	

}
