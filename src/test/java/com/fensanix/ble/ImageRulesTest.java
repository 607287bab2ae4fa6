package com.fensanix.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calteto.codec.HexDump;
import com.calteto.codec.OctalCodes;
import com.calteto.codec.RadioImageWriter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageRulesTest {

    @Test
    public void radioAnswersAreRecognisedOnlyInTheirExpectedForm() {
        assertTrue(RadioImageWriter.isValidHeader(new byte[]{'Q', 'X', 6}));
        assertFalse(RadioImageWriter.isValidHeader(new byte[]{'Q', 'X', 6, 0}));
        assertFalse(RadioImageWriter.isValidHeader(new byte[]{'Q', 'Y', 6}));
        assertFalse(RadioImageWriter.isValidHeader(null));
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
        assertEquals("14552500", RadioImageWriter.formatFrequency8(145.525));
        assertEquals("123456", RadioImageWriter.formatDecimal6(1234.56));
        assertEquals((byte) 0xFF, RadioImageWriter.toIndexOrNone(0, 250));
        assertEquals((byte) 249, RadioImageWriter.toIndexOrNone(250, 250));
        assertEquals((byte) 0xFF, RadioImageWriter.toIndexOrNone(251, 250));
        List<String> codes = OctalCodes.buildCodeList();
        assertEquals(1024, codes.size());
        assertEquals("D023N", codes.get(19));
        assertEquals("D023I", codes.get(512 + 19));
        assertEquals("0A,FF", HexDump.toHexString(new byte[]{10, -1}, 2));
    }
}
