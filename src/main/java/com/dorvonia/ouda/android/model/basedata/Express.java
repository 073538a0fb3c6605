/*
 * One courier company as an integer id and a name. The name accessors are spelled getcName and
 * setcName to match the field cName.
 */
package com.dorvonia.ouda.android.model.basedata;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 快递公司
 */
public class Express extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String cName;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getcName() {
		return cName;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}

}
