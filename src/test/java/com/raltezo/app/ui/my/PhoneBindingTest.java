/*
 * Binds a phone number to a logged-in account through PhoneBindingActivity, against a stub server
 * that records each code it issues. The test reads that code back with lastCode, types first a
 * wrong code and then the right one, and checks the binding both on the server and in the local
 * login info.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** A logged-in user binds a phone number: code, a wrong code refused, the right one binds. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindingTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		// The account is made with one number and then binds a different one, 13712345678.
		TestSupport.signUp(server, "13912340001", "pw");
		TestSupport.logIn("13912340001", "pw");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void bindPhoneWithCode() throws Exception {
		final String phone = "13712345678";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneBindingActivity.class).putExtra("cellPhone", phone);
		final PhoneBindingActivity bind = Robolectric.buildActivity(PhoneBindingActivity.class, intent).setup().get();
		// The number passed as the "cellPhone" extra is already filled into the phone field.
		assertEquals(phone, ((EditText) bind.findViewById(R.id.edit_phone_content)).getText().toString());

		click(bind.getWindow().getDecorView(), R.id.txt_get_check_num);
		// Polls the stub until it holds a code for this number, so lastCode below is not null.
		waitUntil("code issued", () -> server.lastCode(phone) != null);
		TextView getCode = (TextView) bind.findViewById(R.id.txt_get_check_num);
		// Right after a code is sent, the button counts down from 60 seconds and cannot be tapped.
		assertEquals("60秒后重新获取", getCode.getText().toString());
		assertFalse(getCode.isEnabled());

		EditText code = (EditText) bind.findViewById(R.id.edit_check_num);
		// This code always differs from the issued one: "111111" if the stub issued "000000", else
		// "000000".
		code.setText(server.lastCode(phone).equals("000000") ? "111111" : "000000");
		click(bind.getWindow().getDecorView(), R.id.txt_next);
		waitUntil("wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

		code.setText(server.lastCode(phone));
		click(bind.getWindow().getDecorView(), R.id.txt_next);
		waitUntil("bound", bind::isFinishing);
		// Checked twice: the server's user info and the login info kept in AppContext both carry
		// the new number.
		assertEquals(phone, ApiUserRequest.userInfo().getResource().get(0).getCellPhone());
		assertEquals(phone, AppContext.getInstance().getLoginInfo().getCellPhone());
	}
}
