/*
 * String codes that identify which third-party service a login goes through.
 */
package com.raltezo.app.bean;

public class LoginUtil {

	public static final String WEIBO_LOGIN = "1";
	public static final String WEIXIN_LOGIN = "2";
	public static final String QQ_LOGIN = "3";
	public static final String TAOBAO_LOGIN = "4";
	
}
