/*
 * Checks the two ways PaymentCompleteActivity leaves. With a phone on the logged-in user it goes
 * straight on and finishes; with none, it shows a prompt that names the number from its intent.
 * The second case is reached by clearing the phone on AppContext's shared user info between the
 * two launches.
 */
package com.raltezo.app.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.StubServer;

/** After a payment: a user with a bound phone goes to the orders awaiting shipment; one without is offered to bind the number paid with. */
@RunWith(RobolectricTestRunner.class)
public class PaymentCompleteTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void boundPhoneGoesToOrdersElseTheBindPrompt() throws Exception {
		PaymentCompleteActivity done = Robolectric.buildActivity(PaymentCompleteActivity.class).setup().get();
		// The first launch gets no extras; its next started activity is MyOrdersActivity with
		// "pos" 1, and it finishes itself.
		Intent next = shadowOf(done).getNextStartedActivity();
		assertEquals(MyOrdersActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("pos", 0));
		assertTrue(done.isFinishing());

		// Clearing the phone here changes what the next launch sees, since both launches read the
		// same AppContext instance.
		AppContext.getInstance().getUserInfo().setCellPhone(null);
		PaymentCompleteActivity prompt = Robolectric.buildActivity(PaymentCompleteActivity.class, new Intent().putExtra("cellPhone", "13800001111")).setup().get();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The prompt text is the number placed between two string resources.
		assertEquals(prompt.getString(R.string.phone_prompt_first) + "13800001111" + prompt.getString(R.string.phone_prompt_second),
				((TextView) dialog.findViewById(R.id.txt_prompt)).getText().toString());
		dialog.findViewById(R.id.txt_bind_phone).performClick();
		// Tapping bind starts PhoneBindingActivity with the same number and finishes this
		// activity.
		Intent bind = shadowOf(prompt).getNextStartedActivity();
		assertEquals(PhoneBindingActivity.class.getName(), bind.getComponent().getClassName());
		assertEquals("13800001111", bind.getStringExtra("cellPhone"));
		assertTrue(prompt.isFinishing());
	}
}
