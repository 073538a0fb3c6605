package com.raltezo.app.analytics;

/**
 * 统计事件的id
 */
public class EventIds {

	/** 选好单品的尺码颜色并确认 */
	public static final String SKU_CONFIRM = "sku_confirm";

	/** 播放设计师原创视频 */
	public static final String PLAY_VIDEO = "play_video";
}
