/*
 * Edits one entry of AddDescribeSceneActivity's static label list, or appends a new one, then
 * returns RESULT_OK with an empty result intent.
 */
package com.raltezo.app.ui.myda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.raltezo.app.R;

public class LabelActivity  extends Activity implements View.OnClickListener{
	
	private TextView mTvTitle;
	
	private TextView mTvNext;
	
	private EditText mEtLabel;

	private int labelIndex;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_label);
		// -1, which is also the default when the extra is absent, means a new label; any other
		// value is an index into the shared list, and that entry's text is loaded for editing.
		labelIndex = getIntent().getIntExtra("labelIndex", -1);
		initView();
	}
	
	private void initView(){
		mTvTitle = (TextView) findViewById(R.id.frame_title);
		mTvNext = (TextView) findViewById(R.id.frame_text);
		mEtLabel = (EditText) findViewById(R.id.label_content);
		mTvTitle.setText("标签");
		mTvNext.setText("完成");
		mTvNext.setOnClickListener(this);
		if(labelIndex!=-1){
			mEtLabel.setText(AddDescribeSceneActivity.label.get(labelIndex));
		}
	}
	
	public void back(View v){
		finish();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frame_text:
			Intent data = new Intent();
			String labelTemp = mEtLabel.getText().toString();
			// New non-blank text is appended; edited non-blank text replaces the entry in place,
			// so [a, b, c] with index 1 and "x" becomes [a, x, c]; edited blank text deletes the
			// entry, giving [a, c]; new blank text changes nothing.
			if(labelIndex==-1 && labelTemp!=null && !"".equals(labelTemp.trim())){
				AddDescribeSceneActivity.label.add(labelTemp);
			}else if(labelIndex != -1 && labelTemp!=null && !"".equals(labelTemp.trim())){
				AddDescribeSceneActivity.label.remove(labelIndex);
				AddDescribeSceneActivity.label.add(labelIndex, labelTemp);
			}else if(labelIndex != -1 && (labelTemp==null || "".equals(labelTemp.trim()))){
				AddDescribeSceneActivity.label.remove(labelIndex);
			}
			
			setResult(RESULT_OK,data);
			finish();
			break;

		default:
			break;
		}
	}
}
