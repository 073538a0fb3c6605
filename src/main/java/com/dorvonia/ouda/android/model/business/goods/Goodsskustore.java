/*
 * Data holder for a sku's prices and stock in one area: a sku id and an area id, plus price, group
 * price and stock. It has getters and setters and a toString that prints every field.
 */
package com.dorvonia.ouda.android.model.business.goods;

import com.dorvonia.ouda.android.model.BaseEntity;

public class Goodsskustore extends BaseEntity {
	private int id;
	private int goodsSkuid;
	private int areaId;
	/**
	 * Unlike the Goodssku defaults, these boxed fields have no initial value and stay null until
	 * set, so unboxing a getter result before then throws NullPointerException.
	 */
	private Double goodsSkuprice;
	private Double goodsSkugroupPrice;
	/**
	 * A Long, so it holds counts past the int range and is null when unset.
	 */
	private Long goodsSkustore;// 默认库存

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

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public Double getGoodsSkuprice() {
		return goodsSkuprice;
	}

	public void setGoodsSkuprice(Double goodsSkuprice) {
		this.goodsSkuprice = goodsSkuprice;
	}

	public Double getGoodsSkugroupPrice() {
		return goodsSkugroupPrice;
	}

	public void setGoodsSkugroupPrice(Double goodsSkugroupPrice) {
		this.goodsSkugroupPrice = goodsSkugroupPrice;
	}

	public Long getGoodsSkustore() {
		return goodsSkustore;
	}

	public void setGoodsSkustore(Long goodsSkustore) {
		this.goodsSkustore = goodsSkustore;
	}

	@Override
	public String toString() {
		return "Goodsskustore [id=" + id + ", goodsSkuid=" + goodsSkuid
				+ ", areaId=" + areaId + ", goodsSkuprice=" + goodsSkuprice
				+ ", goodsSkugroupPrice=" + goodsSkugroupPrice
				+ ", goodsSkustore=" + goodsSkustore + "]";
	}
}
