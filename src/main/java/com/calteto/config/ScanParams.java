/*
 * Holds a set of int scan values, each stored exactly as given through its own setter, with no
 * range check and no ordering enforced between them.
 */
package com.calteto.config;

public class ScanParams {

	private int priority;
	private int delay;
	private int hold;
	private int resume;
	/**
	 * Any int is accepted, including 0 or a negative number, so setLimit(0) reaches getLimit
	 * unchanged; priority, delay and the rest are never compared with it.
	 */
	private int limit;
	private int mode;
	private int sample;
	private int threshold;

	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public int getDelay() {
		return delay;
	}
	public void setDelay(int delay) {
		this.delay = delay;
	}
	public int getHold() {
		return hold;
	}
	public void setHold(int hold) {
		this.hold = hold;
	}
	public int getResume() {
		return resume;
	}
	public void setResume(int resume) {
		this.resume = resume;
	}
	public int getLimit() {
		return limit;
	}
	public void setLimit(int limit) {
		this.limit = limit;
	}
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	public void setSample(int sample) {
		this.sample = sample;
	}
	public void setThreshold(int threshold) {
		this.threshold = threshold;
	}
	


}
