/*
 * Holds a delivery address: receiver, cellphone, three Area objects for province, city and
 * district, detail and address strings, an alias and a default flag.
 */
package com.dorvonia.ouda.android.model.user;

import com.dorvonia.ouda.android.model.BaseEntity;
import com.dorvonia.ouda.android.model.basedata.Area;

/**
 * 收货地址
 */
public class DeliveryAddress extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String receiver;
	private String cellphone;
	private String detail;
	/**
	 * The accessor is getIsDefault, not isDefault, so under JavaBeans naming the property is
	 * isDefault; renaming it to isDefault() would change the property name to default.
	 */
	private boolean isDefault;
	private Area province;
	private Area city;
	private Area district;
	/**
	 * The address and detail strings sit alongside the three Area objects, and no setter derives
	 * one from the others, so they can disagree.
	 */
	private String address;
	private String addressAlias;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getReceiver() {
		return receiver;
	}

	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public boolean getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	public Area getProvince() {
		return province;
	}

	public void setProvince(Area province) {
		this.province = province;
	}

	public Area getCity() {
		return city;
	}

	public void setCity(Area city) {
		this.city = city;
	}

	public Area getDistrict() {
		return district;
	}

	public void setDistrict(Area district) {
		this.district = district;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddressAlias() {
		return addressAlias;
	}

	public void setAddressAlias(String addressAlias) {
		this.addressAlias = addressAlias;
	}

}
