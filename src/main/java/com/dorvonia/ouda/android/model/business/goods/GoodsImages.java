/*
 * Wraps one picture address string for a product's image list, read through getPictureURL.
 */
package com.dorvonia.ouda.android.model.business.goods;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 商品图片
 */
public class GoodsImages extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String pictureURL;

	public String getPictureURL() {
		return pictureURL;
	}

	public void setPictureURL(String pictureURL) {
		this.pictureURL = pictureURL;
	}

}
