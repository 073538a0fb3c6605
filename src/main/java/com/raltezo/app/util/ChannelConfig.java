/*
 * A mutable static channel name; hasChannel is false when it is null, empty or only whitespace.
 */
package com.raltezo.app.util;

/**
 * 发布渠道：渠道包在这里写入渠道名，启动页据此显示渠道的图标（drawable/channel_渠道名）和文字（string/channel_渠道名）
 */
public class ChannelConfig {

	/** 渠道名：官方包为official；为空串时启动页不显示渠道信息 */
	public static String channel = "official";

	public static boolean hasChannel() {
		return !StringUtils.isEmpty(channel);
	}
}
