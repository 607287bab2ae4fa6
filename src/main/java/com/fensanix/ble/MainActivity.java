/*
 * Scan results from the system arrive through scanCallback, which feeds the device list that
 * onCreate builds and registers this activity on as the action listener. Taps on a device come
 * back through the three listener methods, which work on the shared BleServiceManager instance.
 * onCreate starts the scan and onDestroy stops it, both using the same callback object.
 */
package com.fensanix.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import ble.tech.com.elet_ble.bleshare.BleServiceManager;

import com.app.util.BleConnector;
import com.fensanix.ble.adapter.DeviceAdapter;
import com.fensanix.ble.operation.OperationActivityList;

/**
 * Start screen: scans for BLE devices and lists them. Connect connects to a device and opens the
 * transfer screen for it, Disconnect drops the connection, Detail opens the transfer screen.
 */
public class MainActivity extends AppCompatActivity implements DeviceAdapter.OnDeviceActionListener {

    /**
     * bleService is taken once when the field is initialized, and all connect and disconnect calls
     * go to that instance.
     */
    private BleServiceManager bleService = BleServiceManager.getInstance();
    private DeviceAdapter deviceAdapter;
    private BluetoothLeScanner scanner;

    /**
     * The same callback object must be given to both startScan and stopScan, because Android
     * identifies a running scan by its callback; a new instance would not stop it.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            deviceAdapter.addDevice(result.getDevice(), result.getRssi());
            // The list is redrawn after every single result, so with many advertisers this runs
            // often.
            deviceAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BleConnector.initBluetooth(this);
        deviceAdapter = new DeviceAdapter(this);
        deviceAdapter.setOnDeviceActionListener(this);
        ((ListView) findViewById(R.id.list_device)).setAdapter(deviceAdapter);
        scanner = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter().getBluetoothLeScanner();
        // The scan has no filters or settings, so results for every advertising device in range
        // reach scanCallback.
        scanner.startScan(scanCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanner.stopScan(scanCallback);
    }

    @Override
    public void onConnect(BluetoothDevice device) {
        // connect is only started here; onDetail opens the transfer screen right away without
        // waiting for a connection result.
        bleService.connect(device.getAddress());
        onDetail(device);
    }

    @Override
    public void onDisconnect(BluetoothDevice device) {
        // The device argument is not used, because disconnect takes no address and acts on
        // whatever connection the service holds.
        bleService.disconnect();
    }

    @Override
    public void onDetail(BluetoothDevice device) {
        Intent intent = new Intent(this, OperationActivityList.class);
        // The receiving screen has to read the address under this exact key.
        intent.putExtra("macAddress", device.getAddress());
        startActivity(intent);
    }
}
