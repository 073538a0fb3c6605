/*
 * Screen where a user recommends a shop. It sizes a cover image, fetches shop options from the
 * server, and fills the address from the last known location. It also wires click handlers for the
 * cover, the image grid, the location picker and the submit button. A later picker result arriving
 * in onActivityResult can replace the location. Submitting builds a JSON body, opens a loading
 * screen and posts the body on a new thread; the listener, handler and callback classes are each
 * built with a reference to this activity.
 */
package com.raltezo.app.ui.choice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.library.location.LocationHelper;
import com.raltezo.app.R;
import com.raltezo.app.common.PhotoPickHelper;
import com.raltezo.app.util.display.ScreenInfo;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.LoadingActivity;
import com.raltezo.app.ui.choice.adapter.RecommendImageAdapter;
import com.raltezo.app.widget.NoScrollGridView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 挑店子推荐店铺
 */
public class ChoiceRecommendShopActivity extends BaseActivity {

    /**
     * These fields have package access, so classes in this package that are built with this
     * activity can reach them. Longitude and latitude stay 0 until a location is filled in.
     */
    ImageView coverImage;
    EditText reasonInput;
    EditText nameInput;
    EditText addressInput;
    RecommendImageAdapter imageAdapter;
    double longitude;
    double latitude;
    String shopName;


    private NoScrollGridView imageGrid;

    private EditText contactInput;
    private TextView pickLocationView;
    private TextView submitButton;
    /**
     * Built once in onCreate and passed unchanged to every openImagePicker call.
     */
    private cn.finalteam.galleryfinal.FunctionConfig galleryOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_recommend_shop);

        TextView titleText = (TextView)findViewById(R.id.title_text);
        titleText.setText(R.string.choice_shop_recommend);

        initViews();
        // Assigned only after initViews returns, so it is null while initViews runs; nothing
        // called from initViews reads it, and openImagePicker runs only later, on a click.
        galleryOptions = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                .d(false)
                .a(true)
                .b(true)
                .c(true)
                .g(false)
                .f(true)
                .e(true)
                .build();

    }

    private void initViews() {
        coverImage = (ImageView)findViewById(R.id.recommend_image_cover);
        imageGrid = (NoScrollGridView)findViewById(R.id.recommend_image_grid);
        reasonInput = (EditText)findViewById(R.id.recommend_reason_input);
        contactInput = (EditText)findViewById(R.id.recommend_contact_input);
        nameInput = (EditText)findViewById(R.id.recommend_name_input);

        pickLocationView = (TextView)findViewById(R.id.location_pick_entry);
        addressInput = (EditText)findViewById(R.id.recommend_location_input);
        submitButton = (TextView)findViewById(R.id.recommend_submit_button);


        imageAdapter = new RecommendImageAdapter(this);
        imageGrid.setAdapter(imageAdapter);

        // The cover spans the full screen width at a 3.2:1 ratio. For example, a width of 1080
        // gives 1080 / 3.2 = 337.5, and the int cast truncates it to a height of 337.
        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        params.width = ScreenInfo.screenWidth;
        params.height = (int) (ScreenInfo.screenWidth /3.2);
        coverImage.setLayoutParams(params);

        // The options request is queued first and the click handlers are bound next. Last of all,
        // the address field is overwritten with the current location if one is known.
        loadShopOptions();
        bindLocationButton();
        bindListeners();
        fillCurrentLocation();
    }

    /**
     * Created by the field initializer when the activity object is constructed, before onCreate
     * runs.
     */
    Handler handler = new RecommendShopHandler(this);

    /**
     * 检查是否有定位信息
     */
    private void fillCurrentLocation() {
        // With no location available, the coordinates keep their previous values (0 on a fresh
        // screen) and the address field is left untouched.
        AMapLocation location=LocationHelper.getLocation();
        if(location!=null){
            longitude = location.getLongitude();
            latitude = location.getLatitude();
            String address=location.getAddress();
            addressInput.setText(address);
        }
    }

    private void bindLocationButton() {
        pickLocationView.setOnClickListener(new LocationPickClickListener(this));
    }

    private void bindListeners() {
        imageGrid.setOnItemClickListener(new ImageGridItemClickListener(this));

        coverImage.setOnClickListener(new CoverImageClickListener(this));

        submitButton.setOnClickListener(new SubmitClickListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result code of 999 with non-null data is applied. The picked address replaces the
        // one set by fillCurrentLocation, and a missing coordinate extra falls back to 0.
        if(resultCode==999&&data!=null){
            addressInput.setText(data.getStringExtra("LOCATION_SELECT"));
            longitude = data.getDoubleExtra("LONGITUDE", 0);
            latitude = data.getDoubleExtra("LATITUDE", 0);
        }
    }

    /**
     * Each call creates a fresh callback holding the tapped position and reinitializes the helper
     * before opening the gallery. The gallery is anchored to the title container view.
     */
    final void openImagePicker(int position){
        PhotoPickCallback resultCallback = new PhotoPickCallback(this, position);

        PhotoPickHelper.init(this);
        PhotoPickHelper.openGallery(this, findViewById(R.id.title_container)
                , resultCallback,
                galleryOptions);
    }



    /**
     * Name, reason, coordinates and address come from the caller, while the contact is read
     * straight from its input field at submit time.
     */
    final void submitShop(String name, String reason, double longitude, double latitude, String address){
        String url = ApiUrls.SHOP_CHOICE_RECOMMEND;
        JSONObject jsonObject = RequestManager.createParams();
        try {
            jsonObject.put("name", name);
            jsonObject.put("contact", contactInput.getText().toString());

            jsonObject.put("reason", reason);
            jsonObject.put("longitude", longitude);
            jsonObject.put("latitude", latitude);
            jsonObject.put("address", address);

        } catch (JSONException e) {
            // A failed put is only printed. The loading screen and the request still go ahead with
            // whatever fields were added before the failure.
            e.printStackTrace();
        }
        // The loading activity is started before the worker thread, so it is already shown while
        // the request runs off the main thread.
        Intent intent=new Intent(this, LoadingActivity.class);
        startActivity(intent);
        new Thread(new SubmitShopRunnable(this, url, jsonObject)).start();
    }

    /**
     * 获取店铺信息
     */
    private void loadShopOptions() {
        try {
            String url = ApiUrls.SHOP_CHOICE_RECOMMEND_INFO;
            JSONObject jsonObject = RequestManager.createParams();
            // The options request sends an empty params object. The response goes to
            // ShopOptionsListener and failures go to ShopOptionsErrorListener, both built with
            // this activity.
            jsonObject.put("params", new JSONObject());

            RequestManager.getInstance().addRequest(new JsonRequest(1, url,
                    jsonObject, new ShopOptionsListener(this), new ShopOptionsErrorListener(this)));
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

}
