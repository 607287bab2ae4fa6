/*
 * Mutable pair of private ints, low and high, both 0 until set.
 */
package com.calteto.config;

public class IntTuple
{
	private int low;
	private int high;

	public int getLow()
	{
		return low;
	}

	public void setLow(int value)
	{
		low = value;
	}

	public int getHigh()
	{
		return high;
	}

	public void setHigh(int value)
	{
		high = value;
	}
}
