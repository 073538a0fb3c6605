/*
 * Drives the three-tab page as a logged-in user whose data the setup builds through the API
 * clients before any screen opens: 13 published matches, each of them collected, and two liked
 * goods. The test starts on the middle tab, loads a first page of at least 12 and then the 13th by
 * scrolling. A further scroll must bring the no-more toast, and tapping the tab again reloads.
 * This is repeated for the collected tab, and then the liked-goods tab's two columns are checked.
 * Grids and views are found through the support fragment manager.
 */
package com.raltezo.app.ui.myda;

import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiClothesGroupRequest;
import com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupPublish;
import com.dorvonia.ouda.android.model.business.goods.Goods;
import com.dorvonia.ouda.android.model.clothes.ClothesGroupPicture;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.myda.fragment.LovingGoodsListFragment;
import com.raltezo.app.ui.myda.fragment.MatchListFragment2;
import com.raltezo.app.ui.myda.fragment.MyClothesGroupListFragment2;
import com.raltezo.app.widget.grid.StaggeredGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import stub.server.StubServer;

/** My da's three tabs, as a user with 13 matches of their own, 13 collected and 2 liked goods: pages of 12 and the rest on scrolling. */
@RunWith(RobolectricTestRunner.class)
public class MyDaTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		TestSupport.signUpAndLogIn(server);
		// An empty picture file is enough to publish; only its path is sent, along with the 480 by
		// 640 size.
		File photo = File.createTempFile("match", ".png");
		new FileOutputStream(photo).close();
		for (int i = 0; i < 13; i++) {
			// Thirteen is one more than a page of 12, so both pagination steps have something to
			// load.
			assertTrue(ApiClothesGroupPublish.publish("搭配" + i, "搭配" + i, "搭配" + i, new ArrayList<String>(), photo.getPath(), 1, 480, 640,
					Collections.<Goods>emptyList()).isSuccess());
		}
		// Reading my matches by pages 1 and 2 covers all 13 (12 plus 1), and each one is
		// collected, so the collected tab also holds 13.
		for (int page = 1; page <= 2; page++) {
			for (ClothesGroupPicture picture : com.dorvonia.ouda.android.api.getdata.woda.ApiClothesGroupRequest.getMyClothesGroupByPage("" + page).getResource()) {
				assertTrue(ApiClothesGroupRequest.collect(String.valueOf(picture.getClothesGroupId())).isSuccess());
			}
		}
		// Goods 1 and 3 become the two liked goods; the first one's title is asserted at the end.
		assertTrue(ApiClothesGroupRequest.collectSKU("1").isSuccess());
		assertTrue(ApiClothesGroupRequest.collectSKU("3").isSuccess());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void threeTabs() throws Exception {
		final MyDaActivity activity = Robolectric.buildActivity(MyDaActivity.class).setup().get();
		assertEquals(activity.getString(R.string.my11), text(activity, R.id.frame_title));
		LinearLayout tabs = (LinearLayout) activity.findViewById(R.id.myda_header_linearlayout);
		assertTrue("opens on my matches", ((RadioButton) tabs.getChildAt(1)).isChecked());
		// Pager item 1 is the my-matches page, matching the checked second radio button.
		assertEquals(1, ((ViewPager) activity.findViewById(R.id.myda_viewpager)).getCurrentItem());

		final StaggeredGridView mine = grid(activity, MyClothesGroupListFragment2.class);
		// The check is >= 12 rather than == 12, so the wait still passes if the second page has
		// already arrived.
		waitUntil("my first page", () -> mine.getAdapter().getCount() >= 12);
		scrollToEnd(mine);
		waitUntil("my second page", () -> mine.getAdapter().getCount() == 13);
		// past the end there is no more; tapping the tab again reloads the first page
		scrollToEnd(mine);
		waitUntil("no more mine", () -> "没有更多数据...".equals(ShadowToast.getTextOfLatestToast()));
		tabs.getChildAt(1).performClick();
		waitUntil("my first page again", () -> mine.getAdapter().getCount() >= 12);

		tabs.getChildAt(0).performClick();
		// Settled after the tab switch so the collected page's view is in place before grid looks
		// it up.
		settle();
		final StaggeredGridView collected = grid(activity, MatchListFragment2.class);
		waitUntil("collected first page", () -> collected.getAdapter().getCount() >= 12);
		scrollToEnd(collected);
		waitUntil("collected second page", () -> collected.getAdapter().getCount() == 13);
		// The no-more toast from my matches is still the latest one, so it is cleared; without
		// this the wait below would pass at once.
		ShadowToast.reset();
		scrollToEnd(collected);
		waitUntil("no more collected", () -> "没有更多数据...".equals(ShadowToast.getTextOfLatestToast()));
		tabs.getChildAt(0).performClick();
		waitUntil("collected first page again", () -> collected.getAdapter().getCount() >= 12);

		tabs.getChildAt(2).performClick();
		assertTrue(((RadioButton) tabs.getChildAt(2)).isChecked());
		final View liked = fragment(activity, LovingGoodsListFragment.class).getView();
		final LinearLayout columns = (LinearLayout) liked.findViewById(R.id.match_list_linearLayout);
		// Liked goods are split over two column layouts, so the children of both are summed; 2
		// matches the goods liked in setUp.
		waitUntil("liked goods", () -> ((ViewGroup) columns.getChildAt(0)).getChildCount() + ((ViewGroup) columns.getChildAt(1)).getChildCount() == 2);
		assertEquals(View.GONE, liked.findViewById(R.id.match_list_no_data_ll).getVisibility());
		TextView first = (TextView) ((ViewGroup) columns.getChildAt(0)).getChildAt(0).findViewById(R.id.sku_item_title_tv);
		assertEquals("白色衬衫", first.getText().toString());
	}

	/**
	 * Returns the first attached fragment of the given class, failing the test with the class's
	 * simple name if none is attached.
	 */
	private static Fragment fragment(MyDaActivity activity, Class<?> type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return f;
			}
		}
		throw new AssertionError(type.getSimpleName());
	}

	/** The picture grid of the my da page of that fragment class (MyTabTest reads it too). */
	public static StaggeredGridView grid(MyDaActivity activity, Class<?> type) {
		return (StaggeredGridView) fragment(activity, type).getView().findViewById(R.id.match_list);
	}

	/**
	 * Settles first so the grid has children; the scroll is applied to its first child, and 100000
	 * pixels is far past any page of 12, so the next page is requested.
	 */
	private static void scrollToEnd(StaggeredGridView grid) throws Exception {
		settle();
		grid.getChildAt(0).scrollBy(0, 100000);
	}
}
