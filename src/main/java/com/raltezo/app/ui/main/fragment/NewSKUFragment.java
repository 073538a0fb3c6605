/*
 * Shows a paged list of SKU goods of one type in a two-column staggered grid. onCreate reads the
 * type from the arguments. onViewCreated binds the adapter to skuGoodsList and requests the first
 * page. Responses go to SkuListSuccessListener and SkuListErrorListener, and later pages are
 * triggered by SkuPullLoadMoreListener; all of these receive this fragment. Each request carries
 * currentPage and a cursor from getLastId. Page visits are reported to MobclickAgent in onResume
 * and onPause.
 */
package com.raltezo.app.ui.main.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.dorvonia.ouda.android.model.business.goods.SKUGoodsInfo;
import com.raltezo.app.R;
import com.raltezo.app.common.AnimationHelper;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.main.adapter.SkuListAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 新品，系列处理
 * 
 */
public class NewSKUFragment extends Fragment {

	private static final String ARG_PARAM1 = "param1";

	/**
	 * Stays 1 when the fragment has no arguments.
	 */
	private int skuType = 1;
	private View emptyView;
	PullLoadMoreRecyclerView recyclerView;
	SkuListAdapter adapter;
	/**
	 * Page 1 is treated by getLastId as the first load.
	 */
	int currentPage = 1;
	/**
	 * This same list is handed to the adapter in onViewCreated.
	 */
	List<SKUGoodsInfo> skuGoodsList = new ArrayList<SKUGoodsInfo>();
	Handler handler = new SkuHandler(this);

	/**
	 * Use this factory method to create a new instance of this fragment using
	 * the provided parameters.
	 * 
	 * @param skuType
	 * @return A new instance of fragment NewSKUFragment.
	 */
	public static NewSKUFragment newInstance(int skuType) {
		NewSKUFragment fragment = new NewSKUFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_PARAM1, skuType);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			skuType = getArguments().getInt(ARG_PARAM1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_new_sku, container, false);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		emptyView = view.findViewById(R.id.empty_view);
		recyclerView = (PullLoadMoreRecyclerView) view
				.findViewById(R.id.newSkuRecyclerView);
		adapter = new SkuListAdapter(getActivity(), skuGoodsList);
		recyclerView.setAdapter(adapter);
		// The first request is sent before the grid layout and the pull listener are set.
		requestSkuList();

		recyclerView.setStaggeredGridLayout(2);

		recyclerView.setOnPullLoadMoreListener(new SkuPullLoadMoreListener(
				this));
	}

	// 当列表为空时
	final void showEmptyState() {
		// Hides the list and animates the empty view in through AnimationHelper.
		recyclerView.setVisibility(View.GONE);
		AnimationHelper.animateView(emptyView, new EmptyAnimationListener(this));
	}

	public int getLastId() {
		// Returns -1 on page 1 or when nothing is loaded. Otherwise it returns the ID of the last
		// loaded item: for example, on page 2 with a last item ID of 40, it returns 40.
		int id = -1;
		// lastId indicate whether is the first loading data.
		if (currentPage != 1 && skuGoodsList.size() > 0) {
			id = skuGoodsList.get(skuGoodsList.size() - 1).getId();
		}
		return id;
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	final void requestSkuList() {
		try {
			String url = ApiUrls.SKU_LIST_URL;
			org.json.JSONObject req = RequestManager.createRequestBody();
			org.json.JSONObject param = new org.json.JSONObject();
			param.put("type", skuType);
			param.put("curpage", currentPage);
			// Each page asks for at most 12 items.
			param.put("pagesize", 12);
			param.put("index", getLastId());
			req.put("params", param);
			RequestManager.getInstance().addRequest(
					new JsonRequest(1, url, req,
							new SkuListSuccessListener(this),
							new SkuListErrorListener(this)));
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("NewSKUFragmentVolley", e.toString());
		}
	}

}
