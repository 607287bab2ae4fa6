/*
 * Wraps one int index, which is 0 until setIndex stores any value without a check.
 */
package com.calteto.config;

public class ChannelIndex {
    private int Index;

    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }
}
