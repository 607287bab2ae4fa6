package com.calteto.config;

/**
 * One row of StatusInformation: a status message and whether it is in use.
 */
public class StatusInfo {
	private int valid;
	private int id;
	private String content;

	public int getValid() {
		return valid;
	}
	public void setValid(int valid) {
		this.valid = valid;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getText() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
}
