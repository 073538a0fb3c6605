/*
 * Shows clothes-group pictures in a two-column vertical staggered grid built on
 * RecyclerViewFragment. newInstance stores a position and a query in the arguments bundle, and
 * onCreateView reads both back before it inflates the list. setupRecyclerView then attaches the
 * layout manager and an adapter over the pictures list. It also starts a ClothesGroupLoadTask for
 * page 1 with the query and installs a ClothesGroupLoadMoreListener for later pages. onResume and
 * onPause report page start and end to Umeng analytics.
 */
package com.raltezo.app.ui.oudacircle;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.R;
import com.raltezo.app.ui.oudacircle.adapter.ClothesGroupAdapter;
import com.raltezo.app.widget.parallaxviewpager.RecyclerViewFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class PersonClothesGroupFragment2 extends RecyclerViewFragment  {

    public static final String TAG = PersonClothesGroupFragment2.class.getSimpleName();

    /**
     * Per instance; like position, it is kept in the arguments bundle and read back in
     * onCreateView.
     */
    private String query;

    private StaggeredGridLayoutManager layoutManager;

    ClothesGroupAdapter adapter;
    /**
     * Created once per instance and handed to the adapter in setupRecyclerView.
     */
    List<ClothesGroupPicture> pictures = new ArrayList<ClothesGroupPicture>();

    /**
     * First page requested by setupRecyclerView; starts at 1.
     */
    int page = 1;

    /**
     * Arguments are used rather than constructor fields because the framework keeps a fragment's
     * arguments when it re-creates the fragment.
     */
    public static Fragment newInstance(int position, String q) {
        PersonClothesGroupFragment2 f = new PersonClothesGroupFragment2();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("query", q);
        f.setArguments(args);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null unless the fragment came from newInstance, so these reads need
        // that factory. mPosition is the inherited field.
        mPosition = getArguments().getInt("position");
        query = getArguments().getString("query");

        View v = inflater.inflate(R.layout.fragment_recyclerview, container, false);

        mRecyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

        setupRecyclerView();

        return v;
    }

    @Override
    protected void setScrollOnLayoutManager(int scroll) {
        // Scrolls the first item up by scroll pixels, so a scroll of 120 places item 0 at offset
        // -120. layoutManager exists only after setupRecyclerView has run.
        layoutManager.scrollToPositionWithOffset(0, -scroll);
    }

    private void setupRecyclerView() {

        // Two spans stacked vertically, giving two columns.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new ClothesGroupAdapter(getActivity(), pictures);

        mRecyclerView.setAdapter(adapter);

        // The first page is requested before the load-more listener is attached.
        loadPage(page);

        setLoadMoreListener(new ClothesGroupLoadMoreListener(this));

        setRecyclerViewOnScrollListener();
    }

    /**
     * The task receives two string parameters: the page number as text ("1" for page 1) and the
     * query.
     */
    final void loadPage(int p) {
        // params: page number, query
        new ClothesGroupLoadTask(this).execute(p + "", query);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is counted under the class's
        // simple name.
        MobclickAgent.onPageStart(getClass().getSimpleName());  //统计页面

        MobclickAgent.onResume(this.getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this.getActivity());
    }

}
