package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 客户体型数据
 */
public class CustomerFigure extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
