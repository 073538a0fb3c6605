/*
 * Runs a goods return from the application to the express details against a stub server, using one
 * order that setUp has paid and received. ReturnGoodsActvity loads three reasons, refuses a form
 * without pictures, and accepts a reason, two album pictures and a message. MyOrdersActivity,
 * opened at "pos" 4, then lists the return, and the same row opens both the detail page and the
 * express form. Each intent one activity starts is captured and used to build the next, so every
 * screen gets exactly the extras the app sent. pickFromAlbum fills one picture slot by answering
 * the album picker with a temporary PNG.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Returns: the reasons from the server, apply with a reason and two pictures, the return's detail, send the express company and number. */
@RunWith(RobolectricTestRunner.class)
public class ReturnsTest {

	private StubServer server;
	private int orderId;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
		orderId = TestSupport.buyNow(TestSupport.addAddress("张三"));
		TestSupport.payWithPointsAndReceive(orderId, 16425); // 657.00 at 0.04 a point
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void applyWithReasonAndPicturesThenSendTheExpress() throws Exception {
		ReturnGoodsActvity apply = Robolectric.buildActivity(ReturnGoodsActvity.class, new Intent().putExtra("orderId", orderId)).setup().get();
		final Spinner reasons = (Spinner) apply.findViewById(R.id.my_order_return_goods_sp);
		// Polls until the adapter exists and holds three reasons, which come from the server;
		// index 1 is "质量问题".
		waitUntil("reasons", () -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);
		assertEquals("质量问题", reasons.getAdapter().getItem(1));

		// without pictures the form asks for them
		click(apply.getWindow().getDecorView(), R.id.my_order_return_goods_exit_bt);
		assertEquals(apply.getString(R.string.picture_not_null), ShadowToast.getTextOfLatestToast());

		// Reason 1 is chosen, then both picture slots are filled and a message is typed; with all
		// of these the submit ends in add_success.
		reasons.setSelection(1);
		pickFromAlbum(apply, R.id.my_order_return_goods_picture01_iv, "front");
		pickFromAlbum(apply, R.id.my_order_return_goods_picture02_iv, "back");
		type(apply, R.id.my_order_return_goods_message_tv, "线头很多");
		click(apply.getWindow().getDecorView(), R.id.my_order_return_goods_exit_bt);
		waitUntil("return applied", apply::isFinishing);
		assertEquals(apply.getString(R.string.add_success), ShadowToast.getTextOfLatestToast());

		// the returns tab of my orders lists it, passed at once by the shop
		MyOrdersActivity orders = Robolectric.buildActivity(MyOrdersActivity.class, new Intent().putExtra("pos", 4)).setup().get();
		final LinearLayout rows = (LinearLayout) orders.findViewById(R.id.my_order_list_ll);
		// Exactly one row, the return just made, whose status reads return_goods_pass.
		waitUntil("returns tab", () -> rows.getChildCount() == 1);
		assertEquals(orders.getString(R.string.return_goods_pass), text(rows.getChildAt(0), R.id.my_order_item_status_tv));

		// the return's detail
		rows.getChildAt(0).findViewById(R.id.my_order_item_ll).performClick();
		// Tapping the row body starts ReturnGoodsDetailActivity, and the captured intent builds
		// the detail screen.
		Intent open = shadowOf(orders).getNextStartedActivity();
		assertEquals(ReturnGoodsDetailActivity.class.getName(), open.getComponent().getClassName());
		ReturnGoodsDetailActivity detail = Robolectric.buildActivity(ReturnGoodsDetailActivity.class, open).setup().get();
		final LinearLayout skus = (LinearLayout) detail.findViewById(R.id.my_return_goods_details_sku_ll);
		// Polls for three SKU rows, which fill once the detail arrives; the first row's size text
		// is "白色衬衫".
		waitUntil("return detail", () -> skus.getChildCount() == 3);
		assertEquals(detail.getString(R.string.return_goods_pass), text(detail.getWindow().getDecorView(), R.id.my_return_goods_details_status_tv));
		// The receiver and address shown are the shop's return address from the server.
		assertEquals("衣橱工作室", text(detail.getWindow().getDecorView(), R.id.my_return_goods_details_receiver_tv));
		assertEquals("上海市静安区南京西路1号", text(detail.getWindow().getDecorView(), R.id.my_return_goods_details_address_tv));
		assertEquals("白色衬衫", text(skus.getChildAt(0), R.id.frame_sku_item_size_tv));

		// "write delivery" on the tab's row opens the express form for this return
		rows.getChildAt(0).findViewById(R.id.my_order_item_operate_bt).performClick();
		// The operate button on the same row starts EMSInfoActivity; its "custOrderServiceId"
		// extra is kept so the server can be queried afterwards.
		Intent ems = shadowOf(orders).getNextStartedActivity();
		assertEquals(EMSInfoActivity.class.getName(), ems.getComponent().getClassName());
		int returnId = ems.getIntExtra("custOrderServiceId", 0);
		EMSInfoActivity express = Robolectric.buildActivity(EMSInfoActivity.class, ems).setup().get();
		final Spinner companies = (Spinner) express.findViewById(R.id.my_order_ems_info_delivery_sp);
		// Polls until the spinner's adapter holds three companies.
		waitUntil("express companies", () -> companies.getAdapter() != null && companies.getAdapter().getCount() == 3);
		companies.setSelection(1);
		// settle runs after setSelection, so the choice is in place before submit.
		settle();
		click(express.getWindow().getDecorView(), R.id.my_order_ems_info_submit_bt);
		// A company alone is refused with delivery_null, because the express number is also
		// needed.
		assertEquals(express.getString(R.string.delivery_null), ShadowToast.getTextOfLatestToast());
		type(express, R.id.my_order_ems_info_expressno_et, "SF1234567890");
		click(express.getWindow().getDecorView(), R.id.my_order_ems_info_submit_bt);
		waitUntil("express sent", express::isFinishing);
		assertEquals(express.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
		// The return's status on the server becomes 2 once the express details are sent.
		assertEquals(2, ApiClothesGroupRequest.returnGoodsDetails(String.valueOf(returnId)).getResource().get(0).getStatus());
	}

	/** Taps a picture slot, chooses the album in the dialog and returns a picture file from the picker. */
	private void pickFromAlbum(ReturnGoodsActvity apply, int slot, String name) throws Exception {
		click(apply.getWindow().getDecorView(), slot);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		// Item 0 of the slot's dialog starts the picker activity, which is then answered.
		shadowOf(dialog).clickOnItem(0);
		Intent picker = shadowOf(apply).getNextStartedActivity();
		// A 40x40 PNG in a temp file named after the picture, delivered back as RESULT_OK data.
		File file = File.createTempFile(name, ".png");
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
		shadowOf(apply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		final ImageView picture = (ImageView) apply.findViewById(slot);
		// Waits for both a drawable and FIT_XY scaling in the slot, which together show the
		// picture was taken.
		waitUntil("picture shown", () -> picture.getDrawable() != null && picture.getScaleType() == ImageView.ScaleType.FIT_XY);
	}
}
