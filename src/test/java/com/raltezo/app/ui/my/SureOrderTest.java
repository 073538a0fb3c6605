/*
 * Confirms orders from two entry points with a StubServer for each test. setUp logs in and adds
 * two addresses, and the test expects the first one added to show as the default. The buy-now path
 * selects all goods of match 1, confirms sizes in a popup, picks the second address through
 * SelectAddressActivity and places the order. The cart path adds match 1 to the cart and orders it
 * with the default address. Every screen is built by hand from the intent the previous screen
 * started, and results are handed back by hand.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.order.service.OrderInfo;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.main.MatchDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Confirming an order: bought at once from a match (another address picked) and from the cart (the default address). */
@RunWith(RobolectricTestRunner.class)
public class SureOrderTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
		// The order of these calls matters: the receiver expected as the default is the first
		// address added.
		TestSupport.addAddress("张三");
		TestSupport.addAddress("李四");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void fromBuyNowWithAnotherAddressAndFromTheCart() throws Exception {
		// buy now: the match's three goods, one each, first size
		MatchDetailActivity match = Robolectric.buildActivity(MatchDetailActivity.class, new Intent().putExtra("clothesGroupId", 1)).setup().get();
		final LinearLayout goods = (LinearLayout) match.findViewById(R.id.match_details_sku_items_ll);
		waitUntil("the match's goods", () -> goods.getChildCount() == 3);
		// Only unchecked boxes are clicked, so a box that starts out checked is not toggled off.
		for (int i = 0; i < 3; i++) {
			CheckBox check = (CheckBox) goods.getChildAt(i).findViewById(R.id.match_detail_sku_item_cb);
			if (!check.isChecked()) {
				check.performClick();
			}
		}
		click(match.getWindow().getDecorView(), R.id.match_details_buy_bt);
		// The size picker is the latest popup window the application shows; confirming it keeps
		// the sizes it preselected.
		PopupWindow sizes = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		sizes.getContentView().findViewById(R.id.select_size_sure_bt).performClick();
		Intent confirm = shadowOf(match).getNextStartedActivity();
		assertEquals(SureOrderActivity.class.getName(), confirm.getComponent().getClassName());

		SureOrderActivity sure = Robolectric.buildActivity(SureOrderActivity.class, confirm).setup().get();
		final TextView receiver = (TextView) sure.findViewById(R.id.my_order_sure_order_reciver_tv);
		waitUntil("default address", () -> "张三".equals(receiver.getText().toString()));
		// Three goods, one of each, with 657.00 to pay.
		assertEquals("3", text(sure, R.id.my_order_sure_order_item_num_tv));
		assertEquals("657.00", text(sure, R.id.my_order_sure_order_need_pay_tv));
		assertEquals("328.0", text(sure, R.id.my_order_sure_order_get_integral_tv));

		// another address from the picker
		click(sure.getWindow().getDecorView(), R.id.my_order_sure_order_other_address_ll);
		Intent pick = shadowOf(sure).getNextStartedActivity();
		assertEquals(SelectAddressActivity.class.getName(), pick.getComponent().getClassName());
		SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class, pick).setup().get();
		final LinearLayout choices = (LinearLayout) picker.findViewById(R.id.my_select_address_list_ll);
		waitUntil("addresses", () -> choices.getChildCount() == 2);
		choices.getChildAt(1).findViewById(R.id.my_select_address_item_select_rb).performClick();
		// The back key makes the picker finish with its result, which the shadow then records.
		picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Robolectric does not pass results between activities built separately, so the picker's
		// result code and intent are delivered to the confirmation screen by hand.
		shadowOf(sure).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("李四", receiver.getText().toString());

		click(sure.getWindow().getDecorView(), R.id.my_order_sure_order__bt);
		// Placing the order finishes the screen, so isFinishing marks that the request completed.
		waitUntil("order placed", sure::isFinishing);
		Intent pay = shadowOf(sure).getNextStartedActivity();
		assertEquals(SettlementActivity.class.getName(), pay.getComponent().getClassName());
		// The settlement intent carries the new order's id, and the order is read back from the
		// server to check its receiver and status.
		OrderInfo.Order bought = ApiClothesGroupRequest.getOrderInfo(pay.getExtras().get("orderId").toString()).getResource().get(0).getOrder();
		assertEquals("李四", bought.getReceiverName());
		assertEquals("0", bought.getStatus());
		// a goods listed without sizes can't be ordered, and that is said
		match.getmCheckGoods()[2].getGoodsskuList().clear();
		SureOrderActivity noSizes = Robolectric.buildActivity(SureOrderActivity.class, confirm).setup().get();
		click(noSizes.getWindow().getDecorView(), R.id.my_order_sure_order__bt);
		assertEquals("操作失败", ShadowToast.getTextOfLatestToast());

		// the cart: the match put in it, chosen whole and confirmed with the default address
		assertTrue(ApiClothesGroupRequest.addToShoppingCart("{\"goodskuid\":[\"100\",\"200\"],\"num\":[\"1\",\"2\"],\"groupId\":\"1\",\"collocationId\":\"1\"}").isSuccess());
		ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
		final LinearLayout groups = (LinearLayout) cart.findViewById(R.id.my_shopping_cart_ll);
		waitUntil("cart", () -> groups.getChildCount() == 1);
		// Checking the match's own box selects the whole match.
		groups.getChildAt(0).findViewById(R.id.my_shopping_cart_match_cb).performClick();
		click(cart.getWindow().getDecorView(), R.id.my_shopping_cart_add_order_bt);
		Intent fromCart = shadowOf(cart).getNextStartedActivity();
		assertEquals(SureOrderActivity.class.getName(), fromCart.getComponent().getClassName());
		SureOrderActivity sure2 = Robolectric.buildActivity(SureOrderActivity.class, fromCart).setup().get();
		final TextView receiver2 = (TextView) sure2.findViewById(R.id.my_order_sure_order_reciver_tv);
		waitUntil("default address", () -> "张三".equals(receiver2.getText().toString()));
		assertEquals("3", text(sure2, R.id.my_order_sure_order_item_num_tv));
		assertEquals(2, ((LinearLayout) sure2.findViewById(R.id.my_order_sure_order_item_sku_ll)).getChildCount());
		click(sure2.getWindow().getDecorView(), R.id.my_order_sure_order__bt);
		waitUntil("cart order placed", sure2::isFinishing);
		Intent pay2 = shadowOf(sure2).getNextStartedActivity();
		assertEquals(SettlementActivity.class.getName(), pay2.getComponent().getClassName());
		assertEquals("张三", ApiClothesGroupRequest.getOrderInfo(pay2.getExtras().get("orderId").toString()).getResource().get(0).getOrder().getReceiverName());
		// Ordering from the cart leaves the server's cart empty.
		assertTrue(ApiClothesGroupRequest.getShoppingCart("1").getResource().isEmpty());
	}
}
