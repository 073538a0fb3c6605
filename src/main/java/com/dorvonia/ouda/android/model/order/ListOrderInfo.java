/*
 * Holds one row of an order list: id and status as ints, an image path and name, and the money and
 * points figures as strings.
 */
package com.dorvonia.ouda.android.model.order;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 订单列表项
 */
public class ListOrderInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String imagePath;
	private String name;
	/**
	 * Price, realpaid and maxEarnInter are Strings, so callers show or parse them as given;
	 * nothing here converts or checks them.
	 */
	private String price;
	private String realpaid;
	private String maxEarnInter;
	/**
	 * An int code defaulting to 0; no constants for its values are defined here.
	 */
	private int status;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRealpaid() {
		return realpaid;
	}

	public void setRealpaid(String realpaid) {
		this.realpaid = realpaid;
	}

	public String getMaxEarnInter() {
		return maxEarnInter;
	}

	public void setMaxEarnInter(String maxEarnInter) {
		this.maxEarnInter = maxEarnInter;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
