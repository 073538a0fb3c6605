/*
 * Hosts each list fragment alone in a bare FragmentActivity and checks it first for a new user,
 * then after data is created through the API clients. The first half asserts each list's empty
 * state. The second half publishes 13 matches, collects each and likes three goods. It then hosts
 * fresh fragments so they load again: 12 items, then 13 after a scroll to the end, and 3 liked
 * goods. Adapters, lists, the page counter and the empty view are read straight from the
 * fragments' fields.
 */
package com.raltezo.app.ui.myda.fragment;

import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupPublish;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.server.StubServer;

/**
 * My matches, my collected matches and my liked goods, as a new user: empty at first (the empty
 * view's parts found by their pinned numbers), then a first page and, scrolled to the end, the next.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDaListsTest {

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

	@Test
	public void emptyThenPagesAndMore() throws Exception {
		// a new user has published, collected and liked nothing
		MyClothesGroupListFragment mine = host(new MyClothesGroupListFragment());
		// The list turning GONE shows that the load finished and the empty layout took its place.
		waitUntil("my empty view", () -> mine.recyclerView.getVisibility() == View.GONE);
		assertEmptyView(mine.findViewById(R.id.fragment_recycler_empty_stub), R.string.my_clothes_group_empty_title, R.string.my_clothes_group_empty_action);
		MatchListFragment collected = host(new MatchListFragment());
		waitUntil("collected empty view", () -> collected.recyclerView.getVisibility() == View.GONE);
		assertEmptyView(collected.findViewById(R.id.fragment_recycler_empty_stub), R.string.matching_empty_title, R.string.matching_empty_action);
		LovingGoodsListFragment2 liked = host(new LovingGoodsListFragment2());
		// The liked-goods fragment shows its own emptyView rather than the empty stub, so only
		// that view's visibility is checked.
		waitUntil("liked empty text", () -> liked.emptyView.getVisibility() == View.VISIBLE);

		// 13 matches published and collected, 3 goods liked
		File photo = File.createTempFile("match", ".png");
		new FileOutputStream(photo).close();
		List<Goods> none = Collections.emptyList();
		for (int i = 0; i < 13; i++) {
			assertTrue(ApiClothesGroupPublish.publish("搭配" + i, "搭配" + i, "搭配" + i, new ArrayList<String>(), photo.getPath(), 1, 480, 640, none).isSuccess());
		}
		for (int page = 1; page <= 2; page++) {
			for (ClothesGroupPicture picture : com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupRequest.getMyClothesGroupByPage("" + page).getResource()) {
				assertTrue(ApiClothesGroupRequest.collect(String.valueOf(picture.getClothesGroupId())).isSuccess());
			}
		}
		for (String id : new String[] { "1", "3", "5" }) {
			assertTrue(ApiClothesGroupRequest.collectSKU(id).isSuccess());
		}

		// New fragment instances are needed, since the first ones have already loaded their empty
		// results.
		final MyClothesGroupListFragment mine2 = host(new MyClothesGroupListFragment());
		waitUntil("my first page", () -> mine2.adapter.getItemCount() == 12);
		scrollToEnd(mine2.recyclerView.getRecyclerView());
		waitUntil("my second page", () -> mine2.adapter.getItemCount() == 13);
		// page counts the pages loaded so far, which is 2 after the one scroll.
		assertEquals(2, mine2.page);

		final MatchListFragment collected2 = host(new MatchListFragment());
		waitUntil("collected first page", () -> collected2.adapter.getItemCount() == 12);
		scrollToEnd(collected2.recyclerView.getRecyclerView());
		waitUntil("collected second page", () -> collected2.adapter.getItemCount() == 13);

		final LovingGoodsListFragment2 liked2 = host(new LovingGoodsListFragment2());
		// Three goods, from the ids 1, 3 and 5 liked above.
		waitUntil("liked goods", () -> liked2.goodsAdapter.getItemCount() == 3);
		assertEquals(View.GONE, liked2.emptyView.getVisibility());
		// Settled so the list lays out its rows before getChildAt(0) reads one.
		settle();
		TextView first = (TextView) liked2.recyclerView.getChildAt(0).findViewById(R.id.sku_item_title_tv);
		assertEquals("白色衬衫", first.getText().toString());
	}

	/**
	 * commitNow attaches the fragment synchronously, so its views exist when the caller starts
	 * reading them.
	 */
	private static <T extends Fragment> T host(T fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		return fragment;
	}

	/**
	 * A 100000-pixel scroll goes past any first page of 12, which makes the list ask for page 2.
	 */
	private static void scrollToEnd(RecyclerView list) throws Exception {
		settle();
		list.scrollBy(0, 100000);
	}

	/**
	 * Checks the empty layout by fixed numeric ids rather than R constants. The image and message
	 * need only exist, while the title and the visible button must show the given strings.
	 */
	private static void assertEmptyView(View empty, int title, int action) {
		assertEquals(View.VISIBLE, empty.getVisibility());
		ImageView image = (ImageView) empty.findViewById(2131559595);
		TextView titleView = (TextView) empty.findViewById(2131559596);
		TextView message = (TextView) empty.findViewById(2131559597);
		Button button = (Button) empty.findViewById(2131559598);
		assertNotNull(image);
		assertNotNull(message);
		assertEquals(RuntimeEnvironment.getApplication().getString(title), titleView.getText().toString());
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals(RuntimeEnvironment.getApplication().getString(action), button.getText().toString());
	}
}
