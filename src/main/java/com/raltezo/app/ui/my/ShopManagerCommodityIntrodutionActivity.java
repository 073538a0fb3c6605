/*
 * Commodity management screen that sets its title and looks up the cover image, name, price,
 * description and three image buttons. Nothing in this class fills these views or attaches
 * listeners to them.
 */
package com.raltezo.app.ui.my;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.ui.BaseActivity;

/**
 * 商品管理
 *
 */
public class ShopManagerCommodityIntrodutionActivity extends BaseActivity {

	/**
	 * All of these are private and are only assigned in initViews.
	 */
	private ImageView coverImage;
	private TextView nameView;
	private TextView priceView;
	private TextView descriptionView;
	private ImageButton leftButton;
	private ImageButton middleButton;
	private ImageButton rightButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_commodity);
		TextView titleView = (TextView) findViewById(R.id.txt_page_header);
		titleView.setText(R.string.title_commodity_manager);
		initViews();
	}
	
	private void initViews() {
		coverImage = (ImageView) findViewById(R.id.commodity_img);
		nameView = (TextView) findViewById(R.id.commodity_title);
		priceView = (TextView) findViewById(R.id.commodity_price);
		descriptionView = (TextView) findViewById(R.id.commodity_intro);
		leftButton = (ImageButton) findViewById(R.id.btn_left);
		middleButton = (ImageButton) findViewById(R.id.btn_middle);
		rightButton = (ImageButton) findViewById(R.id.btn_right);
	}
}
