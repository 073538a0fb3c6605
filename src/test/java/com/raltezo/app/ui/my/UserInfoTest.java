/*
 * Edits the nickname and then the signature through UserInformationCententActivity, whose "type"
 * extra picks which field it edits. It then checks both values on the server and on
 * UserInformationActivity. Each edit is saved with the title submit button, and the screen
 * finishing marks that the save completed.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.user.User;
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

/** A logged-in user edits the nickname and the signature and reads them back on the user information screen. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		// Signing up and logging in are separate calls here, both with the same fixed phone number
		// and password.
		TestSupport.signUp(server, "13912340002", "pw");
		TestSupport.logIn("13912340002", "pw");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void editNameAndSignature() throws Exception {
		// The "beforeText" extra prefills the edit field, which the next assertion checks.
		final UserInformationCententActivity name = open("name", "旧名字");
		EditText nameEdit = (EditText) name.findViewById(R.id.type_name_edit);
		assertEquals("旧名字", nameEdit.getText().toString());
		nameEdit.setText("新名字");
		click(name.getWindow().getDecorView(), R.id.title_submit_btn);
		waitUntil("name saved", name::isFinishing);

		// No earlier text is passed for the signature.
		final UserInformationCententActivity sign = open("sign", null);
		EditText signEdit = (EditText) sign.findViewById(R.id.type_sign_edit);
		signEdit.setText("每天都好看");
		// The limit counter shows characters entered against a maximum of 100: the five-character
		// signature shows 5/100.
		assertEquals("5/100", text(sign, R.id.type_sign_limit_text));
		click(sign.getWindow().getDecorView(), R.id.title_submit_btn);
		waitUntil("signature saved", sign::isFinishing);

		User onServer = ApiUserRequest.userInfo().getResource().get(0);
		assertEquals("新名字", onServer.getCustomerName());
		assertEquals("每天都好看", onServer.getSignature());
		// Built after both saves, so it should load and show the new values.
		UserInformationActivity info = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
		assertEquals("新名字", text(info, R.id.my_user_information_name_tv));
		assertEquals("每天都好看", text(info, R.id.my_user_information_sign_tv));
	}

	/**
	 * Builds an explicit intent with the "type" and "beforeText" extras and returns the created,
	 * started and resumed activity.
	 */
	private static UserInformationCententActivity open(String type, String beforeText) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInformationCententActivity.class)
				.putExtra("type", type).putExtra("beforeText", beforeText);
		return Robolectric.buildActivity(UserInformationCententActivity.class, intent).setup().get();
	}
}
