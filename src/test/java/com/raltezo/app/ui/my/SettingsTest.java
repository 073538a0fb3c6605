package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ToggleButton;

import com.bugtags.library.Bugtags;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.StubServer;

/** The settings: their links, log out, notification switches, about, agreement, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Each row opens its page; log out ends the session, the login info goes and the login screen opens. */
	@Test
	public void linksAndLogOut() throws Exception {
		StubServer server = TestSupport.startServer();
		try {
			TestSupport.signUp(server, "13912340005", "pw");
			TestSupport.logIn("13912340005", "pw");
			final SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
			int[] rows = { R.id.my_setting_inform_ll, R.id.my_setting_change_password_ll, R.id.my_setting_agreement_ll, R.id.my_setting_about_ouda_ll };
			Class<?>[] pages = { SetInformActivity.class, ChangePasswordActivity.class, AgreementActivity.class, AboutOudaActivity.class };
			for (int i = 0; i < rows.length; i++) {
				click(setting.getWindow().getDecorView(), rows[i]);
				assertEquals(pages[i].getName(), nextStartedClassName(setting));
			}

			setting.logout(null);
			waitUntil("logged out", setting::isFinishing);
			assertFalse(AppContext.isLogin());
			assertEquals(LoginActivity.class.getName(), nextStartedClassName(setting));
			assertEquals("请先登录", ApiUserRequest.userInfo().getExceptionMessage());
		} finally {
			server.stop();
		}
	}

	/** Do-not-disturb locks the three switches and keeps their states; switched off, they work again as they were; the screen made again keeps them. */
	@Test
	public void notDisturbKeepsTheSwitches() {
		ActivityController<SetInformActivity> controller = Robolectric.buildActivity(SetInformActivity.class).setup();
		SetInformActivity inform = controller.get();
		ToggleButton notDisturb = (ToggleButton) inform.findViewById(R.id.my_setting_inform_not_disturb_mode_tb);
		ToggleButton system = (ToggleButton) inform.findViewById(R.id.my_setting_inform_system_inform_tb);
		ToggleButton friend = (ToggleButton) inform.findViewById(R.id.my_setting_inform_da_friend_inform_tb);
		system.performClick();
		assertTrue(system.isChecked());

		notDisturb.performClick();
		assertFalse(system.isClickable() || friend.isClickable());
		assertEquals(inform.getResources().getColor(R.color.border),
				((ColorDrawable) inform.findViewById(R.id.my_setting_inform_other_ll).getBackground()).getColor());

		notDisturb.performClick();
		assertTrue(system.isClickable() && friend.isClickable());
		assertTrue(system.isChecked());
		assertFalse(friend.isChecked());

		// the screen made again (rotation, or back from the background) shows the same switches
		inform = controller.recreate().get();
		assertTrue(((ToggleButton) inform.findViewById(R.id.my_setting_inform_system_inform_tb)).isChecked());
		assertFalse(((ToggleButton) inform.findViewById(R.id.my_setting_inform_da_friend_inform_tb)).isChecked());
	}

	/** About shows the version and calls the service line from its row; the agreement has its title. */
	@Test
	public void aboutAndAgreement() {
		AboutOudaActivity about = Robolectric.buildActivity(AboutOudaActivity.class).setup().get();
		assertEquals("V1.0", text(about, R.id.my_about_ouda_version_tv));
		about.findViewById(R.id.my_about_ouda_phone_ll).performClick();
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + about.getString(R.string.account_service_phone_number), call.getDataString());

		AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
		assertEquals(agreement.getString(R.string.agreement_user_regist_agreement),
				text(agreement, R.id.frame_title));
	}

	/** Each visit to the feedback page switches the feedback button between hidden (0) and shown (2). */
	@Test
	public void feedbackSwitchesTheButton() {
		int before = Bugtags.currentInvocationEvent();
		ProblemFeedBackActivity feedback = Robolectric.buildActivity(ProblemFeedBackActivity.class).setup().get();
		assertEquals(feedback.getString(R.string.title_feedback_problem_type), text(feedback, R.id.txt_page_header));
		assertEquals(before == 2 ? 0 : 2, Bugtags.currentInvocationEvent());
		Robolectric.buildActivity(ProblemFeedBackActivity.class).setup();
		assertEquals(before == 2 ? 2 : 0, Bugtags.currentInvocationEvent());
	}
}
