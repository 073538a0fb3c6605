/*
 * Shows the daily outfit feed as a waterfall of columns inside a scroll view and fetches the next
 * page when the user reaches the bottom. loadData fetches a page on a plain thread and posts the
 * result to the handler. The handler clears the loading flag and either undoes the page step on
 * failure or hands the page to AddMatchItems. AddMatchItems inflates one item per record, puts it
 * in the column with the least running height, and queues the outfit and header image loads. Click
 * listeners read ids from view tags to open the detail or personal page.
 */
package com.raltezo.app.ui.oudacircle;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.ui.main.MatchDetailActivity;
import com.raltezo.app.ui.myda.MatchBoardActivity;
import com.raltezo.app.widget.BorderScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Match Fragment 【每日搭配】
 */
public class DaEveryDayFragment extends LazyFragment {
    private static final String TAG = DaEveryDayFragment.class.getName();
    /**
     * Page number last requested, starting at 1; onBottom pre-increments it before a request, and
     * the handler decrements it when that request fails after an earlier page has loaded.
     */
    private int mPageIndex = 1;
    /**
     * True while a page request is running; read and written on the main thread only.
     */
    private boolean mLoading;
    //大图片
    private LinearLayout MatchlinearLayout;
    /**
     * One entry per child of MatchlinearLayout, in child order.
     */
    private LinearLayout[] mChildLayouts;
    private int columnCount;
    /**
     * Estimated height per column: each added item adds a fixed 100, so it tracks item counts, not
     * measured heights.
     */
    private int[] WhichColumnHeight;
    private LinearLayout minHeightColumn;

    private BorderScrollView borderScrollView;


    /**
     * Every image view queued so far across all pages; it is never cleared and is passed to both
     * loadImages calls.
     */
    private List<ImageView> mImageViews;
    private AsyncTaskLoadImages loadMoreImages;
    private ImageView goto_match;
    private List<ImageView> mImageViewsItem;
    private List<String> mImageUrls;

    //用户头像
    private List<ImageView> mHeaderImageViews;
    private List<String> mHeaderImageUrls;

    /**
     * Latest page result; null until a page arrives, which is how onBottom and the handler tell
     * the first load from later ones.
     */
    private MobileJsonEntity<ClothesGroupPicture> dataEntity;

    //--------------------------------------------

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Every result, including a failed one, arrives here on the main thread, so mLoading
            // is cleared first to let onBottom request again.
            super.handleMessage(msg);
            mLoading = false;
            if (msg.obj == null) {
                // Undoes the ++mPageIndex from onBottom. Example: pages 1 and 2 loaded, the
                // request for 3 fails, the index goes from 3 back to 2 and the next bottom asks
                // for 3 again. While no page has loaded there was no increment, so the index stays
                // at 1.
                if (dataEntity != null) {
                    mPageIndex--;
                }
                // The fragment may have no activity by the time the thread finishes, and the toast
                // is then skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.get_data_fail, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Replaces the previous page; AddMatchItems reads only this page's records.
            dataEntity = (MobileJsonEntity<ClothesGroupPicture>) msg.obj;
            AddMatchItems();
        }
    };
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.frame_match_list);
        // Requested before initMatchList; the result is handled later through the handler on the
        // main thread, after the lists below are created.
        loadData(mPageIndex + "");
        initMatchList();
        initgotoMatch();
    }

    /**
     * 初始化list
     */
    public void initMatchList() {
        //图片加载
        loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());

        mImageViews = new ArrayList<>();

        mImageViewsItem = new ArrayList<>();

        mHeaderImageViews = new ArrayList<ImageView>();

        mImageUrls = new ArrayList<>();

        mHeaderImageUrls = new ArrayList<String>();

        // 滑动监听
        borderScrollView = (BorderScrollView) findViewById(R.id.match_list_scrollview);

        // 整个布局Layout的View
        MatchlinearLayout = (LinearLayout) findViewById(R.id.match_list_linearLayout);
        // 各列layout的view
        columnCount = MatchlinearLayout.getChildCount();

        // Sized from the layout's child count, so the number of columns comes from the layout
        // file.
        mChildLayouts = new LinearLayout[columnCount];

        WhichColumnHeight = new int[columnCount];

        // Every child is cast to LinearLayout, so the layout must contain only LinearLayout
        // columns.
        for (int i = 0; i < columnCount; i++) {
            mChildLayouts[i] = (LinearLayout) MatchlinearLayout.getChildAt(i);
        }

        borderScrollView.setOnBorderListener(new BorderScrollView.OnBorderListener() {
            @Override
            public void onTop() {

            }

            @Override
            public void onBottom() {
                // Nothing is requested while a page is still loading. dataEntity is null until the
                // first page arrives, so reaching the bottom then requests that page again.
                if (mLoading) {
                    return;
                }
                if (dataEntity == null) {
                    loadData(mPageIndex + "");
                } else {
                    // More pages exist while totalCount exceeds pageSize times the current page.
                    // Example: 45 items with page size 20 request page 3 after page 2 because 45 >
                    // 40, and after page 3 the check 45 > 60 fails and the toast shows.
                    if (dataEntity.getTotalCount() > (dataEntity.getPageSize() * mPageIndex)) {      //下拉
                        loadData(String.valueOf(++mPageIndex));
                    } else {
                        Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void AddMatchItems() {
        // These four lists hold only the current page's views and URLs, so they are emptied first;
        // mImageViews is not cleared and keeps every earlier page.
        mImageViewsItem.clear();
        mHeaderImageViews.clear();
        mHeaderImageUrls.clear();
        mImageUrls.clear();
        // An exception stops adding the rest of this page's records, but the image loads below
        // still run for the items added before it.
        try {
            int count = dataEntity.getResource().size();
            for (int i = 0; i < count; ++i) {
                ClothesGroupPicture clothesGroupPicture = dataEntity.getResource().get(i);
                View view;
                // With a null root, the layout_ attributes on the item's root are ignored and the
                // column supplies default layout params on addView.
                view = inflater.inflate(R.layout.match_item, null);
                //[搭配图片]
                ImageView iv = (ImageView) view.findViewById(R.id.main_match_item_image_iv);
                // The tag carries the clothesGroupId read back by mImageViewOnclikListner; the
                // header tag below carries the customerId, and both listeners cast their tag to
                // Integer.
                iv.setTag(clothesGroupPicture.getClothesGroupId());
                iv.setOnClickListener(mImageViewOnclikListner); // 单击事件
                // [用户头像]
                ImageView headerImageView = (ImageView) view.findViewById(R.id.main_match_item_header_iamge_iv);
                headerImageView.setTag(clothesGroupPicture.getCustomerId());
                headerImageView.setOnClickListener(mHearImageViewOnclikListner); // 用户头像事件
                // [用户姓名]
                TextView userName = (TextView) view.findViewById(R.id.main_match_item_username_tv);
                userName.setText(clothesGroupPicture.getCustomerName());
                // [收藏数量]
                TextView collect = (TextView) view.findViewById(R.id.main_match_item_collect_tv);
                collect.setText(String.valueOf(clothesGroupPicture.getCollect()));

                //加入数组
                mImageViewsItem.add(iv);

                //加入图片对应url
                mImageUrls.add("http://image.photos.example/" + clothesGroupPicture.getPath());

                // Records without a header picture add neither a view nor a URL, which keeps
                // mHeaderImageViews and mHeaderImageUrls the same length.
                if (clothesGroupPicture.getCustomerHeaderPicture() != null) {
                    mHeaderImageViews.add(headerImageView);
                    mHeaderImageUrls.add("http://image.photos.example/" + clothesGroupPicture.getCustomerHeaderPicture().getPath());
                }
                findColumnToAdd().addView(view);
            }
        } catch (Exception e) {
            System.out.println("48847frf-----" + e);
        }

        // mImageViewsItem now lists this page's outfit views followed by its header views, and
        // mImageViews appends them after all earlier pages' views.
        mImageViewsItem.addAll(mHeaderImageViews);      //把图片和头像添加到一个数组里  两次加载
        mImageViews.addAll(mImageViewsItem);

        // Both calls pass the same accumulated mImageViews, first with the outfit URLs and then
        // with the header URLs, differing in the boolean flag.
        loadMoreImages.loadImages(mImageUrls, mImageViews, true);        //加载图片
        loadMoreImages.loadImages(mHeaderImageUrls, mImageViews, false);     //加载头像
    }

    /**
     * 找出最小那一列，把item添加到下面
     *
     * @return
     */
    private LinearLayout findColumnToAdd() {
        // Scans for the lowest running height; the strict less-than keeps the leftmost column on a
        // tie, e.g. heights 200, 100, 100 pick column 1, which then grows to 200.
        int position = 0;
        for (int i = 1; i < columnCount; i++) {
            //找出高度最小的那一列
            if (WhichColumnHeight[i] < WhichColumnHeight[position]) {
                position = i;
            }
        }
        //如果有相同的高度就以第一列为标准，在右边继续增加高度+100
        WhichColumnHeight[position] += 100;
        minHeightColumn = mChildLayouts[position];
        return minHeightColumn;
    }

    //加载闭包 大图
    View.OnClickListener mImageViewOnclikListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in AddMatchItems, sent as an int extra, unlike the customerId below,
            // which goes as a String.
            int pos = (Integer) v.getTag();
            Intent intent = new Intent(getActivity(), MatchDetailActivity.class);
            intent.putExtra("clothesGroupId", pos);
            startActivity(intent);
        }
    };
    //加载闭包 头像
    View.OnClickListener mHearImageViewOnclikListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int customerId = (Integer) v.getTag();
            Intent intent = new Intent(getActivity(), PersonalHomePageActivity.class);
            intent.putExtra("customerId", customerId + "");
            startActivity(intent);
        }
    };

    private void loadData(final String page) {
        // Set before the thread starts so reaching the bottom during the request does not start
        // another; the handler clears it.
        mLoading = true;
        new Thread() {
            public void run() {
                MobileJsonEntity<ClothesGroupPicture> result = null;
                try {
                    // Runs off the main thread; any Exception leaves result null, which the
                    // handler treats as failure.
                    result = ApiClothesGroupRequest.getEveryDayCollocationByAll(page);
                    Log.i(TAG, "page:" + page + "data:" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("ddddddddddd----" + e);
                }
                // Posted whether the request succeeded or threw an Exception, so each such request
                // reaches the handler once and mLoading gets cleared.
                handler.obtainMessage(1, result).sendToTarget();
            }
        }.start();
    }

    /**
     * Wires the goto_match image to open MatchBoardActivity.
     */
    public void initgotoMatch() {
        goto_match = (ImageView) findViewById(R.id.oudacircle_goto_match);
        goto_match.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MatchBoardActivity.class);
                startActivity(intent);
            }
        });
    }

}
