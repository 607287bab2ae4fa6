/*
 * Tests writing the loaded model to a radio over the simulated link. The test taps Write, and
 * Host.transfer passes each written packet to a RadioStandIn of a chosen model, which records what
 * it got and keeps the image it was sent. Outcomes are checked through the latest toast, whether
 * the screen finishes, and the packets the radio received.
 */
package com.fensanix.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;

import com.calteto.codec.RadioImageWriter;
import com.calteto.codec.TrackerDatabase;
import com.calteto.codec.TransferTask;
import com.fensanix.ble.operation.OperationActivityList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import radio.RadioStandIn;

@RunWith(RobolectricTestRunner.class)
public class WriteToRadioTest {

    /**
     * Created with each test instance, so Bluetooth is on before any screen is built.
     */
    private final Host host = new Host();
    private OperationActivityList screen;
    private BluetoothGatt gatt;

    private void connectAndRead() throws Exception {
        ChannelFile.copyTo(Host.externalStorage());
        screen = host.openTransferScreen().get();
        // Connected before the read, so the characteristic that transfer needs is set.
        gatt = host.connect();
        Host.read(screen, "radio.db3");
    }

    private static int address(byte[] packet) {
        // The first four bytes as a big-endian unsigned address: 01 02 03 04 gives 0x01020304.
        return ((packet[0] & 255) << 24) | ((packet[1] & 255) << 16) | ((packet[2] & 255) << 8) | (packet[3] & 255);
    }

    @Test
    public void writeSendsTheWholeImageInOrder() throws Exception {
        connectAndRead();
        RadioStandIn radio = new RadioStandIn(ChannelFile.MODEL);

        screen.findViewById(R.id.write_btn).performClick();
        // No answer limit, so every packet is answered.
        host.transfer(gatt, screen, radio, Integer.MAX_VALUE);

        assertEquals(screen.getString(R.string.error_5), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The progress count reaches its total.
        assertEquals(TransferTask.totalSteps, TransferTask.doneSteps);
        int blocks = 0;
        for (byte mark : RadioImageWriter.blockMap) {
            // Only blocks marked 2 are counted as sent.
            blocks += mark == 2 ? 1 : 0;
        }
        // "+PROGRAM", the {'+', 2} packet, one packet per block, then "+END"; with 10 blocks that
        // is 13 packets and "+END" at index 12.
        assertEquals(blocks + 3, radio.received.size());
        assertEquals("+PROGRAM", new String(radio.received.get(0)));
        assertArrayEquals(new byte[]{'+', 2}, radio.received.get(1));
        assertEquals("+END", new String(radio.received.get(blocks + 2)));
        // From the second block packet on, each address must exceed the one before.
        for (int i = 3; i < blocks + 2; i++) {
            assertTrue(address(radio.received.get(i)) > address(radio.received.get(i - 1)));
        }
        // The second channel's receive frequency, 438.025 MHz, as BCD in its 64-byte record.
        assertArrayEquals(new byte[]{0x43, (byte) 0x80, 0x25, 0x00}, radio.read(8388608 + 64, 4));
        // The first contact's name in its 100-byte record.
        assertEquals("Alice", new String(radio.read(40370176 + 1, 5)));
    }

    @Test
    public void aRadioOfAnotherModelFailsTheWrite() throws Exception {
        connectAndRead();
        // A radio of another model: after the two opening packets nothing more is sent.
        RadioStandIn radio = new RadioStandIn(ChannelFile.MODEL + 1);

        screen.findViewById(R.id.write_btn).performClick();
        host.transfer(gatt, screen, radio, Integer.MAX_VALUE);

        assertEquals(screen.getString(R.string.error_6), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(2, radio.received.size());
    }

    @Test
    public void aFieldTheImageCannotHoldFailsTheWrite() throws Exception {
        connectAndRead();
        // An empty GPS table makes the build fail before a single packet goes out.
        TrackerDatabase.aprsSettings.setGpsTable("");
        RadioStandIn radio = new RadioStandIn(ChannelFile.MODEL);

        screen.findViewById(R.id.write_btn).performClick();
        host.transfer(gatt, screen, radio, Integer.MAX_VALUE);

        assertEquals(screen.getString(R.string.error_6), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(0, radio.received.size());
    }

    @Test
    public void aRadioThatStopsAnsweringFailsTheWriteAndBlocksReadAndWriteMeanwhile() throws Exception {
        connectAndRead();
        RadioStandIn radio = new RadioStandIn(ChannelFile.MODEL);

        screen.findViewById(R.id.write_btn).performClick();
        // While a write runs, Read is refused with error_9 and a second Write with error_7.
        screen.findViewById(R.id.read_btn).performClick();
        assertEquals(screen.getString(R.string.error_9), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.write_btn).performClick();
        assertEquals(screen.getString(R.string.error_7), ShadowToast.getTextOfLatestToast());
        // The radio answers three packets and then stays silent; the fourth is received but
        // unanswered.
        host.transfer(gatt, screen, radio, 3);

        assertEquals(screen.getString(R.string.error_6), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(4, radio.received.size());
    }

    @Test
    public void aLinkWithoutTheRadiosSerialServiceIsACommunicationError() throws Exception {
        ChannelFile.copyTo(Host.externalStorage());
        screen = host.openTransferScreen().get();
        // Only the broadcast, with no GATT connection brought up, so the radio's service is never
        // found.
        host.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_CONNECTED));
        Host.idle();
        Host.read(screen, "radio.db3");

        screen.findViewById(R.id.write_btn).performClick();
        // No time limit here; the loop ends only when the screen finishes.
        while (!screen.isFinishing()) {
            Host.idle();
        }

        // Two toasts: the communication error, then error_6 last.
        assertTrue(ShadowToast.showedToast(screen.getString(R.string.commerror)));
        assertEquals(screen.getString(R.string.error_6), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeWithoutAConnectionClosesTheScreen() throws Exception {
        ChannelFile.copyTo(Host.externalStorage());
        screen = host.openTransferScreen().get();
        Host.read(screen, "radio.db3");

        // No link was brought up: error_1 and the screen closes.
        screen.findViewById(R.id.write_btn).performClick();

        assertEquals(screen.getString(R.string.error_1), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
