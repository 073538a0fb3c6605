/*
 * Tests the main screen reached through the splash. It checks the footer tabs and the pager pages
 * they select, and the "my" tab both logged out and logged in. It also checks that a double back
 * closes the screen. openFromSplash runs the splash's countdown, skips a first-start guide, and
 * builds the main screen from the intent the splash started. A stub server runs around each test.
 */
package com.raltezo.app.ui;

import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.widget.NoScrollViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.server.StubServer;

/** The main screen: reached from the splash, its footer tabs, the "my" tab logged out and logged in, double back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// Must start before any screen, because it sets the server address the screens read.
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Advances the looper one second at a time until the splash starts something, then drains
	 * started intents until the main screen's intent appears. The main screen is built from that
	 * intent. If no intent for it appears, the assertion fails with a null next.
	 */
	private MainActivity openFromSplash() throws Exception {
		BootStrapActivity splash = Robolectric.buildActivity(BootStrapActivity.class).setup().get();
		Intent next = null;
		// Ten rounds allow up to 10 s of looper time, which is well over the splash's countdown.
		for (int i = 0; i < 10 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			next = shadowOf(splash).getNextStartedActivity();
		}
		// the guide of a first start may come first; the main screen follows it
		while (next != null && !MainActivity.class.getName().equals(next.getComponent().getClassName())) {
			next = shadowOf(splash).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// settle idles and sleeps 25 rounds of 20 ms, about half a second, so the screen's
		// start-up work can run.
		settle();
		// a first start shows the guide over the main screen
		Intent guide = shadowOf(main).getNextStartedActivity();
		// Only a first start shows the guide, so its class is checked only when it is present.
		// Taking its intent also empties the queue, so later checks see only what the tabs start.
		if (guide != null) {
			assertEquals("com.raltezo.app.start.StartActivity", guide.getComponent().getClassName());
		}
		return main;
	}

	@Test
	public void splashOpensTheMainTabTheFooterSwitchesAndMyAsksToLogIn() throws Exception {
		MainActivity main = openFromSplash();
		NoScrollViewPager pager = (NoScrollViewPager) main.findViewById(R.id.home_viewpager);
		RadioButton mainTab = (RadioButton) main.findViewById(R.id.main_footbar_main);
		RadioButton circleTab = (RadioButton) main.findViewById(R.id.main_footbar_oudaCircle);
		RadioButton myTab = (RadioButton) main.findViewById(R.id.main_footbar_my);
		// Page 0 of the pager belongs to the main tab.
		assertEquals(0, pager.getCurrentItem());
		assertTrue(mainTab.isChecked());
		// the main tab's own tabs: appointment, hotspot, shopping
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_header_tab);
		// The header holds three tabs, and the second one must read the hotspot string.
		assertEquals(3, tabs.getChildCount());
		assertEquals(main.getString(R.string.hotspot), ((RadioButton) tabs.getChildAt(1)).getText().toString());

		circleTab.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The circle tab selects page 1, unchecks the main tab, and, being reachable logged out,
		// starts no screen.
		assertEquals(1, pager.getCurrentItem());
		assertTrue(circleTab.isChecked());
		assertFalse(mainTab.isChecked());
		assertNull(shadowOf(main).getNextStartedActivity());

		// "my" while logged out: the login screen opens and the tab asks to log in
		myTab.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, pager.getCurrentItem());
		assertTrue(myTab.isChecked());
		// nextStartedClassName takes the intent out of the queue, so the next check sees only the
		// shopping-cart click.
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(main));
		assertEquals(main.getString(R.string.please_login_first), text(main, R.id.my_name_tv));
		// and every way on from it leads to logging in as well
		main.findViewById(R.id.my_my_shopping_cart_linearLayout).performClick();
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(main));

		mainTab.performClick();
		// Going back to the main tab returns the pager to page 0.
		assertEquals(0, pager.getCurrentItem());

		// back once only warns; back twice closes the app
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(main.isFinishing());
		// No looper time passes between the two presses, so the second one falls inside whatever
		// window the first opened.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void myTabShowsTheLoggedInUserAndOpensTheirScreens() throws Exception {
		// signUpAndLogIn keeps the login name and password in AppContext. The main screen, started
		// afterwards, logs in again with them.
		final User user = TestSupport.signUpAndLogIn(server);
		final MainActivity main = openFromSplash();
		// logged in again at the start, the chat token is fetched and kept for this user
		waitUntil("chat token", () -> !main.getPreferences(Context.MODE_PRIVATE).getString(String.valueOf(user.getId()), "").isEmpty());
		main.findViewById(R.id.main_footbar_my).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Once logged in, the "my" tab opens no login screen.
		assertNull("no login asked", shadowOf(main).getNextStartedActivity());
		assertEquals(user.getCustomerName(), text(main, R.id.my_name_tv));
		// The fans count is shown as the plain decimal of the user's fans number.
		assertEquals(String.valueOf(user.getFansNumber()), text(main, R.id.my_fens_num_tv));

		main.findViewById(R.id.my_wait_pay_ll).performClick();
		Intent orders = shadowOf(main).getNextStartedActivity();
		assertEquals("com.raltezo.app.ui.my.MyOrdersActivity", orders.getComponent().getClassName());
		// A default of -1 makes a missing "pos" extra fail the check. The pending-payment entry
		// must pass 1.
		assertEquals(1, orders.getIntExtra("pos", -1));
		main.findViewById(R.id.my_my_ouda_cricle_ll).performClick();
		Intent circle = shadowOf(main).getNextStartedActivity();
		assertEquals("com.raltezo.app.ui.my.MyCircleActivity", circle.getComponent().getClassName());
		// The circle screen gets the user's id as a string extra, not an int.
		assertEquals(String.valueOf(user.getId()), circle.getStringExtra("customerId"));
	}
}
