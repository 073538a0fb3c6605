/* Stand-in for the Weibo SDK: the base of what a Weibo message carries. */
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
}
