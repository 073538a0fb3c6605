/*
 * Shows the notification settings: while the do-not-disturb toggle is on, the friend, system and
 * topic-chat toggles stop accepting taps and their surrounding layout turns the border colour.
 * Turning it off restores tapping and a transparent background. No toggle state is stored or read
 * anywhere here.
 */
package com.raltezo.app.ui.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.raltezo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息提醒设置
 * 
 */
public class SetInformActivity extends Activity {

	private TextView title;// 标题

	private ToggleButton NotDisturbMode_tb; // 是否打开免打扰模式
	private ToggleButton daFriendInform_tb;// 平台好友消息
	private ToggleButton systemInform_tb;// 系统消息
	private ToggleButton topicChat_tb; // 专题聊天消息
	private LinearLayout otherInform_ll;// 其他通知布局

	// 记录存放ToggleButton的集合
	private List<ToggleButton> toggleButtonList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_setting_inform);

		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.set_inform);

		initView();

	}

	public void initView() {
		NotDisturbMode_tb = (ToggleButton) findViewById(R.id.my_setting_inform_not_disturb_mode_tb);
		otherInform_ll = (LinearLayout) findViewById(R.id.my_setting_inform_other_ll);

		toggleButtonList = new ArrayList<ToggleButton>();
		daFriendInform_tb = (ToggleButton) findViewById(R.id.my_setting_inform_da_friend_inform_tb);
		systemInform_tb = (ToggleButton) findViewById(R.id.my_setting_inform_system_inform_tb);
		topicChat_tb = (ToggleButton) findViewById(R.id.my_setting_inform_topic_chat_tb);

		toggleButtonList.add(daFriendInform_tb);
		toggleButtonList.add(systemInform_tb);
		toggleButtonList.add(topicChat_tb);

		// The listener fires only when the checked state changes, so the layout's starting state
		// gets none of this styling until the first toggle.
		NotDisturbMode_tb
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						for (int i = 0; i < toggleButtonList.size(); i++) {
							// setClickable blocks taps but leaves each toggle's current checked
							// state as it was.
							toggleButtonList.get(i).setClickable(!isChecked);
						}

						if (isChecked) {
							otherInform_ll.setBackgroundColor(getResources()
									.getColor(R.color.border));
						} else {
							otherInform_ll.setBackgroundColor(getResources()
									.getColor(R.color.transparent));
						}

					}
				});
	}

	public void back(View v) {
		// Closes the screen; nothing is saved or returned.
		finish();
	}
}
