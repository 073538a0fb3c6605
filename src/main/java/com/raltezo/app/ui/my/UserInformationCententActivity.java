/*
 * Edits one text field of the user's profile, either the name or the signature, depending on the
 * "type" extra. initView shows the matching input, fills or watches it, and wires the submit
 * button. submitInfo sends the update on a new thread. A handler and showToast are used by the
 * same flow.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.R;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.ui.BaseActivity;

public class UserInformationCententActivity extends BaseActivity {

	String type;
	private String beforeText;
	private final int maxLength = 100;
	private final int warnLength = 99;
	EditText inputEdit;

	/**
	 * The annotation only silences the lint warning about a Handler field that could outlive the
	 * activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new UserInfoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_userinfo_content);
		initView();
	}

	private void initView() {

		Bundle infoBundle = getIntent().getExtras();
		if (infoBundle != null) {
			type = infoBundle.getString("type");
			beforeText = infoBundle.getString("beforeText");
		}

		// When there is no type, nothing is set up, not even the submit button. When the type is
		// something other than "name" or "sign", the button is wired but no input is shown and
		// inputEdit stays null.
		if (type != null) {

			TextView submitTextView = (TextView) findViewById(R.id.title_submit_btn);
			submitTextView.setText(R.string.submit);
			submitTextView.setTextColor(getResources().getColor(
					R.color.title_btn_text_color));
			submitTextView.setOnClickListener(new UserInfoSubmitClickListener(this));

			if (type.equals("name")) {
				((TextView) findViewById(R.id.title_text))
						.setText(R.string.info_center_name_title);
				((LinearLayout) findViewById(R.id.type_name_layout))
						.setVisibility(View.VISIBLE);
				inputEdit = (EditText) findViewById(R.id.type_name_edit);
				// Prefills the name input with the previous value when one was passed in.
				if (!StringUtils.isEmpty(beforeText)) {
					inputEdit.setText(beforeText);
				}
			} else if (type.equals("sign")) {
				((TextView) findViewById(R.id.title_text))
						.setText(R.string.info_center_sign_title);
				((RelativeLayout) findViewById(R.id.type_sign_layout))
						.setVisibility(View.VISIBLE);
				inputEdit = (EditText) findViewById(R.id.type_sign_edit);
				TextView limit_textview = ((TextView) findViewById(R.id.type_sign_limit_text));
				// For the signature, the watcher gets the limit label so it can update that label
				// as the text changes.
				inputEdit.addTextChangedListener(new SignTextWatcher(this, limit_textview));
			}
		}
	}

	/**
	 * The update runs on a new thread with the endpoint URL, the type and the content.
	 */
	final void submitInfo(String infoType, String content) {

		String url = ApiUrls.USER_INFO_UPDATE;
		new Thread(new UserInfoSubmitRunnable(this, url, infoType, content)).start();
	}

	/**
	 * A short toast helper.
	 */
	final void showToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
