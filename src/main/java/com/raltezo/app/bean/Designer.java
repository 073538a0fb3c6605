/*
 * Extends Entity, so each designer carries the inherited int id beside its path.
 */
package com.raltezo.app.bean;

/**
 * 搭配师：头像图片的路径
 */
public class Designer extends Entity {

	private static final long serialVersionUID = 1L;

	private String path;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
