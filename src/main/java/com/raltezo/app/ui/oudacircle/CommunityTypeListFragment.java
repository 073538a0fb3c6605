/*
 * Shows the community first-page list as expandable rows. A tap runs ViewExpandAnimation on the
 * tapped row's child layout. If a row was tapped before and is still attached with its child
 * layout not GONE, the animation also runs on that row's child layout. When the tapped row's
 * animation ends, the list scrolls that row near the top. The data is fetched once in the
 * background when the lazy view is created and appended to the list shared with the adapter.
 */
package com.raltezo.app.ui.oudacircle;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiCommunityRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.community.Community;
import com.raltezo.app.R;
import com.raltezo.app.ui.fragment.LazyFragment;
import com.raltezo.app.ui.oudacircle.adapter.CommunityTypeAdapter;
import com.raltezo.app.ui.oudacircle.animation.ViewExpandAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * 访问女神社区
 */
public class CommunityTypeListFragment extends LazyFragment {
    /**
     * Shared with CommunityTypeAdapter by reference; onPostExecute appends to it and then notifies
     * the adapter.
     */
    private List<Community.CommunityFirstPage> mCommunities = new ArrayList<Community.CommunityFirstPage>();
    private ListView mListView;
    private CommunityTypeAdapter mAdapter;
    /**
     * Remembers the last tapped row by its holder tag; findViewWithTag later finds whichever
     * attached row carries that holder, or nothing.
     */
    private CommunityTypeAdapter.ViewHolder mLastViewTag = null;

    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_community_type_list_view);
        mListView = (ListView) findViewById(R.id.community_type_list);
        // android.R.id.empty shows while the list has no items, including after a failed fetch.
        mListView.setEmptyView(findViewById(android.R.id.empty));
        mAdapter = new CommunityTypeAdapter(getActivity(), mCommunities);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                //点击
                mAdapter.setPosition(position);
                if (mLastViewTag != null) {
                    // Searched among the list's attached children; null if no row with that holder
                    // is attached now.
                    View lastView = parent.findViewWithTag(mLastViewTag);
                    if (lastView != null) {
                        View childrenView = lastView.findViewById(R.id.community_type_child_layout);
                        // A child layout that is GONE is skipped, so only a shown one is animated.
                        if (childrenView != null && childrenView.getVisibility() != View.GONE) {
                            //显示动画
                            ViewExpandAnimation expandAnimation = new ViewExpandAnimation(childrenView);
                            childrenView.startAnimation(expandAnimation);
                        }
                    }
                }
                // Stored before the new animation starts, so the next tap treats this row as the
                // previous one.
                mLastViewTag = (CommunityTypeAdapter.ViewHolder) view.getTag();
                final View childrenLayout = view.findViewById(R.id.community_type_child_layout);
                ViewExpandAnimation expandAnimation = new ViewExpandAnimation(childrenLayout);
                expandAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Once the animation has finished, scrolls the tapped row to one pixel
                        // below the top over 300 milliseconds.
                        mListView.smoothScrollToPositionFromTop(position, 1, 300);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                childrenLayout.startAnimation(expandAnimation);
            }
        });
        getData();

    }

    /**
     * The request runs off the main thread; onPostExecute runs on the main thread, so mCommunities
     * and the adapter are touched only there.
     */
    private void getData() {
        new AsyncTask<Void, Void, MobileJsonEntity<Community.CommunityFirstPage>>() {
            @Override
            protected MobileJsonEntity<Community.CommunityFirstPage> doInBackground(Void... params) {
                return ApiCommunityRequest.getCommunityFirstPage();
            }

            @Override
            protected void onPostExecute(MobileJsonEntity<Community.CommunityFirstPage> result) {
                // A null result, a null resource or an empty resource list all count as failure
                // and only show a toast.
                if (result != null && result.getResource() != null && result.getResource().size() > 0) {
                    mCommunities.addAll(result.getResource());
                    mAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(getActivity(), "获取数据失败...", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }
}
