/*
 * Keeps chat messages in memory only. A static map holds one message list per conversation, keyed
 * by type and target id. onCreate attaches that list to a ChatLVAdapter, and send appends each new
 * message to both the list and the adapter. Subclasses change the key through getConversationType,
 * so reopening the same conversation in the same process shows the earlier messages.
 */
package com.library.rong;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.user.User;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.adapter.ChatLVAdapter;
import com.raltezo.app.adapter.FaceGVAdapter;
import com.raltezo.app.bean.ChatMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 偶搭圈群聊会话：extra "targetId" 为会话 id，"name" 为标题。列出本次运行中在这个会话里发出的消息
 * （ChatLVAdapter，表情显示为图）；表情按钮打开表情格（FaceGVAdapter，assets/face/png 下的图），
 * 点一个表情把它的记号 #[face/png/…]# 加进输入框。
 */
public class ConversationActivity extends Activity {

	/** 本次运行发出的消息，按会话保存 */
	private static final HashMap<String, ArrayList<ChatMessage>>	sentMessages	= new HashMap<String, ArrayList<ChatMessage>>();

	/**
	 * The list stored in sentMessages for this conversation. Any later instance opened with the
	 * same key gets the same list, which is why messages persist after this activity closes.
	 */
	private ArrayList<ChatMessage>									messages;

	private ChatLVAdapter											adapter;

	private EditText												inputText;

	private GridView												faceGrid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conversation);

		Bundle extras = getIntent().getExtras();
		// Read as an Object, so an id of any extra type works. If the id or the extras are
		// missing, it is null and becomes the text "null" in the key.
		Object targetId = extras != null ? extras.get("targetId") : null;
		String name = extras != null ? extras.getString("name") : null;

		TextView titleText = (TextView) findViewById(R.id.conversation_title);
		titleText.setText(name);

		// For example, targetId 42 gives "group:42" here and "private:42" in
		// ConversationActivity2, so the two conversations get separate lists.
		String key = getConversationType() + ":" + targetId;
		messages = sentMessages.get(key);
		if (messages == null) {
			messages = new ArrayList<ChatMessage>();
			sentMessages.put(key, messages);
		}
		adapter = new ChatLVAdapter(this);
		// The adapter is seeded with the stored messages. After that, send adds to both, which
		// keeps them in step.
		adapter.addAll(messages);
		ListView listView = (ListView) findViewById(R.id.conversation_list);
		listView.setAdapter(adapter);

		inputText = (EditText) findViewById(R.id.conversation_input);
		Button sendButton = (Button) findViewById(R.id.conversation_send);
		sendButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				send();
			}
		});

		faceGrid = (GridView) findViewById(R.id.conversation_faces);
		faceGrid.setAdapter(new FaceGVAdapter(faceNames(), this));
		faceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Appends the tag that FaceGVAdapter put on the cell, wrapped in #[ and ]#. It
				// always goes at the end of the text, not at the cursor.
				inputText.append("#[" + view.getTag() + "]#");
			}
		});
		findViewById(R.id.conversation_face_button).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switches between VISIBLE and GONE. Any other state, such as INVISIBLE, becomes
				// VISIBLE.
				faceGrid.setVisibility(faceGrid.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
			}
		});
	}

	/** 会话类型：群聊 */
	protected String getConversationType() {
		// Subclasses override this only to keep their messages under a different key.
		return "group";
	}

	/** assets/face/png 下的表情图 */
	private List<String> faceNames() {
		try {
			// Sorted so the grid order is stable. Sorting is by string, so "10.png" comes before
			// "2.png".
			String[] names = getAssets().list("face/png");
			if (names != null) {
				Arrays.sort(names);
				return Arrays.asList(names);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On a null list or an IOException the grid is empty.
		return new ArrayList<String>();
	}

	private void send() {
		// Text that is empty or only whitespace sends nothing and stays in the input box.
		String text = inputText.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			return;
		}
		ChatMessage message = new ChatMessage();
		message.setDate(new Date());
		message.setIncomingMessage(false);
		message.setTextMessage(true);
		User user = ((AppContext) getApplication()).getLoginInfo();
		message.setUsername(user != null ? user.getCustomerName() : null);
		message.setMessage(text);
		// Goes into the stored list first, so it survives this activity, then into the adapter, so
		// it appears now.
		messages.add(message);
		adapter.add(message);
		inputText.setText("");
		faceGrid.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		// Lets the adapter release its media player before the activity is torn down.
		adapter.onDestroyMediaPlayer();
		super.onDestroy();
	}
}
