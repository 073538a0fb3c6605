/*
 * Links an SKU, by its clothes_group id, and a customer id to a static address, a creation time
 * and an SKU type number. Only createTime is pre-filled, with the moment of construction. The
 * other fields stay null until their setters run.
 */
package com.dorvonia.ouda.android.model.clothes;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.Date;

/**
 * SKU的发布（SKU与素材网之间产生联系）
 * 
 */
public class ClothesGroupMarket extends BaseEntity {

	/**
	 * 自增主键
	 */
	private Integer id;

	/**
	 * 指向clothes_group的id
	 */
	private Integer clothesGroupID;
	/**
	 * 客户id
	 */
	private Integer customerID;
	/**
	 * 静态地址
	 */
	private String staticURL;

	/**
	 * 创建日期
	 */
	protected Date createTime = new Date();

	/**
	 * Unlike createTime, this field has no default, so getClothesGroupType returns null until it
	 * is set.
	 */
	private Integer clothesGroupType;

	public Integer getClothesGroupType() {
		return clothesGroupType;
	}

	public void setClothesGroupType(Integer clothesGroupType) {
		this.clothesGroupType = clothesGroupType;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getClothesGroupID() {
		return clothesGroupID;
	}

	public void setClothesGroupID(Integer clothesGroupID) {
		this.clothesGroupID = clothesGroupID;
	}

	public Integer getCustomerID() {
		return customerID;
	}

	public void setCustomerID(Integer customerID) {
		this.customerID = customerID;
	}

	public String getStaticURL() {
		return staticURL;
	}

	public void setStaticURL(String staticURL) {
		this.staticURL = staticURL;
	}

    /**
     * createTime is protected, so subclasses and classes in the same package can change it
     * directly without this setter.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

	/**
	 * Only staticURL is wrapped in single quotes, so a null address prints as 'null' and an empty
	 * one as ''.
	 */
	@Override
	public String toString() {
		return "ClothesGroupMarket{" + "id=" + id +
                ", clothesGroupID=" + clothesGroupID +
                ", customerID=" + customerID +
                ", staticURL='" + staticURL + '\'' +
                ", createTime=" + createTime +
                ", clothesGroupType=" + clothesGroupType +
                '}';
	}
}
