/*
 * Holds one GATT link to the device whose address is passed to connect and moves bytes over one
 * characteristic. connect releases any earlier link and asks the system to connect. Once
 * connected, the callback starts service discovery, stores the characteristic and turns on its
 * notifications, and only after that can write succeed. Notifications leave through
 * onCharacteristicChanged as broadcasts. close releases the link and forgets the characteristic,
 * and it runs on unbind as well as before every new connect.
 */
package ble.tech.com.elet_ble.bleshare;

import android.app.Service;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.UUID;

/**
 * Keeps the GATT connection to the radio's BLE adapter. Packets are written to its serial
 * characteristic, and every notification from it is broadcast as ACTION_DATA_AVAILABLE with the
 * bytes in EXTRA_DATA.
 */
public class BluetoothLeService extends Service {

    public static final String ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA";
    public static final UUID SERVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC_UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Returned on every bind; in-process clients cast it to LocalBinder to reach this service
     * object.
     */
    private final IBinder binder = new LocalBinder();
    private BluetoothGatt gatt;
    /**
     * Null until discovery finds it and null again after close, so write takes its absence to mean
     * there is no usable link.
     */
    private BluetoothGattCharacteristic characteristic;

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        close();
        return super.onUnbind(intent);
    }

    /**
     * Calling close first means a repeated connect never leaves an older GATT object open;
     * autoConnect false makes the system try one direct connection.
     */
    public void connect(String address) {
        close();
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        gatt = manager.getAdapter().getRemoteDevice(address).connectGatt(this, false, callback);
    }

    /**
     * Only asks the device to drop the link; gatt and characteristic stay set until close or the
     * next connect.
     */
    public void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    public void close() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
            characteristic = null;
        }
    }

    public boolean write(byte[] data) {
        if (characteristic == null) {
            return false;
        }
        characteristic.setValue(data);
        // True means the write was started, not that the device has received it.
        return gatt.writeCharacteristic(characteristic);
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // getService finds nothing until discovery completes; other state changes,
                // disconnects included, are ignored here.
                gatt.discoverServices();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE_UUID);
            if (service == null) {
                return;
            }
            characteristic = service.getCharacteristic(CHARACTERISTIC_UUID);
            // Notifications are enabled both in the local stack and on the device, by writing
            // ENABLE_NOTIFICATION_VALUE to the descriptor below.
            gatt.setCharacteristicNotification(characteristic, true);
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                gatt.writeDescriptor(descriptor);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic changed) {
            Intent intent = new Intent(ACTION_DATA_AVAILABLE);
            // One notification gives one broadcast, so a reply spread over several notifications
            // reaches receivers as several intents.
            intent.putExtra(EXTRA_DATA, changed.getValue());
            sendBroadcast(intent);
        }
    };
}
