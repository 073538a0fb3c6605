/*
 * Reuses the main package's back listener for the theme detail screen.
 */
package com.raltezo.app.ui.choice;

/**
 * 主题详情的返回：关闭页面
 */
class BackClickListener extends com.raltezo.app.ui.main.BackClickListener {

	BackClickListener(ChoiceSimpleThemeDetailActivity activity) {
		super(activity);
	}
}
