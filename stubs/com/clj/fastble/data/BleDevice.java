/*
 * Stand-in for the FastBle library's BleDevice, which no registry here serves. The app only holds
 * a reference to one and calls no member of it.
 */
package com.clj.fastble.data;

public class BleDevice {
}
