/*
 * Gives the two-column more-shops list a 6 dp gap, 3 dp on each side of every item.
 */
package com.raltezo.app.ui.choice;

/**
 * 两列店铺之间留6dp
 */
class ShopListItemDecoration extends GapItemDecoration {

	ShopListItemDecoration(ChoiceRecommendShopMoreActivity activity) {
		super(activity, 6);
	}
}
