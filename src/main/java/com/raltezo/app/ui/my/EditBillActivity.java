/*
 * Collects invoice details and returns them to the caller through setResult. Two radio buttons
 * choose billType 1 or 2, and their colors are swapped by hand on each click. The children of
 * serviceType_ll work as a single-choice group, and its selected index mCurSel gives the invoice
 * content. On confirm, a non-empty header is required. The result bundle then carries billType,
 * billHeader and billContent, and the activity finishes.
 */
package com.raltezo.app.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.raltezo.app.R;

/**
 * 发票信息编辑
 *
 */
public class EditBillActivity extends Activity {

	private LinearLayout serviceType_ll;
	private RadioButton bill01_rb;
	private RadioButton bill02_rb;
	private EditText billHeader_tv;//发票抬头
	private RadioButton[] mRadioButton;
	private Button sure_bt;
	/**
	 * Defaults to 1, so the first type is returned if neither type button is pressed.
	 */
	private int billType = 1;
	private int mViewCount;
	private int mCurSel;
	private TextView title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_order_sure_order_bill);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.bill_info_t);
		initView();
	}
	
	public void initView(){
		bill01_rb = (RadioButton) findViewById(R.id.my_order_sure_order_bill_1_rb);
		bill02_rb = (RadioButton) findViewById(R.id.my_order_sure_order_bill_2_rb);
		billHeader_tv = (EditText) findViewById(R.id.my_order_sure_order_bill_bill_header_et);
		sure_bt = (Button) findViewById(R.id.my_order_sure_order_bill_sure_bt);
		serviceType_ll = (LinearLayout) findViewById(R.id.my_order_sure_order_bill_select_type_ll);
		
		bill01_rb.setOnClickListener(mRBOnClickListener);
		bill02_rb.setOnClickListener(mRBOnClickListener);
		sure_bt.setOnClickListener(mRBOnClickListener);
		
		// Every child of serviceType_ll is cast to RadioButton, so that container must hold only
		// RadioButtons. It must hold at least one, because index 0 is checked below.
		mViewCount = serviceType_ll.getChildCount();
		mRadioButton = new RadioButton[mViewCount];
		
		for (int i = 0; i < mViewCount; i++) {
			mRadioButton[i] = (RadioButton) serviceType_ll.getChildAt(i);
			// The tag holds the child's index, so the shared click code can map a click back to
			// its position.
			mRadioButton[i].setTag(Integer.valueOf(i));
			mRadioButton[i].setChecked(false);
			mRadioButton[i].setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					int pos = (Integer) (v.getTag());
					setCurPoint(pos);
				}
			});
		}
		
		mCurSel = 0;
		mRadioButton[mCurSel].setChecked(true);
	}
	
	View.OnClickListener mRBOnClickListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.my_order_sure_order_bill_1_rb:
				billType = 1;
				// The chosen type gets the highlighted background and white text, and the other
				// type is reset to the normal background and gray text.
				bill01_rb.setBackgroundResource(R.drawable.button_nor02);
				bill01_rb.setTextColor(getResources().getColor(R.color.color_white));
				bill02_rb.setBackgroundResource(R.drawable.attent_button_nor);
				bill02_rb.setTextColor(getResources().getColor(R.color.color_gray));
				break;
			case R.id.my_order_sure_order_bill_2_rb:
				billType = 2;
				bill02_rb.setBackgroundResource(R.drawable.button_nor02);
				bill02_rb.setTextColor(getResources().getColor(R.color.color_white));
				bill01_rb.setBackgroundResource(R.drawable.attent_button_nor);
				bill01_rb.setTextColor(getResources().getColor(R.color.color_gray));
				break;
			case R.id.my_order_sure_order_bill_sure_bt:
				String billHeader = billHeader_tv.getText().toString();
				// An empty header shows a tip and keeps the screen open, and no result is set.
				if(billHeader.equals("")) {
					Toast.makeText(EditBillActivity.this, R.string.order_text11, Toast.LENGTH_SHORT).show();
				} else {
					Bundle bundle = new Bundle();
					bundle.putInt("billType", billType);
					bundle.putString("billHeader", billHeader);
					// billContent is one-based: the first content option (mCurSel 0) is sent as 1,
					// and the third is sent as 3.
					bundle.putInt("billContent", mCurSel + 1);
					Intent intent = new Intent();
					intent.putExtras(bundle);
					setResult(RESULT_OK, intent);
					finish();
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 发票内容选择
	 * @param index
	 */
	private void setCurPoint(int index) {
		// Out-of-range indexes and a click on the option already selected return early. Otherwise
		// the previous button is unchecked before mCurSel moves, so only the clicked option stays
		// checked even though the container is a plain LinearLayout.
		if (index < 0 || index > mViewCount - 1 || mCurSel == index) {
			return;
		}
		mRadioButton[mCurSel].setChecked(false);
		mRadioButton[index].setChecked(true);
		mCurSel = index;
	}
	
	/**
	 * 设置返回
	 * @param v
	 */
	public void back(View v) {
		finish();
	}
	
}
