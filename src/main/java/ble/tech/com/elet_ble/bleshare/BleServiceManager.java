package ble.tech.com.elet_ble.bleshare;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Shared by the screens: remembers the device chosen on the start screen, holds the bound
 * BluetoothLeService and passes connects and packets on to it.
 */
public class BleServiceManager {

    private static final BleServiceManager instance = new BleServiceManager();
    private BluetoothLeService service;
    private String address;

    public static BleServiceManager getInstance() {
        return instance;
    }

    /**
     * Bound by the transfer screen. Once the service is bound it connects to the chosen device.
     */
    public final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = ((BluetoothLeService.LocalBinder) binder).getService();
            if (address != null) {
                service.connect(address);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    /**
     * The link changes and the service's data broadcasts that the transfer screen listens for.
     */
    public IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothLeService.ACTION_DATA_AVAILABLE);
        filter.addAction("com.example.bluetooth.le.ACTION_DATA_BLEVERSION");
        return filter;
    }

    /**
     * Chooses the device. It is connected now if the service is bound, else when it is bound.
     */
    public void connect(String address) {
        this.address = address;
        if (service != null) {
            service.connect(address);
        }
    }

    public void disconnect() {
        address = null;
        if (service != null) {
            service.disconnect();
        }
    }

    /**
     * Sends one packet to the device. False when there is no connection to send it on.
     */
    public boolean write(byte[] data) {
        return service != null && service.write(data);
    }
}
