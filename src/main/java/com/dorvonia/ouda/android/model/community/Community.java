/*
 * Describes a community room and, through two nested holders, the grouping used on a community
 * front page. A CommunityFirstPage bundles one parent CommunityType, a picture URL, a list of
 * Community rooms and a list of further types, and each Community carries its own list of
 * CommunityDisplayFile entries. No member has logic: every getter returns the stored reference and
 * every setter replaces it.
 */
package com.dorvonia.ouda.android.model.community;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.List;

/**
 * 社区房间（偶搭圈）
 */
public class Community extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * The room id is a String while createrId is an int, so the two cannot be compared or swapped
	 * without conversion.
	 */
	private String id;
	private String name;
	private int createrId;
	private String createrName;
	private String lever;
	private String remark;
	private String customerHeaderPicture;
	private String chineseType;
	/**
	 * The list reference is stored as given, so mutating it after setFiles changes what getFiles
	 * returns; it is null until set.
	 */
	private List<CommunityDisplayFile> files;

	/**
	 * 社区首页的专区
	 */
	public static class CommunityFirstPage extends BaseEntity {

		private static final long serialVersionUID = 1L;

		/**
		 * A single CommunityType despite the plural name; the list of types is held separately in
		 * types.
		 */
		private CommunityType parentTypes;
		private String pictureUrl;
		private List<Community> communities;
		private List<CommunityType> types;

		public CommunityType getParentTypes() {
			return parentTypes;
		}

		public void setParentTypes(CommunityType parentTypes) {
			this.parentTypes = parentTypes;
		}

		public String getPictureUrl() {
			return pictureUrl;
		}

		public void setPictureUrl(String pictureUrl) {
			this.pictureUrl = pictureUrl;
		}

		public List<Community> getCommunities() {
			return communities;
		}

		public void setCommunities(List<Community> communities) {
			this.communities = communities;
		}

		public List<CommunityType> getTypes() {
			return types;
		}

		public void setTypes(List<CommunityType> types) {
			this.types = types;
		}

	}

	/**
	 * 房间分类
	 */
	public static class CommunityType extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private String name;
		/**
		 * Stored as one String; nothing here splits or parses it.
		 */
		private String values;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getValues() {
			return values;
		}

		public void setValues(String values) {
			this.values = values;
		}

	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCreaterId() {
		return createrId;
	}

	public void setCreaterId(int createrId) {
		this.createrId = createrId;
	}

	public String getCreaterName() {
		return createrName;
	}

	public void setCreaterName(String createrName) {
		this.createrName = createrName;
	}

	public String getLever() {
		return lever;
	}

	public void setLever(String lever) {
		this.lever = lever;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCustomerHeaderPicture() {
		return customerHeaderPicture;
	}

	public void setCustomerHeaderPicture(String customerHeaderPicture) {
		this.customerHeaderPicture = customerHeaderPicture;
	}

	public String getChineseType() {
		return chineseType;
	}

	public void setChineseType(String chineseType) {
		this.chineseType = chineseType;
	}

	public List<CommunityDisplayFile> getFiles() {
		return files;
	}

	public void setFiles(List<CommunityDisplayFile> files) {
		this.files = files;
	}

}
