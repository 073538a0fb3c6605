/*
 * One custom collocation entry with its id, title, introduction, view count and poster path. It
 * also holds a nested UserInfo for the stylist and a nested VideoInfo for its single video. These
 * static nested classes are distinct from the same-named ones in DesignersOriginalInfo and
 * ChoiceRecommendShopDetailInfo, so imports must name the right outer class.
 */
package com.dorvonia.ouda.android.model.circle;

import com.dorvonia.ouda.android.model.BaseEntity;

/**
 * 搭配定制
 */
public class CollocationCustomInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String title;
	private String introduction;
	/**
	 * viewNum is a plain int, and this class does not increment it.
	 */
	private int viewNum;
	private String postPath;
	private UserInfo userInfo;
	/**
	 * Holds one VideoInfo, unlike DesignersOriginalInfo, which holds a list of them.
	 */
	private VideoInfo videoInfo;

	/**
	 * 搭配师
	 */
	public static class UserInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private String headerPath;
		private String name;
		/**
		 * The follow state is a boolean read through isFocusOn, while the video's like state below
		 * is an int.
		 */
		private boolean focusOn;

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

		public boolean isFocusOn() {
			return focusOn;
		}

		public void setFocusOn(boolean focusOn) {
			this.focusOn = focusOn;
		}

	}

	/**
	 * 定制视频
	 */
	public static class VideoInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private int id;
		private String path;
		private int thumbsNum;
		private int commentNum;
		/**
		 * isThumbs is an int flag beside the thumbsNum count, and neither setter updates the
		 * other.
		 */
		private int isThumbs;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getPath() {
			return path;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public int getThumbsNum() {
			return thumbsNum;
		}

		public void setThumbsNum(int thumbsNum) {
			this.thumbsNum = thumbsNum;
		}

		public int getCommentNum() {
			return commentNum;
		}

		public void setCommentNum(int commentNum) {
			this.commentNum = commentNum;
		}

		public int getIsThumbs() {
			return isThumbs;
		}

		public void setIsThumbs(int isThumbs) {
			this.isThumbs = isThumbs;
		}

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public int getViewNum() {
		return viewNum;
	}

	public void setViewNum(int viewNum) {
		this.viewNum = viewNum;
	}

	public String getPostPath() {
		return postPath;
	}

	public void setPostPath(String postPath) {
		this.postPath = postPath;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public VideoInfo getVideoInfo() {
		return videoInfo;
	}

	public void setVideoInfo(VideoInfo videoInfo) {
		this.videoInfo = videoInfo;
	}

}
