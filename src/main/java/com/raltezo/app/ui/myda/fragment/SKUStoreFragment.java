/*
 * Shows a grid of goods of one type with pull-down refresh and pull-up paging, and lets the user
 * pick an item for the host SKUStoreActivity or open its detail page. getData fetches a page on a
 * background thread and posts a numbered message to mHandler. The handler replaces the list on
 * page 1, appends on later pages, shows the no-data view or a toast, and ends the matching
 * pull-to-refresh animation. mPage holds the next page for a pull-up: a successful first page sets
 * it to 2 and each successful later page adds one. Both constructors put the type into the
 * fragment arguments, and onCreateView reads it back from there when the fragment was built
 * without a context.
 */
package com.raltezo.app.ui.myda.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.raltezo.app.R;
import com.raltezo.app.ui.main.SKUDetailActivity;
import com.raltezo.app.ui.myda.SKUStoreActivity;
import com.raltezo.app.utils.ViewHolder;
import com.raltezo.app.utils.common.Settings;
import com.raltezo.app.widget.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class SKUStoreFragment extends Fragment implements PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener {

    private static final String TAG = SKUStoreFragment.class.getName();

    private GridView mGridView;

    private LinearLayout mLlRoot;
    private PullToRefreshView mPullToRefreshView;

    /**
     * Goods category sent with each request; type 6 takes a different request.
     */
    private int mType = 1;
    /**
     * Last reply, overwritten by each getData thread.
     */
    private MobileJsonEntity<Goods> mDataEntity = new MobileJsonEntity<Goods>();
    /**
     * Items shown by the adapter; changed only in mHandler.
     */
    private List<Goods> mGoods = new ArrayList<Goods>();

    private SKUStoreAdapter adapter;
    private View empty;

    /**
     * Taken from the constructor's context (after a re-creation, from onCreateView) and used by the
     * adapter to inflate grid cells.
     */
    private LayoutInflater inflater;

    /**
     * Next page a pull-up asks for; starts at 1 and is advanced by getData on its worker thread
     * after each successful reply.
     */
    private int mPage = 1;

    /**
     * Image settings built in the constructor: the placeholder drawable stands in while loading,
     * for an empty URL and on failure; bitmaps are cached on disk, not in memory, and decoded as
     * RGB_565 at two bytes per pixel.
     */
    DisplayImageOptions options;

    /**
     * The framework re-creates the fragment through this constructor; onCreateView then takes the
     * type from the arguments and the inflater from the activity.
     */
    public SKUStoreFragment() {
        this(null, 0);
    }

    public SKUStoreFragment(Context context, int type) {
        // With a null context, as from the no-argument constructor, the inflater stays null, and
        // onCreateView takes that as the sign to take both the inflater and the type itself.
        inflater = context == null ? null : LayoutInflater.from(context);
        this.mType = type;
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        setArguments(arguments);
        this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_sku_empty)
                .showImageForEmptyUri(R.drawable.ic_sku_empty).showImageOnFail(R.drawable.ic_sku_empty).cacheInMemory(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only when no inflater came from the constructor is the type read back from the
        // arguments, so a type given to the two-argument constructor is kept.
        if (this.inflater == null) {
            this.inflater = inflater;
            mType = getArguments().getInt("type");
        }
        View view = inflater.inflate(R.layout.frame_skustore_grid, container, false);

        mLlRoot = (LinearLayout) view.findViewById(R.id.skustore_grid_root);
        mPullToRefreshView = (PullToRefreshView) view.findViewById(R.id.main_pull_refresh_view);
        mGridView = (GridView) view.findViewById(R.id.gridview);
        adapter = new SKUStoreAdapter();
        mGridView.setAdapter(adapter);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        // Inflated once and kept; defaultEmptyView puts it in the root layout when nothing has
        // loaded.
        empty = inflater.inflate(R.layout.no_data_tip, null);

        // Every new view starts with page 1, which replaces the list on success.
        getData(1);

        mPullToRefreshView.setOnHeaderRefreshListener(this);
        mPullToRefreshView.setOnFooterRefreshListener(this);
        return view;
    }

    /**
     * Takes out every child of the root layout and shows the no-data view in their place.
     */
    private void defaultEmptyView() {
        mLlRoot.removeAllViews();
        mLlRoot.addView(empty);
    }

    /**
     * Shows mGoods in the grid, one cell per item, inflating cells with the fragment's inflater.
     */
    private class SKUStoreAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGoods.size();
        }

        @Override
        public Object getItem(int position) {
            return mGoods.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the id.
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (null == convertView) {
                // A cell handed back by the grid is reused; only missing cells are inflated.
                convertView = inflater.inflate(R.layout.frame_skustore_grid_item, null);
            }
            ImageView sku_image_iv = ViewHolder.get(convertView, R.id.skustore_sku_image_iv);
            LinearLayout sku_item_title_ll = ViewHolder.get(convertView, R.id.skustore_sku_item_title_ll);
            TextView sku_item_title_tv = ViewHolder.get(convertView, R.id.skustore_sku_item_title_tv);
            TextView sku_item_price_tv = ViewHolder.get(convertView, R.id.skustore_sku_item_price_tv);

            final Goods goods = mGoods.get(position);

            String imageUrl = "";
            if (null == goods.getGoodsGroupPicture()) {
                imageUrl = "";
            } else {
                // The URL is built from the picture path and a width of a third of the display,
                // e.g. a 1080 pixel wide display gives "@360w.jpg" at the end. A null picture
                // leaves the URL empty, and the options then show the placeholder drawable.
                imageUrl = "http://image2.shop.example/" + goods.getGoodsGroupPicture() + "@" + Settings.DISPLAY_WIDTH / 3 + "w" + ".jpg";
            }
            ImageLoader.getInstance().displayImage(imageUrl, sku_image_iv, options);

            sku_image_iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The host must be an SKUStoreActivity for this cast; the tapped goods is
                    // handed to its callBack.
                    SKUStoreActivity activity = (SKUStoreActivity) getActivity();
                    activity.callBack(mGoods.get(position));
                }
            });

            sku_item_title_ll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent in = new Intent(getActivity(), SKUDetailActivity.class);
                    // The detail screen receives the goods id under the goodsID extra.
                    in.putExtra("goodsID", goods.getId());
                    startActivity(in);
                }
            });

            sku_item_price_tv.setText("" + goods.getPrice());
            sku_item_title_tv.setText(goods.getGoodsName());
            return convertView;
        }

    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        System.out.println("上拉加载");
        // mPage already points one past the last page loaded, so this asks for the next one.
        getData(mPage);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        System.out.println("下拉更新");
        // A pull-down always reloads page 1, which replaces the list on success.
        getData(1);
    }

    private void getData(final int page) {
        new Thread() {

            @Override
            public void run() {
                try {
                    // 类型 6 为喜爱收藏
                    if (mType == 6) {
                        // Type 6 uses a request that takes the page as an int; other types use
                        // getGoods from another package, with page and type sent as strings.
                        mDataEntity = ApiClothesGroupRequest.getLovingGoods(page);
                    } else {
                        mDataEntity = com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest.getGoods(page + "", mType + "");
                    }
                    Log.i(TAG, mDataEntity.toString());

                    if (null != mDataEntity && mDataEntity.isSuccess() && mDataEntity.getResource() != null
                            && mDataEntity.getResource().size() > 0) {
                        // 成功获取数据
                        Message msg = new Message();
                        // Page 1 replaces the list: mPage is reset to 1 and then incremented to 2,
                        // so the next pull-up asks for page 2. Later pages append and advance
                        // mPage by one. The handler changes the list, on the main thread.
                        if (page == 1) {
                            mPage = 1;
                            msg.what = 1;
                        } else {
                            msg.what = 2;
                        }
                        mPage++;
                        msg.obj = mDataEntity.getResource();
                        mHandler.sendMessage(msg);
                    } else {
                        Message msg = new Message();
                        // arg1 keeps the page asked for, so the handler can end the matching
                        // pull-to-refresh animation.
                        msg.arg1 = page;
                        // mPage is 1 only before any page has loaded, so an empty or failed reply
                        // then means the list is empty (code 3); afterwards it means no more data
                        // (code 4). E.g. after pages 1 and 2 have loaded, mPage is 3, and an empty
                        // pull-down reply gives code 4 with arg1 1.
                        if (mPage == 1) {
                            msg.what = 3;
                        } else {
                            msg.what = 4;
                        }
                        mHandler.sendMessage(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception is treated like an empty reply, choosing code 3 or 4 by mPage
                    // and keeping the page in arg1.
                    mHandler.obtainMessage(mPage == 1 ? 3 : 4, page, 0).sendToTarget();
                }

            }
        }.start();
    }

    /**
     * Bound to the thread that constructs the fragment; all changes to mGoods and the grid happen
     * here, not on the loader thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case 1: // 刷新
                // Page 1 replaces the whole list and ends the pull-down animation.
                mGoods.clear();
                mGoods.addAll((List<Goods>) msg.obj);
                adapter.notifyDataSetChanged();
                mPullToRefreshView.onHeaderRefreshComplete();
                break;
            case 2: // 加载更多
                // Later pages are appended to the end and end the pull-up animation.
                mGoods.addAll((List<Goods>) msg.obj);
                adapter.notifyDataSetChanged();
                mPullToRefreshView.onFooterRefreshComplete();
                break;
            case 3: // 空数据
                // Only reached while nothing has loaded yet; the no-data view then takes over the
                // root layout.
                mPullToRefreshView.onHeaderRefreshComplete();
                defaultEmptyView();
                break;
            case 4: // 没有更多数据
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "没有更多数据", Toast.LENGTH_SHORT).show();
                }
                // arg1 is the page asked for: page 1 came from a pull-down refresh.
                if (msg.arg1 == 1) {
                    mPullToRefreshView.onHeaderRefreshComplete();
                } else {
                    mPullToRefreshView.onFooterRefreshComplete();
                }
                break;
            }
        }
    };

    // item跳转
    private AdapterView.OnItemClickListener mGridItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            Log.i(TAG, position + "");
            SKUStoreActivity activity = (SKUStoreActivity) getActivity();
            activity.callBack(mGoods.get(position));
        }
    };
}
