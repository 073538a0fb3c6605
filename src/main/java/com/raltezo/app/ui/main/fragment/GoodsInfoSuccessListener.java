/*
 * Builds the confirm screen's rows from a goods info response. It stores a parsed SKUGoodsInfo and
 * rebuilds activity.items, then signals GOODS_LOADED or GOODS_FAIL through the activity's handler.
 * Single-goods mode makes one row per non-empty SKU list, all named from skuDetail. Match mode
 * makes one row per match goods item in its own order, matched to a SKU list by goods id.
 */
package com.raltezo.app.ui.main.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.clothes.MatchDetailInfo;
import com.dorvonia.ouda.android.model.sku.SKUGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Reads the goods' SKUs, {"status":1,"data":{"<goodsId>":[{id, goodsId, colour, commonSize,
 * standardSize, store}]}}, into skuGoodsInfo and makes one ConfirmItem per goods item, in the
 * order of the goods items; a SKU's label is its colour and size.
 */
class GoodsInfoSuccessListener implements Response.Listener<JSONObject> {

	private final ConfirmInformationActivity activity;

	GoodsInfoSuccessListener(ConfirmInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			// getInt throws when status is missing, which the catch below reports as GOODS_FAIL.
			if (response.getInt("status") != 1) {
				activity.handler.sendEmptyMessage(ConfirmHandler.GOODS_FAIL);
				return;
			}
			JSONObject data = response.getJSONObject("data");
			activity.skuGoodsInfo = new SKUGoodsInfo(data);
			List<List<SKUGoodsInfo.SkuGoodsInformation>> goodsInfos = activity.skuGoodsInfo.getGoodsInfos();
			// Rows are rebuilt from scratch on every response, so a repeated request never
			// duplicates them.
			activity.items.clear();
			if (activity.isGoodsSku) {
				// Every row gets the same name; it is null when there is no skuDetail.
				String name = activity.skuDetail != null ? activity.skuDetail.getName() : null;
				for (List<SKUGoodsInfo.SkuGoodsInformation> skus : goodsInfos) {
					if (skus.size() > 0) {
						activity.items.add(new ConfirmItem(skus.get(0).getGoodsId(), name, skus, labels(data, skus)));
					}
				}
			} else if (activity.matchGoodsItems != null) {
				for (MatchDetailInfo.MatchGoodsItem goods : activity.matchGoodsItems) {
					// A goods item with no matching SKU list still gets a row, with no SKUs and no
					// labels.
					List<SKUGoodsInfo.SkuGoodsInformation> skus = new ArrayList<SKUGoodsInfo.SkuGoodsInformation>();
					for (List<SKUGoodsInfo.SkuGoodsInformation> list : goodsInfos) {
						// If several lists share the goods id, the last one wins.
						if (list.size() > 0 && list.get(0).getGoodsId() == goods.getId()) {
							skus = list;
						}
					}
					// Match rows carry no name.
					activity.items.add(new ConfirmItem(goods.getId(), null, skus, labels(data, skus)));
				}
			}
			activity.handler.sendEmptyMessage(ConfirmHandler.GOODS_LOADED);
		} catch (Exception e) {
			Log.d("GetGoodsInfoError", e.toString());
			activity.handler.sendEmptyMessage(ConfirmHandler.GOODS_FAIL);
		}
	}

	private static List<String> labels(JSONObject data, List<SKUGoodsInfo.SkuGoodsInformation> skus) {
		List<String> labels = new ArrayList<String>();
		for (int i = 0; i < skus.size(); i++) {
			// The row for SKU i is taken from position i of the JSON array keyed by that SKU's
			// getSkuGoodsId().
			JSONObject row = data.optJSONArray(skus.get(i).getSkuGoodsId()).optJSONObject(i);
			String colour = row == null ? "" : row.optString("colour");
			// Example: colour "red" and size "M" give "red M"; an empty or missing colour gives
			// just "M".
			labels.add(colour.isEmpty() ? skus.get(i).getCommonSize() : colour + " " + skus.get(i).getCommonSize());
		}
		return labels;
	}
}
