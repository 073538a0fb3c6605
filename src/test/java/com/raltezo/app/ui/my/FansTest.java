/*
 * Builds a small follow graph on the stub server: this user, a second new user who follows this
 * user, and this user following the coordinator with id 1. The test opens the follows-and-fans
 * screen and follows the fan back from the fans list. It then checks that the follows list holds
 * the coordinator and the fan, the fan marked as mutual, and that reopening the list shows the
 * same two rows. Finally it unfollows the coordinator and checks on the server that only the fan
 * is still followed.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntilAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.dorvonia.ouda.android.api.getdata.ApiUserRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.user.Customer;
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

/** Fans and follows: a new fan followed back from the fans list, a coordinator unfollowed from the follows list. */
@RunWith(RobolectricTestRunner.class)
public class FansTest {

	private StubServer server;
	/**
	 * This user's id, read from the login result.
	 */
	private int me;
	/**
	 * The second user's id, compared with the server's follow list at the end.
	 */
	private int fan;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		String myPhone = TestSupport.signUp(server);
		me = TestSupport.logIn(myPhone).getId();
		// another new user follows me; I follow the coordinator 小雅 (id 1)
		fan = TestSupport.logIn(TestSupport.signUp(server)).getId();
		assertTrue(ApiUserRequest.addAttent(String.valueOf(me)).isSuccess());
		TestSupport.logIn(myPhone);
		assertTrue(ApiUserRequest.addAttent("1").isSuccess());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void followBackAFanAndUnfollowACoordinator() throws Exception {
		// The "attent" and "fens" extras are passed as the string "1".
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttentAndFansActivity.class).putExtra("attent", "1").putExtra("fens", "1");
		AttentAndFansActivity screen = Robolectric.buildActivity(AttentAndFansActivity.class, intent).setup().get();
		assertEquals("1", text(screen, R.id.my_attent_fens_fens_num_tv));

		// my fans: the new user, whom I don't follow yet
		assertTrue(screen.findViewById(R.id.my_fens_drop_down_ll).performClick());
		final ListView fans = (ListView) screen.findViewById(R.id.my_fens_listview);
		// The fans list is filled asynchronously, so the test waits for its single row.
		waitUntilAsTimePasses("fans shown", () -> fans.getChildCount() == 1);
		final Button followBack = (Button) fans.getChildAt(0).findViewById(R.id.my_fens_state_bt);
		assertEquals(screen.getString(R.string.add_attent), followBack.getText().toString());
		assertTrue(followBack.performClick());
		waitUntilAsTimePasses("followed back", () -> screen.getString(R.string.fens_together).equals(((Button) fans.getChildAt(0).findViewById(R.id.my_fens_state_bt)).getText().toString()));
		// After following back, the button shows fens_together and is no longer clickable, so a
		// second follow cannot be sent from it.
		assertFalse("followed once", fans.getChildAt(0).findViewById(R.id.my_fens_state_bt).isClickable());

		// my follows: 小雅 and, now, the fan (mutual)
		assertTrue(screen.findViewById(R.id.my_attent_drop_down_ll).performClick());
		final ListView follows = (ListView) screen.findViewById(R.id.my_attent_listview);
		waitUntilAsTimePasses("follows shown", () -> follows.getChildCount() == 2);
		// closed and opened again, it shows the same two rows
		assertTrue(screen.findViewById(R.id.my_attent_drop_down_ll).performClick());
		assertTrue(screen.findViewById(R.id.my_attent_drop_down_ll).performClick());
		waitUntilAsTimePasses("follows again", () -> follows.getChildCount() == 2 && follows.getAdapter().getCount() == 2);
		// Row 0 is the coordinator and row 1 the fan followed back.
		View coordinator = follows.getChildAt(0);
		assertEquals("小雅", text(coordinator, R.id.my_fens_name_tv));
		assertEquals(screen.getString(R.string.fens_together), ((Button) follows.getChildAt(1).findViewById(R.id.my_fens_state_bt)).getText().toString());
		assertFalse(follows.getChildAt(1).findViewById(R.id.my_fens_state_bt).isClickable());
		final Button unfollow = (Button) coordinator.findViewById(R.id.my_fens_state_bt);
		assertEquals(screen.getString(R.string.cancel_attend), unfollow.getText().toString());
		assertTrue(unfollow.performClick());
		// The same button instance turns back to add_attent once the unfollow has gone through.
		waitUntilAsTimePasses("unfollowed", () -> screen.getString(R.string.add_attent).equals(unfollow.getText().toString()));

		// Asked as this user, the server now lists only the fan.
		MobileJsonEntity<Customer> now = ApiUserRequest.getAttents("1");
		assertEquals(1, now.getResource().size());
		assertEquals(fan, now.getResource().get(0).getId());
	}
}
