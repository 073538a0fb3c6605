/*
 * Shows the user registration agreement screen: a fixed layout whose title is set in initTitle,
 * plus a back handler that only finishes the activity.
 */
package com.raltezo.app.ui.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raltezo.app.R;

public class AgreementActivity extends Activity{
	
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);
		initTitle();
	}
	
	/**初始化标题*/
	private void initTitle(){
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.agreement_user_regist_agreement);
	}
	
	/*返回*/
	public void back(View view){
		finish();
	}
}
