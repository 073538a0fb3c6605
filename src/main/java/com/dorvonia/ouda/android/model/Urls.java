/*
 * Holds fixed endpoint strings: two upload addresses, for pictures and for voice, and an array of
 * listing requests with their query parameters built in.
 */
package com.dorvonia.ouda.android.model;

public class Urls {

	//发送图片
	public static final String pictureUrl = "http://192.168.188.11:8080/datapush-ouda-web-mobile/community/pic/send2";
	//发送语音
	public static final String voiceUrl = "http://192.168.188.11:8080/datapush-ouda-web-mobile/community/vc/send2";

	/**
	 * Entries are reached by index, so reordering them changes which request each index gives; the
	 * first two differ only in type.
	 */
	public static final String[] urls = new String[]{
		"http://192.168.254.53:8080/datapush-ouda-web-mobile/collocation/getAllByType?type=1&page=1",
		"http://192.168.254.53:8080/datapush-ouda-web-mobile/collocation/getAllByType?type=2&page=1",
		"http://192.168.254.53:8080/datapush-ouda-web-mobile//goods/getAllGoods?page=1"
			};
}
