/*
 * Checks the app-update flow against a stub server. A loading screen is built and the update check
 * is run on it. The test waits for the alert, checks its title, and follows its positive button to
 * the download intent. Each test gets a fresh server before it runs and stops it after.
 */
package com.raltezo.app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.LoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

	private StubServer server;

	@Before
	public void startServer() throws Exception {
		// startServer also sets the app's server address property, so it must run before any
		// screen is built.
		server = TestSupport.startServer();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The server's release (1.1.0, code 2) is newer than the app (code 1): the update dialog offers the download. */
	@Test
	public void newerReleaseOffersTheDownload() throws Exception {
		LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		UpdateManager.getUpdateManager().checkAppUpdate(activity, true);
		// waitUntil idles the main looper every 20 ms for up to 500 rounds, about 10 s, until the
		// background check has shown its dialog.
		TestSupport.waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull("no update dialog", dialog);
		assertEquals("发现新版本 1.1.0", shadowOf(dialog).getTitle().toString());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click's posted work runs only when the looper idles, so no activity is started
		// before this.
		shadowOf(Looper.getMainLooper()).idle();
		Intent download = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		// The download address is built from the server's own base URL, so the check holds
		// whichever port the server bound.
		assertEquals(server.baseUrl() + "/img/release.png", download.getDataString());
	}
}
