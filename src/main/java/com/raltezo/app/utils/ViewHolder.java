/*
 * Keeps each item view's child lookups in a SparseArray set as its tag; a tag of another type
 * makes the cast throw, and an id that is not found is looked up again on every call.
 */
package com.raltezo.app.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * 列表项控件的缓存：控件按id缓存在列表项视图的tag里
 */
public class ViewHolder {

	@SuppressWarnings("unchecked")
	public static <T extends View> T get(View view, int id) {
		SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			view.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = view.findViewById(id);
			viewHolder.put(id, childView);
		}
		return (T) childView;
	}
}
