/*
 * Holds one entry of the message list as plain fields with getters and setters. Date and time are
 * stored separately as preformatted strings, not parsed values. The picture is kept as an
 * in-memory Bitmap.
 */
package com.raltezo.app.bean;

import android.graphics.Bitmap;

/**
 * 消息列表的一条消息
 */
public class Message11 {

	/**
	 * A decoded Bitmap held directly, so each object keeps its pixels in memory.
	 */
	private Bitmap bitmap;
	private String name;
	/**
	 * Text as received; nothing here parses or validates it.
	 */
	private String date;
	private String time;
	private String content;
	private String where;
	private String come_from;

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getWhere() {
		return where;
	}

	public void setWhere(String where) {
		this.where = where;
	}

	public String getCome_from() {
		return come_from;
	}

	public void setCome_from(String come_from) {
		this.come_from = come_from;
	}
}
