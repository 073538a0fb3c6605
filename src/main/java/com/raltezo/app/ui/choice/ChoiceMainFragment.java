/*
 * Lazily built list of shops. On first view creation it starts location, sets up a pull-to-load
 * recycler with ChoiceShopAdapter, posts a ShowThemeRunnable and requests banners. loadShopList
 * sends page curPage with page size 10, the latest location and the city id, and loadBanner asks
 * for page type 4; the responses go to listener classes that receive this fragment. Pull, theme
 * and empty-view handling are done by helper classes given this fragment. Location updates and
 * page analytics start and stop with the lazy resume and pause.
 */
package com.raltezo.app.ui.choice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceMainThemeListInfo.ShopInfo;
import com.library.location.LocationHelper;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.common.AnimationHelper;
import com.raltezo.app.ui.choice.adapter.ChoiceShopAdapter;
import com.raltezo.app.ui.choice.city.CityStore;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.util.DensityUtils;
import com.raltezo.app.util.display.ScreenInfo;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceMainFragment extends LazyFragment {
	
	PullLoadMoreRecyclerView recyclerView;
	
	ChoiceShopAdapter adapter;

	private View emptyView;
	
	/**
	 * This class only ever sets it to 1: in initViews, in refresh, and after an OK activity
	 * result.
	 */
	int curPage;
	
	private double longitude;
	
	private double latitude;
	
	private String address;
	
	Handler handler;

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		super.onCreateViewLazy(savedInstanceState);
		setContentView(R.layout.fragment_choice_main);
		// The helper is initialised with the application context before location is started.
		LocationHelper.init(getApplicationContext());
		LocationHelper.startLocation(); 
		initViews();
	}
	
	
	private void initViews() {
		curPage = 1;
		emptyView = findViewById(R.id.choice_main_empty);
		recyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.recyclerview);
		// The refresh spinner shows at once, before any data arrives.
		recyclerView.setRefreshing(true);
		recyclerView.setLinearLayout();
		adapter = new ChoiceShopAdapter(getContext(), this);
		recyclerView.setAdapter(adapter);
		recyclerView.setRecyclerItemAnimator(new DefaultItemAnimator());
		
		initPullListener();
		// The initial ShowThemeRunnable is deferred to a later main-thread message, while the
		// banner request is sent right away.
		postInitialLoad();
		loadBanner();
	}
	
	private void initPullListener() {
		recyclerView.setOnPullLoadMoreListener(new PullLoadListener(this));
	}
	
	/**
	 * 刷新页面
	 */
	public void refresh() {
		// recyclerView is null until the lazy view is created, so refresh before then does
		// nothing.
		if (recyclerView != null) {
			curPage = 1;
			loadShopList();
			loadBanner();
			recyclerView.scrollToTop();
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Activity activity = getActivity();
		// Any request code with RESULT_OK reloads from page 1.
		if (resultCode == Activity.RESULT_OK) {
			curPage = 1;
			loadShopList();
		}
	}
	
	private void postInitialLoad() {
		handler = new Handler();
		handler.post(new ShowThemeRunnable(this));
	}

	/**
	 * Copies the helper's latest values. It runs at the start of every loadShopList, so each
	 * request carries the current fix.
	 */
	final void updateLocation() {
		longitude = LocationHelper.getLongitude();
		latitude = LocationHelper.getLatitude();
		address = LocationHelper.getAddress();
	}
	
	
	final void loadShopList() {
		try {
			updateLocation();
			recyclerView.setVisibility(View.VISIBLE);
			String url = ApiUrls.shopListUrl;
			JSONObject basejson = RequestManager.getBaseParams();
			JSONObject data = new JSONObject();
			// pagesize goes out as the string "10", while curpage and the coordinates go out as
			// numbers.
			data.put("pagesize", "10");
			data.put("curpage", curPage);
			data.put("longitude", longitude);
			data.put("latitude", latitude);
			data.put("address", address);
			data.put("cityId", CityStore.getCityId());
			basejson.put("params", data);
			JsonRequest jsonRequest = new JsonRequest(1, url, basejson, new ShopListSuccessListener(this), new ShopListErrorListener(this));
			RequestManager.getQueue().add(jsonRequest);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("ChoiceMainError", e.toString());
		}
	}
	
	
	/**
	 * 加载横幅数据
	 */
	protected void loadBanner() {
		try {
			String url = ApiUrls.bannerUrl;
			JSONObject basejson = RequestManager.getBaseParams();
			JSONObject data = new JSONObject();
			data.put("pagetype", 4);
			basejson.put("params", data);
			JsonRequest jsonRequest = new JsonRequest(1, url, basejson, new BannerSuccessListener(this), new BannerErrorListener(this));
			RequestManager.getQueue().add(jsonRequest);
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("choiceBannerError", e.toString());
		}
		
	}

	
	
	/**
	 * Hides the list and hands the empty view to AnimationHelper with an EmptyViewCallback.
	 */
	final void showEmptyState() {
		recyclerView.setVisibility(View.GONE);
		AnimationHelper.showEmpty(emptyView, new EmptyViewCallback(this));
	}
	
	
	
	/**
	 * Binds only the first shop whose type is 1 and stops there. With none, including an empty
	 * list, AppContext.onNoThemeFound is called.
	 */
	void showShopThemes(List<ShopInfo> shops) {
		
		for (int i = 0; i < shops.size(); i++) {
			if (shops.get(i).getType() == 1) {
				bindThemeItem(i, shops);
				return;
			}
		}
		AppContext.onNoThemeFound();
	}
	
	
	private void bindThemeItem(int pos, final List<ShopInfo> shopInfos) {
		LinearLayout layout = (LinearLayout) findViewById(R.id.choice_main_theme);
		layout.setVisibility(View.VISIBLE);
		View themeBg = findViewById(R.id.show_theme_rl);
		View move = findViewById(R.id.show_theme_move);
		ImageView circle = (ImageView) findViewById(R.id.home_load_empty_loading);
		ImageView banner = (ImageView) findViewById(R.id.banner);
		ViewGroup.LayoutParams vlp = banner.getLayoutParams();
		vlp.width = ScreenInfo.width;
		// The banner keeps a 2.56:1 ratio: a width of 1080 gives 1080 / 2.56 = 421.875, truncated
		// to 421. With 73 dp = 219 px at density 3, itemHeight is 421 + 219 = 640.
		vlp.height = (int) (ScreenInfo.width / 2.56);
		banner.setLayoutParams(vlp);
		int itemHeight = (int) (ScreenInfo.width / 2.56) + DensityUtils.dp2px(getContext(), 73);
		ViewGroup.LayoutParams lp = null;
		
		// pos 0 gives the background a height of 0 and pos 1 gives it itemHeight. pos 2 or more
		// gives itemHeight and also scrolls the list to pos + 1 with itemHeight as the offset, so
		// pos 5 scrolls to item 6.
		switch (pos) {
		case 0:
		case 1:
			lp = themeBg.getLayoutParams();
			lp.height = itemHeight * pos;
			themeBg.setLayoutParams(lp);
			break;

		default:
			lp = themeBg.getLayoutParams();
			lp.height = itemHeight;
			themeBg.setLayoutParams(lp);
			recyclerView.scrollToPositionWithOffset(pos + 1, itemHeight);
			break;
		}
		
		// One ThemeClickListener, holding the layout, the list and pos, is shared by the banner,
		// the background and the move view.
		final View.OnClickListener clickListener = new ThemeClickListener(ChoiceMainFragment.this, layout, shopInfos, pos);
		banner.setOnClickListener(clickListener);
		themeBg.setOnClickListener(clickListener);
		move.setOnClickListener(clickListener);
		// The circle's background must be an AnimationDrawable for this cast; starting it plays
		// the loading animation.
		AnimationDrawable loadingAnimation = (AnimationDrawable) circle.getBackground();
		loadingAnimation.start();
	}

	@Override
	protected void onResumeLazy() {
		super.onResumeLazy();
		// Page analytics start and end are paired with the lazy resume and pause under the class's
		// simple name, so location also runs only while the page is shown.
		MobclickAgent.onPageStart(getClass().getSimpleName());
		LocationHelper.startLocation();
	}

	@Override
	protected void onPauseLazy() {
		super.onPauseLazy();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		LocationHelper.stopLocation();
	}
	
	
}
