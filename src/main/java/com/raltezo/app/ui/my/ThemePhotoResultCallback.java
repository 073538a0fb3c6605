/*
 * Picker callback for a shelf theme image. The first picked photo's path is stored on the
 * activity, shown in the theme image view and passed to submitTheme.
 */
package com.raltezo.app.ui.my;

import android.graphics.BitmapFactory;
import android.widget.Toast;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.raltezo.app.R;

import java.util.List;

/**
 * 选好的主题图片：显示出来，并上传上架
 */
class ThemePhotoResultCallback implements GalleryFinal.OnHanlderResultCallback {

	private final ShopManagerThemeShelfEditActivity activity;

	ThemePhotoResultCallback(ShopManagerThemeShelfEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
		if (resultList != null && !resultList.isEmpty()) {
			// Only the first photo counts. An empty or null list does nothing, and the previous
			// themePath stays.
			activity.themePath = resultList.get(0).getPhotoPath();
			// decodeFile reads the full image on the main thread before the upload starts.
			activity.themeImage.setImageBitmap(BitmapFactory.decodeFile(activity.themePath));
			activity.submitTheme(activity.themePath);
		}
	}

	@Override
	public void onHanlderFailure(int requestCode, String errorMsg) {
		// Any picker failure shows the generic pick-failure toast; the picker's error message is
		// not shown.
		Toast.makeText(activity, R.string.choice_pick_fail, Toast.LENGTH_SHORT).show();
	}
}
