/*
 * Holds a header picture's path string, stored and returned unchanged and null until set.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 客户头像
 */
public class CustomerHeaderPicture extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
