/*
 * Pairs a nullable Integer id with a name; the constructor assigns both through the setters.
 */
package com.calteto.config;

public class IdNamePair {
    private Integer Id;

    private String Name;

    public IdNamePair(Integer id, String name) {
        setId(id);
        setName(name);
    }

    // getters and setters
    public Integer getId() {
        return Id;
    }

    public void setId(Integer id) {
        Id = id;
    }

    public void setName(String name) {
        this.Name = name;
    }

    /**
     * Returns the name alone, so the id never shows in printed output. A null name makes this
     * return null, and string concatenation then prints null.
     */
    @Override
    public String toString() {
        return Name;
    }
}
