package com.calteto.config;

/**
 * One row of GroupCallS_64_list: a group call member of a list.
 */
public class GroupCallS64Item {
	private int id;
	private int groupCall;

	public void setId(int id) {
		this.id = id;
	}
	public void setGroupCall(int groupCall) {
		this.groupCall = groupCall;
	}
}
