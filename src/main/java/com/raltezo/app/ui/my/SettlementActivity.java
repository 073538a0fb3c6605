/*
 * Runs a checkout screen where the user can pay part or all of an order with points and pay any
 * remainder through Alipay. Work flows in a chain: the order id from the launching intent starts a
 * background order fetch. When it succeeds, the handler wires the views and fetches the user's
 * points balance. A text watcher then recomputes the cash offset and the remaining amount from the
 * typed points, and the pay button submits the points use. Only after the server confirms does the
 * handler either open Alipay for the remainder or finish. Results cross threads through shared
 * fields read by the main-thread handler.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.BaseEntity01;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.integrations.UserIntegration;
import com.dorvonia.ouda.android.model.order.service.OrderInfo;
import com.library.alipay.AliPayContext;
import com.raltezo.app.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class SettlementActivity extends Activity
{
    private LinearLayout alipay_ll;
    private Button pay_bt, allIntegralPay_bt;
    private CheckBox alipay_cb;
    private EditText inputIntegral_et;
    private TextView title, effectiveIntegral_tv, toCash_tv, needToPay_tv;

    /**
     * Both amounts are in yuan. The text watcher recomputes them, and needToPay decides whether
     * the pay button and handler route the remainder through Alipay.
     */
    private double toCash = 0, needToPay = 0;

    /**
     * Formats the yuan amounts on screen with exactly two decimals, so 12.5 shows as "12.50".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    // 使用积分接口返回
    private MobileJsonEntity<BaseEntity01> useIntegralEntity;

    private MobileJsonEntity<UserIntegration> integrateEntity;

    // 接口返回
    private MobileJsonEntity<OrderInfo> orderEntity;

    /**
     * orderNo is the numeric order id sent to the points API. effectiveIntegrate is the available
     * balance, inputIntegral is the points typed, and allIntegral is the points needed to cover
     * the full price.
     */
    private int orderNo, effectiveIntegrate, inputIntegral, allIntegral;

    private String customerOrderNo;
    // 商品名称
    private String goodsName;
    // 商品详情
    private String goodsDescribe;
    // 商品价格
    private double goodsPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_main_settlement);
        title = (TextView) findViewById(R.id.frame_title);
        title.setText(R.string.pay_order);
        try
        {
            // If the extras or the "orderId" key are absent, the exception is caught and nothing
            // loads, leaving only the title set.
            String custOrderId = getIntent().getExtras().get("orderId").toString();
            if (!custOrderId.equals(""))
            {
                getOrderInfo(custOrderId);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch views. Message 1 means
     * the order was loaded, 2 means the balance was loaded, and 3 means the points use was
     * accepted.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            if (msg.what == 1)
            {
                // initView must run before getIntegration, because message 2 writes into
                // effectiveIntegral_tv, which initView looks up.
                initView();
                getIntegration();
            }
            else if (msg.what == 2)
            {
                // Takes the balance from the first resource entry only.
                effectiveIntegrate = integrateEntity.getResource().get(0).getNum();
                effectiveIntegral_tv.setText(String.valueOf(effectiveIntegrate));
            }
            else if (msg.what == 3)
            {
                if (needToPay > 0)
                {
                    AliPayContext payContext = new AliPayContext(SettlementActivity.this);
                    // BigDecimal.valueOf goes through the double's shortest decimal form, so 2.475
                    // becomes "2.48" with HALF_UP rounding.
                    payContext.pay(customerOrderNo, goodsName, goodsDescribe, BigDecimal.valueOf(needToPay).setScale(2, RoundingMode.HALF_UP).toPlainString());
                }
                else
                {
                    // Points already covered the whole price and the server confirmed it, so no
                    // Alipay step is needed.
                    Toast.makeText(SettlementActivity.this, R.string.pay_success, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    };

    public void initView()
    {
        inputIntegral_et = (EditText) findViewById(R.id.settlement_input_integral_et);

        effectiveIntegral_tv = (TextView) findViewById(R.id.settlement_integral_tv);
        allIntegralPay_bt = (Button) findViewById(R.id.settlement_all_integral_pay_bt);
        toCash_tv = (TextView) findViewById(R.id.settlement_tocash_tv);
        needToPay_tv = (TextView) findViewById(R.id.settlement_need_to_pay_tv);
        pay_bt = (Button) findViewById(R.id.settlement_pay_bt);

        alipay_ll = (LinearLayout) findViewById(R.id.settlement_alipay_ll);
        alipay_cb = (CheckBox) findViewById(R.id.settlement_alipay_cb);

        inputIntegral_et.addTextChangedListener(mTextWatcher);

        allIntegralPay_bt.setOnClickListener(mOnClickListener);
        alipay_ll.setOnClickListener(mOnClickListener);
        pay_bt.setOnClickListener(mOnClickListener);

        try
        {
            // Every order field comes from the first resource entry. A missing part throws, is
            // caught, and leaves the remaining fields at their defaults.
            orderNo = orderEntity.getResource().get(0).getOrder().getId();
            customerOrderNo = orderEntity.getResource().get(0).getOrder().getOrderNo();
            goodsName = "ouda-" + orderEntity.getResource().get(0).getMatcherInfo().getName();
            goodsDescribe = "ouda-" + orderEntity.getResource().get(0).getMatcherInfo().getRemark();
            goodsPrice = orderEntity.getResource().get(0).getMatcherInfo().getMatcherPrice();
            // Until points are entered, the full price is the amount due.
            needToPay = goodsPrice;
            needToPay_tv.setText(String.valueOf(goodsPrice));
            // 每积分抵0.04元，向上取整得到全额积分
            int temp = (int) (goodsPrice * 100);
            // At 4 points per yuan-cent, a price of 12.5 gives temp 1250. That leaves remainder 2,
            // so 312 + 1 = 313 points, rounding up so the points always reach the price.
            allIntegral = temp % 4 == 0 ? (temp / 4) : ((temp / 4) + 1);
            String all = getString(R.string.all_integral_pay) + allIntegral;
            allIntegralPay_bt.setText(all);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获取订单信息
     * 
     * @param custOrderId
     *            订单Id
     */
    public void getOrderInfo(final String custOrderId)
    {
        // The network call runs off the UI thread. Only a non-null successful result advances the
        // flow, and failures are just printed, leaving the screen unwired.
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    orderEntity = ApiClothesGroupRequest.getOrderInfo(custOrderId);
                    System.out.println("-------" + orderEntity);
                    if (orderEntity != null && orderEntity.isSuccess())
                    {
                        handler.sendEmptyMessage(1);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** 查询总积分 */
    private void getIntegration()
    {
        // Same pattern as the order fetch. A failure leaves effectiveIntegrate at 0, so any
        // positive points entry is rejected.
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    integrateEntity = ApiUserRequest.getIntegration();
                    System.out.println("------hh---" + integrateEntity);
                    if (integrateEntity != null && integrateEntity.isSuccess())
                    {
                        handler.sendEmptyMessage(2);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 使用积分
     * 
     * @param orderNo
     *            订单id
     * @param consumeIntegral
     *            消费积分
     * @param fullPaidByIntegral
     *            是否全部使用积分
     */
    public void payUseIntegral(final String orderNo, final String consumeIntegral, final String fullPaidByIntegral)
    {
        new Thread(new Runnable()
        {
            public void run()
            {
                try
                {
                    // fullPaidByIntegral is "1" when points cover the whole price and "0" when
                    // Alipay pays the rest.
                    useIntegralEntity = ApiClothesGroupRequest.payUseIntegral(orderNo, consumeIntegral, fullPaidByIntegral);
                    System.out.println("-------" + useIntegralEntity);
                    if (useIntegralEntity != null && useIntegralEntity.isSuccess())
                    {
                        handler.sendEmptyMessage(3);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    TextWatcher mTextWatcher = new TextWatcher()
    {
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {

        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        public void afterTextChanged(Editable str)
        {
            // Clearing the field resets both the cash offset and the points to zero.
            if (!str.toString().equals(""))
            {
                try
                {
                    inputIntegral = Integer.parseInt(str.toString());
                }
                catch (NumberFormatException e)
                {
                    // Non-numeric or out-of-int-range input becomes MAX_VALUE, which always
                    // exceeds the balance and so takes the rejection branch.
                    inputIntegral = Integer.MAX_VALUE;
                }
                if (effectiveIntegrate - inputIntegral >= 0)
                {
                    // Each point is worth 0.04 yuan, so 250 points give toCash 10.0.
                    toCash = inputIntegral * 4.0 / 100;
                }
                else
                {
                    Toast.makeText(SettlementActivity.this, R.string.integral_tip, Toast.LENGTH_SHORT).show();
                    // setText re-enters this watcher with empty text, which resets toCash and
                    // inputIntegral to 0 before this call carries on with those values.
                    inputIntegral_et.setText("");
                }
            }
            else
            {
                toCash = 0;
                inputIntegral = 0;
            }
            // With a price of 12.5 and 300 points, toCash is 12.0 and needToPay is 0.5. With 313
            // points it would be -0.02, which is clamped below.
            needToPay = goodsPrice - toCash;

            if (needToPay <= 0)
            {
                if (needToPay < 0)
                {
                    needToPay = 0;
                    // Overshoot is replaced by exactly allIntegral. This setText re-enters the
                    // watcher, which recomputes with that value.
                    inputIntegral_et.setText(String.valueOf(allIntegral));
                }
                // With nothing left to pay, the Alipay row is greyed, unchecked and made
                // unclickable, so the pay button takes the full-points path.
                alipay_ll.setBackgroundColor(getResources().getColor(R.color.background_color));
                alipay_ll.setClickable(false);
                alipay_cb.setChecked(false);
                alipay_cb.setClickable(false);
            }
            else
            {
                alipay_ll.setBackgroundColor(getResources().getColor(R.color.color_white));
                alipay_ll.setClickable(true);
                alipay_cb.setClickable(true);
            }
            toCash_tv.setText(df.format(toCash));
            needToPay_tv.setText(df.format(needToPay));
        }
    };

    View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.settlement_all_integral_pay_bt:
                    // Whole-price payment is offered only when the balance reaches allIntegral.
                    // Setting the text lets the watcher do the recalculation.
                    if (effectiveIntegrate - allIntegral >= 0)
                    {
                        inputIntegral_et.setText(String.valueOf(allIntegral));
                    }
                    else
                    {
                        Toast.makeText(SettlementActivity.this, R.string.integral_tip, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.settlement_alipay_ll:
                    // Tapping anywhere on the Alipay row toggles its checkbox.
                    alipay_cb.setChecked(alipay_cb.isChecked() ? false : true);
                    break;
                case R.id.settlement_pay_bt:
                    // A positive remainder needs Alipay selected before submitting. Otherwise the
                    // submission marks the order as paid fully by points.
                    if (needToPay > 0)
                    {
                        if (alipay_cb.isChecked())
                        {
                            payUseIntegral(String.valueOf(orderNo), String.valueOf(inputIntegral), "0");
                        }
                        else
                        {
                            Toast.makeText(SettlementActivity.this, R.string.not_select_pay_way, Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    else
                    {
                        // inputIntegral here may be allIntegral from the clamp, so it can be
                        // slightly more points than the exact price.
                        payUseIntegral(String.valueOf(orderNo), String.valueOf(inputIntegral), "1");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public void back(View v)
    {
        // Closes the screen without submitting anything.
        finish();
    }
}
