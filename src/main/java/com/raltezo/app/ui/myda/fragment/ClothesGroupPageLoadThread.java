/*
 * Fetches one page in the background: subclasses implement load with the page number as a string,
 * and run posts the result to the handler given at construction.
 */
package com.raltezo.app.ui.myda.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;

/**
 * 取搭配的一页（load），应答（失败时为null）连同页码交给fragment的handler（ClothesGroupPageHandler）
 */
abstract class ClothesGroupPageLoadThread extends Thread {

	private final Handler handler;
	private final int page;

	ClothesGroupPageLoadThread(Handler handler, int page) {
		this.handler = handler;
		this.page = page;
	}

	abstract MobileJsonEntity<ClothesGroupPicture> load(String page) throws Exception;

	@Override
	public void run() {
		MobileJsonEntity<ClothesGroupPicture> entity = null;
		try {
			entity = load(String.valueOf(page));
		} catch (Exception e) {
			// A thrown fetch leaves entity null, and the message is still sent so the handler
			// reports a failure.
			Log.e(getClass().getSimpleName(), String.valueOf(e));
		}
		// The message carries what 0, the page in arg1 and the reply in obj; the handler reads
		// arg1 to tell the first page from later ones.
		Message msg = handler.obtainMessage(0, page, 0, entity);
		handler.sendMessage(msg);
	}
}
