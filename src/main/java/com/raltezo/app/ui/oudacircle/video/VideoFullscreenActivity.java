/*
 * Plays one video full screen in a SimpleVideoPlayerView, starting from "video_url" at
 * "video_position". Leaving through the player's exit-full-screen control or the back key returns
 * the current position as "video_cur_position" with RESULT_OK, and both paths release the player.
 * When playback completes, the player is released and the activity finishes without setting a
 * result. A missing URL finishes the activity at once.
 */
package com.raltezo.app.ui.oudacircle.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.raltezo.app.R;

public class VideoFullscreenActivity extends Activity {

    SimpleVideoPlayerView videoPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplayer);

        videoPlayer = (SimpleVideoPlayerView) findViewById(R.id.videoplayer);
        Intent intent = getIntent();
        String videoUrl = intent.getStringExtra("video_url");
        int position = intent.getIntExtra("video_position", 0);
        // A position of 0, or a missing extra, starts from the beginning.
        if (position > 0) {
            videoPlayer.setToPlayPosition(position);
        }

        if (videoUrl == null) {
            finish();
        } else {
            videoPlayer.play(VideoFullscreenActivity.this, videoUrl, new VideoPlayerCallback() {
                @Override
                public void onPlayComplete() {
                    videoPlayer.release();
                    finish();
                }

                @Override
                public void onExitFullScreen() {
                    Intent intent = new Intent();
                    intent.putExtra("video_cur_position",
                            videoPlayer.getCurrentPosition());
                    // The result is set before finish() so the caller receives it.
                    setResult(RESULT_OK, intent);
                    videoPlayer.release();
                    finish();
                }

            });
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The position is read before release(), because release() nulls the player that
        // getCurrentPosition uses.
        intent.putExtra("video_cur_position", videoPlayer.getCurrentPosition());
        setResult(RESULT_OK, intent);
        videoPlayer.release();
        super.onBackPressed();
    }

}
