/*
 * Holds a named range of channels: start and end indexes, a count and a list of ChannelData. Each
 * field is set on its own, so nothing here ties count to the list size or to the span between the
 * indexes.
 */
package com.calteto.config;

import java.util.List;

public class GroupCallList {
	
	private int startIndex;
	private int endIndex;
	private List<ChannelData> channels;
	private String name;
	private int count;
	
	
	
	public List<ChannelData> getChannels() {
		return channels;
	}
	public void setChannels(List<ChannelData> channels) {
		this.channels = channels;
	}
	public int getStartIndex() {
		return startIndex;
	}
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}
	public int getEndIndex() {
		return endIndex;
	}
	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
}
