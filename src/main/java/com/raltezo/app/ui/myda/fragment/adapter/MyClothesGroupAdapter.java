/*
 * Binds ClothesGroupPicture records to rows of the my_match_item layout. Each row shows only the
 * outfit image, the collect count, the collocation price and a struck-through total price. Child
 * views are looked up once per inflated row and kept in a HoldView tag, then refilled on each
 * getView call. Tapping the image opens MatchDetailActivity for that record's clothesGroupId.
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.raltezo.app.R;
import com.raltezo.app.ui.main.MatchDetailActivity;
import com.raltezo.app.utils.common.Settings;
import com.raltezo.app.widget.ScaleImageView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 个人中心搭配列表
 */
public class MyClothesGroupAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The caller's list, read directly by every adapter method; changes show after
     * notifyDataSetChanged.
     */
    private List<ClothesGroupPicture> mData;
    /**
     * Two fixed decimals, e.g. 7 shows as "7.00" and 19.9 as "19.90".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private LayoutInflater mInflater;
    private DisplayImageOptions options;
    public MyClothesGroupAdapter(Context context, List<ClothesGroupPicture> data) {
        this.mContext = context;
        mInflater= LayoutInflater.from(mContext);
        this.mData = data;
        // One options object serves every row. RGB_565 stores two bytes per pixel instead of four,
        // halving bitmap memory at the cost of transparency.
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
    }
    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HoldView holdView;
        // Inflate only when no recycled row is given; otherwise reuse the holder cached in the
        // tag.
        if (convertView==null){
            holdView=new HoldView();
            convertView=mInflater.inflate(R.layout.my_match_item,parent,false);
            holdView.imageView=(ScaleImageView)convertView.findViewById(R.id.main_match_item_image_iv);
            holdView.collect= (TextView) convertView.findViewById(R.id.main_match_item_collect_tv);
            holdView.matchPrice = (TextView)convertView.findViewById(R.id.match_item_match_price_tv);
            holdView.totalPrice = (TextView)convertView.findViewById(R.id.match_item_total_price_tv);
            // Set once per inflated row; recycled rows keep the strike-through since this paint is
            // not touched again.
            holdView.totalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加横线
            convertView.setTag(holdView);
        }else{
            holdView=(HoldView)convertView.getTag();
        }
        // Final for capture by the click listener; each bind replaces the listener left from the
        // row's previous position.
        final ClothesGroupPicture clothesGroupPicture=mData.get(position);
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
        // An empty string for a null path lets the empty-URI placeholder show. Otherwise the URL
        // ends in "@", half the display width and "w.jpg", e.g. "@360w.jpg" for a 720-pixel width.
        String path = clothesGroupPicture.getPath() == null ? "" : "http://image2.photos.example/" + clothesGroupPicture.getPath() + "@"+(Settings.DISPLAY_WIDTH/2)+"w.jpg";
        ImageLoader.getInstance().displayImage(path, holdView.imageView, options);
        holdView.collect.setText(String.valueOf(clothesGroupPicture.getCollect()));
        holdView.matchPrice.setText(df.format(clothesGroupPicture.getCollocationMoney()));
        holdView.totalPrice.setText(df.format(clothesGroupPicture.getTotalMoney()));
        return convertView;
    }
    /**
     * Holds the four child views of one row, set as the row's tag.
     */
    class HoldView{
        ScaleImageView imageView;
        TextView collect;
        TextView matchPrice;
        TextView totalPrice;
    }

}
