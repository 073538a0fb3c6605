/*
 * Shows a collocation post's detail screen. A header image animates from its place on the previous
 * screen into the video container, and the screen shows the designer's info, the counters and a
 * grid of more works loaded from the server. onCreate sets two size ratios and reads the extras.
 * initData finishes at once if there are none; otherwise it keeps the CollocationCustomInfo and
 * builds the views, which also sends the subject-detail request, then loads the post image. A
 * successful image load runs prepareEnterAnimation and then playEnterAnimation. The back button,
 * the back key and onBackPressed all run playExitAnimation, which reverses the entry and calls
 * finish when the header's move ends. Tapping the cover starts the video, and completion restores
 * portrait and the controls.
 */
package com.raltezo.app.ui.oudacircle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorvonia.ouda.android.model.circle.CollocationCustomInfo;
import com.dorvonia.ouda.android.model.clothes.CoordinatorMoreWorks;
import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.raltezo.app.R;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.ImageOptions;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.main.adapter.CoordinatorWorksAdapter;
import com.raltezo.app.ui.oudacircle.adapter.CollocationCustomAdapter;
import com.raltezo.app.util.DensityUtils;
import com.raltezo.app.util.display.ScreenInfo;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.widget.CircleImageView;
import com.raltezo.app.widget.MatchGridView;
import com.sina.sinavideo.sdk.VDVideoExtListeners;
import com.sina.sinavideo.sdk.VDVideoView;
import com.sina.sinavideo.sdk.data.VDVideoInfo;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollocationCustomDetailActivity extends BaseActivity implements VDVideoExtListeners.OnVDVideoCompletionListener{

    RelativeLayout videoContainer;
    ImageView postImage;
    ImageView headerImage;

    VDVideoView videoView;

    LinearLayout bottomLayout;
    RelativeLayout userInfoLayout;

    LinearLayout worksLayout;
    private MatchGridView worksGrid;
    private LinearLayout thumbsLayout;  // 点赞布局
    private LinearLayout commentLayout; // 评论布局
    private LinearLayout shareLayout;   // 分享布局
    TextView thumbsCountText;
    private TextView commentCountText;

    /**
     * Height-to-width ratios: the video container is 0.75 of screen width and the header image
     * 0.625, so both animations zoom by 0.75 / 0.625 = 1.2.
     */
    private float imageScale, containerScale;   // 帖子图片的缩放比例，视频框的缩放比例
    private ImageButton backButton;
    ScrollView scrollView;
    private LinearLayout titleLayout;
    private ImageView playIcon;

    CollocationCustomInfo customInfo;

    /**
     * Read from the extras in prepareEnterAnimation; only used to set the bottom layout's exit
     * duration.
     */
    private int imageTranslateY;
    /**
     * Header image's top on the previous screen, where the entry starts and the exit ends.
     */
    int imageTop;
    /**
     * Offset the bottom layout slides in from and back out to; set in the pre-draw callback.
     */
    int layoutTranslateY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collocation_custom_detail);

        // Must be set before initData calls initViews, which sizes the container and header from
        // them.
        containerScale = .75f;
        imageScale = .625f;

        Bundle bundle = getIntent().getExtras();
        initData(bundle);
    }

    private void initData(final Bundle bundle) {
        // Without extras there is no post to show, so the activity closes before any view is
        // touched.
        if (bundle == null) {
            finish();
            return;
        }

        // customInfo must be set before initViews, because initViews and its helpers read it
        // directly.
        customInfo = (CollocationCustomInfo) bundle.getSerializable("CollocationCustomInfo");
        initViews();

        loadPostImage(bundle);
    }

    private void initViews(){
        videoContainer = (RelativeLayout) findViewById(R.id.collocation_custom_detail_top_layout);
        ViewGroup.LayoutParams para = videoContainer.getLayoutParams();
        // On a 1080 px wide screen the container becomes 1080 x 810 px; it stays invisible until
        // the enter animation ends, and the header image stands in for it until then.
        para.width = ScreenInfo.screenWidth;
        para.height = (int) (ScreenInfo.screenWidth * containerScale);
        videoContainer.setLayoutParams(para);
        videoContainer.setVisibility(View.INVISIBLE);

        postImage = (ImageView) findViewById(R.id.collocation_custom_post_image);
        headerImage = (ImageView) findViewById(R.id.collocation_custom_header_image);
        ViewGroup.LayoutParams imgPara = headerImage.getLayoutParams();
        imgPara.width = ScreenInfo.screenWidth;
        // 1080 x 675 px on a 1080 px wide screen, the size the enter animation zooms up by 1.2 to
        // match the container.
        imgPara.height = (int) (ScreenInfo.screenWidth * imageScale);
        headerImage.setLayoutParams(imgPara);

        scrollView = (ScrollView) findViewById(R.id.collocation_custom_scroll_view);
        worksLayout = (LinearLayout) findViewById(R.id.collocation_custom_detail_works_layout);
        worksGrid = (MatchGridView) findViewById(R.id.collocation_custom_detail_works_grid);

        // 获取主题详情数据
        loadSubjectDetail(customInfo.getId());
        // 绑定用户信息
        bindUserInfo();
        // 绑定各种计数器
        bindCounters();

        playIcon = (ImageView) findViewById(R.id.collocation_custom_play_icon);
        backButton = (ImageButton) findViewById(R.id.collocation_custom_detail_back_btn);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playExitAnimation();
            }
        });

        videoView = (VDVideoView) findViewById(R.id.collocation_custom_detail_video_view);
        // This cover image inside the video view starts playback when tapped.
        final ImageView cover_image = (ImageView) videoView.findViewById(R.id.vodVidClosePlay);
        videoView.setVDVideoViewContainer(videoContainer);
        // Completion comes back through onVDVideoCompletion, which calls resetVideo.
        videoView.setCompletionListener(this);

        cover_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playVideo();
            }
        });
    }

    /**
     * 回调播放完成
     */
    @Override
    public void onVDVideoCompletion(VDVideoInfo info, int status) {
        resetVideo();
    }

    /**
     * 开始播放
     */
    final void playVideo(){
        backButton.setVisibility(View.GONE);
        playIcon.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);

        VDVideoInfo info = new VDVideoInfo();
        String videoPath = customInfo.getVideoInfo().getPath();
        // A path ending in mp4 is turned into a full URL through UrlBuilder; any other path is
        // passed on unchanged and flagged as an m3u8 stream.
        if (videoPath.endsWith("mp4")) {
            videoPath = UrlBuilder.buildUrl(videoPath);
        } else {
            info.mIsOudaM3u8Video = true;
        }
        info.mVideoInfoType = 1;
        info.mTitle = "";
        info.mPlayUrl = videoPath;

        videoView.open(this, info);

        videoView.play(0);

        // Each time playback starts, the video id and post id are reported to the server.
        addDesignerNum(customInfo.getVideoInfo().getId(), customInfo.getId());

    }

    /**
     * 视频播放完同时的时候，引发的一系列变化
     */
    final void resetVideo(){
        // Returns to portrait after playback and brings the back button and play icon back; the
        // video view is made INVISIBLE, not GONE, so it keeps its place in the layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        backButton.setVisibility(View.VISIBLE);
        playIcon.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.INVISIBLE);
    }

    /**
     * 配置变化，主要是横竖屏
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape switches the video to full screen and portrait switches it back; any other
        // orientation leaves it unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            videoView.setIsFullScreen(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            videoView.setIsFullScreen(false);
        }
    }

    /**
     * 在详情页绑定用户信息
     */
    private void bindUserInfo(){
        bottomLayout = (LinearLayout) findViewById(R.id.collocation_custom_detail_bottom_layout);
        userInfoLayout = (RelativeLayout) findViewById(R.id.collocation_custom_detail_user_info_layout);
        // The user info and title start fully transparent and are faded in by playEnterAnimation.
        userInfoLayout.setAlpha(0);
        titleLayout = (LinearLayout) findViewById(R.id.collocation_custom_detail_title_layout);
        titleLayout.setAlpha(0);

        CircleImageView portrait = (CircleImageView) findViewById(R.id.collocation_custom_portrait);
        TextView designerName = (TextView) findViewById(R.id.collocation_custom_designer_name);
        ImageView followBtn = (ImageView) findViewById(R.id.collocation_custom_follow_btn);
        TextView customTitle = (TextView) findViewById(R.id.collocation_custom_title);
        TextView customIntro = (TextView) findViewById(R.id.collocation_custom_intro);
        TextView viewTime = (TextView) findViewById(R.id.collocation_custom_view_num);

        String headerUrl = UrlBuilder.buildUrl(customInfo.getUserInfo().getHeaderPath());
        ImageLoader.getInstance().displayImage(headerUrl, portrait, ImageOptions.headerOptions);
        designerName.setText(customInfo.getUserInfo().getName());
        // The follow button's selected state mirrors whether the user already follows this
        // designer.
        followBtn.setSelected(customInfo.getUserInfo().isFocusOn());
        followBtn.setVisibility(View.VISIBLE);
        customTitle.setText(customInfo.getTitle());
        customIntro.setText(customInfo.getIntroduction());
        viewTime.setText(String.valueOf(customInfo.getViewNum()));
        followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 在细节页绑定各种计数
     */
    private void bindCounters(){
        thumbsLayout = (LinearLayout) findViewById(R.id.collocation_custom_detail_thumbs_layout);
        thumbsCountText = (TextView) findViewById(R.id.collocation_custom_detail_thumbs_text);
        commentLayout = (LinearLayout) findViewById(R.id.collocation_custom_detail_comment_layout);
        commentCountText = (TextView) findViewById(R.id.collocation_custom_detail_comment_text);
        shareLayout = (LinearLayout) findViewById(R.id.collocation_custom_detail_share_layout);

        thumbsCountText.setText(String.valueOf(customInfo.getVideoInfo().getThumbsNum()));
        commentCountText.setText(String.valueOf(customInfo.getVideoInfo().getCommentNum()));
        // The thumbs text is selected only when isThumbs is exactly 1.
        thumbsCountText.setSelected(customInfo.getVideoInfo().getIsThumbs() == 1);

        thumbsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping thumbs sends the thumbs request for this video; the shown count and
                // selection are not changed here.
                recordVideoView(customInfo.getVideoInfo().getId());
            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    private void showWorks(final List<CoordinatorMoreWorks> works){
        CoordinatorWorksAdapter worksAdapter = new CoordinatorWorksAdapter(this, works);
        worksGrid.setAdapter(worksAdapter);
        // Returns the scroll view to the top once the works grid has been filled.
        scrollView.smoothScrollTo(0, 0);

        worksGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * 加载帖子图片
     */
    private void loadPostImage(final Bundle bundle){
        // Cached in memory and on disk, decoded as RGB_565 at two bytes per pixel, and the target
        // is reset before loading.
        DisplayImageOptions options = new DisplayImageOptions.Builder().resetViewBeforeLoading(true)
                .cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        String imageUrl = UrlBuilder.buildUrl(customInfo.getPostPath());
        // loadImage is used instead of displayImage so the bitmap reaches headerImage first and
        // the enter animation starts only after it loads; a failed load only shows a toast, and no
        // enter animation runs.
        ImageLoader.getInstance().loadImage(imageUrl, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                Toast.makeText(CollocationCustomDetailActivity.this, "加载图片失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                headerImage.setImageBitmap(loadedImage);
                prepareEnterAnimation(bundle);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
    }

    /**
     * 做好进入动画的准备
     * */
    final void prepareEnterAnimation(final Bundle bundle){
        // ImageTop, LayoutTop and ImageTranslateY come from the extras; a missing key reads as 0.
        final int imageTop = bundle.getInt("ImageTop");
        final int layoutTop = bundle.getInt("LayoutTop");
        imageTranslateY = bundle.getInt("ImageTranslateY");

        // The offsets are applied in a pre-draw callback, so layout has finished before the views
        // are moved.
        videoContainer.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener(){

            @Override
            public boolean onPreDraw() {
                headerImage.getViewTreeObserver().removeOnPreDrawListener(this);

                headerImage.setWillNotDraw(false);
                CollocationCustomDetailActivity.this.imageTop = imageTop;
                // The gap between the old layout top and image top, divided by 0.625: a 250 px gap
                // gives (int)(250 / 0.625) = 400 px.
                layoutTranslateY = (int)((layoutTop - imageTop) / imageScale);
                headerImage.setTop(0);
                playEnterAnimation();

                // Returning true lets this frame be drawn.
                return true;
            }
        });


    }

    /**
     * 播放详情页的进入动画
     */
    final void playEnterAnimation(){
        int duration = 350;
        // Reduces to containerScale / imageScale = 0.75 / 0.625 = 1.2, so the 0.625-high header
        // grows to fill the 0.75-high container.
        float containerZoomY = (containerScale - imageScale + imageScale) / imageScale;

        ObjectAnimator.ofFloat(playIcon, "alpha", new float[] { 0, 1 })
                .setDuration(duration).start();

        // The back button fades in over 350 * 2 + 120 = 820 ms, longer than the other 350 ms
        // animations.
        ObjectAnimator.ofFloat(backButton, "alpha", new float[] { 0, 1 })
                .setDuration(duration * 2 + 120).start();

        ObjectAnimator.ofFloat(postImage, "scaleX", new float[] { 1, containerZoomY })
                .setDuration(duration).start();
        ObjectAnimator.ofFloat(postImage, "scaleY", new float[] { 1, containerZoomY })
                .setDuration(duration).start();

        ObjectAnimator.ofFloat(headerImage, "scaleX", new float[] { 1, containerZoomY })
                .setDuration(duration).start();
        ObjectAnimator.ofFloat(headerImage, "scaleY", new float[] { 1, containerZoomY })
                .setDuration(duration).start();

        // The header moves from its old top to just below the status bar.
        ObjectAnimator ob1 = ObjectAnimator.ofFloat(headerImage, "translationY",
                new float[] { imageTop, DensityUtils.getStatusBarHeight(this) })
                .setDuration(duration);
        ob1.start();
        ob1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // When the move ends, the real video container takes over and the header image is
                // removed from layout and drawing.
                videoContainer.setVisibility(View.VISIBLE);
                headerImage.setVisibility(View.GONE);
                headerImage.setWillNotDraw(true);
            }
        });

        // The bottom layout slides from layoutTranslateY to 1 px, next to its laid-out position.
        ObjectAnimator.ofFloat(bottomLayout, "translationY", new float[] {layoutTranslateY, 1})
                .setDuration(duration).start();

        // Title and user info fade in over 350 * 2 / 5 = 140 ms after a 350 * 3 / 10 = 105 ms
        // delay; the title animation's start also turns the scroll background white and shows the
        // works section.
        ObjectAnimator ob2 = ObjectAnimator.ofFloat(titleLayout, "alpha", new float[] { 0, 1 })
                .setDuration(duration * 2 / 5);
        ob2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                scrollView.setBackgroundColor(0xffffffff);
                worksLayout.setVisibility(View.VISIBLE);
            }
        });
        ob2.setStartDelay(duration * 3 / 10);
        ob2.start();

        ObjectAnimator ob3 = ObjectAnimator.ofFloat(userInfoLayout, "alpha", new float[] { 0, 1 })
                .setDuration(duration * 2 / 5);
        ob3.setStartDelay(duration * 3 / 10);
        ob3.start();


        // The list adapter's own enter animation gets the same 350 ms duration.
        CollocationCustomAdapter.startEnterAnimation(duration);
    }

    /**
     * 播放详情页的退出动画
     */
    private void playExitAnimation(){
        // The background turns transparent and the header image replaces the video container, so
        // the previous screen shows through while the header shrinks back.
        scrollView.setBackgroundColor(Color.TRANSPARENT);
        videoContainer.setVisibility(View.INVISIBLE);
        headerImage.setVisibility(View.VISIBLE);

        worksLayout.setVisibility(View.GONE);

        // The exit runs 320 ms and reverses the same 1.2 zoom.
        int duration = 320;
        float containerZoomY = (containerScale - imageScale + imageScale) / imageScale;

        ObjectAnimator.ofFloat(playIcon, "alpha", new float[] { 1, 0 })
                .setDuration(duration).start();

        ObjectAnimator.ofFloat(backButton, "alpha", new float[] { 1, 0 })
                .setDuration(duration * 2 + 120).start();

        ObjectAnimator.ofFloat(postImage, "scaleX", new float[] { containerZoomY, 1 })
                .setDuration(duration).start();
        ObjectAnimator.ofFloat(postImage, "scaleY", new float[] { containerZoomY, 1 })
                .setDuration(duration).start();

        ObjectAnimator.ofFloat(headerImage, "scaleX", new float[] { containerZoomY, 1 })
                .setDuration(duration).start();
        ObjectAnimator.ofFloat(headerImage, "scaleY", new float[] { containerZoomY, 1 })
                .setDuration(duration).start();

        // The header moves from below the status bar back to its top on the previous screen.
        ObjectAnimator obj1 = ObjectAnimator.ofFloat(headerImage, "translationY",
                new float[] { DensityUtils.getStatusBarHeight(this), imageTop})
                .setDuration(duration);
        obj1.start();
        obj1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                headerImage.setWillNotDraw(false);
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // The activity closes only when the header is back in place, so the whole exit
                // plays first.
                finish();
            }
        });

        // A header whose translation exceeds half the screen height gets 0.3 of that translation
        // as its duration, otherwise 220 ms. On a 1920 px screen, a 1000 px translation gives 300
        // ms and a 600 px one gives 220 ms.
        int bottomTranslateYDuration = Math.abs(imageTranslateY > (ScreenInfo.screenHeight * 0.5) ? (int) (imageTranslateY * 0.3) : 220);

        ObjectAnimator.ofFloat(bottomLayout, "translationY", new float[] {1, layoutTranslateY})
                .setDuration(bottomTranslateYDuration).start();

        // User info fades out over 0.4 of that duration after a 0.3 delay: for 300 ms, that is 120
        // ms after a 90 ms delay.
        ObjectAnimator obj2 = ObjectAnimator.ofFloat(userInfoLayout, "alpha", new float[] {  1, 0  })
                .setDuration((long)(bottomTranslateYDuration * 0.4));
        obj2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(final Animator animation) {
                worksLayout.setVisibility(View.GONE);
            }
        });
        obj2.setStartDelay((long)(bottomTranslateYDuration * 0.3));
        obj2.start();


        // The list adapter's exit animation uses the same bottom duration.
        CollocationCustomAdapter.startExitAnimation(bottomTranslateYDuration);
    }

    /**
     * 返回按钮退出
     */
    @Override
    public void back(View view){
        playExitAnimation();
    }

    /**
     * 捕获返回键的动作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled here; repeats from a held key go to the default
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            playExitAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 捕获返回键的动作
     */
    @Override
    public void onBackPressed() {
        // The exit animation finishes the activity when it ends.
        playExitAnimation();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // videoView can be null here when initData finished the activity before initViews ran.
        if(videoView != null){
            videoView.release(false);
        }
        super.onDestroy();
    }

    /**
     * 视频点赞请求
     */
    private void recordVideoView(final int videoId){
        try {
            String url = ApiUrls.VIDEO_THUMBS;
            // The base request body from RequestManager gets a params object holding the video id.
            JSONObject data = RequestManager.getBaseRequestData();
            JSONObject params = new JSONObject();
            params.put("videoId", videoId);
            data.put("params", params);

            // Both the response and any error are ignored.
            JsonRequest request = new JsonRequest(Request.Method.POST, url, data, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            RequestManager.getInstance().addRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("VideoThumbsError", e.toString());
        }
    }

    /**
     * 获取主题详情信息列表
     */
    private void loadSubjectDetail(final int subjectId){
        try {
            String url = ApiUrls.SUBJECT_DETAIL;
            JSONObject data = RequestManager.getBaseRequestData();

            JSONObject params = new JSONObject();
            params.put("subjectId", subjectId);
            data.put("params", params);

            JsonRequest request = new JsonRequest(Request.Method.POST, url, data, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The works list is read from the subjectData field inside the response
                        // object and shown in the grid; a JSON error is only printed.
                        response = response.getJSONObject("response");
                        Type contentType = new TypeToken<List<CoordinatorMoreWorks>>() {}.getType();
                        List<CoordinatorMoreWorks> works = new Gson().fromJson(response.get("subjectData")
                                .toString(), contentType);
                        showWorks(works);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            RequestManager.getInstance().addRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("SubjectDetailError", e.toString());
        }
    }

    /**
     * 添加设计师数量
     */
    private void addDesignerNum(final int videoId, final int subjectId){
        try {
            String url = ApiUrls.DESIGNER_ADD_NUM;
            JSONObject data = RequestManager.getBaseRequestData();
            JSONObject params = new JSONObject();
            params.put("videoId", videoId);
            params.put("subjectId", subjectId);
            // Both ids go into params, and the request's response and error are ignored.
            data.put("params", params);

            JsonRequest request = new JsonRequest(Request.Method.POST, url, data, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            RequestManager.getInstance().addRequest(request);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("DesignerAddNumError", e.toString());
        }
    }
}
