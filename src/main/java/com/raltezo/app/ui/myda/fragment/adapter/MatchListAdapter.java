/*
 * Binds a list of ClothesGroupPicture records to list rows, one row per record. Each row shows the
 * outfit image, sized from the record's own height and width, plus the poster's round header
 * picture, name, level, collect count and two prices. getView inflates match_item2 only when no
 * recycled row is offered and caches its child views in a HoldView tag, then refills every field
 * for the requested position. Tapping the outfit image opens MatchDetailActivity with the record's
 * clothesGroupId. Tapping the header picture opens PersonalHomePageActivity with the customerId as
 * a string.
 */
package com.raltezo.app.ui.myda.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.dorvonia.ouda.android.model.user.CustomerHeaderPicture;
import com.dorvonia.ouda.android.model.user.CustomerLevel;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.raltezo.app.R;
import com.raltezo.app.ui.main.MatchDetailActivity;
import com.raltezo.app.ui.oudacircle.PersonalHomePageActivity;
import com.raltezo.app.utils.common.Settings;
import com.raltezo.app.widget.CircleImageView;
import com.raltezo.app.widget.ScaleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 个人中心搭配列表
 */
public class MatchListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list object itself, not a copy; getCount, getItem and getView all read it
     * directly, so it must not be null and caller changes show after notifyDataSetChanged.
     */
    private List<ClothesGroupPicture> mData;
    /**
     * Prices always get exactly two decimals, e.g. 12.5 becomes "12.50" and 3 becomes "3.00";
     * rounding follows DecimalFormat's default half-even mode.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private LayoutInflater mInflater;
    /**
     * Options for the outfit images; headerOptions below differs only in using default_img instead
     * of ic_sku_empty as the placeholder.
     */
    private DisplayImageOptions options;
    private DisplayImageOptions headerOptions;

    /**
     * Both option sets are built once here so getView reuses them for every row instead of
     * rebuilding them on each bind.
     */
    public MatchListAdapter(Context context, List<ClothesGroupPicture> data) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.mData = data;
        //1.搭配详情图片
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_sku_empty)        //加载图片的过程中显示此图片
                .showImageForEmptyUri(R.drawable.ic_sku_empty)      //URI为空或无效时显示此图片
                .showImageOnFail(R.drawable.ic_sku_empty)           //下载图片中出现异常时显示此图片
                .cacheInMemory(false)                               //内存缓存
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//设为2的次方倍，调用更少内存
                .cacheOnDisk(true)                                  //磁盘缓存
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        //2.用户头像
        headerOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_img)        //加载图片的过程中显示此图片
                .showImageForEmptyUri(R.drawable.default_img)      //URI为空或无效时显示此图片
                .showImageOnFail(R.drawable.default_img)           //下载图片中出现异常时显示此图片
                .cacheInMemory(false)                               //内存缓存
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)//设为2的次方倍，调用更少内存
                .cacheOnDisk(true)                                  //磁盘缓存
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

    @Override
    public int getCount() {
        // The count is read from the list each time the view asks, so items the caller adds appear
        // once the adapter is notified.
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HoldView holdView;
        // convertView is null only when the list has no recycled row to hand back; only then are
        // the layout inflated and its children looked up.
        if (convertView == null) {
            holdView = new HoldView();
            convertView = mInflater.inflate(R.layout.match_item2, parent, false);
            holdView.imageView = (ScaleImageView) convertView.findViewById(R.id.main_match_item_image_iv);
            holdView.headerImageView = (CircleImageView) convertView.findViewById(R.id.main_match_item_header_iamge_iv);
            holdView.userName = (TextView) convertView.findViewById(R.id.main_match_item_username_tv);
            holdView.level = (TextView) convertView.findViewById(R.id.main_match_item_level_tv);
            holdView.collect = (TextView) convertView.findViewById(R.id.main_match_item_collect_tv);
            holdView.matchPrice = (TextView) convertView.findViewById(R.id.match_item_match_price_tv);
            holdView.totalPrice = (TextView) convertView.findViewById(R.id.match_item_total_price_tv);
            // Done once per inflated row; recycled rows keep the strike-through because this
            // paint's flags are not changed again. setFlags replaces the paint's whole flag set
            // with this one flag.
            holdView.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
            convertView.setTag(holdView);
        } else {
            // A recycled row still carries its HoldView, so every field below must be overwritten
            // for the new position, including both click listeners.
            holdView = (HoldView) convertView.getTag();
        }
        // Final so the anonymous listeners can capture this position's record; each bind installs
        // new listeners, replacing those left on a recycled row.
        final ClothesGroupPicture clothesGroupPicture = mData.get(position);
        CustomerHeaderPicture customerHeaderPicture = clothesGroupPicture.getCustomerHeaderPicture();
        CustomerLevel customerLevel = clothesGroupPicture.getCustomerLevel();
        // Height and width come from the record, so they are set before any image has loaded.
        holdView.imageView.setImageHeight(clothesGroupPicture.getH());
        holdView.imageView.setImageWidth(clothesGroupPicture.getW());
        holdView.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MatchDetailActivity.class);
                intent.putExtra("clothesGroupId", clothesGroupPicture.getClothesGroupId());
                mContext.startActivity(intent);
            }
        });
        String path = clothesGroupPicture.getPath() == null ? "" : "http://image2.photos.example/" + clothesGroupPicture.getPath() + "@" + (Settings.DISPLAY_WIDTH / 2) + "w.jpg";
        // Loaded through the shared ImageLoader singleton with disk caching on and memory caching
        // off, as set in options.
        ImageLoader.getInstance().displayImage(path, holdView.imageView, options);
        holdView.headerImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toPersonHome = new Intent(mContext, PersonalHomePageActivity.class);
                // Appending an empty string sends customerId as a String extra, while
                // clothesGroupId above goes in whatever type its getter returns.
                toPersonHome.putExtra("customerId", clothesGroupPicture.getCustomerId() + "");
                mContext.startActivity(toPersonHome);
            }
        });
        // Header URLs use another host and carry no width suffix; a null path again gives an empty
        // URI and the default_img placeholder.
        String headerPath = customerHeaderPicture.getPath() == null ? "" : "http://image.photos.example/" + customerHeaderPicture.getPath();
        ImageLoader.getInstance().displayImage(headerPath, holdView.headerImageView, headerOptions);
        holdView.userName.setText(clothesGroupPicture.getCustomerName());
        // Every record must carry a CustomerLevel and a CustomerHeaderPicture, because both are
        // dereferenced here and above without checks.
        holdView.level.setText(customerLevel.getName());
        holdView.collect.setText(String.valueOf(clothesGroupPicture.getCollect()));
        // Collocation money with two decimals; the total below uses the same format and shows
        // struck through.
        holdView.matchPrice.setText(df.format(clothesGroupPicture.getCollocationMoney()));
        holdView.totalPrice.setText(df.format(clothesGroupPicture.getTotalMoney()));

        return convertView;
    }

    /**
     * Per-row cache of looked-up child views, stored as the row's tag so findViewById runs only
     * when a row is inflated.
     */
    class HoldView {
        TextView userName;
        TextView level;
        ScaleImageView imageView;
        CircleImageView headerImageView;
        TextView collect;
        TextView matchPrice;
        TextView totalPrice;
    }

}
