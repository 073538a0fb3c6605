/*
 * Runs the shopping cart screen against a StubServer for each test. start() logs in a fixed user
 * and puts the goods of matches 1 and 3 in the cart through the API client, so two match rows
 * load. The first test expands match 1, checks selection and the totals, sends two items on to
 * order confirmation, then deletes in edit mode and polls the server's cart. The second test
 * raises and lowers one goods' quantity to show how price follows quantity and that zero drops it
 * from the selection.
 */
package com.raltezo.app.ui.my;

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
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.order.ShoppingCarsBean;
import com.raltezo.app.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The cart against the server stand-in: what a new user added from two matches. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingCartActivityTest {

	private StubServer server;

	@Before
	public void start() throws Exception {
		server = startServer();
		// A fixed phone number and password for the new user.
		signUpAndLogIn(server, "13800000039", "secret39");
		// the goods of match 1 (shirt white S, trousers black S) and of match 3 (dress red S, earrings)
		ApiClothesGroupRequest.addToShoppingCart("{\"originalGoodsId\":[\"1\",\"2\"],\"newGoodsId\":[\"1\",\"2\"],\"goodskuid\":[\"100\",\"200\"],\"num\":[\"1\",\"1\"],\"groupId\":\"1\",\"collocationId\":\"1\"}");
		// In each request the goods ids, sku ids and nums are paired by position, and groupId with
		// collocationId name the match; this gives skus 100 and 200 for match 1, and 300 and 500
		// for match 3.
		ApiClothesGroupRequest.addToShoppingCart("{\"originalGoodsId\":[\"3\",\"5\"],\"newGoodsId\":[\"3\",\"5\"],\"goodskuid\":[\"300\",\"500\"],\"num\":[\"1\",\"1\"],\"groupId\":\"3\",\"collocationId\":\"3\"}");
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void listSelectTotalsOrderAndDelete() throws Exception {
		final ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		final LinearLayout matches = (LinearLayout) activity.findViewById(R.id.my_shopping_cart_ll);
		waitUntil("the cart", () -> matches.getChildCount() == 2);
		View first = matches.getChildAt(0);
		assertEquals("约会搭配", text(first, R.id.my_shopping_cart_item_name_tv));
		// The row shows both prices: 458.00 as the sum of the goods and 398.00 as the match price.
		assertEquals("458.00", text(first, R.id.my_shopping_cart_item_totalprice_tv));
		assertEquals("398.00", text(first, R.id.my_shopping_cart_item_matchprice_tv));
		LinearLayout skus = (LinearLayout) first.findViewById(R.id.my_shopping_cart_sku_items_ll);
		// Clicking the row expands the match's goods list, one child for each sku.
		first.findViewById(R.id.my_shopping_cart_item_ll).performClick();
		assertEquals(View.VISIBLE, skus.getVisibility());
		assertEquals(2, skus.getChildCount());

		// one goods checked selects its whole match; the totals follow at group prices
		CheckBox shirt = (CheckBox) skus.getChildAt(0).findViewById(R.id.sku_select_item_select_cb);
		CheckBox trousers = (CheckBox) skus.getChildAt(1).findViewById(R.id.sku_select_item_select_cb);
		shirt.setChecked(true);
		// Checking a single goods checks the rest of its match as well.
		assertTrue(trousers.isChecked());
		assertEquals("2", text(activity.getWindow().getDecorView(), R.id.my_shopping_cart_skunum_tv));
		assertEquals("458.00", text(activity.getWindow().getDecorView(), R.id.my_shopping_cart_totalprice_tv));
		assertEquals("398.00", text(activity.getWindow().getDecorView(), R.id.my_shopping_cart_matchprice_tv));
		// one left alone is priced at its own price
		trousers.setChecked(false);
		assertEquals("1", text(activity.getWindow().getDecorView(), R.id.my_shopping_cart_skunum_tv));
		// With only the shirt checked, the match price is its own 199.00, so the trousers account
		// for 259.00 of the 458.00.
		assertEquals("199.00", text(activity.getWindow().getDecorView(), R.id.my_shopping_cart_matchprice_tv));
		// Re-checked so that two items reach the order.
		trousers.setChecked(true);

		// two items go on to confirm the order
		activity.findViewById(R.id.my_shopping_cart_add_order_bt).performClick();
		// The shadow returns the intent the click started, without launching it.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SureOrderActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("TAG", false));
		assertEquals(2, activity.getSelectItemsList().size());
		// One quantity for each selected item, so the array length matches the two selections.
		assertEquals(2, activity.getGoodsNum().length);

		// edit: delete the trousers, then the whole second match
		activity.findViewById(R.id.frame_text).performClick();
		// Deleting the second goods of match 1 removes its view at once, leaving one child.
		skus.getChildAt(1).findViewById(R.id.sku_select_item_delete_bt).performClick();
		assertEquals(1, skus.getChildCount());
		matches.getChildAt(1).findViewById(R.id.my_shopping_cart_item_delete_bt).performClick();
		assertEquals(1, matches.getChildCount());
		// The deletions reach the server asynchronously, so the cart is polled until it holds one
		// match with just sku 100.
		waitUntil("the server's cart", () -> {
			List<ShoppingCarsBean> cart = ApiClothesGroupRequest.getShoppingCart("1").getResource();
			return cart.size() == 1 && cart.get(0).getShoppingList().size() == 1
					&& cart.get(0).getShoppingList().get(0).getGoodsSKUId() == 100;
		});
	}
	/** A goods bought twice is priced as a match; down to none it leaves the selection. */
	@Test
	public void quantityFollowsThePriceRule() throws Exception {
		final ShoppingCartActivity activity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		final LinearLayout matches = (LinearLayout) activity.findViewById(R.id.my_shopping_cart_ll);
		waitUntil("the cart", () -> matches.getChildCount() == 2);
		View root = activity.getWindow().getDecorView();
		LinearLayout skus = (LinearLayout) matches.getChildAt(0).findViewById(R.id.my_shopping_cart_sku_items_ll);
		CheckBox shirt = (CheckBox) skus.getChildAt(0).findViewById(R.id.sku_select_item_select_cb);
		shirt.setChecked(true);
		((CheckBox) skus.getChildAt(1).findViewById(R.id.sku_select_item_select_cb)).setChecked(false);
		// Adding raises the shirt's quantity from 1 to 2.
		skus.getChildAt(0).findViewById(R.id.sku_select_item_add_bt).performClick();
		assertEquals("2", text(skus.getChildAt(0), R.id.sku_select_item_num_tv));
		assertEquals("398.00", text(root, R.id.my_shopping_cart_totalprice_tv));
		// Two shirts are totalled at 398.00 (2 × 199.00) but priced at 338.00, the same way a
		// match is priced.
		assertEquals("338.00", text(root, R.id.my_shopping_cart_matchprice_tv));
		skus.getChildAt(0).findViewById(R.id.sku_select_item_del_bt).performClick();
		// Two decrements take the quantity from 2 down to 0, which unchecks the goods.
		skus.getChildAt(0).findViewById(R.id.sku_select_item_del_bt).performClick();
		assertFalse(shirt.isChecked());
		assertEquals("0", text(root, R.id.my_shopping_cart_skunum_tv));
		assertEquals("0.00", text(root, R.id.my_shopping_cart_matchprice_tv));
		activity.findViewById(R.id.my_shopping_cart_add_order_bt).performClick();
		// With nothing selected, the order button starts no activity.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
