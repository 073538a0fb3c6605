/*
 * Robolectric test of the full-screen picture pager. A stub server is started so the three image
 * URLs point somewhere, and the pager activity is launched with the list and a starting index. The
 * test then checks that the pager opens on that index and that only the first page shown carries
 * the initial_shown flag. Finally it checks that a pull down on an unzoomed picture finishes the
 * activity.
 */
package com.raltezo.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import stub.server.StubServer;

/** Pictures open full screen at the one asked for and page; a pull down closes them. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

	@Test
	public void picturesOpenAtTheChosenOneAndPage() throws Exception {
		StubServer server = TestSupport.startServer();
		String img = server.baseUrl() + "/img/";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class);
		intent.putExtra("image_list", new ArrayList<String>(Arrays.asList(
				img + "ad0a.png", img + "ad0b.png", img + "ad0c.png")));
		// Index 1 is the middle of the three URLs, so the pager must open on ad0b.png and not on
		// the first picture.
		intent.putExtra("image_index", 1);
		PhotoViewActivity photos = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) photos.findViewById(R.id.photo_pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals(img + "ad0b.png", photos.adapter.getCurrentFragment().getArguments().getString("url"));
		assertTrue(photos.adapter.getCurrentFragment().getArguments().getBoolean("initial_shown"));

		pager.setCurrentItem(2);
		// Idling the main looper lets the page change run before the current fragment is read.
		// Without it, the old fragment would still be current.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(img + "ad0c.png", photos.adapter.getCurrentFragment().getArguments().getString("url"));
		// Only the page the pager opened on is flagged as shown first, so paging to another
		// picture leaves the flag false.
		assertFalse(photos.adapter.getCurrentFragment().getArguments().getBoolean("initial_shown"));

		// an unzoomed picture may be pulled down, which closes the screen
		assertTrue(photos.canPullDown());
		photos.onPullDown();
		assertTrue(photos.isFinishing());
		server.stop();
	}
}
