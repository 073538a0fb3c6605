/*
 * Serves both as the click listener and as GalleryFinal's result callback. A click initialises
 * PhotoPickHelper and opens the gallery with itself as the callback and a default FunctionConfig.
 * A result passes only the first photo path to the activity's cropImage. A null or empty list does
 * nothing, and a failure shows choice_pick_fail.
 */
package com.raltezo.app.ui.my;

import android.view.View;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.raltezo.app.R;
import com.raltezo.app.common.PhotoPickHelper;

import java.util.List;

/**
 * 点主题列表上的“新建主题”：从相册选一张图片，裁剪后上传为新主题
 */
class ListContainerClickListener implements View.OnClickListener, GalleryFinal.OnHanlderResultCallback {

	private final ShopManagerThemeActivity activity;

	ListContainerClickListener(ShopManagerThemeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PhotoPickHelper.init(activity);
		PhotoPickHelper.openGallery(activity, v, this, new FunctionConfig.Builder().build());
	}

	@Override
	public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
		if (resultList != null && !resultList.isEmpty()) {
			activity.cropImage(resultList.get(0).getPhotoPath());
		}
	}

	@Override
	public void onHanlderFailure(int requestCode, String errorMsg) {
		Toast.makeText(activity, R.string.choice_pick_fail, Toast.LENGTH_SHORT).show();
	}
}
