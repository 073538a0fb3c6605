/*
 * Seeds the stub server with two recommendations posted for a first user and keeps the id of the
 * first. It then signs up a second user, who is the one using the screens. The list test checks
 * that the later shop comes first and that tapping the earlier row opens its detail with the
 * stored id. It also checks that the add button opens the recommend screen. The detail test checks
 * the fields, the distance extra shown in kilometres, and the thumb count moving from 0 to 1 on
 * screen and on the server.
 */
package com.raltezo.app.ui.choice;

import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.server.StubServer;

/** Shops other users recommended: the list of more shops, one shop's detail and a thumb for it. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedShopsTest {

	private StubServer server;

	/**
	 * Server-assigned id of the first recommendation. It is matched against the detail intent and
	 * used to query the server.
	 */
	private int firstId;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		User other = TestSupport.signUpAndLogIn(server);
		firstId = TestSupport.post(server, "/choice/recommend/submit", "{\"customerId\":" + other.getId()
				+ ",\"name\":\"小巷裁缝铺\",\"reason\":\"手艺好\",\"address\":\"上海市徐汇区永康路8号\"}").getInt("id");
		TestSupport.post(server, "/choice/recommend/submit", "{\"customerId\":" + other.getId()
				+ ",\"name\":\"街角古着店\",\"reason\":\"衣服有年代感\",\"address\":\"上海市静安区愚园路1号\"}");
		// The screens then run as this freshly signed-up user, not the one who posted the two
		// shops.
		TestSupport.signUpAndLogIn(server);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void moreShopsListedAndOneOpened() throws Exception {
		final ChoiceRecommendShopMoreActivity more = Robolectric.buildActivity(ChoiceRecommendShopMoreActivity.class).setup().get();
		final RecyclerView list = ((PullLoadMoreRecyclerView) more.findViewById(R.id.shop_list)).getRecyclerView();
		waitUntil("two shops", () -> list.getAdapter().getItemCount() == 2);
		// Laid out by hand at 1080 by 1920 so the two rows exist as children.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		// The list shows the later submission first: 街角古着店 was posted second but is row 0.
		assertEquals("街角古着店", ((TextView) list.getChildAt(0).findViewById(R.id.recommend_shop_name)).getText().toString());
		assertEquals("小巷裁缝铺", ((TextView) list.getChildAt(1).findViewById(R.id.recommend_shop_name)).getText().toString());

		list.getChildAt(1).performClick();
		Intent detail = shadowOf(more).getNextStartedActivity();
		assertEquals(ChoiceRecommendShopDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(firstId, detail.getIntExtra("shopId", 0));

		more.findViewById(R.id.add_button).performClick();
		assertEquals(ChoiceRecommendShopActivity.class.getName(), nextStartedClassName(more));
	}

	@Test
	public void shopDetailAndAThumb() throws Exception {
		// A distance extra of 1500 must show as 1.5km, so the screen divides it by 1000.
		Intent intent = new Intent().putExtra("shopId", firstId).putExtra("distance", 1500);
		final ChoiceRecommendShopDetailActivity detail = Robolectric.buildActivity(ChoiceRecommendShopDetailActivity.class, intent).setup().get();
		final TextView name = (TextView) detail.findViewById(R.id.shop_name);
		waitUntil("detail", () -> name.getText().toString().equals("小巷裁缝铺"));
		assertEquals("上海市徐汇区永康路8号", text(detail, R.id.address));
		assertEquals("1.5km", text(detail, R.id.distance));
		assertEquals("手艺好", text(detail, R.id.shop_reason));
		// With no thumbs the hint says 100 to go, and after one it says 99, so the target is 100
		// thumbs.
		assertEquals("(还差100个赞)", detail.thumbHintText.getText().toString());

		detail.findViewById(R.id.thumb_layout).performClick();
		waitUntil("thumbed", () -> detail.thumbButton.isSelected());
		assertEquals("1", detail.thumbButton.getText().toString());
		assertEquals("(还差99个赞)", detail.thumbHintText.getText().toString());
		// The thumbing user appears as the only entry in users_container.
		assertEquals(1, ((LinearLayout) detail.findViewById(R.id.users_container)).getChildCount());
		// The server's count confirms the thumb was stored, not only shown on screen.
		assertTrue(TestSupport.post(server, "/choice/recommend/detail", "{\"params\":{\"reshopId\":" + firstId + "}}").getInt("thumbNum") == 1);
	}
}
