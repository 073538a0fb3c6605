/*
 * Builds parameterized queries on the USER_INFOS table. Properties names the columns. Property.eq
 * makes a WhereCondition holding a "?" clause and its value. QueryBuilder joins conditions with
 * AND and keeps the values in the same order, and unique runs the query with a limit of one row.
 */
package com.library.rong.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * USER_INFOS 表的读写。查询条件的值都作为参数传给 SQLite，不拼进 SQL。
 */
public class UserInfosDao {

	public static final String	TABLENAME	= "USER_INFOS";

	/** 表的各列 */
	public static class Properties {
		public final static Property	Id			= new Property("_id");
		public final static Property	Userid		= new Property("USERID");
		public final static Property	Username	= new Property("USERNAME");
		public final static Property	Portrait	= new Property("PORTRAIT");
	}

	/** 一列，用来写查询条件 */
	public static class Property {

		public final String	columnName;

		public Property(String columnName) {
			this.columnName = columnName;
		}

		/** 列值等于 value */
		public WhereCondition eq(Object value) {
			// For example, Userid.eq(42) gives the clause "USERID = ?" with the value "42". A null
			// value becomes the text "null", not SQL NULL.
			return new WhereCondition(columnName + " = ?", String.valueOf(value));
		}
	}

	/** 一个查询条件：带 ? 的 SQL 片段和它的参数 */
	public static class WhereCondition {

		final String	clause;
		final String	value;

		WhereCondition(String clause, String value) {
			this.clause = clause;
			this.value = value;
		}
	}

	/** 按条件（AND 连接）查 USER_INFOS */
	public class QueryBuilder {

		private final StringBuilder		where	= new StringBuilder();
		private final List<String>		values	= new ArrayList<String>();

		public QueryBuilder where(WhereCondition condition) {
			// Two conditions give "USERID = ? AND USERNAME = ?".
			if (where.length() > 0) {
				where.append(" AND ");
			}
			where.append(condition.clause);
			// Values are added in the same order as the clauses, so each one binds to its own "?".
			values.add(condition.value);
			return this;
		}

		/** 第一条符合的行，没有时为 null */
		public UserInfos unique() {
			SQLiteDatabase db = helper.getReadableDatabase();
			// The column order here fixes the indices 0 to 3 read below. With no conditions, the
			// selection is null and the first row of the whole table is returned. There is no
			// ORDER BY, so "first" means whichever row SQLite yields.
			Cursor cursor = db.query(TABLENAME, new String[] { Properties.Id.columnName, Properties.Userid.columnName,
					Properties.Username.columnName, Properties.Portrait.columnName }, where.length() > 0 ? where.toString() : null,
					values.toArray(new String[values.size()]), null, null, null, "1");
			try {
				if (!cursor.moveToFirst()) {
					return null;
				}
				// getLong returns 0 for NULL, so the column is checked first to keep a missing id
				// as null.
				return new UserInfos(cursor.isNull(0) ? null : cursor.getLong(0), cursor.getString(1), cursor.getString(2),
						cursor.getString(3));
			} finally {
				// The cursor is closed on every path, including when an exception is thrown.
				cursor.close();
			}
		}
	}

	private final SQLiteOpenHelper	helper;

	UserInfosDao(SQLiteOpenHelper helper) {
		this.helper = helper;
	}

	static void createTable(SQLiteDatabase db) {
		// IF NOT EXISTS makes a repeated call harmless.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLENAME + " (" + Properties.Id.columnName + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ Properties.Userid.columnName + " TEXT, " + Properties.Username.columnName + " TEXT, "
				+ Properties.Portrait.columnName + " TEXT)");
	}

	public QueryBuilder queryBuilder() {
		return new QueryBuilder();
	}

	public void deleteAll() {
		// Deletes every row but keeps the table.
		helper.getWritableDatabase().delete(TABLENAME, null, null);
	}
}
