/*
 * Keeps one shared instance that looks up chat user profiles in a local database table and group
 * names in a map supplied by callers. Call init before getUserInfoById or clearData, because only
 * the Context constructor fetches the DAO. An instance created by getInstance alone has no DAO and
 * no Context.
 */
package com.library.rong;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.library.rong.database.DBManager;
import com.library.rong.database.UserInfos;
import com.library.rong.database.UserInfosDao;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class RongContext {

	public Context					mContext;

	private static RongContext		mDemoContext;

	/* 保存所有的群组信息 */
	private HashMap<String, Group>	groupMap;

	private UserInfosDao			mUserInfosDao;

	private RongContext() {

	}

	private RongContext(Context context) {
		this.mContext = context;
		mDemoContext = this;
		// The DAO comes from the database manager's session, and getUserInfoById and clearData
		// both go through it.
		mUserInfosDao = DBManager.getInstance(mContext).getDaoSession().getUserInfosDao();
	}

	public static RongContext getInstance() {
		if (mDemoContext == null) {
			mDemoContext = new RongContext();
		}

		return mDemoContext;
	}

	public static void init(Context context) {
		// Replaces any earlier instance, including one that getInstance created without a Context.
		mDemoContext = new RongContext(context);
	}

	public UserInfo getUserInfoById(String userId) {

		UserInfo userInfo = null;
		if (userId != null) {
			// Filters on the user id column and takes the single matching row; its portrait string
			// is parsed into a Uri for the returned UserInfo.
			UserInfos mUserInfos = mUserInfosDao.queryBuilder().where(com.library.rong.database.UserInfosDao.Properties.Userid.eq(userId))
					.unique();
			if (mUserInfos != null || getInstance() == null) {
				userInfo = new UserInfo(mUserInfos.getUserid(), mUserInfos.getUsername(), Uri.parse(mUserInfos.getPortrait()));
			}
		}
		return userInfo;
	}

	/**
	 * 设置群组的容器
	 * 
	 * @param groupList
	 *            群组的列表
	 */
	public void setGroupMap(HashMap<String, Group> groupList) {
		this.groupMap = groupList;
	}

	/**
	 * 获取群组的容器
	 * 
	 * @return HashMap
	 */
	public HashMap<String, Group> getGroupMap() {
		return groupMap;
	}

	/**
	 * 根据groupid获取Group的name
	 * 
	 * @param groupId
	 */
	public String getGroupNameById(String groupId) {

		Group group = null;

		// TextUtils.isEmpty covers null as well as "", so either returns null before the map is
		// read.
		if (TextUtils.isEmpty(groupId))
			return null;

		if (groupMap != null) {

			if (!groupMap.containsKey(groupId)) {
				return null;
			}
			group = (Group) groupMap.get(groupId);
		}

		// A null map, a missing key and a key mapped to null all yield null.
		return group != null ? group.getName() : null;
	}

	public void clearData() {
		mUserInfosDao.deleteAll();
	}

}
