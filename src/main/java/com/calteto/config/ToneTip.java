/*
 * Holds a Low and a High int, and the setters do not check their order, so Low 9 with High 3 is
 * kept.
 */
package com.calteto.config;

public class ToneTip {
    private int Low;

    private int High;

    public int getLow() {
        return Low;
    }

    public void setLow(int low) {
        this.Low = low;
    }

    public int getHigh() {
        return High;
    }

    public void setHigh(int high) {
        this.High = high;
    }
}
