/*
 * Represents one sleevestyle option as an id string and a name string on a BaseEntity subclass,
 * read and written through plain getters and setters.
 */
package com.dorvonia.ouda.android.model.demo;

import com.dorvonia.ouda.android.model.BaseEntity;

public class DemoSleevestyle extends BaseEntity {
	private String sleevestyleid;
	private String sleevestylename;
	@Override
	public String toString() {
		return "DemoSleevestyle [sleevestyleid=" + sleevestyleid
				+ ", sleevestylename=" + sleevestylename + "]";
	}
	public String getSleevestyleid() {
		return sleevestyleid;
	}
	public void setSleevestyleid(String sleevestyleid) {
		this.sleevestyleid = sleevestyleid;
	}
	public String getSleevestylename() {
		return sleevestylename;
	}
	public void setSleevestylename(String sleevestylename) {
		this.sleevestylename = sleevestylename;
	}
}
