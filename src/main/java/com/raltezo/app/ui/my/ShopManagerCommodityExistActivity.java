/*
 * Edits an existing commodity: shows the image found at the commodityPath extra and lets the user
 * set a price and a description. The header button's listener receives the activity, through which
 * it can reach showChoiceDialog, resetForm, submitCommodity and the input fields. submitCommodity
 * shows LoadingActivity and sends the form and the image path on a worker thread. CommodityHandler
 * is bound to the activity as a shared handler.
 */
package com.raltezo.app.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.R;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.LoadingActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已存在的商品
 */
public class ShopManagerCommodityExistActivity extends BaseActivity {
	private ImageView commodityImage;
	EditText priceInput;
	EditText descriptionInput;
	private TextView actionButton;
	private String subjectId;
	String commodityPath;
	Handler handler = new CommodityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_commodity);
		TextView titleView = (TextView) findViewById(R.id.txt_page_header);
		titleView.setText(R.string.title_update_commodity);
		actionButton = (TextView) findViewById(R.id.txt_header_btn);
		actionButton.setText(R.string.title_update_commodity_btn);
		// initViews must come before readExtras, because showImage writes to commodityImage.
		initViews();
		readExtras();
	}
	
	private void initViews() {
		commodityImage = (ImageView) findViewById(R.id.commodity_img);
		priceInput = (EditText) findViewById(R.id.commodity_price);
		descriptionInput = (EditText) findViewById(R.id.commodity_intro);
		setListeners();
	}
	
	private void readExtras() {
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			subjectId = extras.getString("subjectId");
			commodityPath = extras.getString("commodityPath");
		}
		showImage();
	}
	
	private void showImage() {
		// An empty or missing path leaves the image view as laid out. If decodeFile can't read the
		// path, it gives null, which clears the image.
		if (!StringUtils.isEmpty(commodityPath)) {
			Bitmap bitmap = BitmapFactory.decodeFile(commodityPath);
			commodityImage.setImageBitmap(bitmap);
		}
	}
	
	private void setListeners() {
		actionButton.setOnClickListener(new ActionClickListener(this));
	}
	
	final void showChoiceDialog() {
		// Same translucent, dimmed dialog setup as the phone bind prompt; each option's listener
		// gets both the activity and the dialog.
		Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.dimAmount = 0.3f;
		params.alpha = 0.95f;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.setContentView(R.layout.dialog_image_choice);
		TextView camera = (TextView) dialog.findViewById(R.id.local_camera);
		TextView album = (TextView) dialog.findViewById(R.id.local_album);
		TextView cancel = (TextView) dialog.findViewById(R.id.local_cancel);
		camera.setOnClickListener(new ChoiceCameraListener(this, dialog));
		album.setOnClickListener(new ChoiceGalleryListener(this, dialog));
		cancel.setOnClickListener(new ChoiceCancelListener(this, dialog));
		dialog.show();
	}
	
	final void resetForm() {
		// Reloads the original image from commodityPath and clears both text fields.
		showImage();
		descriptionInput.setText("");
		priceInput.setText("");
	}
	
	final void submitCommodity(String imagePath, String price, String description) {
		String url = ApiUrls.UPDATE_COMMODITY_URL;
		JSONObject postData = RequestManager.newParams();
		try {
			// Unlike the other requests in this package, these fields sit at the top level of the
			// body, not under "params".
			postData.put("subjectId", subjectId);
			postData.put("price", price);
			postData.put("description", description);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		startActivity(new Intent(this, LoadingActivity.class));
		// SubmitCommodityThread is passed to a new Thread as its Runnable; the image travels as a
		// path, not in the JSON body.
		Thread thread = new Thread(new SubmitCommodityThread(this, url, imagePath, postData));
		thread.start();
	}
}
