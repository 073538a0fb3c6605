/*
 * Hosts two MyOrdersFragment instances, of kinds 1 and 2, in a bare FragmentActivity, while the
 * user holds one unpaid order created in setUp. Kind 1 lists that order with its name and price.
 * Kind 2 has no orders, so it shows its empty view and hides its list. After the activity is
 * recreated, the fragment the manager restores first loads the unpaid order again.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.StubServer;

/** The order list fragment of one kind: its orders from the server, or the empty state when it has none. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersFragmentTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
		// One order bought now and left unpaid, so only the unpaid kind has anything to show.
		TestSupport.buyNow(TestSupport.addAddress("张三"));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void listsTheOrdersOfItsKindOrShowsEmpty() throws Exception {
		ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
		FragmentActivity host = controller.get();
		MyOrdersFragment unpaid = new MyOrdersFragment(host, 1);
		MyOrdersFragment toSend = new MyOrdersFragment(host, 2);
		// commitNow attaches both fragments at once, so their getView() is non-null on the next
		// lines.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, unpaid).add(android.R.id.content, toSend).commitNow();

		final RecyclerView list = ((PullLoadMoreRecyclerView) unpaid.getView().findViewById(R.id.recycler_view)).getRecyclerView();
		waitUntil("unpaid orders", () -> list.getAdapter().getItemCount() == 1);
		// Measuring and laying out the list makes the RecyclerView create the row that is read
		// next.
		list.measure(0, 0);
		list.layout(0, 0, 480, 800);
		assertEquals("周末约会的清新搭配", ((TextView) list.getChildAt(0).findViewById(R.id.order_list_item_name)).getText().toString());
		assertEquals("657.00", ((TextView) list.getChildAt(0).findViewById(R.id.order_list_item_price)).getText().toString());

		final View empty = toSend.getView().findViewById(R.id.loading_empty);
		waitUntil("empty state", () -> empty.getVisibility() == View.VISIBLE);
		// With no orders of its kind, the fragment hides its list along with showing the empty
		// view.
		assertEquals(View.GONE, toSend.getView().findViewById(R.id.recycler_view).getVisibility());

		// re-created (a rotation), the unpaid orders come back
		final Fragment restored = controller.recreate().get().getSupportFragmentManager().getFragments().get(0);
		waitUntil("unpaid orders again", () -> ((PullLoadMoreRecyclerView) restored.getView().findViewById(R.id.recycler_view)).getRecyclerView().getAdapter().getItemCount() == 1);
	}
}
