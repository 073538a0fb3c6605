/*
 * Lists collocation posts in a linear pull-to-refresh list paged from the server. onCreateView
 * inflates the shared recycler layout, wires the pull listener and calls refresh, which resets
 * page to 1, requests it and scrolls to the top. refresh is also the entry point for callers
 * outside this fragment, and it does nothing before the view exists. loadPage posts the current
 * page and appends the parsed myOudaList items to the adapter, or replaces them for page 1. The
 * page captured at send time lets both callbacks drop responses that are no longer current.
 * Analytics page start and end follow onResume and onPause.
 */
package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvonia.ouda.android.model.circle.CollocationCustomInfo;
import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltezo.app.R;
import com.raltezo.app.common.AnimationHelper;
import com.raltezo.app.ui.oudacircle.adapter.CollocationCustomAdapter;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供内部搭配fragment
 */
public class CollocationCustomFragment extends Fragment {
    /**
     * Page most recently requested; both listener paths set it before calling loadPage, which
     * reads it.
     */
    int page;
    PullLoadMoreRecyclerView recyclerView;
    CollocationCustomAdapter adapter;

    private View emptyView;

    public static CollocationCustomFragment newInstance() {
        return  new CollocationCustomFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler_view,
                container, false);
        // Looked up once here and reused by showLoadingView.
        emptyView = rootView.findViewById(R.id.fragment_recycler_empty_stub);
        recyclerView = (PullLoadMoreRecyclerView) rootView.findViewById(R.id.fragment_recycler_view_list);
        recyclerView.setLinearLayout();
        adapter = new CollocationCustomAdapter(getContext());
        recyclerView.setAdapter(adapter);

        initListener();
        refresh();
        return rootView;
    }

    private void initListener(){
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                page = 1;
                loadPage();
            }

            @Override
            public void onLoadMore() {
                // Advanced first, so loadPage sends the next page: from page 2 it requests 3.
                page++;
                loadPage();
            }
        });
    }

    public void refresh() {
        // recyclerView is null until onCreateView has run, so an early call is ignored.
        if (recyclerView != null) {
            page = 1;
            loadPage();
            recyclerView.scrollToTop();
        }
    }

    final void loadPage() {
        try {
            // Makes the list visible again in case showLoadingView hid it.
            recyclerView.setVisibility(View.VISIBLE);
            String url = ApiUrls.COLLOCATION_CUSTOM_LIST;
            JSONObject data = RequestManager.getBaseRequestData();

            JSONObject params = new JSONObject();
            params.put("curpage", page);
            data.put("params", params);
            // Captured so that the callbacks can compare it with page when they run.
            final int requestPage = page;

            JsonRequest request = new JsonRequest(Request.Method.POST, url, data, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The page is captured when the request is sent. A response for a page
                        // that is no longer current is dropped; a first-page response clears the list.
                        if (requestPage != page) {
                            return;
                        }
                        if (requestPage == 1) {
                            adapter.clearItem();
                        }

                        response = response.getJSONObject("response");

                        // 返回一个自定义json串构成的list
                        Type contentType = new TypeToken<List<CollocationCustomInfo>>() {}.getType();
                        // The items are read from the myOudaList field inside the response object.
                        List<CollocationCustomInfo> lists = new Gson().fromJson(response.get("myOudaList").
                                toString(), contentType);

                        // 添加到adapter
                        adapter.addDatas(lists);
                        // Reached only after a parsed response. The error paths complete the pull
                        // state themselves.
                        recyclerView.setPullLoadMoreCompleted();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        recyclerView.setPullLoadMoreCompleted();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A stale error is dropped too, so an old failure cannot step back a newer
                    // page.
                    if (requestPage != page) {
                        return;
                    }
                    // A failed later page steps page back, so the next load-more asks for it
                    // again: if page 3 fails, page returns to 2 and the next load-more requests 3.
                    // Page 1 is never decremented.
                    if (page > 1) {
                        page--;
                    }
                    // Ends the refresh or load-more indicator after a current failure.
                    recyclerView.setPullLoadMoreCompleted();
                }
            });
            RequestManager.getInstance().addRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("OudaCircleListError", e.toString());
        }
    }

    /**
     * Hides the list, plays the loading animation on the empty stub with the loading drawable, and
     * requests the current page again when it ends.
     */
    final void showLoadingView() {
        recyclerView.setVisibility(View.GONE);
        AnimationHelper.showLoading(emptyView, new AnimationHelper.OnAnimationAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                ((ImageView) emptyView.findViewById(2131559595)).setImageResource(R.drawable.ic_empty_loading);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                loadPage();
            }
        });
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
}
