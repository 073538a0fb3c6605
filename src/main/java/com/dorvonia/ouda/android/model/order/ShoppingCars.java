/*
 * Holds one shopping cart entry for a customer: the SKU, its price and quantity, group and
 * collocation ids, an add time, and display fields such as picture URL, size, label and image
 * path. The constructor stamps addTime with the current time. Every other field is a plain getter
 * and setter pair with no checks or derived totals. Public string constants give the names of a
 * few fields for code that refers to them by name.
 */
package com.dorvonia.ouda.android.model.order;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.Calendar;
import java.util.Date;

public class ShoppingCars extends BaseEntity {

	/**
	 * Each constant equals the name of the field it refers to (customerId, goodsSKUId,
	 * goodsSKUGroupID, and addTime further down). Renaming a field does not change these strings,
	 * so the two have to be kept in step by hand.
	 */
	public static final String CUSTOMERID="customerId";
	public static final String GOODSSKUID="goodsSKUId";
	public static final String GOODSSKUGROUPID="goodsSKUGroupID";
	
	private static final long serialVersionUID = 1L;
	private int id;
	private int customerId;
	private int goodsSKUId;
	private double goodsSKUPrice;
	private int num;
	private int goodsSKUGroupID;
	/**
	 * Set independently of goodsSKUPrice and num and never recomputed here, so a price of 20.0
	 * with num 3 keeps whatever amount was last set, not necessarily 60.0.
	 */
	private double amount;
	private boolean isReplace;
	private int collocationId;
	private Date addTime;
	public static final String ADDTIME="addTime";
	private String goodskuPicUrl;
	private String size;
	private double groupPrice;
	private String label;
	private String imagePath;

	/**
	 * Calendar.getInstance().getTime() gives the current instant, so every new entry has a
	 * non-null addTime until setAddTime replaces it.
	 */
	public ShoppingCars() {
		addTime = Calendar.getInstance().getTime();
	}
	
	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public double getGroupPrice() {
		return groupPrice;
	}

	public void setGroupPrice(double groupPrice) {
		this.groupPrice = groupPrice;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getGoodskuPicUrl() {
		return goodskuPicUrl;
	}

	public void setGoodskuPicUrl(String goodskuPicUrl) {
		this.goodskuPicUrl = goodskuPicUrl;
	}

	public boolean isReplace() {
		return isReplace;
	}

	public void setReplace(boolean isReplace) {
		this.isReplace = isReplace;
	}

	public Date getAddTime() {
		return addTime;
	}

	public void setAddTime(Date addTime) {
		this.addTime = addTime;
	}

	public int getCollocationId() {
		return collocationId;
	}

	public void setCollocationId(int collocationId) {
		this.collocationId = collocationId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCustomerId() {
		return customerId;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public int getGoodsSKUId() {
		return goodsSKUId;
	}

	public void setGoodsSKUId(int goodsSKUId) {
		this.goodsSKUId = goodsSKUId;
	}

	public double getGoodsSKUPrice() {
		return goodsSKUPrice;
	}

	public void setGoodsSKUPrice(double goodsSKUPrice) {
		this.goodsSKUPrice = goodsSKUPrice;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getGoodsSKUGroupID() {
		return goodsSKUGroupID;
	}

	public void setGoodsSKUGroupID(int goodsSKUGroupID) {
		this.goodsSKUGroupID = goodsSKUGroupID;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return "ShoppingCars [id=" + id + ", customerId=" + customerId
				+ ", goodsSKUId=" + goodsSKUId + ", goodsSKUPrice="
				+ goodsSKUPrice + ", num=" + num + ", goodsSKUGroupID="
				+ goodsSKUGroupID + ", amount=" + amount + ", isReplace="
				+ isReplace + ", collocationId=" + collocationId + ", addTime="
				+ addTime + ", goodskuPicUrl=" + goodskuPicUrl + ", size="
				+ size + ", groupPrice=" + groupPrice + ", label=" + label
				+ ", imagePath=" + imagePath + "]";
	}
	
}
