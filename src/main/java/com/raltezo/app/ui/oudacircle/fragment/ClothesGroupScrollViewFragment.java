/*
 * Shows one customer's clothes-group pictures in a grid inside a notifying scroll view, loading
 * them page by page. newInstance stores the position and customer id in the arguments, and
 * onCreateView reads them back. onViewCreated builds the grid on an adapter that reads the same
 * mGridData list the fragment appends to. When the last cell is visible, the scroll listener works
 * out the next page and fetchData loads it in the background. Tapping a cell opens
 * MatchDetailActivity for that group.
 */
package com.raltezo.app.ui.oudacircle.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.ui.main.MatchDetailActivity;
import com.raltezo.app.utils.common.Settings;
import com.raltezo.app.widget.MyGridView;
import com.raltezo.app.widget.parallaxviewpager.NotifyingScrollView;
import com.raltezo.app.widget.parallaxviewpager.ScrollViewFragment;

import java.util.ArrayList;
import java.util.List;

public class ClothesGroupScrollViewFragment extends ScrollViewFragment {

	public static final String TAG = ClothesGroupScrollViewFragment.class
			.getSimpleName();

	private MyGridView mGvGroup;

	private List<ClothesGroupPicture> mGridData = new ArrayList<ClothesGroupPicture>();

	private MyGridViewAdapter mGridViewAdapter;

	/**
	 * Only turns the item count into a page number; fetchData does not send it, so it has to match
	 * the page size the server returns.
	 */
	private int mPageSize = 10;

	/**
	 * Per instance, kept in the arguments so it survives recreation.
	 */
	private String customerId;// 获取哪个用户的数据

	/**
	 * Set just before fetchData and cleared in onPostExecute whatever the result, so this listener
	 * starts at most one request at a time and a failed or empty page can be asked for again on a
	 * later scroll.
	 */
	private boolean mHasRequestedMore;// 标志位，标志正在请求数据

	/**
	 * Position and customerId both go into the arguments.
	 */
	public static Fragment newInstance(int position, String _customerId) {
		ClothesGroupScrollViewFragment f = new ClothesGroupScrollViewFragment();
		Bundle b = new Bundle();
		b.putInt("position", position);
		b.putString("customerId", _customerId);
		f.setArguments(b);
		// Also set directly, though onCreateView reads it back from the arguments anyway.
		f.customerId = _customerId;
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mPosition = getArguments().getInt("position");
		customerId = getArguments().getString("customerId");

		View rootView = inflater.inflate(
				R.layout.fragment_clothes_group_scroll_view, container, false);
		mScrollView = (NotifyingScrollView) rootView
				.findViewById(R.id.scrollview);
		setScrollViewOnScrollListener();

		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		mGvGroup = (MyGridView) view
				.findViewById(R.id.persional_homepage_group);
		// The adapter keeps a reference to mGridData itself, so appending to that list and calling
		// notifyDataSetChanged is enough to show new cells.
		mGridViewAdapter = new MyGridViewAdapter(getActivity(), mGridData);
		mGvGroup.setEmptyView(view.findViewById(android.R.id.empty));
		mGvGroup.setAdapter(mGridViewAdapter);
		mGvGroup.setOnItemClickListener(mGvItemClickListener);
		// A colour of 0 is fully transparent, so pressed cells get no highlight.
		mGvGroup.setSelector(new ColorDrawable(0));

		// 增加数据
		mGvGroup.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(final AbsListView view,
					final int firstVisibleItem, final int visibleItemCount,
					final int totalItemCount) {

				// If onScroll runs while the grid is empty, 0 + 0 >= 0 holds, and the steps below
				// give page 1.
				if (!mHasRequestedMore) {
					// 如果listview可见的最后一个条目是集合的最后一个条目
					boolean lastItemVisible = (firstVisibleItem + visibleItemCount) >= totalItemCount;
					if (lastItemVisible) {
						mHasRequestedMore = true;

						int pageIndex;
						// Rounds the item count up to whole pages, then adds one: 10 items give 10
						// / 10 = 1, then page 2; 20 items give page 3.
						if (totalItemCount % mPageSize == 0) {
							pageIndex = totalItemCount / mPageSize;
						} else {
							pageIndex = (totalItemCount / mPageSize) + 1;
						}
						pageIndex++;

						Log.d(TAG, "pageIndex:" + pageIndex);

						fetchData(pageIndex);
					}
				}

			}
		});

	}

	AdapterView.OnItemClickListener mGvItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// position indexes mGridData directly because the grid has no header and the adapter
			// reads from the same list.
			ClothesGroupPicture data = mGridData.get(position);
			Intent toMatchDetail = new Intent(getActivity(),
					MatchDetailActivity.class);
			toMatchDetail.putExtra("clothesGroupId", data.getClothesGroupId());
			startActivity(toMatchDetail);
		}
	};

	/**
	 * The page index and customer id are passed as strings, in that order, to match args[0] and
	 * args[1] below.
	 */
	private void fetchData(int pageIndex) {
		new AsyncTask<String, Void, MobileJsonEntity<ClothesGroupPicture>>() {

			@Override
			protected MobileJsonEntity<ClothesGroupPicture> doInBackground(
					String... args) {
				MobileJsonEntity<ClothesGroupPicture> result = null;

				try {
					result = ApiClothesGroupRequest
							.getTheHotClothesGroupPicturesByCustomerId(args[0],
									args[1]);
				} catch (Exception e) {
					// A failure is only printed and leaves result null, which onPostExecute treats
					// like an empty page.
					e.printStackTrace();
				}

				return result;
			}

			@Override
			protected void onPostExecute(
					MobileJsonEntity<ClothesGroupPicture> result) {
				// Only a non-empty page is appended; a null or empty result leaves the grid as it
				// is.
				if (result != null && result.getResource() != null
						&& result.getResource().size() > 0) {
					mGridData.addAll(result.getResource());
					mGridViewAdapter.notifyDataSetChanged();
				}
				mHasRequestedMore = false;
			}
		}.execute(String.valueOf(pageIndex), customerId);

	}

	/**
	 * Holds a reference to the list it is given, and reuses row views through a Holder kept in
	 * each view's tag, so child views are looked up only when a row is first inflated.
	 */
	class MyGridViewAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		private Context mContext;

		private List<ClothesGroupPicture> list;

		class Holder {
			public ImageView mIvPath;
			public TextView mTvTotalGroup;
			public TextView mTvCollect;
		}

		public MyGridViewAdapter(Context context, List<ClothesGroupPicture> list) {
			super();
			this.mContext = context;
			this.mInflater = LayoutInflater.from(context);
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder = null;

			if (convertView == null) {
				convertView = this.mInflater.inflate(
						R.layout.frame_personal_homepage_item, null);
				holder = new Holder();
				holder.mIvPath = (ImageView) convertView
						.findViewById(R.id.personal_homepage_item_path);
				holder.mTvTotalGroup = (TextView) convertView
						.findViewById(R.id.personal_homepage_item_total_group);
				holder.mTvCollect = (TextView) convertView
						.findViewById(R.id.personal_homepage_item_total_collect);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}

			ClothesGroupPicture data = list.get(position);

			// 设置图片
			String url = data.getPath() == null ? "" : "http://image2.example/"
					+ data.getPath() + "@" + (Settings.DISPLAY_WIDTH / 2) + "w" + ".jpg";
			// With no path the loader gets an empty URL; otherwise the image is asked for at half
			// the display width, so a width of 1080 gives a suffix of @540w.jpg.
			ImageLoader.getInstance().displayImage(url, holder.mIvPath);

			// Appending "" turns the counts into strings before they reach setText.
			holder.mTvTotalGroup.setText(data.getTotalGroup() + "");
			holder.mTvCollect.setText(data.getCollect() + "");

			return convertView;
		}

	}
}
