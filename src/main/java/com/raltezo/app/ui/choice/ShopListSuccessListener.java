/*
 * Parses one page of featured shops for the main fragment. Page 1 replaces the list and then shows
 * either the empty state or passes the shops to showShopThemes; later pages are appended. Failures
 * share ShopListErrorListener's rollback.
 */
package com.raltezo.app.ui.choice;

import android.util.Log;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceMainThemeListInfo.ShopInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONObject;

/**
 * 精选店铺一页，{"status":1,"data":{"result":[...]}}：第一页换掉列表（空则显示空状态，否则指出其中的主题），
 * 之后的页接在后面
 */
class ShopListSuccessListener implements Response.Listener<JSONObject> {

	private final ChoiceMainFragment fragment;

	ShopListSuccessListener(ChoiceMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(JSONObject response) {
		// Responses that arrive after the fragment is detached are ignored.
		if (!fragment.isAdded()) {
			return;
		}
		fragment.recyclerView.setPullLoadMoreCompleted();
		try {
			if (response.getInt("status") == 1) {
				String result = response.getJSONObject("data").getJSONArray("result").toString();
				List<ShopInfo> shops = new Gson().fromJson(result, new TypeToken<List<ShopInfo>>() {
				}.getType());
				if (fragment.curPage == 1) {
					fragment.adapter.setShops(shops);
					if (shops.isEmpty()) {
						fragment.showEmptyState();
					} else {
						fragment.showShopThemes(shops);
					}
				} else {
					if (shops.isEmpty()) {
						// An empty later page steps curPage back, e.g. an empty page 4 leaves
						// curPage at 3, so the next load-more asks for 4 again.
						fragment.curPage--;
					}
					fragment.adapter.addShops(shops);
				}
				return;
			}
		} catch (Exception e) {
			Log.d("ChoiceMainError", e.toString());
		}
		// Reached on a status other than 1 or on an exception; the error listener only logs the
		// null error.
		new ShopListErrorListener(fragment).onErrorResponse(null);
	}
}
