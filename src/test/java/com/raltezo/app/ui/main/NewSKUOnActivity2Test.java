/*
 * Runs NewSKUOnActivity2, whose tabs each show a fragment holding a RecyclerView, against a fresh
 * server per test. Because the list sits inside fragment views, list walks the home_content tree
 * and returns the first RecyclerView it finds, which is why each wait checks for null first. One
 * test switches to the fourth tab and opens the single shoe's detail. The other stops the server,
 * scrolls to start a load-more, and checks that the footer hides again and the fragment's last id
 * stays at -1.
 */
package com.raltezo.app.ui.main;

import static com.raltezo.app.testsupport.TestSupport.startServer;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.ui.main.fragment.NewSKUFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The other version of the new-goods page: a tab per goods type, each a NewSKUFragment. */
@RunWith(RobolectricTestRunner.class)
public class NewSKUOnActivity2Test {

	private StubServer server;

	@Before
	public void start() throws Exception {
		server = startServer();
	}

	@After
	public void stop() {
		server.stop();
	}

	private static RecyclerView list(NewSKUOnActivity2 activity) {
		return findRecycler(activity.findViewById(R.id.home_content));
	}

	/**
	 * Depth-first search returning the first RecyclerView in child order, or null when the subtree
	 * holds none.
	 */
	private static RecyclerView findRecycler(android.view.View v) {
		if (v instanceof RecyclerView) {
			return (RecyclerView) v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i));
				if (r != null) {
					return r;
				}
			}
		}
		return null;
	}

	@Test
	public void tabsListTheirGoods() throws Exception {
		final NewSKUOnActivity2 activity = Robolectric.buildActivity(NewSKUOnActivity2.class).setup().get();
		waitUntil("the tops", () -> list(activity) != null && list(activity).getAdapter().getItemCount() == 2);

		((ViewGroup) activity.findViewById(R.id.rg_switch_tab)).getChildAt(3).performClick();
		waitUntil("the shoes", () -> list(activity) != null && list(activity).getAdapter().getItemCount() == 1);
		RecyclerView shoes = list(activity);
		// Measured and laid out by hand so the RecyclerView creates its item views; without
		// layout, getChildAt(0) would be null.
		shoes.measure(0, 0);
		shoes.layout(0, 0, 480, 800);
		assertEquals("小白鞋", ((TextView) shoes.getChildAt(0).findViewById(R.id.new_sku_item_name)).getText().toString());
		shoes.getChildAt(0).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SKUDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(4, next.getIntExtra("goodsID", 0));
	}

	@Test
	public void aFailedLoadMoreLeavesThePageToAskAgain() throws Exception {
		final NewSKUOnActivity2 activity = Robolectric.buildActivity(NewSKUOnActivity2.class).setup().get();
		waitUntil("the tops", () -> list(activity) != null && list(activity).getAdapter().getItemCount() == 2);
		// Two parents up from the RecyclerView is the pull container, whose second child is the
		// loading footer.
		final ViewGroup pull = (ViewGroup) list(activity).getParent().getParent();
		// Stopping the server makes the load-more request fail.
		server.stop();
		pull.measure(0, 0);
		pull.layout(0, 0, 480, 100);
		list(activity).scrollBy(0, 50);
		// The footer must be visible straight after the scroll, showing the load started before
		// the failure hides it.
		assertEquals(android.view.View.VISIBLE, pull.getChildAt(1).getVisibility());
		waitUntil("the failure", () -> pull.getChildAt(1).getVisibility() == android.view.View.GONE);
		// -1 shows the failed request did not advance the fragment's paging id.
		assertEquals(-1, ((NewSKUFragment) activity.firstFragment).getLastId());
	}
}
