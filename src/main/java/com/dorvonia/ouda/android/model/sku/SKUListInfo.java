/*
 * Holds only an SKU's int id, which reads 0 until setId runs.
 */
package com.dorvonia.ouda.android.model.sku;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 单品的sku
 */
public class SKUListInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
