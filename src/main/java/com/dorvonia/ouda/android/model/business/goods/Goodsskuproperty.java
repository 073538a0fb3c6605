/*
 * Data holder tying a sku to one property and one option of it, with a free-text customValue
 * beside them. The ids are ints that default to 0, and customValue starts null.
 */
package com.dorvonia.ouda.android.model.business.goods;

import com.dorvonia.ouda.android.model.BaseEntity;

public class Goodsskuproperty extends BaseEntity {
	private int id;
	private int goodsSkuid;
	private int skupropertyId;
	private int skupropertyOptionId;
	/**
	 * Null until set, and toString prints it as null.
	 */
	private String customValue;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGoodsSkuid() {
		return goodsSkuid;
	}

	public void setGoodsSkuid(int goodsSkuid) {
		this.goodsSkuid = goodsSkuid;
	}

	public int getSkupropertyId() {
		return skupropertyId;
	}

	public void setSkupropertyId(int skupropertyId) {
		this.skupropertyId = skupropertyId;
	}

	public int getSkupropertyOptionId() {
		return skupropertyOptionId;
	}

	public void setSkupropertyOptionId(int skupropertyOptionId) {
		this.skupropertyOptionId = skupropertyOptionId;
	}

	public String getCustomValue() {
		return customValue;
	}

	public void setCustomValue(String customValue) {
		this.customValue = customValue;
	}

	/**
	 * Prints all five fields, with customValue printed as null when unset.
	 */
	@Override
	public String toString() {
		return "Goodsskuproperty [id=" + id + ", goodsSkuid=" + goodsSkuid
				+ ", skupropertyId=" + skupropertyId
				+ ", skupropertyOptionId=" + skupropertyOptionId
				+ ", customValue=" + customValue + "]";
	}
}
