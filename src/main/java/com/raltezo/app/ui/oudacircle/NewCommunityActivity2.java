/*
 * Runs the second step of creating a community topic. It takes a picture path, an audio value and
 * an introduction text from the launching Intent. It shows groups of option labels, where tapping
 * one label highlights it and clears the others in its group, and a start time label that opens a
 * date and time dialog. Tapping the confirm button uploads the topic on a worker thread. The
 * worker reports back through mHandler, and handleMessage closes the progress dialog and either
 * finishes with RESULT_OK or shows a toast.
 */
package com.raltezo.app.ui.oudacircle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.getdata.ApiPostFile;
import com.dorvonia.ouda.android.model.BaseEntity01;
import com.dorvonia.ouda.android.model.MobileJsonEntity;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NewCommunityActivity2 extends Activity implements View.OnClickListener, Handler.Callback {
	/**
	 * Filled from Intent extras in onCreate and passed unchanged to the upload; each is null if
	 * the caller did not supply that extra.
	 */
	private String pic, amr, introductionStr;

	private TextView mTvStartTime, mTv20Time, mTv40Time, mTv60Time;
	
	private TextView mTv5p, mTv20p, mTv40p;
	
	private TextView mTvInvolvement1, mTvInvolvement2;
	
	private TextView mTvcategory1, mTvcategory2, mTvcategory3;
	
	private TextView title, next;
	
	/**
	 * Message codes the upload thread sends so that handleMessage can tell success from failure.
	 */
	private final static int WHAT_OK = 1, WHAT_FAIL = 2;
	private Handler mHandler;
	/**
	 * Created in addNewTopic just before the worker thread starts, and dismissed in handleMessage
	 * when the worker reports.
	 */
	private ProgressDialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.frame_oudacircle_new_community2);

		Intent intent = getIntent();
		this.pic = intent.getStringExtra("pic");
		this.introductionStr = intent.getStringExtra("introductionStr");
		this.amr = intent.getStringExtra("amr");

		initView();
		// Handler(Callback) binds to the looper of the creating thread, here the main thread, so
		// handleMessage can touch views and dialogs even though the upload thread posts the
		// messages.
		this.mHandler = new Handler(this);
	}

	private void initView() {
		initTitle();
		inintContent();
	}

	private void inintContent() {
		mTvStartTime = (TextView) this.findViewById(R.id.oudacircle_new_commu2_time_tv);
		// Starts the label at the current time in 24-hour form with minute precision;
		// alertTimeDialog overwrites it later in a slightly different layout.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String dataStr = format.format(new Date());
		mTvStartTime.setText(dataStr);
		mTvStartTime.setOnClickListener(this);
		
		mTv20Time = (TextView) this.findViewById(R.id.oudacircle_new_commu2_20time_tv);
		mTv40Time = (TextView) this.findViewById(R.id.oudacircle_new_commu2_40time_tv);
		mTv60Time = (TextView) this.findViewById(R.id.oudacircle_new_commu2_60time_tv);
		// The three duration labels share one listener that keeps a single highlighted choice; the
		// three "p" labels, the category labels and the involvement labels below work the same
		// way.
		mTv20Time.setOnClickListener(timeClickListener);
		mTv40Time.setOnClickListener(timeClickListener);
		mTv60Time.setOnClickListener(timeClickListener);
		
		mTv5p = (TextView) this.findViewById(R.id.oudacircle_new_commu2_5p_tv);
		mTv20p = (TextView) this.findViewById(R.id.oudacircle_new_commu2_20p_tv);
		mTv40p = (TextView) this.findViewById(R.id.oudacircle_new_commu2_40p_tv);
		mTv5p.setOnClickListener(pClickListener);
		mTv20p.setOnClickListener(pClickListener);
		mTv40p.setOnClickListener(pClickListener);
		
		mTvcategory1 = (TextView) this.findViewById(R.id.oudacircle_new_commu2_category1_tv);
		mTvcategory2 = (TextView) this.findViewById(R.id.oudacircle_new_commu2_category2_tv);
		mTvcategory3 = (TextView) this.findViewById(R.id.oudacircle_new_commu2_category3_tv);
		mTvcategory1.setOnClickListener(categoryClickListener);
		mTvcategory2.setOnClickListener(categoryClickListener);
		mTvcategory3.setOnClickListener(categoryClickListener);
		
		mTvInvolvement1 = (TextView) this.findViewById(R.id.oudacircle_new_commu2_involvement1_tv);
		mTvInvolvement2 = (TextView) this.findViewById(R.id.oudacircle_new_commu2_involvement2_tv);
		mTvInvolvement1.setOnClickListener(involvementClickListener);
		mTvInvolvement2.setOnClickListener(involvementClickListener);
	}

	/**
	 * Marks a choice by background colour only: all labels in the group are reset and then the
	 * tapped one is highlighted. Ids not listed fall to default and change nothing.
	 */
	View.OnClickListener involvementClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.oudacircle_new_commu2_involvement1_tv:
				resetInvolvementViewColor();
				v.setBackgroundColor(getResources().getColor(R.color.text_color_over));
				break;
			case R.id.oudacircle_new_commu2_involvement2_tv:
				resetInvolvementViewColor();
				v.setBackgroundColor(getResources().getColor(R.color.text_color_over));
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Restores the default background on every label in the group so that only the label
	 * highlighted afterwards stands out.
	 */
	private void resetInvolvementViewColor() {
		int color = getResources().getColor(R.color.background_color);
		mTvInvolvement1.setBackgroundColor(color);
		mTvInvolvement2.setBackgroundColor(color);
	}
	
	View.OnClickListener categoryClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.oudacircle_new_commu2_category1_tv:
				resetCategoryViewColor();
				v.setBackgroundColor(getResources().getColor(R.color.text_color_over));
				break;
			case R.id.oudacircle_new_commu2_category2_tv:
				resetCategoryViewColor();
				v.setBackgroundColor(getResources().getColor(R.color.text_color_over));
				break;
			case R.id.oudacircle_new_commu2_category3_tv:
				resetCategoryViewColor();
				v.setBackgroundColor(getResources().getColor(R.color.text_color_over));
				break;
			default:
				break;
			}
		}
	};
	
	private void resetCategoryViewColor() {
		int color = getResources().getColor(R.color.background_color);
		mTvcategory1.setBackgroundColor(color);
		mTvcategory2.setBackgroundColor(color);
		mTvcategory3.setBackgroundColor(color);
	}
	
	View.OnClickListener pClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.oudacircle_new_commu2_5p_tv:
				resetPViewColor();
				v.setBackgroundColor(getResources().getColor(R.color.text_color_over));
				break;
			case R.id.oudacircle_new_commu2_20p_tv:
				resetPViewColor();
				v.setBackgroundColor(getResources().getColor(R.color.text_color_over));
				break;
			case R.id.oudacircle_new_commu2_40p_tv:
				resetPViewColor();
				v.setBackgroundColor(getResources().getColor(R.color.text_color_over));
				break;
			default:
				break;
			}
		}
	};
	
	private void resetPViewColor() {
		int color = getResources().getColor(R.color.background_color);
		mTv5p.setBackgroundColor(color);
		mTv20p.setBackgroundColor(color);
		mTv40p.setBackgroundColor(color);
	}
	
	View.OnClickListener timeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.oudacircle_new_commu2_20time_tv:
				resetTimeViewColor();
				v.setBackgroundColor(getResources().getColor(R.color.text_color_over));
				break;
			case R.id.oudacircle_new_commu2_40time_tv:
				resetTimeViewColor();
				v.setBackgroundColor(getResources().getColor(R.color.text_color_over));
				break;
			case R.id.oudacircle_new_commu2_60time_tv:
				resetTimeViewColor();
				v.setBackgroundColor(getResources().getColor(R.color.text_color_over));
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * Clears the duration group; it is called before each highlight, so at most one duration label
	 * is coloured at a time.
	 */
	private void resetTimeViewColor() {
		int color = getResources().getColor(R.color.background_color);
		mTv20Time.setBackgroundColor(color);
		mTv40Time.setBackgroundColor(color);
		mTv60Time.setBackgroundColor(color);
	}
	
	/**
	 * The header's frame_text view is the confirm button, and its clicks go to the activity's own
	 * onClick.
	 */
	private void initTitle() {
		title = (TextView) this.findViewById(R.id.frame_title);
		title.setText(R.string.new_topic);

		next = (TextView) this.findViewById(R.id.frame_text);
		next.setText(R.string.sure);

		next.setOnClickListener(this);
	}

	/**
	 * Finishes with RESULT_CANCELED, so the calling activity receives no sign that a topic was
	 * created.
	 */
	public void back(View v) {
		this.setResult(RESULT_CANCELED);
		finish();
	}

	/**
	 * Handles only the confirm button and the start time label; the option labels have their own
	 * listeners.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frame_text:
			addNewTopic();
			break;
		case R.id.oudacircle_new_commu2_time_tv:
			alertTimeDialog();
			break;
		default:
			break;
		}
	}
	

	public void addNewTopic() {
		final AppContext appContext = (AppContext) this.getApplication();
		// A login uid above zero counts as logged in; otherwise only a toast is shown and no
		// request is sent.
		if (appContext.getLoginUid() > 0) {
			final String customerId = String.valueOf(appContext.getLoginUid());
			
			// Shown before the thread starts so that handleMessage always has a dialog to check
			// and dismiss.
			mProgressDialog = ProgressDialog.show(this, "提示", "正在上传中...");
			// Keeps the network call off the main thread. The worker touches no views; it reports
			// only through mHandler.
			new Thread() {
				@Override
				public void run() {
					try {
						MobileJsonEntity<BaseEntity01> en =
								ApiPostFile.addNewTopic("http://api.sample-app.example/community/add2",
										customerId, introductionStr,
										introductionStr, pic, amr, "", "");
						// On a server-side failure the entity is attached as msg.obj so its
						// message can be shown; an exception sends an empty WHAT_FAIL instead.
						if (en.isSuccess()) {
							mHandler.sendEmptyMessage(WHAT_OK);
						} else {
							Message msg = new Message();
							msg.what = WHAT_FAIL;
							msg.obj = en;
							mHandler.sendMessage(msg);
						}
					} catch (Exception e) {
						e.printStackTrace();
						mHandler.sendEmptyMessage(WHAT_FAIL);
					}
				}

			}.start();
		} else {
			Toast.makeText(this, R.string.please_login_first, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Builds a dialog with a date picker and a 24-hour time picker, prefilled from the current
	 * date and hour.
	 */
	private void alertTimeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppBaseTheme);
		View view = View.inflate(this, R.layout.popupwindow_date_time_dialog, null);
		final DatePicker datePicker = (DatePicker) view.findViewById(R.id.date_picker);
		final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker);
		builder.setView(view);
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(System.currentTimeMillis());
		// Calendar.MONTH is zero-based, the same as DatePicker, so no adjustment is needed here;
		// the +1 happens when the text is formatted.
		datePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
		timePicker.setIs24HourView(true);
		timePicker.setCurrentHour(cal.get(Calendar.HOUR_OF_DAY));
		timePicker.setCurrentMinute(12);
		builder.setTitle("选取时间");
		builder.setPositiveButton("确  定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Produces the date with zero-padded month and day, then two spaces, then the hour
				// and minute appended as plain integers. For example, picker month index 0, day 7,
				// hour 9 and minute 5 give "…-01-07  9:5".
				StringBuffer sb = new StringBuffer();
				sb.append(String.format("%d-%02d-%02d", datePicker.getYear(), datePicker.getMonth() + 1,
						 datePicker.getDayOfMonth()));
				sb.append("  ");
				sb.append(timePicker.getCurrentHour()).append(":").append(timePicker.getCurrentMinute());
				mTvStartTime.setText(sb.toString());
				// cancel() dismisses the dialog; the label text has already been set.
				dialog.cancel();
			}
		}).setNegativeButton("取 消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Closing without choosing leaves the start time label as it was.
				dialog.cancel();
			}
		});
		Dialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Runs on the main thread for both outcomes; the dialog is cancelled only while it is
		// still showing.
		if (mProgressDialog.isShowing()) {
			mProgressDialog.cancel();
		}
		switch (msg.what) {
		case WHAT_OK:
			// RESULT_OK tells the calling activity that the topic was created before this screen
			// closes.
			this.setResult(RESULT_OK);
			finish();
			break;
		case WHAT_FAIL:
			// A failed request sends no entity, so the general failure text is shown.
			MobileJsonEntity<BaseEntity01> en = (MobileJsonEntity<BaseEntity01>) msg.obj;
			Toast.makeText(this, en != null ? en.getExceptionMessage() : getString(R.string.operate_fail), Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
		// Returning false lets the Handler go on to its own handleMessage, which does nothing for
		// a plain Handler.
		return false;
	}

}
