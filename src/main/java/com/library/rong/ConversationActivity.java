package com.library.rong;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.raltezo.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 偶搭圈群聊会话：extra "targetId" 为会话 id，"name" 为标题。列出本次运行中在这个会话里发出的消息。
 */
public class ConversationActivity extends Activity {

	/** 本次运行发出的消息，按会话保存 */
	private static final HashMap<String, ArrayList<String>>	sentMessages	= new HashMap<String, ArrayList<String>>();

	private ArrayList<String>								messages;

	private ArrayAdapter<String>							adapter;

	private EditText										inputText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.conversation);

		Bundle extras = getIntent().getExtras();
		Object targetId = extras != null ? extras.get("targetId") : null;
		String name = extras != null ? extras.getString("name") : null;

		TextView titleText = (TextView) findViewById(R.id.conversation_title);
		titleText.setText(name);

		String key = getConversationType() + ":" + targetId;
		messages = sentMessages.get(key);
		if (messages == null) {
			messages = new ArrayList<String>();
			sentMessages.put(key, messages);
		}
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, messages);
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
	}

	/** 会话类型：群聊 */
	protected String getConversationType() {
		return "group";
	}

	private void send() {
		String text = inputText.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			return;
		}
		messages.add(text);
		adapter.notifyDataSetChanged();
		inputText.setText("");
	}
}
