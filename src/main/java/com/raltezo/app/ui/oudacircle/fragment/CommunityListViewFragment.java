/*
 * Lists one customer's communities under a placeholder header and loads them page by page.
 * onCreateView reads the position and customer id from the arguments, adds the header and an empty
 * view, loads page 1 through setAdapter and then attaches the scroll listener. The listener passes
 * each scroll on to mScrollTabHolder and, once the last row is visible, asks fetchData for the
 * next page. mHasRequestedMore is raised before each fetch and lowered in onPostExecute, which
 * appends results to mCommunities, the list the CircleAdapter is built on.
 */
package com.raltezo.app.ui.oudacircle.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dorvonia.ouda.android.api.getdata.ApiCommunityRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.community.Community;
import com.raltezo.app.R;
import com.raltezo.app.ui.oudacircle.adapter.CircleAdapter;
import com.raltezo.app.widget.parallaxviewpager.ListViewFragment;

import java.util.ArrayList;
import java.util.List;

public class CommunityListViewFragment extends ListViewFragment {

    public static final String TAG = CommunityListViewFragment.class
            .getSimpleName();

    /**
     * Read from the arguments, so each instance keeps the id passed to its newInstance call.
     */
    private String customerId; // 获取哪个用户的数据

    /**
     * Sent to the server as the page size and also used to turn the row count into a page number.
     */
    private static final int mPageSize = 10;// 每页数量

    private CircleAdapter mAdapter;

    private boolean mHasRequestedMore;// 标志位，标志正在请求数据

    private List<Community> mCommunities = new ArrayList<>();

    public static Fragment newInstance(int position, String _customerId) {
        CommunityListViewFragment f = new CommunityListViewFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putString("customerId", _customerId);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mPosition = getArguments().getInt("position");
        customerId = getArguments().getString("customerId");

        View rootView = inflater.inflate(R.layout.fragment_community_list_view,
                container, false);

        mListView = (ListView) rootView.findViewById(R.id.community_list_view);

        View placeHolderView = inflater.inflate(R.layout.header_placeholder,
                mListView, false);
        // The header counts in totalItemCount, so it is subtracted before the next page is
        // worked out.
        mListView.addHeaderView(placeHolderView);

        // Inflated without a parent, so the layout params from the XML are not applied and
        // match-parent params are set by hand.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_tip2, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts hidden; setEmptyView then decides when it is shown.
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) mListView.getParent()).addView(emptyView);
        mListView.setEmptyView(emptyView);

        // Runs before the scroll listener is attached and raises mHasRequestedMore before starting
        // page 1, so scroll callbacks do not request a page of their own while that first request
        // runs.
        setAdapter();
        setListViewOnScrollListener();

        return rootView;
    }

    @Override
    protected void setListViewOnScrollListener() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(final AbsListView view,
                                 final int firstVisibleItem, final int visibleItemCount,
                                 final int totalItemCount) {

                // mScrollTabHolder is inherited and may be null; when present it gets every scroll
                // event together with this fragment's position.
                if (mScrollTabHolder != null) {
                    mScrollTabHolder.onListViewScroll(view, firstVisibleItem,
                            visibleItemCount, totalItemCount, mPosition);
                }

                if (!mHasRequestedMore) {
                    // 如果listview可见的最后一个条目是集合的最后一个条目
                    boolean lastItemVisible = (firstVisibleItem + visibleItemCount) >= totalItemCount;
                    if (lastItemVisible) {
                        mHasRequestedMore = true;

                        int pageIndex;
                        // With 11 rows and one header, 10 items remain, 10 % 10 == 0 gives page 1,
                        // and the increment requests page 2; with only the header, 0 items lead to
                        // page 1.
                        int dataCount = totalItemCount - mListView.getHeaderViewsCount();
                        if (dataCount % mPageSize == 0) {
                            pageIndex = dataCount / mPageSize;
                        } else {
                            pageIndex = (dataCount / mPageSize) + 1;
                        }
                        pageIndex++;

                        Log.d(TAG, "pageIndex:" + pageIndex);

                        fetchData(pageIndex);
                    }
                }

            }
        });
    }

    private void setAdapter() {
        // Without an attached activity no adapter is set and nothing is fetched.
        if (getActivity() != null) {
            mAdapter = new CircleAdapter(getActivity(), mCommunities);
            // mCommunities is a fragment field that outlives the view, so it is emptied before
            // page 1 is loaded again.
            mCommunities.clear();
            mListView.setAdapter(mAdapter);
            mHasRequestedMore = true;
            fetchData(1);
        }
    }

    private void fetchData(int pageIndex) {
        new AsyncTask<Integer, Void, MobileJsonEntity<Community>>() {

            @Override
            protected MobileJsonEntity<Community> doInBackground(Integer... args) {
                MobileJsonEntity<Community> result = null;

                try {
                    // args[0] is the page size and args[1] the page index, matching the order
                    // given to execute; both are passed as strings, and a failure leaves result
                    // null.
                    result = ApiCommunityRequest.getByUser(customerId, args[0] + "", args[1] + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return result;
            }

            @Override
            protected void onPostExecute(MobileJsonEntity<Community> result) {
                if (result != null && result.getResource() != null
                        && result.getResource().size() > 0) {
                    Log.i(TAG, result.toString());
                    mCommunities.addAll(result.getResource());
                    mAdapter.notifyDataSetChanged();
                }
                // Cleared whatever the result, so an empty or failed page can be asked for again
                // on a later scroll.
                mHasRequestedMore = false;
            }
        }.execute(mPageSize, pageIndex);

    }

}
