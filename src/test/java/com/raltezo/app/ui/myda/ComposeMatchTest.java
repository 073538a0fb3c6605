/*
 * Walks through composing a match as a new user. Each screen is built from the intent the previous
 * one started, and results are handed back by hand with receiveResult. A goods detail screen
 * returns the chosen goods. The wardrobe puts two goods on the board, and the board passes its
 * picture to the scene screen. A label is added, and publishing is refused until a comment is
 * typed. Once published, the match is read back from the server. Then the fit label, face and
 * figure screens show their selection rules. setUp clears a static label list and sets a system
 * property, and tearDown clears that property, so no state carries over between tests.
 */
package com.raltezo.app.ui.myda;

import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.clothes.ClothesGroup;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.widget.MatchBoardLayout;
import com.raltezo.app.widget.autolabel.AutoLabelUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.server.StubServer;

/**
 * Composing a match, as a new user: goods picked in the wardrobe and placed on the board, a label,
 * the scene described (once without the comment the screen asks for) and published; it then lists
 * as mine. The goods detail, fit labels, face and figure screens hand back what was chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeMatchTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// The location is read from this property; the scene screen later shows a place built from
		// parts of it.
		System.setProperty("stub.location", "31.23,121.47,上海市,南京路,上海");
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
		// label is static, so it would keep labels from an earlier test unless cleared here.
		AddDescribeSceneActivity.label.clear();
	}

	@After
	public void tearDown() {
		server.stop();
		System.clearProperty("stub.location");
	}

	@Test
	public void composeAndPublish() throws Exception {
		// a goods seen in detail is chosen
		Goods shirt = ApiClothesGroupRequest.getGoods("1", "1").getResource().get(0);
		Intent detail = new Intent(RuntimeEnvironment.getApplication(), MatchSelectSkuActivity.class).putExtra("goods", shirt);
		final MatchSelectSkuActivity select = Robolectric.buildActivity(MatchSelectSkuActivity.class, detail).setup().get();
		waitUntil("goods detail", () -> "白色衬衫".equals(text(select, R.id.goods_name)));
		assertEquals("¥199", text(select, R.id.goods_price));
		assertEquals(2, ((AutoLabelUI) select.findViewById(R.id.goods_labels)).getAllLabelsAdded().size());
		select.findViewById(R.id.confirm_button).performClick();
		// Confirming finishes the detail screen with the chosen goods, whose id is 1, in the
		// "goods" extra.
		assertEquals(1, ((Goods) shadowOf(select).getResultIntent().getSerializableExtra("goods")).getId());

		// the board: goods from the wardrobe
		final MatchBoardActivity board = Robolectric.buildActivity(MatchBoardActivity.class).setup().get();
		board.findViewById(R.id.myda_goto_modleboard_iv).performClick();
		Intent toStore = shadowOf(board).getNextStartedActivity();
		assertEquals(SKUStoreActivity.class.getName(), toStore.getComponent().getClassName());
		final SKUStoreActivity store = Robolectric.buildActivity(SKUStoreActivity.class, toStore).setup().get();
		// The grid can be null until the tab's content exists, hence the null check before
		// counting its cells.
		waitUntil("tops", () -> grid(store) != null && grid(store).getChildCount() == 2);
		grid(store).getChildAt(0).findViewById(R.id.skustore_sku_image_iv).performClick();
		((LinearLayout) store.findViewById(R.id.myda_header_tab)).getChildAt(1).performClick();
		// The wait also checks the first title, so it passes only once the second tab's goods have
		// replaced the first tab's.
		waitUntil("bottoms", () -> grid(store) != null && grid(store).getChildCount() == 2
				&& "黑色长裤".equals(((TextView) grid(store).getChildAt(0).findViewById(R.id.skustore_sku_item_title_tv)).getText().toString()));
		grid(store).getChildAt(0).findViewById(R.id.skustore_sku_image_iv).performClick();
		// This finishes the wardrobe with the picked goods as its result, which is then forwarded
		// to the board.
		store.findViewById(R.id.frame_text).performClick();
		shadowOf(board).receiveResult(toStore, Activity.RESULT_OK, shadowOf(store).getResultIntent());
		// Lets pending work run so the board has placed both goods before they are counted.
		settle();
		MatchBoardLayout placed = (MatchBoardLayout) board.findViewById(R.id.myda_match_addview);
		assertEquals("two goods on the board", 2, placed.getChildCount());
		// The second goods is placed to the right of the first.
		assertTrue(placed.getChildAt(1).getLeft() > placed.getChildAt(0).getLeft());

		// next: the board's picture and its goods go to the scene
		board.findViewById(R.id.frame_text).performClick();
		Intent toScene = shadowOf(board).getNextStartedActivity();
		assertEquals(AddDescribeSceneActivity.class.getName(), toScene.getComponent().getClassName());
		// The "path" extra names the board's picture file, which must not be empty.
		assertTrue(new File(toScene.getStringExtra("path")).length() > 0);
		final AddDescribeSceneActivity scene = Robolectric.buildActivity(AddDescribeSceneActivity.class, toScene).setup().get();
		waitUntil("place", () -> "上海.上海市".equals(text(scene, R.id.myda_add_describe_place)));

		// a label
		LabelActivity label = Robolectric.buildActivity(LabelActivity.class).setup().get();
		type(label, R.id.label_content, "通勤风");
		label.findViewById(R.id.frame_text).performClick();
		assertTrue(label.isFinishing());
		// The label screen writes into the static list the scene screen reads.
		assertEquals("通勤风", AddDescribeSceneActivity.label.get(0));

		// publish without a comment: the screen asks for it and sends nothing
		scene.findViewById(R.id.myda_public_linearlayout).performClick();
		assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());
		View panel = scene.findViewById(R.id.myda_scene_select);
		// The scene panel only appears once the required comment is present.
		assertEquals(View.INVISIBLE, panel.getVisibility());
		type(scene, R.id.myda_add_describe_comment, "周末出游的轻松搭配");
		scene.findViewById(R.id.myda_public_linearlayout).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		// the second scene is a date (1)
		((LinearLayout) scene.findViewById(R.id.myda_scene_select_ll)).getChildAt(2).performClick();
		waitUntil("published", scene::isFinishing);
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Activity.RESULT_OK, shadowOf(scene).getResultCode());
		// Forwarding the scene's OK result to the board makes the board finish too.
		shadowOf(board).receiveResult(toScene, Activity.RESULT_OK, null);
		assertTrue(board.isFinishing());

		// it lists as mine, with its goods, label and scene
		MobileJsonEntity<ClothesGroupPicture> mine = com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupRequest.getMyClothesGroupByPage("1");
		assertEquals(1, mine.getResource().size());
		ClothesGroup group = ApiClothesGroupRequest.getDetail(String.valueOf(mine.getResource().get(0).getClothesGroupId())).getResource().get(0);
		assertEquals("周末出游的轻松搭配", group.getRemark());
		assertEquals("通勤风", group.getClothesGroupLabels().get(0).getClothesGroupLabel());
		assertEquals(2, group.getItemList().size());
		assertEquals("约会", group.getTypeName());

		// the fit labels, face and figure screens
		final FitLabelActivity fitLabel = Robolectric.buildActivity(FitLabelActivity.class).setup().get();
		final AutoLabelUI recommended = (AutoLabelUI) fitLabel.findViewById(R.id.labels_recommend_view);
		// The recommended labels load asynchronously; five are expected.
		waitUntil("recommended labels", () -> recommended.getAllLabelsAdded().size() == 5);
		recommended.getChildAt(1).performClick();
		type(fitLabel, R.id.label_input, "通勤");
		fitLabel.findViewById(R.id.add_label_button).performClick();
		// The selected recommended label matches the typed one, so adding it again is refused with
		// a toast.
		assertEquals(fitLabel.getString(R.string.fit_label_exist_msg), ShadowToast.getTextOfLatestToast());
		type(fitLabel, R.id.label_input, "小个子");
		fitLabel.findViewById(R.id.add_label_button).performClick();
		fitLabel.findViewById(R.id.actionbar_save).performClick();
		// The result joins the selected labels with commas, in the order they were chosen.
		assertEquals("通勤,小个子", shadowOf(fitLabel).getResultIntent().getStringExtra("fitLabel"));

		FitFaceActivity face = Robolectric.buildActivity(FitFaceActivity.class).setup().get();
		face.findViewById(R.id.item_face_1).performClick();
		face.findViewById(R.id.item_face_4).performClick();
		face.findViewById(R.id.item_face_2).performClick();
		// The third face picked goes over the limit and is refused with a toast, so only the first
		// two are kept.
		assertEquals(face.getString(R.string.fit_face_max_count_msg), ShadowToast.getTextOfLatestToast());
		face.findViewById(R.id.actionbar_save).performClick();
		assertEquals("圆脸,鹅蛋脸", shadowOf(face).getResultIntent().getStringExtra("fitFace"));

		FitFigureActivity figure = Robolectric.buildActivity(FitFigureActivity.class).setup().get();
		figure.findViewById(R.id.item_figure_2).performClick();
		figure.findViewById(R.id.item_figure_5).performClick();
		// A second click on the same figure deselects it, so it does not appear in the result.
		figure.findViewById(R.id.item_figure_5).performClick();
		figure.findViewById(R.id.item_figure_1).performClick();
		figure.findViewById(R.id.actionbar_save).performClick();
		assertEquals("A型,H型", shadowOf(figure).getResultIntent().getStringExtra("fitFigure"));
		assertTrue(figure.isFinishing());
	}

	/**
	 * Looked up on every call, so the waits always see the grid currently shown, or null before
	 * one exists.
	 */
	private static GridView grid(Activity store) {
		return (GridView) store.findViewById(R.id.gridview);
	}
}
