/*
 * Runs the certification application screen against a stub server with a fixed account that setUp
 * signs up and logs in. Sending the form empty shows one tip. Filling the five text fields and
 * sending again shows a second tip, because no photos have been added yet. Each of the three image
 * slots is then given a generated PNG: the test picks the first item of its chooser dialog and
 * answers the activity that item starts with the file's Uri. Only after all three photos appear
 * does the third send finish the activity with the success toast.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.StubServer;

/** A logged-in user applies for certification: the form is checked, three photos are picked from the album, the application is sent. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCertifyTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUp(server, "13912340003", "pw");
		TestSupport.logIn("13912340003", "pw");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void applyWithFormAndPhotos() throws Exception {
		final ApplyCertifyActivity apply = Robolectric.buildActivity(ApplyCertifyActivity.class).setup().get();
		// With every field empty, sending only shows the apply_certify_tip toast.
		click(apply.getWindow().getDecorView(), R.id.apply_certify_bt);
		assertEquals(apply.getString(R.string.apply_certify_tip), ShadowToast.getTextOfLatestToast());

		// Field ids and values are paired by index, so both arrays must keep the same length and
		// order.
		int[] fields = { R.id.apply_Certify_match_name_et, R.id.apply_Certify_profession_name_et, R.id.apply_Certify_place_name_et,
				R.id.apply_Certify_e_mail_et, R.id.apply_Certify_introduct_myself_et };
		String[] values = { "王小丽", "搭配师", "上海", "wang@example.com", "喜欢简洁的搭配" };
		for (int i = 0; i < fields.length; i++) {
			type(apply, fields[i], values[i]);
		}
		click(apply.getWindow().getDecorView(), R.id.apply_certify_bt);
		// With the text filled in but no photos yet, a different tip, apply_certify_tip1, is
		// shown.
		assertEquals(apply.getString(R.string.apply_certify_tip1), ShadowToast.getTextOfLatestToast());

		// A 40×60 image written as PNG to the cache directory. The same file serves as the picked
		// photo for all three slots.
		File photo = new File(apply.getCacheDir(), "photo.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		for (final int id : new int[] { R.id.apply_certify_ID_card_front_iv, R.id.apply_certify_ID_card_other_iv, R.id.apply_certify_match_whole_body_photo_iv }) {
			click(apply.getWindow().getDecorView(), id);
			// Item 0 of the dialog starts an activity for result. The test then replies to that
			// request by hand.
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
			Intent pick = shadowOf(apply).getNextStartedActivityForResult().intent;
			// receiveResult delivers the file Uri to the activity's result handling as if the
			// picker had returned it.
			shadowOf(apply).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
			// The photo is loaded asynchronously, so the test waits until this slot's ImageView
			// has a drawable before moving on.
			waitUntil("photo shown", () -> ((ImageView) apply.findViewById(id)).getDrawable() != null);
		}

		click(apply.getWindow().getDecorView(), R.id.apply_certify_bt);
		// Sending reaches the server asynchronously, and the activity finishing marks success.
		waitUntil("application sent", apply::isFinishing);
		assertEquals(apply.getString(R.string.certify_success), ShadowToast.getTextOfLatestToast());
	}
}
