/*
 * Empty object handed to page script; it declares no fields or methods.
 */
package com.raltezo.app.ui;

import android.app.Activity;

/**
 * WebActivity把它以"javaMethod"的名字交给页面的JavaScript；页面调用的方法在代码里看不到，这里不加方法
 */
public class JavascriptBridge {

	public JavascriptBridge(Activity activity) {
	}
}
