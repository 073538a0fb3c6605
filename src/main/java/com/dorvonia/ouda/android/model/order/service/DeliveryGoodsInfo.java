/*
 * Holds the reason, receipt, phone and address for sending goods back, all as plain strings that
 * the setters store unchecked and that read null until set.
 */
package com.dorvonia.ouda.android.model.order.service;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 退货寄回信息
 */
public class DeliveryGoodsInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String reason;
	private String receipt;
	/**
	 * Phone is kept as text, so leading zeros and separators survive as entered.
	 */
	private String tel;
	private String address;

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getReceipt() {
		return receipt;
	}

	public void setReceipt(String receipt) {
		this.receipt = receipt;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

}
