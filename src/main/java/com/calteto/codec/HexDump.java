/*
 * Turns bytes into comma-separated hex text and holds a log file path on external storage.
 */
package com.calteto.codec;

import android.os.Environment;

import java.io.File;

public class HexDump
{
	public static  String logFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "log.txt";

	public static String toHexString(byte[] byteArray, int length)
	{
		final StringBuffer hexString = new StringBuffer(length);
		for (int i = 0; i < length; i++)
		{
			if (i > 0)
			{
				hexString.append(",");
			}
			// Masking with 0xFF keeps negative bytes positive: byte -1 gives "ff", which is then
			// uppercased, so {10, -1} with length 2 becomes "0A,FF".
			final String byteString = Integer.toHexString(byteArray[i] & 0xFF);
			if (byteString.length() < 2)
			{
				hexString.append(0);
			}
			hexString.append(byteString.toUpperCase());
		}
		return (hexString.toString());
	}

}
