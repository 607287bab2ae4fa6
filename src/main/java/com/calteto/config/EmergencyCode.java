/*
 * Holds a pair of ints whose fields are public, so direct writes bypass the setters, which add no
 * checks anyway.
 */
package com.calteto.config;

public class EmergencyCode {
    public int First;

    public int Second;

    public int getFirst() {
        return First;
    }

    public void setFirst(int first) {
        First = first;
    }

    public int getSecond() {
        return Second;
    }

    public void setSecond(int second) {
        Second = second;
    }
}
