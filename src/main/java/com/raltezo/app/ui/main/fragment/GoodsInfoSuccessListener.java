package com.raltezo.app.ui.main.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.dorvonia.ouda.android.model.clothes.MatchDetailInfo;
import com.dorvonia.ouda.android.model.sku.SKUGoodsInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Reads the goods' SKUs, {"status":1,"data":{"<goodsId>":[{id, goodsId, commonSize,
 * standardSize, store}]}}, into skuGoodsInfo and makes one ConfirmItem per goods item, in the
 * order of the goods items.
 */
class GoodsInfoSuccessListener implements Response.Listener<JSONObject> {

	private final ConfirmInformationActivity activity;

	GoodsInfoSuccessListener(ConfirmInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		try {
			if (response.getInt("status") != 1) {
				activity.handler.sendEmptyMessage(ConfirmHandler.GOODS_FAIL);
				return;
			}
			activity.skuGoodsInfo = new SKUGoodsInfo(response.getJSONObject("data"));
			List<List<SKUGoodsInfo.SkuGoodsInformation>> goodsInfos = activity.skuGoodsInfo.getGoodsInfos();
			activity.items.clear();
			if (activity.isGoodsSku) {
				String name = activity.skuDetail != null ? activity.skuDetail.getName() : null;
				for (List<SKUGoodsInfo.SkuGoodsInformation> skus : goodsInfos) {
					if (skus.size() > 0) {
						activity.items.add(new ConfirmItem(skus.get(0).getGoodsId(), name, skus));
					}
				}
			} else if (activity.matchGoodsItems != null) {
				for (MatchDetailInfo.MatchGoodsItem goods : activity.matchGoodsItems) {
					List<SKUGoodsInfo.SkuGoodsInformation> skus = new ArrayList<SKUGoodsInfo.SkuGoodsInformation>();
					for (List<SKUGoodsInfo.SkuGoodsInformation> list : goodsInfos) {
						if (list.size() > 0 && list.get(0).getGoodsId() == goods.getId()) {
							skus = list;
						}
					}
					activity.items.add(new ConfirmItem(goods.getId(), null, skus));
				}
			}
			activity.handler.sendEmptyMessage(ConfirmHandler.GOODS_LOADED);
		} catch (Exception e) {
			Log.d("GetGoodsInfoError", e.toString());
			activity.handler.sendEmptyMessage(ConfirmHandler.GOODS_FAIL);
		}
	}
}
