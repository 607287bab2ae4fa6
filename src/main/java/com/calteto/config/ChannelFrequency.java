/*
 * Pairs an id and number with receive and transmit frequencies and a label, each stored exactly as
 * set.
 */
package com.calteto.config;

public class ChannelFrequency
{
    private int Id;

    private int Number;

    /**
     * RxFreq and TxFreq are boxed Doubles, so they are null until set, and assigning an unset one
     * to a double throws NullPointerException. The setters neither round nor relate the two.
     */
    private Double RxFreq;

    private Double TxFreq;

    private String Label;

    public void setId(int id) {
        this.Id = id;
    }

    public int getNumber() {
        return Number;
    }

    public void setNumber(int number) {
        Number = number;
    }

    public Double getRxFreq() {
        return RxFreq;
    }

    public void setRxFreq(Double rxFreq) {
        RxFreq = rxFreq;
    }

    public Double getTxFreq() {
        return TxFreq;
    }

    public void setTxFreq(Double txFreq) {
        TxFreq = txFreq;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }
}
