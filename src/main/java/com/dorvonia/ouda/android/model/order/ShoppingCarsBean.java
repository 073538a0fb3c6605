/*
 * Groups cart entries that belong to one set or collocation. It holds the group id, group and
 * original prices, discount, descriptive text and pictures, and the list of ShoppingCars in the
 * group. Entries are added one at a time with addShoppingCar or replaced all at once with
 * setShoppingList, and the list is created only on the first add.
 */
package com.dorvonia.ouda.android.model.order;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCarsBean extends BaseEntity{

	private static final long serialVersionUID = 1L;

	private String GroupPicUrl;
	/**
	 * Boxed, so it stays null until setDiscount is called and must be checked before unboxing.
	 */
	private Integer discount;
	private int GroupId;
	//套装描述
	private String titleDesc;
	private String collocationPicUrl;
	private String collocationName;
	private double originalPrice;

	private double GroupPrice;

	/**
	 * Starts null, so getShoppingList returns null until addShoppingCar or setShoppingList runs,
	 * and callers that iterate it must check for null.
	 */
	private List<ShoppingCars> ShoppingList;

	public ShoppingCarsBean() {
		super();
	}

	/**
	 * Creates an ArrayList on first use, then appends. If setShoppingList stored a caller's list,
	 * entries go into that same list. No check is made for duplicate or null entries.
	 */
	public void addShoppingCar(ShoppingCars shoppingcar) {
		if (ShoppingList == null) {
			ShoppingList = new ArrayList<ShoppingCars>();
		}
		ShoppingList.add(shoppingcar);
	}

	public double getGroupPrice() {
		return GroupPrice;
	}

	public Integer getDiscount() {
		return discount;
	}

	public void setDiscount(Integer discount) {
		this.discount = discount;
	}

	public double getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(double originalPrice) {
		this.originalPrice = originalPrice;
	}

	public void setGroupPrice(double groupPrice) {
		GroupPrice = groupPrice;
	}

	public String getGroupPicUrl() {
		return GroupPicUrl;
	}

	public void setGroupPicUrl(String groupPicUrl) {
		GroupPicUrl = groupPicUrl;
	}

	public String getTitleDesc() {
		return titleDesc;
	}

	public void setTitleDesc(String titleDesc) {
		this.titleDesc = titleDesc;
	}

	public String getCollocationPicUrl() {
		return collocationPicUrl;
	}

	public void setCollocationPicUrl(String collocationPicUrl) {
		this.collocationPicUrl = collocationPicUrl;
	}

	public String getCollocationName() {
		return collocationName;
	}

	public void setCollocationName(String collocationName) {
		this.collocationName = collocationName;
	}

	public List<ShoppingCars> getShoppingList() {
		return ShoppingList;
	}

	public void setShoppingList(List<ShoppingCars> shoppingList) {
		ShoppingList = shoppingList;
	}

	public int getGroupId() {
		return GroupId;
	}

	public void setGroupId(int groupId) {
		GroupId = groupId;
	}

	@Override
	public String toString() {
		return "ShoppingCarsBean [GroupPicUrl=" + GroupPicUrl + ", discount="
				+ discount + ", GroupId=" + GroupId + ", titleDesc="
				+ titleDesc + ", collocationPicUrl=" + collocationPicUrl
				+ ", collocationName=" + collocationName + ", originalPrice="
				+ originalPrice + ", GroupPrice=" + GroupPrice
				+ ", ShoppingList=" + ShoppingList + "]";
	}
	
	
}
