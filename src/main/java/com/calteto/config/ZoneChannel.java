package com.calteto.config;

import java.io.Serializable;

/**
 * One row of zoness: a channel number listed in a zone.
 */
public class ZoneChannel implements Serializable {
	private int zoneId;
	private int CH_Index;

	public void setZoneId(int zoneId) {
		this.zoneId = zoneId;
	}
	public int getCH_Index() {
		return CH_Index;
	}
	public void setCH_Index(int CH_Index) {
		this.CH_Index = CH_Index;
	}
}
