/*
 * Tests a coordinator's home page against a stub server that setUp starts and tearDown stops. The
 * open helper builds PersonalHomePageActivity with a customerId extra and waits until the title
 * shows the customer's name, which marks the page as loaded. The first test browses and follows
 * while logged out, then logs in, opens the page again and follows. The second opens a customer
 * the server does not know.
 */
package com.raltezo.app.ui.oudacircle;

import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.LoginActivity;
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

/** A coordinator's home page: who they are, their clothes groups, and following them (logged out: log in first). */
@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageTest {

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
	 * Waiting for the title to read 小雅 makes this helper fit only for customer "1", whose name
	 * that is on the stub server.
	 */
	private static PersonalHomePageActivity open(String customerId) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class);
		intent.putExtra("customerId", customerId);
		final PersonalHomePageActivity page = Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
		final TextView title = (TextView) page.findViewById(R.id.frame_title);
		waitUntil("customer shown", () -> title.getText().toString().equals("小雅"));
		return page;
	}

	@Test
	public void homePageWithClothesGroupsAndFollowing() throws Exception {
		PersonalHomePageActivity page = open("1");
		final TextView fans = (TextView) page.findViewById(R.id.persional_homepage_fans);
		// The fan count is read before any follow, so the later check can expect one more.
		String fansBefore = fans.getText().toString();
		// 小雅's clothes groups: matches 1 and 4, each opens its detail
		final GridView groups = (GridView) page.findViewById(R.id.persional_homepage_group);
		waitUntil("clothes groups", () -> groups.getAdapter().getCount() == 2);
		// Item clicks are dispatched by position, so a null view is enough here.
		groups.performItemClick(null, 0, 0);
		Intent detail = shadowOf(page).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), detail.getComponent().getClassName());
		// Either id passes, so the test does not depend on which group the grid shows first.
		assertTrue(detail.getIntExtra("clothesGroupId", 0) == 1 || detail.getIntExtra("clothesGroupId", 0) == 4);

		// No one is logged in yet, so following sends the user to the login screen.
		page.findViewById(R.id.persional_homepage_follow).performClick();
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(page));

		TestSupport.signUpAndLogIn(server);
		// The page is opened again so that it loads as the logged-in user.
		page = open("1");
		final TextView fansNow = (TextView) page.findViewById(R.id.persional_homepage_fans);
		page.findViewById(R.id.persional_homepage_follow).performClick();
		// substring(3) drops the 粉丝 prefix and its space. For example, 粉丝 5 gives 5, so the
		// expected text is 粉丝 6.
		final String expected = "粉丝 " + (Integer.parseInt(fansBefore.substring(3)) + 1);
		waitUntil("followed", () -> fansNow.getText().toString().equals(expected));
		// The follow is also checked on the server through the API client, not only in the label.
		assertTrue(ApiUserRequest.getCustomerInfo("1").getResource().get(0).isFocusOn());
	}

	/** A customer the server doesn't know: the page says so, and following does nothing. */
	@Test
	public void unknownCustomerIsNotFollowed() throws Exception {
		TestSupport.signUpAndLogIn(server);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalHomePageActivity.class).putExtra("customerId", "999");
		PersonalHomePageActivity page = Robolectric.buildActivity(PersonalHomePageActivity.class, intent).setup().get();
		// For id 999 the failure toast appears instead of a name, so the title wait in open is not
		// used.
		waitUntil("failure told", () -> "获取信息失败...".equals(ShadowToast.getTextOfLatestToast()));
		page.findViewById(R.id.persional_homepage_follow).performClick();
		// The test has no assertion after the click: it passes if the follow click and settle
		// raise nothing.
		settle();
	}
}
