/*
 * Pairs an int value with a text string, both stored as given.
 */
package com.calteto.config;

public class MachineInfo {
	private int value;
	private String text;
	
	
	
	
	public int getValue() {
		return value;
	}
	public void setValue(int value) {
		this.value = value;
	}
	public void setText(String text) {
		this.text = text;
	}
	
	

}
