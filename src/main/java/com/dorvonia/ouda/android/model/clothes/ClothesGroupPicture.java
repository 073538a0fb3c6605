/*
 * One collocation picture with its path and name, the group and customer it belongs to, the
 * customer's header picture and level, two money totals, a group count, and two ints, h and w.
 * Every field is reached through a getter and setter pair, and nothing here computes one field
 * from another.
 */
package com.dorvonia.ouda.android.model.clothes;

import com.dorvonia.ouda.android.model.BaseEntity;
import com.dorvonia.ouda.android.model.user.CustomerHeaderPicture;
import com.dorvonia.ouda.android.model.user.CustomerLevel;

/**
 * 搭配图片
 */
public class ClothesGroupPicture extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String path;
	private int clothesGroupId;
	private int customerId;
	/**
	 * Both customerId and customerName are stored, and nothing here derives one from the other.
	 */
	private String customerName;
	/**
	 * collect is an int here, unlike the boolean collect on ClothesGroup, so code that copies
	 * between them must convert.
	 */
	private int collect;
	private CustomerHeaderPicture customerHeaderPicture;
	private CustomerLevel customerLevel;
	/**
	 * totalMoney and collocationMoney are independent doubles, and this class computes neither of
	 * them from any goods.
	 */
	private double totalMoney;
	private double collocationMoney;
	private String pictureName;
	private int totalGroup;
	/**
	 * h and w have accessors named getH, setH, getW and setW.
	 */
	private int h;
	private int w;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public int getClothesGroupId() {
		return clothesGroupId;
	}

	public void setClothesGroupId(int clothesGroupId) {
		this.clothesGroupId = clothesGroupId;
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

	public int getCollect() {
		return collect;
	}

	public void setCollect(int collect) {
		this.collect = collect;
	}

	public CustomerHeaderPicture getCustomerHeaderPicture() {
		return customerHeaderPicture;
	}

	public void setCustomerHeaderPicture(CustomerHeaderPicture customerHeaderPicture) {
		this.customerHeaderPicture = customerHeaderPicture;
	}

	public CustomerLevel getCustomerLevel() {
		return customerLevel;
	}

	public void setCustomerLevel(CustomerLevel customerLevel) {
		this.customerLevel = customerLevel;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}

	public double getCollocationMoney() {
		return collocationMoney;
	}

	public void setCollocationMoney(double collocationMoney) {
		this.collocationMoney = collocationMoney;
	}

	public String getPictureName() {
		return pictureName;
	}

	public void setPictureName(String pictureName) {
		this.pictureName = pictureName;
	}

	public int getTotalGroup() {
		return totalGroup;
	}

	public void setTotalGroup(int totalGroup) {
		this.totalGroup = totalGroup;
	}

	public int getH() {
		return h;
	}

	public void setH(int h) {
		this.h = h;
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}

}
