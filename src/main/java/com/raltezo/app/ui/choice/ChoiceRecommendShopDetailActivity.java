/*
 * Detail screen for one recommended shop, whose id and distance arrive as intent extras. Only when
 * extras exist is a detail request sent, with listeners that receive this activity. bindShopDetail
 * fills the name, address, creation time, distance, author, reason, shop photos and the avatars of
 * users who gave a thumb, then computes the thumb hint and binds the thumb click listener.
 * loadThumbInfo sends a thumb request for the same shop id. The thumb views, thumbNum and
 * shopDetail have package access, so classes in this package can reach them.
 */
package com.raltezo.app.ui.choice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceRecommendShopDetailInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.utils.TimeFormatter;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.ImageOptions;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.widget.CircleImageView;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 店铺推荐详情页
 */
public class ChoiceRecommendShopDetailActivity extends BaseActivity {

    private LinearLayout imagesContainer;
    private TextView createTimeText;
    private TextView shopNameText;
    private TextView addressText;
    private TextView distanceText;
    private CircleImageView avatarImage;
    private TextView userNameText;
    private TextView reasonText;
    TextView thumbButton;
    TextView thumbLabel;

    private RelativeLayout thumbLayout;

    /**
     * Set by bindShopDetail and null until the first detail is bound.
     */
    ChoiceRecommendShopDetailInfo shopDetail;
    private LinearLayout usersContainer;
    /**
     * Both default to 0 when the extras lack those keys.
     */
    private int shopId;
    private int distance;
    TextView thumbHintText;
    int thumbNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_recommend_shop_detail);
        initTitleBar();
        initViews();
    }

    private void initTitleBar() {
        TextView titleText = (TextView)findViewById(R.id.title_text);
        titleText.setText(R.string.choice_shop_recommend_detail);
        ImageView backButton = (ImageView)findViewById(R.id.back_button);
        backButton.setOnClickListener(new DetailBackClickListener(this));
    }

    private void initViews() {
        shopNameText = (TextView)findViewById(R.id.shop_name);
        createTimeText = (TextView)findViewById(R.id.create_time);
        imagesContainer = (LinearLayout)findViewById(R.id.image_container);
        addressText = (TextView)findViewById(R.id.address);
        distanceText = (TextView)findViewById(R.id.distance);
        avatarImage = (CircleImageView)findViewById(R.id.avatar_image);
        userNameText = (TextView)findViewById(R.id.user_name);
        reasonText = (TextView)findViewById(R.id.shop_reason);

        thumbLayout = (RelativeLayout)findViewById(R.id.thumb_layout);
        thumbButton = (TextView)findViewById(R.id.thumb_button);
        thumbLabel = (TextView)findViewById(R.id.thumb_label);
        usersContainer = (LinearLayout)findViewById(R.id.users_container);

        thumbHintText = (TextView)findViewById(R.id.thumb_hint);


        final Bundle bundle = getIntent().getExtras();
        // With no extras at all, no detail request is made and the views keep their layout
        // defaults.
        if(bundle!=null){
            shopId = bundle.getInt("shopId");
            distance = bundle.getInt("distance");
            loadShopDetail();
        }

    }

    /**
     * Both image rows are rebuilt from scratch on each call because their containers are cleared
     * first, so binding twice does not duplicate views.
     */
    final void bindShopDetail(final ChoiceRecommendShopDetailInfo shopDetail){
        this.shopDetail = shopDetail;

        shopNameText.setText(shopDetail.getShopName());
        addressText.setText(shopDetail.getAddress());
        createTimeText.setText(TimeFormatter.format(shopDetail.getCreateTimeStr()));
        // Distances above 1000 m are shown in km with at most one decimal. For example, 2300 gives
        // 2.3km and 2000 gives 2km, because the # pattern drops a zero fraction. Exactly 1000 is
        // not above the limit and shows as 1000m.
        if(distance>1000){
            DecimalFormat df = new DecimalFormat( "0.#" );
            distanceText.setText(df.format(distance /1000.0)+"km");
        }else{
            distanceText.setText(distance+"m");
        }

        // The distance click listener gets the same detail object that is being bound.
        distanceText.setOnClickListener(new DistanceClickListener(this, shopDetail));

        /**
         * 头像
         */
        ImageLoader.getInstance().displayImage(UrlBuilder.buildImageUrl(shopDetail.getUserInfo().getHeaderPath()),
            avatarImage, ImageOptions.avatarOptions);
        userNameText.setText(shopDetail.getUserInfo().getName());
        reasonText.setText(shopDetail.getReason());

        /**
         * 绑定店铺图片
         */
        imagesContainer.removeAllViews();
        // One item is inflated per shop image. It is inflated with attachToRoot false so it takes
        // layout params from the container, and is then added explicitly.
        for(int i=0; i<shopDetail.getImages().size(); i++){
            LinearLayout itemLayout=(LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_choice_shop_detail_image, imagesContainer, false);
            ImageView photoImage=(ImageView) itemLayout.findViewById(R.id.photo_image);
            ImageLoader.getInstance().displayImage(UrlBuilder.buildImageUrl(shopDetail.getImages().get(i).getPath()),
                    photoImage, ImageOptions.defaultOptions);
            imagesContainer.addView(itemLayout);
        }

        /**
         * 加载点赞人头像
         */
        usersContainer.removeAllViews();
        for(int i=0; i<shopDetail.getUsers().size(); i++){
            LinearLayout itemLayout=(LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_choice_recommend_thumb_user, usersContainer, false);
            ImageView userImage=(ImageView) itemLayout.findViewById(R.id.user_image);
            String imageUrl=UrlBuilder.buildImageUrl(shopDetail.getUsers().get(i).getHeaderPath());
            ImageLoader.getInstance().displayImage(imageUrl, userImage, ImageOptions.defaultOptions);
            usersContainer.addView(itemLayout);
        }
        // With five or more thumb users, one extra item is appended after the avatars with no
        // image loaded into it.
        if(shopDetail.getUsers().size()>=5){
            LinearLayout itemLayout=(LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_choice_recommend_thumb_user, usersContainer, false);
            usersContainer.addView(itemLayout);
        }


        // An isThumb value of 1 marks the button selected; any other value leaves it unselected.
        thumbButton.setSelected(shopDetail.getIsThumb()==1);
        // The count is stored in thumbNum and the hint is derived from it. For example, 37 thumbs
        // shows that 63 more are needed, while 100 or more shows the collected message.
        thumbNum = shopDetail.getThumbNum();
        thumbButton.setText(String.valueOf(shopDetail.getThumbNum()));

        if(thumbNum>=100){
            thumbHintText.setText("(点赞集齐，这家店我们收了！)");
        }else{
            thumbHintText.setText("(还差"+(100-thumbNum)+"个赞)");
        }

        thumbLayout.setOnClickListener(new ThumbClickListener(this));

    }

    /**
     * 加载店铺详情
     */
    private void loadShopDetail() {
        try {
            String url = ApiUrls.SHOP_CHOICE_RECOMMEND_DETAIL;
            JSONObject jsonObject = RequestManager.createParams();
            JSONObject params = new JSONObject();
            // The detail request keys the id as reshopId, while loadThumbInfo sends the same id
            // under shopId.
            params.put("reshopId", shopId);

            jsonObject.put("params", params);
            RequestManager.getInstance().addRequest(new JsonRequest(1, url,
                    jsonObject, new ShopDetailListener(this), new ShopDetailErrorListener(this)));

        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 点赞
     */
    final void loadThumbInfo(){
        try {
            // Each call queues one thumb request for shopId. The result goes to ThumbListener and
            // failures go to ThumbErrorListener.
            String url = ApiUrls.SHOP_CHOICE_RECOMMEND_THUMB;
            JSONObject jsonObject = RequestManager.createParams();
            JSONObject params = new JSONObject();
            params.put("shopId", shopId);

            jsonObject.put("params", params);
            RequestManager.getInstance().addRequest(new JsonRequest(1, url,
                    jsonObject, new ThumbListener(this), new ThumbErrorListener(this)));

        }catch (JSONException e){
            e.printStackTrace();
        }
    }
}
