/*
 * A plain value object for one USER_INFOS row, filled in by UserInfosDao.
 */
package com.library.rong.database;

/**
 * 一行聊天用户信息：用户 id、用户名、头像地址
 */
public class UserInfos {

	/**
	 * A boxed Long, so a row can be built without an id; UserInfosDao passes null when the column
	 * is null.
	 */
	private Long	id;
	private String	userid;
	private String	username;
	private String	portrait;

	public UserInfos(Long id, String userid, String username, String portrait) {
		this.id = id;
		this.userid = userid;
		this.username = username;
		this.portrait = portrait;
	}

	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public String getPortrait() {
		return portrait;
	}
}
