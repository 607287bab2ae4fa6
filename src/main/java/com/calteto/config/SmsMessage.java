/*
 * Mutable record of thirteen private fields: twelve settings plus a label. Getters exist for
 * channel, timeout, delay and label, while mode, zone, step, power, offset, gain, tone, squelch
 * and frequency have setters only.
 */
package com.calteto.config;

public class SmsMessage {
    private int mode;
            private int channel;
             private int zone;
             private int step;
             private int power;
             private int offset;
             private int gain;
            private int tone;
             private int squelch;
             /**
              * frequency is a boxed Double, so it is null until set, unlike the int fields, which
              * start at 0.
              */
             private Double frequency;
            private int timeout;
            private int delay;
             private String label;

    public void setMode(int value){this.mode=value;}

    public int getChannel()
    {
        return channel;
    }

    public void setChannel(int name)
    { this.channel = name;
    }

    public void setZone(int value){this.zone=value;}
   public void setStep(int  value){this.step =value;}
public void setPower(int value){this.power=value;}
    public void setOffset(int value){this.offset=value;}
   public void setGain(int value){this.gain=value;}
    public void setTone(int value){this.tone=value;}
    public void setSquelch(int value){this.squelch=value;}
    public void setFrequency(Double value){this.frequency=value;}
    public int getTimeout(){return timeout;}
    public void setTimeout(int value){this.timeout=value;}
    public void setDelay(int value){this.delay=value;}
    public int getDelay(){return delay;}

    public String getLabel()
    {
        return label;
    }
    public void setLabel(String name)
    {
        label = name;
    }
}
