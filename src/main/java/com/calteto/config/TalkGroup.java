/*
 * Holds six ints and two strings, each set and read without validation.
 */
package com.calteto.config;

public class TalkGroup {
    private int Seq;

    /**
     * setMin and setMax are independent, and nothing keeps Min at or below Max, so Min 10 with Max
     * 5 is stored as is.
     */
    private int Min;

    private int Max;

    /**
     * Step may be 0 or negative because no setter rejects it, so code that divides or loops by it
     * must guard against 0.
     */
    private int Step;

    private int Gain;

    private int Offset;

    private String Title;

    private String Alias;

    public void setSeq(int seq) {
        this.Seq = seq;
    }


    public int getMin() {
        return Min;
    }

    public void setMin(int min) {
        this.Min = min;
    }

    public void setMax(int max) {
        this.Max = max;
    }


    public int getStep() {
        return Step;
    }

    public void setStep(int step) {
        this.Step = step;
    }


    public int getGain() {
        return Gain;
    }

    public void setGain(int gain) {
        this.Gain = gain;
    }

    public int getOffset() {
        return Offset;
    }

    public void setOffset(int offset) {
        this.Offset = offset;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getAlias() {
        return Alias;
    }

    public void setAlias(String alias) {
        this.Alias = alias;
    }
}
