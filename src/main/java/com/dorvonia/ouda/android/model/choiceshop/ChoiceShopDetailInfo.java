package com.dorvonia.ouda.android.model.choiceshop;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 店铺详情
 */
public class ChoiceShopDetailInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
