/*
 * Holds a supplier's qualification for one brand: the Supplier and BrandDB objects, a certificate
 * name, a certificate file location, a numeric brand type and a pair of validity dates. An object
 * is filled either through the seven-argument constructor, which leaves id null, or through the
 * setters. Nothing here checks that validityDate1 comes before validityDate2, or that either date
 * is present.
 */
package com.dorvonia.ouda.android.model.client;

import com.dorvonia.ouda.android.model.BaseEntity;
import com.dorvonia.ouda.android.model.sku.BrandDB;

import java.util.Date;

/**
 * 供应商品牌
 * 
 */
public class SupplierBrandInfo extends BaseEntity {
	/**
	 * 主键
	 */
	private Integer id;
	/**
	 * 供应商
	 */
	private Supplier supplier;
	/**
	 * 品牌
	 */
	private BrandDB brand;
	/**
	 * 授权证书
	 */
	private String qualificationName;
	/**
	 * 品牌类型
	 */
	private Integer BType;
	/**
	 * 有效期第一日
	 */
	private Date validityDate1;
	/**
	 * 有效期第二日
	 */
	private Date validityDate2;
	/**
	 * 品牌证书URL
	 */
	private String BrandFile;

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

	public String getQualificationName() {
		return qualificationName;
	}

	public void setQualificationName(String qualificationName) {
		this.qualificationName = qualificationName;
	}

	public Integer getBType() {
		return BType;
	}

	/**
	 * The capitalised field BType differs from the parameter bType only by case, so this
	 * assignment reaches the field without needing this.
	 */
	public void setBType(Integer bType) {
		BType = bType;
	}

	public Date getValidityDate1() {
		return validityDate1;
	}

	public void setValidityDate1(Date validityDate1) {
		this.validityDate1 = validityDate1;
	}

	public Date getValidityDate2() {
		return validityDate2;
	}

	public void setValidityDate2(Date validityDate2) {
		this.validityDate2 = validityDate2;
	}

	public String getBrandFile() {
		return BrandFile;
	}

	public void setBrandFile(String brandFile) {
		BrandFile = brandFile;
	}

	public SupplierBrandInfo() {
	}

	public SupplierBrandInfo(Supplier supplier, BrandDB brand, String qualificationName, Integer bType,
			Date validityDate1, Date validityDate2, String brandFile) {
		this.supplier = supplier;
		this.brand = brand;
		this.qualificationName = qualificationName;
		// The same case-only difference lets BType and BrandFile be assigned here without this.
		BType = bType;
		this.validityDate1 = validityDate1;
		this.validityDate2 = validityDate2;
		BrandFile = brandFile;
	}

	@Override
	public String toString() {
		// Dates print through Date.toString in the device's default time zone, and supplier and
		// brand are left out of the text.
		return "SupplierBrandInfo [id=" + id + ", qualificationName=" + qualificationName + ", BType=" + BType
				+ ", validityDate1=" + validityDate1 + ", validityDate2=" + validityDate2 + ", BrandFile=" + BrandFile
				+ "]";
	}

}
