/*
 * Builds a byte-for-byte memory image of a radio configuration from the settings held in
 * TrackerDatabase, then queues the written parts on TransferTask.chunks as address-prefixed
 * 64-byte packets. Each write method encodes one section at fixed absolute addresses and calls
 * markBlocks on every range it fills. Encodings include BCD digit pairs for frequencies and codes,
 * low-byte-first integers, presence bitmaps and padded text. generateImage zeroes image and
 * blockMap, runs the writers in a fixed order on a worker thread, then walks blockMap in ascending
 * order to queue a PROGRAM marker, a short marker, one packet per marked block and an END marker.
 * image, blockMap and sectionOffset are static, so two builds running at once would write the same
 * arrays. isValidHeader, isValidReply and writeReplyData check byte replies and write reply data
 * into the same image.
 */
package com.calteto.codec;

import android.util.Log;

import com.calteto.config.Bounds;
import com.calteto.config.ChannelData;
import com.calteto.config.ChannelFrequency;
import com.calteto.config.ChannelIndex;
import com.calteto.config.KeyConfig;
import com.calteto.config.ChannelProfile;
import com.calteto.config.ContactEntry;
import com.calteto.config.ContactItem;
import com.calteto.config.DecodeToneEntry;
import com.calteto.config.IntTuple;
import com.calteto.config.OptionKey;
import com.calteto.config.RadioSettings;
import com.calteto.config.ScanParams;
import com.calteto.config.StatusInfo;
import com.calteto.config.TalkGroup;
import com.calteto.config.ToneCode;
import com.calteto.config.ZoneChannel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * The class holds no instance state; all fields and methods are static and work on the shared
 * image.
 */
public class RadioImageWriter {
    /**
     * Byte address of the block most recently packed by addDataBlock. clearBlockMap resets it to
     * 0, and addDataBlock adds 64 before searching, so each call resumes at the block after the
     * previous packet.
     */
    public static int sectionOffset;
    /**
     * The memory image, indexed by the absolute addresses the writers use. Its 72482816 bytes are
     * exactly 1132544 blocks of 64, one per blockMap entry, so address / 64 is a valid blockMap
     * index for any address inside image.
     */
    public static byte[] image = new byte[72482816];
    // Отметки 64-байтных блоков: 1 - блок нужно отправить, 2 - уже поставлен в очередь
    public static byte[] blockMap = new byte[1132544];

    /**
     * Converts MHz to units of 10 Hz as eight decimal digits, which callers parse two at a time as
     * hex to get four BCD bytes: 145.5 gives 14550000 and bytes 14 55 00 00. DecimalFormat rounds
     * the product (half-even by default) rather than truncating it, so a product that lands a hair
     * off a whole number still prints as that number.
     */
    public static String formatFrequency8(double mhz) {
        return new DecimalFormat("00000000").format(100000.0d * mhz);
    }

    /**
     * Scales by 100 and formats as six decimal digits for three BCD bytes: 87.5 gives 8750,
     * "008750" and bytes 00 87 50.
     */
    public static String formatDecimal6(double val) {
        return new DecimalFormat("000000").format(100.0d * val);
    }

    /**
     * Copies the string's bytes in the platform default charset into exactly maxLen bytes at
     * offset: longer text is cut at maxLen bytes, shorter text is padded with zeros. A string that
     * fills maxLen gets no terminator here, which is why most callers write a separate zero right
     * after the field. A character that encodes to several bytes uses several of the maxLen slots.
     */
    public static void writeAsciiZeroPadded(int offset, String data, int maxLen) {
        byte[] bytes = data.getBytes();
        for (int i = 0; i < maxLen; i++) {
            if (i > bytes.length - 1) {
                image[offset + i] = 0;
            } else {
                image[offset + i] = bytes[i];
            }
        }
    }

    /**
     * Same as writeAsciiZeroPadded but pads with spaces (0x20): "AB" with maxLen 6 gives 41 42 20
     * 20 20 20.
     */
    public static void writeAsciiSpacePadded(int offset, String data, int maxLen) {
        byte[] bytes = data.getBytes();
        for (int i = 0; i < maxLen; i++) {
            if (i > bytes.length - 1) {
                image[offset + i] = 32;
            } else {
                image[offset + i] = bytes[i];
            }
        }
    }

    // Номер с единицы превращается в индекс с нуля, вне диапазона - 0xFF
    public static byte toIndexOrNone(int value, int maskBits) {
        // maskBits is an inclusive upper bound, not a bit mask: with 255, an input of 255 gives
        // 0xFE and 256 gives 0xFF, the same byte as "none".
        return value <= 0 || value > maskBits ? (byte) -1 : (byte) (value - 1);
    }

    /**
     * Writes up to 10000 contact records: a four-byte index per record, a used-record bitmap, and
     * 100-byte records packed 1000 to a 262144-byte bank. The order code table follows. contactItems
     * must hold at least 10000 entries.
     */
    public static void writeContacts() {
        // The 1250-byte bitmap (10000 bits) starts at all ones, where a set bit means a free
        // record; used records clear their bit below.
        for (int j = 0; j < 1250; j++) {
            image[40108032 + j] = -1;
        }
        // 1280 bytes from this block-aligned start cover the 1250-byte bitmap in 20 blocks.
        markBlocks(40108032, 1280);
        // The index table is 10000 entries of four bytes.
        markBlocks(39845888, 40000);
        for (int k = 0; k < 10000; k++) {
            // Example: k = 2345 gives bank 2, slot 345, bitmap byte 293 and bit 1.
            int bank = k / 1000;
            int slot = k % 1000;
            int byteIndex = k / 8;
            int bit = k % 8;
            int indexOffset = 39845888 + k * 4;
            // getBank() below 1 marks an unused contact; its index entry becomes FF FF FF FF and
            // its bitmap bit stays set.
            if (TrackerDatabase.contactItems.get(k).getBank() < 1) {
                image[indexOffset] = -1;
                image[indexOffset + 1] = -1;
                image[indexOffset + 2] = -1;
                image[indexOffset + 3] = -1;
            } else {
                // A used entry stores its own number k low byte first, so k = 300 gives 2C 01 00
                // 00. Its bitmap bit is then cleared by subtracting 2^bit, which acts as a clear
                // only because the bitmap was filled with 0xFF above and each k is visited once.
                image[indexOffset] = (byte) (k & 255);
                image[indexOffset + 1] = (byte) (k / 256 & 255);
                image[indexOffset + 2] = (byte) (k / 65536 & 255);
                image[indexOffset + 3] = (byte) (k / 16777216 & 255);
                // Сброшенный бит означает занятую запись
                image[40108032 + byteIndex] = (byte) (image[byteIndex + 40108032]
                        - (byte) Math.pow(2.0d, bit) & 255);
                // 1000 records of 100 bytes fill 100000 bytes of each 262144-byte bank, so k =
                // 1001 lands at 40370176 + 262144 + 100.
                int record = slot * 100 + (40370176 + bank * 262144);
                image[record] = (byte) (TrackerDatabase.contactItems.get(k).getZone() & 255);
                int pos = record + 1;
                // The name fills +1 to +16 and two zeros follow at +17 and +18. The later fields
                // then sit at +19 (transmit name), +35 (code), +39 (mode), +40 (tone), +49, +66
                // and +83, and the final zero at +99 ends the record at exactly 100 bytes.
                writeAsciiZeroPadded(pos, TrackerDatabase.contactItems.get(k).getChannelName().trim(), 16);
                image[pos + 16] = 0;
                image[pos + 17] = 0;
                pos += 18;
                writeAsciiZeroPadded(pos, TrackerDatabase.contactItems.get(k).getTxName().trim(), 15);
                image[pos + 15] = 0;
                pos += 16;
                // The priority is printed as eight decimal digits and each pair is parsed as hex,
                // giving BCD: 1234567 becomes "01234567" and bytes 01 23 45 67. A value with more
                // than eight digits keeps only its first eight.
                String code = new DecimalFormat("00000000")
                        .format(TrackerDatabase.contactItems.get(k).getPriority());
                for (int n = 0; n < 4; n++) {
                    image[pos + n] = (byte) Integer.parseInt(code.substring(n * 2, n * 2 + 2), 16);
                }
                pos += 4;
                // Only the low four bits of the ring setting are kept.
                image[pos] = (byte) (TrackerDatabase.contactItems.get(k).getMode() & 15);
                pos++;
                writeAsciiZeroPadded(pos, TrackerDatabase.contactItems.get(k).getTone().trim(), 8);
                image[pos + 8] = 0;
                pos += 9;
                writeAsciiZeroPadded(pos, TrackerDatabase.contactItems.get(k).getDescription().trim(), 16);
                image[pos + 16] = 0;
                pos += 17;
                writeAsciiZeroPadded(pos, TrackerDatabase.contactItems.get(k).getOwner().trim(), 16);
                image[pos + 16] = 0;
                pos += 17;
                writeAsciiZeroPadded(pos, TrackerDatabase.contactItems.get(k).getComment().trim(), 16);
                image[pos + 16] = 0;
                // Records are not block-aligned in general: slot 1 starts 36 bytes into a block.
                // Marking 128 bytes from the record start reaches every block its 100 bytes touch,
                // sometimes with one extra block.
                markBlocks(record, 128);
            }
        }
        // Order code entries are eight bytes: the code, then the value, both low byte first.
        for (int k = 0; k < TrackerDatabase.orderCodeItems.size(); k++) {
            // Entries are eight bytes from a block-aligned base, so none crosses a block edge and
            // marking 64 bytes from each entry covers it.
            int offset = 72351744 + k * 8;
            markBlocks(offset, 64);
            // "%08x" gives the code as eight hex digits, high first, and writing pair n to offset
            // + 3 - n reverses them: 0x12345678 is stored as 78 56 34 12.
            String hex = String.format("%08x", TrackerDatabase.orderCodeItems.get(k).getFirst());
            for (int n = 0; n < 4; n++) {
                image[offset + 3 - n] = (byte) Integer.parseInt(hex.substring(n * 2, n * 2 + 2), 16);
            }
            offset += 4;
            int value = TrackerDatabase.orderCodeItems.get(k).getSecond();
            image[offset] = (byte) (value & 255);
            image[offset + 1] = (byte) (value / 256 & 255);
            image[offset + 2] = (byte) (value / 65536 & 255);
            image[offset + 3] = (byte) (value / 16777216 & 255);
        }
    }

    /**
     * Writes 250 scan lists: one presence bit per list in the 32-byte bitmap at 38540096 and, for
     * present lists, a 512-byte slot, 16 slots per 262144-byte page. The bit is ORed in as
     * getIndex() * 2^bit, so only 0 or 1 gives a single bit. Bits are never cleared here, which
     * relies on the zeroed image from clearBlockMap. scanListItems needs at least 250 entries.
     */
    public static void writeScanLists() {
        for (int j = 0; j < 250; j++) {
            // j = 37 gives bitmap byte 4, bit 5, page 2 and slot 5, so its data starts at 17301504
            // + 524288 + 2560.
            int byteIndex = j / 8;
            int bit = j % 8;
            int page = j / 16;
            int slot = j % 16;
            byte current = image[byteIndex + 38540096];
            image[38540096 + byteIndex] = (byte) ((byte) (TrackerDatabase.scanListItems.get(j).getIndex()
                    * Math.pow(2.0d, bit)) | current);
            if (TrackerDatabase.scanListItems.get(j).getIndex() > 0) {
                int offset = 17301504 + 262144 * page + slot * 512;
                image[offset] = (byte) (TrackerDatabase.scanListItems.get(j).getTiming().getTiming1() & 255);
                image[offset + 1] = (byte) (TrackerDatabase.scanListItems.get(j).getTiming().getTiming2() & 255);
                // The third and fourth timings are stored minus one as 16-bit values, and 0 or
                // less becomes 65535 (FF FF). A value of 10 gives 9 and bytes 09 00.
                int onTime = TrackerDatabase.scanListItems.get(j).getTiming().getTiming3() <= 0
                        ? 65535
                        : TrackerDatabase.scanListItems.get(j).getTiming().getTiming3() - 1;
                image[offset + 2] = (byte) (onTime % 256 & 255);
                image[offset + 3] = (byte) (onTime / 256 & 255);
                int offTime = TrackerDatabase.scanListItems.get(j).getTiming().getTiming4() <= 0
                        ? 65535
                        : TrackerDatabase.scanListItems.get(j).getTiming().getTiming4() - 1;
                image[offset + 4] = (byte) (offTime % 256 & 255);
                image[offset + 5] = (byte) (offTime / 256 & 255);
                // The last five timings take +6, +8, +10, +12 and +14; the odd bytes +7, +9, +11
                // and +13 keep the zero from the cleared image.
                image[offset + 6] = (byte) (TrackerDatabase.scanListItems.get(j).getTiming().getTiming5() & 255);
                image[offset + 8] = (byte) (TrackerDatabase.scanListItems.get(j).getTiming().getTiming6() & 255);
                image[offset + 10] = (byte) (TrackerDatabase.scanListItems.get(j).getTiming().getTiming7() & 255);
                image[offset + 12] = (byte) (TrackerDatabase.scanListItems.get(j).getTiming().getTiming8() & 255);
                image[offset + 14] = (byte) (TrackerDatabase.scanListItems.get(j).getTiming().getTiming9() & 255);
                // The name fills +15 to +30 with a zero at +31, and the code table begins at +32.
                writeAsciiZeroPadded(offset + 15, TrackerDatabase.scanListItems.get(j).getName().trim(), 16);
                image[offset + 15 + 16] = 0;
                int codesOffset = offset + 32;
                // Fifty two-byte codes, low byte first, fill +32 to +131. Slots past getCount()
                // are FF FF, and a count above 50 is cut to 50, so getCodes() must hold at least
                // min(getCount(), 50) entries.
                for (int k = 0; k < 50; k++) {
                    if (k < TrackerDatabase.scanListItems.get(j).getSubGroup().getCount()) {
                        ToneCode toneCode = TrackerDatabase.scanListItems.get(j).getSubGroup().getCodes().get(k);
                        image[codesOffset + k * 2] = (byte) (toneCode.getSecond() % 256 & 255);
                        image[k * 2 + codesOffset + 1] = (byte) (toneCode.getSecond() / 256 & 255);
                    } else {
                        image[k * 2 + codesOffset] = -1;
                        image[k * 2 + codesOffset + 1] = -1;
                    }
                }
                // Slots are 512-aligned, so 192 bytes are exactly three blocks and cover the 132
                // bytes used.
                markBlocks(offset, 192);
            }
        }
        // The 32-byte bitmap lies inside one aligned block.
        markBlocks(38540096, 64);
    }

    /**
     * Writes 250 group call lists with the same bitmap scheme as writeScanLists, here at 39586576
     * and driven by getEndIndex(), which must be 0 or 1 for a single bit. Each present list gets a
     * 512-byte slot at 43515904 + j * 512, with four-byte entries from +0 and a name at +256.
     */
    public static void writeGroupCallLists() {
        for (int j = 0; j < 250; j++) {
            int byteIndex = j / 8;
            int bit = j % 8;
            byte current = image[byteIndex + 39586576];
            image[39586576 + byteIndex] = (byte) ((byte) (TrackerDatabase.groupCallListItems.get(j).getEndIndex()
                    * Math.pow(2.0d, bit)) | current);
            if (TrackerDatabase.groupCallListItems.get(j).getEndIndex() > 0) {
                int offset = 43515904 + j * 512;
                // One four-byte entry is written per element of getChannels(); elements past
                // getCount() become FF FF FF FF. Sixty-four entries reach +255, just below the
                // name.
                for (int k = 0; k < TrackerDatabase.groupCallListItems.get(j).getChannels().size(); k++) {
                    int pos = offset + k * 4;
                    if (k < TrackerDatabase.groupCallListItems.get(j).getCount()) {
                        ChannelData entry = TrackerDatabase.groupCallListItems.get(j).getChannels().get(k);
                        // Each value is low byte first: 123456 (0x0001E240) gives 40 E2 01 00.
                        image[pos] = (byte) (entry.getFrequency() & 255);
                        image[pos + 1] = (byte) (entry.getFrequency() / 256 & 255);
                        image[pos + 2] = (byte) (entry.getFrequency() / 65536 & 255);
                        image[pos + 3] = (byte) (entry.getFrequency() / 16777216 & 255);
                    } else {
                        image[pos] = -1;
                        image[pos + 1] = -1;
                        image[pos + 2] = -1;
                        image[pos + 3] = -1;
                    }
                }
                int nameOffset = offset + 256;
                writeAsciiZeroPadded(nameOffset, TrackerDatabase.groupCallListItems.get(j).getName().trim(), 16);
                image[nameOffset + 16] = 0;
                // The name's zero is at +272, and 288 bytes from the aligned slot start cover that
                // in five blocks.
                markBlocks(offset, 288);
            }
        }
        // The bitmap starts 16 bytes into its block, so this mark covers it along with the
        // following block.
        markBlocks(39586576, 64);
    }

    /**
     * For each FM item, ORs getRxMode() * 2^bit into a bitmap at 38273552. For present items it
     * also ORs getChanWidth() * 2^bit into a second bitmap at 38273568; both values must be 0 or 1
     * for one bit each. Present items also get a three-byte BCD frequency.
     */
    public static void writeFmChannels() {
        for (int j = 0; j < TrackerDatabase.fmItems.size(); j++) {
            int byteIndex = j / 8;
            int bit = j % 8;
            // The first 100 channels use four-byte slots from 38273024 and later ones restart at
            // 38273536: j = 3 goes to 38273036 and j = 101 to 38273540.
            int offset = j >= 100 ? 38273536 + (j - 100) * 4 : 38273024 + j * 4;
            byte current = image[38273552 + byteIndex];
            image[38273552 + byteIndex] = (byte) ((byte) (Math.pow(2.0d, bit)
                    * TrackerDatabase.fmItems.get(j).getRxMode()) | current);
            if (TrackerDatabase.fmItems.get(j).getRxMode() > 0) {
                byte currentOffset = image[byteIndex + 38273568];
                image[38273568 + byteIndex] = (byte) ((byte) (Math.pow(2.0d, bit)
                        * TrackerDatabase.fmItems.get(j).getChanWidth()) | currentOffset);
            }
            if (TrackerDatabase.fmItems.get(j).getRxMode() > 0) {
                // formatDecimal6 scales by 100: 87.5 gives "008750" and bytes 00 87 50 at +0 to +2
                // of the slot; the fourth byte of the slot is not written.
                String freq = formatDecimal6(TrackerDatabase.fmItems.get(j).getFreq());
                for (int k = 0; k < 3; k++) {
                    image[offset + k] = (byte) Integer.parseInt(freq.substring(k * 2, k * 2 + 2), 16);
                }
            }
        }
        markBlocks(38273552, 64);
        // 576 bytes from 38273024 are nine blocks, reaching 38273599.
        markBlocks(38273024, 576);
    }

    /**
     * getBandwidth() and getDcsCode() are 16-bit, low byte first. getDcsCode() sits after getScan()
     * to getLock(), at bytes 14 and 15 of the block.
     */
    public static void writeAlertSettings() {
        // Bytes 0 to 21 of the block at 38540288 hold single fields in this order, each cut to its
        // low byte, so a value of 300 is stored as 44.
        image[38540288] = (byte) (TrackerDatabase.alertSettings.getMode() & 255);
        image[38540289] = (byte) (TrackerDatabase.alertSettings.getBand() & 255);
        image[38540290] = (byte) (TrackerDatabase.alertSettings.getZone() & 255);
        image[38540291] = (byte) (TrackerDatabase.alertSettings.getIndex() & 255);
        image[38540292] = (byte) (TrackerDatabase.alertSettings.getSquelch() & 255);
        image[38540293] = (byte) (TrackerDatabase.alertSettings.getVolume() & 255);
        image[38540294] = (byte) (TrackerDatabase.alertSettings.getBandwidth() & 255);
        image[38540295] = (byte) (TrackerDatabase.alertSettings.getBandwidth() / 256 & 255);
        image[38540296] = (byte) (TrackerDatabase.alertSettings.getPower() & 255);
        image[38540297] = (byte) (TrackerDatabase.alertSettings.getToneType() & 255);
        image[38540298] = (byte) (TrackerDatabase.alertSettings.getToneCode() & 255);
        image[38540299] = (byte) (TrackerDatabase.alertSettings.getScan() & 255);
        image[38540300] = (byte) (TrackerDatabase.alertSettings.getPriority() & 255);
        image[38540301] = (byte) (TrackerDatabase.alertSettings.getLock() & 255);
        image[38540302] = (byte) (TrackerDatabase.alertSettings.getDcsCode() % 256 & 255);
        image[38540303] = (byte) (TrackerDatabase.alertSettings.getDcsCode() / 256 & 255);
        image[38540304] = (byte) (TrackerDatabase.alertSettings.getBusy() & 255);
        image[38540305] = (byte) (TrackerDatabase.alertSettings.getReverse() & 255);
        image[38540306] = (byte) (TrackerDatabase.alertSettings.getEncryption() & 255);
        image[38540307] = (byte) (TrackerDatabase.alertSettings.getKeyCode() & 255);
        image[38540308] = (byte) (TrackerDatabase.alertSettings.getSequence() & 255);
        image[38540309] = (byte) (TrackerDatabase.alertSettings.getTimer() & 255);
        // The block's second half, at +64, uses the same offsets as the first 40 bytes of a
        // contact record in writeContacts. These are the zone, the name from +1 (written as 18
        // zero-padded bytes), the transmit name from +19, the BCD code from +35 and the mode at
        // +39.
        image[38540352] = (byte) (TrackerDatabase.alertSettings.getDetails().getZone() & 255);
        writeAsciiZeroPadded(38540353, TrackerDatabase.alertSettings.getDetails().getChannelName().trim(), 18);
        writeAsciiZeroPadded(38540371, TrackerDatabase.alertSettings.getDetails().getTxName().trim(), 16);
        // The contact code is eight decimal digits stored as four BCD bytes, high pair first.
        String code = new DecimalFormat("00000000").format(TrackerDatabase.alertSettings.getDetails().getPriority());
        for (int k = 0; k < 4; k++) {
            image[38540387 + k] = (byte) Integer.parseInt(code.substring(k * 2, k * 2 + 2), 16);
        }
        image[38540391] = (byte) (TrackerDatabase.alertSettings.getDetails().getMode() & 255);
        // The block start is aligned, so 128 bytes are exactly its two halves.
        markBlocks(38540288, 128);
    }

    /**
     * Writes DTMF settings into the block at 38539392, replacing out-of-range values with fixed
     * bytes. It then writes four 16-byte code slots and 16 contact code slots, each one hex digit
     * per byte via writeHexCodes.
     */
    public static void writeDtmfSettings() {
        // Volume is kept only from 10 to 15; 9 or 16 becomes 14.
        if (TrackerDatabase.dtmfSettings.getVolume() > 9 && TrackerDatabase.dtmfSettings.getVolume() < 16) {
            image[38539392] = (byte) (TrackerDatabase.dtmfSettings.getVolume() & 255);
        } else {
            image[38539392] = 14;
        }
        // Squelch uses the same 10 to 15 range, but anything else becomes 0xFF.
        if (TrackerDatabase.dtmfSettings.getSquelch() > 9 && TrackerDatabase.dtmfSettings.getSquelch() < 16) {
            image[38539393] = (byte) (TrackerDatabase.dtmfSettings.getSquelch() & 255);
        } else {
            image[38539393] = -1;
        }
        // A channel above 2 is stored as 0.
        if (TrackerDatabase.dtmfSettings.getChannel() > 2) {
            image[38539394] = 0;
        } else {
            image[38539394] = (byte) (TrackerDatabase.dtmfSettings.getChannel() & 255);
        }
        image[38539395] = (byte) (TrackerDatabase.dtmfSettings.getPower() & 255);
        // A mode above 250 is stored as 0.
        if (TrackerDatabase.dtmfSettings.getMode() > 250) {
            image[38539396] = 0;
        } else {
            image[38539396] = (byte) (TrackerDatabase.dtmfSettings.getMode() & 255);
        }
        image[38539397] = (byte) (TrackerDatabase.dtmfSettings.getZone() & 255);
        // Each of up to three characters is parsed as a decimal Byte, one digit per byte: "12"
        // gives 01 02 00. A non-digit throws NumberFormatException, which generateImage turns into
        // a failed transfer.
        String dtmfId = TrackerDatabase.dtmfSettings.getLabel().trim();
        for (int i = 0; i < 3; i++) {
            if (i < dtmfId.length()) {
                image[38539398 + i] = Byte.valueOf(dtmfId.substring(i, i + 1));
            } else {
                image[38539398 + i] = 0;
            }
        }
        image[38539401] = (byte) (TrackerDatabase.dtmfSettings.getStep() & 255);
        image[38539402] = (byte) (TrackerDatabase.dtmfSettings.getBandwidth() & 255);
        image[38539403] = (byte) (TrackerDatabase.dtmfSettings.getTimeout() & 255);
        image[38539404] = (byte) (TrackerDatabase.dtmfSettings.getGain() & 255);
        image[38539405] = (byte) (TrackerDatabase.dtmfSettings.getDepth() & 255);
        // Four 16-byte slots in a row, from 38539408 to 38539471.
        writeHexCodes(38539408, TrackerDatabase.dtmfSettings.getPrimary());
        writeHexCodes(38539424, TrackerDatabase.dtmfSettings.getSecondary());
        writeHexCodes(38539440, TrackerDatabase.dtmfSettings.getTertiary());
        writeHexCodes(38539456, TrackerDatabase.dtmfSettings.getFallback());
        // getContacts() must hold at least 16 entries; their slots run from 38798592 to 38798847.
        for (int k = 0; k < 16; k++) {
            writeHexCodes(38798592 + k * 16, TrackerDatabase.dtmfSettings.getContacts().get(k));
        }
        markBlocks(38539392, 128);
        markBlocks(38798592, 256);
    }

    // Одна шестнадцатеричная цифра на байт, остаток заполняется 0xFF
    public static void writeHexCodes(int offset, ContactItem contactItem) {
        // getId() is the digit count. The name must have at least that many characters or
        // substring throws, and counts above 16 are capped by the loop. An id of 3 with "1A9"
        // gives 01 0A 09, then thirteen FF bytes.
        int valLength = contactItem.getId();
        String val = contactItem.getName().trim();
        for (int j = 0; j < 16; j++) {
            if (j < valLength) {
                image[offset + j] = Byte.parseByte(val.substring(j, j + 1), 16);
            } else {
                image[offset + j] = -1;
            }
        }
    }

    /**
     * Fills the 256-byte general block and three text blocks from basicSettings, radioSettings and
     * talkAliasSettings. The eight VFO and auto-repeater frequencies here are plain binary, unlike
     * the BCD channel frequencies.
     */
    public static void writeGeneralSettings() {
        RadioSettings settings = TrackerDatabase.basicSettings;

        // Bytes +0 to +63 of the 256-byte block at 38797312 are one field each, cut to the low
        // byte.
        image[38797312] = (byte) (settings.getBeep() & 255);
        image[38797313] = (byte) (settings.getDSP() & 255);
        image[38797314] = (byte) (settings.getKeyLock() & 255);
        image[38797315] = (byte) (settings.getAutoPowerOff() & 255);
        image[38797316] = (byte) (settings.getTOT() & 255);
        image[38797317] = (byte) (settings.getLanguage() & 255);
        image[38797318] = (byte) (settings.getStartDspSet() & 255);
        image[38797319] = (byte) (settings.getPassword() & 255);
        image[38797320] = (byte) (settings.getStep() & 255);
        image[38797321] = (byte) (settings.getSQL1() & 255);
        image[38797322] = (byte) (settings.getSQL2() & 255);
        image[38797323] = (byte) (settings.getScanType() & 255);
        image[38797324] = (byte) (settings.getMicLevel() & 255);
        image[38797325] = (byte) (settings.getRMV1() & 255);
        image[38797326] = (byte) (settings.getRMV2() & 255);
        image[38797327] = (byte) (settings.getSTE_Type() & 255);
        image[38797328] = (byte) (settings.getSTE_Freq() & 255);
        image[38797329] = (byte) (settings.getGroupTalkHold() & 255);
        image[38797330] = (byte) (settings.getPersonTalkHold() & 255);
        image[38797331] = (byte) (settings.getPreWave() & 255);
        image[38797332] = (byte) (settings.getPreamble() & 255);
        image[38797333] = (byte) (settings.getWork_FMCH() & 255);
        image[38797334] = (byte) (settings.getFM_VFO() & 255);
        image[38797335] = (byte) (settings.getWork_Zone1() & 255);
        image[38797336] = (byte) (settings.getWork_Zone2() & 255);
        image[38797337] = (byte) (settings.getFM_En() & 255);
        image[38797338] = (byte) (settings.getRecord_En() & 255);
        // Bytes +27 and +59 of the block are fixed at zero.
        image[38797339] = 0;
        image[38797340] = (byte) (settings.getMonType() & 255);
        image[38797341] = (byte) (settings.getLightness() & 255);
        image[38797342] = (byte) (settings.getAutoBKLightTime() & 255);
        image[38797343] = (byte) (settings.getGps() & 255);
        // Only the parity of the message ring value is kept, so 3 is stored as 1; the call ring at
        // +38 is handled the same way.
        image[38797344] = (byte) (settings.getMsgRing() % 2 & 255);
        image[38797345] = (byte) (settings.getFreqDis() & 255);
        image[38797346] = (byte) (settings.getFmMon() & 255);
        image[38797347] = (byte) (settings.getMainState() & 255);
        image[38797348] = (byte) (settings.getSubMode() & 255);
        image[38797349] = (byte) (settings.getTBST() & 255);
        image[38797350] = (byte) (settings.getCallRing() % 2 & 255);
        image[38797351] = (byte) (settings.getTmZone() & 255);
        image[38797352] = (byte) (settings.getTalkTips() & 255);
        image[38797353] = (byte) (settings.getOverVoice() & 255);
        image[38797354] = (byte) (settings.getSqOnVoice() & 255);
        image[38797355] = (byte) (settings.getIdleWait() & 255);
        image[38797356] = (byte) (settings.getMissCallFilter() & 255);
        image[38797357] = (byte) (settings.getBoot_Sound() & 255);
        image[38797358] = (byte) (settings.getTalkOverPoint() & 255);
        image[38797359] = (byte) (settings.getMaxVol() & 255);
        image[38797360] = (byte) (settings.getDigiStunKillEn() & 255);
        image[38797361] = (byte) (settings.getRemoteMoniEn() & 255);
        image[38797362] = (byte) (settings.getGpsReplyEn() & 255);
        image[38797363] = (byte) (settings.getPfLongTime() & 255);
        image[38797364] = (byte) (settings.getVolNoteEn() & 255);
        image[38797365] = (byte) (settings.getAutoRepeater() & 255);
        image[38797366] = (byte) (settings.getDigiMoni() & 255);
        image[38797367] = (byte) (settings.getDigiMoniCc() & 255);
        image[38797368] = (byte) (settings.getDigiMoniId() & 255);
        image[38797369] = (byte) (settings.getDigiMoniSlot() & 255);
        image[38797370] = (byte) (settings.getLastCallDis() & 255);
        image[38797371] = 0;
        image[38797372] = (byte) (settings.getAnaHoldTime() & 255);
        image[38797373] = (byte) (settings.getDateDisKind() & 255);
        image[38797374] = (byte) (settings.getGpsTextUsed() & 255);
        image[38797375] = (byte) (settings.getEnSoundEffect() & 255);
        // Частоты хранятся в единицах 10 Гц, младший байт первым
        int freq = (int) (settings.getVfoScanFreq0() * 100000.0d);
        // For example, 430.5 MHz gives 43050000, which is 0x0290E410, stored as 10 E4 90 02. The
        // int cast truncates the product, where formatFrequency8 rounds.
        for (int k = 0; k < 4; k++) {
            image[38797376 + k] = (byte) (freq % 256 & 255);
            freq /= 256;
        }
        freq = (int) (settings.getVfoScanFreq1() * 100000.0d);
        for (int k = 0; k < 4; k++) {
            image[38797380 + k] = (byte) (freq % 256 & 255);
            freq /= 256;
        }
        freq = (int) (settings.getVfoScanFreq2() * 100000.0d);
        for (int k = 0; k < 4; k++) {
            image[38797384 + k] = (byte) (freq % 256 & 255);
            freq /= 256;
        }
        freq = (int) (settings.getVfoScanFreq3() * 100000.0d);
        for (int k = 0; k < 4; k++) {
            image[38797388 + k] = (byte) (freq % 256 & 255);
            freq /= 256;
        }
        // The four auto-repeater frequencies use the same encoding but are read from radioSettings
        // instead of basicSettings.
        freq = (int) (TrackerDatabase.radioSettings.getAutoRepFreq0() * 100000.0d);
        for (int k = 0; k < 4; k++) {
            image[38797392 + k] = (byte) (freq % 256 & 255);
            freq /= 256;
        }
        freq = (int) (TrackerDatabase.radioSettings.getAutoRepFreq1() * 100000.0d);
        for (int k = 0; k < 4; k++) {
            image[38797396 + k] = (byte) (freq % 256 & 255);
            freq /= 256;
        }
        freq = (int) (TrackerDatabase.radioSettings.getAutoRepFreq2() * 100000.0d);
        for (int k = 0; k < 4; k++) {
            image[38797400 + k] = (byte) (freq % 256 & 255);
            freq /= 256;
        }
        freq = (int) (TrackerDatabase.radioSettings.getAutoRepFreq3() * 100000.0d);
        for (int k = 0; k < 4; k++) {
            image[38797404 + k] = (byte) (freq % 256 & 255);
            freq /= 256;
        }
        // Six parallel tables of five two-byte entries each, ten bytes apart. toneTipEItems must hold
        // at most five entries or the tables overlap, and toneTipSItems and toneTipOItems must be at
        // least as long. The time columns are stored divided by 10, low byte first.
        for (int k = 0; k < TrackerDatabase.toneTipEItems.size(); k++) {
            // For k = 2, the S low value lands at 38797412 and 38797413, its high value 10 bytes
            // on, the E values at +20 and +30 and the O values at +40 and +50 from there. A high
            // value of 1500 is stored as 150, bytes 96 00.
            image[38797408 + k * 2] = (byte) (TrackerDatabase.toneTipSItems.get(k).getLow() % 256 & 255);
            image[k * 2 + 38797408 + 1] = (byte) (TrackerDatabase.toneTipSItems.get(k).getLow() / 256 & 255);
            image[k * 2 + 38797408 + 10] = (byte) (TrackerDatabase.toneTipSItems.get(k).getHigh() / 10 % 256 & 255);
            image[k * 2 + 38797408 + 11] = (byte) (TrackerDatabase.toneTipSItems.get(k).getHigh() / 10 / 256 & 255);
            image[k * 2 + 38797408 + 20] = (byte) (TrackerDatabase.toneTipEItems.get(k).getLow() % 256 & 255);
            image[k * 2 + 38797408 + 21] = (byte) (TrackerDatabase.toneTipEItems.get(k).getLow() / 256 & 255);
            image[k * 2 + 38797408 + 30] = (byte) (TrackerDatabase.toneTipEItems.get(k).getHigh() / 10 % 256 & 255);
            image[k * 2 + 38797408 + 31] = (byte) (TrackerDatabase.toneTipEItems.get(k).getHigh() / 10 / 256 & 255);
            image[k * 2 + 38797408 + 40] = (byte) (TrackerDatabase.toneTipOItems.get(k).getLow() % 256 & 255);
            image[k * 2 + 38797408 + 41] = (byte) (TrackerDatabase.toneTipOItems.get(k).getLow() / 256 & 255);
            image[k * 2 + 38797408 + 50] = (byte) (TrackerDatabase.toneTipOItems.get(k).getHigh() / 10 % 256
                    & 255);
            image[k * 2 + 38797408 + 51] = (byte) (TrackerDatabase.toneTipOItems.get(k).getHigh() / 10 / 256
                    & 255);
        }
        // These are one-based numbers stored as zero-based indexes, with 0 becoming 0xFF; 3 gives
        // 02.
        image[38797468] = toIndexOrNone(settings.getUhfAutoRep(), 255);
        image[38797469] = toIndexOrNone(settings.getVhfAutoRep(), 255);
        image[38797470] = (byte) (settings.getCurTalkPathHold() & 255);
        image[38797471] = toIndexOrNone(settings.getPriZoneA(), 255);
        image[38797472] = toIndexOrNone(settings.getPriZoneB(), 255);
        image[38797473] = (byte) (settings.getRecordDelay() & 255);
        image[38797474] = (byte) (settings.getCallModeDisKind() & 255);
        // Byte 38797475 is not written and stays zero.
        image[38797476] = (byte) (settings.getBlueToothOn() & 255);
        image[38797477] = (byte) (settings.getMicInBlueTooth() & 255);
        image[38797478] = (byte) (settings.getSpkInBlueTooth() & 255);
        image[38797479] = (byte) (settings.getWtRecordNote() & 255);
        image[38797480] = (byte) (settings.getMeasurePeriod() & 255);
        image[38797481] = (byte) (settings.getBhtMicGain() & 255);
        image[38797482] = (byte) (settings.getBhtSpkGain() & 255);
        image[38797483] = (byte) (settings.getChanNumDisKind() & 255);
        image[38797484] = (byte) (settings.getMenuDisWorkContact() & 255);
        image[38797485] = (byte) (settings.getWanderPerod() & 255);
        image[38797486] = (byte) (TrackerDatabase.radioSettings.getCallSignRedDis() & 255);
        image[38797487] = (byte) (TrackerDatabase.radioSettings.getDisUnitSet() & 255);
        // Биты 3, 4, 5 и 0 дополнительных опций переупаковываются в биты 0, 1, 3 и 4
        image[38797488] = (byte) ((settings.getExt_Opt1() & 8) / 8 + (settings.getExt_Opt1() & 16) / 16 * 2
                + (settings.getExt_Opt1() & 32) / 32 * 8 + (settings.getExt_Opt1() & 1) * 16 & 255);
        image[38797489] = (byte) (settings.getWanderEffectWait() & 255);
        image[38797490] = (byte) (TrackerDatabase.radioSettings.getWorkCharDisColour() & 255);
        image[38797491] = (byte) (TrackerDatabase.radioSettings.getBkpic() & 255);
        // The two low bits of the second option value go to separate bytes as 0 or 1, so a value
        // of 3 gives 01 01.
        image[38797492] = (byte) (settings.getExt_Opt2() & 1);
        image[38797493] = (byte) ((settings.getExt_Opt2() & 2) / 2);
        image[38797494] = (byte) (TrackerDatabase.radioSettings.getAutoRepeaterB() & 255);
        image[38797495] = (byte) (TrackerDatabase.radioSettings.getBookOwnId() & 255);
        // Only bit 0 of getStartChUse() is kept.
        image[38797496] = (byte) (TrackerDatabase.radioSettings.getStartChUse() & 1);
        image[38797497] = (byte) (TrackerDatabase.radioSettings.getStartZone1() & 255);
        image[38797498] = (byte) (TrackerDatabase.radioSettings.getStartZone2() & 255);
        // The start channels allow 1 to 250, so 251 is stored as 0xFF, the same as 0.
        image[38797499] = toIndexOrNone(TrackerDatabase.radioSettings.getStartCurChan1(), 250);
        image[38797500] = toIndexOrNone(TrackerDatabase.radioSettings.getStartCurChan2(), 250);
        image[38797501] = (byte) (TrackerDatabase.radioSettings.getCurRoamZone() & 255);
        image[38797502] = (byte) (TrackerDatabase.radioSettings.getBsModeCheck() & 255);
        image[38797503] = (byte) (TrackerDatabase.radioSettings.getTimeBsCheck() & 255);
        image[38797504] = (byte) (TrackerDatabase.radioSettings.getBsCheckTimes() & 255);
        image[38797505] = (byte) (TrackerDatabase.radioSettings.getFixRomanStartOp() & 255);
        image[38797506] = (byte) (TrackerDatabase.radioSettings.getTxDimWait() & 255);
        image[38797507] = (byte) (TrackerDatabase.radioSettings.getDiviDisEn() & 255);
        image[38797508] = (byte) (TrackerDatabase.radioSettings.getLastHeardChanSet() & 255);
        image[38797509] = (byte) (TrackerDatabase.radioSettings.getChanNameColour() & 255);
        image[38797510] = (byte) (TrackerDatabase.radioSettings.getOutRepNote() & 255);
        image[38797511] = (byte) (TrackerDatabase.radioSettings.getRxDimWait() & 255);
        image[38797512] = (byte) (TrackerDatabase.radioSettings.getTimeRoamOn() & 255);
        // Option keys take one byte each from 38797513; the next field is at 38797534, 21 bytes
        // later.
        for (int k = 0; k < settings.getOption_keyList().size(); k++) {
            image[38797513 + k] = (byte) (settings.getOption_keyList().get(k).getOption_key() & 255);
        }
        image[38797534] = (byte) (TrackerDatabase.radioSettings.getOutNoteTimes() & 255);
        image[38797535] = (byte) (TrackerDatabase.radioSettings.getTimeTotForbid() & 255);
        image[38797536] = (byte) (TrackerDatabase.radioSettings.getVOX() & 255);
        image[38797537] = (byte) (TrackerDatabase.radioSettings.getVoxDelay() & 255);
        image[38797538] = (byte) (TrackerDatabase.radioSettings.getBhtHoldTime() & 255);
        image[38797539] = (byte) (TrackerDatabase.radioSettings.getBhtHoldDelay() & 255);
        // The talk alias block at 38802432 mixes talkAliasSettings and radioSettings fields.
        image[38802432] = (byte) (TrackerDatabase.talkAliasSettings.getProtocol() & 255);
        image[38802433] = (byte) (TrackerDatabase.talkAliasSettings.getVersion() & 255);
        // The label fills +2 to +28 and the zero at +29 ends it.
        writeAsciiZeroPadded(38802434, TrackerDatabase.talkAliasSettings.getLabel().trim(), 27);
        image[38802461] = 0;
        image[38802462] = (byte) (TrackerDatabase.talkAliasSettings.getChannel() & 255);
        image[38802463] = (byte) (TrackerDatabase.talkAliasSettings.getSlot() & 255);
        image[38802464] = (byte) (TrackerDatabase.talkAliasSettings.getMode() & 255);
        image[38802465] = (byte) (TrackerDatabase.talkAliasSettings.getLevel() & 255);
        image[38802466] = (byte) (TrackerDatabase.talkAliasSettings.getGain() & 255);
        image[38802467] = (byte) (TrackerDatabase.talkAliasSettings.getDelay() & 255);
        image[38802468] = (byte) (TrackerDatabase.talkAliasSettings.getLimit() & 255);
        image[38802469] = (byte) (TrackerDatabase.radioSettings.getHandSpkPath() & 255);
        image[38802470] = (byte) (TrackerDatabase.radioSettings.getGpsMode() & 255);
        image[38802471] = (byte) (TrackerDatabase.radioSettings.getBhtPttHold() & 255);
        image[38802472] = (byte) (TrackerDatabase.radioSettings.getPttSleepTime() & 255);
        image[38802473] = (byte) (TrackerDatabase.radioSettings.getFanCtrl() & 255);
        image[38802474] = (byte) (TrackerDatabase.radioSettings.getCurWxChan() & 255);
        image[38802475] = (byte) (TrackerDatabase.radioSettings.getDialGroupHold() & 255);
        image[38802476] = (byte) (TrackerDatabase.radioSettings.getDialPrivateHold() & 255);
        image[38802477] = (byte) (TrackerDatabase.radioSettings.getKeyPushS() & 255);
        image[38802478] = (byte) (TrackerDatabase.radioSettings.getKeyPushL() & 255);
        image[38802479] = (byte) (TrackerDatabase.radioSettings.getChanNameColourB() & 255);
        image[38802480] = (byte) (TrackerDatabase.radioSettings.getDigiEmgKind() & 255);
        image[38802481] = (byte) (TrackerDatabase.radioSettings.getComVersion() & 255);
        image[38802482] = (byte) (TrackerDatabase.radioSettings.getSteTime() & 255);
        // These loops store (byte) charAt, the low eight bits of each UTF-16 character, rather
        // than encoded bytes as writeAsciiZeroPadded does. Each start text gets 15 bytes in a
        // 16-byte slot, so the slot's last byte keeps its zero.
        String startChar = settings.getStart_Char().trim();
        String startChar2 = settings.getStart_Char2().trim();
        for (int k = 0; k < 15; k++) {
            if (k < startChar.length()) {
                image[38798848 + k] = (byte) startChar.charAt(k);
            } else {
                image[38798848 + k] = 0;
            }
            if (k < startChar2.length()) {
                image[38798864 + k] = (byte) startChar2.charAt(k);
            } else {
                image[38798864 + k] = 0;
            }
        }
        // The password text gets seven bytes from 38798880.
        String passwordChar = settings.getPassword_Char().trim();
        for (int k = 0; k < 7; k++) {
            if (k < passwordChar.length()) {
                image[38798880 + k] = (byte) passwordChar.charAt(k);
            } else {
                image[38798880 + k] = 0;
            }
        }
        // The GPS example text gets 32 bytes at 38801664, with no terminator when all 32 are used.
        String gpsText = settings.getGpsExampleText().trim();
        for (int k = 0; k < 32; k++) {
            if (k < gpsText.length()) {
                image[38801664 + k] = (byte) gpsText.charAt(k);
            } else {
                image[38801664 + k] = 0;
            }
        }
        // The four marks cover the general block, the start and password texts, the GPS text and
        // the talk alias block.
        markBlocks(38797312, 256);
        markBlocks(38798848, 64);
        markBlocks(38801664, 64);
        markBlocks(38802432, 256);
    }

    /**
     * Two one-byte tables, at 42991616 and 42991872, record each unit: the unit number or 0xFF
     * when getRevision() is below 1, and a 0 or 0xFF flag. Each present unit gets a 24-byte record
     * at 43253760 + j * 24. The record holds the model digits as BCD from +0, the getSerial() byte
     * at +7 and a 16-byte vendor field at +8.
     */
    public static void writeCommunicationUnits() {
        for (int j = 0; j < TrackerDatabase.communicationUnitItems.size(); j++) {
            if (TrackerDatabase.communicationUnitItems.get(j).getRevision() < 1) {
                image[42991616 + j] = -1;
                image[42991872 + j] = -1;
            } else {
                // The first table stores j itself, cut to one byte.
                image[42991616 + j] = (byte) (j & 255);
                image[42991872 + j] = 0;
                int offset = 43253760 + j * 24;
                String code = TrackerDatabase.communicationUnitItems.get(j).getModel().trim();
                // When getSerial() is odd, a trailing "0" is appended so the code splits into
                // whole pairs: "123" is stored as 12 30.
                if (TrackerDatabase.communicationUnitItems.get(j).getSerial() % 2 == 1) {
                    code = code + "0";
                }
                // Only codes that isNumeric accepts are packed, one BCD byte per digit pair;
                // otherwise +0 to +6 keep the zeros of the cleared image. Fourteen digits fill +0
                // to +6, just before the byte at +7.
                if (isNumeric(code)) {
                    for (int k = 0; k < code.length() / 2; k++) {
                        String pair = code.substring(k * 2, k * 2 + 2);
                        Log.e("aaaaaaaaaaaaaa", pair);
                        image[offset + k] = (byte) Integer.parseInt(pair, 16);
                    }
                }
                int lengthOffset = offset + 7;
                // The same getSerial() value that decided the padding above is stored here.
                image[lengthOffset] = (byte) (TrackerDatabase.communicationUnitItems.get(j).getSerial() & 255);
                writeAsciiZeroPadded(lengthOffset + 1, TrackerDatabase.communicationUnitItems.get(j).getVendor().trim(), 16);
                // Records are 24 bytes and may cross a block edge; 64 bytes from the record start
                // reach its last byte.
                markBlocks(offset, 64);
            }
        }
        // Each table is marked for 128 bytes, one byte per unit.
        markBlocks(42991616, 128);
        markBlocks(42991872, 128);
    }

    /**
     * Writes a talk group record at offset: step at +1, the digit count from getGain() at +2, an
     * offset value at +3 and the packed digits from +4. For mode 1 it also writes a six-byte
     * space-padded alias at +24. Byte +0 is not written here. In the shown calls, mode 0 is used
     * for the transmit and receive blocks of writeTone5Settings and mode 1 for its sub channels.
     */
    public static void writeZoneBlock(TalkGroup talkGroup, int offset, int mode) {
        int pos = offset + 1;
        image[pos] = (byte) (talkGroup.getStep() & 255);
        pos++;
        image[pos] = (byte) (talkGroup.getGain() & 255);
        pos++;
        // An offset outside 30 to 100 is replaced by 70 both in the image and in the TalkGroup
        // object, so the model keeps the corrected value.
        if (talkGroup.getOffset() < 30 || talkGroup.getOffset() > 100) {
            talkGroup.setOffset(70);
        }
        image[pos] = (byte) (talkGroup.getOffset() & 255);
        // Строка цифр дополняется символом "E" до нужной длины
        String digits = talkGroup.getTitle().trim();
        while (digits.length() < talkGroup.getGain()) {
            digits = digits + "E";
        }
        // getGain() gives the digit count. Short names are filled with "E", itself a hex digit,
        // and an odd count gets one more: "123" with count 5 becomes "123EEE" and bytes 12 3E EE.
        // Non-hex characters in the name throw NumberFormatException.
        int length = talkGroup.getGain();
        String padded = digits.substring(0, length);
        if (length % 2 > 0) {
            length++;
            padded = padded + "E";
        }
        // Digits start at +4, so with the alias at +24 up to 40 digits (20 bytes) fit before it.
        for (int k = 0; k < length / 2; k++) {
            pos++;
            image[pos] = (byte) Integer.parseInt(padded.substring(k * 2, k * 2 + 2), 16);
        }
        if (mode == 1) {
            writeAsciiSpacePadded(offset + 24, talkGroup.getAlias().trim(), 6);
        }
    }

    /**
     * Same digit padding as writeZoneBlock, but one hex digit per byte, unpacked. Digits start at
     * offset + 3 and the name at offset + 16, so getGroup() must be at most 13.
     */
    public static void writeNameBlock(ContactEntry entry, int offset) {
        image[offset] = (byte) (entry.getNumber() & 255);
        int pos = offset + 1;
        image[pos] = (byte) (entry.getType() & 255);
        pos++;
        image[pos] = (byte) (entry.getGroup() & 255);
        String digits = entry.getName().trim();
        while (digits.length() < entry.getGroup()) {
            digits = digits + "E";
        }
        int length = entry.getGroup();
        String padded = digits.substring(0, length);
        for (int k = 0; k < length; k++) {
            pos++;
            // Each digit is parsed alone as hex, so "7" gives 07, "A" gives 0A and the "E" padding
            // gives 0E.
            image[pos] = (byte) Integer.parseInt(padded.substring(k, k + 1), 16);
        }
        writeAsciiSpacePadded(offset + 16, entry.getCallSign().trim(), 6);
    }

    // A channel number from 1 to 4002 becomes its index from 0; any other number is FF FF, none.
    public static int checkContactIndex(int i) {
        if (i <= 0 || i > 4002) {
            return 65535;
        }
        return i - 1;
    }

    /**
     * Writes the APRS block at 38801408 and its 60-byte text at 38801920. Fields are single bytes
     * in order, apart from the BCD transmit frequency at +1, the 16-bit DCS at +8, the text
     * addresses and the tables of eight digipeater entries from +64.
     */
    public static void writeAprsSettings() {
        image[38801408] = (byte) (TrackerDatabase.aprsSettings.getAprsUpDate() & 255);
        // 144.39 MHz becomes "14439000" and bytes 14 43 90 00 at +1 to +4.
        String txFreq = formatFrequency8(TrackerDatabase.aprsSettings.getAprsTxFreq());
        for (int k = 0; k < 4; k++) {
            image[38801409 + k] = (byte) Integer.parseInt(txFreq.substring(k * 2, k * 2 + 2), 16);
        }
        image[38801413] = (byte) (TrackerDatabase.aprsSettings.getAprsTxDelay() & 255);
        image[38801414] = (byte) (TrackerDatabase.aprsSettings.getAprsTxCdt() & 255);
        image[38801415] = (byte) (TrackerDatabase.aprsSettings.getAprsCtc() & 255);
        // The DCS value is 16-bit, low byte first.
        image[38801416] = (byte) (TrackerDatabase.aprsSettings.getAprsDcs() % 256 & 255);
        image[38801417] = (byte) (TrackerDatabase.aprsSettings.getAprsDcs() / 256 & 255);
        image[38801418] = (byte) (TrackerDatabase.aprsSettings.getAprsTxSpace() & 255);
        image[38801419] = (byte) (TrackerDatabase.aprsSettings.getAprsFixTime() & 255);
        image[38801420] = (byte) (TrackerDatabase.aprsSettings.getAprsBeep() & 255);
        image[38801421] = (byte) (TrackerDatabase.aprsSettings.getFixPoinsion() & 255);
        image[38801422] = (byte) (TrackerDatabase.aprsSettings.getLatiDegree() & 255);
        image[38801423] = (byte) (TrackerDatabase.aprsSettings.getLatiMinInt() & 255);
        image[38801424] = (byte) (TrackerDatabase.aprsSettings.getLatiMinMark() & 255);
        image[38801425] = (byte) (TrackerDatabase.aprsSettings.getLatiKind() & 255);
        image[38801426] = (byte) (TrackerDatabase.aprsSettings.getLongtiDegree() & 255);
        image[38801427] = (byte) (TrackerDatabase.aprsSettings.getLongtiMinInt() & 255);
        image[38801428] = (byte) (TrackerDatabase.aprsSettings.getLongtiMinMark() & 255);
        image[38801429] = (byte) (TrackerDatabase.aprsSettings.getLongtiKind() & 255);
        // The destination address is written without trim, so its spaces count toward the six
        // bytes; the source address is trimmed.
        writeAsciiZeroPadded(38801430, TrackerDatabase.aprsSettings.getDestAdd(), 6);
        image[38801436] = (byte) (TrackerDatabase.aprsSettings.getDestId() & 255);
        writeAsciiZeroPadded(38801437, TrackerDatabase.aprsSettings.getSourceAdd().trim(), 6);
        image[38801443] = (byte) (TrackerDatabase.aprsSettings.getSourceId() & 255);
        writeAsciiZeroPadded(38801444, TrackerDatabase.aprsSettings.getGateAdd().trim(), 21);
        // The table and icon take the first encoded byte of each string; an empty string throws
        // and fails the build.
        image[38801465] = TrackerDatabase.aprsSettings.getGpsTable().getBytes()[0];
        image[38801466] = TrackerDatabase.aprsSettings.getGpsIcon().getBytes()[0];
        image[38801467] = (byte) (TrackerDatabase.aprsSettings.getAprsTxPower() & 255);
        image[38801468] = (byte) (TrackerDatabase.aprsSettings.getAprsPrewave() & 255);
        image[38801469] = (byte) (TrackerDatabase.aprsSettings.getAprsUpKind() & 255);
        image[38801470] = (byte) (TrackerDatabase.aprsSettings.getDigiAprsUpDate() & 255);
        image[38801471] = toIndexOrNone(TrackerDatabase.aprsSettings.getDigiUpNum(), 255);
        for (int k = 0; k < 8; k++) {
            // Eight channel numbers become two-byte indexes, low byte first: 5 gives 04 00 and 0
            // gives FF FF. getDigiUpChan() must hold at least eight values.
            int channelIndex = checkContactIndex(
                    TrackerDatabase.aprsSettings.getDigiUpChan().get(k));
            image[k * 2 + 38801472] = (byte) (channelIndex % 256 & 255);
            image[k * 2 + 38801472 + 1] = (byte) (channelIndex / 256 & 255);
        }
        for (int k = 0; k < 8; k++) {
            // Eight IDs of four BCD bytes each fill 38801488 to 38801519.
            String upId = new DecimalFormat("00000000").format(TrackerDatabase.aprsSettings.getDigiUpId1().get(k));
            for (int n = 0; n < 4; n++) {
                image[k * 4 + 38801488 + n] = (byte) Integer.parseInt(upId.substring(n * 2, n * 2 + 2), 16);
            }
        }
        for (int k = 0; k < 8; k++) {
            // The attribute bytes fill 38801520 to 38801527, followed by the roam setting at
            // 38801528 and eight slot bytes at 38801529 to 38801536.
            image[38801520 + k] = (byte) (TrackerDatabase.aprsSettings.getDigiUpAttr1().get(k)
                    & 255);
        }
        image[38801528] = (byte) (TrackerDatabase.aprsSettings.getAprsRoamSet() & 255);
        for (int k = 0; k < 8; k++) {
            image[38801529 + k] = (byte) (TrackerDatabase.aprsSettings.getDigiAprsSlot().get(k)
                    & 255);
        }
        image[38801537] = (byte) (TrackerDatabase.aprsSettings.getAprsBsEnWait() & 255);
        // Sixty bytes, with no separate terminator.
        writeAsciiZeroPadded(38801920, TrackerDatabase.aprsSettings.getAprsTxText().trim(), 60);
        // The block start is aligned, and 256 bytes cover every field up to +129.
        markBlocks(38801408, 256);
        markBlocks(38801920, 64);
    }

    /**
     * Writes wander channels as 32-byte records with a 32-byte bitmap, then roam entries as 128-byte
     * records with an 8-byte bitmap. The wander channel bitmap starts right after record 255, so at
     * most 256 wander channels fit. The roam bitmap holds 64 bits.
     */
    public static void writeRoaming() {
        // The bitmap bytes are zeroed first because bits are set below by addition, which acts as
        // OR only on bits known to be clear.
        for (int j = 0; j < 32; j++) {
            image[17047552 + j] = 0;
        }
        for (int k = 0; k < TrackerDatabase.wanderChannelItems.size(); k++) {
            int byteIndex = k / 8;
            int bit = k % 8;
            if (TrackerDatabase.wanderChannelItems.get(k).getChannel() > 0) {
                // Each k is visited once, so adding 2^bit sets exactly that bit; for bit 7 the sum
                // 128 narrows to the byte 0x80.
                double current = image[byteIndex + 17047552];
                image[17047552 + byteIndex] = (byte) (Math.pow(2.0d, bit) + current);
                // Record layout: RX and TX as BCD, CC, slot, then a 16-character name
                // and a zero. That is 27 of the 32 bytes.
                int offset = k * 32 + 17039360;
                // The receive and transmit frequencies are BCD at +0 and +4, in the form
                // formatFrequency8 gives.
                String rxFreq = formatFrequency8(TrackerDatabase.wanderChannelItems.get(k).getRxFreq());
                for (int n = 0; n < 4; n++) {
                    image[offset + n] = (byte) Integer.parseInt(rxFreq.substring(n * 2, n * 2 + 2), 16);
                }
                offset += 4;
                String txFreq = formatFrequency8(TrackerDatabase.wanderChannelItems.get(k).getTxFreq());
                for (int n = 0; n < 4; n++) {
                    image[offset + n] = (byte) Integer.parseInt(txFreq.substring(n * 2, n * 2 + 2), 16);
                }
                offset += 4;
                // Bytes +8 and +9 take getPower() and getBandwidth().
                image[offset] = (byte) (TrackerDatabase.wanderChannelItems.get(k).getPower() & 255);
                offset++;
                image[offset] = (byte) (TrackerDatabase.wanderChannelItems.get(k).getBandwidth() & 255);
                offset++;
                // The label fills +10 to +25 with a zero at +26.
                writeAsciiZeroPadded(offset, TrackerDatabase.wanderChannelItems.get(k).getLabel().trim(), 16);
                image[offset + 16] = 0;
                // Records are 32-byte aligned, so each lies inside the block this mark starts at.
                markBlocks(17039360 + k * 32, 64);
            }
        }
        // The eight roam bitmap bytes are zeroed for the same reason as the wander bitmap.
        for (int j = 0; j < 8; j++) {
            image[17047680 + j] = 0;
        }
        for (int k = 0; k < TrackerDatabase.roamItems.size(); k++) {
            int byteIndex = k / 8;
            int bit = k % 8;
            if (TrackerDatabase.roamItems.get(k).getEndIndex() > 0) {
                image[17047680 + byteIndex] = (byte) (image[byteIndex + 17047680] + Math.pow(2.0d, bit));
                int offset = 17051648 + k * 128;
                // One byte per item, from getFinish(); items at or past getTotal() become 0xFF.
                // The label sits at +64, so 64 items fill the space before it.
                for (int n = 0; n < TrackerDatabase.roamItems.get(k).getItems().size(); n++) {
                    if (n < TrackerDatabase.roamItems.get(k).getTotal()) {
                        image[offset + n] = (byte) (TrackerDatabase.roamItems.get(k).getItems().get(n)
                                .getFinish() & 255);
                    } else {
                        image[offset + n] = -1;
                    }
                }
                int nameOffset = offset + 64;
                writeAsciiZeroPadded(nameOffset, TrackerDatabase.roamItems.get(k).getLabel().trim(), 16);
                image[nameOffset + 16] = 0;
                // Records are 128-byte aligned, so this mark is exactly two blocks.
                markBlocks(17051648 + k * 128, 128);
            }
        }
        markBlocks(17047552, 64);
        markBlocks(17047680, 64);
    }

    /**
     * Writes each emergency key into a 64-byte slot: its index byte, then its data hex string packed
     * two digits per byte from +1, up to 32 bytes, and the extra byte at +34. The 16384-byte mark
     * covers 256 slots.
     */
    public static void writeEmergencyKeys() {
        int offset = 38551552;
        int written = 0;
        int k = 0;
        while (k < TrackerDatabase.emergencyKeyItems.size()) {
            image[offset] = (byte) (TrackerDatabase.emergencyKeyItems.get(k).getIndex() & 255);
            String key = TrackerDatabase.emergencyKeyItems.get(k).getTitle().trim();
            // Pairs are packed from the start of the string: "A1B2C" gives A1 B2 at +1 and +2, and
            // written ends at 2. A string longer than 64 digits keeps only the first 64 in pairs.
            for (int n = 0; n < 32; n++) {
                if (key.length() >= n * 2 + 2) {
                    image[offset + 1 + n] = (byte) Integer.parseInt(key.substring(n * 2, n * 2 + 2), 16);
                    written++;
                }
            }
            // Непарная последняя цифра пишется отдельным байтом
            if (key.length() % 2 == 1) {
                // For "A1B2C", the lone C goes to +3 as 0C.
                image[offset + 1 + written] = (byte) Integer.parseInt(key.substring(key.length() - 1), 16);
            }
            image[offset + 34] = (byte) (TrackerDatabase.emergencyKeyItems.get(k).getFlags() & 255);
            k++;
            written = 0;
            offset += 64;
        }
        // 16384 bytes are 256 slots of 64, marked whatever the list size.
        markBlocks(38551552, 16384);
    }

    /**
     * Unlike most fields here, both values are stored high byte first: 0x1234 gives 12 34. First
     * values are two-byte entries from 38541056; second values go to +16 and +17 of 40-byte
     * records from 38541312.
     */
    public static void writeEmergencyCodes() {
        for (int i = 0; i < TrackerDatabase.emergencyCodeItems.size(); i++) {
            image[38541056 + i * 2] = (byte) (TrackerDatabase.emergencyCodeItems.get(i).getFirst() / 256 & 255);
            image[i * 2 + 38541056 + 1] = (byte) (TrackerDatabase.emergencyCodeItems.get(i).getFirst() % 256 & 255);
            // XOR with 0 leaves the value unchanged.
            int value = TrackerDatabase.emergencyCodeItems.get(i).getSecond() ^ 0;
            image[i * 40 + 38541312 + 16] = (byte) (value / 256 & 255);
            image[i * 40 + 38541312 + 16 + 1] = (byte) (value % 256 & 255);
        }
        // The marks span 32 first-value entries and 512 bytes of records, which reach +17 of
        // record 12 (12 * 40 + 17 = 497).
        markBlocks(38541056, 64);
        markBlocks(38541312, 512);
    }

    /**
     * Writes three tables from keyMap: two-byte channel pairs at 39583744, 32-byte group texts at
     * 39584000 with a bitmap at 39586560, and 48-byte scan records at 39585024. The spacing leaves
     * room for 128 pairs and 32 groups before the next table starts. While writing, it corrects a
     * scan record's mode in the model when it points at an invalid entry.
     */
    public static void writeKeyConfig() {
        KeyConfig channelLists = TrackerDatabase.keyMap;
        for (int k = 0; k < channelLists.getChannels().size(); k++) {
            int pos = 39583744 + k * 2;
            IntTuple channel = channelLists.getChannels().get(k);
            image[pos] = (byte) (channel.getLow() & 255);
            // The low value is stored as is, and the high value as a zero-based index with 0
            // becoming 0xFF.
            image[pos + 1] = toIndexOrNone(channel.getHigh(), 255);
        }
        for (int k = 0; k < channelLists.getGroups().size(); k++) {
            int byteIndex = k / 8;
            int bit = k % 8;
            StatusInfo group = channelLists.getGroups().get(k);
            // Bits are added rather than ORed; this sets one bit only when getValid() is 0 or 1
            // and the bit starts clear.
            image[39586560 + byteIndex] = (byte) (image[byteIndex + 39586560]
                    + Math.pow(2.0d, bit) * group.getValid());
            int pos = 39584000 + k * 32;
            // An invalid group gets an all-zero text, and byte +31 is always the terminating zero.
            writeAsciiZeroPadded(pos, group.getValid() > 0 ? group.getText().trim() : "", 31);
            image[pos + 31] = 0;
        }
        for (int k = 0; k < channelLists.getScanLists().size(); k++) {
            int pos = 39585024 + k * 48;
            ScanParams scanParams = channelLists.getScanLists().get(k);
            image[pos] = (byte) (scanParams.getPriority() & 255);
            image[pos + 1] = (byte) (scanParams.getDelay() & 255);
            image[pos + 2] = toIndexOrNone(scanParams.getHold(), 255);
            image[pos + 3] = toIndexOrNone(scanParams.getLimit(), 255);
            // A resume value from 1 to 10000 is stored minus one in four bytes, low first: 300
            // gives 2B 01 00 00. Any other value becomes FF FF FF FF.
            if (scanParams.getResume() > 0 && scanParams.getResume() <= 10000) {
                image[pos + 4] = (byte) ((scanParams.getResume() - 1) % 256 & 255);
                image[pos + 5] = (byte) (((scanParams.getResume() - 1) & 65280) / 256 & 255);
                image[pos + 6] = (byte) (((scanParams.getResume() - 1) & 16711680) / 65536 & 255);
                image[pos + 7] = (byte) (((scanParams.getResume() - 1) & 2130706432) / 16777216 & 255);
            } else {
                image[pos + 4] = -1;
                image[pos + 5] = -1;
                image[pos + 6] = -1;
                image[pos + 7] = -1;
            }
            // Ссылка на недействительную запись сбрасывается
            int mode = scanParams.getMode() - 1;
            // The mode is one-based. With limit 4 it names an SMS entry and with limit 6 a group;
            // an out-of-range or unused target resets it, and other limits keep it. For example,
            // limit 6 and mode 3 with group 2 invalid gives -1, stored back as 0 and written as
            // 0xFF. A limit-4 mode up to 101 needs smsItems to hold that entry.
            if (mode >= 0) {
                if (scanParams.getLimit() == 4) {
                    if (mode > 100) {
                        mode = -1;
                    } else if (TrackerDatabase.smsItems.get(mode).getChannel() < 1) {
                        mode = -1;
                    }
                } else if (scanParams.getLimit() == 6) {
                    if (mode >= channelLists.getGroups().size()) {
                        mode = -1;
                    } else if (channelLists.getGroups().get(mode).getValid() < 1) {
                        mode = -1;
                    }
                }
            }
            // setMode writes the corrected value back, so the caller's model changes too.
            scanParams.setMode(mode + 1);
            image[pos + 8] = toIndexOrNone(scanParams.getMode(), 255);
        }
        // 2432 bytes from 39583744 reach 39586175, covering the pairs, the groups and the first 24
        // scan records.
        markBlocks(39583744, 2432);
        markBlocks(39586560, 64);
    }

    /**
     * Each valid self code takes a 32-byte record: BCD code, CC byte, 26-character name
     * and a zero (4 + 1 + 27 = 32).
     */
    public static void writeSelfCodes() {
        for (int i = 0; i < TrackerDatabase.selfCodeItems.size(); i++) {
            int byteIndex = i / 8;
            int bit = i % 8;
            // The presence bit is ORed in as getSecond() * 2^bit, so getSecond() must be 0 or 1
            // for a single bit.
            byte current = image[byteIndex + 38540064];
            image[38540064 + byteIndex] = (byte) ((byte) (Math.pow(2.0d, bit)
                    * TrackerDatabase.selfCodeItems.get(i).getSecond()) | current);
            if (TrackerDatabase.selfCodeItems.get(i).getSecond() > 0) {
                int offset = i * 32 + 39321600;
                // getThird() becomes eight decimal digits stored as four BCD bytes: 1234567 gives
                // 01 23 45 67.
                String code = new DecimalFormat("00000000")
                        .format(TrackerDatabase.selfCodeItems.get(i).getThird());
                for (int k = 0; k < 4; k++) {
                    image[offset + k] = (byte) Integer.parseInt(code.substring(k * 2, k * 2 + 2), 16);
                }
                int ccOffset = offset + 4;
                image[ccOffset] = (byte) (TrackerDatabase.selfCodeItems.get(i).getFourth() & 255);
                int labelOffset = ccOffset + 1;
                writeAsciiZeroPadded(labelOffset, TrackerDatabase.selfCodeItems.get(i).getName().trim(), 26);
                image[labelOffset + 26] = 0;
                // Records are 32-byte aligned, so each lies inside the block this mark starts at.
                markBlocks(offset, 64);
            }
        }
        markBlocks(38540064, 64);
    }

    /**
     * Links valid SMS entries into a chain. Each record holds the next valid index at +2 and its
     * own index at +3, and 255 ends the chain. Indices are stored in one byte, so they must stay
     * below 255 to be told apart from the end marker.
     */
    public static void writeSms() {
        // The chain head is the first valid entry, index 0 included.
        image[23332992] = (byte) findNextValidIndex(-1);
        // Each entry gets a status byte at 23332864 + k (0 used, 0xFF unused); an entry counts as
        // used when getChannel() is at least 1. Used entries also get a 16-byte record at 23330816
        // + k * 16 and a 256-byte text slot, eight per 262144-byte page from 34865152.
        for (int k = 0; k < TrackerDatabase.smsItems.size(); k++) {
            if (TrackerDatabase.smsItems.get(k).getChannel() < 1) {
                image[23332864 + k] = -1;
            } else {
                image[23332864 + k] = 0;
                int offset = k * 16 + 23330816;
                image[offset] = 0;
                image[offset + 1] = 0;
                // With used entries 0, 3 and 4, the head is 0, record 0 links to 3, record 3 to 4
                // and record 4 holds 255.
                image[offset + 2] = (byte) findNextValidIndex(k);
                image[offset + 3] = (byte) k;
                image[offset + 4] = 0;
                image[offset + 5] = 0;
                image[offset + 6] = 0;
                // Byte +7 takes getTimeout(); +0, +1, +4 to +6 and +8 to +11 are zero.
                image[offset + 7] = (byte) (TrackerDatabase.smsItems.get(k).getTimeout() & 255);
                image[offset + 8] = 0;
                image[offset + 9] = 0;
                image[offset + 10] = 0;
                image[offset + 11] = 0;
                int freqOffset = offset + 12;
                // getDelay() is stored as four BCD bytes at +12 to +15: 20240 gives "00020240" and
                // 00 02 02 40.
                String frequency = new DecimalFormat("00000000")
                        .format(TrackerDatabase.smsItems.get(k).getDelay());
                for (int n = 0; n < 4; n++) {
                    image[freqOffset + n] = (byte) Integer.parseInt(frequency.substring(n * 2, n * 2 + 2), 16);
                }
                // k = 10 gives page 1 and slot 2, so 34865152 + 262144 + 512.
                int textOffset = k % 8 * 256 + (k / 8 * 262144 + 34865152);
                // The text takes 200 bytes and a zero at +200 of its 256-byte slot.
                writeAsciiZeroPadded(textOffset, TrackerDatabase.smsItems.get(k).getLabel().trim(), 200);
                image[textOffset + 200] = 0;
                markBlocks(offset, 64);
                markBlocks(textOffset, 256);
            }
        }
        // The status table is marked for 128 bytes, one per entry, and the chain head at 23332992
        // follows it directly.
        markBlocks(23332864, 128);
        markBlocks(23332992, 64);
    }

    /**
     * BigDecimal parses the string and the pattern is checked against its toString form. Anything
     * BigDecimal rejects, such as "", "12a" or null, gives false. "+12" passes because toString
     * drops the sign, while "1E3" fails because toString gives "1E+3".
     */
    public static boolean isNumeric(String str) {
        Pattern compile = Pattern.compile("-?[0-9]+\\.?[0-9]*");
        try {
            return compile.matcher(new BigDecimal(str).toString()).matches();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Writes seven 2-tone setting bytes, 24 2-tone code records of 16 bytes and decode-tone records of 32
     * bytes. Their presence bits are ORed in as 2^bit times getNumber() or getValid(), which must
     * therefore be 0 or 1.
     */
    public static void writeTone2Settings() {
        // Seven setting bytes from 38539929 to 38539935.
        image[38539929] = (byte) (TrackerDatabase.tone2Settings.getTone1() & 255);
        image[38539930] = (byte) (TrackerDatabase.tone2Settings.getTone2() & 255);
        image[38539931] = (byte) (TrackerDatabase.tone2Settings.getLongTone() & 255);
        image[38539932] = (byte) (TrackerDatabase.tone2Settings.getInterval() & 255);
        image[38539933] = (byte) (TrackerDatabase.tone2Settings.getResetTime() & 255);
        image[38539934] = (byte) (TrackerDatabase.tone2Settings.getBeep() & 255);
        image[38539935] = (byte) (TrackerDatabase.tone2Settings.getDecodeType() & 255);
        for (int i = 0; i < 24; i++) {
            // Code records are 16 bytes from 38539520, and the 24th record ends right where the
            // presence bitmap at 38539904 begins.
            int offset = i * 16 + 38539520;
            int byteIndex = i / 8;
            int bit = i % 8;
            ChannelFrequency channelFrequency = TrackerDatabase.tone2Settings
                    .getToneList().get(i);
            byte current = image[byteIndex + 38539904];
            image[38539904 + byteIndex] = (byte) ((byte) (Math.pow(2.0d, bit) * channelFrequency.getNumber())
                    | current);
            if (channelFrequency.getNumber() > 0) {
                // Frequencies are in tenths, 16-bit, low byte first: 1000.5 gives 10005, which is
                // 0x2715, stored as 15 27. The cast truncates, and values above 6553.5 lose their
                // upper bits.
                int rxFreq = (int) (channelFrequency.getRxFreq() * 10.0d);
                image[offset] = (byte) (rxFreq % 256 & 255);
                image[offset + 1] = (byte) (rxFreq / 256 & 255);
                int txOffset = offset + 2;
                int txFreq = (int) (channelFrequency.getTxFreq() * 10.0d);
                image[txOffset] = (byte) (txFreq % 256 & 255);
                image[txOffset + 1] = (byte) (txFreq / 256 & 255);
                // The label starts at +8, after two receive bytes, two transmit bytes and four
                // skipped bytes, and fills +8 to +15.
                writeAsciiZeroPadded(txOffset + 1 + 1 + 4, channelFrequency.getLabel().trim(), 8);
                markBlocks(38539520 + i * 16, 64);
            }
        }
        markBlocks(38539904, 64);
        markBlocks(38539920, 64);
        for (int i = 0; i < TrackerDatabase.tone2Settings.getDecodeToneList().size(); i++) {
            // Decode records are 32 bytes from 38544384, with their bitmap 512 bytes on at
            // 38544896, room for 16 records.
            int offset = i * 32 + 38544384;
            int byteIndex = i / 8;
            int bit = i % 8;
            DecodeToneEntry decodeTone = TrackerDatabase.tone2Settings.getDecodeToneList().get(i);
            byte current = image[byteIndex + 38544896];
            image[38544896 + byteIndex] = (byte) ((byte) (Math.pow(2.0d, bit) * decodeTone.getValid())
                    | current);
            if (decodeTone.getValid() > 0) {
                int firstTone = (int) (decodeTone.getFirstTone() * 10.0d);
                image[offset] = (byte) (firstTone % 256 & 255);
                image[offset + 1] = (byte) (firstTone / 256 & 255);
                int secondOffset = offset + 2;
                int secondTone = (int) (decodeTone.getSecondTone() * 10.0d);
                image[secondOffset] = (byte) (secondTone % 256 & 255);
                image[secondOffset + 1] = (byte) (secondTone / 256 & 255);
                // The ack byte is at +4 and the name fills +5 to +20; the name is written
                // untrimmed.
                image[secondOffset + 2] = (byte) (decodeTone.getAck() & 255);
                int nameOffset = secondOffset + 3;
                writeAsciiZeroPadded(nameOffset, decodeTone.getToneShow(), 16);
                // Records are 32-byte aligned, so the block holding the name also holds the tones
                // at +0 to +4.
                markBlocks(nameOffset, 64);
            }
        }
        markBlocks(38544896, 64);
    }

    /**
     * Writes the 5-tone settings, a code of up to seven decimal digits, 16 two-byte channel indexes
     * and two zone blocks. It then writes the 32-byte name blocks and 100 talk groups with their
     * bitmap.
     */
    public static void writeTone5Settings() {
        // The settings block runs from 38539296 to 38539318, after the zone indexes and before the
        // two zone blocks.
        image[38539296] = (byte) (TrackerDatabase.tone5Settings.getSlot() & 255);
        image[38539297] = (byte) (TrackerDatabase.tone5Settings.getKind() & 255);
        image[38539298] = (byte) (TrackerDatabase.tone5Settings.getLevel() & 255);
        image[38539299] = (byte) (TrackerDatabase.tone5Settings.getFlags() & 255);
        image[38539300] = (byte) (TrackerDatabase.tone5Settings.getTimeout() & 255);

        String code = TrackerDatabase.tone5Settings.getNote().trim();

        // Only one "0" is appended, so the code may be at most one character shorter than
        // getFlags(), or substring throws.
        if (code.length() < TrackerDatabase.tone5Settings.getFlags()) {
            code = code + "0";
        }

        // getFlags() sets how many of the seven digit bytes are filled, each parsed as decimal.
        // With getFlags() 5 and note "1234", the code becomes "12340" and the bytes are 01 02 03
        // 04 00 00 00.
        for (int k = 0; k < 7; k++) {
            if (k < TrackerDatabase.tone5Settings.getFlags()) {
                Log.e("-----------", "" + Byte.valueOf(code.substring(k, k + 1)));
                image[38539301 + k] = Byte.valueOf(code.substring(k, k + 1));
                Log.e("-----------", "" + image[38539301 + k]);
            } else {
                image[38539301 + k] = 0;
            }
        }
        image[38539308] = (byte) (TrackerDatabase.tone5Settings.getPriority() & 255);
        image[38539309] = (byte) (TrackerDatabase.tone5Settings.getStatus() & 255);
        image[38539310] = (byte) (TrackerDatabase.tone5Settings.getCount() & 255);
        image[38539311] = (byte) (TrackerDatabase.tone5Settings.getOffset() & 255);
        image[38539312] = (byte) (TrackerDatabase.tone5Settings.getLimit() & 255);
        image[38539313] = (byte) (TrackerDatabase.tone5Settings.getStep() & 255);
        image[38539314] = (byte) (TrackerDatabase.tone5Settings.getMask() & 255);
        image[38539315] = (byte) (TrackerDatabase.tone5Settings.getDelay() & 255);
        image[38539316] = (byte) (TrackerDatabase.tone5Settings.getGain() & 255);
        image[38539317] = (byte) (TrackerDatabase.tone5Settings.getWeight() & 255);
        image[38539318] = (byte) (TrackerDatabase.tone5Settings.getRank() & 255);
        // Sixteen two-byte indexes, low byte first, fill 38539264 to 38539295.
        for (int k = 0; k < 16; k++) {
            ChannelIndex channelIndex = TrackerDatabase.tone5Settings.getZoneIndexes().get(k);
            image[38539264 + k * 2] = (byte) (channelIndex.getIndex() % 256 & 255);
            image[k * 2 + 38539264 + 1] = (byte) (channelIndex.getIndex() / 256 & 255);
        }
        // Both zone blocks use mode 0, so no alias is written, and their byte +0 stays as cleared.
        writeZoneBlock(TrackerDatabase.tone5Settings.getTxChannel(), 38539328, 0);
        writeZoneBlock(TrackerDatabase.tone5Settings.getRxChannel(), 38539360, 0);
        // Name blocks are 32 bytes from 38538496; the 512-byte mark below covers 16 of them.
        for (int k = 0; k < TrackerDatabase.tone5Settings.getContacts().size(); k++) {
            writeNameBlock(TrackerDatabase.tone5Settings.getContacts().get(k), k * 32 + 38538496);
        }
        markBlocks(38539296, 64);
        markBlocks(38539328, 64);
        markBlocks(38539264, 64);
        markBlocks(38538496, 512);
        // This marks the sub channel bitmap before its bits are set; the order does not matter
        // because packets are built only after every writer has run.
        markBlocks(38538368, 64);
        for (int k = 0; k < 100; k++) {
            // (k - k % 8) / 8 equals k / 8 for these non-negative k.
            int byteIndex = (k - k % 8) / 8;
            int bit = k % 8;
            TalkGroup talkGroup = TrackerDatabase.tone5Settings.getSubChannels().get(k);
            byte current = image[byteIndex + 38538368];
            // 100 sub channels need 13 bitmap bytes; getMin() must be 0 or 1 for a single bit.
            image[38538368 + byteIndex] = (byte) ((byte) (talkGroup.getMin() * Math.pow(2.0d, bit))
                    | current);
            if (talkGroup.getMin() > 0) {
                writeZoneBlock(talkGroup, k * 32 + 38535168, 1);
            }
            // Each of the 100 slots is marked whether present or not, so an absent one is sent as
            // its bytes stand, zero after clearBlockMap.
            markBlocks(k * 32 + 38535168, 64);
        }
    }

    /**
     * Encodes one channel into 62 bytes of a 64-byte slot at offset: BCD receive and offset
     * frequencies, packed flag bytes, tone and DCS codes, IDs, the name at +35 and more flags up
     * to +61. Packed bytes add shifted fields instead of ORing them, so each field must fit its
     * bit width or it spills into the next.
     */
    public static void writeChannel(ChannelProfile channel, int offset) {
        String rxFreq = formatFrequency8(channel.getRX_Fre());
        for (int k = 0; k < 4; k++) {
            image[offset + k] = (byte) Integer.parseInt(rxFreq.substring(k * 2, k * 2 + 2), 16);
        }
        int pos = offset + 4;
        // The offset frequency uses the same 10 Hz BCD form at +4 to +7.
        String offsetFreq = formatFrequency8(channel.getOffset_Fre());
        for (int k = 0; k < 4; k++) {
            image[pos + k] = (byte) Integer.parseInt(offsetFreq.substring(k * 2, k * 2 + 2), 16);
        }
        pos += 4;
        // Byte +8 holds type in bits 0-1, power in 2-3, WN in 4-5 and dup in 6-7. Type 1, power 2,
        // WN 1 and dup 0 give 1 + 8 + 16 = 25 (0x19).
        image[pos] = (byte) (channel.getType() + channel.getPower() * 4 + channel.getWN() * 16 + channel.getDup() * 64);
        pos++;
        // Byte +9 holds decode type in bits 0-1 and encode type in 2-3, then one bit each for
        // invert, OVIE, OacsuSet and TalkAround.
        image[pos] = (byte) (channel.getDec_Type() + channel.getEnc_Type() * 4 + channel.getInvert() * 16
                + channel.getOVIE() * 32 + channel.getOacsuSet() * 64 + channel.getTalkAround() * 128);
        pos++;
        image[pos] = (byte) (channel.getEnc_CTCSS() & 255);
        pos++;
        image[pos] = (byte) (channel.getDec_CTCSS() & 255);
        pos++;
        // The (byte) cast keeps the low eight bits, so these 16-bit values are low byte first like
        // the masked ones.
        image[pos] = (byte) (channel.getEnc_DCS() % 256);
        image[pos + 1] = (byte) (channel.getEnc_DCS() / 256);
        pos += 2;
        image[pos] = (byte) (channel.getDec_DCS() % 256);
        image[pos + 1] = (byte) (channel.getDec_DCS() / 256);
        pos += 2;
        image[pos] = (byte) (channel.getDefine_CTCSS() % 256);
        image[pos + 1] = (byte) (channel.getDefine_CTCSS() / 256);
        pos += 2;
        // The R2 decode group at +18 is one-based and stored zero-based, with 0 staying 0; byte
        // +19 is skipped.
        if (channel.getR2ToneDecGroup() > 0) {
            image[pos] = (byte) (channel.getR2ToneDecGroup() - 1 & 255);
        } else {
            image[pos] = 0;
        }
        pos += 2;
        // The call ID uses long arithmetic and four bytes, low first: 1234567 (0x12D687) gives 87
        // D6 12 00.
        image[pos] = (byte) (channel.getCall_ID() & 0xffL);
        image[pos + 1] = (byte) (channel.getCall_ID() / 256L & 0xffL);
        image[pos + 2] = (byte) (channel.getCall_ID() / 65536L & 0xffL);
        image[pos + 3] = (byte) (channel.getCall_ID() / 16777216L & 0xffL);
        pos += 4;
        image[pos] = (byte) (channel.getOwn_ID() & 255);
        pos++;
        // Bytes +25 and +26 each hold two fields, one in the low nibble and one in the high
        // nibble.
        image[pos] = (byte) (channel.getPtt_ID() + channel.getSQLCON() * 16 & 255);
        pos++;
        image[pos] = (byte) (channel.getRepLock() + channel.getRPGA() * 16 & 255);
        pos++;
        image[pos] = (byte) (channel.getScanList() & 255);
        pos++;
        image[pos] = toIndexOrNone(channel.getGroupID(), 255);
        pos++;
        image[pos] = (byte) (channel.getRPGRCODE_2T() & 255);
        pos++;
        image[pos] = (byte) (channel.getRPGRCODE_5T() & 255);
        pos++;
        image[pos] = (byte) (channel.getDTMFCode() & 255);
        pos++;
        image[pos] = (byte) (channel.getCC() & 255);
        pos++;
        // Byte +33 holds slot in bit 0, response in bit 1, TDMA in bits 2-3, TRUNK in bit 4, BS
        // mode in bit 5, emergency kind in bit 6 and alone in bit 7.
        image[pos] = (byte) (channel.getSlot() + channel.getResponse() * 2 + channel.getTDMA() * 4
                + channel.getTRUNK() * 16 + channel.getBS_Mode() * 32 + channel.getEMG_Kind() * 64
                + channel.getAlone() * 128);
        pos++;
        image[pos] = (byte) (channel.getEMG_Key() & 255);
        pos++;
        // The name fills +35 to +50 and its zero is at +51.
        writeAsciiZeroPadded(pos, channel.getName().trim(), 16);
        pos += 16;
        image[pos] = 0;
        pos++;
        // Byte +52 holds link measure in bit 0, simplex in bit 1, dup call in bit 2, closure in
        // bit 3, tx int in bits 4-5 and roam forbid in bit 6.
        image[pos] = (byte) (channel.getLink_measure() + channel.getSimplex() * 2 + channel.getDup_call() * 4
                + channel.getClosure() * 8 + channel.getTx_int() * 16 + channel.getRoam_forbid() * 64 & 255);
        pos++;
        image[pos] = (byte) (channel.getAprsUpKind() & 255);
        pos++;
        image[pos] = (byte) (channel.getAprsUpDate() & 255);
        pos++;
        image[pos] = (byte) (channel.getDigiAprsUpDate() & 1);
        pos++;
        image[pos] = (byte) (channel.getDigiAprsUpNum() & 7);
        pos++;
        // A signed extra offset is stored as a two's complement byte: -3 gives 253 (0xFD) and 3
        // gives 03.
        if (channel.getOffset_Fre_Ex() < 0) {
            image[pos] = (byte) (channel.getOffset_Fre_Ex() + 256);
        } else {
            image[pos] = (byte) (channel.getOffset_Fre_Ex() & 255);
        }
        pos++;
        image[pos] = (byte) (channel.getDisturE() & 255);
        pos++;
        image[pos] = (byte) (channel.getDisturFreq() & 255);
        pos++;
        // The normal emergency code goes to +60 and three flag bits to +61, the last byte written.
        image[pos] = (byte) channel.getNormalEmgCode();
        image[pos + 1] = (byte) (channel.getMul_emg() + channel.getRandom_emg() * 2 + channel.getMsg_rec() * 4 & 255);
    }

    /**
     * Takes up to the first 4002 channel profiles and places each by getID(), not by its list
     * position. The ID's zero-based index picks a bit in the 512-byte bitmap at 38540544 and a
     * 64-byte slot, 128 slots per 262144-byte page from 8388608. ID 200 gives index 199, bitmap
     * byte 24, bit 7, page 1 and slot 71, so the slot is at 8388608 + 262144 + 4544.
     */
    public static void writeChannelData() {
        // Marking the bitmap before filling it works because marks are read only after all writers
        // finish.
        markBlocks(38540544, 512);
        for (int i = 0; i < 4002; i++) {
            if (TrackerDatabase.channelItems.size() > i) {
                ChannelProfile channelProfile = TrackerDatabase.channelItems.get(i);
                int idx = channelProfile.getID() - 1;
                int blockIndex = idx / 8;
                int bit = idx % 8;
                int page = idx / 128;
                int wordOffset = idx % 128 * 64 + 8388608 + page * 262144;
                byte current = image[38540544 + blockIndex];
                // The bit is ORed in as getValid() * 2^bit, so getValid() must be 0 or 1.
                image[38540544 + blockIndex] = (byte) ((byte) (Math.pow(2.0d, bit) * channelProfile.getValid())
                        | current);
                Log.e("-------", "" + image[blockIndex + 38540544]);
                if (channelProfile.getValid() > 0) {
                    writeChannel(channelProfile, wordOffset);
                    // Slots are 64-byte aligned, so this marks exactly the channel's block.
                    markBlocks(wordOffset, 64);
                }
            }
        }
    }

    /**
     * Each zone gets a presence bit at 38540032. Valid zones also get a 16-byte name at 39059456 +
     * j * 32 and a 512-byte channel list at 16777216 + j * 512. Two tables of two-byte entries, at
     * 38797568 and 38798080, hold each zone's list position of its current main and sub channel.
     */
    public static void writeZones() {
        markBlocks(38540032, 64);
        markBlocks(38797568, 512);
        markBlocks(38798080, 512);
        int activeMain = 0;
        int activeSub = 0;
        for (int j = 0; j < TrackerDatabase.zoneItems.size(); j++) {
            int byteIndex = j / 8;
            int bit = j % 8;
            // Both positions restart at 0 for each zone, so an invalid zone, or a current channel
            // absent from the list, is stored as 0.
            activeMain = 0;
            activeSub = 0;
            byte current = image[byteIndex + 38540032];
            image[38540032 + byteIndex] = (byte) ((byte) (Math.pow(2.0d, bit)
                    * TrackerDatabase.zoneItems.get(j).getValid()) | current);
            if (TrackerDatabase.zoneItems.get(j).getValid() > 0) {
                int nameOffset = j * 32 + 39059456;
                int listOffset = 16777216 + j * 512;
                markBlocks(nameOffset, 64);
                markBlocks(listOffset, 512);
                writeAsciiZeroPadded(nameOffset, TrackerDatabase.zoneItems.get(j).getZoneName().trim(), 16);
                image[nameOffset + 16] = 0;
                // 249 two-byte entries use 498 of the 512 bytes; entries past getCH_Count() are FF
                // FF.
                for (int k = 0; k < 249; k++) {
                    int pos = listOffset + k * 2;
                    if (k < TrackerDatabase.zoneItems.get(j).getCH_Count()) {
                        ZoneChannel zoneChannel = TrackerDatabase.zoneItems.get(j)
                                .getZoneDatassList().get(k);
                        // The list position is kept, not the channel index, and a repeated index
                        // keeps the last match. With list 5, 9, 12 and current channel 9, the main
                        // position is 1, stored as 01 00.
                        if (zoneChannel.getCH_Index() == TrackerDatabase.zoneItems.get(j).getCurWorkCH()) {
                            activeMain = k;
                        }
                        if (zoneChannel.getCH_Index() == TrackerDatabase.zoneItems.get(j).getCurWorkCH_Sub()) {
                            activeSub = k;
                        }
                        // Low byte first, via the (byte) cast of each part.
                        image[pos] = (byte) (zoneChannel.getCH_Index() % 256);
                        image[pos + 1] = (byte) (zoneChannel.getCH_Index() / 256);
                    } else {
                        image[pos] = -1;
                        image[pos + 1] = -1;
                    }
                }
            }
            // These entries are written for every zone, valid or not; each table is marked for 512
            // bytes, 256 zones.
            int mainOffset = j * 2 + 38797568;
            image[mainOffset] = (byte) (activeMain % 256);
            image[mainOffset + 1] = (byte) (activeMain / 256);
            int subOffset = j * 2 + 38798080;
            image[subOffset] = (byte) (activeSub % 256);
            image[subOffset + 1] = (byte) (activeSub / 256);
        }
    }

    /**
     * Index of the first SMS entry after currentIndex with getValid() > 0, or 255 if there is
     * none.
     */
    public static int findNextValidIndex(int currentIndex) {
        // The test used is getChannel() > 0, the same one writeSms uses for its status byte;
        // writeSms calls this with -1 so the search starts at 0.
        for (int k = currentIndex + 1; k < TrackerDatabase.smsItems.size(); k++) {
            if (TrackerDatabase.smsItems.get(k).getChannel() > 0) {
                return k;
            }
        }
        return 255;
    }

    // Отмечает все 64-байтные блоки, задетые диапазоном
    public static void markBlocks(int address, int length) {
        // Address 60 with length 10 marks blocks 0 and 1, and address 100 with length 20 marks
        // only block 1. A length of 0 at an aligned address above 0 marks nothing, since end is
        // then below start.
        int start = address / 64;
        int end = (address + length - 1) / 64;
        for (int i = start; i <= end; i++) {
            blockMap[i] = 1;
        }
    }

    /**
     * Resets the marks, the send cursor and the image, so every build starts from a blank image
     * and no bit or record of an earlier build is sent again.
     */
    public static void clearBlockMap() {
        for (int i = 0; i < blockMap.length; i++) {
            blockMap[i] = 0;
        }
        Arrays.fill(image, (byte) 0);
        sectionOffset = 0;
    }

    // Пакет: 4 байта адреса (старший первым) и 64 байта данных
    public static void addDataBlock() {
        byte[] out64 = new byte[64 + 4];

        // The search resumes one block after the last packet; clearBlockMap sets sectionOffset to
        // 0, so the first search starts at block 1.
        sectionOffset += 64;
        // generateImage calls this once per block marked 1, so a marked block is found here.
        sectionOffset = findFreeBlock(sectionOffset);
        // For block address 38540544 the header bytes are 02 4C 15 00.
        out64[0] = (byte) ((sectionOffset / 16777216) & 255);
        out64[1] = (byte) ((sectionOffset / 65536) & 255);
        out64[2] = (byte) ((sectionOffset / 256) & 255);
        out64[3] = (byte) (sectionOffset % 256);

        for (int i = 0; i < 64; i++) {
            out64[i + 4] = image[sectionOffset + i];
        }

        // Each packet is 68 bytes: the address header and 64 data bytes.
        TransferTask.chunks.add(out64);
    }

    /**
     * Queues the four ASCII bytes "+END" as a chunk of their own.
     */
    public static void addEndMarker() {
        byte[] end = { '+', 'E', 'N', 'D' };
        TransferTask.chunks.add(end);
    }

    /**
     * Queues "+PROGRAM" as eight ASCII bytes.
     */
    public static void addProgMarker() {
        byte[] prog = { '+', 'P', 'R', 'O', 'G', 'R', 'A', 'M' };
        TransferTask.chunks.add(prog);
    }

    /**
     * Queues a two-byte chunk: '+' followed by the byte 2.
     */
    public static void addShortMarker() {
        byte[] marker = { '+', 0x2 };
        TransferTask.chunks.add(marker);
    }

    /**
     * Returns the byte address of the first block marked 1 at or after the block holding
     * startOffset, or -64 when none is left; blocks marked 2 are skipped.
     */
    public static int findFreeBlock(int startOffset) {
        for (int i = startOffset / 64; i < blockMap.length; i++) {
            if (blockMap[i] == 1) {
                return i * 64;
            }
        }
        return -64;
    }

    /**
     * Clears the marks and runs every writer. It then queues the PROGRAM marker, the short marker,
     * one packet per marked block in ascending address order, and the END marker. The work runs on
     * a new thread, and chunks is emptied on the calling thread first. An exception from any
     * writer fails the transfer through current.fail(), and nothing is queued or sent.
     */
    public static void generateImage(TransferTask current) {

        // Clearing here, on the caller's thread before the worker starts, drops any chunks from an
        // earlier build.
        TransferTask.chunks.clear();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // clearBlockMap must run first, because the writers build their bitmaps by OR
                    // and addition and assume zeroed bytes.
                    clearBlockMap();
                    // The writers share one image; where two of them write the same bytes, the
                    // later one in this order wins.
                    writeChannelData();
                    writeZones();
                    writeGeneralSettings();
                    writeAprsSettings();
                    writeContacts();
                    writeScanLists();
                    writeGroupCallLists();
                    writeFmChannels();
                    writeAlertSettings();
                    writeDtmfSettings();
                    writeTone5Settings();
                    writeTone2Settings();
                    writeCommunicationUnits();
                    writeSms();
                    writeSelfCodes();
                    writeKeyConfig();
                    writeEmergencyCodes();
                    writeEmergencyKeys();
                    writeRoaming();
                } catch (RuntimeException e) {
                    // A field the writers cannot encode fails the transfer, which would
                    // otherwise wait for packets that never come.
                    current.fail();
                    // Returning here leaves chunks empty and does not touch finished.
                    return;
                }

                addProgMarker();
                addShortMarker();

                // blockMap is scanned in ascending order, so packets go out by rising address.
                for (int i = 0; i < RadioImageWriter.blockMap.length; i++) {
                    if (RadioImageWriter.blockMap[i] == 1) {
                        // addDataBlock has its own cursor, which finds the same block as i because
                        // both step to the next block marked 1. Setting the mark to 2 afterwards
                        // keeps that block from being found again.
                        addDataBlock();
                        RadioImageWriter.blockMap[i] = 2;
                    }
                }

                addEndMarker();

                // Both flags are set before complete() is called, so code reacting to completion
                // already sees them.
                TransferTask.finished = true;
                TransferTask.current = null;

                current.complete();
            }
        }).start();
    }

    /**
     * True only for exactly three bytes 'Q', 'X', 6; null or any other length gives false.
     */
    public static boolean isValidHeader(byte[] header) {
        boolean result = false;
        if (header != null && header.length == 3) {
            result = true;
            if (header[0] != 'Q')
                result = false;
            if (header[1] != 'X')
                result = false;
            if (header[2] != 6)
                result = false;
        }
        return result;
    }

    /**
     * True when the reply has at least 19 bytes and contains a 'W' and a byte 6 anywhere, in any
     * order; a null reply throws.
     */
    public static boolean isValidReply(byte[] res) {
        boolean result = true;
        boolean flag1 = false;
        boolean flag2 = false;
        for (int i = 0; i < res.length; i++) {
            if (res[i] == 'W')
                flag1 = true;
            if (res[i] == 6)
                flag2 = true;
        }
        if (res.length < 19)
            result = false;
        if (!flag1)
            result = false;
        if (!flag2)
            result = false;
        return result;
    }

    /**
     * Uses the last 'W' in the reply, or position 0 if there is none. It reads a four-byte
     * high-first address after it and writes 16 image bytes at that address from the reply.
     */
    public static void writeReplyData(byte[] res) {
        int blockAddr = 0;
        int i = 0;
        for (; i < res.length; i++) {
            if (res[i] == 'W')
                blockAddr = i;
            if (res[i] == 6)
                ;
        }

        // The reply must have at least blockAddr + 7 bytes; with 'W' at position 10 that means 17
        // or more.
        if (blockAddr + 6 >= res.length) {
            return;
        }

        // 'W' followed by 02 4C 15 00 gives address 38540544, the same high-first order
        // addDataBlock uses.
        int blockOffset = ((int) res[blockAddr + 1] & 255) * 16777216
                + ((int) res[blockAddr + 2] & 255) * 65536
                + ((int) res[blockAddr + 3] & 255) * 256
                + ((int) res[blockAddr + 4] & 255);

        // A top address byte of 0x80 or more makes the int negative, and an address past
        // image.length - 16 leaves no room for 16 bytes; both are ignored.
        if (blockOffset < 0 || blockOffset > image.length - 16) {
            return;
        }

        for (i = 0; i < 16; i++) {
            image[(i + blockOffset)] = res[(blockAddr + 6)];
        }
    }
}
