/*
 * Exercises SKUDetailActivity and NewSKUOnActivity against a fresh server per test. For goods 1, a
 * signed-in user sees the picture counter, labels and related matches, taps a thumbnail, toggles
 * the heart with each state read back through ApiHomeRequest, and opens a match. Logged out, a
 * heart tap on goods 3 must start LoginActivity. The new-goods test switches header tabs and
 * checks which titles the columns hold, with count and titles flattening the multi-column layout.
 */
package com.raltezo.app.ui.main;

import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.signUpAndLogIn;
import static com.raltezo.app.testsupport.TestSupport.startServer;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiHomeRequest;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/** A goods detail and the new-goods lists against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SKUDetailActivityTest {

	private StubServer server;

	@Before
	public void start() throws Exception {
		server = startServer();
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Goods 1 (白色衬衫): its pictures, labels and matches; focus and unfocus kept by the server. */
	@Test
	public void picturesAndFocus() throws Exception {
		signUpAndLogIn(server, "13800000019", "secret19");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SKUDetailActivity.class);
		intent.putExtra("goodsID", 1);
		final SKUDetailActivity activity = Robolectric.buildActivity(SKUDetailActivity.class, intent).setup().get();
		final TextView counter = (TextView) activity.findViewById(R.id.sku_details_picture_num_tv);
		// The counter reads position/total, so 1/3 means the three pictures arrived and the first
		// is shown.
		waitUntil("the pictures", () -> "1/3".equals(counter.getText().toString()));
		assertEquals("白色衬衫", text(activity, R.id.sku_detail_describe_tv));
		assertEquals("199.00", text(activity, R.id.sku_detail_value_tv));
		assertEquals(2, ((ViewGroup) activity.findViewById(R.id.sku_details_label_view)).getChildCount());
		LinearLayout strip = (LinearLayout) activity.findViewById(R.id.main_sku_details_image_list_ll);
		strip.getChildAt(2).performClick();
		// Read with no wait after tapping the third thumbnail, so the counter must update
		// synchronously.
		assertEquals("3/3", counter.getText().toString());
		LinearLayout columns = (LinearLayout) activity.findViewById(R.id.main_sku_details_match_linearlayout);
		// Related matches are split over two columns, so the two counts are summed.
		assertEquals(2, ((ViewGroup) columns.getChildAt(0)).getChildCount() + ((ViewGroup) columns.getChildAt(1)).getChildCount());

		activity.findViewById(R.id.sku_details_heart_iv).performClick();
		// The heart state is checked on the server rather than on the icon, and each toggle waits
		// for the stored value before the next tap.
		waitUntil("focused", () -> ApiHomeRequest.getSingleGoodsDetail("1").getResource().get(0).getIsLove());
		activity.findViewById(R.id.sku_details_heart_iv).performClick();
		waitUntil("unfocused", () -> !ApiHomeRequest.getSingleGoodsDetail("1").getResource().get(0).getIsLove());

		// a related match opens its detail
		((ViewGroup) columns.getChildAt(0)).getChildAt(0).findViewById(R.id.main_match_item_image_iv).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getIntExtra("clothesGroupId", 0) > 0);
	}

	/** The new-goods page lists tops, then trousers and skirts by tab; a goods opens its detail. */
	@Test
	public void newGoodsLists() throws Exception {
		final NewSKUOnActivity activity = Robolectric.buildActivity(NewSKUOnActivity.class).setup().get();
		final LinearLayout columns = (LinearLayout) activity.findViewById(R.id.new_sku_on_list_ll);
		waitUntil("the tops", () -> count(columns) == 2);
		assertTrue(titles(columns).contains("白色衬衫") && titles(columns).contains("条纹T恤"));

		((ViewGroup) activity.findViewById(R.id.main_new_sku_on_header_ll)).getChildAt(1).performClick();
		// Waits on titles rather than count because the count is already 2 before the switch; only
		// the new titles show the second tab has loaded.
		waitUntil("the trousers and skirts", () -> titles(columns).contains("黑色长裤") && titles(columns).contains("牛仔短裙"));
		assertEquals(2, count(columns));
		assertFalse(titles(columns).contains("白色衬衫"));

		((ViewGroup) columns.getChildAt(0)).getChildAt(0).findViewById(R.id.sku_image_iv).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SKUDetailActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void loggedOutHeartIsSentToLogIn() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SKUDetailActivity.class);
		intent.putExtra("goodsID", 3);
		final SKUDetailActivity activity = Robolectric.buildActivity(SKUDetailActivity.class, intent).setup().get();
		final TextView name = (TextView) activity.findViewById(R.id.sku_detail_describe_tv);
		// Waiting for the name ensures the goods has loaded before the heart is tapped.
		waitUntil("the goods", () -> "碎花连衣裙".equals(name.getText().toString()));
		activity.findViewById(R.id.sku_details_heart_iv).performClick();
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(activity));
	}

	/**
	 * Each child of columns is a ViewGroup of cards; the total is summed over all of them.
	 */
	private static int count(LinearLayout columns) {
		int n = 0;
		for (int i = 0; i < columns.getChildCount(); i++) {
			n += ((ViewGroup) columns.getChildAt(i)).getChildCount();
		}
		return n;
	}

	/**
	 * Appends every card's title plus a comma, column by column, into one string that the tests
	 * search with contains, so the column a title sits in does not matter.
	 */
	private static String titles(LinearLayout columns) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < columns.getChildCount(); i++) {
			ViewGroup column = (ViewGroup) columns.getChildAt(i);
			for (int j = 0; j < column.getChildCount(); j++) {
				s.append(((TextView) column.getChildAt(j).findViewById(R.id.sku_item_title_tv)).getText()).append(',');
			}
		}
		return s.toString();
	}
}
