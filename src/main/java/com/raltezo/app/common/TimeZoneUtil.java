/*
 * Converts server time, either epoch milliseconds or GMT text, to local-zone text of the same
 * pattern.
 */
package com.raltezo.app.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时区转换
 */
public class TimeZoneUtil {

	/**
	 * 把GMT时间（yyyy-MM-dd HH:mm:ss，或毫秒数）换成本地时区的yyyy-MM-dd HH:mm:ss；解析不了时原样返回
	 */
	public static String convertGMTToLoacale(String gmtTime) {
		if (gmtTime == null) {
			return null;
		}
		SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			// Numeric input is taken as epoch milliseconds, which carry no zone, and is formatted
			// in the default zone.
			return local.format(new Date(Long.parseLong(gmtTime.trim())));
		} catch (NumberFormatException e) {
			SimpleDateFormat gmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
			// Only the text form needs GMT; for example, 12:00:00 GMT shows as 20:00:00 on a
			// device at UTC+8.
			gmt.setTimeZone(TimeZone.getTimeZone("GMT"));
			try {
				return local.format(gmt.parse(gmtTime));
			} catch (ParseException pe) {
				return gmtTime;
			}
		}
	}
}
