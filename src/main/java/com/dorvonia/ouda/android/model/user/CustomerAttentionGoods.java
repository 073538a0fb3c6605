/*
 * Declares a followed-goods type with no fields of its own.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 客户关注的单品
 */
public class CustomerAttentionGoods extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
