/*
 * The constructor must run before any activity is built: it enables the shadow Bluetooth adapter
 * and registers the service's binder for bindService, so activities bind to a running service. A
 * test then usually opens the transfer screen from the start screen, brings the link up with
 * connect, which keeps the characteristic that transfer later sends notifications through, and
 * picks a file in the read dialog. Steps that post work end by idling the main looper, so the test
 * sees their effect.
 */
package com.fensanix.ble;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ble.tech.com.elet_ble.bleshare.BluetoothLeService;

import com.fensanix.ble.operation.OperationActivityList;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import radio.RadioStandIn;

/**
 * Plays the host's part for the tests: Bluetooth on, scan results, the bound service, the
 * ACL broadcast, the GATT link, and the radio's answers passed back; the user's taps too.
 */
final class Host {
    /**
     * The address openTransferScreen scans and connect looks up, so the device tapped and the
     * device linked are the same.
     */
    static final String ADDRESS = "00:11:22:33:44:55";

    final Application app = RuntimeEnvironment.getApplication();
    final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Set by connect; transfer hands answers back through it, so it throws NullPointerException if
     * connect was not called first.
     */
    BluetoothGattCharacteristic characteristic;

    Host() {
        shadowOf(adapter).setEnabled(true);
        BluetoothLeService service = Robolectric.setupService(BluetoothLeService.class);
        // Any bind to this component returns the binder of the service set up just above.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, BluetoothLeService.class), service.onBind(null));
    }

    static void idle() {
        // Runs every task already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    BluetoothDevice device(String address, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        return device;
    }

    void scanResult(BluetoothDevice device, int rssi) {
        // Delivered to each callback the app registered with the shadow scanner, with no scan
        // record and timestamp 0.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, rssi, 0));
        }
        idle();
    }

    static View row(ListView list, int position) {
        // A ListView has no child views until measured and laid out; the 1000 by 2000 size leaves
        // room for the rows the tests use.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Children are indexed from the first visible row; a row not on screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The start screen with one device found, Connect tapped: the transfer screen it opens. */
    ActivityController<OperationActivityList> openTransferScreen() {
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        scanResult(device(ADDRESS, "Radio"), -50);
        // Tapping Connect in the only row starts the transfer screen; its intent is taken and
        // built.
        row((ListView) start.findViewById(R.id.list_device), 0).findViewById(R.id.btn_connect).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(OperationActivityList.class, next).setup();
    }

    /** The link is up: the ACL broadcast, then the GATT connection with the radio's serial service. */
    BluetoothGatt connect() {
        // The broadcast comes first; the app's GATT is looked up only after it.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        idle();
        BluetoothDevice device = adapter.getRemoteDevice(ADDRESS);
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        // The latest GATT opened on the device is taken; if none was opened, get(-1) throws.
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        BluetoothGattService service = new BluetoothGattService(BluetoothLeService.SERVICE_UUID,
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(BluetoothLeService.CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        characteristic.addDescriptor(new BluetoothGattDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        // Registered as discoverable, so service discovery after the connection finds the service
        // and characteristic.
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        return gatt;
    }

    /** Read tapped and the file picked from external storage in the file dialog. */
    static void read(OperationActivityList screen, String fileName) {
        screen.findViewById(R.id.read_btn).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's custom view holds the file list as its first child; each item is a map with
        // the file name under "name".
        ListView list = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        for (int i = 0; i < list.getCount(); i++) {
            if (fileName.equals(((Map<?, ?>) list.getItemAtPosition(i)).get("name"))) {
                // Clicked without a view, as only the position is used here.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        // Reached only when no item's name matches.
        throw new AssertionError(fileName + " is not listed");
    }

    static File externalStorage() {
        File dir = Environment.getExternalStorageDirectory();
        // Created so files can be copied into it in a fresh test sandbox.
        dir.mkdirs();
        return dir;
    }

    /**
     * Passes each packet written to the GATT to the radio and its answer back as a notification,
     * until the screen closes or answers stops packets (the radio falls silent).
     */
    void transfer(BluetoothGatt gatt, OperationActivityList screen, RadioStandIn radio, int answers)
            throws InterruptedException {
        // The write present before the loop counts as handled, so only packets written after this
        // call are passed on.
        byte[] last = shadowOf(gatt).getLatestWrittenBytes();
        // Stops after 60 seconds even if the screen never finishes.
        long end = System.currentTimeMillis() + 60000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            idle();
            byte[] written = shadowOf(gatt).getLatestWrittenBytes();
            // Compared by reference, not contents, so two writes of the same bytes are still told
            // apart as long as each write yields its own array.
            if (written != last) {
                last = written;
                byte[] answer = radio.answer(written);
                // answer runs for every packet, so received keeps growing; with answers 3 the
                // first three are answered and the fourth is not, which the stall test reads as
                // four received.
                if (radio.received.size() <= answers) {
                    characteristic.setValue(answer);
                    // The app's callback is called directly on this thread, as a notification from
                    // the radio.
                    shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic, answer);
                }
            } else {
                // Nothing new was written; wait a millisecond before polling again.
                Thread.sleep(1);
            }
        }
        // Runs what the last answer or the closing screen posted.
        idle();
    }
}
