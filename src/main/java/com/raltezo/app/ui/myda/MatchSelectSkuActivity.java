/*
 * Shows one goods item's detail in a square image pager with name, price and labels, and lets the
 * user confirm it. onCreate sets up the views and registers with the default EventBus, then reads
 * the Goods passed in under "goods" and requests its detail. The request's listeners receive the
 * response. bindSkuDetail fills the screen from the skuDetail field, so that field must be set
 * first. Confirm returns the same Goods as the "goods" extra with RESULT_OK, close finishes
 * without a result, and PageEvent posts move the pager.
 */
package com.raltezo.app.ui.myda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.sku.SKUDetailBean;
import com.raltezo.app.R;
import com.raltezo.app.adapter.SKUDetailPagerAdapter;
import com.raltezo.app.analytics.EventIds;
import com.raltezo.app.util.display.ScreenInfo;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.EventTracker;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.main.event.PageEvent;
import com.raltezo.app.widget.autolabel.AutoLabelUI;
import com.raltezo.app.widget.autolabel.AutoLabelUISettings;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.dorvonia.ouda.android.api.config.ApiUrls;

public class MatchSelectSkuActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout imageContainer;
    private ViewPager imagePager;
    private LinearLayout indicatorLayout;
    private RelativeLayout infoLayout;
    private TextView nameView;
    private AutoLabelUI labelsView;
    private TextView priceView;
    private ImageView confirmButton;
    private ImageView closeButton;

    private Goods goods;
    SKUDetailBean skuDetail;
    SKUDetailPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_select_sku);
        initViews();
        loadGoodsFromIntent();
    }

    /**
     * Without extras, no detail request is sent and goods stays null.
     */
    private void loadGoodsFromIntent(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            goods = (Goods) bundle.get("goods");
            requestGoodsDetail(goods.getId());
        }
    }

    private void initViews() {

        imageContainer = (RelativeLayout) findViewById(R.id.goods_image_container);
        ViewGroup.LayoutParams imageParams = imageContainer.getLayoutParams();
        // Width and height both take ScreenInfo.imageSize, keeping the image area square.
        imageParams.width = ScreenInfo.imageSize;
        imageParams.height = ScreenInfo.imageSize;
        imageContainer.setLayoutParams(imageParams);

        infoLayout = (RelativeLayout) findViewById(R.id.info_container);
        imagePager = (ViewPager) findViewById(R.id.detail_image_pager);
        indicatorLayout = (LinearLayout) findViewById(R.id.detail_image_indicator);
        nameView = (TextView) findViewById(R.id.goods_name);
        labelsView = (AutoLabelUI) findViewById(R.id.goods_labels);
        priceView = (TextView) findViewById(R.id.goods_price);
        confirmButton = (ImageView) findViewById(R.id.confirm_button);
        closeButton = (ImageView) findViewById(R.id.close_button);
        initLabelSettings();

        confirmButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Registered once here and unregistered in onDestroy, so onEventMainThread receives events
        // for the life of the activity.
        registerEventBus();
    }

    private void initLabelSettings() {
        AutoLabelUISettings settings = new AutoLabelUISettings.Builder()
                .withBackgroundColor(R.drawable.label_bg3)
                .withShowCross(false)
                .withLabelsClickables(true)
                .withTextColor(R.color.black)
                .withTextSize(R.dimen.auto_label_size)
                .build();

        labelsView.setSettings(settings);
    }

    /**
     * Must only run once skuDetail is set. The images go to the pager, the name and price go to
     * their text views, and each label goes to labelsView.
     */
    final void bindSkuDetail(){
        List<String> images = skuDetail.getImageList();
        setupImagePager(images);

        String name = skuDetail.getName();
        nameView.setText(name);

        // Price text is the currency string from resources followed by the price as given; a price
        // of 99 shows as the currency mark then 99.
        String price = getResources().getString(R.string.rmb) + skuDetail.getPrice();
        priceView.setText(price);

        List<String> list = skuDetail.getLabelList();
        // A null or empty label list adds nothing.
        if(list != null && list.size() > 0){
            for(String s : list){
                labelsView.addLabel(s);
            }
        }
    }

    private void setupImagePager(List<String> images){
        // No images means no adapter and no page listener, so the pager stays empty.
        if(images == null || images.size() == 0){
            return;
        }else{
            ArrayList<String> urls = new ArrayList<>(images.size());
            for(String path : images){
                urls.add(UrlBuilder.buildImageUrl(path));
            }
            // The adapter also receives indicatorLayout, and the page listener is added only once
            // an adapter exists.
            pagerAdapter = new SKUDetailPagerAdapter(this, urls, indicatorLayout);
            imagePager.setAdapter(pagerAdapter);
            registerPageListener();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.confirm_button:
                // Tracks the confirm event, then returns the goods that came in, not the fetched
                // detail.
                EventTracker.trackEvent(this, EventIds.SKU_CONFIRM);
                Intent intent = new Intent();
                intent.putExtra("goods", goods);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.close_button:
                // No setResult here, so the caller receives the default RESULT_CANCELED.
                finish();
                break;
        }
    }

    private void registerPageListener(){
        this.imagePager.addOnPageChangeListener(new PageChangeListener(this));
    }

    private void registerEventBus(){
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread; the jump to the posted position
     * is made without animation.
     */
    public void onEventMainThread(PageEvent event){
        this.imagePager.setCurrentItem(event.getPosition(), false);
    }

    private void requestGoodsDetail(int goodsID){
        try{
            String url = ApiUrls.GOODS_DETAIL_URL;
            JSONObject params = RequestManager.createBaseParams();
            // The request body is the base parameters plus "params" holding goodsID; goods 42 adds
            // {"goodsID":42}. Any exception while building or queueing is only printed.
            JSONObject object = new JSONObject();
            object.put("goodsID", goodsID);
            params.put("params", object);
            JsonRequest request = new JsonRequest(1, url, params, new SkuDetailSuccessListener(this), new SkuDetailErrorListener(this));
            RequestManager.getInstance().add(request);
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
