/*
 * Walks a refund through RefundProductActivity and then the return-shipping form in
 * WriteDeliveryActivity, both against a stub server. setUp buys one order and pays for it with
 * 16425 points through payWithPointsAndReceive. The first form is checked field by field, first
 * the reason and then the detail, with a proof picture supplied by answering the album picker with
 * a small PNG. The second form loads the chosen reason and the shop's name from the server. It
 * finishes once the courier and number are sent, after which the server's first return record has
 * status 2.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.LoadingActivity;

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

/** A refund: the form's checks, a shop reason with a proof picture, then the courier and number for sending the goods back. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

	private StubServer server;
	private int order;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
		order = TestSupport.buyNow(TestSupport.addAddress("张三"));
		// 16425 points at 0.04 each cover the whole 657.0 price.
		TestSupport.payWithPointsAndReceive(order, 16425);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void applyWithShopReasonAndProofThenWriteDelivery() throws Exception {
		RefundProductActivity refund = Robolectric.buildActivity(RefundProductActivity.class, new Intent().putExtra("orderId", order)).setup().get();
		// Submitting with nothing filled is refused first for the missing reason.
		click(refund.getWindow().getDecorView(), R.id.txt_header_btn);
		assertEquals("请选择退货原因", ShadowToast.getTextOfLatestToast());

		// the last reason asks which shop reason
		Spinner reasons = (Spinner) refund.findViewById(R.id.spinner_content);
		// Choosing the last reason in the spinner opens a dialog that asks which shop reason; the
		// dialog is read only after settle.
		reasons.setSelection(reasons.getCount() - 1);
		settle();
		AlertDialog which = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(which);
		// Item 1 of that dialog is the reason the delivery form later shows as "商家原因：商家拒绝退款".
		shadowOf(which).clickOnItem(1);
		click(refund.getWindow().getDecorView(), R.id.txt_header_btn);
		// With a reason chosen, the detail text is the next field refused.
		assertEquals("请填写退货详细说明", ShadowToast.getTextOfLatestToast());

		// a proof picture from the album
		click(refund.getWindow().getDecorView(), R.id.proof_1);
		Intent picker = shadowOf(refund).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, picker.getAction());
		// A real 40x40 PNG in a temp file is returned as the picker's result through its data Uri.
		File file = File.createTempFile("proof", ".png");
		ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", file);
		shadowOf(refund).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		final ImageView proof = (ImageView) refund.findViewById(R.id.proof_1);
		// Polls until the slot holds a BitmapDrawable, which is set only after the result is
		// delivered.
		waitUntil("proof shown", () -> proof.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

		type(refund, R.id.edit_detail_content, "说好的包邮没有包");
		click(refund.getWindow().getDecorView(), R.id.txt_header_btn);
		// Submitting first starts LoadingActivity; the activity then finishes with RESULT_OK and
		// the refund_apply_success toast.
		assertEquals(LoadingActivity.class.getName(), nextStartedClassName(refund));
		waitUntil("refund applied", refund::isFinishing);
		assertEquals(refund.getString(R.string.refund_apply_success), ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());

		// sending the goods back: the reason and the shop's address, then courier and number
		WriteDeliveryActivity write = Robolectric.buildActivity(WriteDeliveryActivity.class, new Intent().putExtra("orderId", order)).setup().get();
		final TextView reason = (TextView) write.findViewById(R.id.reason_text);
		// Polls until the reason text is filled from the server, and only then reads it and the
		// shop's name.
		waitUntil("return info", () -> reason.getText().length() > 0);
		assertEquals("商家原因：商家拒绝退款", reason.getText().toString());
		assertEquals("衣橱工作室", text(write, R.id.information_text));
		click(write.getWindow().getDecorView(), R.id.title_submit_btn);
		// Submitting without a courier and number gives the deliver_writ_info toast.
		assertEquals(write.getString(R.string.deliver_writ_info), ShadowToast.getTextOfLatestToast());
		type(write, R.id.express_text, "顺丰速运");
		type(write, R.id.number_text, "SF0001");
		click(write.getWindow().getDecorView(), R.id.title_submit_btn);
		waitUntil("delivery sent", write::isFinishing);
		assertEquals(write.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast());
		// Once the delivery is sent, the first return on the server has status 2.
		assertTrue(ApiClothesGroupRequest.getReturnGoodsList().getResource().get(0).getStatus() == 2);
	}
}
