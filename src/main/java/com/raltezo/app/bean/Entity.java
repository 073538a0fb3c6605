/*
 * Gives subclasses one int id on top of Base; the id stays 0 until set.
 */
package com.raltezo.app.bean;

/**
 * 实体类的基类：带一个id
 */
public class Entity extends Base {

	private static final long serialVersionUID = 1L;

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
