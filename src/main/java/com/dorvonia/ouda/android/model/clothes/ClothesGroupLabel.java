/*
 * Attaches one text label to an SKU identified by clothesGroupId. A fresh object has a null id,
 * clothesGroupId -1 and an empty label, and equality and hashing cover exactly those three fields.
 */
package com.dorvonia.ouda.android.model.clothes;

import android.annotation.SuppressLint;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * SKU标识
 */
@SuppressLint("UseValueOf")
public class ClothesGroupLabel extends BaseEntity{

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
	 * SKU标识
	 */
	private String clothesGroupLabel = "";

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

	public String getClothesGroupLabel() {
		return clothesGroupLabel;
	}

	public void setClothesGroupLabel(String clothesGroupLabel) {
		this.clothesGroupLabel = clothesGroupLabel;
	}

	@Override
	public String toString() {
		return "ClothesGroupLabel [id=" + id + ", clothesGroupId=" + clothesGroupId + ", clothesGroupLabel="
				+ clothesGroupLabel + "]";
	}

	/**
	 * Folds clothesGroupId, then the label, then id, each step being result = 31 * result +
	 * fieldHash, with null counting as 0. For a fresh object: 31 * 1 + (-1) = 30, then 31 * 30 + 0
	 * for the empty label = 930, then 31 * 930 + 0 for the null id = 28830.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((clothesGroupId == null) ? 0 : clothesGroupId.hashCode());
		result = prime * result + ((clothesGroupLabel == null) ? 0 : clothesGroupLabel.hashCode());
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * getClass excludes subclass instances. Two fresh labels compare equal, since both hold -1, an
	 * empty label and a null id.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ClothesGroupLabel other = (ClothesGroupLabel) obj;
		if (clothesGroupId == null) {
			if (other.clothesGroupId != null)
				return false;
		} else if (!clothesGroupId.equals(other.clothesGroupId))
			return false;
		if (clothesGroupLabel == null) {
			if (other.clothesGroupLabel != null)
				return false;
		} else if (!clothesGroupLabel.equals(other.clothesGroupLabel))
			return false;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}

}
