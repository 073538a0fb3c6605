/*
 * Lists one customer's community posts in a ListView with endless paging. The adapter wraps
 * mCommunities, and fetchData appends each page to it. onScroll starts a fetch whenever the last
 * row is in view, and the mHasRequestedMore flag blocks further fetches until onPostExecute clears
 * it. Each request asks for mPageSize items for the customerId taken from the Intent.
 */
package com.raltezo.app.ui.my;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiCommunityRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.community.Community;
import com.raltezo.app.R;
import com.raltezo.app.ui.oudacircle.adapter.CircleAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @Description 我的偶搭圈
 * @File MyCircleActivity.java
 *
 */
public class MyCircleActivity extends Activity implements AbsListView.OnScrollListener {

    private static final int mPageSize = 10;
    private static final String TAG = MyCircleActivity.class.getName();

	private ListView mListView;
    private CircleAdapter mAdapter;

    private boolean mHasRequestedMore;

    private TextView mTitle;

    /**
     * This value is replaced in onCreate by the customerId extra, and getStringExtra yields null
     * when that extra is absent.
     */
    private String customerId = "-1";
    
    private List<Community> mCommunities = new ArrayList<Community>();
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_circle);
		
		initTitle();
		
        customerId = getIntent().getStringExtra("customerId");

		mListView = (ListView) findViewById(R.id.my_circle_list_view);
        
        mAdapter = new CircleAdapter(this, mCommunities);
        mListView.setEmptyView(findViewById(android.R.id.empty));
        mListView.setAdapter(mAdapter);

        // While the list is empty, an onScroll report sees 0 >= 0, so the first page is requested
        // without a separate initial call.
        mListView.setOnScrollListener(this);
        
	}
	

    private void initTitle() {
        mTitle = (TextView) findViewById(R.id.frame_title);
        mTitle.setText("我的偶搭圈");
    }

    private void fetchData(int pageIndex) {
        new AsyncTask<Integer, Void, MobileJsonEntity<Community>>() {

            @Override
            protected MobileJsonEntity<Community> doInBackground(Integer... params) {
                try {
                    // params[0] is the page size and params[1] is the page index, matching the
                    // execute(mPageSize, pageIndex) order. Both are sent as strings.
                    return ApiCommunityRequest.getByUser(customerId, ""+params[0], ""+params[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(MobileJsonEntity<Community> result) {

                if (result != null) {
                    if (result.getResource() != null && result.getResource().size() > 0) {
                        Log.i(TAG, result.toString());
                        mCommunities.addAll(result.getResource());
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // The flag is cleared on every outcome, including failures and empty pages, so a
                // later scroll event can request again.
                mHasRequestedMore = false;
            }
        }.execute(mPageSize, pageIndex);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if (!mHasRequestedMore) {
            int lastInScreen = firstVisibleItem + visibleItemCount;
            // This is true when the last row is visible, or when the list is empty.
            if (lastInScreen >= totalItemCount) {
                mHasRequestedMore = true;

                // The next page is ceil(totalItemCount / mPageSize) + 1. With 0 rows it requests
                // page 1; with 10 rows, page 2; with 15 rows, 15 / 10 = 1 plus 1 for the remainder
                // plus 1 gives page 3.
                int pageIndex = (totalItemCount % mPageSize == 0 ? totalItemCount / mPageSize
                        : totalItemCount / mPageSize + 1) + 1;

                Log.d(TAG, "pageIndex:" + pageIndex);

                fetchData(pageIndex);
            }
        }
    }


	/**
	 * 返回
	 * @param v
	 */
	public void back(View v) {
		finish();
	}

}
