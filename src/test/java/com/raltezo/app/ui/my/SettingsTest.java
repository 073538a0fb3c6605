package com.raltezo.app.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.raltezo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The settings pages: notification switches, about, agreement. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Do-not-disturb locks the three switches and keeps their states; switched off, they work again as they were. */
	@Test
	public void notDisturbKeepsTheSwitches() {
		SetInformActivity inform = Robolectric.buildActivity(SetInformActivity.class).setup().get();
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
	}

	/** About shows the version and calls the service line from its row; the agreement has its title. */
	@Test
	public void aboutAndAgreement() {
		AboutOudaActivity about = Robolectric.buildActivity(AboutOudaActivity.class).setup().get();
		assertEquals("V1.0", ((TextView) about.findViewById(R.id.my_about_ouda_version_tv)).getText().toString());
		about.findViewById(R.id.my_about_ouda_phone_ll).performClick();
		Intent call = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:" + about.getString(R.string.account_service_phone_number), call.getDataString());

		AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
		assertEquals(agreement.getString(R.string.agreement_user_regist_agreement),
				((TextView) agreement.findViewById(R.id.frame_title)).getText().toString());
	}
}
