/*
 * Opens MatchDetailActivity for clothes group 1 against a fresh server per test and checks what it
 * shows and what it stores. The checks cover its three goods, prices and labels, and collect and
 * follow round-trips read back through ApiClothesGroupRequest. They also cover the count and total
 * as goods are unchecked, the size popup that puts checked goods in the cart, and buy-now leading
 * to SureOrderActivity. Every test goes through open, which waits for the three goods rows so
 * later lookups find filled views. Logged out, cart and collect must start LoginActivity; with
 * nothing checked, buy must show a toast and no popup.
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
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.order.ShoppingCars;
import com.dorvonia.ouda.android.model.order.ShoppingCarsBean;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.ui.my.SureOrderActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** A match's detail (clothes group 1: shirt, trousers, shoes by 小雅) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest {

	private StubServer server;

	@Before
	public void start() throws Exception {
		server = startServer();
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Passes clothesGroupId as an int extra and blocks until the goods container holds 3 children,
	 * the number group 1 has; a group with a different goods count would never meet this wait.
	 */
	private MatchDetailActivity open(int clothesGroupId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity.class);
		intent.putExtra("clothesGroupId", clothesGroupId);
		final MatchDetailActivity activity = Robolectric.buildActivity(MatchDetailActivity.class, intent).setup().get();
		waitUntil("the goods of the match", () -> ((LinearLayout) activity.findViewById(R.id.match_details_sku_items_ll)).getChildCount() == 3);
		return activity;
	}

	@Test
	public void loggedOutUserIsSentToLogIn() throws Exception {
		// No sign-in precedes this, so both clicks must divert to LoginActivity.
		MatchDetailActivity activity = open(1);
		activity.findViewById(R.id.match_details_add_to_shopping_cart_rb).performClick();
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(activity));
		activity.findViewById(R.id.match_details_collect_rb).performClick();
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(activity));
	}

	@Test
	public void detailCollectFollowCartAndBuyNow() throws Exception {
		signUpAndLogIn(server, "13800000009", "secret9");
		final MatchDetailActivity activity = open(1);

		// its pictures and goods
		LinearLayout items = (LinearLayout) activity.findViewById(R.id.match_details_sku_items_ll);
		assertEquals("白色衬衫", text(items.getChildAt(0), R.id.match_sku_item_goods_name_tv));
		assertEquals("黑色长裤", text(items.getChildAt(1), R.id.match_sku_item_goods_name_tv));
		assertEquals("小白鞋", text(items.getChildAt(2), R.id.match_sku_item_goods_name_tv));
		assertEquals("259.00", text(items.getChildAt(1), R.id.match_sku_item_price_tv));
		assertEquals("#约会# 周末约会的清新搭配", text(activity.getWindow().getDecorView(), R.id.match_details_remark_tv));
		assertEquals("小雅", text(activity.getWindow().getDecorView(), R.id.match_details_customer_name_tv));
		assertEquals(2, ((LinearLayout) activity.findViewById(R.id.match_details_label_ll)).getChildCount());
		LinearLayout columns = (LinearLayout) activity.findViewById(R.id.main_match_details_other_match_ll);
		assertEquals(1, ((LinearLayout) columns.getChildAt(0)).getChildCount());
		assertEquals("3", text(activity.getWindow().getDecorView(), R.id.match_details_sku_count_tv));
		// All three goods start checked; unchecking the shoes later must drop the total from
		// 657.00 to 398.00, so the shoes count for 259.00.
		assertEquals("657.00", text(activity.getWindow().getDecorView(), R.id.match_details_match_price_tv));

		// collect, then uncollect: the server keeps it
		final View collect = activity.findViewById(R.id.match_details_collect_rb);
		collect.performClick();
		waitUntil("collected", () -> collect.isSelected());
		// Reads the detail back from the server so the check covers what was stored, not just the
		// button's selected state.
		assertTrue(ApiClothesGroupRequest.getDetail("1").getResource().get(0).isCollect());
		collect.performClick();
		waitUntil("uncollected", () -> !collect.isSelected());
		assertFalse(ApiClothesGroupRequest.getDetail("1").getResource().get(0).isCollect());

		// follow its coordinator
		final Button attent = (Button) activity.findViewById(R.id.match_details_customer_attent_bt);
		attent.performClick();
		// The label switching to the had_attent string is the sign the follow request has
		// returned.
		waitUntil("followed", () -> activity.getString(R.string.had_attent).equals(attent.getText().toString()));
		assertTrue(ApiClothesGroupRequest.getDetail("1").getResource().get(0).getCustomer().isFocusOn());

		// the shoes stay out: the prices follow the two checked goods
		((CheckBox) items.getChildAt(2).findViewById(R.id.match_detail_sku_item_cb)).setChecked(false);
		// Count and total are asserted with no wait, so the recalculation must happen
		// synchronously on the checkbox change.
		assertEquals("2", text(activity.getWindow().getDecorView(), R.id.match_details_sku_count_tv));
		assertEquals("398.00", text(activity.getWindow().getDecorView(), R.id.match_details_match_price_tv));

		// add them to the cart: the shirt in white L, two of them; the trousers in the size the figure suggests
		activity.findViewById(R.id.match_details_add_to_shopping_cart_rb).performClick();
		// The popup is found through the application shadow because it is not part of the
		// activity's view tree; it holds one row per checked goods, hence 2.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		LinearLayout rows = (LinearLayout) popup.getContentView().findViewById(R.id.select_size_item_ll);
		assertEquals(2, rows.getChildCount());
		final LinearLayout shirtSizes = (LinearLayout) rows.getChildAt(0).findViewById(R.id.select_size_item_size1_ll);
		// The size at index 1 with the select_size_over background is the one suggested from the
		// figure; the wait is needed because the suggestion arrives after the popup opens.
		waitUntil("the suggested size", () -> shadowOf(shirtSizes.getChildAt(1).getBackground()).getCreatedFromResId() == R.drawable.select_size_over);
		assertEquals("L", ((Button) shirtSizes.getChildAt(2)).getText().toString());
		// Choosing L overrides the shirt's suggested size, and the add button raises its quantity
		// from 1 to 2; the trousers row keeps its suggestion.
		shirtSizes.getChildAt(2).performClick();
		rows.getChildAt(0).findViewById(R.id.select_size_item_add_bt).performClick();
		assertEquals("2", text(rows.getChildAt(0), R.id.select_size_item_num_tv));
		popup.getContentView().findViewById(R.id.select_size_sure_bt).performClick();
		waitUntil("added to the cart", () -> activity.getString(R.string.add_shopping_cart_success).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

		List<ShoppingCarsBean> cart = ApiClothesGroupRequest.getShoppingCart("1").getResource();
		assertEquals(1, cart.size());
		assertEquals(1, cart.get(0).getGroupId());
		// Quantities are keyed by SKU id so the checks do not depend on the order the server
		// returns rows in; the size check rules out any third row.
		Map<Integer, Integer> numBySku = new HashMap<Integer, Integer>();
		for (ShoppingCars row : cart.get(0).getShoppingList()) {
			numBySku.put(row.getGoodsSKUId(), row.getNum());
		}
		assertEquals(Integer.valueOf(2), numBySku.get(102)); // goods 1, white, L
		assertEquals(Integer.valueOf(1), numBySku.get(201)); // goods 2, black, M (height 165)
		assertEquals(2, numBySku.size());

		// buy it now goes on to confirm the order
		activity.findViewById(R.id.match_details_buy_bt).performClick();
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.select_size_sure_bt).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SureOrderActivity.class.getName(), next.getComponent().getClassName());
		// Buy-now must put false under TAG; the default of true makes a missing extra fail the
		// check.
		assertFalse(next.getBooleanExtra("TAG", true));
	}

	@Test
	public void noGoodsCheckedOpensNoSizes() throws Exception {
		signUpAndLogIn(server, "13800000008", "secret8");
		MatchDetailActivity activity = open(1);
		LinearLayout items = (LinearLayout) activity.findViewById(R.id.match_details_sku_items_ll);
		for (int i = 0; i < items.getChildCount(); i++) {
			((CheckBox) items.getChildAt(i).findViewById(R.id.match_detail_sku_item_cb)).setChecked(false);
		}
		// Unchecking each of the three rows brings the count to 0.
		assertEquals("0", text(activity.getWindow().getDecorView(), R.id.match_details_sku_count_tv));
		activity.findViewById(R.id.match_details_buy_bt).performClick();
		assertEquals("请至少选择一件单品...", ShadowToast.getTextOfLatestToast());
		// The toast is the only response: no popup window may have been created.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
	}
}
