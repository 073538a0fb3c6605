/*
 * Shared result handler for the paged outfit lists: a load thread posts a message whose obj is the
 * reply and whose arg1 is the page number, and subclasses supply the fragment's list, adapter and
 * empty view. The page number decides whether results replace the list or are appended to it.
 */
package com.raltezo.app.ui.myda.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.R;
import com.raltezo.app.ui.myda.adapter.ClothesGroupPictureAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import java.util.List;

/**
 * 收到一页搭配（ClothesGroupPageLoadThread发来，arg1为页码）：第一页替换列表，第一页为空时显示空视图；
 * 以后的页接在后面，为空时提示没有更多。status 1 提示登录，其他失败提示加载失败
 */
abstract class ClothesGroupPageHandler extends Handler {

	private final Fragment fragment;

	ClothesGroupPageHandler(Fragment fragment) {
		this.fragment = fragment;
	}

	abstract PullLoadMoreRecyclerView recyclerView();

	abstract ClothesGroupPictureAdapter adapter();

	abstract void showEmptyView();

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		// Replies that arrive after the fragment is detached, or before its list exists, are
		// dropped.
		if (fragment.getActivity() == null || recyclerView() == null) {
			return;
		}
		// This is called before any outcome check so the pull indicator also stops on failures.
		recyclerView().setPullLoadMoreCompleted();
		MobileJsonEntity<ClothesGroupPicture> entity = (MobileJsonEntity<ClothesGroupPicture>) msg.obj;
		if (entity == null || !entity.isSuccess()) {
			// A null reply, which comes from an exception in the load thread, counts as a plain
			// load failure.
			boolean login = entity != null && entity.getStatus() == 1;
			Toast.makeText(fragment.getActivity(), login ? R.string.myda_please_login : R.string.myda_load_fail, Toast.LENGTH_SHORT).show();
			return;
		}
		List<ClothesGroupPicture> list = entity.getResource();
		// For example, an empty page 1 shows the empty view, while an empty page 3 only shows the
		// no-more-data toast and keeps the list.
		if (msg.arg1 == 1) {
			if (list.isEmpty()) {
				showEmptyView();
			} else {
				adapter().setData(list);
			}
		} else if (list.isEmpty()) {
			Toast.makeText(fragment.getActivity(), R.string.myda_no_more_data, Toast.LENGTH_SHORT).show();
		} else {
			adapter().addData(list);
		}
	}
}
