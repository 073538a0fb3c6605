package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 版本信息
 */
public class ReleaseInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
