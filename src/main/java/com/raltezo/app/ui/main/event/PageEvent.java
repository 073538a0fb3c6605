/*
 * Carries the index of the image page to switch to.
 */
package com.raltezo.app.ui.main.event;

/**
 * EventBus事件：切换到图片翻页的第position页（点击翻页指示点时发出）
 */
public class PageEvent {

	private final int position;

	public PageEvent(int position) {
		this.position = position;
	}

	public int getPosition() {
		return position;
	}
}
