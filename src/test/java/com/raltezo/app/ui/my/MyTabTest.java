/*
 * With a stub server running, the test signs up a user, publishes a match and collects the match
 * with id 1, then opens MainActivity on its my tab. From that tab it opens MyDa, which shows the
 * published grid first and the collected grid after the header's first child is clicked. The
 * avatar then opens the user information screen, whose name row opens an editor that receives the
 * current name. A blank name is refused. A new name is saved to the server and shows up once the
 * information screen and the main screen are resumed.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.click;
import static com.raltezo.app.testsupport.TestSupport.started;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static com.raltezo.app.ui.myda.MyDaTest.grid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.MainActivity;
import com.raltezo.app.ui.myda.MyDaActivity;
import com.raltezo.app.ui.myda.fragment.MatchListFragment2;
import com.raltezo.app.ui.myda.fragment.MyClothesGroupListFragment2;
import com.raltezo.app.widget.grid.StaggeredGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** The my tab, logged in: 我的搭 lists the user's published and collected matches; the avatar leads to renaming. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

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
	public void myDaAndRenamingFromTheMyTab() throws Exception {
		// Unlike the other tests here, sign-up and login happen inside the test, and the returned
		// User supplies the expected name.
		User user = TestSupport.signUpAndLogIn(server);
		TestSupport.publishMatches(1, 1);
		assertTrue(ApiClothesGroupRequest.collect("1").isSuccess());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		click(main.getWindow().getDecorView(), R.id.main_footbar_my);
		// The my tab has loaded once it shows the user's own name.
		waitUntil("my tab", () -> user.getCustomerName().equals(text(main, R.id.my_name_tv)));

		click(main.getWindow().getDecorView(), R.id.my_my_ll);
		// started(main) returns the intent the main activity just fired, and MyDa is built from
		// it.
		MyDaActivity myDa = Robolectric.buildActivity(MyDaActivity.class, started(main)).setup().get();
		// grid, shared with MyDaTest, returns the StaggeredGridView of the fragment of the given
		// class.
		StaggeredGridView mine = grid(myDa, MyClothesGroupListFragment2.class);
		waitUntil("published", () -> mine.getAdapter().getCount() == 1);
		((ViewGroup) myDa.findViewById(R.id.myda_header_linearlayout)).getChildAt(0).performClick();
		StaggeredGridView collected = grid(myDa, MatchListFragment2.class);
		waitUntil("collected", () -> collected.getAdapter().getCount() == 1);

		click(main.getWindow().getDecorView(), R.id.my_header_icon_iv);
		ActivityController<UserInformationActivity> info = Robolectric.buildActivity(UserInformationActivity.class, started(main)).setup();
		click(info.get().getWindow().getDecorView(), R.id.my_user_information_name_tv);
		Intent edit = started(info.get());
		// The editor receives the current name as the "beforeText" extra.
		assertEquals(user.getCustomerName(), edit.getStringExtra("beforeText"));
		UserInformationCententActivity name = Robolectric.buildActivity(UserInformationCententActivity.class, edit).setup().get();
		// A name made of a single space counts as empty: the "内容不能为空" toast appears and the editor
		// stays open.
		type(name, R.id.type_name_edit, " ");
		click(name.getWindow().getDecorView(), R.id.title_submit_btn);
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(name.isFinishing());
		type(name, R.id.type_name_edit, "新名字");
		click(name.getWindow().getDecorView(), R.id.title_submit_btn);
		// Saving goes to the server, and the editor closing marks success; the server is then
		// asked for the name directly.
		waitUntil("name saved", name::isFinishing);

		assertEquals("新名字", ApiUserRequest.userInfo().getResource().get(0).getCustomerName());
		// The new name appears only after a pause and resume, so both screens refresh their shown
		// name on resume.
		info.pause().resume();
		assertEquals("新名字", text(info.get(), R.id.my_user_information_name_tv));
		controller.pause().resume();
		assertEquals("新名字", text(main, R.id.my_name_tv));
	}
}
