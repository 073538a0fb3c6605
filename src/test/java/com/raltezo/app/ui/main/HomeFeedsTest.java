/*
 * Drives MainActivity's hotspot tab against a server started fresh in setUp and stopped in
 * tearDown, so no server outlives a test. After signing up a user and publishing matches, the test
 * waits for the first page of ten match cards spread over several columns and checks the looping
 * banner. It then scrolls to the bottom to pull the second page, clicks a card's picture and
 * avatar, and reads the intents MainActivity starts. The items helper counts cards across every
 * column, since the feed splits them over separate child layouts.
 */
package com.raltezo.app.ui.main;

import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.MainActivity;
import com.raltezo.app.ui.oudacircle.PersonalHomePageActivity;
import com.raltezo.app.widget.BorderScrollView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The home feed the main tab opens on (hotspot): banners and matches from the server, load-more, opening a match and its coordinator. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedsTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Sums the children of each column, so two columns of five cards read 10; every direct child
	 * of columns is cast to ViewGroup, so a child that is not a group would throw.
	 */
	private static int items(ViewGroup columns) {
		int n = 0;
		for (int i = 0; i < columns.getChildCount(); i++) {
			n += ((ViewGroup) columns.getChildAt(i)).getChildCount();
		}
		return n;
	}

	@Test
	public void bannersAndMatchesLoadPageOnAndOpen() throws Exception {
		User me = TestSupport.signUpAndLogIn(server);
		// the hotspot feed lists scene type 2: one match in the catalogue, twelve more of mine
		TestSupport.publishMatches(2, 12);

		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final BorderScrollView scroll = (BorderScrollView) main.findViewById(R.id.main_hotspot_scrollview);
		final ViewGroup columns = (ViewGroup) main.findViewById(R.id.main_hotspot_match_linearlayout);
		final ViewPager banner = (ViewPager) scroll.findViewById(R.id.view_pager);
		// Waits on the card count rather than a fixed delay because the feed fills asynchronously;
		// 10 is the first page out of the 13 matches published.
		waitUntil("first page", () -> items(columns) == 10);
		// five adverts, looped by a copy at each end
		assertEquals(7, banner.getAdapter().getCount());
		// With 7 pages in all, index 1 is the first real advert, not the leading copy at index 0.
		assertEquals(1, banner.getCurrentItem());
		View first = ((ViewGroup) columns.getChildAt(0)).getChildAt(0);
		assertTrue(((TextView) first.findViewById(R.id.main_match_item_username_tv)).getText().length() > 0);

		// scrolled to the bottom, the next page follows
		scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight());
		// 13 is the first page of 10 plus the remaining 3 of the 1 + 12 published matches.
		waitUntil("second page", () -> items(columns) == 13);
		settle();

		// a match opens its detail, its avatar the coordinator's home page
		View match = ((ViewGroup) columns.getChildAt(0)).getChildAt(0);
		View picture = match.findViewById(R.id.main_match_item_image_iv);
		picture.performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
		// The picture's tag holds the group id, and the detail intent must carry the same value
		// under clothesGroupId.
		assertEquals(picture.getTag(), detail.getIntExtra("clothesGroupId", 0));
		View avatar = match.findViewById(R.id.main_match_item_header_iamge_iv);
		avatar.performClick();
		Intent home = shadowOf(main).getNextStartedActivity();
		assertEquals(PersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
		// The tag is turned into a string because customerId travels as a String extra; the next
		// check accepts either the catalogue coordinator 2 or the signed-up user, since which
		// match sorts first is not pinned.
		assertEquals(String.valueOf(avatar.getTag()), home.getStringExtra("customerId"));
		assertTrue(home.getStringExtra("customerId").equals("2") || home.getStringExtra("customerId").equals(String.valueOf(me.getId())));
	}
}
