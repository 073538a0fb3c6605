/*
 * Holds a return-goods record: the service id and status, the match's name, picture and remark,
 * the receiver's contact and address, the amount actually paid, a header path, and three lists of
 * strings for SKU paths, SKU prices and goods names. Every member is a plain getter or setter;
 * nothing relates the fields to each other or validates them.
 */
package com.dorvonia.ouda.android.model.order.service;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.List;

/**
 * 退货单
 */
public class BackDetail extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int customerOrderServiceId;
	private String daPeiName;
	private String picturePath;
	private int status;
	private String receiver;
	private String telPhone;
	private String address;
	private String daPeiRemark;
	/**
	 * The paid amount is text, not a number; no parsing happens here.
	 */
	private String realityPay;
	private String headerPath;
	/**
	 * The three lists are set independently and nothing here checks that they have equal length,
	 * so code reading them by a shared index must check each size first.
	 */
	private List<String> skuPath;
	private List<String> skuPrice;
	private List<String> goodsName;

	public int getCustomerOrderServiceId() {
		return customerOrderServiceId;
	}

	public void setCustomerOrderServiceId(int customerOrderServiceId) {
		this.customerOrderServiceId = customerOrderServiceId;
	}

	public String getDaPeiName() {
		return daPeiName;
	}

	public void setDaPeiName(String daPeiName) {
		this.daPeiName = daPeiName;
	}

	public String getPicturePath() {
		return picturePath;
	}

	public void setPicturePath(String picturePath) {
		this.picturePath = picturePath;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getTelPhone() {
		return telPhone;
	}

	public void setTelPhone(String telPhone) {
		this.telPhone = telPhone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDaPeiRemark() {
		return daPeiRemark;
	}

	public void setDaPeiRemark(String daPeiRemark) {
		this.daPeiRemark = daPeiRemark;
	}

	public String getRealityPay() {
		return realityPay;
	}

	public void setRealityPay(String realityPay) {
		this.realityPay = realityPay;
	}

	public String getHeaderPath() {
		return headerPath;
	}

	public void setHeaderPath(String headerPath) {
		this.headerPath = headerPath;
	}

	public List<String> getSkuPath() {
		return skuPath;
	}

	/**
	 * Keeps the caller's list itself, so later edits to it show through getSkuPath.
	 */
	public void setSkuPath(List<String> skuPath) {
		this.skuPath = skuPath;
	}

	public List<String> getSkuPrice() {
		return skuPrice;
	}

	public void setSkuPrice(List<String> skuPrice) {
		this.skuPrice = skuPrice;
	}

	public List<String> getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(List<String> goodsName) {
		this.goodsName = goodsName;
	}

}
