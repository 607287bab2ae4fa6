package com.calteto.config;

/**
 * Mutable int pair; both values are 0 until set. The setter parameter names differ from the fields
 * they assign.
 */
public class OrderCode {
   private int second;
   private int first;
   public int getFirst(){return first;}
   public void setFirst(int name){this.first=name;}

   public int getSecond(){return second;}
   public void setSecond(int value){this.second=value;}
}
