/*
 * Drives the shop's reservation manager and then the customer's own reservation screen against a
 * StubServer started for each test. setUp logs a customer in and posts two appointments, so the
 * manager's waiting tab starts with two rows. The test marks one row arrived and cancels the
 * other, then checks the arrived tab, including after the activity is re-created, and reads the
 * customer's list. Each click changes server state that a later wait reads, so the steps only work
 * in this order.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.user.User;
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

/** A shop's reservations: listed by status, one marked arrived and one cancelled; the customer sees both. */
@RunWith(RobolectricTestRunner.class)
public class ShopReservationsTest {

	/**
	 * Started in setUp and stopped in tearDown, so each test gets a fresh server.
	 */
	private StubServer server;

	/**
	 * The signed-in user whose id the appointments carry and whose name the first waiting row must
	 * show.
	 */
	private User customer;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		customer = TestSupport.signUpAndLogIn(server);
		// One appointment is posted for each of shop ids 1 and 3, which is where the two waiting
		// rows come from.
		for (int shop : new int[] { 1, 3 }) {
			TestSupport.post(server, "/choice/shop/appointment", "{\"customerId\":" + customer.getId()
					+ ",\"params\":{\"shopId\":" + shop + ",\"appointmentTime\":\"2026-12-20 10:00:00\"}}");
		}
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Page indexes the fragment manager's fragments: 0 is the waiting tab and 1 the arrived tab.
	 * The list is measured and laid out at an exact 1080x1920 because a RecyclerView only creates
	 * child rows during layout. The helper is called afresh inside every wait, so each poll lays
	 * out the current adapter data.
	 */
	private static RecyclerView list(ShopReservationManagerActivity manager, int page) {
		View fragment = manager.getSupportFragmentManager().getFragments().get(page).getView();
		RecyclerView list = ((PullLoadMoreRecyclerView) fragment.findViewById(R.id.recyclerview)).getRecyclerView();
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return list;
	}

	@Test
	public void reservationsListedAndHandled() throws Exception {
		ActivityController<ShopReservationManagerActivity> controller = Robolectric.buildActivity(ShopReservationManagerActivity.class).setup();
		final ShopReservationManagerActivity manager = controller.get();
		assertEquals("预约管理", text(manager, R.id.title_text));
		// Loading is asynchronous, so the count is polled rather than read once.
		waitUntil("two waiting", () -> list(manager, 0).getChildCount() == 2);
		// Captured once and reused: it is visible while the arrived tab is empty, and clicking it
		// later reloads that tab.
		final View arrived = manager.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.empty_view);
		waitUntil("none arrived yet", () -> arrived.getVisibility() == View.VISIBLE);
		View first = list(manager, 0).getChildAt(0);
		assertEquals(customer.getCustomerName(), text(first, R.id.reservation_customer));
		assertEquals("形象设计、陪同购物", text(first, R.id.reservation_services));

		// the first arrives, the second is cancelled: both leave the waiting list
		first.findViewById(R.id.reservation_arrive).performClick();
		waitUntil("one waiting", () -> list(manager, 0).getChildCount() == 1);
		list(manager, 0).getChildAt(0).findViewById(R.id.reservation_cancel).performClick();
		// Here the adapter's item count is checked, which reads the data itself rather than the
		// laid-out rows.
		waitUntil("none waiting", () -> list(manager, 0).getAdapter().getItemCount() == 0);

		// the arrived tab, reloaded, lists the one that arrived (no buttons there)
		((RadioButton) ((LinearLayout) manager.findViewById(R.id.tab_layout)).getChildAt(1)).performClick();
		// Clicking the second radio button of the tab bar moves the pager to page 1.
		assertEquals(1, manager.viewPager.getCurrentItem());
		arrived.performClick();
		waitUntil("one arrived", () -> list(manager, 1).getChildCount() == 1);
		// Rows in the arrived tab hide the arrive button entirely.
		assertEquals(View.GONE, list(manager, 1).getChildAt(0).findViewById(R.id.reservation_arrive).getVisibility());
		// re-created (a rotation), the arrived tab lists it again
		final ShopReservationManagerActivity again = controller.recreate().get();
		// recreate returns a new activity instance, so the list is looked up through it and not
		// through the old manager.
		waitUntil("arrived again", () -> list(again, 1).getChildCount() == 1);

		// the customer's own list: arrived and cancelled, and the code to show at the shop
		final ShopReservationActivity mine = Robolectric.buildActivity(ShopReservationActivity.class, new Intent()).setup().get();
		// The customer's rows sit in a plain LinearLayout, so no layout pass is forced here.
		final LinearLayout rows = (LinearLayout) mine.findViewById(R.id.reservation_list);
		waitUntil("my reservations", () -> rows.getChildCount() == 2);
		// The cancelled reservation is expected first and the arrived one second.
		assertEquals("已取消", ((TextView) rows.getChildAt(0).findViewById(R.id.status_text)).getText().toString());
		assertEquals("已到店", ((TextView) rows.getChildAt(1).findViewById(R.id.status_text)).getText().toString());
		assertNotNull(((ImageView) mine.findViewById(R.id.qrcode_image)).getDrawable());
	}
}
