/*
 * Hosts each scene fragment in a bare FragmentActivity through host, against a fresh server per
 * test. It checks that the banner and match columns fill from the server and that a match's
 * picture starts MatchDetailActivity with the expected clothesGroupId. The collocation-type test
 * instead drives a PullLoadMoreRecyclerView: it lays the list out to get real item views and
 * clicks a match row. It then shrinks the list and scrolls past the end, showing that a load-more
 * returning nothing leaves the three items as they were.
 */
package com.raltezo.app.ui.main;

import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.main.fragment.MatchCollocationTypeFragment;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/**
 * The scene lists (holiday, dinner party, workplace) and a collocation type's list: each loads its
 * adverts and matches from the server, and a match opens its detail. Nothing in the program hosts
 * these pages, so each is shown in a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ScenesTest {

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
	 * commitNow adds the fragment synchronously, so its views exist as soon as this returns;
	 * android.R.id.content is the activity's root content frame.
	 */
	private static FragmentActivity host(Fragment page) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
		return activity;
	}

	/**
	 * First card of the first column; it throws while the columns are empty, so call it only after
	 * the matching wait.
	 */
	private static View firstItem(ViewGroup columns) {
		return ((ViewGroup) columns.getChildAt(0)).getChildAt(0);
	}

	/**
	 * Clicks the card's picture and checks that the started intent targets MatchDetailActivity
	 * with the expected group id.
	 */
	private static void opensMatch(FragmentActivity activity, View item, int clothesGroupId) {
		item.findViewById(R.id.main_match_item_image_iv).performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(clothesGroupId, detail.getIntExtra("clothesGroupId", 0));
	}

	@Test
	public void sceneListsLoadAndOpen() throws Exception {
		// holiday: scene 5, the catalogue's match 4 by 小雅
		FragmentActivity holiday = host(new HolidayFragment());
		final ViewGroup holidayColumns = (ViewGroup) holiday.findViewById(R.id.main_holiday_match_linearlayout);
		waitUntil("holiday matches", () -> ((ViewGroup) holidayColumns.getChildAt(0)).getChildCount() == 1);
		// The holiday banner has 7 pages, the same count the home feed shows.
		assertEquals(7, ((ViewPager) holiday.findViewById(R.id.view_pager)).getAdapter().getCount());
		assertEquals("小雅", ((TextView) firstItem(holidayColumns).findViewById(R.id.main_match_item_username_tv)).getText().toString());
		opensMatch(holiday, firstItem(holidayColumns), 4);

		// dinner party: scene 4, the two pictures of match 3
		FragmentActivity party = host(new DinnerPartyFragment());
		final ViewGroup partyColumns = (ViewGroup) party.findViewById(R.id.main_dinner_party_match_linearlayout);
		// Waiting on the second column is enough because match 3's two pictures put one card in
		// each column, so the first column read next is filled too.
		waitUntil("party matches", () -> ((ViewGroup) partyColumns.getChildAt(1)).getChildCount() == 1);
		opensMatch(party, firstItem(partyColumns), 3);

		// workplace: its list of scene 1, match 1
		FragmentActivity work = host(new WorksplaceFragment());
		final ViewGroup workColumns = (ViewGroup) work.findViewById(R.id.main_worksplace_match_ll);
		waitUntil("workplace matches", () -> ((ViewGroup) workColumns.getChildAt(1)).getChildCount() == 1);
		opensMatch(work, firstItem(workColumns), 1);
	}

	@Test
	public void collocationTypeLoadsBannerAndMatchesAndOpens() throws Exception {
		FragmentActivity activity = host(MatchCollocationTypeFragment.newInstance(1));
		final PullLoadMoreRecyclerView pull = (PullLoadMoreRecyclerView) activity.findViewById(R.id.recyclerView);
		final RecyclerView list = pull.getRecyclerView();
		// the banner row, then match 1's two pictures
		waitUntil("banner and matches", () -> list.getAdapter().getItemCount() == 3);
		// Exact 480x1600 specs give room to bind all three rows, so the holder at position 1
		// exists.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 1600);
		assertEquals(View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
		// Position 1 is the first match row, after the banner at 0.
		View match = list.findViewHolderForAdapterPosition(1).itemView;
		assertEquals("小雅", text(match, R.id.content_item_name));
		match.performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("clothesGroupId", 0));

		// loading more past the only page keeps the list
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		// At 200 pixels the content is taller than the list, so the large scroll reaches the end
		// and starts a load-more.
		list.layout(0, 0, 480, 200);
		list.scrollBy(0, 100000);
		// The pull container's second child is the loading footer, visible while the request runs
		// and hidden once the empty page returns.
		final View loadingMore = pull.getChildAt(1);
		assertEquals(View.VISIBLE, loadingMore.getVisibility());
		waitUntil("the empty next page", () -> loadingMore.getVisibility() == View.GONE);
		// Still 3: the empty page adds no rows and removes none.
		assertEquals(3, list.getAdapter().getItemCount());
	}
}
