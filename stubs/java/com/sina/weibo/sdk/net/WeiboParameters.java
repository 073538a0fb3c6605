/* Stand-in for the Weibo SDK: the parameters of an open-API call. */
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;

public class WeiboParameters {

	private final String appKey;

	private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

	public WeiboParameters(String appKey) {
		this.appKey = appKey;
	}

	public String getAppKey() {
		return appKey;
	}

	public void put(String key, String value) {
		params.put(key, value);
	}

	public String get(String key) {
		return params.get(key);
	}
}
