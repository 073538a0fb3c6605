/*
 * Declares a phone binding result type with no fields of its own.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 手机绑定结果
 */
public class BindResult extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
