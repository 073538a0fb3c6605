/*
 * Data holder for a stock amount of one sku in one area from one supplier, stamped with a creation
 * Date and printed by toString.
 */
package com.dorvonia.ouda.android.model.business.goods;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.Date;

/**
 * 库存实体类
 */
public class Skustore extends BaseEntity {
	private int id;
	private int goodsSkuid;
	private int areaId;
	/**
	 * Boxed, so the stock is null until set, while the int ids default to 0.
	 */
	private Long store;
	private int supplierId;
	/**
	 * Holds the Date object it is given, and the getter returns that same object, so a caller
	 * changing it changes this entity.
	 */
	private java.util.Date createTimee;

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

	public Long getStore() {
		return store;
	}

	public void setStore(Long store) {
		this.store = store;
	}

	public Date getCreateTimee() {
		return createTimee;
	}

	public void setCreateTimee(Date createTimee) {
		this.createTimee = createTimee;
	}

	public int getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(int supplierId) {
		this.supplierId = supplierId;
	}

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	/**
	 * Prints the Date through its own toString, and prints null when it is unset.
	 */
	@Override
	public String toString() {
		return "Skustore [id=" + id + ", goodsSkuid=" + goodsSkuid + ", store="
				+ store + ", createTimee=" + createTimee + ", supplierId="
				+ supplierId + ", areaId=" + areaId + "]";
	}

}
