/*
 * Holds a user's point count as an int, defaulting to 0 with no range check.
 */
package com.dorvonia.ouda.android.model.integrations;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 用户积分
 */
public class UserIntegration extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int num;

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

}
