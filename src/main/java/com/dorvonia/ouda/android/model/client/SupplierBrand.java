/*
 * Records whether a supplier carries a given brand, holding the Supplier and BrandDB objects, an
 * ownership flag and a numeric status. Both constructors leave id null, and only setId fills it.
 */
package com.dorvonia.ouda.android.model.client;

import com.dorvonia.ouda.android.model.BaseEntity;
import com.dorvonia.ouda.android.model.sku.BrandDB;

/**
 * 供应商确认品牌
 * 
 */
public class SupplierBrand extends BaseEntity {
	/**
	 * Nothing restricts status to these two values, and comparing getStatus() to them with ==
	 * unboxes it, which throws NullPointerException when status is null.
	 */
	public static final int STATUE_YES = 1; // 供货品牌
	public static final int STATUE_NO = 0; // 非供货品牌

	private Integer id;
	private Supplier supplier;
	private BrandDB brand;
	private Boolean isOwn;
	private Integer status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Supplier getSupplier() {
		return supplier;
	}

	public void setSupplier(Supplier supplier) {
		this.supplier = supplier;
	}

	public BrandDB getBrand() {
		return brand;
	}

	public void setBrand(BrandDB brand) {
		this.brand = brand;
	}

	public Boolean getIsOwn() {
		return isOwn;
	}

	public void setIsOwn(Boolean isOwn) {
		this.isOwn = isOwn;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public SupplierBrand() {
	}

	public SupplierBrand(Supplier supplier, BrandDB brand, Boolean isOwn, Integer status) {
		this.supplier = supplier;
		this.brand = brand;
		this.isOwn = isOwn;
		this.status = status;
	}

	@Override
	public String toString() {
		// Prints only id, isOwn and status, so logging this never calls the supplier's or brand's
		// toString.
		return "SupplierBrand [id=" + id + ", isOwn=" + isOwn + ", status=" + status + "]";
	}

}
