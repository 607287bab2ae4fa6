/*
 * Holds nine int timing values, each in its own field with a matching getter and setter and no
 * link between them.
 */
package com.calteto.config;

public class ToneTiming {
	/**
	 * Every field starts at 0, and the setters accept any int, including negatives. Any range a
	 * caller depends on has to be enforced before the value is set.
	 */
	private int timing1;
	private int timing2;
	private int timing3;
	private int timing4;
	private int timing5;
	private int timing6;
	private int timing7;
	private int timing8;
	private int timing9;

	public int getTiming1() {
		return timing1;
	}

	public void setTiming1(int timing1) {
		this.timing1 = timing1;
	}

	public int getTiming2() {
		return timing2;
	}

	public void setTiming2(int timing2) {
		this.timing2 = timing2;
	}

	public int getTiming3() {
		return timing3;
	}

	public void setTiming3(int timing3) {
		this.timing3 = timing3;
	}

	public int getTiming4() {
		return timing4;
	}

	public void setTiming4(int timing4) {
		this.timing4 = timing4;
	}

	public int getTiming5() {
		return timing5;
	}

	public void setTiming5(int timing5) {
		this.timing5 = timing5;
	}

	public int getTiming6() {
		return timing6;
	}

	public void setTiming6(int timing6) {
		this.timing6 = timing6;
	}

	public int getTiming7() {
		return timing7;
	}

	public void setTiming7(int timing7) {
		this.timing7 = timing7;
	}

	public int getTiming8() {
		return timing8;
	}

	public void setTiming8(int timing8) {
		this.timing8 = timing8;
	}

	public int getTiming9() {
		return timing9;
	}

	public void setTiming9(int timing9) {
		this.timing9 = timing9;
	}

	

}
