/*
 * Plays a video URL in a SurfaceView through a MediaPlayer, with a VideoController as the
 * on-screen controls. Orientation is read once at construction and serves as the full-screen flag.
 * play() sets the data source. onPrepared hands the controller this view, fits the surface into a
 * 4:3 box across the screen width and starts playback. If a saved position exists, onPrepared
 * resumes 1.5 seconds before it. In portrait, toggleFullScreen opens VideoFullscreenActivity with
 * the URL and current position. In landscape it leaves full screen through the callback. release()
 * frees the player, and play() re-creates it.
 */
package com.raltezo.app.ui.oudacircle.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.raltezo.app.R;

/**
 * 视频播放器
 * <p/>
 * 视频全屏的时候重新加载播放视频，并且从上一次放到视频的位置开始播放。
 */
public class SimpleVideoPlayerView extends RelativeLayout implements
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener, VideoPlayerControl {

    /**
     * Becomes null after releasePlayer; play() builds a new one when it is null.
     */
    MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;

    private VideoController controller;

    private VideoPlayerCallback callback;

    private Activity activity = null;
    private String videoUrl = null;

    /**
     * Milliseconds. It is used once by onPrepared or start() and then reset to 0.
     */
    private int savedPosition = 0;  //播放视频的时候，需要记录当前的播放进度，返回之后继续播放

    /**
     * Set only in init and never updated on rotation; isFullScreen and toggleFullScreen rely on
     * it.
     */
    private boolean landscape = false;      //是否已横屏
    private LinearLayout loadingLayout;

    private LinearLayout anchorLayout;

    public SimpleVideoPlayerView(Context context) {
        super(context);
        init(context);
    }

    public SimpleVideoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleVideoPlayerView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // A 1920x1080 display gives true; 1080x1920 gives false.
        landscape = dm.widthPixels > dm.heightPixels;

        LayoutInflater.from(context).inflate(R.layout.video_player, this);

        anchorLayout = (LinearLayout) findViewById(R.id.anchorLayout);
        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);

        initSurface();
        initMediaPlayer();
        controller = new VideoController(context);
    }

    private void initSurface() {
        surfaceView = (SurfaceView) findViewById(R.id.surface);
        surfaceView.setKeepScreenOn(true);
        // In portrait the surface is placed above the window so the video is not hidden behind
        // other views.
        if (!landscape) surfaceView.setZOrderOnTop(true);
        surfaceView.getHolder().addCallback(new SurfaceCallback(this));
    }

    private void initMediaPlayer() {

        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Scales the video to fit inside rw x rh and keeps its aspect ratio. Example: a 1280x720 video
     * in a 1080x810 box gives proportionWidth 0.84 and proportionHeight 1.125. The else branch
     * runs and the height becomes 1080/1.78 = 607, so the size is 1080x607. The player must
     * already know the video size.
     */
    private void adjustVideoSize(int rw, int rh) {

        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();

        float videoProportion = (float) (videoWidth * 1.0 / (videoHeight * 1.0));

        float proportionWidth = (float) (rw * 1.0 / (videoWidth * 1.0));
        float proportionHeight = (float) (rh * 1.0 / (videoHeight * 1.0));

        int width = rw;
        int height = rh;

        // When the box is relatively wider than the video, the height is kept and the width
        // shrinks; otherwise the width is kept and the height shrinks.
        if (proportionWidth > proportionHeight) {
            width = (int) (videoProportion * rh);
        } else {
            height = (int) (rw / videoProportion);
        }

        ViewGroup.LayoutParams params1 = surfaceView.getLayoutParams();
        params1.width = width;
        params1.height = height;

        surfaceView.setLayoutParams(params1);
        // Keeps the surface buffer the same size as the laid-out view.
        surfaceView.getHolder().setFixedSize(width, height);
    }

    /**
     * activity, url and callback are kept for onCompletion and toggleFullScreen. An exception from
     * setDataSource is printed and swallowed, and the loading layout stays visible.
     */
    public void play(Activity activity, String videoUrl, VideoPlayerCallback callback) {
        this.activity = activity;
        this.videoUrl = videoUrl;       //记录当前的播放url
        this.callback = callback;

        try {
            loadingLayout.setVisibility(View.VISIBLE);
            // A previous release() leaves the player null, so play() can be called again on the
            // same view.
            if (mediaPlayer == null) {
                initMediaPlayer();
            }
            mediaPlayer.setDataSource(this.getContext(), Uri.parse(videoUrl));
            surfaceView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setToPlayPosition(int currentPosition) {
        this.savedPosition = currentPosition;
    }

    public void release() {
        releasePlayer();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            // The display is detached before release so the surface is no longer bound to a freed
            // player.
            mediaPlayer.setDisplay(null);
            mediaPlayer.release();
            mediaPlayer = null;
            // The controller drops its reference so it does not drive a released player.
            controller.setMediaPlayer(null);
        }

        surfaceView.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch shows the controls and is consumed, so it never reaches views behind this one.
        controller.show();
        return true;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // From here the controller's buttons call back into the VideoPlayerControl methods below.
        controller.setMediaPlayer(this);
        controller.setAnchorView(anchorLayout);
        loadingLayout.setVisibility(View.INVISIBLE);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        // A 1080-pixel-wide screen gives a 1080x810 box.
        int rh = (screenWidth * 3) / 4;
        adjustVideoSize(screenWidth, rh);

        mp.start();

        // Resumes 1.5 s early when possible: 10000 seeks to 8500, while 1200 stays at 1200 because
        // 1200-1500 is not positive.
        if (this.savedPosition > 0) {
            mp.pause();
            //往前设置一点
            mp.seekTo(savedPosition - 1500 > 0 ? savedPosition - 1500 : savedPosition);
            mp.start();
            // Cleared so that a later start() does not seek again.
            savedPosition = 0;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // activity comes from play(), so playback must have started through play().
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  //设置回竖屏
        if (callback != null) {
            callback.onPlayComplete();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Sets the buffer to the size the player reports and binds the surface to it as the
        // player's display.
        surfaceView.getHolder().setFixedSize(width, height);
        SurfaceHolder holder = surfaceView.getHolder();
        mp.setDisplay(holder);
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getBufferPercentage() {
        // Fixed at 0; onBufferingUpdate ignores the reported percentages.
        return 0;
    }

    @Override
    public int getCurrentPosition() {
        // The delegating methods below work only while mediaPlayer exists, that is, between play()
        // and release().
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void seekTo(int length) {
        mediaPlayer.seekTo(length);
    }

    @Override
    public void start() {
        mediaPlayer.start();
        // Applies the same 1.5 s rewind as onPrepared when a position was saved after preparation.
        if (this.savedPosition > 0) {   //重新start的时候，跳到当前播放的位置
            mediaPlayer.pause();
            int position = savedPosition - 1500 > 0 ? savedPosition - 1500 : savedPosition;
            mediaPlayer.seekTo(position);
            mediaPlayer.start();
            savedPosition = 0;
        }
    }

    @Override
    public boolean isFullScreen() {
        // Full screen here means the display was wider than tall when the view was built.
        return landscape;
    }

    /*
     * 横屏--变卡片还是全屏?
     */
    @Override
    public void toggleFullScreen() {
        // Playback is paused before either switch, so nothing keeps playing while the screen
        // changes.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }

        if (landscape) {
            // In landscape the callback decides how to leave; VideoFullscreenActivity returns the
            // position and finishes.
            callback.onExitFullScreen();
        } else {
            long duration = mediaPlayer.getDuration();
            int currentPosition = mediaPlayer.getCurrentPosition();

            Intent intent = new Intent(getContext(), VideoFullscreenActivity.class);
            intent.putExtra("video_url", this.videoUrl);
            intent.putExtra("video_position", currentPosition);
            // The full-screen activity resumes from currentPosition. It reports its own position
            // under "video_cur_position" with request code 1.
            activity.startActivityForResult(intent, 1);
        }

    }
}
