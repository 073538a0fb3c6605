/* Stand-in for the Umeng analytics SDK: the channel goes nowhere (no-op). */
package com.umeng.analytics;

public final class AnalyticsConfig {

	private AnalyticsConfig() {
	}

	public static void setChannel(String channel) {
	}
}
