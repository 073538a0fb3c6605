/*
 * The outer class adds no fields of its own. It serves as a namespace for the nested ShopInfo,
 * which carries one shop row of the choice theme list.
 */
package com.dorvonia.ouda.android.model.choiceshop;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 精选主题列表
 */
public class ChoiceMainThemeListInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;


	/**
	 * 主题列表中的店铺
	 */
	public static class ShopInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private int type;

		private int id;

		private String shopName;

		private String address;

		private String picture;

		/**
		 * Coordinates are doubles and distance is an int. Nothing in this class computes distance
		 * from the coordinates; each value is stored exactly as given.
		 */
		private double longitude;

		private double latitude;

		private int distance;

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getShopName() {
			return shopName;
		}

		public void setShopName(String shopName) {
			this.shopName = shopName;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public String getPicture() {
			return picture;
		}

		public void setPicture(String picture) {
			this.picture = picture;
		}

		public double getLongitude() {
			return longitude;
		}

		public void setLongitude(double longitude) {
			this.longitude = longitude;
		}

		public double getLatitude() {
			return latitude;
		}

		public void setLatitude(double latitude) {
			this.latitude = latitude;
		}

		public int getDistance() {
			return distance;
		}

		public void setDistance(int distance) {
			this.distance = distance;
		}

	}

}
