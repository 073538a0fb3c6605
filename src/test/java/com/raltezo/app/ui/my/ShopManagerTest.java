/*
 * Exercises the shop owner's theme and goods screens against a stub server set up fresh for each
 * test. Theme state is checked on the server through theme, which posts a subjectId to the theme
 * detail endpoint and returns the JSON it gets back. The first test lists three themes and opens
 * the second, then shelves it through the popup's second entry. It then makes a fourth theme by
 * answering a crop request with a bitmap. The second test edits the goods of subject 1 and checks
 * the new price and description in that subject's detail.
 */
package com.raltezo.app.ui.my;

import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** A shop manages its themes (one put on the shelf with a new picture, a new one from a picture) and its goods (an existing one changed, the introduction). */
@RunWith(RobolectricTestRunner.class)
public class ShopManagerTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private JSONObject theme(int id) throws Exception {
		// Builds the body by hand as {"params":{"subjectId":id}}; id is an int, so it goes in
		// unquoted.
		return TestSupport.post(server, "/shop/theme/subject/detail", "{\"params\":{\"subjectId\":" + id + "}}");
	}

	@Test
	public void themeListedAndShelvedWithAPicture() throws Exception {
		final ShopManagerThemeActivity themes = Robolectric.buildActivity(ShopManagerThemeActivity.class).setup().get();
		final RecyclerView list = ((PullLoadMoreRecyclerView) themes.findViewById(R.id.recycler_view)).getRecyclerView();
		// Polls until the adapter holds three themes.
		waitUntil("three themes", () -> list.getAdapter().getItemCount() == 3);
		// A RecyclerView makes no child views until it is laid out, so it is measured and laid out
		// at 1080x1920 before getChildAt(1) is read.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		View second = list.getChildAt(1);
		assertEquals("约会妆容", text(second, R.id.theme_item_name));
		assertEquals("未上架", text(second, R.id.theme_item_status));

		// Tapping the row starts the shelf editor, and the captured intent builds it.
		second.performClick();
		Intent open = shadowOf(themes).getNextStartedActivity();
		final ShopManagerThemeShelfEditActivity shelf = Robolectric.buildActivity(ShopManagerThemeShelfEditActivity.class, open).setup().get();
		final TextView status = (TextView) shelf.findViewById(R.id.status_text);
		assertEquals("未上架", status.getText().toString());
		final GridView goods = (GridView) shelf.findViewById(R.id.gridview);
		// Polls until the theme's one good has loaded into the grid.
		waitUntil("the theme's goods", () -> goods.getAdapter().getCount() == 1);

		// a new picture from the album puts the theme on the shelf
		String before = theme(2).getString("picture");
		shelf.findViewById(R.id.action_btn).performClick();
		// The action button shows a PopupWindow, taken from the application shadow; its second
		// child is then tapped.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		((LinearLayout) popup.getContentView()).getChildAt(1).performClick();
		waitUntil("on the shelf", () -> status.getText().toString().equals("已上架"));
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		// Server status 1 matches the "已上架" label, and the picture value differs from the one
		// saved before.
		assertEquals(1, theme(2).getInt("status"));
		assertNotEquals(before, theme(2).getString("picture"));

		// a cropped picture from the album makes a new theme, listed as not on the shelf
		themes.findViewById(R.id.list_container).performClick();
		// Polls with peek, which leaves the started-for-result entry in place; get then takes it
		// so its intent can receive the result.
		waitUntil("crop asked", () -> shadowOf(themes).peekNextStartedActivityForResult() != null);
		shadowOf(themes).receiveResult(shadowOf(themes).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(265, 100, Bitmap.Config.ARGB_8888)));
		waitUntil("four themes", () -> list.getAdapter().getItemCount() == 4);
		// Laid out again, since the fourth row has no view until then; the new theme shows "未上架".
		TestSupport.layOut(list);
		assertEquals("未上架", text(list.getChildAt(3), R.id.theme_item_status));
	}

	@Test
	public void existingGoodsChangedAndTheIntroduction() throws Exception {
		// subjectId "1" ties the edit to the theme whose detail is read back below; the picture
		// path points to no file.
		Intent intent = new Intent().putExtra("subjectId", "1").putExtra("commodityPath", "/nonexistent.png");
		final ShopManagerCommodityExistActivity goods = Robolectric.buildActivity(ShopManagerCommodityExistActivity.class, intent).setup().get();
		assertEquals("修改商品", text(goods, R.id.txt_page_header));
		goods.findViewById(R.id.txt_header_btn).performClick();
		// Confirming with no price typed is refused with "请填写价格".
		assertEquals("请填写价格", ShadowToast.getTextOfLatestToast());

		type(goods, R.id.commodity_price, "188");
		type(goods, R.id.commodity_intro, "春季通勤套装");
		goods.findViewById(R.id.txt_header_btn).performClick();
		Dialog choice = ShadowDialog.getLatestDialog();
		assertTrue(choice.isShowing());
		// Confirm opens a dialog; tapping its local_album view completes the change, and the
		// activity finishes with "商品已修改".
		choice.findViewById(R.id.local_album).performClick();
		waitUntil("changed", goods::isFinishing);
		assertEquals("商品已修改", ShadowToast.getTextOfLatestToast());
		// The server keeps 188 as a number, compared here within a tolerance of 0.001.
		assertEquals(188.0, theme(1).getDouble("price"), 0.001);
		assertEquals("春季通勤套装", theme(1).getString("description"));

		ShopManagerCommodityIntrodutionActivity intro = Robolectric.buildActivity(ShopManagerCommodityIntrodutionActivity.class).setup().get();
		assertEquals("商品管理", text(intro, R.id.txt_page_header));
		assertEquals("商品名称", text(intro, R.id.commodity_title));
	}
}
