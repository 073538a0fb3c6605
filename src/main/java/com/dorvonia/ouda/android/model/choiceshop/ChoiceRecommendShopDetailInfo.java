package com.dorvonia.ouda.android.model.choiceshop;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 推荐店铺详情
 */
public class ChoiceRecommendShopDetailInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

}
