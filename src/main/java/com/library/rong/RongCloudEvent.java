/*
 * Serves RongIM's user and group lookups from RongContext through one lazily created instance.
 * init prepares RongContext and creates the instance. setOtherListener registers that instance as
 * both providers.
 */
package com.library.rong;

import android.content.Context;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

/**
 * 融云事件：连上融云后，用 setOtherListener 设置用户信息和群组信息的提供者，信息都来自 RongContext。
 * 提供者被问到之前要调用过 init（它初始化 RongContext 的用户信息表）。
 */
public class RongCloudEvent implements RongIM.UserInfoProvider, RongIM.GroupInfoProvider {

	/**
	 * Created by getInstance on first use and never replaced.
	 */
	private static RongCloudEvent	mRongCloudInstance;

	private RongCloudEvent() {
	}

	public static void init(Context context) {
		RongContext.init(context);
		getInstance();
	}

	/**
	 * Synchronized, so two threads calling at the same time still get a single instance.
	 */
	public static synchronized RongCloudEvent getInstance() {
		if (mRongCloudInstance == null) {
			mRongCloudInstance = new RongCloudEvent();
		}
		return mRongCloudInstance;
	}

	/**
	 * 连接成功后调用
	 */
	public void setOtherListener() {
		RongIM.setUserInfoProvider(this, true);
		RongIM.setGroupInfoProvider(this, true);
	}

	@Override
	public UserInfo getUserInfo(String userId) {
		return RongContext.getInstance().getUserInfoById(userId);
	}

	@Override
	public Group getGroupInfo(String groupId) {
		HashMap<String, Group> groupMap = RongContext.getInstance().getGroupMap();
		// Returns null when there is no group map yet, as well as when the id is unknown.
		return groupMap != null ? groupMap.get(groupId) : null;
	}
}
