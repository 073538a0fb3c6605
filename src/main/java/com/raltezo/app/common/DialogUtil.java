/*
 * Keeps a single dialog in static fields. init builds its layout in code, with a centred message
 * above two equal-width buttons, and shows it; the setters then act on those views. init must
 * therefore run before any setter, or the setters dereference null views. The last Context passed
 * to init stays referenced by these fields until the next init.
 */
package com.raltezo.app.common;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示对话框：init显示对话框（一条消息，取消、确定两个按钮），随后的set方法修改正在显示的对话框；
 * 点按钮先关闭对话框，再调用该按钮的listener
 */
public class DialogUtil {

	/**
	 * Static, shared by every caller; each init replaces it together with the three view fields
	 * below.
	 */
	private static Dialog dialog;
	private static TextView messageText;
	private static Button negativeButton;
	private static Button positiveButton;

	public static void init(Context context) {
		// A dialog still showing is dismissed before its fields are overwritten, so at most one
		// remains on screen.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 16 dp converted to pixels; for example, density 2.0 gives 32.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);

		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(pad, pad, pad, pad);

		messageText = new TextView(context);
		messageText.setGravity(Gravity.CENTER);
		messageText.setPadding(0, 0, 0, pad);
		root.addView(messageText);

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		negativeButton = new Button(context);
		negativeButton.setText(android.R.string.cancel);
		positiveButton = new Button(context);
		positiveButton.setText(android.R.string.ok);
		// Zero width with weight 1 makes the two buttons split the row equally.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);
		buttons.addView(negativeButton, lp);
		// Gets its own copy of the same parameters rather than sharing lp with the first button.
		buttons.addView(positiveButton, new LinearLayout.LayoutParams(lp));
		root.addView(buttons);

		// Default listeners only dismiss, so both buttons close the dialog even if no setter is
		// called.
		negativeButton.setOnClickListener(new DismissClickListener(null));
		positiveButton.setOnClickListener(new DismissClickListener(null));

		dialog.setContentView(root);
		dialog.show();
	}

	/**
	 * Changes the message of the dialog built by the last init; calling it before any init throws
	 * NullPointerException.
	 */
	public static void setMessage(String message) {
		messageText.setText(message);
	}

	public static void setMessageColor(int color) {
		messageText.setTextColor(color);
	}

	/** 只留确定按钮 */
	public static void setSingleButton() {
		// Only hides the button; a later setNegativeButton makes it visible again.
		negativeButton.setVisibility(View.GONE);
	}

	public static void setPositiveButton(String text, View.OnClickListener listener) {
		positiveButton.setText(text);
		// Wrapping keeps the dismiss-first order for the caller's listener.
		positiveButton.setOnClickListener(new DismissClickListener(listener));
	}

	public static void setNegativeButton(String text, View.OnClickListener listener) {
		negativeButton.setVisibility(View.VISIBLE);
		negativeButton.setText(text);
		negativeButton.setOnClickListener(new DismissClickListener(listener));
	}

	private static class DismissClickListener implements View.OnClickListener {

		private final View.OnClickListener listener;

		DismissClickListener(View.OnClickListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			// dialog is read at click time, so after a newer init this dismisses the newer dialog,
			// not the one whose button was tapped.
			if (dialog != null) {
				dialog.dismiss();
			}
			if (listener != null) {
				listener.onClick(v);
			}
		}
	}
}
