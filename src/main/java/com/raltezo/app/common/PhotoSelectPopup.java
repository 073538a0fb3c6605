/*
 * Builds a bottom menu in code: a full-width white PopupWindow holding three centred text rows.
 * Every row dismisses the popup first. The first two rows then ask GalleryFinal to open the camera
 * or the single-image gallery, passing on the caller's config and callback. The popup is returned
 * so the caller can close it early.
 */
package com.raltezo.app.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.FunctionConfig;

/**
 * 选图弹窗：在屏幕底部弹出“拍照”“从相册选择”“取消”，选好的图片（GalleryFinal）交给callback
 */
public class PhotoSelectPopup {

	/**
	 * These two codes differ from each other and from PhotoPickHelper's 1001, so a shared callback
	 * can tell the sources apart.
	 */
	public static final int REQUEST_CODE_CAMERA = 1002;
	public static final int REQUEST_CODE_GALLERY = 1003;

	public static void init(Activity activity) {
		GalleryFinal.init(activity);
	}

	public static PopupWindow show(Activity activity, View anchor, final GalleryFinal.OnHanlderResultCallback callback, final FunctionConfig config) {
		LinearLayout menu = new LinearLayout(activity);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(Color.WHITE);
		// The last argument makes the popup focusable, so it receives touches and the back key.
		final PopupWindow popup = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set so that outside touches and back can dismiss the popup.
		popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		popup.setOutsideTouchable(true);

		addItem(activity, menu, "拍照", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup is dismissed before the camera or gallery opens, so it is gone when
				// the user returns.
				popup.dismiss();
				GalleryFinal.openCamera(REQUEST_CODE_CAMERA, config, callback);
			}
		});
		addItem(activity, menu, "从相册选择", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
				GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, config, callback);
			}
		});
		addItem(activity, menu, "取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});
		// The anchor only supplies the window to attach to; the popup is placed at the bottom of
		// the screen.
		popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
		return popup;
	}

	private static void addItem(Activity activity, LinearLayout menu, String text, View.OnClickListener l) {
		TextView item = new TextView(activity);
		// 14 dp in pixels; for example, density 3.0 gives 42.
		int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
		item.setPadding(pad, pad, pad, pad);
		item.setGravity(Gravity.CENTER);
		item.setTextColor(Color.DKGRAY);
		item.setText(text);
		item.setOnClickListener(l);
		menu.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
