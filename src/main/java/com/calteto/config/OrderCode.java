package com.calteto.config;

/**
 * Mutable int pair; both values are 0 until set.
 */
public class OrderCode {
   private int second;
   private int first;
   public int getFirst(){return first;}
   public void setFirst(int first){this.first=first;}

   public int getSecond(){return second;}
   public void setSecond(int second){this.second=second;}
}
