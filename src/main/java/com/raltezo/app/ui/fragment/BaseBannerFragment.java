/*
 * Base for fragments that show a banner above a paged list: it builds the banner and page
 * requests, queues them and hands their results to listener objects that hold this fragment.
 * Subclasses must assign adapter, recyclerView, contentView and pageType before the load and
 * loading-state methods run, because those methods dereference them. currentPage and pageType go
 * into each page request. onResume and onPause bracket MobclickAgent page tracking under the
 * subclass's simple class name.
 */
package com.raltezo.app.ui.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.common.AnimationHelper;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.main.adapter.ContentAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public abstract class BaseBannerFragment extends Fragment {
    /**
     * Created along with the fragment and given this fragment.
     */
    protected Handler handler = new BannerHandler(this);

    /**
     * Hides the list and starts an animation on contentView, whose listener is given this
     * fragment.
     */
    protected void showLoadingState(){
        recyclerView.setVisibility(View.GONE);
        AnimationHelper.startAnimation(contentView, new AnimationListener(this));
    }

    protected void loadBannerData(){
        // The banner is requested only while the adapter is empty, so a reload with items already
        // shown skips it.
        if(adapter.isEmpty()){
            try{
                String url = ApiUrls.bannerUrl;
                JSONObject jsonObject = RequestManager.createBaseParams();
                JSONObject params = new JSONObject();
                params.put("pagetype", pageType);
                jsonObject.put("params", params);
                JsonRequest request = new JsonRequest(1,url, jsonObject,
                        new BannerSuccessListener(this),
                        new BannerErrorListener(this));
                RequestManager.getInstance().add(request);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The argument is sent as "index" and the field as "type". For example, pageType 3,
     * currentPage 2 and an argument of 0 give {"type":3,"curpage":2,"pagesize":"10","index":0},
     * with pagesize sent as a string.
     */
    protected void loadPageData(int pagetype) {
        try {
            String url = ApiUrls.pageListUrl;
            JSONObject jsonObject = RequestManager.createBaseParams();
            JSONObject params = new JSONObject();
            params.put("type", pageType);
            params.put("curpage", currentPage);
            params.put("pagesize", "10");
            params.put("index",pagetype);
            jsonObject.put("params", params);
            requestData(url,jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Protected so subclasses can send another URL or body to the same page listeners.
     */
    protected void requestData(String url, JSONObject jsonObject){
        JsonRequest request = new JsonRequest(1, url, jsonObject,
                new PageSuccessListener(this), new PageErrorListener(this));
        RequestManager.getInstance().add(request);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    protected View contentView;
    protected View emptyView;
    protected PullLoadMoreRecyclerView recyclerView;
    protected ContentAdapter adapter;
    /**
     * Page numbering starts at 1.
     */
    protected int currentPage = 1;
    protected int pageType;

}
