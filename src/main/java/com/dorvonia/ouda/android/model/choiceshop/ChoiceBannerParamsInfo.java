package com.dorvonia.ouda.android.model.choiceshop;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 精选横幅参数
 */
public class ChoiceBannerParamsInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
