/*
 * Pairs a waisttype id with its name, both strings, on a BaseEntity subclass; the accessors store
 * and return them as they are, and both are null until set.
 */
package com.dorvonia.ouda.android.model.demo;

import com.dorvonia.ouda.android.model.BaseEntity;

public class DemoWaisttype extends BaseEntity {
	private String waisttypeid;
	private String waisttypename;
	@Override
	public String toString() {
		// Only these two fields are printed.
		return "DemoWaisttype [waisttypeid=" + waisttypeid + ", waisttypename="
				+ waisttypename + "]";
	}
	public String getWaisttypeid() {
		return waisttypeid;
	}
	public void setWaisttypeid(String waisttypeid) {
		this.waisttypeid = waisttypeid;
	}
	public String getWaisttypename() {
		return waisttypename;
	}
	public void setWaisttypename(String waisttypename) {
		this.waisttypename = waisttypename;
	}
}
