/*
 * Forwards the event id unchanged to MobclickAgent.onEvent with the given context, and adds no
 * extra attributes.
 */
package com.raltezo.app.common;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * 统计事件：交给友盟统计（事件id见analytics.EventIds）
 */
public class EventTracker {

	public static void trackEvent(Context context, String eventId) {
		MobclickAgent.onEvent(context, eventId);
	}
}
