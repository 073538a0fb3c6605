package com.dorvonia.ouda.android.model.circle;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 搭配定制
 */
public class CollocationCustomInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
