/*
 * Mutable holder of four int fields named first to fourth, plus a name string and a description
 * string, each set independently.
 */
package com.calteto.config;

public class SelfCode {
	/**
	 * The ints start at 0 and the strings at null; the setters store values with no range or null
	 * checks.
	 */
	private int first;
	private int second;
	private int third;
	private int fourth;
	private String name;
	private String description;

	public void setFirst(int intValue) {
		first = intValue;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getThird() {
		return third;
	}

	public void setThird(int third) {
		this.third = third;
	}

	public int getFourth() {
		return fourth;
	}

	public void setFourth(int fourth) {
		this.fourth = fourth;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String stringValue) {
		description = stringValue;
	}

}
