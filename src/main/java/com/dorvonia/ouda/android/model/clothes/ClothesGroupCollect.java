/*
 * An empty BaseEntity subclass that adds no fields.
 */
package com.dorvonia.ouda.android.model.clothes;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 搭配收藏
 */
public class ClothesGroupCollect extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
