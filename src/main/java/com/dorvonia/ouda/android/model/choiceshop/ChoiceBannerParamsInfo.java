/*
 * Page parameters for a choice banner or share target. All of them are strings, including the id,
 * the type and the map coordinates, and getter and setter pairs are the only access.
 */
package com.dorvonia.ouda.android.model.choiceshop;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 精选横幅（及分享）的页面参数
 */
public class ChoiceBannerParamsInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private String id;
	private String imagePath;
	private String type;
	/**
	 * The field is spelled oppointmentDetail, and its accessors follow that spelling.
	 */
	private String oppointmentDetail;
	private String address;
	/**
	 * Latitude and longitude stay as text here, unlike ChoiceMainThemeListInfo.ShopInfo, which
	 * holds them as doubles. Callers must parse them before any numeric use.
	 */
	private String latitude;
	private String longitude;
	private String share;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOppointmentDetail() {
		return oppointmentDetail;
	}

	public void setOppointmentDetail(String oppointmentDetail) {
		this.oppointmentDetail = oppointmentDetail;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getShare() {
		return share;
	}

	public void setShare(String share) {
		this.share = share;
	}

}
