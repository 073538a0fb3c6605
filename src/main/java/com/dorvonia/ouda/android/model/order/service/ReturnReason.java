/*
 * Pairs a return reason's int id with its text; both are stored as given and default to 0 and
 * null.
 */
package com.dorvonia.ouda.android.model.order.service;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 退货理由
 */
public class ReturnReason extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String reason;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

}
