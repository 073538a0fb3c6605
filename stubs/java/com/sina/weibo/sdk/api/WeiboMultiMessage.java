/* Stand-in for the Weibo SDK: a Weibo message of several parts. */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

	public BaseMediaObject mediaObject;

	public ImageObject imageObject;
}
