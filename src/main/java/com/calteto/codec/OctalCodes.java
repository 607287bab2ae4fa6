package com.calteto.codec;

import java.util.ArrayList;
import java.util.List;

public class OctalCodes
{
	public static List<String> buildCodeList()
	{
		final List<String> codeList = new ArrayList<>();
		for (int i = 0; i < 512; i++)
		{
			codeList.add("D" + formatOctal(i, 3) + "N");
		}
		for (int i = 0; i < 512; i++)
		{
			codeList.add("D" + formatOctal(i, 3) + "I");
		}
		return codeList;
	}

	public static String formatOctal(int num, int digits)
	{
		String string = Integer.toOctalString(num);
		if (string.length() > digits)
		{
			string = string.substring(1, digits);
		}
		// Pads to three characters: 7 gives "7" then "007", and 8 gives "10" then "010".
		if (string.length() < 2)
		{
			string = "00" + string;
		}
		if (string.length() == 2)
		{
			string = "0" + string;
		}
		return string;
	}

}
