/*
 * Mutable holder for a labelled zone: a list of Bounds plus total, start and end index values.
 * Every field is public and also has a getter and setter, so both routes change the same value.
 * items and label are null until set.
 */
package com.calteto.config;

import java.util.List;

public class RoamZone
{
    public List<Bounds> items;
    public int total;
    public int startIndex;

    public List<Bounds> getItems() {
        return items;
    }

    public void setItems(List<Bounds> items) {
        this.items = items;
    }

    public int getStartIndex()
    {
        return startIndex;
    }

    public void setStartIndex(int start)
    { this.startIndex = start;
    }


    public int endIndex;

    public int getEndIndex()
    {
        return endIndex;
    }

    public void setEndIndex(int end)
    { this.endIndex = end;
    }

    public String label;
    public String getLabel() {
        return label;
    }

    public void setLabel(String value) {
        this.label = value;
    }


    public int getTotal() {
        return total;
    }

    public void setTotal(int value) {
        this.total = value;
    }

}
