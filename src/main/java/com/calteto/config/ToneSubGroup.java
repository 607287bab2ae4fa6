/*
 * Mutable holder of a kind and a count, plus lists of ToneSetItem and ToneCode that are kept by
 * reference rather than copied.
 */
package com.calteto.config;

import java.util.List;

public class ToneSubGroup {
	private int kind;
	/**
	 * The count is stored on its own and is not kept equal to the size of either list.
	 */
	private int count;
	private List<ToneSetItem> items;

	private List<ToneCode> codes;

	public List<ToneCode> getCodes() {
		return codes;
	}

	public void setCodes(List<ToneCode> codes) {
		this.codes = codes;
	}

	public void setItems(List<ToneSetItem> items) {
		this.items = items;
	}

	public void setKind(int kind) {
		this.kind=kind;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
}
