/*
 * Builds a dialog in code, with no layout file: a rounded, translucent black vertical panel
 * holding a 40dp icon above a white 14sp caption, on a window whose own background is made
 * transparent. The setters change the views or the dialog's cancel rules and return the builder,
 * so calls can be chained. show() opens the dialog and then starts an endless one-second spin of
 * the icon; dismiss() stops the spin before closing.
 */
package com.raltezo.app.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A modal "please wait" dialog: a spinning icon above a line of text. Whether a tap outside or the
 * back key closes it is set before show(); dismiss() closes it.
 */
public class LoadingBuilder {

	private final Dialog mDialog;
	private final ImageView mIcon;
	private final TextView mText;
	private final RotateAnimation mRotate;

	public LoadingBuilder(Context context) {
		mDialog = new Dialog(context);
		// Window features must be requested before setContentView below, or Android throws.
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// At density 1.5, 20dp becomes 30px on every side.
		int padding = dp(context, 20);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setGravity(Gravity.CENTER);
		root.setPadding(padding, padding, padding, padding);
		GradientDrawable background = new GradientDrawable();
		// This is an ARGB value: black with alpha 0xCC, about 80% opaque.
		background.setColor(0xCC000000);
		background.setCornerRadius(dp(context, 8));
		root.setBackgroundDrawable(background);

		mIcon = new ImageView(context);
		root.addView(mIcon, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

		mText = new TextView(context);
		mText.setTextColor(Color.WHITE);
		mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		mText.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		textParams.topMargin = dp(context, 10);
		root.addView(mText, textParams);

		mDialog.setContentView(root);
		if (mDialog.getWindow() != null) {
			// Without this, the dialog's default frame would show around the rounded panel.
			mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		// The pivot is at half the icon's own width and height, so the icon spins about its
		// centre.
		mRotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		mRotate.setDuration(1000);
		mRotate.setRepeatCount(Animation.INFINITE);
		mRotate.setInterpolator(new LinearInterpolator());
	}

	private static int dp(Context context, int dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 8dp at density 1.33 is 10.64,
		// which becomes 11.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public LoadingBuilder setIcon(int resId) {
		mIcon.setImageResource(resId);
		return this;
	}

	public LoadingBuilder setText(CharSequence text) {
		mText.setText(text);
		return this;
	}

	/** Whether a tap outside the dialog closes it. */
	public LoadingBuilder setOutsideTouchable(boolean touchable) {
		mDialog.setCanceledOnTouchOutside(touchable);
		return this;
	}

	/** Whether the back key closes the dialog. */
	public LoadingBuilder setBackTouchable(boolean touchable) {
		mDialog.setCancelable(touchable);
		return this;
	}

	public void show() {
		mDialog.show();
		mIcon.startAnimation(mRotate);
	}

	public void dismiss() {
		// The spin is cleared even when the dialog is not showing, and the isShowing check lets
		// dismiss() be called more than once.
		mIcon.clearAnimation();
		if (mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
}
