/*
 * One administrative area as an integer id and a name, with getter and setter pairs for bean-style
 * filling.
 */
package com.dorvonia.ouda.android.model.basedata;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 行政区
 */
public class Area extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String areaName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

}
