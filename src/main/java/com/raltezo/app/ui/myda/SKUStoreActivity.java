/*
 * Lets the user pick up to nine goods from six category tabs and hands the picks back to the
 * calling screen. Choosing a tab swaps a numbered SKUStoreFragment into the content frame.
 * callBack adds a goods to a horizontal strip of thumbnails, keyed by goods id, and tapping a
 * thumbnail's circle view removes it again. Goods that were already chosen arrive as a JSON list
 * in the "dataList" extra and go through callBack. The "next" text returns the selection as JSON
 * under "mCheckedGoods" with RESULT_OK.
 */
package com.raltezo.app.ui.myda;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.raltezo.app.R;
import com.raltezo.app.common.ScreenUtils;
import com.raltezo.app.ui.myda.fragment.SKUStoreFragment;
import com.raltezo.app.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @package com.raltezo.app.ui.myda
 * @file SKUStoreActivity.java
 */
public class SKUStoreActivity extends FragmentActivity {
	private static final String TAG = SKUStoreActivity.class.getName();
	/**
	 * Each label's index i becomes the RadioButton id i and maps to fragment number i + 1 in the
	 * tab listener.
	 */
	public static int[] tabTitle = { R.string.top_clothing,
			R.string.lower_clothing, R.string.dress, R.string.shoes,
			R.string.accessories, R.string.love_sku01 };

	private TextView title;
	private TextView mTvSure;
	private RadioGroup radioGroup;
	private LayoutInflater mInflater;
	/**
	 * Width of a standard tab: the screen width divided by the tab count plus one, so that two
	 * tabs can be given extra width.
	 */
	private int indicatorWidth;

	/**
	 * Selected goods keyed by goods id. Entries are added in callBack and removed in
	 * deleteOnClickListner, always together with the matching entry in mCheckedGoodsViews, so the
	 * two maps keep the same key set.
	 */
	private Map<Integer, Goods> mCheckedGoods = new HashMap<Integer, Goods>();
	private Map<Integer, View> mCheckedGoodsViews = new HashMap<Integer, View>();
	private HorizontalScrollView mScrollView;
	private LinearLayout mLinearLayout;
	DisplayImageOptions options;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_sku_store);
		mInflater = LayoutInflater.from(this);
		// Thumbnail options for the selected strip: one placeholder drawable stands in while
		// loading, for an empty address and on failure.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.ic_sku_empty)
				.showImageForEmptyUri(R.drawable.ic_sku_empty)
				.showImageOnFail(R.drawable.ic_sku_empty).cacheInMemory(false)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
				.build();
		// initHeaderTab builds the tabs and clicks the first one. init must run before any
		// callBack, because callBack adds views to mLinearLayout, which init assigns.
		initTittle();
		initHeaderTab();
		initTab();
		setDefaultFragment();
		init();
	}

	private void init() {
		mScrollView = (HorizontalScrollView) findViewById(R.id.myda_sku_store_sv);
		mLinearLayout = (LinearLayout) findViewById(R.id.myda_sku_store_ll);

		// Each preselected entry goes through callBack, so the nine-item limit and the duplicate
		// check apply here too. With more than nine entries, the extra ones only raise a toast.
		String temp = getIntent().getStringExtra("dataList");
		if (temp != null) {
			Log.i(TAG, temp);
			List<Goods> goods = new Gson().fromJson(temp,
					new TypeToken<List<Goods>>() {
					}.getType());
			if (goods != null && goods.size() > 0) {
				for (Goods good : goods) {
					callBack(good);
				}
			}
		}
	}

	private SKUStoreFragment mFragment1;
	private SKUStoreFragment mFragment2;
	private SKUStoreFragment mFragment3;
	private SKUStoreFragment mFragment4;
	private SKUStoreFragment mFragment5;
	private SKUStoreFragment mFragment6;

	/**
	 * 设置默认的tab
	 */
	private void setDefaultFragment() {

		FragmentManager fm = this.getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// Number 1 matches the first tab, which the tab listener maps from checked id 0.
		mFragment1 = new SKUStoreFragment(this, 1);
		transaction.replace(R.id.myda_sku_store_frame_content, mFragment1);
		transaction.commit();
	}

	private void initTittle() {
		title = ((TextView) findViewById(R.id.frame_title));
		title.setText(R.string.sku_store);
		mTvSure = ((TextView) findViewById(R.id.frame_text));
		mTvSure.setText(R.string.next);

		mTvSure.setOnClickListener(mButtonOnClickListner);
	}

	View.OnClickListener mButtonOnClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent data = new Intent();
			// Gson writes the Integer keys as JSON property names, so the result is an object from
			// id strings to goods.
			String json = new Gson().toJson(mCheckedGoods);
			data.putExtra("mCheckedGoods", json);
			setResult(RESULT_OK, data);
			finish();
		}
	};

	private void initTab() {
	}

	public void initHeaderTab() {
		radioGroup = (RadioGroup) findViewById(R.id.myda_header_tab);
		// Example: on a 1080 px screen, 1080 / 7 = 154. Tab 2 gets 154 * 7 / 5 = 215 and tab 5
		// gets 154 * 8 / 5 = 246. With the four standard tabs at 616, the row totals 1077.
		indicatorWidth = ScreenUtils.getScreenWidth(getApplicationContext())
				/ (tabTitle.length + 1);
		for (int i = 0; i < tabTitle.length; i++) {
			RadioButton rb = (RadioButton) mInflater.inflate(R.layout.main_tab_item, null);
			rb.setTag(i);// 标记
			rb.setId(i);
			rb.setText(tabTitle[i]);
			rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

			if (i == 2) {
				rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth * 7 / 5,
						ViewGroup.LayoutParams.MATCH_PARENT));
			} else if (i == 5) {
				rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth * 8 / 5,
						ViewGroup.LayoutParams.MATCH_PARENT));
			} else
				rb.setLayoutParams(new ViewGroup.LayoutParams(indicatorWidth,
						ViewGroup.LayoutParams.MATCH_PARENT));

			radioGroup.addView(rb);// 添加到父容器

		}
		// checkedId equals the tab index because each button's id was set to i, and the + 1 turns
		// it into the fragment number. Each fragment is created once and reused when its tab is
		// chosen again.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {

				Log.i(TAG, checkedId + 1 + "");
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction transaction = fm.beginTransaction();
				switch (checkedId + 1) {
				case 1:
					if (mFragment1 == null) {
						mFragment1 = new SKUStoreFragment(
								SKUStoreActivity.this, 1);
					}
					transaction.replace(R.id.myda_sku_store_frame_content,
							mFragment1);
					break;
				case 2:
					if (mFragment2 == null) {
						mFragment2 = new SKUStoreFragment(
								SKUStoreActivity.this, 2);
					}
					transaction.replace(R.id.myda_sku_store_frame_content,
							mFragment2);
					break;

				case 3:
					if (mFragment3 == null) {
						mFragment3 = new SKUStoreFragment(
								SKUStoreActivity.this, 3);
					}
					transaction.replace(R.id.myda_sku_store_frame_content,
							mFragment3);
					break;

				case 4:
					if (mFragment4 == null) {
						mFragment4 = new SKUStoreFragment(
								SKUStoreActivity.this, 4);
					}
					transaction.replace(R.id.myda_sku_store_frame_content,
							mFragment4);
					break;

				case 5:
					if (mFragment5 == null) {
						mFragment5 = new SKUStoreFragment(
								SKUStoreActivity.this, 5);
					}
					transaction.replace(R.id.myda_sku_store_frame_content,
							mFragment5);
					break;

				case 6:
					if (mFragment6 == null) {
						mFragment6 = new SKUStoreFragment(
								SKUStoreActivity.this, 6);
					}
					transaction.replace(R.id.myda_sku_store_frame_content,
							mFragment6);
					break;

				}
				transaction.commit();

			}
		});
		// performClick checks the first button and fires the listener above, so fragment 1 is
		// already shown before setDefaultFragment runs.
		radioGroup.getChildAt(0).performClick();
	}

	/**
	 * 返回
	 * 
	 */
	public void back(View v) {
		this.finish();
	}

	public void callBack(Goods goods) {
		Log.i(TAG, goods.toString());
		// The limit is checked before the duplicate test, so once nine are held even an already
		// selected goods gets the limit toast.
		if (mCheckedGoods.size() >= 9) {
			Toast.makeText(this, "已经超过九件了...", Toast.LENGTH_SHORT).show();

		} else if (!mCheckedGoods.containsKey(goods.getId())) {
			View view = LayoutInflater.from(this).inflate(
					R.layout.frame_sku_store_selected_item, null);

			ImageView iv = (ImageView) view
					.findViewById(R.id.sku_store_selected_iv);
			CircleImageView civ = (CircleImageView) view
					.findViewById(R.id.sku_store_selected_civ);

			// The tag carries the goods id so the delete listener can find both map entries for
			// this thumbnail.
			civ.setTag(goods.getId());
			civ.setOnClickListener(deleteOnClickListner);

			String imageUrl = "http://image.shop.example/"
					+ goods.getGoodsPicturePath();
			ImageLoader.getInstance()
					.displayImage(imageUrl, iv, options);
			mCheckedGoodsViews.put(goods.getId(), view);
			mCheckedGoods.put(goods.getId(), goods);
			mLinearLayout.addView(view);

		} else {
			Toast.makeText(this, "已经选择了", Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * 删除
	 */
	View.OnClickListener deleteOnClickListner = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int goodsId = (Integer) v.getTag();
			Log.i(TAG, goodsId + "");
			mCheckedGoods.remove(goodsId);
			// The view is fetched from the map before its entry is removed on the next line; the
			// reverse order would pass null to removeView.
			mLinearLayout.removeView(mCheckedGoodsViews.get(goodsId));
			mCheckedGoodsViews.remove(goodsId);
		}
	};

}
