/*
 * Shows the user's reservation QR code and a list of their shop reservations, grouped by shop with
 * the booked services under each shop. onCreate draws the QR code and requests the list, and a
 * listener hands the result to showReservations, which rebuilds every row. Each row's look depends
 * on its status code. When the activity receives an intent with a "customMessage" extra, either at
 * creation or later through onNewIntent, it reloads the list and sets up an arrival confirmation
 * dialog.
 */
package com.raltezo.app.ui.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvonia.ouda.android.model.choiceshop.ChoiceShopServiceInfo;
import com.dorvonia.ouda.android.model.choiceshop.ChoiceShopServiceInfo.ChoiceShopServiceItemInfo;
import com.dorvonia.ouda.android.api.config.ApiUrls;
import com.library.zxing.encode.QrCodeEncoder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.raltezo.app.AppContext;
import com.raltezo.app.R;
import com.raltezo.app.bean.UrlBuilder;
import com.raltezo.app.common.DialogUtil;
import com.raltezo.app.common.ImageOptions;
import com.raltezo.app.common.TimeFormatUtils;
import com.raltezo.app.util.StringUtils;
import com.raltezo.app.util.http.JsonRequest;
import com.raltezo.app.util.http.RequestManager;
import com.raltezo.app.ui.BaseActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopReservationActivity extends BaseActivity {

	private ImageView qrCodeImage;
	private LinearLayout reservationList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_reservation);
		((TextView) findViewById(R.id.title_text))
				.setText(R.string.shop_reservation_title);
		initQrCodeView();
		handleIntent(getIntent());
	}

	/**
	 * Besides the QR code, this method also binds reservationList before loadReservations queues
	 * the request, so the response can always fill it.
	 */
	private void initQrCodeView() {

		qrCodeImage = (ImageView) findViewById(R.id.qrcode_image);

		try {
			// The encoded text is "ouda_" followed by the logged-in uid. For a uid of 42 the
			// content would be "ouda_42", rendered at size 170.
			String plainText = "ouda_"
					+ ((AppContext) getApplicationContext()).getLoginUid();
			Bitmap qrCodeBitmap = QrCodeEncoder.createQrCode(plainText, 170);
			qrCodeImage.setImageBitmap(qrCodeBitmap);
		} catch (Exception e) {
			e.printStackTrace();
		}

		reservationList = (LinearLayout) findViewById(R.id.reservation_list);
		loadReservations();
	}

	/**
	 * Clears the container first, so calling this again replaces the rows rather than appending to
	 * them. An empty list leaves the container empty.
	 */
	void showReservations(List<ChoiceShopServiceInfo> list) {

		reservationList.removeAllViews();

		for (int i = 0; i < list.size(); i++) {
			LinearLayout serviceRootView = (LinearLayout) LayoutInflater.from(this).inflate(
					R.layout.list_item_reservation_grid, reservationList, false);

			TextView nameText = (TextView) serviceRootView
					.findViewById(R.id.name_text);
			TextView statusText = (TextView) serviceRootView
					.findViewById(R.id.status_text);
			LinearLayout serviceList = (LinearLayout) serviceRootView
					.findViewById(R.id.service_list);
			TextView arrivalButton = (TextView) serviceRootView
					.findViewById(R.id.to_shop_button);
			LinearLayout nameLayout = (LinearLayout) serviceRootView
					.findViewById(R.id.name_layout);

			nameText.setText(list.get(i).getName().toString());
			boolean isArrival = false;

			// Status 1 shows the confirmed text followed by the formatted appointment time. Status
			// 2 shows the go-to-shop text, and 3 and 4 share the served text. Codes 2 to 4 also
			// highlight the name bar and mark the row as arrived. Any other code leaves the status
			// text as the layout defines it and adds no highlight.
			switch (list.get(i).getStatus()) {
			case 1:
				statusText.setText(getResources().getString(
						R.string.reservation_status_confirm)
						+ TimeFormatUtils.formatTime(list.get(i).getAppointmentTime()));
				break;
			case 2:
				statusText.setText(getResources().getString(
						R.string.reservation_status_go_shop));
				nameLayout.setBackgroundColor(getResources().getColor(
						R.color.reservation_item_background_color));
				isArrival = true;
				break;
			case 3:
			case 4:
				statusText.setText(getResources().getString(
						R.string.reservation_status_servered));
				nameLayout.setBackgroundColor(getResources().getColor(
						R.color.reservation_item_background_color));
				isArrival = true;
				break;
			default:
				break;
			}

			// The listener gets the whole list and this row's index, so it can tell which
			// reservation was tapped.
			arrivalButton.setOnClickListener(new ArrivalClickListener(this, list, i));

			// The arrived flag is passed down so that every service row of an arrived reservation
			// gets the same highlight as its name bar.
			addServiceItems(serviceList, list.get(i).getServicesList(),
					isArrival);
			reservationList.addView(serviceRootView);
		}
	}

	/**
	 * Fills one reservation's service container with a row for each service, showing its icon and
	 * name. A null list leaves the container empty.
	 */
	private void addServiceItems(LinearLayout serviceList,
			List<ChoiceShopServiceItemInfo> list, boolean isArrival) {

		serviceList.removeAllViews();

		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				LinearLayout serviceItem = (LinearLayout) LayoutInflater.from(this).inflate(
						R.layout.reservation_service_item_layout, serviceList,
						false);
				LinearLayout itemLayout = (LinearLayout) serviceItem
						.findViewById(R.id.layout);
				ImageView image = (ImageView) serviceItem
						.findViewById(R.id.service_image);
				TextView serviceName = (TextView) serviceItem
						.findViewById(R.id.service_name);

				// The icon field is turned into a full image URL by UrlBuilder before ImageLoader
				// loads it with the shared default options.
				String imageUrl = UrlBuilder.buildImageUrl(list.get(i).getIcon());
				ImageLoader.getInstance().displayImage(imageUrl, image, ImageOptions.DEFAULT_OPTIONS);
				serviceName.setText(list.get(i).getName());

				if (isArrival) {
					itemLayout.setBackgroundColor(getResources().getColor(
							R.color.reservation_item_background_color));
				}

				serviceList.addView(serviceItem);
			}
		}
	}

	private void loadReservations() {
		try {
			String url = ApiUrls.SHOP_RESERVATION_LIST;
			JSONObject request = RequestManager.createBaseRequest();
			// Sends an empty params object, so the request carries only the fields from the base
			// request.
			request.put("params", new JSONObject());

			RequestManager.getInstance().addRequest(
					new JsonRequest(1, url, request,
							new ReservationListListener(this), new ReservationListErrorListener(this)));

		} catch (JSONException e) {
			e.printStackTrace();
			Log.d("ShopReservationError", e.toString());
		}
	}

	/**
	 * Reached when the running activity is delivered a new intent. The new intent is passed on
	 * directly, so getIntent still returns the one the activity was created with.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		handleIntent(intent);
	}

	/**
	 * Only a non-empty "customMessage" extra triggers the arrival dialog. Intents without extras
	 * or without that string do nothing.
	 */
	private void handleIntent(Intent intent) {

		Bundle intentBundle = intent.getExtras();
		if (intentBundle != null) {
			if (!StringUtils.isEmpty(intentBundle.getString("customMessage"))) {

				showArrivalDialog();
			}
		}
	}

	/**
	 * Reloads the list first so the rows show the updated status while the dialog is up. The
	 * dialog has a fixed message and a single confirm button.
	 */
	private void showArrivalDialog() {

		loadReservations();
		DialogUtil.init(this);
		DialogUtil.setMessage("您已到店，尽情享受我们的专业服务吧。");
		DialogUtil.setSingleButton();
		DialogUtil.setPositiveButton(getString(R.string.confirm),
				new ArrivalDialogClickListener(this));
	}
}
