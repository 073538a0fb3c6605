/*
 * Screen where the user types a phone number and a verification code to bind a phone. A non-empty
 * cellPhone extra pre-fills the number field. A text watcher and click listeners receive the
 * activity and drive the flow through verifyCode and bindPhone, each of which does its work on a
 * new background thread. countdown, counting, countdownTask and timerHandler are package-private
 * state shared with those helper classes; counting starts false.
 */
package com.raltezo.app.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.user.BindResult;
import com.raltezo.app.R;
import com.raltezo.app.ui.BaseActivity;

/**
 * 手机绑定
 *
 */
public class PhoneBindingActivity extends BaseActivity {

	EditText phoneInput;
	EditText codeInput;
	TextView getCodeButton;
	private TextView nextButton;
	Handler handler;
	private final int requestCode = 98;
	BindResult bindResult;
	Runnable countdownTask = new CountdownRunnable(this);
	Handler timerHandler = new TimerHandler(this);
	int countdown;
	boolean counting;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_binding);
		TextView titleView = (TextView) findViewById(R.id.txt_page_header);
		titleView.setText(R.string.title_phone_bind);
		initViews();
	}
	
	private void initViews() {
		phoneInput = (EditText) findViewById(R.id.edit_phone_content);
		codeInput = (EditText) findViewById(R.id.edit_check_num);
		getCodeButton = (TextView) findViewById(R.id.txt_get_check_num);
		nextButton = (TextView) findViewById(R.id.txt_next);
		if (getIntent().getExtras() != null) {
			String cellPhone = getIntent().getExtras().getString("cellPhone");
			if (cellPhone != null && !cellPhone.equals("")) {
				phoneInput.setText(cellPhone);
			}
		}
		counting = false;
		// Created on the UI thread in onCreate, so work posted to it from the background threads
		// runs on the main thread.
		handler = new Handler();
		setListeners();
	}
	
	private void setListeners() {
		phoneInput.addTextChangedListener(new PhoneTextWatcher(this));
		getCodeButton.setOnClickListener(new GetCodeClickListener(this));
		nextButton.setOnClickListener(new NextClickListener(this));
	}
	
	final void verifyCode(String code) {
		
		// The code goes to the thread together with the activity; this call returns at once.
		new VerifyCodeThread(this, code).start();
	}
	
	final void bindPhone(String cellPhone) {
		
		new BindPhoneThread(this, cellPhone).start();
	}
	
	@Override
	public void back(View view) {
		// Back explicitly opens UserInformationActivity and then finishes, rather than only
		// closing this screen.
		startActivity(new Intent(this, UserInformationActivity.class));
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
