/* Stand-in for the QQ SDK: the keys of a QQ share's parameters. */
package com.tencent.connect.share;

public final class QQShare {

	public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
	public static final int SHARE_TO_QQ_TYPE_DEFAULT = 1;
	public static final String SHARE_TO_QQ_TITLE = "title";
	public static final String SHARE_TO_QQ_SUMMARY = "summary";
	public static final String SHARE_TO_QQ_APP_NAME = "appName";

	private QQShare() {
	}
}
