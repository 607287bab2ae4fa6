/*
 * Bundles a channel number with receive and transmit frequencies, power, bandwidth and a label,
 * each stored and returned exactly as set.
 */
package com.calteto.config;

public class WanderChannel {
    private int Channel;

    /**
     * RxFreq and TxFreq are boxed Doubles, null until set, and unboxing an unset one throws
     * NullPointerException. TxFreq is never derived from RxFreq.
     */
    private Double RxFreq;

    private Double TxFreq;

    private int Power;

    private int Bandwidth;

    private String Label;

    public int getChannel() {
        return Channel;
    }

    public void setChannel(int channel) {
        Channel = channel;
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

    public int getPower() {
        return Power;
    }

    public void setPower(int power) {
        Power = power;
    }

    public int getBandwidth() {
        return Bandwidth;
    }

    public void setBandwidth(int bandwidth) {
        Bandwidth = bandwidth;
    }

    public String getLabel() {
        return Label;
    }

    public void setLabel(String label) {
        Label = label;
    }
}
