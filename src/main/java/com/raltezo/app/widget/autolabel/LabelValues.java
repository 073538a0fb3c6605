package com.raltezo.app.widget.autolabel;

/**
 * One label as AutoLabelUI reports it: the key it was given when added and its text.
 */
public class LabelValues {

	private final int key;
	private final String value;

	public LabelValues(int key, String value) {
		this.key = key;
		this.value = value;
	}

	public int getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}
}
