/*
 * Form for applying for a refund or return on one order. The order id comes from the orderId
 * extra; if it is missing, only a toast is shown and the form still opens. The header submit
 * button and the three proof images share one click listener, and the spinner reports the chosen
 * reason. A successful picker result is handed to ImageResultThread with an upload callback.
 * submitRefund checks the reason and the detail text, then shows LoadingActivity and sends the
 * request on SubmitRefundThread.
 */
package com.raltezo.app.ui.my;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.raltezo.app.R;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;
import com.raltezo.app.ui.LoadingActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/**
 * 退换申请
 * 
 */
public class RefundProductActivity extends BaseActivity {

	ImageView proofImage1;
	ImageView proofImage2;
	ImageView proofImage3;
	String selectedReason;
	String reasonText;
	private String orderId;
	private EditText detailInput;
	ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * Position last passed to showReasonDialog.
	 */
	int reasonIndex;

	@SuppressLint("HandlerLeak")
	Handler handler = new RefundHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_refund);
		Bundle extras = getIntent().getExtras();
		// get(...).toString() accepts a non-string extra too; for example, a long 123 becomes
		// "123".
		if (extras != null && extras.get("orderId") != null) {
			orderId = extras.get("orderId").toString();
		}
		// This only warns; the views are still built.
		if (StringUtils.isEmpty(orderId)) {
			Toast.makeText(this, "订单异常，无订单id", Toast.LENGTH_SHORT).show();
		}
		initViews();
	}

	public void initViews() {
		TextView txtTitle = (TextView) findViewById(R.id.txt_page_header);
		txtTitle.setText(R.string.tit_apply_refund);
		TextView btnSubmit = (TextView) findViewById(R.id.txt_header_btn);
		btnSubmit.setText(R.string.submit_url);
		btnSubmit.setTextColor(getResources().getColor(R.color.mark));
		proofImage1 = (ImageView) findViewById(R.id.proof_1);
		proofImage2 = (ImageView) findViewById(R.id.proof_2);
		proofImage3 = (ImageView) findViewById(R.id.proof_3);
		Spinner spinner = (Spinner) findViewById(R.id.spinner_content);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.refund_reasons, R.layout.app_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new ReasonSelectedListener(this));

		detailInput = (EditText) findViewById(R.id.edit_detail_content);
		
		// image click listener
		ProofImageClickListener listener = new ProofImageClickListener(this);
		btnSubmit.setOnClickListener(listener);
		proofImage1.setOnClickListener(listener);
		proofImage2.setOnClickListener(listener);
		proofImage3.setOnClickListener(listener);
	}

	@SuppressLint("SimpleDateFormat")
	public void showReasonDialog(int position) {
		// The position is stored before the dialog opens, so ReasonDialogListener can read it when
		// an item is picked.
		reasonIndex = position;
		/** 新建一个对话框 */
		String[] strs = new String[] { getString(R.string.shop_not_respond),
				getString(R.string.shop_refuse_refund) };
		new AlertDialog.Builder(this)
				.setTitle(R.string.tit_choose_img)
				.setIcon(android.R.drawable.btn_star).setItems(strs, new ReasonDialogListener(this)).create()
				.show();
	}

	@SuppressLint("HandlerLeak")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not RESULT_OK are ignored. Every successful result is handled on
		// ImageResultThread, whatever its requestCode.
		if (resultCode == RESULT_OK) {
			ImageUploadCallback callback = new ImageUploadCallback(this);
			ImageResultThread thread = new ImageResultThread(this, requestCode, data, callback);
			thread.start();
		}
	}

	/**
	 * Builds a name from "ouda_", the current time to the second and ".jpg", under an Ouda folder
	 * in external storage. Write errors are only printed, and the path is returned either way. Two
	 * saves within the same second get the same name.
	 */
	private String saveBitmap(Bitmap bitmap) {
		String basePath = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/Ouda/";
		String format = "ouda_";
		String fileFormat = ".jpg";
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String str = formatter.format(new Date());

		File file = new File(basePath, format + str + fileFormat);
		FileOutputStream fileOutputStream = null;
		try {
			fileOutputStream = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
			fileOutputStream.flush();
			fileOutputStream.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return basePath + format + str + fileFormat;
	}
	
	final void submitRefund() {
		String desc = detailInput.getText().toString();
		// The reason is checked before the description, so only the first missing field is
		// reported.
		if (StringUtils.isEmpty(selectedReason)) {
			Toast.makeText(this, "请选择退货原因", Toast.LENGTH_SHORT).show();
		} else if (StringUtils.isEmpty(desc)) {
			Toast.makeText(this, "请填写退货详细说明", Toast.LENGTH_SHORT).show();
		} else {
			String url = ApiUrls.APPLY_REFUND_URL;
			JSONObject postData = RequestManager.newParams();
			JSONObject params = new JSONObject();
			try {
				// The body nests orderID, reason and reasonDetail under "params"; a put failure is
				// only printed and submission continues.
				params.put("orderID", orderId);
				params.put("reason", selectedReason);
				params.put("reasonDetail", desc);
				postData.put("params", params);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The loading screen is started before the thread, so it is up while the request runs.
			startActivity(new Intent(this, LoadingActivity.class));
			SubmitRefundThread thread = new SubmitRefundThread(
					this, url, params);
			thread.start();
		}
	}

	@Override
	public void back(View view) {
		finish();
	}
}
