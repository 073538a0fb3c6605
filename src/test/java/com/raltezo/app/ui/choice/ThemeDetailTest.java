/*
 * Opens theme 1's detail as type 1 against a stub server and follows a reservation. While logged
 * out, reserving only opens the login screen. After a sign-up the same activity is paused and
 * resumed, and reserving then shows a dialog with the shop's two services. The dialog will not
 * confirm until a day is picked; once tomorrow is chosen, the button turns to cancel. The stored
 * reservation is read back from the server, and its time must start with tomorrow's date.
 */
package com.raltezo.app.ui.choice;

import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.LoginActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** A theme's detail: its page and counts; reserving it sends a logged-out user to log in first. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void themeDetailAndReservingIt() throws Exception {
		Intent intent = new Intent().putExtra("themeId", 1).putExtra("type", 1).putExtra("shopAddress", "上海市静安区南京西路1号");
		ActivityController<ChoiceSimpleThemeDetailActivity> controller = Robolectric.buildActivity(ChoiceSimpleThemeDetailActivity.class, intent).setup();
		final ChoiceSimpleThemeDetailActivity detail = controller.get();
		assertEquals("主题详情", text(detail, R.id.text_title));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_bottom_bar).getVisibility());
		// The URL the web view loads comes from the stub server's image path, so this passes only
		// once the theme data has arrived.
		waitUntil("page loaded", () -> (server.baseUrl() + "/img/shop1.png").equals(shadowOf(detail.webView).getLastLoadedUrl()));
		assertEquals("0", text(detail, R.id.text_collect_num));

		// logged out: reserving opens the login screen
		TextView appointment = (TextView) detail.findViewById(R.id.text_appointment);
		appointment.performClick();
		assertEquals(LoginActivity.class.getName(), nextStartedClassName(detail));

		// back logged in: the shop's services and a day to choose
		User user = TestSupport.signUpAndLogIn(server);
		// Pausing and resuming the same activity acts as coming back from the login screen,
		// without building a new activity.
		controller.pause().resume();
		appointment.performClick();
		// The dialog shows only after the services load, so the test waits for it to be showing.
		waitUntil("appointment dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		final Dialog dialog = ShadowDialog.getLatestDialog();
		LinearLayout services = (LinearLayout) dialog.findViewById(R.id.layout_service_item);
		assertEquals(2, services.getChildCount());
		assertEquals("形象设计", ((TextView) services.getChildAt(0).findViewById(R.id.text1)).getText().toString());
		dialog.findViewById(R.id.btn1).performClick();
		// Confirming before a day is picked only gives this toast.
		assertEquals("请先选择预约时间", ShadowToast.getTextOfLatestToast());
		((RadioButton) dialog.findViewById(R.id.appointment_tomorrow)).performClick();
		dialog.findViewById(R.id.btn1).performClick();
		waitUntil("reserved", () -> appointment.getText().toString().equals("取消预约"));
		assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

		JSONObject reservation = TestSupport.post(server, "/shop/reservation/list", "{\"customerId\":" + user.getId() + ",\"params\":{}}")
				.getJSONArray("result").getJSONObject(0);
		assertEquals("衣橱工作室", reservation.getString("name"));
		assertEquals(1, reservation.getInt("status"));
		// Tomorrow is now plus 86,400,000 ms (24 hours), formatted as yyyy-MM-dd in the default
		// time zone. Only this date prefix of the stored time is compared.
		String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
		assertTrue(reservation.getString("appointmentTime").startsWith(tomorrow));
	}
}
