/*
 * Exercises four limits of the publishing flow with Robolectric against a stub server, each test
 * building the activity it needs from an intent. setUp starts the server and blanks the HTTP
 * client's shared cookie, so no user is logged in here. The tests cover a publish attempt while
 * logged out and the nine-goods cap of the wardrobe strip. They also cover the theme screen with
 * the server stopped, and editing entries of the static label list that the publishing screen
 * owns.
 */
package com.raltezo.app.ui.myda;

import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dorvonia.ouda.android.api.core.OudaHttpRequestClient;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import stub.server.StubServer;

/** The rules around publishing: a logged-out user is sent to log in, the wardrobe takes nine goods at most, no themes to contribute to, a label emptied is removed. */
@RunWith(RobolectricTestRunner.class)
public class MyDaRulesTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		// The cookie is a static field, so a login left by an earlier test in the same JVM would
		// otherwise carry over; clearing it makes every request here anonymous.
		OudaHttpRequestClient._cookie = "";
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void loggedOutPublishOpensLogin() throws Exception {
		// The screen needs a picture path, a 480 by 640 size and an empty goods JSON array; the
		// temporary file is created empty and only its path is passed.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDescribeSceneActivity.class)
				.putExtra("path", File.createTempFile("board", ".png").getPath()).putExtra("width", 480).putExtra("height", 640).putExtra("goods", "[]");
		final AddDescribeSceneActivity scene = Robolectric.buildActivity(AddDescribeSceneActivity.class, intent).setup().get();
		type(scene, R.id.myda_add_describe_comment, "没登录的搭配");
		// Opening the public option and then tapping the first scene entry starts the publish;
		// with no cookie the screen should start LoginActivity instead and keep the typed text.
		scene.findViewById(R.id.myda_public_linearlayout).performClick();
		((LinearLayout) scene.findViewById(R.id.myda_scene_select_ll)).getChildAt(0).performClick();
		// peekNextStartedActivity leaves the queued intent in place, so repeated polling does not
		// consume it; if another activity were queued first, the condition would stay false.
		waitUntil("sent to log in", () -> {
			Intent next = shadowOf(scene).peekNextStartedActivity();
			return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
		});
		assertFalse("the screen stays with its text", scene.isFinishing());
		assertEquals("没登录的搭配", ((EditText) scene.findViewById(R.id.myda_add_describe_comment)).getText().toString());
	}

	@Test
	public void wardrobeTakesNineAtMost() throws Exception {
		// Builds a JSON array of nine goods with ids 11 to 19, e.g.
		// [{"id":11},{"id":12},...,{"id":19}]; the comma is skipped only before the first element.
		StringBuilder nine = new StringBuilder("[");
		for (int id = 11; id <= 19; id++) {
			nine.append(id == 11 ? "" : ",").append("{\"id\":").append(id).append("}");
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SKUStoreActivity.class).putExtra("dataList", nine.append("]").toString());
		final SKUStoreActivity store = Robolectric.buildActivity(SKUStoreActivity.class, intent).setup().get();
		LinearLayout strip = (LinearLayout) store.findViewById(R.id.myda_sku_store_ll);
		// Each goods in the dataList extra adds one child to the strip, so nine here means the
		// strip is full before any tap.
		assertEquals(9, strip.getChildCount());
		waitUntil("tops", () -> store.findViewById(R.id.gridview) != null && ((GridView) store.findViewById(R.id.gridview)).getChildCount() > 0);
		((GridView) store.findViewById(R.id.gridview)).getChildAt(0).findViewById(R.id.skustore_sku_image_iv).performClick();
		// Tapping one more goods from the first grid must be refused with this toast, and the
		// strip count stays at nine.
		assertEquals("已经超过九件了...", ShadowToast.getTextOfLatestToast());
		assertEquals(9, strip.getChildCount());
	}

	@Test
	public void noThemesShowsTheEmptyViewAndADialog() throws Exception {
		// Stopping the server before the screen opens makes the theme request fail, so the empty
		// view and dialog path is taken.
		server.stop();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeContributeActivity.class).putExtra("ContributeClickPos", 2);
		final ThemeContributeActivity activity = Robolectric.buildActivity(ThemeContributeActivity.class, intent).setup().get();
		waitUntil("the dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_empty_view).getVisibility());
		assertEquals(View.GONE, activity.recyclerView.getVisibility());
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's button both dismisses it and finishes the activity, with a result that
		// carries only the original click position 2 and no theme.
		dialog.findViewById(R.id.button).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(activity.isFinishing());
		Intent result = shadowOf(activity).getResultIntent();
		assertFalse("no theme chosen", result.hasExtra("themeId"));
		assertEquals(2, result.getIntExtra("clickPos", -1));
	}

	@Test
	public void labelEditedAndEmptiedAway() {
		// label is a static list, so it is reset first; entries left by other tests would
		// otherwise shift the indexes.
		AddDescribeSceneActivity.label.clear();
		AddDescribeSceneActivity.label.addAll(Arrays.asList("通勤", "约会"));
		edit(0, "职场");
		assertEquals(Arrays.asList("职场", "约会"), AddDescribeSceneActivity.label);
		// Text of only spaces counts as empty, and the entry at index 1 is removed rather than
		// replaced, leaving a one-element list.
		edit(1, "  ");
		assertEquals(Arrays.asList("职场"), AddDescribeSceneActivity.label);
	}

	/**
	 * Opens LabelActivity on one index and checks that it is prefilled with that entry. It then
	 * replaces the text and taps the frame button, which writes the change back into the static
	 * list.
	 */
	private static void edit(int index, String text) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LabelActivity.class).putExtra("labelIndex", index);
		LabelActivity label = Robolectric.buildActivity(LabelActivity.class, intent).setup().get();
		EditText input = (EditText) label.findViewById(R.id.label_content);
		assertEquals(AddDescribeSceneActivity.label.get(index), input.getText().toString());
		input.setText(text);
		label.findViewById(R.id.frame_text).performClick();
	}
}
