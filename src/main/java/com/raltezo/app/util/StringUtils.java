/*
 * Blank check in which trim also drops control characters, so a lone tab counts as blank.
 */
package com.raltezo.app.util;

/**
 * 字符串工具
 */
public class StringUtils {

	/**
	 * 字符串为null、空串或只有空白字符时返回true
	 */
	public static boolean isEmpty(String input) {
		if (input == null) {
			return true;
		}
		return input.trim().length() == 0;
	}
}
