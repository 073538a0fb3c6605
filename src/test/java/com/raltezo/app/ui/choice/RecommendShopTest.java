/*
 * Covers the recommend-a-shop screen for a user signed up and logged in before each test. The
 * stub.location property set in setUp gives the map a fixed position and address, and tearDown
 * clears it. The first test follows the place picker: the map's result, code 999 with the address,
 * is handed back to the screen, which fills the address field and both coordinates. The second
 * test fills the form and is refused for lacking a picture, then adds one from the album cell.
 * After sending, it reads the recommendation back from the server's list.
 */
package com.raltezo.app.ui.choice;

import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.LoadingActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Recommending a shop as a new user: its place picked on the map, a picture added, the recommendation sent. */
@RunWith(RobolectricTestRunner.class)
public class RecommendShopTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		// The fields are latitude, then longitude, then place names and the street address. The
		// test later expects 31.2304 as latitude and 121.4737 as longitude, so the order matters.
		System.setProperty("stub.location", "31.2304,121.4737,上海市,上海市黄浦区人民大道200号,上海市");
		TestSupport.signUpAndLogIn(server);
	}

	@After
	public void tearDown() {
		// Clearing the property keeps the fixed location from reaching tests run later in the same
		// JVM.
		System.clearProperty("stub.location");
		server.stop();
	}

	@Test
	public void placePickedOnTheMap() throws Exception {
		ChoiceRecommendShopActivity screen = Robolectric.buildActivity(ChoiceRecommendShopActivity.class).setup().get();
		screen.findViewById(R.id.location_pick_entry).performClick();
		Intent pick = shadowOf(screen).getNextStartedActivity();
		assertEquals(ChoiceLocationSelectActivity.class.getName(), pick.getComponent().getClassName());

		// the map finds where the user is and looks up its address
		final ChoiceLocationSelectActivity map = Robolectric.buildActivity(ChoiceLocationSelectActivity.class, pick).setup().get();
		final TextView address = (TextView) map.findViewById(R.id.choice_address_select);
		waitUntil("address found", () -> address.getText().toString().equals("上海市黄浦区人民大道200号"));
		assertEquals(View.GONE, map.findViewById(R.id.choice_address_loading).getVisibility());
		map.findViewById(R.id.share_icon).performClick();
		// The map ends with result code 999, and the same code is passed on below.
		assertEquals(999, shadowOf(map).getResultCode());

		// Robolectric does not deliver results between activities by itself, so the map's result
		// intent is handed to the screen by hand.
		shadowOf(screen).receiveResult(pick, 999, shadowOf(map).getResultIntent());
		assertEquals("上海市黄浦区人民大道200号", ((EditText) screen.findViewById(R.id.recommend_location_input)).getText().toString());
		// Coordinates are doubles, so they are compared within 1e-6.
		assertEquals(121.4737, screen.longitude, 1e-6);
		assertEquals(31.2304, screen.latitude, 1e-6);
	}

	@Test
	public void recommendedWithAPicture() throws Exception {
		final ChoiceRecommendShopActivity screen = Robolectric.buildActivity(ChoiceRecommendShopActivity.class).setup().get();
		final EditText reason = (EditText) screen.findViewById(R.id.recommend_reason_input);
		// The reason hint is filled from the server, so the test waits for it before filling the
		// form.
		waitUntil("reasons offered", () -> reason.getHint().toString().contains("服务专业"));

		type(screen, R.id.recommend_name_input, "小巷裁缝铺");
		type(screen, R.id.recommend_reason_input, "手艺好，改衣服又快");
		type(screen, R.id.recommend_location_input, "上海市徐汇区永康路8号");
		type(screen, R.id.recommend_contact_input, "13812345678");
		screen.findViewById(R.id.recommend_submit_button).performClick();
		// Every text field is filled, so the missing picture is the only reason left for the
		// refusal.
		assertEquals("请至少添加一张图片", ShadowToast.getTextOfLatestToast());

		// the "add" cell takes a picture from the album
		final GridView grid = (GridView) screen.findViewById(R.id.recommend_image_grid);
		// Position 0 is the add cell. After one picture the grid holds two cells, the picture and
		// the add cell.
		grid.performItemClick(null, 0, 0);
		waitUntil("picture added", () -> grid.getAdapter().getCount() == 2);

		screen.findViewById(R.id.recommend_submit_button).performClick();
		// Sending first starts LoadingActivity, and the screen finishes once the send is done.
		assertEquals(LoadingActivity.class.getName(), nextStartedClassName(screen));
		waitUntil("sent", screen::isFinishing);
		assertEquals("推荐成功，谢谢！", ShadowToast.getTextOfLatestToast());

		// Reading the list straight from the stub server checks what was stored, including the one
		// image with a non-empty path.
		JSONObject shop = TestSupport.post(server, "/choice/recommend/list", "{\"params\":{}}").getJSONArray("result").getJSONObject(0);
		assertEquals("小巷裁缝铺", shop.getString("shopName"));
		assertEquals("上海市徐汇区永康路8号", shop.getString("address"));
		assertEquals("13812345678", shop.getString("contact"));
		assertEquals(1, shop.getJSONArray("images").length());
		assertFalse(shop.getJSONArray("images").getJSONObject(0).getString("path").isEmpty());
	}
}
