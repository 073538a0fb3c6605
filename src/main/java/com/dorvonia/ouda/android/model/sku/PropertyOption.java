/*
 * Declares a property option type with no fields of its own.
 */
package com.dorvonia.ouda.android.model.sku;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 属性选项
 */
public class PropertyOption extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
