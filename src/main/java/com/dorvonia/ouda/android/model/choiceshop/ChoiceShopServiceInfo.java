package com.dorvonia.ouda.android.model.choiceshop;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 店铺服务（预约）
 */
public class ChoiceShopServiceInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;


	/**
	 * 服务项
	 */
	public static class ChoiceShopServiceItemInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

	}

}
