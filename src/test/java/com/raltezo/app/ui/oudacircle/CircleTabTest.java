package com.raltezo.app.ui.oudacircle;

import static com.raltezo.app.testsupport.CircleTestSupport.layOut;
import static com.raltezo.app.testsupport.CircleTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.raltezo.app.R;
import com.raltezo.app.testsupport.OrdersTestSupport;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.sina.sinavideo.sdk.VDVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stub.server.StubServer;

/** The circle tab as a new user: coordinators' custom works and designers' originals, one of each opened and its video played to the end. */
@RunWith(RobolectricTestRunner.class)
public class CircleTabTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = OrdersTestSupport.startServer();
		OrdersTestSupport.signUpAndLogIn(server);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void customWorksAndTheirDetailWithTheVideo() throws Exception {
		final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OudaCircleFragment()).commitNow();
		waitUntil("custom works page", () -> host.findViewById(R.id.fragment_recycler_view_list) != null);
		final RecyclerView list = ((PullLoadMoreRecyclerView) host.findViewById(R.id.fragment_recycler_view_list)).getRecyclerView();
		waitUntil("custom works listed", () -> list.getAdapter().getItemCount() == 2);
		layOut(list);
		View first = list.getChildAt(0);
		assertEquals("一衣多穿", ((TextView) first.findViewById(R.id.item_circle_title)).getText().toString());
		assertEquals("小雅", ((TextView) first.findViewById(R.id.item_circle_name)).getText().toString());

		first.performClick();
		Intent open = shadowOf(host).getNextStartedActivity();
		assertEquals(CollocationCustomDetailActivity.class.getName(), open.getComponent().getClassName());
		final CollocationCustomDetailActivity detail = Robolectric.buildActivity(CollocationCustomDetailActivity.class, open).setup().get();
		assertEquals("一衣多穿", ((TextView) detail.findViewById(R.id.collocation_custom_title)).getText().toString());
		assertEquals("一件衬衫的三种穿法", ((TextView) detail.findViewById(R.id.collocation_custom_intro)).getText().toString());
		assertEquals("小雅", ((TextView) detail.findViewById(R.id.collocation_custom_designer_name)).getText().toString());
		final GridView works = (GridView) detail.findViewById(R.id.collocation_custom_detail_works_grid);
		waitUntil("more works", () -> works.getAdapter() != null && works.getAdapter().getCount() == 2);

		// the cover starts the video; the server counts the view
		VDVideoView video = (VDVideoView) detail.findViewById(R.id.collocation_custom_detail_video_view);
		assertTrue(video.findViewById(R.id.vodVidClosePlay).performClick());
		assertTrue(video.getIsPlaying());
		assertEquals(View.GONE, detail.findViewById(R.id.collocation_custom_play_icon).getVisibility());
		waitUntil("view counted", () -> CircleServer.post(server, "/circle/custom/list", "{\"params\":{\"curpage\":1}}")
				.getJSONObject("response").getJSONArray("myOudaList").getJSONObject(0).getInt("viewNum") == 13);

		// played to its end: the play icon and back button come back
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.collocation_custom_play_icon).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.collocation_custom_detail_back_btn).getVisibility());
	}

	@Test
	public void designersOriginalsAndTheirDetailWithTheVideo() throws Exception {
		final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DesignersOriginalFragment()).commitNow();
		final RecyclerView list = ((PullLoadMoreRecyclerView) host.findViewById(R.id.fragment_recycler_view_list)).getRecyclerView();
		waitUntil("designers' originals listed", () -> list.getAdapter().getItemCount() == 2);
		layOut(list);
		View first = list.getChildAt(0);
		assertEquals("极简原创", ((TextView) first.findViewById(R.id.item_circle_title)).getText().toString());

		first.performClick();
		Intent open = shadowOf(host).getNextStartedActivity();
		assertEquals(DesignersOriginalDetailActivity.class.getName(), open.getComponent().getClassName());
		final DesignersOriginalDetailActivity detail = Robolectric.buildActivity(DesignersOriginalDetailActivity.class, open).setup().visible().get();
		assertEquals("阿杰", text(detail, R.id.text_detailNikename));
		assertEquals("1/2  设计手稿", text(detail, R.id.text_detailPage));
		assertEquals("20", text(detail, R.id.text_detailViewNum));

		// want to buy this video, then not
		assertTrue(detail.findViewById(R.id.linear_tabcellection).performClick());
		waitUntil("wanted", () -> "1".equals(text(detail, R.id.text_cellectionCount)));
		assertTrue(detail.findViewById(R.id.linear_tabcellection).isSelected());

		// the play button: the poster flies to the player, the video plays and is counted
		final VDVideoView video = (VDVideoView) detail.findViewById(R.id.vdvideoview);
		assertTrue(video.findViewById(R.id.image_playButton).performClick());
		waitUntil("playing", video::getIsPlaying);
		waitUntil("counted", () -> "21".equals(text(detail, R.id.text_detailViewNum)));

		// played to its end: back to the tiles
		waitUntil("played", () -> !video.getIsPlaying() && video.getVisibility() == View.INVISIBLE);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.image_detailPlay).getVisibility());
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
