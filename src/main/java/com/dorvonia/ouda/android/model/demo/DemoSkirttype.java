/*
 * Holds a skirttype id and name as strings on top of BaseEntity; each setter simply overwrites its
 * field, and neither field has a default.
 */
package com.dorvonia.ouda.android.model.demo;

import com.dorvonia.ouda.android.model.BaseEntity;

public class DemoSkirttype extends BaseEntity {
	private String skirttypeid;
	private String skirttypename;
	@Override
	public String toString() {
		// Prints only the id and name, in declaration order.
		return "DemoSkirttype [skirttypeid=" + skirttypeid + ", skirttypename="
				+ skirttypename + "]";
	}
	public String getSkirttypeid() {
		return skirttypeid;
	}
	public void setSkirttypeid(String skirttypeid) {
		this.skirttypeid = skirttypeid;
	}
	public String getSkirttypename() {
		return skirttypename;
	}
	public void setSkirttypename(String skirttypename) {
		this.skirttypename = skirttypename;
	}
}
