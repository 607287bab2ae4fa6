package com.calteto.config;

/**
 * One row of ScanList_ChannelList2_Zone_Index: a zone listed in a scan list.
 */
public class ToneSetItem {
	private int scanListId;
	private int zoneIndex;

	public void setScanListId(int scanListId) {
		this.scanListId = scanListId;
	}
	public void setZoneIndex(int zoneIndex) {
		this.zoneIndex = zoneIndex;
	}
}
