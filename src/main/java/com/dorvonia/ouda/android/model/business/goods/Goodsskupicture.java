/*
 * Data holder linking a sku id to a picture id string, with an int id of its own, exposed through
 * getters and setters and printed by toString.
 */
package com.dorvonia.ouda.android.model.business.goods;

import com.dorvonia.ouda.android.model.BaseEntity;

public class Goodsskupicture extends BaseEntity {
	private int id;
	private int goodsSkuid;
	/**
	 * Kept as a String, unlike the int ids, and null until set.
	 */
	private String pictureId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getGoodsSkuid() {
		return goodsSkuid;
	}

	@Override
	public String toString() {
		return "Goodsskupicture [id=" + id + ", goodsSkuid=" + goodsSkuid
				+ ", pictureId=" + pictureId + "]";
	}

	public void setGoodsSkuid(int goodsSkuid) {
		this.goodsSkuid = goodsSkuid;
	}

	public String getPictureId() {
		return pictureId;
	}

	public void setPictureId(String pictureId) {
		this.pictureId = pictureId;
	}
}
