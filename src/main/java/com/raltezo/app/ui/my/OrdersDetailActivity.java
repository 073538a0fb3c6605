/*
 * Shows one order's details, loading them on a background thread and drawing them on the main
 * thread. onResume reads the "orderId" extra and calls getOrderInfo, whose thread stores the reply
 * in orderEntity and posts message 1; the handler then runs setDatas, which fills the views from
 * the first resource entry and calls initSKUItem to build one row per goods entry. Cancelling runs
 * cancelOrder on another thread, which posts 2 (toast and finish) or 3 (failure toast). setDatas
 * must run before initSKUItem, since both share the image lists and the loader it creates.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.BaseEntity01;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.order.service.OrderInfo;
import com.raltezo.app.R;
import com.raltezo.app.common.AsyncTaskLoadImages;
import com.raltezo.app.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class OrdersDetailActivity extends Activity {
    private TextView title, status_tv,
            name_tv, remark_tv, price_tv, orderNo_tv, receiver_tv, phone_tv, address_tv, paidAmount_tv, useIntegral_tv, getIntegral_tv;
    private ImageView match_iv, header_iv;
    private Button operate_bt, cancelOrder_bt;

    private LinearLayout deliveryInfo_ll;

    private LinearLayout skuItem_ll;

    private LinearLayout payInfo_ll;

    private LayoutInflater inflater;

    private String orderId;

    /**
     * Status codes compared with the order's status string in setDatas; the operate button's tag
     * carries the same string, so its click handler parses these values back into 0–3.
     */
    private static final String WAIT_PAY_STATE = "0";  // 待付款
    private static final String WAIT_SEND_STATE = "1";  // 待发货
    private static final String WAIT_RECEIVE_STATE = "2";  // 待收货
    private static final String SURE_ORDER_STATE = "3";  // 交易完成

    /**
     * The two lists are paired by index: the URL at position i is loaded into the view at position
     * i.
     */
    private AsyncTaskLoadImages loadMoreImages;
    private List<String> mImageUrls;
    private List<ImageView> mImageViews;

    /**
     * Written by the fetch thread and read on the main thread only after message 1 arrives, so
     * setDatas never sees it before it is assigned.
     */
    private MobileJsonEntity<OrderInfo> orderEntity;
    private MobileJsonEntity<BaseEntity01> cancelEntity;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setDatas();
            } else if (msg.what == 2) {
                Toast.makeText(OrdersDetailActivity.this, R.string.cancel_order_success, Toast.LENGTH_SHORT).show();
                finish();
            } else if (msg.what == 3) {
                Toast.makeText(OrdersDetailActivity.this, R.string.operate_fail, Toast.LENGTH_SHORT).show();
            }
        }

        ;
    };

    View.OnClickListener mViewOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is only set once setDatas runs, so a tap before the order loads does
            // nothing.
            if (v.getTag() == null) {
                return;
            }
            // The tag holds the status string, e.g. "0" parses to 0 and opens payment; statuses
            // 1–3 have no case, so the button does nothing for them.
            int operate = Integer.parseInt((String) v.getTag());
            switch (operate) {
                case 0:
                    // Guards against a reply with an empty resource list before reading its first
                    // entry.
                    if (orderEntity != null && orderEntity.getResource().size() > 0) {
                        Intent intent = new Intent(OrdersDetailActivity.this, SettlementActivity.class);
                        intent.putExtra("orderId", orderEntity.getResource().get(0).getOrder().getId());
                        startActivity(intent);
                    }
                    break;
            }
        }
    };

    View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.my_order_detail_delivery_info_ll:
                    // Opens the delivery screen without passing any extras.
                    Intent intent = new Intent(OrdersDetailActivity.this, DeliveryInfoActivity.class);
                    startActivity(intent);
                    break;
                case R.id.my_order_details_cancel_order_bt:
                    // orderId is set in onResume, so it is null if the extra was missing.
                    cancelOrder(orderId);
                    break;
            }
        }
    };

    /*
     * (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_my_my_order_detail);
        title = (TextView) findViewById(R.id.frame_title);
        title.setText(R.string.order_detail);

        inflater = LayoutInflater.from(this);

        this.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from SettlementActivity fetches and redraws the
        // order; an empty id skips the fetch.
        if (getIntent().getExtras().get("orderId") != null) {
            orderId = getIntent().getExtras().get("orderId").toString();
            if (!orderId.equals("")) {
                getOrderInfo(orderId);
            }
        }
    }

    /**
     * @param @return void
     * @Title: initView
     * @Description: 初始化控件
     */
    public void initView() {
        // Created once here; setDatas and initSKUItem clear and refill them on each redraw.
        mImageViews = new ArrayList<ImageView>();
        mImageUrls = new ArrayList<String>();
        deliveryInfo_ll = (LinearLayout) findViewById(R.id.my_order_detail_delivery_info_ll);
        status_tv = (TextView) findViewById(R.id.my_order_details_status_tv);
        receiver_tv = (TextView) findViewById(R.id.my_order_details_receiver_tv);
        phone_tv = (TextView) findViewById(R.id.my_order_details_phone_tv);
        address_tv = (TextView) findViewById(R.id.my_order_details_address_tv);
        paidAmount_tv = (TextView) findViewById(R.id.my_order_details_paid_amount_tv);
        useIntegral_tv = (TextView) findViewById(R.id.my_order_details_use_integral_tv);
        getIntegral_tv = (TextView) findViewById(R.id.my_order_details_get_integral_tv);
        name_tv = (TextView) findViewById(R.id.my_order_details_name_tv);
        remark_tv = (TextView) findViewById(R.id.my_order_details_remark_tv);
        price_tv = (TextView) findViewById(R.id.my_order_details_price_tv);
        match_iv = (ImageView) findViewById(R.id.my_order_details_match_iv);
        header_iv = (ImageView) findViewById(R.id.my_order_details_header_iv);
        orderNo_tv = (TextView) findViewById(R.id.my_order_details_orderno_tv);

        skuItem_ll = (LinearLayout) findViewById(R.id.my_order_details_sku_ll);
        payInfo_ll = (LinearLayout) findViewById(R.id.my_order_details_pay_info_ll);
        operate_bt = (Button) findViewById(R.id.my_order_details_operate_bt);

        cancelOrder_bt = (Button) findViewById(R.id.my_order_details_cancel_order_bt);

        // The operate button uses the tag-based listener, while the delivery row and cancel button
        // are dispatched by view id.
        operate_bt.setOnClickListener(mViewOnClickListener);
        deliveryInfo_ll.setOnClickListener(mOnClickListener);
        cancelOrder_bt.setOnClickListener(mOnClickListener);
    }

    /**
     * @param @return void
     * @Title: setDatas
     * @Description: 加载数据
     */
    @SuppressWarnings("deprecation")
    public void setDatas() {
        // Any exception, such as an empty resource list or a null status, is caught and printed,
        // leaving the views partly filled.
        try {
            mImageViews.clear();
            mImageUrls.clear();
            // A new loader per redraw, shared with initSKUItem through the field.
            loadMoreImages = new AsyncTaskLoadImages(getApplicationContext());
            String status = (orderEntity.getResource().get(0).getOrder().getStatus());
            operate_bt.setTag(status);
            // Only status 0 shows the cancel button; payment info is shown for statuses 2 and 3. A
            // status outside the four leaves these views as they were.
            if (status.equals(WAIT_PAY_STATE)) {
                status_tv.setText(R.string.order_not_pay);
                operate_bt.setText(R.string.pay_for_good);
                cancelOrder_bt.setVisibility(View.VISIBLE);
                payInfo_ll.setVisibility(View.GONE);
            } else if (status.equals(WAIT_SEND_STATE)) {
                status_tv.setText(R.string.order_arranging);
                operate_bt.setText(R.string.remind_send_good);
                cancelOrder_bt.setVisibility(View.GONE);
                payInfo_ll.setVisibility(View.GONE);
            } else if (status.equals(WAIT_RECEIVE_STATE)) {
                status_tv.setText(R.string.order_had_send);
                operate_bt.setText(R.string.sure_receive_good);
                cancelOrder_bt.setVisibility(View.GONE);
                payInfo_ll.setVisibility(View.VISIBLE);
            } else if (status.equals(SURE_ORDER_STATE)) {
                status_tv.setText(R.string.order_deal_close);
                operate_bt.setText(R.string.need_to_return_goods);
                cancelOrder_bt.setVisibility(View.GONE);
                payInfo_ll.setVisibility(View.VISIBLE);
            }

            receiver_tv.setText(orderEntity.getResource().get(0).getOrder().getReceiverName());
            phone_tv.setText(orderEntity.getResource().get(0).getOrder().getTel());
            address_tv.setText(orderEntity.getResource().get(0).getOrder().getDeliveryAddress());
            paidAmount_tv.setText(orderEntity.getResource().get(0).getOrder().getPaidAmount());
            // The paid-points value is checked against a real null and the text "null", while the
            // received points below are checked against a real null. Either case shows 0.
            if (orderEntity.getResource().get(0).getOrder().getPaidInter() == null
                    || orderEntity.getResource().get(0).getOrder().getPaidInter().equals("null")) {
                useIntegral_tv.setText("0");
            } else {
                useIntegral_tv.setText(orderEntity.getResource().get(0).getOrder().getPaidInter());
            }
            if (orderEntity.getResource().get(0).getOrder().getReceiveIntegral() == null) {
                getIntegral_tv.setText("0");
            } else {
                getIntegral_tv.setText(orderEntity.getResource().get(0).getOrder().getReceiveIntegral());
            }

            name_tv.setText(orderEntity.getResource().get(0).getMatcherInfo().getName());
            remark_tv.setText(orderEntity.getResource().get(0).getMatcherInfo().getRemark());
            price_tv.setText(String.valueOf(orderEntity.getResource().get(0).getMatcherInfo().getMatcherPrice()));
            orderNo_tv.setText(orderEntity.getResource().get(0).getOrder().getOrderNo());

            mImageViews.add(match_iv);
            // The URL ends with "@" plus half the screen width and "w"; on a 1080-pixel-wide
            // screen integer division gives "@540w".
            mImageUrls.add("http://images.shop.example/" + orderEntity.getResource().get(0).getMatcherInfo().getImage() + "@" + ScreenUtils.getScreenWidth(this) / 2 + "w");

            // The header image is queued only when coordinator info exists, so the lists hold one
            // or two entries before initSKUItem adds goods.
            if(orderEntity.getResource().get(0).getMatcherInfo().getCoordinatorInfo() != null){
                mImageViews.add(header_iv);
                mImageUrls.add("http://images.shop.example/" + orderEntity.getResource().get(0).getMatcherInfo().getCoordinatorInfo().getHead() + "@" + ScreenUtils.getScreenWidth(this) / 3 + "w");
            }

            // Loads the matcher and header images before the goods rows are built.
            loadMoreImages.loadImages(mImageUrls, mImageViews, false);

            initSKUItem();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("hh---" + e);
        }
    }

    /**
     * @param @return void
     * @Title: initSKUItem
     * @Description: 初始化商品列表
     */
    @SuppressWarnings("deprecation")
    public void initSKUItem() {
        // The goods image views follow the matcher and header views in the same list, as the
        // loader keeps counting positions across calls.
        mImageUrls.clear();
        // Clears old rows so a redraw after onResume does not duplicate them.
        skuItem_ll.removeAllViews();
        // With zero goods no rows are added and the loader is called with an empty URL list.
        int count = orderEntity.getResource().get(0).getGoodsInfo().size();
        for (int i = 0; i < count; i++) {
            // Inflated without a parent; the row is attached by addView at the end of the loop.
            View view = inflater.inflate(R.layout.frame_sku_item, null);
            ImageView sku_iv = (ImageView) view.findViewById(R.id.frame_sku_item_iv);
            TextView price_tv = (TextView) view.findViewById(R.id.frame_sku_item_price_tv);
            TextView size_tv = (TextView) view.findViewById(R.id.frame_sku_item_size_tv);
            TextView num_tv = (TextView) view.findViewById(R.id.frame_sku_item_num_tv);
            mImageViews.add(sku_iv);
            // Goods images use a third of the screen width, e.g. 720 pixels gives "@240w".
            mImageUrls.add("http://images.shop.example/" + orderEntity.getResource().get(0).getGoodsInfo().get(i).getImage() + "@" + ScreenUtils.getScreenWidth(this) / 3 + "w");
            price_tv.setText(String.valueOf(orderEntity.getResource().get(0).getGoodsInfo().get(i).getPrice()));
            size_tv.setText(orderEntity.getResource().get(0).getGoodsInfo().get(i).getSKUName());
            num_tv.setText(String.valueOf(orderEntity.getResource().get(0).getGoodsInfo().get(i).getNum()));
            skuItem_ll.addView(view);
        }
        loadMoreImages.loadImages(mImageUrls, mImageViews, false);

    }

    /**
     * @param @param custOrderId
     * @Title: getOrderInfo
     * @Description: 获得订单信息
     */
    public void getOrderInfo(final String custOrderId) {

        // Each call starts a new thread, so every resume issues a fresh request.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    orderEntity = ApiClothesGroupRequest.getOrderInfo(custOrderId);
                    System.out.println("-------" + String.valueOf(orderEntity));
                    // A null or unsuccessful reply posts nothing and an exception is only printed,
                    // so the screen keeps its previous content.
                    if (orderEntity != null
                            && orderEntity.isSuccess()) {
                        handler.sendEmptyMessage(1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * @param @param orderNo
     * @Title: cancelOrder
     * @Description: 取消订单
     */
    public void cancelOrder(final String orderNo) {
        // This receives the orderId from the intent. A null or unsuccessful result or an exception
        // posts 3.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // Stored in a field, though only the success check below reads it.
                    cancelEntity = ApiClothesGroupRequest.cancelOrder(orderNo);
                    System.out.println("-------" + String.valueOf(cancelEntity));
                    if (cancelEntity != null
                            && cancelEntity.isSuccess()) {
                        handler.sendEmptyMessage(2);
                    } else {
                        handler.sendEmptyMessage(3);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();
    }

    /**
     * Closes the screen; it takes a View so it matches the click-handler signature.
     */
    public void back(View v) {
        this.finish();
    }

}
