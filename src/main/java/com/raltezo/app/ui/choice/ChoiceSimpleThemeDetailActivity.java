/*
 * Shows a shop or theme detail screen: it takes the shop id, image, type, address and coordinates
 * from the intent, requests the shop detail, shows the returned HTML page in a WebView and fills
 * in the collect and comment counts. onCreate finds the title bar views, then reads the intent,
 * then sets up the views; view setup ends by sending the detail request, so themeId has to be read
 * before it. Package-visible fields and final methods such as refreshShopDetail,
 * updateAppointmentText, loadShopService and submitAppointment are reachable from the listener
 * objects, each of which is given this activity. For shopType 1, each onResume shows the bottom
 * bar and, when logged in, asks the server again for the shop's status.
 */
package com.raltezo.app.ui.choice;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.model.choiceshop.ChoiceBannerParamsInfo;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceShopDetailInfo;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceShopServiceInfo;
import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.DialogUtil;
import com.raltezo.app.common.ImageOptions;
import com.raltezo.app.util.display.ScreenInfo;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceSimpleThemeDetailActivity extends BaseActivity {
    /**
     * Comes from the "type" extra or the parsed JSON type. Only the value 1 turns on the bottom
     * action bar in refreshBottomBar.
     */
    private int shopType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_action_detail);
        // initTitleBar looks up views, so it needs setContentView first. readIntentParams must run
        // before initViews, because initViews ends in loadShopDetail, which sends themeId.
        initTitleBar();
        readIntentParams();
        initViews();
    }

    private void readIntentParams() {
        // With no extras at all, every field keeps its default (themeId 0, coordinates 0.0), and
        // the detail request then goes out for shop id 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String jsonParams = bundle.getString("pageparams");
            // With no "pageparams" JSON, each value comes from its own extra. Missing int and
            // double extras read as 0, and missing strings read as null.
            if (jsonParams == null) {
                themeId = bundle.getInt("themeId");
                themeImageUrl = bundle.getString("themeImageUrl");
                shopType = bundle.getInt("type");
                appointmentDetail = bundle.getString("oppointmentDetail");
                shopAddress = bundle.getString("shopAddress");
                latitude = bundle.getDouble("latitude");
                longitude = bundle.getDouble("longitude");
            } else {
                Gson gson = new Gson();
                // In the JSON form the id, type and coordinates arrive as strings and are parsed.
                // A non-numeric id or type throws NumberFormatException out of onCreate, and a
                // null coordinate makes Double.parseDouble throw NullPointerException.
                ChoiceBannerParamsInfo choiceBannerParamsInfo = gson.fromJson(jsonParams, ChoiceBannerParamsInfo.class);
                themeId = Integer.parseInt(choiceBannerParamsInfo.getId());
                // The JSON form carries only a relative image path, so it is turned into a full
                // URL here, while the extras form passes the URL as it is.
                themeImageUrl = UrlBuilder.buildUrl(choiceBannerParamsInfo.getImagePath());
                shopType = Integer.parseInt(choiceBannerParamsInfo.getType());
                appointmentDetail = choiceBannerParamsInfo.getOppointmentDetail();
                shopAddress = choiceBannerParamsInfo.getAddress();
                latitude = Double.parseDouble(choiceBannerParamsInfo.getLatitude());
                longitude = Double.parseDouble(choiceBannerParamsInfo.getLongitude());
            }
        }
    }

    private void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.text_title);
        title.setText(R.string.choice_action_detail);
        ImageView back = (ImageView) findViewById(R.id.image_back_btn);
        back.setImageResource(R.drawable.icon_back);
        back.setOnClickListener(new BackClickListener(this));
    }


    private void initViews() {
        // Reset on every creation, so the appointment label and the dialog's cancel colour begin
        // in the not-appointed state.
        appointed = false;
        collectLayout = (LinearLayout) findViewById(R.id.layout_collect);
        commentLayout = (LinearLayout) findViewById(R.id.layout_comment);
        shareLayout = (LinearLayout) findViewById(R.id.layout_share);
        commentCountText = (TextView) findViewById(R.id.text_comment_num);
        collectCountText = (TextView) findViewById(R.id.text_collect_num);
        appointmentText = (TextView) findViewById(R.id.text_appointment);
        bottomBar = (RelativeLayout) findViewById(R.id.layout_bottom_bar);
        appointmentLayout = (LinearLayout) findViewById(R.id.layout_appointment);
        // The listeners are bound to the views found just above, so this has to follow the
        // findViewById calls.
        bindClickListeners();
        // refreshShopDetail dereferences webView, so the WebView must be set up before the detail
        // request is sent.
        initWebView();
        loadShopDetail();
    }

    WebView webView;

    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled and zoom is turned off. Page navigation is handed to a
        // ShopWebViewClient that holds this activity.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webView.setWebViewClient(new ShopWebViewClient(this));
    }

    /**
     * Loads shopDetail's page through UrlBuilder and writes both counts. Only an isCollect value
     * of exactly 1 marks the collect count as selected; 0 or any other value clears it.
     */
    final void refreshShopDetail() {
        String url = UrlBuilder.buildUrl(shopDetail.getHtmp());
        webView.loadUrl(url);
        collectCountText.setText(String.valueOf(shopDetail.getCollectNum()));
        commentCountText.setText(String.valueOf(shopDetail.getCommentNum()));
        if (shopDetail.getIsCollect() == 1) {
            collectCountText.setSelected(true);
        } else {
            collectCountText.setSelected(false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = false;
        // Back first steps through WebView history: after loading page A and then page B, one
        // press returns to A and is consumed. Only when there is no history does the activity's
        // default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            isHandled = true;
        } else {
            isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the bar, the banner and the login-dependent status request are
        // refreshed each time the screen comes back to the front.
        refreshBottomBar();
    }

    private void refreshBottomBar() {
        // Any other shop type leaves the bottom bar at its layout visibility and sends no status
        // request.
        if (shopType == 1) {
            bottomBar.setVisibility(View.VISIBLE);
            showServiceBanner();
            AppContext app = (AppContext) getApplicationContext();
            // The status request is sent only for a logged-in user.
            if (AppContext.isLoggedIn()) {
                loadShopStatus();
            }
        }
    }

    private void showServiceBanner() {
        // The banner is shown only while the global flag is on. Its click listener receives both
        // this activity and the banner view.
        if (AppContext.isBannerEnabled()) {
            final RelativeLayout bannerBox = (RelativeLayout) findViewById(R.id.banner_box);
            bannerBox.setVisibility(View.VISIBLE);
            bannerBox.setOnClickListener(new ServiceBannerClickListener(this, bannerBox));
        }
    }

    final void updateAppointmentText() {
        // The label follows appointed: false offers to make an appointment, and true offers to
        // cancel it.
        if (appointed == false) {
            appointmentText.setText(R.string.choice_shop_appointment);
        } else {
            appointmentText.setText(R.string.choice_shop_cancel_appointment);
        }
    }

    /**
     * 绑定事件
     */
    private void bindClickListeners() {
        // A single listener instance serves all five views, so it has to tell them apart by the
        // view it receives.
        BottomBarClickListener listener = new BottomBarClickListener(this);
        collectLayout.setOnClickListener(listener);
        commentLayout.setOnClickListener(listener);
        shareLayout.setOnClickListener(listener);
        appointmentText.setOnClickListener(listener);
        appointmentLayout.setOnClickListener(listener);
    }

    /**
     * Sends base params plus {"params":{"shopId":themeId}}. The request is queued and its outcome
     * goes to the success or error listener object. If building the JSON fails, the exception is
     * only printed and no request is sent.
     */
    private void loadShopDetail() {
        try {
            String url = ApiUrls.shopDetailUrl;
            JSONObject jsonObject = RequestManager.createBaseParams();
            JSONObject params = new JSONObject();
            params.put("shopId", themeId);
            jsonObject.put("params", params);
            JsonRequest request = new JsonRequest(1, url, jsonObject,
                    new ShopDetailSuccessListener(this),
                    new ShopDetailErrorListener(this));
            RequestManager.getInstance().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same body shape as the detail request, but sent to the status endpoint with its own listener
     * pair.
     */
    private void loadShopStatus() {
        try {
            String url = ApiUrls.shopStatusUrl;
            JSONObject jsonObject = RequestManager.createBaseParams();
            JSONObject params = new JSONObject();
            params.put("shopId", themeId);
            jsonObject.put("params", params);
            JsonRequest request = new JsonRequest(1, url, jsonObject,
                    new ShopStatusSuccessListener(this),
                    new ShopStatusErrorListener(this));
            RequestManager.getInstance().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-visible and final so it can be triggered after setup. It sends the same shopId body
     * to the service endpoint.
     */
    final void loadShopService() {
        try {
            String url = ApiUrls.shopServiceUrl;
            JSONObject jsonObject = RequestManager.createBaseParams();
            JSONObject params = new JSONObject();
            params.put("shopId", themeId);
            jsonObject.put("params", params);
            JsonRequest request = new JsonRequest(1, url, jsonObject,
                    new ShopServiceSuccessListener(this),
                    new ShopServiceErrorListener(this));
            RequestManager.getInstance().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    final void showServiceDialog() {
        if (shopDetail == null) {
            Toast.makeText(this, "正在加载数据，请稍后.", Toast.LENGTH_SHORT).show();
        } else {
            // Cleared each time the dialog opens, so submitAppointment rejects a confirm until a
            // date is chosen in this dialog.
            selectedDate = null;
            Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Dims what is behind the dialog at 30% while the dialog itself stays fully opaque.
            // The dim amount takes effect only with FLAG_DIM_BEHIND, which is added below.
            lp.dimAmount = 0.3f;
            lp.alpha = 1.0f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setContentView(R.layout.dialog_appointment);
            LinearLayout contentLayout = (LinearLayout) dialog.findViewById(R.id.layout_content);
            ViewGroup.LayoutParams contentLayoutParams = contentLayout.getLayoutParams();
            // The content box is 75% of the screen width; for example, 1080 px gives (int) 810.0 =
            // 810 px.
            contentLayoutParams.width = (int) (0.75 * ScreenInfo.screenWidth);
            contentLayout.setLayoutParams(contentLayoutParams);
            LinearLayout checkBoxLayout = (LinearLayout) dialog.findViewById(R.id.layout_service_item);
            TextView okBtn = (TextView) dialog.findViewById(R.id.btn1);
            TextView cancelBtn = (TextView) dialog.findViewById(R.id.btn2);
            RadioGroup checkboxLayout = (RadioGroup) dialog.findViewById(R.id.radio_group);
            // When an appointment already exists, the cancel button is highlighted in the primary
            // colour.
            if (appointed) {
                cancelBtn.setTextColor(getResources().getColor(R.color.PrimaryColor));
            }
            // Adds one row per service item, and a null service object or list adds none. Each row
            // is inflated without attaching to the parent and then added explicitly. Its icon URL
            // is built through UrlBuilder and loaded by ImageLoader.
            if (shopDetail.getSerivces() != null && shopDetail.getSerivces().getServicesList() != null) {
                for (ChoiceShopServiceInfo.ChoiceShopServiceItemInfo itemInfo : shopDetail.getSerivces().getServicesList()) {
                    LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_service_item, checkBoxLayout, false);
                    ImageView indicatorIcon = (ImageView) layout.findViewById(R.id.image1);
                    TextView itemText = (TextView) layout.findViewById(R.id.text1);
                    String iconUrl = UrlBuilder.buildUrl(itemInfo.getIcon());
                    ImageLoader.getInstance().displayImage(iconUrl, indicatorIcon, ImageOptions.DEFAULT_OPTIONS);
                    itemText.setText(itemInfo.getName());
                    checkBoxLayout.addView(layout);
                }
            }
            // The radio, confirm and cancel listeners each get this activity and the dialog, so
            // they can update state here and close the dialog.
            checkboxLayout.setOnCheckedChangeListener(new AppointmentCheckedListener(this, dialog));
            okBtn.setOnClickListener(new DialogConfirmListener(this, dialog));
            cancelBtn.setOnClickListener(new DialogCancelListener(this, dialog));
            dialog.show();
        }
    }

    final void showBindPhoneDialog() {
        // Only users with no cell phone on record get the DialogUtil message and buttons set up.
        // Both button listeners receive this activity.
        if (((AppContext) getApplicationContext()).getUserInfo().getCellPhone() == null) {
            DialogUtil.init(this);
            DialogUtil.setMessage(getResources().getString(R.string.bind_phone_tips));
            DialogUtil.setPositiveButton(getResources().getString(R.string.agree), new LoginDialogConfirmListener(this));
            DialogUtil.setMessageColor(getResources().getColor(R.color.AppThemeSecondLevelColor));
            DialogUtil.setNegativeButton(getResources().getString(R.string.cancel), new LoginDialogCancelListener(this));
        }
    }

    final void submitAppointment() {
        // Without a chosen date, a toast is shown and no request is sent.
        if (selectedDate == null) {
            Toast.makeText(this, "请先选择预约时间", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            String url = ApiUrls.appointmentUrl;
            JSONObject jsonObject = RequestManager.createBaseParams();
            JSONObject params = new JSONObject();
            params.put("shopId", themeId);
            // The time starts as the current moment in "yyyy-MM-dd HH:mm:ss". The first compared
            // value adds one calendar day, the second adds two, and any other value keeps today.
            // For example, 10:15:00 on the last day of a month plus one day gives 10:15:00 on the
            // first of the next month.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date();
            String dateStr = format.format(date);
            if (selectedDate.equals("明天")) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, 1);
                dateStr = format.format(calendar.getTime());
            } else if (selectedDate.equals("后天")) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.DATE, 2);
                dateStr = format.format(calendar.getTime());
            }
            params.put("appointmentTime", dateStr);
            jsonObject.put("params", params);
            JsonRequest request = new JsonRequest(1, url, jsonObject,
                    new AppointmentSuccessListener(this),
                    new AppointmentErrorListener(this));
            RequestManager.getInstance().add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * The shop id sent as "shopId" in every request this activity makes.
     */
    int themeId;
    String themeImageUrl;
    String appointmentDetail;
    /**
     * Starts as an empty instance rather than null, until a detail result replaces it.
     */
    ChoiceShopDetailInfo shopDetail = new ChoiceShopDetailInfo();
    String selectedDate;
    private RelativeLayout bottomBar;
    private LinearLayout collectLayout;
    private LinearLayout commentLayout;
    private LinearLayout shareLayout;
    private TextView commentCountText;
    TextView collectCountText;
    private LinearLayout appointmentLayout;
    private TextView appointmentText;
    String shopAddress;
    double latitude;
    double longitude;
    /**
     * Drives the appointment label text and the dialog's cancel button colour.
     */
    boolean appointed;

}
