/*
 * Stand-in for the radio at the other end of the BLE link: a device, not rebuilt here. It answers
 * each packet as the app expects, computed from the packet, and keeps the data blocks written to
 * it. Whoever plays the Bluetooth host passes the app's packets to answer() and the answers back.
 */
package radio;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioStandIn {

    // The model name bytes that the app's model check accepts.
    private static final byte[] MODEL_NAME = {0x44, 0x35, 0x37, 0x38, 0x55, 0x56};
    private static final byte ACK = 6;

    private final int modelCode;
    /** Every packet received, in order. */
    public final List<byte[]> received = new ArrayList<byte[]>();
    private final Map<Integer, byte[]> memory = new HashMap<Integer, byte[]>();

    /**
     * modelCode: the model byte this radio reports.
     */
    public RadioStandIn(int modelCode) {
        this.modelCode = modelCode;
    }

    public byte[] answer(byte[] packet) {
        received.add(packet);
        if (packet.length == 8 && new String(packet).equals("+PROGRAM")) {
            return new byte[]{'Q', 'X', ACK};
        }
        if (packet.length == 2 && packet[0] == '+' && packet[1] == 2) {
            byte[] reply = new byte[16];
            reply[0] = 'I';
            System.arraycopy(MODEL_NAME, 0, reply, 1, MODEL_NAME.length);
            reply[8] = (byte) modelCode;
            return reply;
        }
        if (packet.length == 68) {
            int address = ((packet[0] & 255) << 24) | ((packet[1] & 255) << 16) | ((packet[2] & 255) << 8) | (packet[3] & 255);
            byte[] data = new byte[64];
            System.arraycopy(packet, 4, data, 0, 64);
            memory.put(address, data);
            // 'W', the address, the length and the first 16 bytes stored, then the acknowledgement.
            byte[] reply = new byte[23];
            reply[0] = 'W';
            System.arraycopy(packet, 0, reply, 1, 4);
            reply[5] = 16;
            System.arraycopy(data, 0, reply, 6, 16);
            reply[22] = ACK;
            return reply;
        }
        return new byte[]{ACK};
    }

    /** Bytes stored at address; never written bytes read as 0. */
    public byte[] read(int address, int length) {
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            byte[] block = memory.get((address + i) / 64 * 64);
            out[i] = block == null ? 0 : block[(address + i) % 64];
        }
        return out;
    }
}
