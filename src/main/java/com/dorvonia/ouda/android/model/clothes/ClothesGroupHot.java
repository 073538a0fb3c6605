/*
 * Holds popularity figures for one SKU, independent of any user: counts of purchases, outfit
 * additions, views and favourites, a Double composite score, two totals and an existence flag.
 * Every count and the score start at -1 rather than null or 0, so each getter reports -1 until its
 * setter runs. Equality and hashing cover all ten fields, id included. Two records with identical
 * figures but different ids are therefore unequal.
 */
package com.dorvonia.ouda.android.model.clothes;

import android.annotation.SuppressLint;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * SKU热度（与用户无关）
 */
@SuppressLint("UseValueOf")
public class ClothesGroupHot extends BaseEntity{
	private static final long serialVersionUID = 1L;
	/**
	 * 自增主键
	 */
	private Integer id;
	
	/**
	 * SKUID
	 */
	private Integer clothesGroupId = new Integer(-1);
	
	/**
	 * 销量
	 */
	private Integer buyAmount = new Integer(-1);
	
	/**
	 * 加入搭配
	 */
	private Integer groupAmount = new Integer(-1);
	
	/**
	 * 浏览
	 */
	private Integer browseAmount = new Integer(-1);
	
	/**
	 * 收藏
	 */
	private Integer collectAmount = new Integer(-1);
	
	/**
	 * 综合度
	 */
	private Double total = new Double(-1);
	
	/**
	 * 总和
	 */
	private Integer totalAmount = new Integer(-1);
	
	/**
	 * 总图
	 */
	private Integer totalGroup = new Integer(-1);
	
	/**
	 * 是否存在当前SKU
	 */
	private boolean isExist;
	
	public Integer getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(Integer totalAmount) {
		this.totalAmount = totalAmount;
	}

	public Integer getTotalGroup() {
		return totalGroup;
	}

	public void setTotalGroup(Integer totalGroup) {
		this.totalGroup = totalGroup;
	}

	/**
	 * Reads false until setIsExist runs, because the primitive field has no initialiser.
	 */
	public boolean isExist() {
		return isExist;
	}

	public void setIsExist(boolean isExist) {
		this.isExist = isExist;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getClothesGroupId() {
		return clothesGroupId;
	}

	public void setClothesGroupId(Integer clothesGroupId) {
		this.clothesGroupId = clothesGroupId;
	}

	public Integer getBuyAmount() {
		return buyAmount;
	}

	public void setBuyAmount(Integer buyAmount) {
		this.buyAmount = buyAmount;
	}

	public Integer getGroupAmount() {
		return groupAmount;
	}

	public void setGroupAmount(Integer groupAmount) {
		this.groupAmount = groupAmount;
	}

	public Integer getBrowseAmount() {
		return browseAmount;
	}

	public void setBrowseAmount(Integer browseAmount) {
		this.browseAmount = browseAmount;
	}

	public Integer getCollectAmount() {
		return collectAmount;
	}

	public void setCollectAmount(Integer collectAmount) {
		this.collectAmount = collectAmount;
	}

	public Double getTotal() {
		return total;
	}

	public void setTotal(Double total) {
		this.total = total;
	}

	@Override
	public String toString() {
		return "ClothesGroupHot [id=" + id + ", clothesGroupId=" + clothesGroupId + ", buyAmount=" + buyAmount
				+ ", groupAmount=" + groupAmount + ", browseAmount=" + browseAmount + ", collectAmount=" + collectAmount
				+ ", total=" + total + ", totalAmount=" + totalAmount + ", totalGroup=" + totalGroup + ", isExist="
				+ isExist + "]";
	}

	/**
	 * Folds the ten fields in alphabetical name order, each step being result = 31 * result +
	 * fieldHash, with null counting as 0. Example: flipping only isExist shifts the hash by 6 *
	 * 31^3 = 178746, wrapping on int overflow, because three fields follow it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((browseAmount == null) ? 0 : browseAmount.hashCode());
		result = prime * result + ((buyAmount == null) ? 0 : buyAmount.hashCode());
		result = prime * result + ((clothesGroupId == null) ? 0 : clothesGroupId.hashCode());
		result = prime * result + ((collectAmount == null) ? 0 : collectAmount.hashCode());
		result = prime * result + ((groupAmount == null) ? 0 : groupAmount.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode returns for true and false, so the
		// primitive flag hashes as a boxed Boolean would.
		result = prime * result + (isExist ? 1231 : 1237);
		result = prime * result + ((total == null) ? 0 : total.hashCode());
		result = prime * result + ((totalAmount == null) ? 0 : totalAmount.hashCode());
		result = prime * result + ((totalGroup == null) ? 0 : totalGroup.hashCode());
		return result;
	}

	/**
	 * Checks the same ten fields as hashCode, so equal objects always hash alike, and getClass
	 * rules out subclass instances.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClothesGroupHot other = (ClothesGroupHot) obj;
		if (browseAmount == null) {
			if (other.browseAmount != null)
				return false;
		} else if (!browseAmount.equals(other.browseAmount))
			return false;
		if (buyAmount == null) {
			if (other.buyAmount != null)
				return false;
		} else if (!buyAmount.equals(other.buyAmount))
			return false;
		if (clothesGroupId == null) {
			if (other.clothesGroupId != null)
				return false;
		} else if (!clothesGroupId.equals(other.clothesGroupId))
			return false;
		if (collectAmount == null) {
			if (other.collectAmount != null)
				return false;
		} else if (!collectAmount.equals(other.collectAmount))
			return false;
		if (groupAmount == null) {
			if (other.groupAmount != null)
				return false;
		} else if (!groupAmount.equals(other.groupAmount))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		// The primitive flag is compared directly and has no null case.
		if (isExist != other.isExist)
			return false;
		// Double.equals compares bit patterns, so a NaN score equals another NaN, while 0.0 and
		// -0.0 count as different.
		if (total == null) {
			if (other.total != null)
				return false;
		} else if (!total.equals(other.total))
			return false;
		if (totalAmount == null) {
			if (other.totalAmount != null)
				return false;
		} else if (!totalAmount.equals(other.totalAmount))
			return false;
		if (totalGroup == null) {
			if (other.totalGroup != null)
				return false;
		} else if (!totalGroup.equals(other.totalGroup))
			return false;
		return true;
	}
	
}
