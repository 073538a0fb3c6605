/*
 * Sends one message with a face in a private conversation and checks how it renders. The
 * conversation is opened with a target id and display name, and a face picked from the face grid
 * appends a face marker to the input text. After sending, the single message bubble must hold one
 * ImageSpan that starts right after the plain text. A second activity opened with the same intent
 * must find the message again.
 */
package com.raltezo.app.ui.oudacircle;

import static com.raltezo.app.testsupport.TestSupport.layOut;
import static com.raltezo.app.testsupport.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.library.rong.ConversationActivity2;
import com.raltezo.app.R;
import com.raltezo.app.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.server.StubServer;

/** A private chat with the coordinator 小雅 through the chat stand-in: a message with a face shows in the conversation with the face as a picture. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = TestSupport.startServer();
		// The user is signed up and logged in before the conversation opens.
		TestSupport.logIn(TestSupport.signUp(server));
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void aMessageWithAFaceShowsInTheConversation() throws Exception {
		// as the coordinator's page opens it: her id and name
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity2.class).putExtra("targetId", "1").putExtra("name", "小雅");
		ConversationActivity2 chat = Robolectric.buildActivity(ConversationActivity2.class, intent).setup().get();
		assertEquals("小雅", text(chat, R.id.conversation_title));

		EditText input = (EditText) chat.findViewById(R.id.conversation_input);
		input.setText("你好，想请你帮我搭配");
		assertTrue(chat.findViewById(R.id.conversation_face_button).performClick());
		GridView faces = (GridView) chat.findViewById(R.id.conversation_faces);
		assertEquals(View.VISIBLE, faces.getVisibility());
		// Eight faces in the grid; item 1 is the one clicked below.
		assertEquals(8, faces.getAdapter().getCount());
		// layOut gives the grid children, so getChildAt(1) exists for the click.
		layOut(faces);
		faces.performItemClick(faces.getChildAt(1), 1, 1);
		// The face goes into the text after the typed words as a marker wrapped in #[...]#, naming
		// its image file.
		assertEquals("你好，想请你帮我搭配#[face/png/f_static_001.png]#", input.getText().toString());
		assertTrue(chat.findViewById(R.id.conversation_send).performClick());

		ListView messages = (ListView) chat.findViewById(R.id.conversation_list);
		assertEquals(1, messages.getAdapter().getCount());
		layOut(messages);
		TextView bubble = (TextView) messages.getChildAt(0).findViewById(R.id.chat_sender_message_tv);
		assertEquals(View.VISIBLE, bubble.getVisibility());
		Spanned text = (Spanned) bubble.getText();
		ImageSpan[] face = text.getSpans(0, text.length(), ImageSpan.class);
		assertEquals(1, face.length);
		// The span starts at the length of the typed words, so the picture replaces the marker
		// exactly where it was appended.
		assertEquals("你好，想请你帮我搭配".length(), text.getSpanStart(face[0]));
		// The input is cleared once the message is sent.
		assertEquals("", input.getText().toString());

		// the conversation keeps the message when opened again
		ConversationActivity2 again = Robolectric.buildActivity(ConversationActivity2.class, intent).setup().get();
		assertEquals(1, ((ListView) again.findViewById(R.id.conversation_list)).getAdapter().getCount());
	}
}
