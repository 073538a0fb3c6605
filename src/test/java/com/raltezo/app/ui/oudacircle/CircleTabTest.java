/*
 * Checks four community screens against the stub server, each hosted in a bare FragmentActivity
 * and driven as a newly signed-up user. Two tests open the first item of a list and build the
 * detail activity from the intent it queued. They play its video to the end while watching the
 * view count change on the server or on screen. One test fills a topic kind with 12 topics and
 * checks that a returned result reloads just the first page of 10, and that a re-created activity
 * keeps the kind's title. The last covers topics of one kind, the certification offer and today's
 * matches.
 */
package com.raltezo.app.ui.oudacircle;

import static com.raltezo.app.testsupport.TestSupport.layOut;
import static com.raltezo.app.testsupport.TestSupport.nextStartedClassName;
import static com.raltezo.app.testsupport.TestSupport.settle;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.waitUntilAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvonia.ouda.android.api.getdata.ApiPostFile;
import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.main.MatchDetailActivity;
import com.raltezo.app.ui.my.ApplyCertifyActivity;
import com.raltezo.app.ui.myda.MatchBoardActivity;
import com.raltezo.app.widget.recyler.PullLoadMoreRecyclerView;
import com.sina.sinavideo.sdk.VDVideoView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

import stub.server.StubServer;

/**
 * The circle tab as a new user: topics of a kind, today's matches, coordinators' custom works and designers'
 * originals, one of each opened and its video played to the end.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTabTest {

	private StubServer server;
	/**
	 * The signed-up user, whose id is sent as the author when topics are added.
	 */
	private User me;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		me = TestSupport.signUpAndLogIn(server);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void customWorksAndTheirDetailWithTheVideo() throws Exception {
		final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OudaCircleFragment()).commitNow();
		// The page's list view is looked up only once it exists; its item count is awaited next.
		waitUntilAsTimePasses("custom works page", () -> host.findViewById(R.id.fragment_recycler_view_list) != null);
		final RecyclerView list = ((PullLoadMoreRecyclerView) host.findViewById(R.id.fragment_recycler_view_list)).getRecyclerView();
		// Two custom works come from the stub data; the first one's title and author are asserted.
		waitUntilAsTimePasses("custom works listed", () -> list.getAdapter().getItemCount() == 2);
		layOut(list);
		View first = list.getChildAt(0);
		assertEquals("一衣多穿", text(first, R.id.item_circle_title));
		assertEquals("小雅", text(first, R.id.item_circle_name));

		first.performClick();
		// The click only queues an intent, since Robolectric starts no activity itself; the detail
		// is built from that intent by hand.
		Intent open = shadowOf(host).getNextStartedActivity();
		assertEquals(CollocationCustomDetailActivity.class.getName(), open.getComponent().getClassName());
		final CollocationCustomDetailActivity detail = Robolectric.buildActivity(CollocationCustomDetailActivity.class, open).setup().get();
		assertEquals("一衣多穿", text(detail, R.id.collocation_custom_title));
		assertEquals("一件衬衫的三种穿法", text(detail, R.id.collocation_custom_intro));
		assertEquals("小雅", text(detail, R.id.collocation_custom_designer_name));
		final GridView works = (GridView) detail.findViewById(R.id.collocation_custom_detail_works_grid);
		// The grid gets its adapter only when the further works arrive, so the wait checks for
		// null first.
		waitUntilAsTimePasses("more works", () -> works.getAdapter() != null && works.getAdapter().getCount() == 2);

		// the post's picture comes in and the video area shows; its cover starts the video and the server counts the view
		waitUntilAsTimePasses("video area shown", () -> detail.findViewById(R.id.collocation_custom_detail_top_layout).getVisibility() == View.VISIBLE);
		VDVideoView video = (VDVideoView) detail.findViewById(R.id.collocation_custom_detail_video_view);
		// The click goes to a view inside the player, found by its id; it must start playing and
		// hide the play icon.
		assertTrue(video.findViewById(R.id.vodVidClosePlay).performClick());
		assertTrue(video.getIsPlaying());
		assertEquals(View.GONE, detail.findViewById(R.id.collocation_custom_play_icon).getVisibility());
		// The server's list is read again until the first entry's viewNum reads 13, the count
		// expected once this play is recorded.
		waitUntilAsTimePasses("view counted", () -> TestSupport.postForAnswer(server, "/circle/custom/list", "{\"params\":{\"curpage\":1}}")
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
		waitUntilAsTimePasses("designers' originals listed", () -> list.getAdapter().getItemCount() == 2);
		layOut(list);
		View first = list.getChildAt(0);
		assertEquals("极简原创", text(first, R.id.item_circle_title));

		first.performClick();
		Intent open = shadowOf(host).getNextStartedActivity();
		assertEquals(DesignersOriginalDetailActivity.class.getName(), open.getComponent().getClassName());
		final DesignersOriginalDetailActivity detail = Robolectric.buildActivity(DesignersOriginalDetailActivity.class, open).setup().visible().get();
		assertEquals("阿杰", text(detail, R.id.text_detailNikename));
		// The page label shows item 1 of 2, followed by the title.
		assertEquals("1/2  设计手稿", text(detail, R.id.text_detailPage));
		// 20 is the starting view count; the play below raises it to 21.
		assertEquals("20", text(detail, R.id.text_detailViewNum));

		// want to buy this video, then not
		assertTrue(detail.findViewById(R.id.linear_tabcellection).performClick());
		// Tapping the want button raises its count to 1 and marks the button selected.
		waitUntilAsTimePasses("wanted", () -> "1".equals(text(detail, R.id.text_cellectionCount)));
		assertTrue(detail.findViewById(R.id.linear_tabcellection).isSelected());

		// the play button: the poster flies to the player, the video plays and is counted
		final VDVideoView video = (VDVideoView) detail.findViewById(R.id.vdvideoview);
		assertTrue(video.findViewById(R.id.image_playButton).performClick());
		waitUntilAsTimePasses("playing", video::getIsPlaying);
		waitUntilAsTimePasses("counted", () -> "21".equals(text(detail, R.id.text_detailViewNum)));

		// played to its end: back to the tiles
		waitUntilAsTimePasses("played", () -> !video.getIsPlaying() && video.getVisibility() == View.INVISIBLE);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.image_detailPlay).getVisibility());
	}

	@Test
	public void aNewTopicReloadsTheFirstPageOnceAndAReCreatedListKeepsItsKind() throws Exception {
		File picture = File.createTempFile("topic", ".png");
		// Twelve topics of one kind, two more than the first page of 10 expected below.
		for (int i = 0; i < 12; i++) {
			assertTrue(ApiPostFile.addNewTopic("http://api.studio.example/community/add2", String.valueOf(me.getId()), "街拍" + i, "街拍" + i, picture.getPath(), "", "", "JIEPAI").isSuccess());
		}
		ActivityController<FragmentActivity> circle = Robolectric.buildActivity(FragmentActivity.class).setup();
		// The kind's display title and code; the title must survive re-creation.
		TopicCircleFragment kind = new TopicCircleFragment("街拍", "JIEPAI");
		circle.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, kind).commitNow();
		final ListView topics = (ListView) circle.get().findViewById(R.id.oudacircle_topic_circle_content_list_view);
		waitUntilAsTimePasses("first page", () -> topics.getAdapter().getCount() == 10);
		layOut(topics);
		settle();

		// Request code 1 with RESULT_OK makes the fragment reload. The wait is for a non-empty
		// list, and the count is then pinned at 10, showing that the reload replaced the first
		// page rather than adding a second.
		kind.onActivityResult(1, Activity.RESULT_OK, null);
		layOut(topics);
		waitUntilAsTimePasses("first page again", () -> topics.getAdapter().getCount() > 0);
		settle();
		assertEquals(10, topics.getAdapter().getCount());
		// recreate() rebuilds the activity with the fragment restored, and its title button must
		// still read the kind's title.
		assertEquals("街拍", text(circle.recreate().get(), R.id.oudacircle_title_rb));
	}

	@Test
	public void topicsAndTodaysMatches() throws Exception {
		// the topics of one kind; a user not yet certified is offered certification for a new topic
		final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TopicCircleFragment("女神范", "NVSHENFAN")).commitNow();
		assertEquals("女神范", text(host, R.id.oudacircle_title_rb));
		final ListView topics = (ListView) host.findViewById(R.id.oudacircle_topic_circle_content_list_view);
		// The stub data holds one topic of this kind.
		waitUntilAsTimePasses("topics", () -> topics.getAdapter().getCount() == 1);
		layOut(topics);
		assertEquals("一起学化妆", ((TextView) topics.getChildAt(0).findViewById(R.id.circle_content_item_tv_introduce)).getText().toString());
		assertEquals("米兰", ((TextView) topics.getChildAt(0).findViewById(R.id.circle_content_item_tv_name)).getText().toString());
		// A user who is not certified gets a dialog instead of the new-topic screen; its OK button
		// starts ApplyCertifyActivity, which is read from the application's shadow.
		assertTrue(host.findViewById(R.id.add_topic_imageview).performClick());
		AlertDialog certify = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(certify.isShowing());
		assertTrue(certify.getWindow().findViewById(R.id.dialog_describe_scen_ok).performClick());
		assertEquals(ApplyCertifyActivity.class.getName(), shadowOf(host.getApplication()).getNextStartedActivity().getComponent().getClassName());

		// today's matches in two columns; a picture opens the match, the button the match board
		final FragmentActivity matches = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		matches.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DaEveryDayFragment()).commitNow();
		final LinearLayout columns = (LinearLayout) matches.findViewById(R.id.match_list_linearLayout);
		// Columns are filled after the load, so the wait is for the first column to gain a child.
		waitUntilAsTimePasses("today's matches", () -> ((LinearLayout) columns.getChildAt(0)).getChildCount() > 0);
		LinearLayout first = (LinearLayout) columns.getChildAt(0);
		View item = first.getChildAt(0);
		assertTrue(((TextView) item.findViewById(R.id.main_match_item_username_tv)).getText().length() > 0);
		assertTrue(item.findViewById(R.id.main_match_item_image_iv).performClick());
		Intent match = shadowOf(matches).getNextStartedActivity();
		assertEquals(MatchDetailActivity.class.getName(), match.getComponent().getClassName());
		// The started intent carries the match's clothesGroupId, which is only checked to be
		// positive.
		assertTrue(match.getIntExtra("clothesGroupId", 0) > 0);
		assertTrue(matches.findViewById(R.id.oudacircle_goto_match).performClick());
		// nextStartedClassName reads the class of the next activity started from the host.
		assertEquals(MatchBoardActivity.class.getName(), nextStartedClassName(matches));
	}
}
