/*
 * Groups three lists, of IntTuple, StatusInfo and ScanParams entries; each setter keeps the
 * caller's list by reference and each getter returns that same list, null until set.
 */
package com.calteto.config;

import java.util.List;

public class KeyConfig {
	
	private List<IntTuple> channels;
	private List<StatusInfo>groups;
	private List<ScanParams> scanLists;
	public List<IntTuple> getChannels() {
		return channels;
	}
	public void setChannels(List<IntTuple> channels) {
		this.channels = channels;
	}
	public List<StatusInfo> getGroups() {
		return groups;
	}
	public void setGroups(List<StatusInfo> groups) {
		this.groups = groups;
	}
	public List<ScanParams> getScanLists() {
		return scanLists;
	}
	public void setScanLists(List<ScanParams> scanLists) {
		this.scanLists = scanLists;
	}
	

}
