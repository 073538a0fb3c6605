/*
 * Carries a pushed goods id with a common size string; the size is free text and nothing checks it
 * against the goods.
 */
package com.dorvonia.ouda.android.model.push;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 推送的商品尺码
 */
public class GoodsSKUInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int goodsId;
	private String commonSize;

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public String getCommonSize() {
		return commonSize;
	}

	public void setCommonSize(String commonSize) {
		this.commonSize = commonSize;
	}

}
