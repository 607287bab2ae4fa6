/*
 * Tests the image writer's static helpers and the bytes it writes into its shared static image
 * after a model is loaded. load copies the channel file to a temporary directory, runs SQL
 * statements on it and loads it into the static TrackerDatabase model. Each build test then clears
 * the block map, runs write steps and checks single bytes at fixed image offsets.
 */
package com.fensanix.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.calteto.codec.HexDump;
import com.calteto.codec.OctalCodes;
import com.calteto.codec.RadioImageWriter;
import com.calteto.codec.TrackerDatabase;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageRulesTest {

    @Test
    public void radioAnswersAreRecognisedOnlyInTheirExpectedForm() {
        // Only the three bytes Q, X, 6 pass; an extra byte, a wrong letter, null or a short array
        // fail.
        assertTrue(RadioImageWriter.isValidHeader(new byte[]{'Q', 'X', 6}));
        assertFalse(RadioImageWriter.isValidHeader(new byte[]{'Q', 'X', 6, 0}));
        assertFalse(RadioImageWriter.isValidHeader(new byte[]{'Q', 'Y', 6}));
        assertFalse(RadioImageWriter.isValidHeader(null));
        assertFalse(RadioImageWriter.isValidHeader(new byte[]{'Q', 'X'}));
        // A 19-byte reply with W first and 6 at index 10 passes; a six-byte one fails even with W
        // and 6, and so does the long one once its W is cleared.
        byte[] reply = new byte[19];
        reply[0] = 'W';
        reply[10] = 6;
        assertTrue(RadioImageWriter.isValidReply(reply));
        assertFalse(RadioImageWriter.isValidReply(new byte[]{'W', 0, 0, 0, 0, 6}));
        reply[0] = 0;
        assertFalse(RadioImageWriter.isValidReply(reply));
    }

    @Test
    public void valuesAreEncodedAsTheRadioStoresThem() {
        // 145.525 times 100000 as eight digits gives 14552500.
        assertEquals("14552500", RadioImageWriter.formatFrequency8(145.525));
        // 1234.56 times 100 as six digits gives 123456.
        assertEquals("123456", RadioImageWriter.formatDecimal6(1234.56));
        // Values from 1 up to the limit become value minus one, so 250 gives 249; 0 and 251 give
        // 0xFF.
        assertEquals((byte) 0xFF, RadioImageWriter.toIndexOrNone(0, 250));
        assertEquals((byte) 249, RadioImageWriter.toIndexOrNone(250, 250));
        assertEquals((byte) 0xFF, RadioImageWriter.toIndexOrNone(251, 250));
        List<String> codes = OctalCodes.buildCodeList();
        assertEquals(1024, codes.size());
        assertEquals("D023N", codes.get(19));
        assertEquals("D023I", codes.get(512 + 19));
        // Each byte as two upper-case hex digits, joined by commas.
        assertEquals("0A,FF", HexDump.toHexString(new byte[]{10, -1}, 2));
        // 5 gives 4, while 0 and 4003 give 65535.
        assertEquals(4, RadioImageWriter.checkContactIndex(5));
        assertEquals(65535, RadioImageWriter.checkContactIndex(0));
        assertEquals(65535, RadioImageWriter.checkContactIndex(4003));
    }

    /** Loads the model from a channel file changed by the given statements. */
    private static void load(String... statements) throws Exception {
        // A temporary copy, so the statements below change only this test's file.
        File file = ChannelFile.copyTo(Files.createTempDirectory("rules").toFile());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        for (String statement : statements) {
            db.execSQL(statement);
        }
        db.close();
        // Replaces the static model used by the writer.
        TrackerDatabase.loadAll(file.getPath(), RuntimeEnvironment.getApplication());
    }

    @Test
    public void everyBuildWritesTheModelAsItIsNow() throws Exception {
        load("update StatusInformation set Valid = 1");
        for (int build = 0; build < 2; build++) {
            // Cleared before each build, so the second build starts fresh.
            RadioImageWriter.clearBlockMap();
            RadioImageWriter.writeChannelData();
            RadioImageWriter.writeKeyConfig();
            // The third channel is made invalid between builds, so the second build runs on a
            // changed model.
            TrackerDatabase.channelItems.get(2).setValid(0);
        }
        // Channels 1 and 2 are present and 3 no longer; the one valid group is marked once.
        assertEquals(3, RadioImageWriter.image[38540544]);
        assertEquals(1, RadioImageWriter.image[39586560]);
    }

    @Test
    public void entriesAndReferencesLandWhereTheRadioReadsThem() throws Exception {
        // Every SMS row made valid, emergency key 3 given the digits ABCDE, and one-key calls set
        // to kind 6 with content 1.
        load("update SMSData set Valid = 1", "update EMG_Code32s set key_id = 3, EMG_Key = 'ABCDE'",
                "update OneKeys set CallKind = 6, Content_ID = 1");
        RadioImageWriter.clearBlockMap();
        RadioImageWriter.writeSms();
        RadioImageWriter.writeEmergencyKeys();
        RadioImageWriter.writeKeyConfig();
        byte[] image = RadioImageWriter.image;
        // The chain of state entries starts at entry 0.
        assertEquals(0, image[23332992]);
        // The key's index, then its digits two to a byte, the odd one last.
        assertEquals(3, image[38551552]);
        assertEquals((byte) 0xAB, image[38551553]);
        assertEquals((byte) 0xCD, image[38551554]);
        // ABCDE fills AB and CD, then E alone in the low half of the last byte.
        assertEquals(0x0E, image[38551555]);
        // A one-key call of group 1, which is not valid, refers to nothing.
        assertEquals((byte) 0xFF, image[39585024 + 8]);
    }
}
