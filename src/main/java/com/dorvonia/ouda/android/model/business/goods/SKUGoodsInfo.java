/*
 * One SKU list row with an id, name, price and picture. Only id has a setter; goodsName, price and
 * picture have getters alone, so code outside the class cannot assign them through methods.
 */
package com.dorvonia.ouda.android.model.business.goods;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 单品列表中的一项
 */
public class SKUGoodsInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String goodsName;
	private double price;
	private String picture;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public double getPrice() {
		return price;
	}

	public String getPicture() {
		return picture;
	}

}
