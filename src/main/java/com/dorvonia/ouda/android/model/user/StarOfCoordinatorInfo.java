/*
 * Plain data holder combining a fan's profile fields with a coordinator's fields. Callers fill and
 * read it through matching setters and getters; it does no parsing or checking, so unset fields
 * keep Java defaults.
 */
package com.dorvonia.ouda.android.model.user;

/**
 * 搭配师_粉丝_明星信息
 * 
 */
public class StarOfCoordinatorInfo {

	// 粉丝信息
	private String address; // 地址

	/**
	 * An int id, so an unset object reports 0 rather than null.
	 */
	private int customerId; // 编号

	private String customerName; // 客户昵称

	/**
	 * Int counts start at 0, so an unset object shows zero fans rather than an unknown value.
	 */
	private int fans; // 粉丝数量

	/**
	 * Kept as an int rather than a boolean; setIsFocus stores any value, not only 0 or 1.
	 */
	private int isFocus; // 是否关注 0 否， 1 是

	private String job; // 搭配师类型

	private String levelName; // 等级

	// 搭配师信息
	private int matchAmount; // 搭配数量

	private String label; // 标签

	private int services; // 院服务

	private String header;// 搭配师头像

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public int getFans() {
		return fans;
	}

	public void setFans(int fans) {
		this.fans = fans;
	}

	public int getIsFocus() {
		return isFocus;
	}

	public void setIsFocus(int isFocus) {
		this.isFocus = isFocus;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public int getMatchAmount() {
		return matchAmount;
	}

	public void setMatchAmount(int matchAmount) {
		this.matchAmount = matchAmount;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public int getServices() {
		return services;
	}

	public void setServices(int services) {
		this.services = services;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

}
