/*
 * Holds a contact's name and int id; the name stays null and the id 0 until set.
 */
package com.calteto.config;

public class ContactItem {
	private String name;
	private int id;
	
	
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	
	
	
}
