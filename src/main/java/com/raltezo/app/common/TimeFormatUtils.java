/*
 * Reformats server time text for display, creating a new SimpleDateFormat on each call so that
 * concurrent calls share no formatter. The year and seconds are dropped.
 */
package com.raltezo.app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 预约时间的显示格式：MM月dd日 HH:mm
 */
public class TimeFormatUtils {

	/** 时间为yyyy-MM-dd HH:mm:ss文字，解析不了时原样返回 */
	public static String formatTime(String time) {
		if (time == null) {
			return "";
		}
		try {
			// parse(String) reads from the start and may ignore trailing text, so input with extra
			// characters after the seconds still parses.
			Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time);
			return formatTime(date.getTime());
		} catch (ParseException e) {
			return time;
		}
	}

	/** 时间为毫秒数 */
	public static String formatTime(long time) {
		// Formats in the device's default time zone.
		return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(new Date(time));
	}
}
