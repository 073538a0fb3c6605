/*
 * Represents a saved SKU draft: a name, the owning customer ID, a save time, a picture count,
 * background and thumbnail locations, and a list of ClothesGroupDraftItem entries. Every field
 * except id starts non-null: -1 for the numeric ones, empty strings, an empty list, and the
 * construction time for saveTime. A fresh draft therefore needs no null checks on those fields.
 * Equality and hashing both cover the same eight fields, so equal drafts always produce equal
 * hashes.
 */
package com.dorvonia.ouda.android.model.clothes;

import android.annotation.SuppressLint;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * SKU草稿
 */
@SuppressLint("UseValueOf")
public class ClothesGroupDraft extends BaseEntity{

	private static final long serialVersionUID = 1L;

	/**
	 * 自增主键
	 */
	private Integer id;

	/**
	 * 草稿名
	 */
	private String draftName = new String();

	/**
	 * 客户ID
	 */
	private Integer customerId = new Integer(-1);

	/**
	 * 更新日期
	 */
	private Date saveTime = new Date();
	
	/**
	 * SKU图册的图片数量
	 */
	private Integer  pictureCount = new Integer(-1);
	
	/**
	 * 草稿商品集合
	 */
	private List<ClothesGroupDraftItem> clothesGroupDraftItems = new ArrayList<ClothesGroupDraftItem>();
	
	/**
	 * 背景图地址
	 */
	private String backGround = new String();
	
	/**
	 * 缩略图地址
	 */
	private String picName = new String();
	

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	public String getPicName() {
		return picName;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public String getBackGround() {
		return backGround;
	}

	public void setBackGround(String backGround) {
		this.backGround = backGround;
	}

	public String getDraftName() {
		return draftName;
	}

	public void setDraftName(String draftName) {
		this.draftName = draftName;
	}

	public Integer getCustomerId() {
		return customerId;
	}

	public void setCustomerId(Integer customerId) {
		this.customerId = customerId;
	}

	public Date getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(Date saveTime) {
		this.saveTime = saveTime;
	}

	
	public Integer getPictureCount() {
		return pictureCount;
	}

	public void setPictureCount(Integer pictureCount) {
		this.pictureCount = pictureCount;
	}
	
	/**
	 * Returns the stored list itself, so adding or removing items through it changes this draft
	 * and its hashCode.
	 */
	public List<ClothesGroupDraftItem> getClothesGroupDraftItems() {
		return clothesGroupDraftItems;
	}

	/**
	 * Keeps the caller's list by reference. A null list is tolerated by equals and hashCode, which
	 * treat it like any other null field.
	 */
	public void setClothesGroupDraftItems(List<ClothesGroupDraftItem> clothesGroupDraftItems) {
		this.clothesGroupDraftItems = clothesGroupDraftItems;
	}

	@Override
	public String toString() {
		return "ClothesGroupDraft [id=" + id + ", draftName=" + draftName + ", customerId=" + customerId + ", saveTime="
				+ saveTime + ", pictureCount=" + pictureCount + ", clothesGroupDraftItems=" + clothesGroupDraftItems
				+ ", backGround=" + backGround + ", picName=" + picName + "]";
	}

	/**
	 * Folds the fields in the order backGround, items, customerId, draftName, id, picName,
	 * pictureCount, saveTime, each step being result = 31 * result + fieldHash, with null counting
	 * as 0. Example: two drafts that differ only in id 1 versus 2 differ in hash by 31^3 = 29791,
	 * wrapping on int overflow, because three fields follow id. Every field is mutable, so
	 * changing one after the draft is put in a HashSet or used as a HashMap key leaves it filed
	 * under its old hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((backGround == null) ? 0 : backGround.hashCode());
		result = prime * result + ((clothesGroupDraftItems == null) ? 0 : clothesGroupDraftItems.hashCode());
		result = prime * result + ((customerId == null) ? 0 : customerId.hashCode());
		result = prime * result + ((draftName == null) ? 0 : draftName.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		result = prime * result + ((picName == null) ? 0 : picName.hashCode());
		result = prime * result + ((pictureCount == null) ? 0 : pictureCount.hashCode());
		result = prime * result + ((saveTime == null) ? 0 : saveTime.hashCode());
		return result;
	}

	/**
	 * getClass rules out equality with subclass instances. Because saveTime defaults to the
	 * construction instant, two otherwise identical fresh drafts built in different milliseconds
	 * compare unequal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClothesGroupDraft other = (ClothesGroupDraft) obj;
		if (backGround == null) {
			if (other.backGround != null)
				return false;
		} else if (!backGround.equals(other.backGround))
			return false;
		// List equality pairs the items up in order through their own equals, so the same items in
		// a different order make the two drafts unequal.
		if (clothesGroupDraftItems == null) {
			if (other.clothesGroupDraftItems != null)
				return false;
		} else if (!clothesGroupDraftItems.equals(other.clothesGroupDraftItems))
			return false;
		if (customerId == null) {
			if (other.customerId != null)
				return false;
		} else if (!customerId.equals(other.customerId))
			return false;
		if (draftName == null) {
			if (other.draftName != null)
				return false;
		} else if (!draftName.equals(other.draftName))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		if (picName == null) {
			if (other.picName != null)
				return false;
		} else if (!picName.equals(other.picName))
			return false;
		if (pictureCount == null) {
			if (other.pictureCount != null)
				return false;
		} else if (!pictureCount.equals(other.pictureCount))
			return false;
		if (saveTime == null) {
			if (other.saveTime != null)
				return false;
		} else if (!saveTime.equals(other.saveTime))
			return false;
		return true;
	}
	
}
