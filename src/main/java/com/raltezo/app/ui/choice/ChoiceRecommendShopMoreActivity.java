/*
 * Paged two-column grid of recommended shops. On creation it sets the page to 1, shows the refresh
 * indicator and requests the first page. Each loadShops call rereads the current location and
 * sends it with curPage. The pull, item decoration, list response and empty-view listeners are all
 * built with this activity. The list, its adapter and curPage have package access, so those
 * classes can reach them. showEmptyView hides the list and animates in the empty view.
 */
package com.raltezo.app.ui.choice;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.library.location.LocationHelper;
import com.raltezo.app.R;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.common.AnimationHelper;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.choice.adapter.RecommendShopAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 更多的店铺
 */
public class ChoiceRecommendShopMoreActivity extends BaseActivity {

    PullLoadMoreRecyclerView shopList;
    RecommendShopAdapter shopAdapter;
    /**
     * Page number sent with each request; it is set to 1 only in initViews.
     */
    int curPage;
    private View emptyView;
    private String address;
    private double latitude;
    private double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_recommend_shop_more);

        initTitleBar();
        initViews();

    }

    private void initTitleBar() {

        TextView titleText = (TextView)findViewById(R.id.title_text);
        TextView addButton = (TextView)findViewById(R.id.add_button);

        titleText.setText(R.string.choice_shop_more);
        addButton.setText(R.string.add_shop_recommend);
        addButton.setOnClickListener(new AddShopClickListener(this));

    }

    private void initViews() {
        curPage = 1;

        emptyView = findViewById(R.id.empty_view);
        shopList=(PullLoadMoreRecyclerView) findViewById(R.id.shop_list);
        // The refresh indicator is shown before the first request is even queued.
        shopList.setRefreshing(true);
        shopList.setGridLayout(2);
        shopAdapter=new RecommendShopAdapter(this);
        shopList.setAdapter(shopAdapter);

        bindListListeners();
        loadShops();
    }

    /**
     * 绑定列表相关事件
     */
    private void bindListListeners() {
        shopList.setOnPullLoadMoreListener(new ShopListPullListener(this));

        shopList.addItemDecoration(new ShopListItemDecoration(this));
    }
    /**
     * Reads fresh values from LocationHelper on every load, so each page is requested with the
     * location current at that moment.
     */
    private void loadLocation() {
        longitude=LocationHelper.getLongitude();
        latitude=LocationHelper.getLatitude();
        address=LocationHelper.getAddress();
    }

    /**
     * 加载门店列表
     */
    final void loadShops() {
        try {
            loadLocation();
            // The list is made visible at every load, which undoes any earlier showEmptyView.
            shopList.setVisibility(View.VISIBLE);

            String url = ApiUrls.SHOP_CHOICE_RECOMMEND_LIST;
            JSONObject jsonObject = RequestManager.createParams();

            JSONObject params = new JSONObject();
            // The page size is sent as the string 10, while curpage is sent as a number.
            params.put("pagesize", "10");
            params.put("curpage", curPage);
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.put("address", address);
            jsonObject.put("params", params);
            RequestManager.getInstance().addRequest(new JsonRequest(1, url,
                    jsonObject, new ShopListListener(this), new ShopListErrorListener(this)));

        }catch (JSONException e){
            e.printStackTrace();
            // The failure is only logged, and no request is queued for this call.
            Log.d("ChoiceShopMoreError", e.toString());
        }
    }


    final void showEmptyView(){
        shopList.setVisibility(View.GONE);
        AnimationHelper.showView(emptyView, new EmptyViewAnimationListener(this));
    }

}
