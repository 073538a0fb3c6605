/*
 * Shows one theme shelf entry and lets the user replace its picture and upload it. onCreate runs
 * initViews, which builds the image options, binds the views and listeners and requests the
 * subject detail, and then loadThemeData, which reads the intent extras, draws the current picture
 * and sets the status label. Picking a photo goes through openPicker and a popup with a result
 * callback. submitTheme then shows a loading screen and runs the upload on a new thread. A handler
 * created with the activity belongs to the same upload flow.
 */
package com.raltezo.app.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.R;
import com.raltezo.app.common.PhotoSelectPopup;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.LoadingActivity;
import com.raltezo.app.ui.my.adapter.ThemeShelfAdapter;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopManagerThemeShelfEditActivity extends BaseActivity {

	ImageView themeImage;
	private GridView gridView;
	ThemeShelfAdapter adapter;
	String themePath;
	private DisplayImageOptions displayOptions;
	private TextView statusText;
	private ImageView actionButton;

	private int status;
	String subjectId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopmanager_themeshelf_edit);
		((TextView) findViewById(R.id.title_text))
				.setText(R.string.shopmanager_themeshelf_title);
		initViews();
		loadThemeData();
	}

	/**
	 * Reads themePath, status and subjectId from the intent extras, so these fields keep their
	 * defaults when the intent carries no extras.
	 */
	private void loadThemeData() {

		Bundle themeBundle = getIntent().getExtras();
		if (themeBundle != null) {
			themePath = themeBundle.getString("themePath");
			status = themeBundle.getInt("status");
			subjectId = themeBundle.getString("subjectId");
		}

		if (!StringUtils.isEmpty(themePath)) {
			// A path that starts with "http" is loaded through ImageLoader with the options built
			// in initViews. Any other path is decoded as a local file.
			if (themePath.substring(0, 4).equals("http")) {
				ImageLoader.getInstance().displayImage(themePath, themeImage, displayOptions);
			} else {
				Bitmap bit = BitmapFactory.decodeFile(themePath);
				themeImage.setImageBitmap(bit);
			}
		}

		// A status of exactly 1 picks the first label. Any other value, including the default 0
		// when no extra was passed, picks the second.
		if (this.status == 1) {
			statusText.setText(R.string.shopmanager_themeshelf_state_close);
		} else {
			statusText.setText(R.string.shopmanager_themeshelf_state_pu);
		}
	}

	/**
	 * Must run before loadThemeData, because that method draws into themeImage and statusText and
	 * uses displayOptions, all of which are created here.
	 */
	private void initViews() {

		// The options clear the view before each load, cache in memory and on disk, and decode as
		// RGB_565, which uses two bytes per pixel instead of four.
		displayOptions = new DisplayImageOptions.Builder()
				.resetViewBeforeLoading(true)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		statusText = (TextView) findViewById(R.id.status_text);

		themeImage = (ImageView) findViewById(R.id.theme_image);
		actionButton = (ImageView) findViewById(R.id.action_btn);
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new ThemeShelfAdapter(ShopManagerThemeShelfEditActivity.this);
		gridView.setAdapter(adapter);

		// Reads subjectId straight from the intent here, because loadThemeData has not run yet.
		// The detail request is sent only when an id is present.
		if (!StringUtils.isEmpty(subjectId = getIntent().getStringExtra("subjectId"))) {
			requestSubjectDetail(subjectId);
		}

		bindButtonListener();
		bindGridListener();
	}

	private void bindGridListener() {

		gridView.setOnItemClickListener(new ThemeShelfItemClickListener(this));
	}

	private void bindButtonListener() {

		actionButton.setOnClickListener(new ThemeActionClickListener(this));
	}

	private void showPickedImage(GalleryFinal.OnHanlderResultCallback callback) {

		PhotoSelectPopup.init(this);
		PhotoSelectPopup.show(ShopManagerThemeShelfEditActivity.this,
				findViewById(R.id.theme_image_layout), callback, null);
	}

	/**
	 * Creates a new result callback bound to this activity each time, then shows the photo source
	 * popup anchored to the theme image layout.
	 */
	final void openPicker() {

		ThemePhotoResultCallback editListener = new ThemePhotoResultCallback(this);
		showPickedImage(editListener);
	}

	private void requestSubjectDetail(String subjectId) {

		try {
			String url = ApiUrls.THEME_SUBJECT_DETAIL;
			JSONObject request = RequestManager.createBaseRequest();
			JSONObject params = new JSONObject();
			params.put("subjectId", subjectId);
			request.put("params", params);
			RequestManager.getInstance().addRequest(
					new JsonRequest(1, url, request,
							new ThemeSubjectListener(this), new ThemeSubjectErrorListener(this)));

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The themePath parameter shadows the field, so the path uploaded is whatever the caller
	 * passes in.
	 */
	final void submitTheme(String themePath) {

		String url = ApiUrls.THEME_SUBJECT_UPLOAD;

		JSONObject request = RequestManager.createBaseRequest();
		try {
			// If the put fails, the exception is only printed, and the upload still starts without
			// the id.
			request.put("subjectId", subjectId);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The loading screen is started before the upload thread, so it is already requested when
		// the upload begins.
		startActivity(new Intent(this, LoadingActivity.class));

		// The upload runs off the main thread while the loading screen is shown
		new Thread(new ThemeUploadRunnable(this, url, themePath, request)).start();
	}

	/**
	 * Created during instance construction, before onCreate, and bound to this activity.
	 */
	Handler handler = new ThemeUploadHandler(this);
}
