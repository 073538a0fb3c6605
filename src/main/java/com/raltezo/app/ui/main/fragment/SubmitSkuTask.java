/*
 * Builds the cart request from the first ConfirmItem on the main thread in onPreExecute, sends it
 * in doInBackground, and posts ADD_SUCCESS or ADD_FAIL from onPostExecute. The json field carries
 * the request from the first step to the second. It stays null when there is no item or the item
 * has no SKUs, and the background step then reports failure without a network call.
 */
package com.raltezo.app.ui.main.fragment;

import android.os.AsyncTask;

import com.alibaba.fastjson.JSONArray;
import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.order.ShoppingCars;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds the single goods with its chosen SKU and quantity to the cart, in the goodsInfo shape of
 * addToShoppingCart (a goods bought alone belongs to no collocation: group 0).
 */
class SubmitSkuTask extends AsyncTask<Void, Void, Boolean> {

	private final ConfirmInformationActivity activity;
	private String json;

	SubmitSkuTask(ConfirmInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		if (activity.items.isEmpty() || activity.items.get(0).skus.isEmpty()) {
			return;
		}
		ConfirmItem item = activity.items.get(0);
		// Records the chosen SKU position for the first item in the activity's skuIndices before
		// the request is built.
		activity.skuIndices[0] = item.selected;
		List<String> goodsIds = new ArrayList<String>();
		goodsIds.add(String.valueOf(item.goodsId));
		List<String> skuIds = new ArrayList<String>();
		// item.selected must be a valid index into item.skus, or get throws here on the main
		// thread.
		skuIds.add(String.valueOf(item.skus.get(item.selected).getId()));
		List<String> numList = new ArrayList<String>();
		numList.add(String.valueOf(item.quantity));
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("originalGoodsId", goodsIds);
		// originalGoodsId and newGoodsId both receive the same one-element list holding this goods
		// id.
		params.put("newGoodsId", goodsIds);
		params.put("goodskuid", skuIds);
		params.put("num", numList);
		params.put("groupId", "0");
		params.put("collocationId", "0");
		json = JSONArray.toJSONString(params);
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		if (json == null) {
			return false;
		}
		try {
			MobileJsonEntity<ShoppingCars> result = ApiClothesGroupRequest.addToShoppingCart(json);
			return result != null && result.isSuccess();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean success) {
		activity.handler.sendEmptyMessage(success ? ConfirmHandler.ADD_SUCCESS : ConfirmHandler.ADD_FAIL);
	}
}
