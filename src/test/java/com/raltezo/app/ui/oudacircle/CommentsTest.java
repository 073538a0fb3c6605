/*
 * Drives the comment popup of a designer-work detail screen against a stub server that setUp
 * starts and tearDown stops for each test. The helpers run in a fixed order. openFirstDesignerWork
 * hosts the list fragment in a bare FragmentActivity, clicks its first row and builds the detail
 * activity from the intent that click started. openComments taps the comment tab and returns the
 * popup. send fills that popup's text box and presses send. Server answers arrive later, so list
 * and toast checks wait with waitUntilAsTimePasses instead of asserting at once.
 */
package com.raltezo.app.ui.oudacircle;

import static com.raltezo.app.testsupport.TestSupport.layOut;
import static com.raltezo.app.testsupport.TestSupport.waitUntilAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Comments on a designer's video: one user comments (and sees it listed), another replies; a logged-out user is sent to log in. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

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
	public void commentAndReply() throws Exception {
		// A freshly signed-up user is logged in first, because sending while logged out only opens
		// the login screen, as the second test shows.
		TestSupport.logIn(TestSupport.signUp(server));
		DesignersOriginalDetailActivity detail = openFirstDesignerWork();

		PopupWindow window = openComments(detail);
		send(window, "这套很适合通勤");
		// Comparing with the string resource rather than a literal keeps the check tied to
		// whatever text the app shows for success.
		waitUntilAsTimePasses("comment sent", () -> detail.getString(R.string.comment_success).equals(ShadowToast.getTextOfLatestToast()));
		// A successful send empties the input box.
		assertEquals("", ((EditText) window.getContentView().findViewById(R.id.circle_publisher_comment_text)).getText().toString());
		// the first comment shows in the window that was empty when it opened
		final RecyclerView first = ((PullLoadMoreRecyclerView) window.getContentView().findViewById(R.id.circle_comment_list_view)).getRecyclerView();
		// The window opened with an empty list, so a count of 1 means the sent comment was added
		// to it.
		waitUntilAsTimePasses("the first comment listed", () -> first.getAdapter().getItemCount() == 1);
		window.dismiss();

		// another user opens the comments, sees it and replies; the list takes the reply in
		TestSupport.logIn(TestSupport.signUp(server));
		final PopupWindow second = openComments(detail);
		final RecyclerView list = ((PullLoadMoreRecyclerView) second.getContentView().findViewById(R.id.circle_comment_list_view)).getRecyclerView();
		// The second user's popup is a new window loaded from the server, so seeing 1 here shows
		// the comment was stored there and not only in the first window's adapter.
		waitUntilAsTimePasses("the comment", () -> list.getAdapter().getItemCount() == 1);
		send(second, "谢谢，我也试试");
		// The reply goes into the same open list without reopening it, taking the count from 1 to
		// 2.
		waitUntilAsTimePasses("reply listed", () -> list.getAdapter().getItemCount() == 2);
		assertEquals("2", ((TextView) second.getContentView().findViewById(R.id.circle_comment_number)).getText().toString());
		// A RecyclerView has no child views until laid out, so getChildAt would return null
		// without this.
		layOut(list);
		// Joining both items' texts and checking with contains lets the test pass whichever order
		// the list shows comment and reply in.
		String shown = ((TextView) list.getChildAt(0).findViewById(R.id.comment_item_content)).getText().toString()
				+ ((TextView) list.getChildAt(1).findViewById(R.id.comment_item_content)).getText().toString();
		assertTrue(shown, shown.contains("这套很适合通勤") && shown.contains("谢谢，我也试试"));
	}

	@Test
	public void aLoggedOutUserIsSentToLogIn() throws Exception {
		// No logIn call comes before this, so the send below runs as a logged-out user.
		DesignersOriginalDetailActivity detail = openFirstDesignerWork();
		PopupWindow window = openComments(detail);
		send(window, "路过");
		Intent next = shadowOf(detail.getApplication()).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	/**
	 * Returns the detail activity of the first item in the designers' list, after waiting for that
	 * list to load from the server.
	 */
	private static DesignersOriginalDetailActivity openFirstDesignerWork() throws Exception {
		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// commitNow creates the fragment's views synchronously, so the findViewById on the next
		// line finds the list.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DesignersOriginalFragment()).commitNow();
		final RecyclerView designs = ((PullLoadMoreRecyclerView) host.findViewById(R.id.fragment_recycler_view_list)).getRecyclerView();
		waitUntilAsTimePasses("designers' originals", () -> designs.getAdapter().getItemCount() > 0);
		layOut(designs);
		designs.getChildAt(0).performClick();
		// visible() shows the detail activity's window, so the comment popup can be shown over it.
		return Robolectric.buildActivity(DesignersOriginalDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
	}

	private static PopupWindow openComments(DesignersOriginalDetailActivity detail) throws Exception {
		// performClick returns false when the view has no click listener, so this assertion fails
		// if the tab does nothing.
		assertTrue(detail.findViewById(R.id.linear_tabadvise).performClick());
		final PopupWindow window = shadowOf(detail.getApplication()).getLatestPopupWindow();
		assertTrue(window.isShowing());
		// The count label gets its text once the comments have loaded, even when there are none,
		// so non-empty text marks the end of loading.
		waitUntilAsTimePasses("comments loaded", () -> ((TextView) window.getContentView().findViewById(R.id.circle_comment_number)).getText().length() > 0);
		return window;
	}

	/**
	 * Does not wait for the server; callers check the result themselves.
	 */
	private static void send(PopupWindow window, String text) {
		((EditText) window.getContentView().findViewById(R.id.circle_publisher_comment_text)).setText(text);
		assertTrue(window.getContentView().findViewById(R.id.circle_send_comment_button).performClick());
	}
}
