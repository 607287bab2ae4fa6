/*
 * Holds a group id, slot, label, size and a list of GroupCallS64Item members. The list is kept by
 * the reference passed in, and size is stored apart from it, so the two can differ.
 */
package com.calteto.config;

import java.util.List;

public class GroupCallS64 {
	private int groupId;
	private int slot;
	private String label;
	private int size;
	private List<GroupCallS64Item> members;

	public void setMembers(List<GroupCallS64Item> members) {
		this.members = members;
	}
	public int getGroupId() {
		return groupId;
	}
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}
	public void setSlot(int slot) {
		this.slot = slot;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public void setSize(int size) {
		this.size = size;
	}

	
}
