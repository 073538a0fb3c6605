/*
 * Runs one long scenario on the wardrobe screen, with a logged-in user who likes goods 4 in setUp.
 * The screen opens with one goods passed in the dataList extra. Goods are picked from the tops and
 * bottoms tabs, a duplicate pick is refused and the brought-in goods is removed from the strip.
 * The save result is parsed with fastjson as an object keyed by goods id. The same controller then
 * re-creates the activity and, with the server stopped, a pull gesture built from raw touch events
 * must end its refresh.
 */
package com.raltezo.app.ui.myda;

import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static com.raltezo.app.testsupport.TestSupport.waitUntilAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The wardrobe by type: tops, bottoms and the liked goods from the server; goods picked into the strip (once each), one removed, the rest handed back. */
@RunWith(RobolectricTestRunner.class)
public class WardrobeTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
		// Goods 4 is the one expected on the liked tab later, identified there by its title.
		assertTrue(ApiClothesGroupRequest.collectSKU("4").isSuccess());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void goodsByType() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SKUStoreActivity.class)
				.putExtra("dataList", "[{\"id\":5,\"goodsName\":\"珍珠耳环\",\"goodsPicturePath\":\"g5a.png\"}]");
		// The controller is kept so that the same activity can be re-created later in the test.
		ActivityController<SKUStoreActivity> controller = Robolectric.buildActivity(SKUStoreActivity.class, intent).setup();
		final SKUStoreActivity store = controller.get();
		final LinearLayout strip = (LinearLayout) store.findViewById(R.id.myda_sku_store_ll);
		assertEquals("the goods brought along are picked", 1, strip.getChildCount());
		RadioGroup tabs = (RadioGroup) store.findViewById(R.id.myda_header_tab);
		// Six type tabs; index 0 is tops, 1 bottoms and 5 the liked goods, as used below.
		assertEquals(6, tabs.getChildCount());
		assertEquals(store.getString(R.string.top_clothing), ((TextView) tabs.getChildAt(0)).getText().toString());

		waitUntil("tops", () -> names(store).equals("白色衬衫,条纹T恤"));
		// The first top is picked twice: the second tap must show the already-picked toast and
		// leave the strip at 2.
		grid(store).getChildAt(0).findViewById(R.id.skustore_sku_image_iv).performClick();
		assertEquals(2, strip.getChildCount());
		grid(store).getChildAt(0).findViewById(R.id.skustore_sku_image_iv).performClick();
		assertEquals("已经选择了", ShadowToast.getTextOfLatestToast());
		assertEquals(2, strip.getChildCount());

		tabs.getChildAt(1).performClick();
		waitUntil("bottoms", () -> names(store).equals("黑色长裤,牛仔短裙"));
		// The second bottom joins the strip; the count of 3 is asserted only after the liked tab
		// has loaded.
		grid(store).getChildAt(1).findViewById(R.id.skustore_sku_image_iv).performClick();
		tabs.getChildAt(5).performClick();
		waitUntil("liked goods", () -> names(store).equals("小白鞋"));
		assertEquals(3, strip.getChildCount());

		// the earrings brought along are taken off again
		strip.getChildAt(0).findViewById(R.id.sku_store_selected_civ).performClick();
		assertEquals(2, strip.getChildCount());

		store.findViewById(R.id.frame_text).performClick();
		assertTrue(store.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
		JSONObject picked = JSON.parseObject(shadowOf(store).getResultIntent().getStringExtra("mCheckedGoods"));
		// The result maps goods id to goods: key 1 is the first top and key 7 the second bottom,
		// and the removed goods 5 is absent.
		assertEquals(2, picked.size());
		assertEquals("白色衬衫", picked.getJSONObject("1").getString("goodsName"));
		assertEquals("牛仔短裙", picked.getJSONObject("7").getString("goodsName"));

		// re-created (a rotation), its tab's goods come back; pulled down with the server gone, the refresh ends
		final SKUStoreActivity again = controller.recreate().get();
		waitUntil("liked goods again", () -> names(again).equals("小白鞋"));
		final View pull = again.findViewById(R.id.main_pull_refresh_view);
		// Stopped only after the liked goods are back, so it is the pull-refresh request that
		// fails.
		server.stop();
		long now = SystemClock.uptimeMillis();
		// All events share one timestamp, and x is fixed at 100. Each pair is an action and a y
		// position: a down at 100, dragged to 1000 and released there, far enough to start the
		// refresh.
		for (int[] move : new int[][] { { MotionEvent.ACTION_DOWN, 100 }, { MotionEvent.ACTION_MOVE, 200 }, { MotionEvent.ACTION_MOVE, 1000 }, { MotionEvent.ACTION_UP, 1000 } }) {
			pull.dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 100, move[1], 0));
		}
		// Right after release the header shows the refreshing label; against the stopped server
		// the refresh must then return it to the pull label.
		assertEquals(again.getString(R.string.pull_to_refresh_refreshing_label), text(pull, R.id.pull_to_refresh_text));
		waitUntilAsTimePasses("refresh ended", () -> again.getString(R.string.pull_to_refresh_pull_label).equals(text(pull, R.id.pull_to_refresh_text)));
	}

	private static GridView grid(Activity store) {
		return (GridView) store.findViewById(R.id.gridview);
	}

	/**
	 * Joins the titles of the grid's laid-out children with commas, for example 白色衬衫,条纹T恤. It
	 * returns an empty string while the grid is not yet in the layout, so the waits can poll it
	 * before the tab's page appears.
	 */
	private static String names(Activity store) {
		GridView grid = grid(store);
		if (grid == null) {
			return "";
		}
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < grid.getChildCount(); i++) {
			out.append(i == 0 ? "" : ",").append(((TextView) grid.getChildAt(i).findViewById(R.id.skustore_sku_item_title_tv)).getText());
		}
		return out.toString();
	}
}
