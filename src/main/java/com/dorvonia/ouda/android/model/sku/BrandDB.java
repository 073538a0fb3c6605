/*
 * Declares a brand type that adds no fields of its own.
 */
package com.dorvonia.ouda.android.model.sku;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 品牌
 */
public class BrandDB extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
