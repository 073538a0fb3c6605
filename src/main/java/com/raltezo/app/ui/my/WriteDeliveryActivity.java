/*
 * Lets a user enter the courier company and tracking number for an order and submit them. onCreate
 * reads the order id, sets up the title bar submit button and the views, and then loads the
 * order's delivery details into read-only text views. Submitting checks that the order id and both
 * inputs are present, then sends them to the delivery submit endpoint. Responses are handled by
 * separate listener classes bound to this activity.
 */
package com.raltezo.app.ui.my;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.dorvonia.ouda.android.model.order.service.DeliveryGoodsInfo;
import com.raltezo.app.R;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class WriteDeliveryActivity extends BaseActivity {

	private EditText companyEdit;
	private EditText numberEdit;
	private TextView reasonText;
	private TextView receiptText;
	private TextView telText;
	private TextView addressText;
	private String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_write_delivery_layout);

		Bundle orderBundle = getIntent().getExtras();
		if (orderBundle != null) {
			// Reads the extra with get and toString, so an order id stored as a number works as
			// well as one stored as a string. A missing or empty value leaves orderId null.
			if (orderBundle.get("orderId") != null) {
				if (!StringUtils.isEmpty(orderBundle.get("orderId").toString())) {
					orderId = orderBundle.get("orderId").toString();
				}
			}
		}

		// initTitle wires the submit button before initViews binds the edit fields, but the fields
		// are set before onCreate returns, so they are ready before any click arrives.
		initTitle();
		initViews();
	}

	private void initTitle() {

		((TextView) findViewById(R.id.title_text))
				.setText(R.string.title_writ_delivery);
		TextView summitTextView = (TextView) findViewById(R.id.title_submit_btn);
		summitTextView.setText(R.string.submit);
		summitTextView.setOnClickListener(new DeliverySubmitClickListener(this));
		summitTextView.setTextColor(getResources().getColor(
				R.color.title_btn_text_color));
	}

	private void initViews() {

		companyEdit = (EditText) findViewById(R.id.express_text);
		numberEdit = (EditText) findViewById(R.id.number_text);

		reasonText = (TextView) findViewById(R.id.reason_text);
		receiptText = (TextView) findViewById(R.id.information_text);
		telText = (TextView) findViewById(R.id.tel_text);
		addressText = (TextView) findViewById(R.id.address_text);

		// The details request is sent only when an order id is known.
		if (!StringUtils.isEmpty(orderId)) {
			loadDeliveryInfo(orderId);
		}
	}

	/**
	 * Copies the reason, receipt, phone and address from the loaded details into their text views.
	 */
	void fillDeliveryInfo(DeliveryGoodsInfo info) {

		reasonText.setText(info.getReason());
		receiptText.setText(info.getReceipt());
		telText.setText(info.getTel());
		addressText.setText(info.getAddress());
	}

	final void submitDelivery() {

		String expressCompanyStr = companyEdit.getText().toString().trim();
		String numberStr = numberEdit.getText().toString().trim();

		// Values are trimmed first, so input made only of spaces counts as empty. If any of the
		// three values is empty, a toast is shown and nothing is sent.
		if (StringUtils.isEmpty(orderId) || StringUtils.isEmpty(expressCompanyStr)
				|| StringUtils.isEmpty(numberStr)) {
			Toast.makeText(WriteDeliveryActivity.this,
					R.string.deliver_writ_info, Toast.LENGTH_SHORT).show();
		} else {
			uploadDelivery(orderId, expressCompanyStr, numberStr);
		}
	}

	private void uploadDelivery(String orderId, String company, String number) {

		try {
			String url = ApiUrls.DELIVERY_SUBMIT;
			JSONObject request = RequestManager.createBaseRequest();
			JSONObject params = new JSONObject();

			// The tracking number is sent as "expressNo" and the company as "expressCompany",
			// wrapped in params next to the order id.
			params.put("orderId", orderId);
			params.put("expressNo", number);
			params.put("expressCompany", company);
			request.put("params", params);

			RequestManager.getInstance().addRequest(
					new JsonRequest(1, url, request,
							new DeliveryUploadListener(this), new DeliveryUploadErrorListener(this)));

		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("DeliveryUpLoadException", e.toString());
		}
	}

	/**
	 * Asks the delivery info endpoint for the order's details. The listener is expected to pass
	 * the result to fillDeliveryInfo.
	 */
	private void loadDeliveryInfo(String orderId) {

		try {
			String url = ApiUrls.DELIVERY_INFO;
			JSONObject request = RequestManager.createBaseRequest();
			JSONObject params = new JSONObject();
			params.put("orderId", orderId);
			request.put("params", params);

			RequestManager.getInstance().addRequest(
					new JsonRequest(1, url, request,
							new DeliveryInfoListener(this), new DeliveryInfoErrorListener(this)));

		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("DeliveryException", e.toString());
		}
	}
}
