package com.raltezo.app.ui.main.fragment;

import com.dorvonia.ouda.android.model.sku.SKUGoodsInfo;

import java.util.List;

/**
 * One goods row of ConfirmInformationActivity: its SKUs as the goods info request returned them,
 * each with its label (colour and size), the chosen SKU's position in that list and the quantity.
 */
public class ConfirmItem {

	public final int goodsId;
	public final String name;
	public final List<SKUGoodsInfo.SkuGoodsInformation> skus;
	public final List<String> labels;
	public int selected;
	public int quantity = 1;

	ConfirmItem(int goodsId, String name, List<SKUGoodsInfo.SkuGoodsInformation> skus, List<String> labels) {
		this.goodsId = goodsId;
		this.name = name;
		this.skus = skus;
		this.labels = labels;
	}
}
