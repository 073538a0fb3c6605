/*
 * Opens OudaStarActivity against a fresh server per test, with open waiting until three star rows
 * are inflated, and checks the title, the order and the row actions. Logged out, a follow click
 * must start LoginActivity, and the avatar must open the coordinator's home page with customerId
 * 1. The test then signs up, builds a second activity, follows the top star, and confirms through
 * ApiUserRequest that the server stored it. isFollowed compares the button label with the
 * had_attent string.
 */
package com.raltezo.app.ui.main;

import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.ui.oudacircle.PersonalHomePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The star coordinators, opened from the hotspot feed: three rows from the server; follow asks a logged-out user to log in. */
@RunWith(RobolectricTestRunner.class)
public class OudaStarTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * 3 is the number of stars the server returns, so once the wait passes the rows are filled for
	 * every lookup that follows.
	 */
	private static OudaStarActivity open() throws Exception {
		final OudaStarActivity stars = Robolectric.buildActivity(OudaStarActivity.class).setup().get();
		final ViewGroup rows = (ViewGroup) stars.findViewById(R.id.main_ouda_star_linearlayout);
		waitUntil("three stars", () -> rows.getChildCount() == 3);
		return stars;
	}

	@Test
	public void starsListFollowAndOpenTheirHomePage() throws Exception {
		OudaStarActivity stars = open();
		ViewGroup rows = (ViewGroup) stars.findViewById(R.id.main_ouda_star_linearlayout);
		assertEquals(stars.getString(R.string.ouda_star), text(stars, R.id.frame_title));
		View top = rows.getChildAt(0);
		// the one with the most matches first: 小雅 has two
		assertEquals("小雅", text(top, R.id.main_ouda_star_starname_tv));

		// a logged-out user is sent to log in
		top.findViewById(R.id.main_ouda_star_item_attent_bt).performClick();
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(stars));

		top.findViewById(R.id.ouda_star_header_icon_iv).performClick();
		Intent home = shadowOf(stars).getNextStartedActivity();
		assertEquals(PersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
		// The top star's customerId is 1, the same id whose follow state is read back at the end.
		assertEquals("1", home.getStringExtra("customerId"));

		// logged in, follow goes to the server and the button turns to "followed"
		TestSupport.signUpAndLogIn(server);
		// A new activity is built after signing in, and its first row is the one followed.
		stars = open();
		final Button follow = (Button) ((ViewGroup) stars.findViewById(R.id.main_ouda_star_linearlayout)).getChildAt(0)
				.findViewById(R.id.main_ouda_star_item_attent_bt);
		follow.performClick();
		waitUntil("followed", () -> isFollowed(follow));
		// Once followed, the button must also stop being clickable.
		assertFalse(follow.isClickable());
		assertTrue(ApiUserRequest.getCustomerInfo("1").getResource().get(0).isFocusOn());
	}

	private static boolean isFollowed(Button follow) {
		return follow.getText().toString().equals(follow.getContext().getString(R.string.had_attent));
	}
}
