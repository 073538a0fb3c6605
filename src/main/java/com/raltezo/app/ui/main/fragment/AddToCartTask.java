package com.raltezo.app.ui.main.fragment;

import android.os.AsyncTask;

import com.dorvonia.ouda.android.model.sku.SKUListInfo;

import java.util.List;

/**
 * Adds the collocation's goods to the cart: the sizes and quantities chosen in the list become
 * skuIndices and quantities (one slot per goods item), then submitCollocation sends them.
 */
class AddToCartTask extends AsyncTask<Void, Void, Void> {

	private final ConfirmInformationActivity activity;

	AddToCartTask(ConfirmInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		int count = activity.matchGoodsItems.size();
		activity.quantities = new int[count];
		for (int i = 0; i < count; i++) {
			activity.quantities[i] = 1;
			if (i >= activity.items.size()) {
				continue;
			}
			ConfirmItem item = activity.items.get(i);
			activity.quantities[i] = item.quantity;
			if (item.skus.isEmpty()) {
				continue;
			}
			// The chosen SKU is found in the goods item's own SKU list by its id.
			int skuId = item.skus.get(item.selected).getId();
			List<SKUListInfo> skuList = activity.matchGoodsItems.get(i).getSkuList();
			for (int j = 0; j < skuList.size(); j++) {
				if (skuList.get(j).getId() == skuId) {
					activity.skuIndices[i] = j;
					break;
				}
			}
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		activity.submitCollocation();
		return null;
	}
}
