/*
 * Shows the goods the user is about to confirm, and after confirmation either submits one chosen
 * SKU or adds a whole outfit to the cart. The intent extras pick the mode. In the isGoodsSku mode,
 * a SKUDetailBean and a single goods ID come from the extras. In the other mode, the goods are
 * read from the static MatchDetailActivity.matchData. Both modes send their goods IDs through
 * requestGoodsInfo, and loadCostumeData always starts a background load. When request 100 returns
 * RESULT_OK, onActivityResult calls submitSku or addToCart, depending on the mode.
 */
package com.raltezo.app.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.MatchDetailInfo;
import com.dorvonia.ouda.android.model.sku.SKUDetailBean;
import com.dorvonia.ouda.android.model.sku.SKUGoodsInfo;
import com.dorvonia.ouda.android.model.sku.SKUListInfo;
import com.dorvonia.ouda.android.model.user.CustomerFigure;
import com.raltezo.app.R;
import com.raltezo.app.adapter.ConfirmInfoAdapter;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.main.MatchDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmInformationActivity extends BaseActivity {

	private ImageView figureImage;
	private Button confirmButton;
	TextView titleText;
	ListView listView;
	ArrayList<ConfirmItem> items;
	List<MatchDetailInfo.MatchGoodsItem> matchGoodsItems;
	MobileJsonEntity<CustomerFigure> customerFigure;
	ConfirmInfoAdapter adapter;
	Handler handler = new ConfirmHandler(this);
	/**
	 * Read from the extras only in outfit mode, and it defaults to false.
	 */
	boolean isAddShoppingCart;
	private int groupId;
	private MatchDetailInfo matchDetailInfo;
	SKUGoodsInfo skuGoodsInfo;
	boolean isGoodsSku;
	SKUDetailBean skuDetail;
	/**
	 * Holds one selected SKU position per goods item: length 1 in SKU mode, and
	 * matchGoodsItems.size() in outfit mode.
	 */
	int[] skuIndices;
	/**
	 * Read per item index by submitCollocation as that item's "num" value.
	 */
	int[] quantities;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_information);
		initData();
	}

	private void initData() {
		((TextView) findViewById(R.id.homeTitleText)).setText("信息确认");

		listView = (ListView) findViewById(R.id.listView);
		titleText = (TextView) findViewById(R.id.titleText);
		confirmButton = (Button) findViewById(R.id.confirm_bt);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		figureImage = (ImageView) findViewById(R.id.figureImage);
		figureImage.setOnClickListener(new ImageClickListener(this));

		items = new ArrayList<ConfirmItem>();

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			isGoodsSku = bundle.getBoolean("isGoodsSku", false);
			if (isGoodsSku) {
				skuDetail = (SKUDetailBean) bundle
						.getSerializable("SKUDetailBean");
				String goodsID = bundle.getString("goodsID");
				skuIndices = new int[1];
				if (goodsID != null) {
					List<Integer> goodsIds = new ArrayList<Integer>();
					// goodsID must be a decimal integer string, or parseInt throws
					// NumberFormatException, which is not caught here.
					goodsIds.add(Integer.parseInt(goodsID));
					requestGoodsInfo(goodsIds);
				}
			} else {
				isAddShoppingCart = bundle.getBoolean("isAddShoppingCart", false);
				groupId = bundle.getInt("clothesGroupId", 0);
				// This depends on MatchDetailActivity having filled its static matchData. If it is
				// null, matchGoodsItems and skuIndices stay null and no goods request is sent.
				if (MatchDetailActivity.matchData != null) {
					matchGoodsItems = MatchDetailActivity.matchData.getMatchGoodsItems();
					matchDetailInfo = MatchDetailActivity.matchData.getMatchDetailInfo();
					skuIndices = new int[matchGoodsItems.size()];
				}

				if (matchGoodsItems != null) {
					List<Integer> goodsIds = new ArrayList<Integer>();
					for (int i = 0; i < matchGoodsItems.size(); i++) {
						goodsIds.add(matchGoodsItems.get(i).getId());
					}
					requestGoodsInfo(goodsIds);
				}
			}
		}

		// Runs in both modes, and also when the intent has no extras.
		loadCostumeData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any other request code, or a cancelled result, leaves the screen unchanged.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			if (isGoodsSku) {
				submitSku();
			} else {
				addToCart();
			}
		}
	}

	final void submitSku() {
		if (skuDetail != null) {
			new SubmitSkuTask(this).execute();
		}
	}

	final void submitCollocation() {
		try {
			// Returns without sending anything when there is no match info or its goods list is
			// empty.
			if (matchDetailInfo != null
					&& matchDetailInfo.getMatchGoodsItem().size() > 0) {
				List<String> originalGoodsIds = new ArrayList<String>();
				List<String> newGoodsIds = new ArrayList<String>();
				List<String> goodsIds = new ArrayList<String>();
				List<String> numList = new ArrayList<String>();
				String groupID = String.valueOf(groupId);
				String collocationID = String.valueOf(matchDetailInfo
						.getCoordinatorInfo().getId());

				// The index i is used in the match info list, matchGoodsItems, skuIndices and
				// quantities, so all four must be at least as long as matchGoodsItems. An
				// out-of-range index or a null lands in the catch below and is only printed.
				if (matchGoodsItems != null && matchGoodsItems.size() > 0) {
					for (int i = 0; i < matchGoodsItems.size(); i++) {
						originalGoodsIds.add(String
								.valueOf(((MatchDetailInfo.MatchGoodsItem) matchDetailInfo
										.getMatchGoodsItem().get(i)).getId()));
						newGoodsIds.add(String.valueOf(matchGoodsItems.get(i)
								.getId()));
						// skuIndices[i] picks the chosen SKU of item i. For example, skuIndices[1]
						// == 2 sends the ID of the third SKU of the second item.
						goodsIds.add(String.valueOf(((SKUListInfo) matchGoodsItems
								.get(i).getSkuList().get(skuIndices[i])).getId()));
						numList.add(String.valueOf(quantities[i]));
					}
				}

				Map<String, Object> params = new HashMap<String, Object>();
				params.put("originalGoodsId", originalGoodsIds);
				params.put("newGoodsId", newGoodsIds);
				params.put("goodskuid", goodsIds);
				params.put("num", numList);
				params.put("groupId", groupID);
				params.put("collocationId", collocationID);
				// fastjson serialises the map as one JSON object, and each list value becomes a
				// JSON array.
				final String json = JSONArray.toJSONString(params);
				sendRequest(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void addToCart() {
		if (matchGoodsItems != null && matchGoodsItems.size() > 0) {
			new AddToCartTask(this).execute();
		}
	}

	private void sendRequest(final String json) {
		// Each call starts a new thread, so the caller returns at once.
		new Thread(new SendRequestTask(this, json)).start();
	}

	private void requestGoodsInfo(List<Integer> goodsIds) {
		try {
			String url = ApiUrls.GOODS_INFO_URL;
			org.json.JSONObject req = RequestManager.createRequestBody();
			org.json.JSONObject param = new org.json.JSONObject();
			// The goods IDs go out as the "goodsIds" array inside "params", added to the base body
			// from createRequestBody.
			param.put("goodsIds", new org.json.JSONArray(goodsIds));
			req.put("params", param);
			RequestManager.getInstance().addRequest(
					new JsonRequest(1, url, req,
							new GoodsInfoSuccessListener(this),
							new GoodsInfoErrorListener(this)));
		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("GetGoodsInfoError", e.toString());
		}
	}

	public void loadCostumeData() {
		new Thread(new LoadCostumeDataTask(this), "get costume's data").start();
	}
}
