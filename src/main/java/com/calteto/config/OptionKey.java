/*
 * Wraps one int option_key; being Serializable lets it be written inside RadioSettings' serialized
 * option list.
 */
package com.calteto.config;

import java.io.Serializable;

public class OptionKey implements Serializable {
	private int option_key;

	public int getOption_key() {
		return option_key;
	}
	public void setOption_key(int option_key) {
		this.option_key = option_key;
	}
	

}
