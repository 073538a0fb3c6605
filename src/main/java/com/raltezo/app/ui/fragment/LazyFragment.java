/*
 * Defers building a fragment's content until it is first visible, then tracks whether it is really
 * on screen. onCreateView returns an empty FrameLayout at once. createLazy fills it when the
 * user-visible hint is true, either then or later through setUserVisibleHint. updateShown and the
 * pause and destroy paths keep isShown in step. They fire the show-hooks and hide-hooks in pairs,
 * so a subclass never sees two shows in a row.
 */
package com.raltezo.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.raltezo.app.R;

/**
 * 懒加载的Fragment：页面第一次对用户可见时才创建内容（onCreateViewLazy），
 * 之后每次显示、隐藏时回调onPageVisible、onPageHidden。
 * 可见与否由setUserVisibleHint（ViewPager切换）和onResume、onPause（Activity前后台）决定。
 * 子类在onCreateViewLazy里调用setContentView，再用findViewById取控件。
 */
public class LazyFragment extends Fragment {

	protected LayoutInflater inflater;

	private FrameLayout rootView;

	private Bundle savedState;

	/** 内容是否已经创建 */
	private boolean isInit = false;

	/** 页面当前是否处于显示状态 */
	private boolean isShown = false;

	/**
	 * Final so that subclasses build their content in the lazy hooks; the saved state is kept for
	 * them.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		this.savedState = savedInstanceState;
		rootView = new FrameLayout(inflater.getContext());
		if (getUserVisibleHint()) {
			createLazy();
		}
		return rootView;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// The hint can arrive before onCreateView, when rootView is still null; in that case
		// onCreateView creates the content itself.
		if (isVisibleToUser && !isInit && rootView != null) {
			createLazy();
		}
		updateShown();
	}

	@Override
	public void onResume() {
		super.onResume();
		updateShown();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides without consulting the hint, since a paused fragment is never on screen.
		if (isShown) {
			isShown = false;
			hidePage();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (isShown) {
			isShown = false;
			hidePage();
		}
		// Resetting isInit and rootView makes the next onCreateView build the content again, as a
		// new view is needed after the old one is destroyed.
		isInit = false;
		rootView = null;
	}

	private void createLazy() {
		// Set first, so a nested visibility change during the hooks does not create the content
		// twice.
		isInit = true;
		onCreateViewLazy(savedState);
		onLazyCreate(savedState);
		initViews(savedState);
		onLazyLoad();
	}

	/** 内容已创建、对用户可见且Fragment在前台时为显示状态 */
	private void updateShown() {
		// Example: a tab swiped in while the activity is paused has the hint but is not resumed,
		// so it stays hidden until onResume.
		boolean shouldShow = isInit && getUserVisibleHint() && isResumed();
		if (shouldShow && !isShown) {
			isShown = true;
			showPage();
		} else if (!shouldShow && isShown) {
			isShown = false;
			hidePage();
		}
	}

	private void showPage() {
		onFragmentStartLazy();
		onResumeLazy();
		onPageVisible();
		onShowPage();
	}

	private void hidePage() {
		onFragmentStopLazy();
		onPauseLazy();
		onPageHidden();
		onHidePage();
	}

	/** 页面第一次可见时创建内容 */
	protected void onCreateViewLazy(Bundle savedInstanceState) {
	}

	/** 同onCreateViewLazy */
	protected void onLazyCreate(Bundle savedInstanceState) {
	}

	/** 同onCreateViewLazy */
	protected void initViews(Bundle savedInstanceState) {
	}

	/** 内容创建之后调用一次 */
	protected void onLazyLoad() {
	}

	/** 页面变为可见 */
	protected void onPageVisible() {
	}

	/** 页面变为不可见 */
	protected void onPageHidden() {
	}

	/** 同onPageVisible */
	protected void onFragmentStartLazy() {
	}

	/** 同onPageHidden */
	protected void onFragmentStopLazy() {
	}

	/** 同onPageVisible */
	protected void onResumeLazy() {
	}

	/** 同onPageHidden */
	protected void onPauseLazy() {
	}

	/** 同onPageVisible */
	protected void onShowPage() {
	}

	/** 同onPageHidden */
	protected void onHidePage() {
	}

	public void setContentView(int layoutResID) {
		// Needs rootView, so call only between onCreateView and onDestroyView; earlier content is
		// replaced, not stacked.
		rootView.removeAllViews();
		inflater.inflate(layoutResID, rootView, true);
	}

	public void setContentView(View view) {
		rootView.removeAllViews();
		rootView.addView(view);
	}

	public View findViewById(int id) {
		// Returns null once the view is destroyed, rather than throwing.
		return rootView == null ? null : rootView.findViewById(id);
	}

	public Context getApplicationContext() {
		// Requires the fragment to be attached.
		return getActivity().getApplicationContext();
	}

	/**
	 * 没有数据时显示的视图
	 */
	protected View getEmptyView() {
		TextView empty = new TextView(getActivity());
		empty.setGravity(Gravity.CENTER);
		empty.setText(R.string.lazy_empty_text);
		return empty;
	}
}
