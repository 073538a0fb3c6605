/*
 * Asks for the first shop page only if the fragment is still attached when the runnable finally
 * runs.
 */
package com.raltezo.app.ui.choice;

/**
 * 精选页第一次加载：请求第一页店铺，结果里的主题项随后在列表上指出来（ShopListSuccessListener）
 */
class ShowThemeRunnable implements Runnable {

	private final ChoiceMainFragment fragment;

	ShowThemeRunnable(ChoiceMainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		if (fragment.isAdded()) {
			fragment.loadShopList();
		}
	}
}
