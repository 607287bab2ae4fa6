/*
 * Mutable pair of ints, first and second, each starting at 0 and stored without checks.
 */
package com.calteto.config;

public class ToneCode {
	private int first;
	private int second;

	public void setFirst(int intValue) {
		first=intValue;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	
}
