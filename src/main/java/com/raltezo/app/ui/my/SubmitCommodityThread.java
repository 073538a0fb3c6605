/*
 * Upload task for a commodity edit. It passes the activity's handler, the URL and the post data to
 * UploadRunnable, with picture as the file part name and CommodityUpdateError as its tag.
 */
package com.raltezo.app.ui.my;

import com.raltezo.app.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * 在后台提交商品的修改（subjectId、price、description，有图片时作文件部分picture）
 */
class SubmitCommodityThread extends UploadRunnable {

	private final String imagePath;

	SubmitCommodityThread(ShopManagerCommodityExistActivity activity, String url, String imagePath, JSONObject postData) {
		super(activity.handler, url, postData, "picture", "CommodityUpdateError");
		this.imagePath = imagePath;
	}

	@Override
	protected List<String> paths() {
		// An empty or missing path gives an empty list, so no file goes with the text fields. Any
		// other path gives a one-element list.
		return StringUtils.isEmpty(imagePath) ? new ArrayList<String>() : Collections.singletonList(imagePath);
	}
}
