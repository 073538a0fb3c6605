/*
 * Lists original designer entries in a linear pull-to-refresh list paged from the server.
 * onCreateView inflates the shared recycler layout, wires the pull listener and calls refresh,
 * which resets page to 1, requests it and scrolls to the top. refresh does nothing before the view
 * exists. loadPage posts the current page, clears the adapter for a page-1 response and appends
 * the parsed designersData items. The error callback uses the page captured at send time to decide
 * whether to step page back. Analytics page start and end follow onResume and onPause.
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
import com.dorvonia.ouda.android.model.circle.DesignerInfo;
import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltezo.app.R;
import com.raltezo.app.common.AnimationHelper;
import com.raltezo.app.ui.oudacircle.adapter.DesignerAdapter;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供设计师原创fragment
 */
public class DesignersOriginalFragment extends Fragment {
    /**
     * Page most recently requested; set by refresh and the pull listener before each loadPage
     * call.
     */
    int page;
    PullLoadMoreRecyclerView recyclerView;
    DesignerAdapter adapter;

    private View emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler_view,
                container, false);
        // Looked up once here and reused by showLoadingView.
        emptyView = rootView.findViewById(R.id.fragment_recycler_empty_stub);
        recyclerView = (PullLoadMoreRecyclerView) rootView.findViewById(R.id.fragment_recycler_view_list);
        recyclerView.setLinearLayout();
        adapter = new DesignerAdapter(getContext());
        recyclerView.setAdapter(adapter);

        initListener();
        refresh();
        return rootView;
    }

    private void initListener(){
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {

            @Override
            public void onRefresh() {
                // Refresh always starts over from the first page.
                page = 1;
                loadPage();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before loading, and the response uses the page it requested.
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
            String url = ApiUrls.DESIGNERS_ORIGINAL_LIST;
            JSONObject data = RequestManager.getBaseRequestData();

            JSONObject params = new JSONObject();
            params.put("curpage", page);
            data.put("params", params);
            // Captured at send time for the callbacks, since page may change before they run.
            final int requestPage = page;

            JsonRequest request = new JsonRequest(Request.Method.POST, url, data, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A response for page 1 replaces the list instead of appending to it.
                        if (requestPage == 1) {
                            adapter.clearItem();
                        }

                        response = response.getJSONObject("response");

                        //返回一个自定义json串构成的list
                        Type contentType = new TypeToken<List<DesignerInfo>>() {}.getType();
                        // The items are read from the designersData field inside the response
                        // object.
                        List<DesignerInfo> lists = new Gson().fromJson(response.get("designersData").
                                toString(), contentType);

                        // 添加到adapter
                        adapter.addDatas(lists);
                        // A parsed response ends the pull state.
                        recyclerView.setPullLoadMoreCompleted();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        recyclerView.setPullLoadMoreCompleted();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("OudaCircleListError", String.valueOf(error));
                    // Page steps back only when the failed request was a later page and is still
                    // current: if page 3 fails while page is 3, page returns to 2, so the next
                    // load-more asks for 3 again.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                    // The pull indicator is ended on every error, current or not.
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
