/*
 * Declares a follow-relationship type with no fields of its own.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 关注关系
 */
public class CustomerFan extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
