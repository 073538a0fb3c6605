/*
 * Fetches one page of outfit pictures off the main thread by passing its two string arguments to
 * the request. Results are appended to the fragment's pictures list and its adapter is refreshed.
 * On an error or an empty page, page is lowered by one instead.
 */
package com.raltezo.app.ui.oudacircle.fragment;

import android.os.AsyncTask;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;

/**
 * 取一页搭配图片：参数为页码和用户id；取到的加在列表后面。失败或空页时不变，页码退回。
 */
class LoadClothesGroupTask extends AsyncTask<String, Void, MobileJsonEntity<ClothesGroupPicture>> {

	private final PersonClothesGroupFragment2 fragment;

	LoadClothesGroupTask(PersonClothesGroupFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	protected MobileJsonEntity<ClothesGroupPicture> doInBackground(String... args) {
		try {
			return ApiClothesGroupRequest.getTheHotClothesGroupPicturesByCustomerId(args[0], args[1]);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(MobileJsonEntity<ClothesGroupPicture> result) {
		if (result != null && result.getResource() != null && result.getResource().size() > 0) {
			fragment.pictures.addAll(result.getResource());
			fragment.adapter.notifyDataSetChanged();
		} else if (fragment.page > 1) {
			fragment.page--;
		}
	}
}
