/*
 * Supplies the app key, redirect address and permission scope that WeiboContext passes to both
 * AuthInfo objects it builds.
 */
package com.library.weibo;

public interface WeiboConstants {

	// 新建应用创建的app_key，即个人申请的appkey
	public static final String	APP_KEY			= "YOUR_WEIBO_APP_KEY";
	// 应用中回调地址：在新建应用中填写自己的回调地址
	public static final String	REDIRECT_URL	= "http://www.sina.com";
	/**
	 * The scope is one comma-separated string with no spaces between permissions.
	 */
	public static final String	SCOPE			= "email," + "direct_messages_read," + "direct_messages_write," + "friendships_groups_read,"
														+ "friendships_groups_write," + "statuses_to_me_read," + "follow_app_official_microblog,"
														+ "invitation_write";
}
