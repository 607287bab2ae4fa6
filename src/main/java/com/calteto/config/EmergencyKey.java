/*
 * Holds an index, a title and an int of flags; flags is kept whole, with no bit handling here.
 */
package com.calteto.config;

public class EmergencyKey {
	private int index;
	private String title;
	private int flags;
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getFlags() {
		return flags;
	}
	public void setFlags(int flags) {
		this.flags = flags;
	}
	
	
	
}
