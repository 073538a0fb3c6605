/*
 * Models a shellfabric entry as an id string plus a name string on top of BaseEntity, with plain
 * accessors that neither validate nor transform the values.
 */
package com.dorvonia.ouda.android.model.demo;

import com.dorvonia.ouda.android.model.BaseEntity;

public class DemoShellfabric extends BaseEntity {
	private String shellfabricid;
	private String shellfabricname;

	@Override
	public String toString() {
		// BaseEntity's own state is left out of this description.
		return "DemoShellfabric [shellfabricid=" + shellfabricid
				+ ", shellfabricname=" + shellfabricname + "]";
	}

	public String getShellfabricid() {
		return shellfabricid;
	}

	public void setShellfabricid(String shellfabricid) {
		this.shellfabricid = shellfabricid;
	}

	public String getShellfabricname() {
		return shellfabricname;
	}

	public void setShellfabricname(String shellfabricname) {
		this.shellfabricname = shellfabricname;
	}
}
