package com.dorvonia.ouda.android.model.choiceshop;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 精选主题列表
 */
public class ChoiceMainThemeListInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;


	/**
	 * 主题列表中的店铺
	 */
	public static class ShopInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private int type;

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

	}

}
