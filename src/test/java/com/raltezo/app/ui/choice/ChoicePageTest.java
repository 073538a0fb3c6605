/*
 * Hosts ChoiceMainFragment in a bare FragmentActivity against a stub server. The stored city is
 * set to Shanghai (310100) before the fragment is added, so its first load is for that city. The
 * first test checks the pointed-out theme overlay, the five banners in the list's first row and
 * the one shop in the second. It also checks that clicking the overlay hides it and opens theme
 * 1's detail. The second test opens the city panel as the page would and picks Beijing, then hands
 * the result back to the host so the page reloads with Beijing's shop.
 */
package com.raltezo.app.ui.choice;

import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.choice.city.CityStore;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.server.StubServer;

/** The choice page hosted as a fragment, as a new user: the chosen city's shops and theme, another city chosen. */
@RunWith(RobolectricTestRunner.class)
public class ChoicePageTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Robolectric runs no real layout pass, so each call measures and lays the list out at 1080 by
	 * 4000 pixels; without this, getChildAt finds no rows. Calling it again inside waitUntil picks
	 * up rows bound since the last call.
	 */
	private static RecyclerView list(FragmentActivity host) {
		RecyclerView list = ((PullLoadMoreRecyclerView) host.findViewById(R.id.recyclerview)).getRecyclerView();
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 4000);
		return list;
	}

	/**
	 * position counts laid-out child rows, not adapter items. Row 1 is the first shop, under the
	 * banner row at 0.
	 */
	private static String shopName(RecyclerView list, int position) {
		return ((TextView) list.getChildAt(position).findViewById(R.id.choice_shop_name)).getText().toString();
	}

	@Test
	public void bannerThemeAndShopsOfTheChosenCity() throws Exception {
		CityStore.setCity(310100, "上海");
		final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// commitNow attaches the fragment at once, so its views can be found on the next lines.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChoiceMainFragment()).commitNow();

		final View theme = host.findViewById(R.id.choice_main_theme);
		waitUntil("the theme pointed out", () -> theme.getVisibility() == View.VISIBLE);
		final RecyclerView list = list(host);
		waitUntil("five banners", () -> ((LinearLayout) list(host).getChildAt(0).findViewById(R.id.choice_banner_container)).getChildCount() == 5);
		// Two items: the banner row and the single Shanghai shop.
		assertEquals(2, list.getAdapter().getItemCount());
		assertEquals("衣橱工作室", shopName(list(host), 1));
		assertEquals(View.VISIBLE, list(host).getChildAt(1).findViewById(R.id.choice_shop_theme).getVisibility());

		// the pointed-out theme opens its detail, with the bottom bar a theme has
		host.findViewById(R.id.show_theme_move).performClick();
		assertEquals(View.GONE, theme.getVisibility());
		Intent detail = shadowOf(host).getNextStartedActivity();
		assertEquals(ChoiceSimpleThemeDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("themeId", 0));
		assertEquals(1, detail.getIntExtra("type", 0));
	}

	@Test
	public void anotherCityChosen() throws Exception {
		CityStore.setCity(310100, "上海");
		final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		ChoiceMainFragment page = new ChoiceMainFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
		// Both counts are needed: the adapter count shows the data arrived, and the child count
		// shows the rows were laid out.
		waitUntil("Shanghai's shop", () -> list(host).getAdapter().getItemCount() == 2 && list(host).getChildCount() == 2);
		assertEquals("衣橱工作室", shopName(list(host), 1));

		// the host opens the city panel for the page
		page.startActivityForResult(new Intent(host, ChoiceSelectCityActivity.class), 1);
		Intent open = shadowOf(host).getNextStartedActivity();
		ActivityController<ChoiceSelectCityActivity> controller = Robolectric.buildActivity(ChoiceSelectCityActivity.class, open).setup();
		final ChoiceSelectCityActivity cities = controller.get();
		assertEquals("选择城市", text(cities, R.id.title_text));
		final RecyclerView grid = ((PullLoadMoreRecyclerView) cities.findViewById(R.id.city_list)).getRecyclerView();
		waitUntil("cities", () -> grid.getAdapter().getItemCount() == 3);
		// The grid gets the same hand-made layout as the list, here 1080 by 1000, so its cells can
		// be read.
		grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
		grid.layout(0, 0, 1080, 1000);
		TextView beijing = (TextView) grid.getChildAt(1).findViewById(R.id.city_name);
		assertEquals("北京", beijing.getText().toString());
		// Cell 0 is the city already stored, Shanghai, and is shown selected before anything is
		// picked.
		assertTrue(grid.getChildAt(0).findViewById(R.id.city_name).isSelected());
		beijing.performClick();
		waitUntil("panel closed", cities::isFinishing);
		// Picking Beijing stores 110100 as the city and ends the panel with RESULT_OK.
		assertEquals(110100, CityStore.getCityId());
		assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());

		// the page reloads with the city chosen
		shadowOf(host).receiveResult(open, Activity.RESULT_OK, null);
		// The reload is done once row 1 shows Beijing's shop instead of Shanghai's.
		waitUntil("Beijing's shop", () -> list(host).getChildCount() == 2 && shopName(list(host), 1).equals("潮流买手店"));
	}
}
