/*
 * Loads one page of collected outfits through ApiClothesGroupRequest.getClothesGroupCollect and
 * posts it to MatchListFragment's handler through the shared load thread.
 */
package com.raltezo.app.ui.myda.fragment;

import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;

/**
 * 取我收藏的搭配的一页（见ClothesGroupPageLoadThread）
 */
class MatchListLoadThread extends ClothesGroupPageLoadThread {

	MatchListLoadThread(MatchListFragment fragment, int page) {
		super(fragment.handler, page);
	}

	@Override
	MobileJsonEntity<ClothesGroupPicture> load(String page) throws Exception {
		return ApiClothesGroupRequest.getClothesGroupCollect(page);
	}
}
