/*
 * Formats a server timestamp relative to now; unparseable input comes back unchanged, and parsing
 * uses the device's default time zone.
 */
package com.raltezo.app.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把服务器给的时间（yyyy-MM-dd HH:mm:ss）显示为距现在多久：刚刚、N分钟前、N小时前、N天前，一个月以上显示日期
 */
public class TimeFormatter {

	public static String format(String time) {
		if (time == null) {
			return "";
		}
		Date date;
		try {
			date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
		} catch (ParseException e) {
			return time;
		}
		// Times in the future give a negative diff and fall in the first branch; 5000 s ago gives
		// 5000 / 3600 = 1 hour.
		long diff = (System.currentTimeMillis() - date.getTime()) / 1000;
		if (diff < 60) {
			return "刚刚";
		} else if (diff < 3600) {
			return diff / 60 + "分钟前";
		} else if (diff < 86400) {
			return diff / 3600 + "小时前";
		} else if (diff < 86400L * 30) {
			return diff / 86400 + "天前";
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
	}
}
