/*
 * Uploads the recommendation in the background through UploadRunnable and posts the outcome to the
 * activity's handler; paths supplies the adapter's current images under the image field prefix.
 */
package com.raltezo.app.ui.choice;

import com.raltezo.app.ui.my.UploadRunnable;

import org.json.JSONObject;

import java.util.List;

/**
 * 在后台提交推荐的店铺：请求体各项和选好的图片（image1、image2……）一起以multipart发出
 */
class SubmitShopRunnable extends UploadRunnable {

	private final ChoiceRecommendShopActivity activity;

	SubmitShopRunnable(ChoiceRecommendShopActivity activity, String url, JSONObject request) {
		super(activity.handler, url, request, "image", "RecommendShopError");
		this.activity = activity;
	}

	@Override
	protected List<String> paths() {
		// This returns the adapter's own list, so the upload sends whatever the grid holds at the
		// moment paths is called.
		return activity.imageAdapter.getImages();
	}
}
