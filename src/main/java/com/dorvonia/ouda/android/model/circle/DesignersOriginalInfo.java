/*
 * One designer original entry with its id, subject, introduction, view count and poster path, the
 * designer as a nested UserInfo, and a list of nested VideoInfo items. DesignerInfo extends this
 * class without change, so any field added here appears on both. Each video carries its own id,
 * paths, title, comment count and want-to-buy values.
 */
package com.dorvonia.ouda.android.model.circle;

import com.dorvonia.ouda.android.model.BaseEntity;

import java.util.List;

/**
 * 设计师原创
 */
public class DesignersOriginalInfo extends BaseEntity {

	private static final long serialVersionUID = 1L;

	private int id;
	private String subject;
	private String introduction;
	private int viewNum;
	private String postPath;
	private UserInfo userInfo;
	/**
	 * Holds a list despite the singular name, and stays null until setVideoInfo runs.
	 */
	private List<VideoInfo> videoInfo;

	/**
	 * 设计师
	 */
	public static class UserInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private String name;
		private String headerPath;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getHeaderPath() {
			return headerPath;
		}

		public void setHeaderPath(String headerPath) {
			this.headerPath = headerPath;
		}

	}

	/**
	 * 原创视频
	 */
	public static class VideoInfo extends BaseEntity {

		private static final long serialVersionUID = 1L;

		private int id;
		private String path;
		/**
		 * Each video has its own postPath, separate from the entry-level postPath above.
		 */
		private String postPath;
		private String title;
		private int commentNum;
		/**
		 * wantToBuy is a count and isWantToBuy is an int flag. Neither setter updates the other,
		 * so a caller that toggles one must adjust the other itself.
		 */
		private int wantToBuy;
		private int isWantToBuy;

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

		public String getPostPath() {
			return postPath;
		}

		public void setPostPath(String postPath) {
			this.postPath = postPath;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public int getCommentNum() {
			return commentNum;
		}

		public void setCommentNum(int commentNum) {
			this.commentNum = commentNum;
		}

		public int getWantToBuy() {
			return wantToBuy;
		}

		public void setWantToBuy(int wantToBuy) {
			this.wantToBuy = wantToBuy;
		}

		public int getIsWantToBuy() {
			return isWantToBuy;
		}

		public void setIsWantToBuy(int isWantToBuy) {
			this.isWantToBuy = isWantToBuy;
		}

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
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

	public List<VideoInfo> getVideoInfo() {
		return videoInfo;
	}

	public void setVideoInfo(List<VideoInfo> videoInfo) {
		this.videoInfo = videoInfo;
	}

}
