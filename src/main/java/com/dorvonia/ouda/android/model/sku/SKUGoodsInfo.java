/*
 * Turns a JSON object of SKU groups into a list of lists: each top-level key names one group, and
 * the elements of its array become SkuGoodsInformation entries tagged with that key. The inner
 * class reads sizes, ids and a stock count from each element.
 */
package com.dorvonia.ouda.android.model.sku;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SKUGoodsInfo implements Serializable {

	private List<List<SkuGoodsInformation>> goodsInfos = new ArrayList<List<SkuGoodsInformation>>();

	public SKUGoodsInfo(JSONObject jsOneData) {
		try {
			Iterator keys = jsOneData.keys();
			while (keys.hasNext()) {
				List<SkuGoodsInformation> skuInfo = new ArrayList<SkuGoodsInformation>();
				String key = keys.next().toString();
				// A key whose value is not an array throws JSONException; the catch ends the whole
				// loop, so groups already added stay and later keys are skipped.
				JSONArray json = jsOneData.getJSONArray(key);
				int j = 0;
				while (j < json.length()) {
					// The cast assumes every array element is an object; any other element throws
					// ClassCastException, which this catch does not handle.
					SkuGoodsInformation one = new SkuGoodsInformation(
							(JSONObject) json.get(j), key);
					skuInfo.add(one);
					j++;
				}
				goodsInfos.add(skuInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public List<List<SkuGoodsInformation>> getGoodsInfos() {
		return goodsInfos;
	}

	public void setGoodsInfos(List<List<SkuGoodsInformation>> goodsInfos) {
		this.goodsInfos = goodsInfos;
	}

	/**
	 * Non-static inner class, so each instance holds a reference to its enclosing SKUGoodsInfo and
	 * must be created through one.
	 */
	public class SkuGoodsInformation implements	Serializable {

		private String skuGoodsId;

		private int id;

		private String commonSize;

		private int goodsId;

		private String standardSize;

		private int store;

		/**
		 * skuGoodsId comes from the group key, not the element; a JSONException partway through
		 * leaves the later fields at null or 0.
		 */
		public SkuGoodsInformation(JSONObject json, String skuGoodsId) {
			try {
				this.skuGoodsId = skuGoodsId;
				commonSize = json.getString("commonSize");
				goodsId = json.getInt("goodsId");
				id = json.getInt("id");
				standardSize = json.getString("standardSize");
				JSONObject json2 = json.getJSONObject("store");
				Iterator storeKeys = json2.keys();
				// the last entry of the store object wins
				while (storeKeys.hasNext()) {
					String key2 = storeKeys.next().toString();
					store = json2.getInt(key2);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		public String getSkuGoodsId() {
			return skuGoodsId;
		}

		public void setSkuGoodsId(String skuGoodsId) {
			this.skuGoodsId = skuGoodsId;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getCommonSize() {
			return commonSize;
		}

		public void setCommonSize(String commonSize) {
			this.commonSize = commonSize;
		}

		public int getGoodsId() {
			return goodsId;
		}

		public void setGoodsId(int goodsId) {
			this.goodsId = goodsId;
		}

		public String getStandardSize() {
			return standardSize;
		}

		public void setStandardSize(String standardSize) {
			this.standardSize = standardSize;
		}

		public int getStore() {
			return store;
		}

		public void setStore(int store) {
			this.store = store;
		}

	}

}
