/*
 * Holds one entry of a coordinator's further works: an int id, a name and a path string, each read
 * and written through a plain getter and setter with no checks.
 */
package com.dorvonia.ouda.android.model.clothes;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 搭配师的更多作品
 */
public class CoordinatorMoreWorks extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;

	private String name;

	private String path;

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

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
