/*
 * Describes one outfit entry: the id inherited from Entity, an image path, a favourite count and
 * the whole nested Designer object, not just a designer id.
 */
package com.raltezo.app.bean;

/**
 * 列表里的一个搭配：图片路径、收藏数和它的搭配师
 */
public class MatchDetails extends Entity {

	private static final long serialVersionUID = 1L;

	private String path;
	/**
	 * The count is kept as a String, so no arithmetic is done on it here.
	 */
	private String collect;
	private Designer designer;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getCollect() {
		return collect;
	}

	public void setCollect(String collect) {
		this.collect = collect;
	}

	public Designer getDesigner() {
		return designer;
	}

	public void setDesigner(Designer designer) {
		this.designer = designer;
	}
}
