/*
 * Tests the start screen: scanned devices appear once each in its list, the row buttons start the
 * detail and transfer screens, and with Bluetooth off it asks to turn it on.
 */
package com.fensanix.ble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.fensanix.ble.operation.OperationActivityList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void listsScannedDevicesAndConnectOpensTheTransferScreen() {
        Host host = new Host();
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        BluetoothDevice first = host.device("AA:BB:CC:DD:EE:01", "Handheld");
        BluetoothDevice second = host.device("AA:BB:CC:DD:EE:02", "Mobile");
        // The first device is reported twice with different signal strengths, yet the list holds
        // two rows, one per device.
        host.scanResult(first, -40);
        host.scanResult(second, -70);
        host.scanResult(first, -45);

        ListView list = start.findViewById(R.id.list_device);
        assertEquals(2, list.getCount());
        assertEquals("Handheld", ((TextView) Host.row(list, 0).findViewById(R.id.txt_name)).getText().toString());
        assertEquals("AA:BB:CC:DD:EE:02", ((TextView) Host.row(list, 1).findViewById(R.id.txt_mac)).getText().toString());

        Host.row(list, 0).findViewById(R.id.btn_detail).performClick();
        // The detail button passes the row's address as "macAddress".
        assertEquals("AA:BB:CC:DD:EE:01", shadowOf(start).getNextStartedActivity().getStringExtra("macAddress"));
        Host.row(list, 1).findViewById(R.id.btn_connect).performClick();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(OperationActivityList.class.getName(), next.getComponent().getClassName());
        OperationActivityList screen = Robolectric.buildActivity(OperationActivityList.class, next).setup().get();
        // The broadcast carries no device; the status shows error_2 followed by the address from
        // the connect intent, here the second device's.
        host.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        Host.idle();
        assertEquals(screen.getString(R.string.error_2) + "AA:BB:CC:DD:EE:02",
                ((TextView) screen.findViewById(R.id.deviceStatu_tv)).getText().toString());
    }

    @Test
    public void withBluetoothOffTheStartAsksToTurnItOn() {
        Host host = new Host();
        // Turned off after Host has enabled it and before the start screen is built.
        shadowOf(host.adapter).setEnabled(false);
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(start).getNextStartedActivity().getAction());
    }
}
