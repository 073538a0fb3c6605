/*
 * Lists the shop's themes in a pull-to-load recycler view and uploads new theme images. initViews
 * sets page to 1, wires the container click and pull listeners, and loads the first page. The list
 * and its container are shown before each load and hidden for the empty and retry states. An image
 * path given to cropImage goes to the system crop action and comes back in onActivityResult as a
 * bitmap. That bitmap is saved to a file and uploaded on a worker thread while LoadingActivity is
 * shown.
 */
package com.raltezo.app.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.R;
import com.raltezo.app.common.ImageUtils;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.common.AnimationHelper;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.LoadingActivity;
import com.raltezo.app.ui.my.adapter.ThemeListAdapter;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopManagerThemeActivity extends BaseActivity {

	PullLoadMoreRecyclerView recyclerView;
	private View emptyView;
	ThemeListAdapter adapter;
	private LinearLayout listContainer;
	int page;
	/**
	 * Handler bound to this activity; it is package-private so helper classes can post to it.
	 */
	Handler handler = new ThemeHandler(this);
	String imagePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_theme);
		TextView title = (TextView) findViewById(R.id.txt_page_header);
		title.setText(R.string.shop_theme);
		initViews();
	}

	private void initViews() {
		page = 1;
		emptyView = findViewById(R.id.loading_empty);
		listContainer = (LinearLayout) findViewById(R.id.list_container);
		recyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.recycler_view);
		recyclerView.setLinearLayout();
		adapter = new ThemeListAdapter(this);
		recyclerView.setAdapter(adapter);
		
		setClickListeners();
		setListeners();
		loadThemes();
	}

	private void setListeners() {
		recyclerView.setOnPullLoadMoreListener(new ThemePullLoadMoreListener(this));
	}

	private void setClickListeners() {
		ListContainerClickListener listener = new ListContainerClickListener(this);
		listContainer.setOnClickListener(listener);
	}
	
	final void cropImage(String imagePath) {
		File file = new File(imagePath);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(file), "image/*");
		intent.putExtra("crop", "false");

		// The aspect 265:100 and the output 2650×1000 keep the same ratio, since the output is ten
		// times each aspect value.
		intent.putExtra("aspectX", 265);
		intent.putExtra("aspectY", 100);

		intent.putExtra("outputX", 2650);
		intent.putExtra("outputY", 1000);
		// return-data asks for the cropped bitmap in the result's "data" extra, which
		// onActivityResult reads; request code 100 links the two.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 100);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 with RESULT_OK is handled, so a cancelled crop does nothing.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
			// The saved path is kept in the imagePath field as well as passed on.
			imagePath = ImageUtils.saveToFile(bitmap);
			uploadImage(imagePath);
		}
	}
	
	private void uploadImage(String imagePath) {
		String url = ApiUrls.UPLOAD_THEME_IMAGE_URL;
		JSONObject postData = RequestManager.newParams();
		
		// params stays empty; the image file reaches UploadImageThread only as a path.
		JSONObject params = new JSONObject();
		try {
			postData.put("params", params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		startActivity(new Intent(this, LoadingActivity.class));
		Thread thread = new Thread(new UploadImageThread(this, url, imagePath, postData));
		thread.start();
	}
	
	final void loadThemes() {
		// Shows the list again in case an empty or retry state hid it.
		recyclerView.setVisibility(View.VISIBLE);
		listContainer.setVisibility(View.VISIBLE);
		try {
			String url = ApiUrls.SHOP_THEMES_URL;
			JSONObject postData = RequestManager.newParams();
			JSONObject params = new JSONObject();
			params.put("page", page);
			// Pages are 1-based with 10 items each; a JSONException is only printed, and no
			// request is queued.
			params.put("pagesize", 10);
			postData.put("params", params);
			RequestManager.getQueue().add(new JsonRequest(1, url, postData, new ThemesSuccessListener(this), 
					new ThemesErrorListener(this)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fills the shared empty view with the no-theme icon and texts and hides its retry button.
	 */
	final void showEmptyState() {
		recyclerView.setVisibility(View.GONE);
		listContainer.setVisibility(View.GONE);
		ImageView icon = (ImageView) emptyView
				.findViewById(R.id.loading_empty_icon);
		TextView description = (TextView) emptyView
				.findViewById(R.id.text_description);
		TextView title = (TextView) emptyView
				.findViewById(R.id.loading_empty_title);
		Button btnRetry = (Button) emptyView
				.findViewById(R.id.btn_retry);
		icon.setImageResource(R.drawable.loading_noshop);
		title.setText(R.string.no_my_theme);
		description.setText(R.string.no_my_theme_description);
		btnRetry.setVisibility(View.GONE);
	}
	
	final void showRetry() {
		recyclerView.setVisibility(View.GONE);
		listContainer.setVisibility(View.GONE);
		// Unlike showEmptyState, this keeps the empty view's current content and animates it in;
		// ReloadAnimationCallback receives the activity.
		AnimationHelper.playAnimation(emptyView, new ReloadAnimationCallback(this));
	}
}
