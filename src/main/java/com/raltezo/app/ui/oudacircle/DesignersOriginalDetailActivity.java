/*
 * Shows one designer's videos on a detail screen that animates in from a list, using start offsets
 * passed in the launch extras. It binds the designer's profile and shows the current video's
 * poster in a main tile, with up to three small tiles for the items after it. Pre-draw listeners
 * run once views are measured, and the slide and zoom methods move the tiles and a flying poster.
 * playVideo opens the selected video in a VDVideoView and reports the play to the server. Playback
 * end or a back press reverses the zoom or the entry animation. Follow-up steps run in small
 * listener classes that receive this activity and call back into its package-private methods.
 */
package com.raltezo.app.ui.oudacircle;

import android.animation.ObjectAnimator;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.dorvonia.ouda.android.model.circle.DesignersOriginalInfo;
import com.dorvonia.ouda.android.model.circle.DesignersOriginalInfo.VideoInfo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.R;
import com.raltezo.app.analytics.EventIds;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.EventTracker;
import com.raltezo.app.common.ImageOptions;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.oudacircle.anim.ListTransition;
import com.raltezo.app.util.DensityUtils;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.util.display.ScreenInfo;
import com.raltezo.app.widget.CircleImageView;
import com.sina.sinavideo.sdk.VDVideoExtListeners.OnVDVideoCompletionListener;
import com.sina.sinavideo.sdk.VDVideoView;
import com.sina.sinavideo.sdk.data.VDVideoInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the player's completion callback so that the end of a video returns the screen from
 * playback to the poster tiles; the activity is also passed into each listener object it creates.
 */
public class DesignersOriginalDetailActivity extends BaseActivity implements OnVDVideoCompletionListener {

	/**
	 * Vertical travel of the tapped image in the calling list, read from the launch extras;
	 * exitDetail uses it to lengthen the content slide when it exceeds half the screen height.
	 */
	private int imageTranslateY;
	/**
	 * Height-to-width ratios set in onCreate: 15/16 for the preview root and 10/16 for the banner
	 * and content strip. Their quotient, 1.5, is the scale the banner grows by in animateIn.
	 */
	private float layoutRatio;
	private float imageRatio;

	VDVideoView videoView;
	LinearLayout contentLayout;
	ImageView previewBackground;
	ImageView bannerImage;
	private ImageView playOverlay;
	ImageView bannerBackdrop;
	ScrollView scrollView;
	/**
	 * Base duration in milliseconds for the tile slides; exit animations use it minus 180, so 320
	 * ms, and the slide phases take fractions of it.
	 */
	private final int animDuration = 500;
	boolean hasLeadingPage = false;
	/**
	 * Reset to -100 each time animateReturnToList runs.
	 */
	int dragOffset = -100;

	ImageView mainImage;
	ImageView midImage;
	ImageView nearImage;
	private ImageView farImage;
	ImageView flyImage;

	RelativeLayout previewContainer;
	RelativeLayout infoPanel;

	RelativeLayout previewLayout;
	LinearLayout titleRow;
	private LinearLayout commentTab;
	LinearLayout wantTab;
	TextView pageText;
	private TextView commentText;
	TextView wantText;

	/**
	 * Index into the designer's video list of the item shown in mainImage and the page text; the
	 * small tiles show the items after it.
	 */
	int currentIndex;
	int pendingIndex;
	int layoutTopOffset;
	int imageTopOffset;
	/**
	 * Tile slot, 1 to 3, recorded by selectItem; animateReturnToList runs the zoomOut method with
	 * the matching number and runs none for any other value.
	 */
	int transitionType;
	boolean isClosing = false;
	long lastTapTime = 0;

	DesignersOriginalInfo designerInfo;

	/**
	 * Tile positions used as translation start and end points by the slide and zoom methods, with
	 * the one, two and three suffixes matching the zoom methods of the same number. They are read,
	 * not measured, here, so they must hold the laid-out positions before any slide or zoom runs.
	 */
	int oneX;
	int twoX;
	int threeX;
	int oneY;
	int twoY;
	int threeY;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_designerworksdetail);
		
		// 15/16 = 0.9375 and 10/16 = 0.625; on a 1080-pixel-wide screen view_post makes the
		// preview root 1012 px tall and the banner 675 px. Both must be set before initFromBundle,
		// because its view setup reads them.
		layoutRatio = 15f / 16;
		imageRatio = 10f / 16;
		initFromBundle(getIntent().getExtras());
	}

	private void initFromBundle(Bundle extras) {
		// Without the serialized info nothing is bound and no transition is started, so the layout
		// stays as inflated.
		if (extras == null || extras.getSerializable("DesignersOriginalInfo") == null) {
			return;
		}
		designerInfo = (DesignersOriginalInfo) extras.getSerializable("DesignersOriginalInfo");
		// Order matters: initViews finds previewLayout, which view_player hands to the video view
		// and initPanels attaches a touch listener to. bindDesignerInfo and initPanels read
		// designerInfo, and the pre-draw transition is registered last, after everything is bound.
		initViews();
		bindDesignerInfo();
		initPanels();
		setupPreDrawTransition(extras);
	}

	private void initViews() {
		view_post();
		view_content();
		view_player();
	}

	private void view_post(){
		previewLayout = (RelativeLayout) findViewById(R.id.relative_imagelayoutPreviewRoot);
		previewBackground = (ImageView) findViewById(R.id.image_preview);
		ViewGroup.LayoutParams relativeOneParams = previewLayout.getLayoutParams();
		relativeOneParams.width = ScreenInfo.width;
		relativeOneParams.height = (int) (ScreenInfo.width * layoutRatio);
		previewLayout.setLayoutParams(relativeOneParams);
		// The preview root starts invisible; exitDetail hides it again before its reverse
		// animation.
		previewLayout.setVisibility(View.INVISIBLE);

		playOverlay = (ImageView) this.findViewById(R.id.image_detailPlay);
		bannerImage = (ImageView) this.findViewById(R.id.image_detailBanner);
		bannerBackdrop = (ImageView) this.findViewById(R.id.image_detailBackdrop);
		ViewGroup.LayoutParams imageParams = bannerImage.getLayoutParams();
		imageParams.width = ScreenInfo.width;
		imageParams.height = (int) (ScreenInfo.width * imageRatio);
		bannerImage.setLayoutParams(imageParams);
		// The backdrop gets the banner's params object, so both take the same screen-wide,
		// imageRatio-tall size.
		bannerBackdrop.setLayoutParams(imageParams);

		scrollView = (ScrollView) findViewById(R.id.detail_scrollview);
	}

	private void view_content(){
		contentLayout = (LinearLayout) this.findViewById(R.id.linear_detailPillarContainer);
		// 调整layout框高度
		ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
		// The content strip matches the banner height (width × 10/16); exitDetail reapplies this
		// same height before sliding out.
		layoutParams.height = (int) (ScreenInfo.width * imageRatio);
		contentLayout.setLayoutParams(layoutParams);
	}

	private void view_player(){
		videoView = (VDVideoView) this.findViewById(R.id.vdvideoview);
		ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
		// The player is three quarters of the screen width tall, e.g. 810 px on a 1080-pixel
		// screen; the zoomIn methods scale the flying poster to the same ScreenInfo.width × 0.75
		// height.
		layoutParams.height = ScreenInfo.width * 3 / 4;
		videoView.setLayoutParams(layoutParams);
		ImageView ibPlayer = (ImageView)videoView.findViewById(R.id.image_playButton);
		// Uses previewLayout as the player's container, which is why view_post must run first;
		// completion comes back through onVDVideoCompletion.
		videoView.setVDVideoViewContainer(previewLayout);
		videoView.setCompletionListener(this);
		ibPlayer.setOnClickListener(new PlayClickListener(this));
	}

	@Override
	public void onVDVideoCompletion(VDVideoInfo arg0, int arg1) {
		// Forwards to onVideoCompleted; the video info and integer from the player are not used.
		onVideoCompleted();
	}

	/**
	 * Records the tile slot t before selectPage, so that animateReturnToList later knows which
	 * zoomOut reverses the flight.
	 */
	final void selectItem(final int selected, final int t) {
		transitionType = t;
		selectPage(selected);
	}

	final void playVideo(int selectedximage) {
		EventTracker.trackEvent(this, EventIds.PLAY_VIDEO);
		// The index selects from the designer's video list and must be in range.
		String url = designerInfo.getVideoInfo().get(selectedximage).getPath();
		playOverlay.setVisibility(View.GONE);
		// The player is made visible before the 250 ms fade so that the alpha animation from 0 to
		// 1 is seen; the play overlay is hidden at the same time.
		videoView.setVisibility(View.VISIBLE);
		ObjectAnimator.ofFloat(videoView, "alpha", 0f, 1f).setDuration(250).start();
		VDVideoInfo vdVideoInfo = new VDVideoInfo();
		// Paths ending in mp4 become full URLs through UrlBuilder; any other path is passed as is,
		// and the video info is flagged with mIsOudaM3u8Video.
		if (url.endsWith("mp4")) {
			url = UrlBuilder.buildUrl(url);
		} else
			vdVideoInfo.mIsOudaM3u8Video = true;
		vdVideoInfo.mTitle = "";
		vdVideoInfo.mPlayUrl = url;
		videoView.open(this, vdVideoInfo);
		// Opens the single-item info, starts at item 0, then reports the play with the video's id
		// and the designer info's id through requestAddNum.
		videoView.play(0);
		requestAddNum(designerInfo.getVideoInfo().get(selectedximage).getId(),designerInfo.getId());
	}

	final void onVideoCompleted() {
		// Forces portrait, so a landscape full-screen player comes back upright before the poster
		// overlay reappears and the list-return animation runs.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		playOverlay.setVisibility(View.VISIBLE);
		videoView.setVisibility(View.INVISIBLE);
		animateReturnToList();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Keeps the player's full-screen flag in step with the orientation; other orientation
		// values leave it unchanged.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			videoView.setIsFullScreen(true);
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			videoView.setIsFullScreen(false);
		}
	}

	private void initPanels() {
		// Starts at the first video; loadTileImages and bindPage both read currentIndex, so it is
		// set before they run.
		currentIndex = 0;

		previewContainer = (RelativeLayout) this
				.findViewById(R.id.linear_imageRoot);

		mainImage = (ImageView) this.findViewById(R.id.DesignerImageLarge);
		midImage = (ImageView) this.findViewById(R.id.DesignerImageMid);
		nearImage = (ImageView) this.findViewById(R.id.DesignerImageNearSmall);
		farImage = (ImageView) this.findViewById(R.id.DesignerImageFarSmall);

		flyImage = (ImageView) this.findViewById(R.id.image_fly);

		pageText = (TextView) this.findViewById(R.id.text_detailPage);

		infoPanel = (RelativeLayout) this.findViewById(R.id.linear_Info);
		titleRow = (LinearLayout) this.findViewById(R.id.linear_detailTitleRow);

		commentTab = (LinearLayout) this
				.findViewById(R.id.linear_tabadvise);
		commentText = (TextView) this.findViewById(R.id.text_adviseCount);

		wantTab = (LinearLayout) this
				.findViewById(R.id.linear_tabcellection);
		wantText = (TextView) this.findViewById(R.id.text_cellectionCount);

		// Images and page text are bound before the pre-draw listener is added, so the first
		// measured layout already contains them; touch and tab listeners are attached last.
		loadTileImages();
		bindPage(currentIndex);
		setupPanelPreDraw();
		setupTouchListeners();
		setupTabListeners();
	}

	private void bindDesignerInfo() {

		CircleImageView attention = (CircleImageView) this
				.findViewById(R.id.image_Round);
		TextView name = (TextView) this.findViewById(R.id.text_detailNikename);
		TextView category = (TextView) this.findViewById(R.id.text_detailTitle);
		TextView content = (TextView) this
				.findViewById(R.id.text_detailDescription);
		TextView viewNum = (TextView) this
				.findViewById(R.id.text_detailViewNum);

		// The avatar URL is built from the user's header path and shown with the avatar display
		// options; the other fields are copied as text, with the view count converted to a string.
		String path = UrlBuilder.buildUrl(designerInfo.getUserInfo()
				.getHeaderPath());
		ImageLoader.getInstance().displayImage(path, attention,
				ImageOptions.avatarOptions);

		name.setText(designerInfo.getUserInfo().getName());
		category.setText(designerInfo.getSubject());
		content.setText(designerInfo.getIntroduction());
		viewNum.setText(String.valueOf(designerInfo.getViewNum()));
	}

	private void setupPreDrawTransition(Bundle extras) {
		// Bundle.getInt returns 0 for missing keys, so an absent ImageTop, LayoutTop or
		// ImageTranslateY starts the transition from offset 0.
		int imageTop = extras.getInt("ImageTop");
		int layoutTop = extras.getInt("LayoutTop");
		imageTranslateY = extras.getInt("ImageTranslateY");

		// The banner load starts first. The listener fires before previewLayout is drawn, when its
		// size is known, and receives the start offsets from the caller.
		loadBannerImage();
		previewLayout.getViewTreeObserver().addOnPreDrawListener(
				new InitPreDrawListener(this, imageTop, layoutTop));
	}

	private void loadBannerImage() {
		// RGB_565 stores 2 bytes per pixel instead of 4; the bitmap is cached both in memory and
		// on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder().resetViewBeforeLoading(false)
			.cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// An empty post path skips the load, so PostImageLoadListener is never called.
		if (!StringUtils.isEmpty(designerInfo.getPostPath())) {
			String url = UrlBuilder.buildUrl(designerInfo.getPostPath());
			ImageLoader.getInstance().loadImage(url, options, new PostImageLoadListener(this));
		}
	}

	final void animateIn() {
		// Reduces to layoutRatio / imageRatio = 0.9375 / 0.625 = 1.5, the factor that enlarges the
		// banner to the preview root's height.
		float scaleInt = ( (layoutRatio - imageRatio + imageRatio) / imageRatio);
		ObjectAnimator.ofFloat(previewBackground, "scaleX", 1f, scaleInt).setDuration(350)
				.start();
		ObjectAnimator.ofFloat(previewBackground, "scaleY", 1f, scaleInt).setDuration(350)
				.start();
		ObjectAnimator.ofFloat(bannerBackdrop, "scaleX", 1f, scaleInt).setDuration(350)
			.start();
		ObjectAnimator.ofFloat(bannerBackdrop, "scaleY", 1f, scaleInt).setDuration(350)
			.start();
		// Backdrop and banner both travel from imageTopOffset to 2.5 density units and scale by
		// 1.5 over the same 350 ms, so they move as one.
		ObjectAnimator.ofFloat(bannerBackdrop, "translationY", imageTopOffset,
				DensityUtils.getUnitSize(this) * 2.5f).setDuration(350).start();
		ObjectAnimator.ofFloat(playOverlay, "alpha", 0f, 1f).setDuration(350)
				.start();
		ObjectAnimator.ofFloat(bannerImage, "alpha", 0f, 1f).setDuration(350)
				.start();
		ObjectAnimator.ofFloat(bannerImage, "scaleX", 1f, scaleInt).setDuration(350)
			.start();
		ObjectAnimator.ofFloat(bannerImage, "scaleY", 1f, scaleInt).setDuration(350)
			.start();
		ObjectAnimator bannerX = ObjectAnimator.ofFloat(bannerImage,
				"translationY", imageTopOffset,
				DensityUtils.getUnitSize(this) * 2.5f);
		bannerX.setDuration(350);
		bannerX.start();
		// EnterEndListener is notified when the banner translation ends; it runs for the same 350
		// ms as the other entry animations started here.
		bannerX.addListener(new EnterEndListener(this));
		ObjectAnimator contentAnim = ObjectAnimator.ofFloat(contentLayout,
				"translationY", layoutTopOffset, 1f);
		contentAnim.setDuration(350);
		contentAnim.start();
		ListTransition.onDetailEnter(350);
	}

	private void exitDetail() {
		// While a video plays, back only stops it and returns to the poster view through
		// onVideoCompleted; a later back press runs the exit animation.
		if (videoView.getIsPlaying()) {
			videoView.stop();
			onVideoCompleted();
		} else {
		scrollView.setBackgroundColor(Color.TRANSPARENT);
		previewLayout.setVisibility(View.INVISIBLE);
		bannerBackdrop.setVisibility(View.VISIBLE);
		bannerImage.setVisibility(View.VISIBLE);
		// Before reversing, the scroll background is cleared, the preview root hidden, the banner
		// shown again and the content strip reset to banner height, so the reverse starts from the
		// entry layout.
		ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
		layoutParams.height = (int) (ScreenInfo.width * imageRatio);

		contentLayout.setLayoutParams(layoutParams);

		// Each entry animation runs backwards, scale 1.5 to 1 and 2.5 units to imageTopOffset, in
		// animDuration - 180 = 320 ms; ExitEndListener is notified when the banner translation
		// ends.
		float scaleInt = ( (layoutRatio - imageRatio + imageRatio) / imageRatio);
		ObjectAnimator.ofFloat(previewBackground, "scaleX", scaleInt, 1f)
				.setDuration(animDuration - 180).start();
		ObjectAnimator.ofFloat(previewBackground, "scaleY", scaleInt, 1f)
				.setDuration(animDuration - 180).start();
		ObjectAnimator.ofFloat(bannerBackdrop, "scaleX", scaleInt, 1f)
			.setDuration(animDuration - 180).start();
		ObjectAnimator.ofFloat(bannerBackdrop, "scaleY", scaleInt, 1f)
			.setDuration(animDuration - 180).start();
		ObjectAnimator.ofFloat(bannerBackdrop, "translationY",
				DensityUtils.getUnitSize(this) * 2.5f, imageTopOffset)
				.setDuration(animDuration - 180).start();
		ObjectAnimator.ofFloat(playOverlay, "alpha", 1f, 0f)
				.setDuration(animDuration - 180).start();
		ObjectAnimator.ofFloat(bannerImage, "alpha", 1f, 0f)
				.setDuration(animDuration - 180).start();
		ObjectAnimator.ofFloat(bannerImage, "scaleX", scaleInt, 1f)
			.setDuration(animDuration - 180).start();
		ObjectAnimator.ofFloat(bannerImage, "scaleY", scaleInt, 1f)
			.setDuration(animDuration - 180).start();
		ObjectAnimator bannerX = ObjectAnimator.ofFloat(bannerImage,
				"translationY", DensityUtils.getUnitSize(this) * 2.5f,
				imageTopOffset);
		bannerX.setDuration(animDuration - 180);
		bannerX.start();
		bannerX.addListener(new ExitEndListener(this));

		int duration;
		// Long trips take 0.3 ms per pixel: on a 1920-pixel screen an imageTranslateY of 1200 is
		// above 960 and gives 360 ms, while trips up to half the height take 220 ms.
		// ListTransition.onDetailExit receives the same duration.
		if (imageTranslateY > ScreenInfo.height * 0.5) {
			duration = (int) (imageTranslateY * 0.3);
		} else {
			duration = 220;
		}
		ObjectAnimator contentAnim = ObjectAnimator.ofFloat(contentLayout, "translationY",
				1f, layoutTopOffset).setDuration(duration);
		contentAnim.start();
		ListTransition.onDetailExit(duration);
		}
	}

	@Override
	public void back(View view){
		// The on-screen back button and the back key take the same path.
		exitDetail();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Only the first back event is handled here and reported as consumed; repeats from a held
		// key and all other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			exitDetail();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * Posts the base request parameters with a nested params object holding the want type and
	 * video id; WantResponseListener receives the VideoInfo along with the response.
	 */
	final void requestWant(final int wantType, int videoId,
			final VideoInfo video) {
		try {
			String url = ApiUrls.WANT_URL;
			JSONObject jsonParam = RequestManager.createParams();
			JSONObject jsonWant = new JSONObject();
			jsonWant.put("type", wantType);
			jsonWant.put("videoId", videoId);
			jsonParam.put("params", jsonWant);
			RequestManager.getInstance().add(
					new JsonRequest(1, url, jsonParam,
							new WantResponseListener(this, video),
							new WantErrorListener(this)));
		} catch (JSONException e) {
			// A JSONException while building the body is printed and logged, and no request is
			// queued.
			e.printStackTrace();
			Log.d("DesignerWantError", e.toString());
		}

	}
	
	/**
	 * 请求加播放量
	 * @param selectedximage
	 * @param subjectId
	 */
	private void requestAddNum(final int selectedximage,int subjectId){
		// The first argument is the video's id from playVideo, sent as videoId with the designer
		// info's id as subjectId, in the same envelope and request type as requestWant.
		try {
			String url = ApiUrls.ADD_NUM_URL;
			JSONObject jsonParam = RequestManager.createParams();
			JSONObject jsonWant = new JSONObject();
			jsonWant.put("videoId", selectedximage);
			jsonWant.put("subjectId", subjectId);
			jsonParam.put("params", jsonWant);
			RequestManager.getInstance().add(
					new JsonRequest(1, url, jsonParam,
							new AddNumResponseListener(this),
							new AddNumErrorListener(this)));
		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("DesignerAddNumError", e.toString());
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Lifecycle events are forwarded to the player in step with the activity.
		videoView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		videoView.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		videoView.onStop();
	}

	@Override
	protected void onDestroy() {
		// The player is released before the superclass teardown.
		videoView.release(false);
		super.onDestroy();
	}

	private void setupTouchListeners() {

		// One listener instance is shared by the preview root and the four tiles; flyImage gets no
		// touch listener.
		ImageTouchListener touchListener = new ImageTouchListener(this);
		previewLayout.setOnTouchListener(touchListener);

		mainImage.setOnTouchListener(touchListener);
		midImage.setOnTouchListener(touchListener);
		nearImage.setOnTouchListener(touchListener);
		farImage.setOnTouchListener(touchListener);
	}

	private void setupTabListeners() {
		TabClickListener listener = new TabClickListener(this);
		commentTab.setOnClickListener(listener);
		wantTab.setOnClickListener(listener);
	}

	/**
	 * Converts currentIndex to a display position: one less when hasLeadingPage is set, never
	 * below 0. With the flag set, index 0 gives -1, which is clamped to 0, and index 3 gives 2.
	 */
	final int getDisplayIndex() {
		int pageIndex = currentIndex;
		if (hasLeadingPage) {
			pageIndex--;
		}
		if (pageIndex < 0)
			pageIndex = 0;
		return pageIndex;

	}

	private void setupPanelPreDraw() {
		// The listener runs after the tile container is laid out, when tile sizes can be read.
		previewContainer.getViewTreeObserver().addOnPreDrawListener(new PreviewPreDrawListener(this));
	}

	/**
	 * Shows the current item in mainImage and fills the small tiles with the next three items,
	 * clearing any tile whose item is past the end. List.get throws for an out-of-range index, so
	 * the list must hold the item at currentIndex.
	 */
	final void loadTileImages() {
		// load the ones that are always needed
		String path = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo().get(currentIndex).getPostPath(),2);
		ImageLoader.getInstance()
				.displayImage(path , mainImage, ImageOptions.postImageOptions);

		// The parity of currentIndex decides which views hold items +1 and +2: even puts +1 in
		// nearImage and +2 in midImage, odd does the reverse, and farImage always takes +3. With 5
		// items and currentIndex 2, near gets item 3, mid gets item 4, and far is cleared because
		// 5 - 2 = 3 is not above 3.
		if (currentIndex % 2 == 0) {
			// near layout in position 1
			// mid layout in position 2
			// far layout in position 3
			if (designerInfo.getVideoInfo().size() - currentIndex > 1) {
				String pathNear = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
						.get(currentIndex + 1).getPostPath(),2);
				ImageLoader.getInstance().displayImage(
						pathNear, nearImage,ImageOptions.postImageOptions);
			} else {
				nearImage.setImageBitmap(null);
			}
			if (designerInfo.getVideoInfo().size() - currentIndex > 2) {
				String pathMid = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
						.get(currentIndex + 2).getPostPath(),2);
				ImageLoader.getInstance().displayImage(
						pathMid, midImage, ImageOptions.postImageOptions);
			} else {
				midImage.setImageBitmap(null);
			}
			if (designerInfo.getVideoInfo().size() - currentIndex > 3) {
				String pathFar = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
						.get(currentIndex + 3).getPostPath(),2);
				ImageLoader.getInstance().displayImage(
						pathFar, farImage, ImageOptions.postImageOptions);
			} else {
				farImage.setImageBitmap(null);
			}

		} else {
			// mid layout in position 1
			// near layout in position 2
			// far layout in position 3
			if (designerInfo.getVideoInfo().size() - currentIndex > 2) {
				String pathNear = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
						.get(currentIndex + 2).getPostPath(),2);
				ImageLoader.getInstance().displayImage(
						pathNear, nearImage, ImageOptions.postImageOptions);
			} else {
				nearImage.setImageBitmap(null);
			}
			if (designerInfo.getVideoInfo().size() - currentIndex > 1) {
				String pathMid = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
						.get(currentIndex + 1).getPostPath(),2);
				ImageLoader.getInstance().displayImage(
						pathMid, midImage, ImageOptions.postImageOptions);
			} else {
				midImage.setImageBitmap(null);
			}
			if (designerInfo.getVideoInfo().size() - currentIndex > 3) {
				String pathFar = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
						.get(currentIndex + 3).getPostPath(),2);
				ImageLoader.getInstance().displayImage(
						pathFar, farImage, ImageOptions.postImageOptions);
			} else {
				farImage.setImageBitmap(null);
			}

		}
	}

	/**
	 * Negative indices are clamped to 0, but there is no upper clamp, so index must be below the
	 * list size.
	 */
	private void bindPage(int index) {
		if (index < 0)
			index = 0;
		VideoInfo videoInfo = designerInfo.getVideoInfo().get(index);
		
		// The text is the one-based position, the total and the title, e.g. index 2 of 7 titled
		// Spring gives "3/7  Spring", with two spaces before the title.
		String page = String.valueOf(index + 1) + "/"
				+ designerInfo.getVideoInfo().size() + "  "
				+ videoInfo.getTitle();
		pageText.setText(page);

		commentText.setText(String.valueOf(videoInfo.getCommentNum()));

		wantText.setText(String.valueOf(videoInfo.getWantToBuy()));
		// The want tab is selected only when the flag equals 1.
		wantTab.setSelected(videoInfo.getIsWantToBuy() == 1 ? true : false);
	}

	/**
	 * Binds the page text for the next item, so currentIndex + 1 must be in range. It then loads
	 * the poster of the item at currentIndex and hands it to PreviewLoadListener; currentIndex
	 * itself is not changed here.
	 */
	final void advancePage() {
		bindPage(currentIndex + 1);
		String imageUrl = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
				.get(currentIndex).getPostPath(),2);
		ImageLoader.getInstance().loadImage(imageUrl,ImageOptions.postImageOptions , new PreviewLoadListener(this));

	}

	/**
	 * Preloads the item that loadTileImages puts in midImage for the current parity (+2 when even,
	 * +1 when odd) and hands the bitmap to NearTileLoadListener; returns without loading when that
	 * item does not exist.
	 */
	final void prefetchNearTile() {
		int prefetchIndex;
		if (currentIndex % 2 == 0) {
			// near layout in position 1
			// mid layout in position 2
			// far layout in position 3

			if (designerInfo.getVideoInfo().size() - currentIndex > 2) {
				prefetchIndex = currentIndex + 2;
			} else {
				return;
			}
		} else {
			// mid layout in position 1
			// near layout in position 2
			// far layout in position 3

			if (designerInfo.getVideoInfo().size() - currentIndex > 1) {
				prefetchIndex = currentIndex + 1;
			} else {
				return;
			}
		}
		String imageUrl = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
				.get(prefetchIndex).getPostPath(),2);
		ImageLoader.getInstance().loadImage(imageUrl,ImageOptions.postImageOptions , new NearTileLoadListener(this));

	}

	/**
	 * Mirror of prefetchNearTile for the nearImage slot: +1 when even, +2 when odd, with the
	 * bitmap delivered to FarTileLoadListener.
	 */
	final void prefetchFarTile() {
		int prefetchIndex;
		if (currentIndex % 2 == 0) {
			// near layout in position 1
			// mid layout in position 2
			// far layout in position 3

			if (designerInfo.getVideoInfo().size() - currentIndex > 1) {
				prefetchIndex = currentIndex + 1;
			} else {
				return;
			}
		} else {
			// mid layout in position 1
			// near layout in position 2
			// far layout in position 3

			if (designerInfo.getVideoInfo().size() - currentIndex > 2) {
				prefetchIndex = currentIndex + 2;
			} else {
				return;
			}
		}
		String imageUrl = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
				.get(prefetchIndex).getPostPath(),2);
		ImageLoader.getInstance().loadImage(imageUrl,ImageOptions.postImageOptions , new FarTileLoadListener(this));
	}

	/**
	 * Moves the tiles one step left: mainImage slides off by its width plus oneX, nearImage moves
	 * into the main slot and grows to main size, midImage shifts by twoX - threeX, and farImage
	 * enters from the right edge to threeX.
	 */
	final void slideAwayLeft() {
		farImage.setVisibility(View.VISIBLE);
		// Duration-1 animations with equal start and end act as immediate setters, resetting the
		// scale and Y offset left by an earlier slide before the timed animations begin.
		ObjectAnimator.ofFloat(midImage, "scaleX", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(midImage, "scaleY", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(nearImage, "scaleX", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(nearImage, "scaleY", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(midImage, "translationY", 1f, 1f).setDuration(1).start();

		ObjectAnimator animLarge = ObjectAnimator.ofFloat(mainImage, "translationX", 1f, -( mainImage.getWidth() + oneX));
		animLarge.setDuration(animDuration);
		animLarge.addListener(new SlideAnimListener(this));
		animLarge.start();


		ObjectAnimator animMid = ObjectAnimator.ofFloat(midImage,
				"translationX", 1f, twoX - threeX);
		animMid.setDuration(animDuration);
		animMid.start();

		ObjectAnimator animFar = ObjectAnimator.ofFloat(farImage,
				"translationX", ScreenInfo.width, threeX);
		animFar.setDuration(animDuration);
		animFar.start();
		// farImage's Y is pinned at twoY minus one density unit for the whole slide.
		int farY=twoY - DensityUtils.getUnitSize(this);
		ObjectAnimator.ofFloat(farImage, "translationY",farY,farY).setDuration(1).start();

		ObjectAnimator animNear = ObjectAnimator.ofFloat(nearImage,
				"translationX", 1f, -(twoX - oneX));
		animNear.setDuration(animDuration);
		animNear.start();
		ObjectAnimator.ofFloat(nearImage,
				"translationY", 1f, 1f).setDuration(1).start();

		// With animDuration 500, the Y move runs 375 ms after a 125 ms delay, the scale runs 250
		// ms after 200 ms, and the tilt to 4 degrees runs 100 ms after 50 ms, so the near tile
		// lifts, grows and tilts in overlapping phases.
		ObjectAnimator animYNear = ObjectAnimator.ofFloat(nearImage, "translationY",1f,(oneY-twoY));
		animYNear.setDuration((int)(animDuration*0.75));
		animYNear.setStartDelay((int)(animDuration*0.25));
		animYNear.start();

		// The pivot at the top-left corner makes scaling grow the tile right and down from its
		// position instead of around its centre.
		nearImage.setPivotX(0.0f);
		nearImage.setPivotY(0.0f);

		// Scale that brings nearImage to mainImage's size, e.g. 600 / 300 = 2.0 in width; both
		// views must already be measured.
		float nearScaleX = ((float) mainImage.getWidth() / nearImage.getWidth());
		float nearScaleY = ((float) mainImage.getHeight() / nearImage.getHeight());

		ObjectAnimator animNearX = ObjectAnimator.ofFloat(nearImage, "scaleX",
				1.0f, nearScaleX).setDuration((int)(animDuration*0.5));
		animNearX.setStartDelay((int)(animDuration*0.4));

		ObjectAnimator animNearY = ObjectAnimator.ofFloat(nearImage, "scaleY",
				1.0f, nearScaleY).setDuration((int)(animDuration*0.5));
		animNearY.setStartDelay((int)(animDuration*0.4));
		animNearX.start();
		animNearY.start();

		ObjectAnimator rotationAni = ObjectAnimator.ofFloat(nearImage, "rotation", 0, 4).setDuration((int)(animDuration*0.2));
		rotationAni.setStartDelay((int)(animDuration*0.1));
		// SlideAwayLeftRotationListener is notified when the 100 ms tilt ends, and
		// SlideAnimListener when the main tile's 500 ms slide ends.
		rotationAni.addListener(new SlideAwayLeftRotationListener(this));
		rotationAni.start();
	}

	/**
	 * Reverse of slideAwayLeft: the main tile returns from off-screen, farImage leaves to the
	 * right edge, and nearImage shrinks from main size back to 1 while moving from oneY - twoY to
	 * its place.
	 */
	final void slideBackRight() {
		ObjectAnimator.ofFloat(midImage, "scaleX", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(midImage, "scaleY", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(midImage, "translationY", 1f, 1f).setDuration(1).start();

		ObjectAnimator animLarge = ObjectAnimator.ofFloat(mainImage, "translationX", -( mainImage.getWidth() + oneX), 1f);
		animLarge.setDuration(animDuration);
		animLarge.addListener(new SlideBackRightListener(this));
		animLarge.start();

		ObjectAnimator animMid = ObjectAnimator.ofFloat(midImage, "translationX",twoX - threeX, 1f);
		animMid.setDuration(animDuration);
		animMid.start();

		ObjectAnimator animFar = ObjectAnimator.ofFloat(farImage,
				"translationX", threeX,ScreenInfo.width );
		animFar.setDuration(animDuration);
		animFar.start();
		int farY=twoY - DensityUtils.getUnitSize(this);
		ObjectAnimator.ofFloat(farImage, "translationY",farY,farY).setDuration(1).start();

		ObjectAnimator animNear = ObjectAnimator.ofFloat(nearImage,"translationX", -(twoX - oneX), 1f);
		animNear.setDuration(animDuration);
		animNear.start();
		ObjectAnimator.ofFloat(nearImage,"translationY", oneY-twoY,oneY-twoY).setDuration(1).start();

		ObjectAnimator animYNear = ObjectAnimator.ofFloat(nearImage, "translationY",oneY-twoY,1f);
		animYNear.setDuration((int)(animDuration*0.75));
		animYNear.start();


		nearImage.setPivotX(0.0f);
		nearImage.setPivotY(0.0f);

		float nearScaleX = ((float) mainImage.getWidth() / nearImage.getWidth());
		float nearScaleY = ((float) mainImage.getHeight() / nearImage.getHeight());

		// nearImage is snapped to main size first, so the timed shrink, 250 ms after a 50 ms
		// delay, starts from the enlarged state; the tilt here lasts a fixed 300 ms.
		ObjectAnimator.ofFloat(nearImage, "scaleX",
				nearScaleX,nearScaleX).setDuration(1).start();
		ObjectAnimator.ofFloat(nearImage, "scaleY",
				nearScaleY,nearScaleY).setDuration(1).start();
		ObjectAnimator animNearX = ObjectAnimator.ofFloat(nearImage, "scaleX",
				nearScaleX, 1.0f).setDuration((int)(animDuration*0.5));
		animNearX.setStartDelay((int)(animDuration*0.1));
		ObjectAnimator animNearY = ObjectAnimator.ofFloat(nearImage, "scaleY",
				nearScaleY, 1.0f).setDuration((int)(animDuration*0.5));
		animNearY.setStartDelay((int)(animDuration*0.1));
		animNearX.start();
		animNearY.start();

		ObjectAnimator rotationAni = ObjectAnimator.ofFloat(nearImage, "rotation", 0, 4).setDuration(300);
		rotationAni.setStartDelay((int)(animDuration*0.1));
		rotationAni.addListener(new SlideBackRightRotationListener(this));
		rotationAni.start();
	}

	/**
	 * Same step as slideAwayLeft with the roles swapped: midImage grows into the main slot, moving
	 * from twoX - threeX to -(threeX - oneX) and by oneY - threeY vertically. nearImage slides in
	 * from -(twoX - threeX), and the tilt is -4 degrees.
	 */
	final void slideAwayRight() {
		ObjectAnimator.ofFloat(midImage, "scaleX", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(midImage, "scaleY", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(nearImage, "scaleX", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(nearImage, "scaleY", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(nearImage, "translationY", 1f, 1f).setDuration(1).start();

		ObjectAnimator animLarge = ObjectAnimator.ofFloat(
				mainImage, "translationX", 1f, -(mainImage.getWidth() + oneX));
		animLarge.setDuration(animDuration);
		animLarge.addListener(new SlideAwayRightListener(this));
		animLarge.start();

		ObjectAnimator animMid = ObjectAnimator.ofFloat(nearImage,
				"translationX", -(twoX - threeX), 1f);
		animMid.setDuration(animDuration);
		animMid.start();

		ObjectAnimator animFar = ObjectAnimator.ofFloat(
				farImage, "translationX",  ScreenInfo.width,threeX );
		animFar.setDuration(animDuration);
		animFar.start();

		// Here farImage is pinned at threeY minus one unit, not twoY as in the left-hand pair.
		int farY=threeY - DensityUtils.getUnitSize(this);
		ObjectAnimator.ofFloat(farImage, "translationY",farY,farY).setDuration(1).start();

		ObjectAnimator animNear = ObjectAnimator.ofFloat(midImage, "translationX", twoX - threeX, -(threeX - oneX));
		animNear.setDuration(animDuration);
		animNear.start();

		ObjectAnimator animYNear = ObjectAnimator.ofFloat(midImage, "translationY",1f,oneY-threeY);
		animYNear.setDuration((int)(animDuration*0.75));
		animYNear.start();

		midImage.setPivotX(0.0f);
		midImage.setPivotY(0.0f);

		// The scale targets come from midImage's size, since midImage is the tile enlarged in this
		// direction.
		float nearScaleX = ((float) mainImage.getWidth() / midImage.getWidth());
		float nearScaleY = ((float) mainImage.getHeight() / midImage.getHeight());

		ObjectAnimator animNearX = ObjectAnimator.ofFloat(midImage, "scaleX", 1.0f, nearScaleX).setDuration((int)(animDuration*0.5));
		animNearX.setStartDelay((int)(animDuration*0.4));
		ObjectAnimator animNearY = ObjectAnimator.ofFloat(midImage, "scaleY", 1.0f, nearScaleY).setDuration((int)(animDuration*0.5));
		animNearY.setStartDelay((int)(animDuration*0.4));
		animNearX.start();
		animNearY.start();

		ObjectAnimator rotationAni = ObjectAnimator.ofFloat(midImage, "rotation", 0, -4).setDuration((int)(animDuration*0.2));
		rotationAni.setStartDelay((int)(animDuration*0.1));
		rotationAni.addListener(new SlideAwayRightRotationListener(this));
		rotationAni.start();
	}

	/**
	 * Reverse of slideAwayRight: midImage is snapped to main size, then shrinks and returns to
	 * twoX - threeX, while nearImage slides out to -(twoX - threeX) and farImage leaves to the
	 * right edge.
	 */
	final void slideBackLeft() {
		ObjectAnimator.ofFloat(nearImage, "scaleX", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(nearImage, "scaleY", 1f, 1f).setDuration(1).start();
		ObjectAnimator.ofFloat(nearImage, "translationY", 1f, 1f).setDuration(1).start();

		ObjectAnimator animLarge = ObjectAnimator.ofFloat(
				mainImage, "translationX",-(mainImage.getWidth() + oneX), 1f);
		animLarge.setDuration(animDuration);
		animLarge.addListener(new SlideBackLeftListener(this));
		animLarge.start();

		ObjectAnimator animMid = ObjectAnimator.ofFloat(nearImage,
				"translationX", 1f, -(twoX - threeX));
		animMid.setDuration(animDuration);
		animMid.start();

		ObjectAnimator animFar = ObjectAnimator.ofFloat(
				farImage, "translationX", threeX, ScreenInfo.width );
		animFar.setDuration(animDuration);
		animFar.start();

		int farY=threeY - DensityUtils.getUnitSize(this);
		ObjectAnimator.ofFloat(farImage, "translationY",farY,farY).setDuration(1).start();

		ObjectAnimator animNear = ObjectAnimator.ofFloat(midImage, "translationX", -(threeX - oneX), twoX - threeX);
		animNear.setDuration(animDuration);
		animNear.start();

		ObjectAnimator animYNear = ObjectAnimator.ofFloat(midImage, "translationY",oneY-threeY,1f);
		animYNear.setDuration((int)(animDuration*0.75));
		animYNear.start();

		midImage.setPivotX(0.0f);
		midImage.setPivotY(0.0f);

		float nearScaleX = ((float) mainImage.getWidth() / midImage.getWidth());
		float nearScaleY = ((float) mainImage.getHeight() / midImage.getHeight());

		ObjectAnimator.ofFloat(midImage, "scaleX", nearScaleX,nearScaleX).setDuration(1).start();
		ObjectAnimator.ofFloat(midImage, "scaleY", nearScaleY,nearScaleY).setDuration(1).start();

		ObjectAnimator animNearX = ObjectAnimator.ofFloat(midImage, "scaleX", nearScaleX, 1.0f).setDuration((int)(animDuration*0.5));
		animNearX.setStartDelay((int)(animDuration*0.1));
		ObjectAnimator animNearY = ObjectAnimator.ofFloat(midImage, "scaleY", nearScaleY, 1.0f).setDuration((int)(animDuration*0.5));
		animNearY.setStartDelay((int)(animDuration*0.1));

		animNearX.start();
		animNearY.start();

		ObjectAnimator rotationAni = ObjectAnimator.ofFloat(midImage, "rotation", 0, -4).setDuration(300);
		rotationAni.setStartDelay((int)(animDuration*0.1));
		rotationAni.addListener(new SlideBackLeftRotationListener(this));
		rotationAni.start();
	}

	/**
	 * Binds the chosen page's text, then defers the rest to a pre-draw listener on pageText, so it
	 * runs once the new text is laid out; currentIndex is not changed here.
	 */
	private void selectPage(final int selected) {
		bindPage(selected);
		pageText.getViewTreeObserver().addOnPreDrawListener(new SelectPreDrawListener(this, selected));

	}

	/**
	 * Animates the info panel back over 250 ms: the page text and title row start centred on the
	 * screen and slide to their layout place, and the panel moves up from the bottom of the
	 * preview root. The zoom back is then chosen by the slot that selectItem recorded.
	 */
	private void animateReturnToList() {
		bindPage(currentIndex);
		dragOffset = -100;

		// Pivot at the panel's bottom-left corner.
		infoPanel.setPivotY(infoPanel.getHeight());
		infoPanel.setPivotX(0.0f);

		// Calculate how far right the pageText needs to go to be centered
		int centerTarget = ScreenInfo.width / 2 - pageText.getWidth() / 2
				- infoPanel.getLeft();
		ObjectAnimator pageAnim = ObjectAnimator.ofFloat(pageText,
				"translationX", centerTarget, 1f);
		pageAnim.setDuration(250);
		pageAnim.start();

		centerTarget = ScreenInfo.width / 2 - titleRow.getWidth()
				/ 2 - infoPanel.getLeft();
		ObjectAnimator titleAnim = ObjectAnimator.ofFloat(
				titleRow, "translationX", centerTarget, 1f);
		titleAnim.setDuration(250);
		titleAnim.start();

		// Start offset that puts the panel's bottom on the preview root's bottom edge.
		centerTarget = previewLayout.getHeight() - infoPanel.getTop()
				- infoPanel.getHeight();
		ObjectAnimator anim3 = ObjectAnimator.ofFloat(
				infoPanel, "translationY", centerTarget, 1f);
		anim3.setDuration(250);
		anim3.start();

		// Animates the property name Custom from the screen width to the panel's width; each frame
		// goes to PanelUpdateListener.
		ObjectAnimator anim4 = ObjectAnimator.ofFloat(infoPanel, "Custom",
				ScreenInfo.width, infoPanel.getWidth());
		anim4.setDuration(250);
		anim4.start();
		anim4.addUpdateListener(new PanelUpdateListener(this));

		switch (transitionType) {
		case 1: {
			zoomOutOne();
			break;
		}
		case 2: {
			zoomOutTwo();
			break;
		}
		case 3: {
			zoomOutThree();
			break;
		}
		}

	}

	/**
	 * Loads the chosen item's poster into flyImage and moves it from slot one to the top-left over
	 * 250 ms, growing to previewLayout's width and to the player height, ScreenInfo.width × 0.75.
	 * With a 540 × 400 main tile on a 1080 screen, scaleX is 2.0 and scaleY is 810 / 400 = 2.025.
	 * ZoomEndListener receives the index when the vertical scale ends.
	 */
	final void zoomInOne(final int index) {
		String imageUrl = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
				.get(index).getPostPath(),2);
		ImageLoader.getInstance().displayImage(imageUrl, flyImage, ImageOptions.postImageOptions);

		flyImage.setVisibility(View.VISIBLE);

		flyImage.setPivotX(0.0f);
		flyImage.setPivotY(0.0f);

		ObjectAnimator.ofFloat(flyImage, "translationX", oneX, 0f).setDuration(250)
				.start();

		// The start Y is one density unit less than oneY, the same one-unit offset the slide
		// methods give farImage.
		ObjectAnimator.ofFloat(flyImage, "translationY", oneY
				- DensityUtils.getUnitSize(this), 0f).setDuration(250).start();

		ObjectAnimator.ofFloat(flyImage, "scaleX", 1.0f,
				((float) previewLayout.getWidth() / mainImage.getWidth()))
				.setDuration(250).start();

		ObjectAnimator flyAnim = ObjectAnimator.ofFloat(flyImage, "scaleY",
				1.0f, (float)(ScreenInfo.width*0.75 / (float) mainImage.getHeight()));
		flyAnim.setDuration(250);
		flyAnim.addListener(new ZoomEndListener(this, index));
		flyAnim.start();

	}

	/**
	 * Runs zoomInOne backwards with the same 250 ms duration and targets; ZoomOutOneListener is
	 * notified when the vertical scale ends.
	 */
	private void zoomOutOne() {
		ObjectAnimator.ofFloat(flyImage, "translationX", 0, oneX).setDuration(250)
				.start();

		ObjectAnimator.ofFloat(flyImage, "translationY", 0, oneY
				- DensityUtils.getUnitSize(this)).setDuration(250).start();

		ObjectAnimator.ofFloat(flyImage, "scaleX",
				((float) previewLayout.getWidth() / mainImage.getWidth()), 1f)
				.setDuration(250).start();

		ObjectAnimator flyAnim = ObjectAnimator.ofFloat(flyImage, "scaleY",
				(float)(ScreenInfo.width*0.75 / (float) mainImage.getHeight()), 1f);
		flyAnim.setDuration(250);
		flyAnim.addListener(new ZoomOutOneListener(this));
		flyAnim.start();

	}

	/**
	 * Slot-two version of zoomInOne: flyImage starts at twoX, at twoY minus one unit and at
	 * nearImage's size relative to its own, e.g. 300 / 600 = 0.5, then grows to previewLayout's
	 * width and the player height.
	 */
	final void zoomInTwo(final int index) {
		String imageUrl = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
				.get(index).getPostPath(),2);
		ImageLoader.getInstance().displayImage(imageUrl, flyImage, ImageOptions.postImageOptions);

		flyImage.setVisibility(View.VISIBLE);

		flyImage.setPivotX(0.0f);
		flyImage.setPivotY(0.0f);

		ObjectAnimator.ofFloat(flyImage, "translationX", twoX, 0f).setDuration(250)
				.start();

		ObjectAnimator.ofFloat(flyImage, "translationY", twoY
				- DensityUtils.getUnitSize(this), 0f).setDuration(250).start();

		// Both the start and end scales are ratios against flyImage's own measured size.
		float x1 = ((float) nearImage.getWidth() / (float) flyImage.getWidth());
		float x2 = ((float) previewLayout.getWidth() / (float) flyImage
				.getWidth());

		ObjectAnimator.ofFloat(flyImage, "scaleX", x1, x2)
				.setDuration(250).start();
		x1 = ((float) nearImage.getHeight() / (float) flyImage.getHeight());
		x2 = (float)(ScreenInfo.width*0.75 / (float) flyImage.getHeight());
		ObjectAnimator flyAnim = ObjectAnimator.ofFloat(flyImage, "scaleY",
				x1, x2);
		flyAnim.setDuration(250);
		flyAnim.addListener(new ZoomInTwoListener(this, index));
		flyAnim.start();

	}

	/**
	 * Reverse of zoomInTwo, ending at nearImage's size in slot two; ZoomOutTwoListener is notified
	 * when the vertical scale ends.
	 */
	private void zoomOutTwo() {
		ObjectAnimator.ofFloat(flyImage, "translationX", 0, twoX).setDuration(250)
				.start();

		ObjectAnimator.ofFloat(flyImage, "translationY", 0, twoY
				- DensityUtils.getUnitSize(this)).setDuration(250).start();

		float x1 = ((float) previewLayout.getWidth() / (float) flyImage
				.getWidth());
		float x2 = ((float) nearImage.getWidth() / (float) flyImage.getWidth());

		ObjectAnimator.ofFloat(flyImage, "scaleX", x1, x2)
				.setDuration(250).start();
		x1 = (float)(ScreenInfo.width*0.75 / (float) flyImage.getHeight());
		x2 = ((float) nearImage.getHeight() / (float) flyImage.getHeight());

		ObjectAnimator flyAnim = ObjectAnimator.ofFloat(flyImage, "scaleY",
				x1, x2);
		flyAnim.setDuration(250);
		flyAnim.addListener(new ZoomOutTwoListener(this));
		flyAnim.start();

	}

	/**
	 * Slot-three version: it starts at threeX, at threeY minus one unit, and takes its start scale
	 * from midImage's size.
	 */
	final void zoomInThree(final int index) {
		String imageUrl = UrlBuilder.buildImageUrl(designerInfo.getVideoInfo()
				.get(index).getPostPath(),2);
		ImageLoader.getInstance().displayImage(imageUrl, flyImage, ImageOptions.postImageOptions);

		flyImage.setVisibility(View.VISIBLE);

		flyImage.setPivotX(0.0f);
		flyImage.setPivotY(0.0f);

		ObjectAnimator.ofFloat(flyImage, "translationX", threeX, 0f)
				.setDuration(250).start();

		ObjectAnimator.ofFloat(flyImage, "translationY", threeY
				- DensityUtils.getUnitSize(this), 0f).setDuration(250)
				.start();

		float x1 = ((float) midImage.getWidth() / (float) flyImage.getWidth());
		float x2 = ((float) previewLayout.getWidth() / (float) flyImage
				.getWidth());

		ObjectAnimator.ofFloat(flyImage, "scaleX", x1, x2)
				.setDuration(250).start();
		x1 = ((float) midImage.getHeight() / (float) flyImage.getHeight());
		x2 = (float)(ScreenInfo.width*0.75 / (float) flyImage.getHeight());

		ObjectAnimator flyAnim = ObjectAnimator.ofFloat(flyImage, "scaleY",
				x1, x2);
		flyAnim.setDuration(250);
		flyAnim.addListener(new ZoomInThreeListener(this, index));
		flyAnim.start();

	}

	/**
	 * Reverse of zoomInThree, ending at midImage's size at slot three; ZoomOutThreeListener is
	 * notified when the vertical scale ends.
	 */
	private void zoomOutThree() {
		ObjectAnimator.ofFloat(flyImage, "translationX", 0, threeX).setDuration(
				250).start();

		ObjectAnimator.ofFloat(flyImage, "translationY", 0, threeY
				- DensityUtils.getUnitSize(this)).setDuration(250).start();

		float x1 = ((float) previewLayout.getWidth() / (float) flyImage
				.getWidth());
		float x2 = ((float) midImage.getWidth() / (float) flyImage.getWidth());

		ObjectAnimator.ofFloat(flyImage, "scaleX", x1, x2)
				.setDuration(250).start();
		x1 = (float)(ScreenInfo.width*0.75 / (float) flyImage.getHeight());
		x2 = ((float) midImage.getHeight() / (float) flyImage.getHeight());

		ObjectAnimator flyAnim = ObjectAnimator.ofFloat(flyImage, "scaleY",
				x1, x2);
		flyAnim.setDuration(250);
		flyAnim.addListener(new ZoomOutThreeListener(this));
		flyAnim.start();

	}

}
