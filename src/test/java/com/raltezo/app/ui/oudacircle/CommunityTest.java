/*
 * Walks a coordinator through the community screens in one long test against a stub server that
 * setUp starts and tearDown stops. setUp signs up and logs in a user, then saves local login info
 * marking that user as certified, and makes the MediaPlayer prompt sound short. The test goes from
 * the kind list fragment to a tag's CommunityActivity, then to the NewCommunity form started for a
 * result. It feeds that form the album-pick and crop results and a recording through the
 * Microphone shadow, then hands its result back to the community screen. chooseType opens the
 * form's kind popup and taps a kind by its label, and that tap is what posts the topic.
 */
package com.raltezo.app.ui.oudacircle;

import static com.raltezo.app.testsupport.TestSupport.layOut;
import static com.raltezo.app.testsupport.TestSupport.text;
import static com.raltezo.app.testsupport.TestSupport.type;
import static com.raltezo.app.testsupport.TestSupport.waitUntilAsTimePasses;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;
import com.raltezo.app.ui.my.MyCircleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stub.server.StubServer;

/**
 * A community as a certified coordinator: its posts by type, a new topic with a picture and a voice
 * note (first without a picture, which the screen refuses), and my circle listing it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Microphone.class)
public class CommunityTest {

	private StubServer server;
	/**
	 * Kept so that the user's own circle can be opened with this id at the end.
	 */
	private int uid;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		uid = TestSupport.signUpAndLogIn(server).getId();
		// a coordinator whose certification went through (isDaPei 1) may start topics
		User me = new User();
		// Only the id and the certification flag are set on the saved user.
		me.setId(uid);
		me.setIsDaPei(1);
		((AppContext) RuntimeEnvironment.getApplication()).saveLoginInfo(me);
		// the prompt sound before recording lasts 200 ms
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void postsByTypeANewTopicWithPictureAndVoiceAndMyCircle() throws Exception {
		// the community's kinds; a kind's row opens its tags, a tag its posts
		final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommunityTypeListFragment()).commitNow();
		final ListView kinds = (ListView) host.findViewById(R.id.community_type_list);
		// The stub server answers with two kinds.
		waitUntilAsTimePasses("kinds", () -> kinds.getAdapter().getCount() == 2);
		layOut(kinds);
		View interest = kinds.getChildAt(0);
		assertEquals("#兴趣", text(interest, R.id.community_type_children_name_tv));
		// Clicking a kind's row makes its tag layout visible; the assertion below checks that.
		kinds.performItemClick(interest, 0, 0);
		LinearLayout tags = (LinearLayout) interest.findViewById(R.id.community_type_child_layout);
		assertEquals(View.VISIBLE, tags.getVisibility());
		assertEquals("气质圈", ((TextView) tags.getChildAt(0).findViewById(R.id.community_type_child_text)).getText().toString());
		tags.getChildAt(0).performClick();
		Intent open = shadowOf(host).getNextStartedActivity();
		// The tag's click starts the community screen with the tag's code in the "type" extra.
		assertEquals("QIZHIQUAN", open.getStringExtra("type"));

		CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class, open).setup().get();
		final ListView posts = (ListView) community.findViewById(R.id.oudacircle_topic_circle_content_list_view);
		// The adapter stays null until the first answer arrives, so it is checked before getCount.
		waitUntilAsTimePasses("posts of the type", () -> posts.getAdapter() != null && posts.getAdapter().getCount() == 1);
		layOut(posts);
		assertEquals("分享今天的搭配", text(posts.getChildAt(0), R.id.circle_content_item_tv_introduce));

		// a new topic
		assertTrue(community.findViewById(R.id.add_topic_imageview).performClick());
		// The form is started for a result, which lets the community screen refresh once the form
		// returns RESULT_OK.
		IntentForResult newTopic = shadowOf(community).getNextStartedActivityForResult();
		assertEquals(NewCommunity.class.getName(), newTopic.intent.getComponent().getClassName());
		NewCommunity form = Robolectric.buildActivity(NewCommunity.class, newTopic.intent).setup().get();
		type(form, R.id.oudacircle_new_commu_introduction_et, "今天的通勤搭配");

		// the mistake: posting before a picture is chosen
		chooseType(form, "气质圈");
		assertEquals("图片不存在", ShadowToast.getTextOfLatestToast());
		// The refused post leaves the form open, so the test can go on to add a picture.
		assertFalse(form.isFinishing());

		// a picture from the album, cropped
		assertTrue(form.findViewById(R.id.oudacircle_new_commu_iv).performClick());
		// The first item of the picture dialog leads to an ACTION_PICK request, which the next
		// line checks.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Answering the pick with an image URI makes the form ask for a crop next.
		shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		// The crop answer carries a 64 by 64 bitmap in the "data" extra.
		shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)));

		// a voice note: the button held down for more than a second
		View record = form.findViewById(R.id.oudacircle_new_commu_voice2_iv);
		long down = SystemClock.uptimeMillis();
		record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Advancing the looper 400 ms runs past the 200 ms prompt sound set in setUp, so recording
		// can start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		// A real pause is added on top of the 400 ms of looper time, so the hold lasts over a
		// second whichever clock the form measures it with.
		Thread.sleep(1200);
		// The up event keeps the down time of the press. Releasing stops the recorder, and the
		// Microphone shadow then writes a short file at the output path.
		record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
		assertEquals(View.VISIBLE, form.findViewById(R.id.oudacircle_new_commu_voice_ll).getVisibility());
		String length = text(form.getWindow().getDecorView(), R.id.oudacircle_new_commu_voice_tv);
		// With a hold of just over a second, the shown length begins with 1'.
		assertTrue(length, length.startsWith("1'"));

		// The same kind tap now posts, since a picture is set.
		chooseType(form, "气质圈");
		waitUntilAsTimePasses("topic posted", form::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

		// back in the community the list is fetched again with the new topic on top
		shadowOf(community).receiveResult(newTopic.intent, Activity.RESULT_OK, null);
		// The result makes the community screen fetch its list again, so the count goes from 1 to
		// 2.
		waitUntilAsTimePasses("new topic listed", () -> posts.getAdapter().getCount() == 2);
		layOut(posts);
		assertEquals("今天的通勤搭配", text(posts.getChildAt(0), R.id.circle_content_item_tv_introduce));
		// The length shown on the form must equal the length shown in the posted item.
		assertEquals(length, text(posts.getChildAt(0), R.id.circle_content_item_tv_voice_long));

		// my circle lists what I posted
		Intent mine = new Intent(RuntimeEnvironment.getApplication(), MyCircleActivity.class).putExtra("customerId", String.valueOf(uid));
		// customerId is passed as a string, which is why the int id is turned into text.
		MyCircleActivity myCircle = Robolectric.buildActivity(MyCircleActivity.class, mine).setup().get();
		final ListView myPosts = (ListView) myCircle.findViewById(R.id.my_circle_list_view);
		waitUntilAsTimePasses("my posts", () -> myPosts.getAdapter().getCount() == 1);
		layOut(myPosts);
		assertEquals("今天的通勤搭配", text(myPosts.getChildAt(0), R.id.circle_content_item_tv_introduce));
	}

	/** 确定 opens the kinds; tapping one posts the topic under it. */
	private static void chooseType(NewCommunity form, String name) throws Exception {
		// frame_text is the confirm button, and clicking it opens the kind popup.
		assertTrue(form.findViewById(R.id.frame_text).performClick());
		LinearLayout kinds = (LinearLayout) shadowOf(form.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.community_type_select_ll);
		// Kinds are matched by their shown label, and the first match is tapped.
		for (int i = 0; i < kinds.getChildCount(); i++) {
			if (name.equals(text(kinds.getChildAt(i), R.id.community_type_child_text))) {
				kinds.getChildAt(i).performClick();
				return;
			}
		}
		// Reached only when no kind in the popup has that label.
		throw new AssertionError("no kind " + name);
	}
}
