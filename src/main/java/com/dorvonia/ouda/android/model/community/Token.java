/*
 * Carries a single token string; getTokenString returns it unchanged and it stays null until
 * setTokenString runs.
 */
package com.dorvonia.ouda.android.model.community;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 融云token
 */
public class Token extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String tokenString;

	public String getTokenString() {
		return tokenString;
	}

	public void setTokenString(String tokenString) {
		this.tokenString = tokenString;
	}

}
