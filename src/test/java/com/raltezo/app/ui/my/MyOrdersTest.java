/*
 * Setup buys two orders to one address and pays the second with points, leaving one unpaid order
 * and one sent order. The test walks the tabs of MyOrdersActivity: index 0 shows all orders, 1
 * unpaid and 3 awaiting receipt. It opens the unpaid order's detail and cancels it there. It then
 * opens the delivery info of the sent order, confirms its receipt, and checks each step both on
 * screen and through ApiClothesGroupRequest. Later steps rely on earlier ones: the cancelled order
 * must have left the awaiting-receipt tab, and the receipt must already be confirmed before the
 * all-orders tab is checked.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** My orders by state, an order's detail, cancel an unpaid order, confirm receipt, the delivery info. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

	private StubServer server;
	/**
	 * Id of the order that stays unpaid until the test cancels it.
	 */
	private int unpaid;
	/**
	 * Id of the order paid with points in setUp.
	 */
	private int sent;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
		int address = TestSupport.addAddress("张三");
		unpaid = TestSupport.buyNow(address);
		sent = TestSupport.buyNow(address);
		assertTrue(ApiClothesGroupRequest.payUseIntegral(String.valueOf(sent), "16425", "1").isSuccess()); // paid with points: the shop sends it
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void byStateDetailCancelReceiveAndDelivery() throws Exception {
		// "pos" 0 opens the screen on the all-orders tab.
		MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class, new Intent().putExtra("pos", 0)).setup().get();
		final LinearLayout rows = (LinearLayout) orders.findViewById(R.id.my_order_list_ll);
		final LinearLayout tabs = (LinearLayout) orders.findViewById(R.id.my_order_header_tab_ll);
		waitUntil("all orders", () -> rows.getChildCount() == 2);

		// unpaid tab: the unpaid order, to pay
		tabs.getChildAt(1).performClick();
		waitUntil("unpaid orders", () -> rows.getChildCount() == 1);
		assertEquals(orders.getString(R.string.order_not_pay), text(rows.getChildAt(0), R.id.my_order_item_status_tv));
		assertEquals(orders.getString(R.string.pay_for_good), text(rows.getChildAt(0), R.id.my_order_item_operate_bt));
		assertEquals("657.00", text(rows.getChildAt(0), R.id.my_order_item_total_price_tv));

		// its detail, and cancelling it there
		rows.getChildAt(0).findViewById(R.id.my_order_item_ll).performClick();
		Intent open = shadowOf(orders).getNextStartedActivity();
		assertEquals(OrdersDetailActivity.class.getName(), open.getComponent().getClassName());
		// The detail screen receives the order id as the int extra "orderId"; 0 is only the
		// default when the extra is missing.
		assertEquals(unpaid, open.getIntExtra("orderId", 0));
		OrdersDetailActivity detail = Robolectric.buildActivity(OrdersDetailActivity.class, open).setup().get();
		final LinearLayout skus = (LinearLayout) detail.findViewById(R.id.my_order_details_sku_ll);
		// The wait ends once the detail has loaded, shown by three children in the SKU container.
		waitUntil("order detail", () -> skus.getChildCount() == 3);
		assertEquals(detail.getString(R.string.order_not_pay), text(detail, R.id.my_order_details_status_tv));
		assertEquals("张三", text(detail, R.id.my_order_details_receiver_tv));
		// The order number is shown as "OD" followed by the id, so order 7 would show "OD7".
		assertEquals("OD" + unpaid, text(detail, R.id.my_order_details_orderno_tv));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.my_order_details_cancel_order_bt).getVisibility());
		click(detail.getWindow().getDecorView(), R.id.my_order_details_cancel_order_bt);
		// Cancelling goes to the server and then closes the detail screen.
		waitUntil("cancelled", detail::isFinishing);
		assertEquals(detail.getString(R.string.cancel_order_success), ShadowToast.getTextOfLatestToast());
		// The status is read from the server rather than from the list.
		assertEquals("4", ApiClothesGroupRequest.getOrderInfo(String.valueOf(unpaid)).getResource().get(0).getOrder().getStatus());

		// awaiting-receipt tab: the delivery info, then confirm receipt
		tabs.getChildAt(3).performClick();
		// The cancelled order does not appear here; only the order paid with points does.
		waitUntil("sent orders", () -> rows.getChildCount() == 1);
		assertEquals(orders.getString(R.string.order_had_send), text(rows.getChildAt(0), R.id.my_order_item_status_tv));
		rows.getChildAt(0).findViewById(R.id.my_order_item_check_logistics_bt).performClick();
		// The logistics button starts DeliveryInfoActivity, which the test builds from the started
		// intent.
		Intent delivery = shadowOf(orders).getNextStartedActivity();
		assertEquals(DeliveryInfoActivity.class.getName(), delivery.getComponent().getClassName());
		Activity info = Robolectric.buildActivity(DeliveryInfoActivity.class, delivery).setup().get();
		assertEquals(info.getString(R.string.look_delivery), text(info, R.id.frame_title));

		// On an order that has been sent, the operate button confirms receipt.
		rows.getChildAt(0).findViewById(R.id.my_order_item_operate_bt).performClick();
		waitUntil("receipt confirmed", () -> orders.getString(R.string.sure_success).equals(ShadowToast.getTextOfLatestToast()));
		final LinearLayout tip = (LinearLayout) orders.findViewById(R.id.my_order_tip_ll);
		// Once confirmed, the order leaves this tab; the list empties and the tip container shows
		// its single child.
		waitUntil("nothing left to receive", () -> rows.getChildCount() == 0 && tip.getChildCount() == 1);
		assertEquals("3", ApiClothesGroupRequest.getOrderInfo(String.valueOf(sent)).getResource().get(0).getOrder().getStatus());

		// and the whole list keeps both, the received one now open to a return
		tabs.getChildAt(0).performClick();
		// Both orders are still in the whole list. Row 0 is the received one, whose action is now
		// a return.
		waitUntil("all orders again", () -> rows.getChildCount() == 2);
		assertEquals(orders.getString(R.string.order_deal_close), text(rows.getChildAt(0), R.id.my_order_item_status_tv));
		assertEquals(orders.getString(R.string.return_goods), text(rows.getChildAt(0), R.id.my_order_item_operate_bt));
	}
}
