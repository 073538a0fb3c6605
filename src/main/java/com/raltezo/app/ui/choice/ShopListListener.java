/*
 * Parses one page of recommended shops for the more-shops activity: page 1 replaces the adapter's
 * contents and later pages are appended. A status other than 1 or a parse error falls through to
 * ShopListErrorListener, so both paths share its rollback.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceRecommendShopDetailInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * 推荐的店铺一页，{"status":1,"data":{"result":[...]}}：第一页换掉列表（空则显示空视图），之后的页接在后面
 */
class ShopListListener implements Response.Listener<JSONObject> {

	private final ChoiceRecommendShopMoreActivity activity;

	ShopListListener(ChoiceRecommendShopMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		// The spinner is stopped before parsing, so it ends even if parsing throws.
		activity.shopList.setPullLoadMoreCompleted();
		try {
			if (response.getInt("status") == 1) {
				String result = response.getJSONObject("data").getJSONArray("result").toString();
				List<ChoiceRecommendShopDetailInfo> shops = new Gson().fromJson(result,
						new TypeToken<List<ChoiceRecommendShopDetailInfo>>() {
						}.getType());
				if (activity.curPage == 1) {
					activity.shopAdapter.setShops(shops);
					if (shops.isEmpty()) {
						activity.showEmptyView();
					}
				} else {
					if (shops.isEmpty()) {
						// An empty later page means the end was reached; stepping curPage back
						// makes the next load-more retry that same page number.
						activity.curPage--;
					}
					activity.shopAdapter.addShops(shops);
				}
				return;
			}
		} catch (Exception e) {
			Log.d("ChoiceShopMoreError", e.toString());
		}
		// Reached on a status other than 1 or on an exception; the error listener only logs its
		// argument, so null is enough here.
		new ShopListErrorListener(activity).onErrorResponse(null);
	}
}
