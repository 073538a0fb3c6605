/*
 * Shows the payment-success screen and decides where to go next. If the cached user info has no
 * phone and the intent carries a cellPhone extra, a dialog offers to bind that number. In the
 * other cases the activity opens the orders screen and finishes at once. The dialog's listeners
 * receive this activity, and the bind listener also receives the number, so they carry the flow on
 * from there.
 */
package com.raltezo.app.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.ui.BaseActivity;

public class PaymentCompleteActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payment_complete_layout);
		
		TextView headerHint = (TextView) findViewById(R.id.txt_page_header);
		headerHint.setText("支付成功");
		
		AppContext appContext = (AppContext) getApplication();
		// The prompt is only possible when the user info holds no phone and a non-null number was
		// passed in.
		if (appContext.getUserInfo().getCellPhone() == null) {
			// no phone bound yet: offer to bind the passed number
			if (getIntent().getExtras() != null && getIntent().getExtras().getString("cellPhone") != null) {
				String temp = getIntent().getExtras().getString("cellPhone");
				showBindPrompt(temp);
			} else {
				goToMyOrders();
			}
		} else {
			// go to my orders
			goToMyOrders();
		}
	}
	
	final void goToMyOrders() {
		Intent intent = new Intent(this, MyOrdersActivity.class);
		intent.putExtra("pos", 1);
		startActivity(intent);
		// finish() drops this screen from the back stack, so going back from the orders list skips
		// the success page.
		finish();
	}
	
	private void showBindPrompt(String temp) {
		// A translucent full-screen dialog; FLAG_DIM_BEHIND is what makes the 0.3 dimAmount take
		// effect, and alpha 0.95 makes the content slightly see-through.
		Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.dimAmount = 0.3f;
		params.alpha = 0.95f;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.setContentView(R.layout.dialog_phone_bind_prompt);
		
		ImageView btnClose = (ImageView) dialog.findViewById(R.id.btn_close);
		TextView txtPrompt = (TextView) dialog.findViewById(R.id.txt_prompt);
		TextView txtLater = (TextView) dialog.findViewById(R.id.txt_later);
		TextView txtBind = (TextView) dialog.findViewById(R.id.txt_bind_phone);
		
		setPromptText(txtPrompt, temp);
		btnClose.setOnClickListener(new BindPromptCloseListener(this, dialog));
		txtLater.setOnClickListener(new BindPromptLaterListener(this));
		txtBind.setOnClickListener(new BindPromptBindListener(this, temp));
		dialog.show();
	}
	
	private void setPromptText(TextView txtPrompt, String cellPhone) {
		String prompt1 = getResources().getString(R.string.phone_prompt_first);
		String prompt2 = getResources().getString(R.string.phone_prompt_second);
		// An empty number gives the two prompt halves joined and uncoloured; otherwise the number
		// is coloured red between two light-gray halves.
		if (!cellPhone.equals("")) {
			// Spans are index ranges into prompt1 + cellPhone + prompt2, with the end excluded.
			// For example, a 5-char prompt1, an 11-digit number and a 6-char prompt2 give gray
			// 0–5, red 5–16 and gray 16–22.
			int first = prompt1.length();
			int second = prompt2.length();
			int temp = cellPhone.length();
			SpannableString str = new SpannableString(prompt1 + cellPhone + prompt2);
			str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_gray_light)), 
					0, 
					first, 
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red)), 
					first,
					first + temp,
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			str.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_color_gray_light)), 
					first + temp, 
					first + temp + second, 
					Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			txtPrompt.setText(str);
		} else {
			txtPrompt.setText(prompt1 + prompt2);
		}
	}
	
	@Override
	public void back(View view) {
		finish();
	}
}
