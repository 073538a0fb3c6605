package com.raltezo.app.common;

import static com.raltezo.app.testsupport.TestSupport.waitUntil;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.main.WorksplaceFragment;
import com.raltezo.app.ui.oudacircle.PersonalHomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/**
 * Pictures come from the server: the screens put their image hosts before the paths the server
 * sends, and both the app's own loader and Universal Image Loader fetch them from ouda.server.
 * (The loaders keep pictures in memory for the whole run, so the feed's is a newly published one;
 * with the SD card mounted the app's loader keeps its files in the test's own storage.)
 */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private boolean served(String regex) {
		for (String path : server.pictures()) {
			if (path.matches(regex)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void feedAndHeaderPicturesAreFetchedFromTheServer() throws Exception {
		// the workplace feed (AsyncTaskLoadImages) shows a match just published
		TestSupport.signUpAndLogIn(server);
		TestSupport.publishMatches(1, 1);
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new WorksplaceFragment()).commitNow();
		waitUntil("the match's picture", () -> served("/img/up\\d+-match\\d*\\.png\\.png"));

		// a coordinator's header on her home page (Universal Image Loader)
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class).putExtra("customerId", "2");
		Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup();
		waitUntil("header picture", () -> server.pictures().contains("/img/c2.png"));
	}
}
