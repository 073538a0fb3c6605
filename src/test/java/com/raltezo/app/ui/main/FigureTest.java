/*
 * Tests the body figure screens for a user signed up with a fixed phone and password. The settings
 * screen fills each bar from the server's ranges and the user's saved values. Two bars are moved
 * and saved, and the screen swaps the bars for a tip whose figure name must match the tip held by
 * ApiUserRequest. The figure held there must also carry the new height and waist. The user's
 * figure page then shows the saved values, and its action opens the settings again. A second test
 * saves while logged out and expects the login screen.
 */
package com.raltezo.app.ui.main;

import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.signUpAndLogIn;
import static com.raltezo.app.testsupport.TestSupport.startServer;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.ui.main.fragment.MyFigureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** The body figure: set, saved to the server and read back, with its tip. */
@RunWith(RobolectricTestRunner.class)
public class FigureTest {

	private StubServer server;

	@Before
	public void start() throws Exception {
		server = startServer();
	}

	@After
	public void stop() {
		server.stop();
	}

	@Test
	public void setSaveAndReadBack() throws Exception {
		signUpAndLogIn(server, "13800000029", "secret29");
		final FigureSettingActivity setting = Robolectric.buildActivity(FigureSettingActivity.class).setup().get();
		final LinearLayout numbers = (LinearLayout) setting.findViewById(R.id.main_figure_set_figure_size_num_ll);
		// the server's ranges and the new user's values fill the bars: height 165, shoulder 40
		waitUntil("the saved figure", () -> "165".equals(((TextView) numbers.getChildAt(0)).getText().toString()));
		// The number row is read by index: child 0 is height and child 1 is shoulder.
		assertEquals("40", ((TextView) numbers.getChildAt(1)).getText().toString());

		// The bar and number rows are offset: height is bar child 1 but number child 0.
		LinearLayout bars = (LinearLayout) setting.findViewById(R.id.main_figure_set_figure_seekbar_ll);
		((SeekBar) bars.getChildAt(1)).setProgress(172 - 140); // height 172
		((SeekBar) bars.getChildAt(7)).setProgress(64 - 50); // waist 64
		// Moving the bar updates its number at once, before anything is saved.
		assertEquals("172", ((TextView) numbers.getChildAt(0)).getText().toString());
		setting.findViewById(R.id.figure_set_save_bt).performClick();
		final View tips = setting.findViewById(R.id.figure_set_tip_ll);
		waitUntil("the tips after saving", () -> tips.getVisibility() == View.VISIBLE
				&& "172".equals(text(setting, R.id.figure_set_tip_height_size_tv))
				&& ((TextView) setting.findViewById(R.id.figure_set_tip_figurename_tv)).getText().length() > 0);
		// After a save the bars are hidden and the tip shows in their place.
		assertEquals(View.GONE, setting.findViewById(R.id.figure_set_set_ll).getVisibility());
		// The save button now reads as a change button.
		assertEquals(setting.getString(R.string.figure_change), ((Button) setting.findViewById(R.id.figure_set_save_bt)).getText().toString());
		String figureName = text(setting, R.id.figure_set_tip_figurename_tv);
		// The name on screen must match the first entry of the tip that ApiUserRequest now holds.
		assertEquals(ApiUserRequest.getFigureSetTip().getResource().get(0).getFigureName(), figureName);
		// In the saved figure, index 0 holds height and index 3 holds waist, unlike the bar
		// indexes 1 and 7 used above.
		assertEquals(172, ApiUserRequest.getFigure().getResource().get(0).getFigureTypeValue());
		assertEquals(64, ApiUserRequest.getFigure().getResource().get(3).getFigureTypeValue());

		// read back on the user's figure page, with the tip
		final MyFigureActivity mine = Robolectric.buildActivity(MyFigureActivity.class).setup().get();
		// The page adds "cm" to the height and a label to the waist, as the next check shows.
		waitUntil("my figure", () -> "172cm".equals(text(mine, R.id.heightText))
				&& figureName.equals(text(mine, R.id.figureNameText)));
		assertEquals("腰围：64cm", text(mine, R.id.waistText));
		mine.findViewById(R.id.actionText).performClick();
		assertEquals(FigureSettingActivity.class.getName(), nextStartedClassName(mine));
	}

	@Test
	public void loggedOutSaveIsSentToLogIn() throws Exception {
		// No login and no server data are needed, since saving goes straight to the login screen.
		FigureSettingActivity setting = Robolectric.buildActivity(FigureSettingActivity.class).setup().get();
		setting.findViewById(R.id.figure_set_save_bt).performClick();
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(setting));
	}
}
