package com.calteto.codec;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ble.tech.com.elet_ble.bleshare.BleServiceManager;

/**
 * Sends the packets that RadioImageWriter queued in chunks to the radio, one at a time, each after
 * the radio answered the one before. The screen's receiver reports each answer through the static
 * flags. The handler gets 20000 after each packet, 10000 when a packet cannot be sent and 50000
 * when the transfer fails.
 */
public class TransferTask {
    /**
     * Cleared on the screen's thread and filled on the writer's thread.
     */
    public static List<byte[]> chunks = Collections.synchronizedList(new ArrayList<byte[]>());
    public static boolean finished;
    public static TransferTask current;
    // Set by the screen's receiver on each answer from the radio.
    public static volatile boolean dataReady;
    public static volatile boolean modelMatched;
    public static volatile boolean protocolValid;
    public static volatile int idleCount;
    // The packet waiting for its answer.
    public static volatile byte[] pendingReply;
    public static volatile int doneSteps;
    public static volatile int totalSteps;
    // 1 ms waits before a packet with no answer fails the transfer.
    private static final int MAX_IDLE = 3000;

    private final BleServiceManager bleService;
    private final Handler handler;

    public TransferTask(BleServiceManager bleService, Handler handler, Context context) {
        this.bleService = bleService;
        this.handler = handler;
    }

    /**
     * Called on the writer's thread once chunks holds the whole image. A +PROGRAM request must be
     * answered with the protocol header and the model request with this radio's model.
     */
    public void complete() {
        List<byte[]> packets = new ArrayList<byte[]>(chunks);
        protocolValid = false;
        doneSteps = 0;
        totalSteps = packets.size();
        for (byte[] packet : packets) {
            pendingReply = packet;
            dataReady = false;
            idleCount = 0;
            if (!bleService.write(packet)) {
                handler.sendEmptyMessage(10000);
                handler.sendEmptyMessage(50000);
                return;
            }
            while (!dataReady) {
                if (++idleCount > MAX_IDLE) {
                    handler.sendEmptyMessage(50000);
                    return;
                }
                try {
                    Thread.sleep(1);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if ((packet.length == 8 && !protocolValid) || (packet.length == 2 && !modelMatched)) {
                handler.sendEmptyMessage(50000);
                return;
            }
            doneSteps++;
            handler.sendEmptyMessage(20000);
        }
    }

    /**
     * Called on the writer's thread when the image cannot be built: the transfer fails.
     */
    public void fail() {
        handler.sendEmptyMessage(50000);
    }
}
