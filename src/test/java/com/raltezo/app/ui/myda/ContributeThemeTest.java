/*
 * Checks the theme-picking screen end to end against a stub server that is started and logged into
 * before the test and stopped after it. The screen opens with an earlier pick at row 1. The test
 * waits for the listed themes, moves the pick from row 1 to row 2, taps save and reads the result
 * intent back through Robolectric's shadow. The asserted names and theme id all come from the stub
 * server's theme data.
 */
package com.raltezo.app.ui.myda;

import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/** Contributing a match to a theme: the themes come from the server, the earlier choice is shown, another is picked and handed back. */
@RunWith(RobolectricTestRunner.class)
public class ContributeThemeTest {

	/**
	 * Started fresh in setUp and stopped in tearDown, so the test sees the stub server's initial
	 * data.
	 */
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
	public void pickATheme() throws Exception {
		// The extra 1 is the row the screen should show as already chosen; the test later expects
		// row 1 checked at first and row 2 handed back as clickPos.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeContributeActivity.class).putExtra("ContributeClickPos", 1);
		final ThemeContributeActivity activity = Robolectric.buildActivity(ThemeContributeActivity.class, intent).setup().get();
		assertEquals(activity.getString(R.string.contribute_mine), text(activity, R.id.actionbar_title));
		final RecyclerView list = activity.recyclerView.getRecyclerView();
		// Three rows are expected from the stub data; reading children before they load would find
		// an empty list.
		waitUntil("themes listed", () -> list.getChildCount() == 3);

		assertEquals("春日出游", name(list, 0));
		assertEquals("周末聚会", name(list, 2));
		assertTrue("the earlier choice is checked", check(list, 1).isChecked());

		// Clicking row 2 should move the single check, which is why row 1 is asserted unchecked
		// afterwards.
		list.getChildAt(2).performClick();
		waitUntil("the new choice is checked", () -> check(list, 2).isChecked());
		assertFalse(check(list, 1).isChecked());

		activity.findViewById(R.id.actionbar_save).performClick();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		Intent result = shadowOf(activity).getResultIntent();
		// Row 2 maps to theme id 3 in the server data; the default 0 would show the extra was
		// absent.
		assertEquals(3, result.getIntExtra("themeId", 0));
		assertEquals("周末聚会", result.getStringExtra("themeName"));
		assertEquals(2, result.getIntExtra("clickPos", -1));
	}

	/**
	 * Reads the name text of the i-th laid-out child, so it works only for rows currently attached
	 * to the list.
	 */
	private static String name(RecyclerView list, int i) {
		return ((TextView) list.getChildAt(i).findViewById(R.id.theme_contribute_name)).getText().toString();
	}

	private static RadioButton check(RecyclerView list, int i) {
		return (RadioButton) list.getChildAt(i).findViewById(R.id.theme_contribute_check);
	}
}
