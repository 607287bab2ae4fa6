/*
 * Stand-in for the FastBle library's BleManager, which no registry here serves. Only the members
 * this app calls. The app connects through BluetoothLeService, never through this class, so no
 * device is connected here and disconnect has nothing to close.
 */
package com.clj.fastble;

import com.clj.fastble.data.BleDevice;

public class BleManager {

    private static final BleManager instance = new BleManager();

    public static BleManager getInstance() {
        return instance;
    }

    public void disconnect(BleDevice bleDevice) {
    }
}
