/*
 * Gives each table's DAO one shared SQLiteOpenHelper.
 */
package com.library.rong.database;

import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库里各表的 DAO
 */
public class DaoSession {

	private final UserInfosDao	userInfosDao;

	/**
	 * Package-private, so only code in this package, such as DBManager, can build it.
	 */
	DaoSession(SQLiteOpenHelper helper) {
		userInfosDao = new UserInfosDao(helper);
	}

	public UserInfosDao getUserInfosDao() {
		return userInfosDao;
	}
}
