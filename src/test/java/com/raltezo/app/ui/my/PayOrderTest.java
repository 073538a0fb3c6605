/*
 * Drives one logged-in user's order through the bill form and the settlement screen with
 * Robolectric, against a stub server started fresh for each test. setUp starts the server, signs
 * up, logs in and places one order, whose id both tests pass to SettlementActivity as "orderId".
 * Results are read from toasts, from view text, and from the server through the same API request
 * classes the app calls. The prices follow 0.04 per point: the full 657.0 is 16425 points, and
 * 1000 points take 40.00 off.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.order.service.OrderInfo;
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

/** Paying an order: the bill, points for part of the price, the rest through Alipay, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

	private StubServer server;
	/**
	 * Id of the order made in setUp; JUnit runs setUp before each test, so every test gets its own
	 * order on its own server.
	 */
	private int order;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
		order = TestSupport.buyNow(TestSupport.addAddress("张三"));
	}

	@After
	public void tearDown() {
		// Stopped after each test so the next setUp can start a new one.
		server.stop();
	}

	@Test
	public void billThenPointsAndAlipayLeaveTheOrderUnpaid() throws Exception {
		// the bill: a header is required; the chosen type and content come back
		EditBillActivity bill = Robolectric.buildActivity(EditBillActivity.class).setup().get();
		click(bill.getWindow().getDecorView(), R.id.my_order_sure_order_bill_2_rb);
		((android.widget.LinearLayout) bill.findViewById(R.id.my_order_sure_order_bill_select_type_ll)).getChildAt(1).performClick();
		// Confirming with no header typed is refused: the toast is order_text11 and the activity
		// does not finish.
		click(bill.getWindow().getDecorView(), R.id.my_order_sure_order_bill_sure_bt);
		assertEquals(bill.getString(R.string.order_text11), ShadowToast.getTextOfLatestToast());
		assertFalse(bill.isFinishing());
		type(bill, R.id.my_order_sure_order_bill_bill_header_et, "某某公司");
		click(bill.getWindow().getDecorView(), R.id.my_order_sure_order_bill_sure_bt);
		assertTrue(bill.isFinishing());
		// Once a header is typed, the form finishes with RESULT_OK and hands back type, header and
		// content as extras.
		assertEquals(Activity.RESULT_OK, shadowOf(bill).getResultCode());
		Intent chosen = shadowOf(bill).getResultIntent();
		assertEquals(2, chosen.getIntExtra("billType", 0));
		assertEquals("某某公司", chosen.getStringExtra("billHeader"));
		assertEquals(2, chosen.getIntExtra("billContent", 0));

		// settlement: the price and the points balance
		SettlementActivity pay = Robolectric.buildActivity(SettlementActivity.class, new Intent().putExtra("orderId", order)).setup().get();
		final TextView points = (TextView) pay.findViewById(R.id.settlement_integral_tv);
		// The balance is filled in after setup, so the test polls for "20000" and the price checks
		// run only after it shows.
		waitUntil("points balance", () -> "20000".equals(points.getText().toString()));
		assertEquals("657.0", text(pay, R.id.settlement_need_to_pay_tv));
		// The all-points button names the points that cover the whole price: 657.0 / 0.04 = 16425.
		assertEquals(pay.getString(R.string.all_integral_pay) + "16425", text(pay, R.id.settlement_all_integral_pay_bt));

		// more points than the balance are refused
		EditText input = (EditText) pay.findViewById(R.id.settlement_input_integral_et);
		input.setText("25000");
		// Checked right after setText with no wait, so the text change itself raises the
		// integral_tip toast and empties the field, because 25000 is more than the 20000 balance.
		assertEquals(pay.getString(R.string.integral_tip), ShadowToast.getTextOfLatestToast());
		assertEquals("", input.getText().toString());

		// 1000 points take 40.00 off; the rest needs a way to pay
		input.setText("1000");
		// 1000 points at 0.04 each give 40.00, which leaves 657.00 - 40.00 = 617.00 to pay, now
		// shown with two decimals.
		assertEquals("40.00", text(pay, R.id.settlement_tocash_tv));
		assertEquals("617.00", text(pay, R.id.settlement_need_to_pay_tv));
		click(pay.getWindow().getDecorView(), R.id.settlement_pay_bt);
		// Points short of the price with no way to pay chosen are refused with not_select_pay_way.
		assertEquals(pay.getString(R.string.not_select_pay_way), ShadowToast.getTextOfLatestToast());
		click(pay.getWindow().getDecorView(), R.id.settlement_alipay_ll);
		assertTrue(((CheckBox) pay.findViewById(R.id.settlement_alipay_cb)).isChecked());
		click(pay.getWindow().getDecorView(), R.id.settlement_pay_bt);
		// The test waits for the failure toast from Alipay, not for the activity to finish.
		waitUntil("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		// The 1000 points are already taken from the balance, 20000 - 1000 = 19000, even though
		// Alipay did not pay.
		assertEquals(19000, ApiUserRequest.getIntegration().getResource().get(0).getNum());

		// Alipay answered unpaid: the order stays unpaid with the points recorded on it
		assertFalse(pay.isFinishing());
		OrderInfo.Order after = ApiClothesGroupRequest.getOrderInfo(String.valueOf(order)).getResource().get(0).getOrder();
		// Status "0" with paidInter "1000" means the order is still unpaid but carries the points
		// spent on it; the order list query with these arguments returns one entry.
		assertEquals("0", after.getStatus());
		assertEquals("1000", after.getPaidInter());
		assertEquals(1, ApiClothesGroupRequest.getOrders("1", "0").getResource().size());
	}

	/** Points typed and then cleared are not spent with the payment. */
	@Test
	public void clearedPointsAreNotSpent() throws Exception {
		SettlementActivity pay = Robolectric.buildActivity(SettlementActivity.class, new Intent().putExtra("orderId", order)).setup().get();
		final TextView points = (TextView) pay.findViewById(R.id.settlement_integral_tv);
		waitUntil("points balance", () -> "20000".equals(points.getText().toString()));
		EditText input = (EditText) pay.findViewById(R.id.settlement_input_integral_et);
		input.setText("1000");
		// The points are cleared before paying, so none are spent and the balance stays 20000.
		input.setText("");
		click(pay.getWindow().getDecorView(), R.id.settlement_alipay_ll);
		click(pay.getWindow().getDecorView(), R.id.settlement_pay_bt);
		waitUntil("Alipay's answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(20000, ApiUserRequest.getIntegration().getResource().get(0).getNum());
	}
}
