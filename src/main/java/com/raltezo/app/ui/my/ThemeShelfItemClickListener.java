/*
 * Serves both as the shelf grid's item click listener and as the callback for the gallery it
 * opens, so one object carries the flow from tap to the commodity edit screen. The tapped position
 * is not used; the subject id comes from the activity.
 */
package com.raltezo.app.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.raltezo.app.R;
import com.raltezo.app.common.PhotoPickHelper;

import java.util.List;

/**
 * 点主题里的一件商品：从相册选一张新图片，带着它打开商品修改页（subjectId、commodityPath）
 */
class ThemeShelfItemClickListener implements AdapterView.OnItemClickListener, GalleryFinal.OnHanlderResultCallback {

	private final ShopManagerThemeShelfEditActivity activity;

	ThemeShelfItemClickListener(ShopManagerThemeShelfEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The picker helper is set up on every click before the gallery opens.
		PhotoPickHelper.init(activity);
		// A default FunctionConfig is passed, and this same object receives the result.
		PhotoPickHelper.openGallery(activity, view, this, new FunctionConfig.Builder().build());
	}

	@Override
	public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
		if (resultList != null && !resultList.isEmpty()) {
			// Only the first picked photo is passed on; an empty or null result opens nothing.
			Intent intent = new Intent(activity, ShopManagerCommodityExistActivity.class);
			// The extras are keyed subjectId and commodityPath, and the receiving screen must read
			// the same names.
			intent.putExtra("subjectId", activity.subjectId);
			intent.putExtra("commodityPath", resultList.get(0).getPhotoPath());
			activity.startActivity(intent);
		}
	}

	@Override
	public void onHanlderFailure(int requestCode, String errorMsg) {
		// Any picker failure shows the generic pick-failure toast; errorMsg is not shown.
		Toast.makeText(activity, R.string.choice_pick_fail, Toast.LENGTH_SHORT).show();
	}
}
