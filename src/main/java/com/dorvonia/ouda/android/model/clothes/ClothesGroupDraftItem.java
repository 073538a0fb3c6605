/*
 * Declares no fields beyond its own serialVersionUID.
 */
package com.dorvonia.ouda.android.model.clothes;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 草稿中的商品
 */
public class ClothesGroupDraftItem extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
