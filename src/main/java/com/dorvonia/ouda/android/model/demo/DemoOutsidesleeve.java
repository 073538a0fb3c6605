/*
 * Keeps an outsidesleeve id and name as two strings on a BaseEntity subclass; the getters and
 * setters pass values through unchanged, and both start as null.
 */
package com.dorvonia.ouda.android.model.demo;

import com.dorvonia.ouda.android.model.BaseEntity;

public class DemoOutsidesleeve extends BaseEntity {
	private String outsidesleeveid;
	private String outsidesleevename;
	@Override
	public String toString() {
		// The text shows just these two fields, with null printed literally.
		return "DemoOutsidesleeve [outsidesleeveid=" + outsidesleeveid
				+ ", outsidesleevename=" + outsidesleevename + "]";
	}
	public String getOutsidesleeveid() {
		return outsidesleeveid;
	}
	public void setOutsidesleeveid(String outsidesleeveid) {
		this.outsidesleeveid = outsidesleeveid;
	}
	public String getOutsidesleevename() {
		return outsidesleevename;
	}
	public void setOutsidesleevename(String outsidesleevename) {
		this.outsidesleevename = outsidesleevename;
	}
}
