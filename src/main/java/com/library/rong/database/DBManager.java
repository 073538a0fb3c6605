/*
 * Opens the SQLite file for chat user info through a single process-wide instance. The open helper
 * creates the USER_INFOS table when the file is first created. All reads and writes go through the
 * DaoSession built here.
 */
package com.library.rong.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 聊天用户信息的数据库（一个进程一个）
 */
public class DBManager {

	private static final String	DB_NAME		= "rong_user_infos.db";
	private static final int	DB_VERSION	= 1;

	private static DBManager	instance;

	private DaoSession			daoSession;

	private DBManager(Context context) {
		// SQLiteOpenHelper does not open the file until a database is first requested, so building
		// it here does no disk work.
		SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), DB_NAME, null, DB_VERSION) {

			@Override
			public void onCreate(SQLiteDatabase db) {
				// Runs only when the database file is first created.
				UserInfosDao.createTable(db);
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		daoSession = new DaoSession(helper);
	}

	/**
	 * The context from the first call is the one used; later callers share that instance.
	 */
	public static synchronized DBManager getInstance(Context context) {
		if (instance == null) {
			instance = new DBManager(context);
		}
		return instance;
	}

	public DaoSession getDaoSession() {
		return daoSession;
	}
}
