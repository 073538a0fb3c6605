/*
 * Detail of one recommended shop: its id, name, address and distance, the recommender, the reason
 * text, its images, a second list of users, and the like state. The nested UserInfo and ImageInfo
 * are static classes. UserInfo serves both the single recommender and each entry of the users
 * list. All fields are private state behind getter and setter pairs.
 */
package com.dorvonia.ouda.android.model.choiceshop;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.List;

/**
 * 推荐店铺详情
 */
public class ChoiceRecommendShopDetailInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;

	private int distance;

	private String shopName;
	private String address;
	/**
	 * The creation time is held as a string, not as a date type.
	 */
	private String createTimeStr;
	/**
	 * The recommender and each entry of users share the UserInfo type, so adding a field to it
	 * changes both.
	 */
	private UserInfo userInfo;
	private String reason;
	private List<ImageInfo> images;
	private List<UserInfo> users;
	/**
	 * The like state is an int, not a boolean, and thumbNum is a separate count. This class does
	 * not keep the two in step, so a caller that toggles isThumb must adjust thumbNum itself.
	 */
	private int isThumb;
	private int thumbNum;

	/**
	 * 推荐人/点赞的用户
	 */
	public static class UserInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private String headerPath;
		private String name;

		public String getHeaderPath() {
			return headerPath;
		}

		public void setHeaderPath(String headerPath) {
			this.headerPath = headerPath;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

	}

	/**
	 * 店铺图片
	 */
	public static class ImageInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private String path;

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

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

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public List<ImageInfo> getImages() {
		return images;
	}

	public void setImages(List<ImageInfo> images) {
		this.images = images;
	}

	public List<UserInfo> getUsers() {
		return users;
	}

	public void setUsers(List<UserInfo> users) {
		this.users = users;
	}

	public int getIsThumb() {
		return isThumb;
	}

	public void setIsThumb(int isThumb) {
		this.isThumb = isThumb;
	}

	public int getThumbNum() {
		return thumbNum;
	}

	public void setThumbNum(int thumbNum) {
		this.thumbNum = thumbNum;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

}
