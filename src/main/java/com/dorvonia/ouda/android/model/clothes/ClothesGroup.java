/*
 * One collocation record: the ids of the group, its customer and role, a type name, a remark, the
 * creation time and a collect flag, plus linked objects. It holds one ClothesGroupPicture and also
 * a list of them, a label list, the owning Customer and the Goods items it contains. Goods itself
 * holds a ClothesGroupPicture list, so the same picture type appears at both levels.
 */
package com.dorvonia.ouda.android.model.clothes;

import com.dorvonia.ouda.android.model.BaseEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.user.Customer;

import java.util.List;

/**
 * 搭配
 */
public class ClothesGroup extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	/**
	 * customerId is stored beside the customer object, and this class does not check that the two
	 * match.
	 */
	private int customerId;
	private int roleId;
	private String typeName;
	private String remark;
	private String createTime;
	/**
	 * collect is a boolean here, while ClothesGroupPicture keeps its own collect as an int.
	 */
	private boolean collect;
	/**
	 * The single picture and the picture list below are separate fields; setting one does not
	 * touch the other.
	 */
	private ClothesGroupPicture clothesGroupPicture;
	private List<ClothesGroupLabel> clothesGroupLabels;
	private Customer customer;
	/**
	 * Stays null until setItemList runs.
	 */
	private List<Goods> itemList;
	private List<ClothesGroupPicture> clothesGroupPictures;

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

	public int getRoleId() {
		return roleId;
	}

	public void setRoleId(int roleId) {
		this.roleId = roleId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public boolean isCollect() {
		return collect;
	}

	public void setCollect(boolean collect) {
		this.collect = collect;
	}

	public ClothesGroupPicture getClothesGroupPicture() {
		return clothesGroupPicture;
	}

	public void setClothesGroupPicture(ClothesGroupPicture clothesGroupPicture) {
		this.clothesGroupPicture = clothesGroupPicture;
	}

	public List<ClothesGroupLabel> getClothesGroupLabels() {
		return clothesGroupLabels;
	}

	public void setClothesGroupLabels(List<ClothesGroupLabel> clothesGroupLabels) {
		this.clothesGroupLabels = clothesGroupLabels;
	}

	public Customer getCustomer() {
		return customer;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public List<Goods> getItemList() {
		return itemList;
	}

	public void setItemList(List<Goods> itemList) {
		this.itemList = itemList;
	}

	public List<ClothesGroupPicture> getClothesGroupPictures() {
		return clothesGroupPictures;
	}

	public void setClothesGroupPictures(List<ClothesGroupPicture> clothesGroupPictures) {
		this.clothesGroupPictures = clothesGroupPictures;
	}

}
