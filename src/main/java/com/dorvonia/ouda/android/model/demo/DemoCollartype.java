/*
 * Stores a collartype id and name as strings on a BaseEntity subclass; the accessors read and
 * write the fields directly, so both stay null until set.
 */
package com.dorvonia.ouda.android.model.demo;

import com.dorvonia.ouda.android.model.BaseEntity;

public class DemoCollartype extends BaseEntity {
	private String collartypeid;
	private String collartypename;
	@Override
	public String toString() {
		// Only the two local fields appear in this text.
		return "DemoCollartype [collartypeid=" + collartypeid
				+ ", collartypename=" + collartypename + "]";
	}
	public String getCollartypeid() {
		return collartypeid;
	}
	public void setCollartypeid(String collartypeid) {
		this.collartypeid = collartypeid;
	}
	public String getCollartypename() {
		return collartypename;
	}
	public void setCollartypename(String collartypename) {
		this.collartypename = collartypename;
	}
}
