/*
 * Holds a collocation theme's int id and name; id reads 0 and name null until their setters run,
 * and neither is validated.
 */
package com.dorvonia.ouda.android.model.collocation;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 搭配主题
 */
public class CollocationThemeInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
