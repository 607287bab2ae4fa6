/*
 * Mutable pair of int bounds, begin and finish, both public and 0 until set.
 */
package com.calteto.config;

public class Bounds
{
   public int begin;

    public void setBegin(int begin)
    { this.begin = begin;
    }

    public int finish;

    public int getFinish()
    {
        return finish;
    }

    public void setFinish(int finish)
    { this.finish = finish;
    }

}
