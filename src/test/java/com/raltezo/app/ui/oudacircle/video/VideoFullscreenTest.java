/*
 * Tests the full-screen video activity with a MediaPlayer shadow that reports every video as 10 s
 * long. The first test starts the screen at a 4000 ms position and creates the surface by hand. It
 * checks that playback runs at 2500 ms, and that back returns that same position as the result.
 * The second starts the screen with no video address and expects it to finish during setup.
 */
package com.raltezo.app.ui.oudacircle.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.raltezo.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

/** The full-screen player: it goes on a little before where the card left off, and back hands the position back; without an address it closes. */
@RunWith(RobolectricTestRunner.class)
public class VideoFullscreenTest {

	@Before
	public void setUp() {
		// every video lasts 10 s
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
	}

	@Test
	public void goesOnFromThePositionAndBackHandsItBack() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFullscreenActivity.class)
				.putExtra("video_url", "http://127.0.0.1/v11.mp4").putExtra("video_position", 4000);
		VideoFullscreenActivity screen = Robolectric.buildActivity(VideoFullscreenActivity.class, intent).setup().get();
		// the system makes the surface: the player is prepared on it and starts
		SurfaceView surface = (SurfaceView) screen.findViewById(R.id.surface);
		// Robolectric creates no real surface, so the test calls each registered surfaceCreated
		// callback itself.
		ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(surface)).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// Idling the main looper runs the player's preparation and start.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.videoPlayer.isPlaying());
		// A start position of 4000 ms becomes 2500 ms, the point the test expects playback to
		// resume from.
		assertEquals(2500, screen.videoPlayer.getCurrentPosition());

		screen.onBackPressed();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The default of -1 makes a missing extra fail the check instead of passing as 0.
		assertEquals(2500, shadowOf(screen).getResultIntent().getIntExtra("video_cur_position", -1));
	}

	@Test
	public void withoutAnAddressItCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoFullscreenActivity.class);
		VideoFullscreenActivity screen = Robolectric.buildActivity(VideoFullscreenActivity.class, intent).setup().get();
		// Without a video_url extra, the activity is already finishing once setup returns.
		assertTrue(screen.isFinishing());
	}
}
