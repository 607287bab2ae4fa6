/*
 * Pairs an Android BluetoothDevice with an int state; both are stored as given and read back
 * unchanged, with no checks.
 */
package com.calteto.config;

import android.bluetooth.BluetoothDevice;

public class BluetoothEntry {
	private BluetoothDevice device;
	private int state;
	public BluetoothDevice getDevice() {
		return device;
	}
	public void setDevice(BluetoothDevice device) {
		this.device = device;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	
}
