package com.dorvonia.ouda.android.model.circle;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 设计师
 */
public class DesignerInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
