/*
 * Handles a tap on a highlighted theme in the main fragment: it hides the hint layout, then opens
 * the detail screen for the shop at pos with the same intent the list rows use.
 */
package com.raltezo.app.ui.choice;

import android.view.View;
import android.widget.LinearLayout;

import com.dorvonia.ouda.android.model.choiceshop.ChoiceMainThemeListInfo.ShopInfo;
import com.raltezo.app.ui.choice.adapter.ChoiceShopAdapter;

import java.util.List;

/**
 * 点精选页上指出的主题：收起提示层，打开该主题的详情
 */
class ThemeClickListener implements View.OnClickListener {

	private final ChoiceMainFragment fragment;

	private final LinearLayout layout;

	/**
	 * The list and index are fixed when the listener is created; pos must lie within shopInfos, or
	 * get throws.
	 */
	private final List<ShopInfo> shopInfos;

	private final int pos;

	ThemeClickListener(ChoiceMainFragment fragment, LinearLayout layout, List<ShopInfo> shopInfos, int pos) {
		this.fragment = fragment;
		this.layout = layout;
		this.shopInfos = shopInfos;
		this.pos = pos;
	}

	@Override
	public void onClick(View v) {
		layout.setVisibility(View.GONE);
		fragment.startActivity(ChoiceShopAdapter.detailIntent(fragment.getActivity(), shopInfos.get(pos)));
	}
}
