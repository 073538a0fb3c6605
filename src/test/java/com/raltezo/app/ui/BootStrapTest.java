/*
 * Checks that the launcher entry is the splash screen. It then checks what the splash shows and
 * when its countdown hands over to the main screen. The countdown is measured by advancing the
 * main looper's clock in two steps, and a stub server runs around each test.
 */
package com.raltezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BootStrapTest {

	private StubServer server;

	@Before
	public void startServer() throws Exception {
		// Sets the server address property before the splash is built, so any request it makes
		// reaches this server.
		server = TestSupport.startServer();
	}

	@After
	public void stopServer() {
		// Stopping frees the port, which a later test class may bind again.
		server.stop();
	}

	/** Started from the launcher: the splash shows its picture and channel, then its countdown opens the main screen. */
	@Test
	public void splashCountsDownToTheMainScreen() {
		// The launcher intent is limited to this package, so resolveActivity returns this app's
		// launcher entry and not another app's.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		String launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launch, 0).activityInfo.name;
		assertEquals(BootStrapActivity.class.getName(), launcher);

		BootStrapActivity splash = Robolectric.buildActivity(BootStrapActivity.class, launch).setup().get();
		ImageView image = (ImageView) splash.findViewById(R.id.splash_image);
		// getCreatedFromResId compares the resource the drawable came from, not its pixels.
		assertEquals(R.drawable.app_start, shadowOf(image.getDrawable()).getCreatedFromResId());
		TextView channel = (TextView) splash.findViewById(R.id.channel_text);
		assertEquals(View.VISIBLE, channel.getVisibility());
		assertEquals("官方正式版", channel.getText().toString());

		// After 2900 ms nothing has started; after 200 ms more, at 3100 ms, the main screen has.
		// This places the countdown's end in the span (2.9 s, 3.1 s].
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		// getNextStartedActivity removes the intent from the queue, so it can be read only once.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals("com.raltezo.app.ui.MainActivity", next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
