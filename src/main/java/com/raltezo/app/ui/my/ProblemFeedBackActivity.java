/*
 * Shows the screen for choosing a feedback problem type, with its title taken from resources. Each
 * time the screen is created, it also switches the Bugtags invocation event.
 */
package com.raltezo.app.ui.my;

import android.os.Bundle;
import android.widget.TextView;

import com.bugtags.library.Bugtags;
import com.raltezo.app.R;
import com.raltezo.app.ui.BaseActivity;

/**
 * 反馈的问题类型
 */
public class ProblemFeedBackActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_problem_type);
		TextView txtTitle = (TextView) findViewById(R.id.txt_page_header);
		txtTitle.setText(R.string.title_feedback_problem_type);
		// toggle the Bugtags invocation event between 0 and 2
		switch (Bugtags.currentInvocationEvent()) {
		case 0:
			Bugtags.setInvocationEvent(2);
			break;
		case 2:
			Bugtags.setInvocationEvent(0);
			break;
		// Any value other than 0 or 2 is handled like 0 and becomes 2.
		default:
			Bugtags.setInvocationEvent(2);
			break;
		}
	}
}
