/*
 * Builds an order string from the caller's fields, hands it to the payment SDK's PayTask on a new
 * thread, and passes the returned result string to a main-looper Handler. The handler extracts the
 * resultStatus value with getResultStatus and picks a toast, and on success opens the completion
 * screen and finishes the activity. The Activity given to the constructor is shared by the worker
 * thread and the handler.
 */
package com.library.alipay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付：订单信息交给支付宝 SDK（后台线程），结果回到主线程。resultStatus 为 9000 表示支付成功，
 * 进入支付完成页；8000 表示等待支付结果确认；其它都是支付失败（如 6001 用户取消、4000 失败）。
 */
public class AliPayContext {

	// 商户PID和收款支付宝账号：在支付宝签约后填写
	public static final String	PARTNER			= "YOUR_ALIPAY_PARTNER";
	public static final String	SELLER			= "YOUR_ALIPAY_SELLER";

	private static final int	SDK_PAY_FLAG	= 1;

	private Activity			activity;

	public AliPayContext(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 支付一个订单
	 * 
	 * @param orderNo
	 *            商户订单号
	 * @param subject
	 *            商品名称
	 * @param body
	 *            商品详情
	 * @param price
	 *            金额（元）
	 */
	public void pay(String orderNo, String subject, String body, String price) {
		// 客户端不保存私钥，订单不在这里签名
		final String payInfo = getOrderInfo(orderNo, subject, body, price);
		// PayTask.pay waits for the payment flow to end, so it runs off the main thread; the
		// result comes back through mHandler rather than touching views here.
		new Thread(new Runnable() {

			@Override
			public void run() {
				PayTask payTask = new PayTask(activity);
				String result = payTask.pay(payInfo);
				Message msg = mHandler.obtainMessage(SDK_PAY_FLAG, result);
				mHandler.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Bound to the main looper, so toasts and startActivity run on the UI thread whichever thread
	 * sends the message.
	 */
	private Handler	mHandler	= new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what != SDK_PAY_FLAG) {
				return;
			}
			String resultStatus = getResultStatus((String) msg.obj);
			if (TextUtils.equals(resultStatus, "9000")) {
				Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				Intent intent = new Intent();
				intent.setClassName(activity, "com.raltezo.app.ui.my.PaymentCompleteActivity");
				activity.startActivity(intent);
				// Finishing after starting the completion screen removes the paying screen from
				// the back stack.
				activity.finish();
			} else if (TextUtils.equals(resultStatus, "8000")) {
				Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT).show();
			} else {
				// A null status, from a null result or one without resultStatus, also lands here.
				Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * 订单信息，格式为 key="value"，用 & 连接
	 */
	private String getOrderInfo(String orderNo, String subject, String body, String price) {
		StringBuilder orderInfo = new StringBuilder();
		orderInfo.append("partner=\"").append(PARTNER).append("\"");
		orderInfo.append("&seller_id=\"").append(SELLER).append("\"");
		orderInfo.append("&out_trade_no=\"").append(orderNo).append("\"");
		orderInfo.append("&subject=\"").append(subject).append("\"");
		orderInfo.append("&body=\"").append(body).append("\"");
		orderInfo.append("&total_fee=\"").append(price).append("\"");
		// Fixed service parameters follow the caller's four values in every order string.
		orderInfo.append("&service=\"mobile.securitypay.pay\"");
		orderInfo.append("&payment_type=\"1\"");
		orderInfo.append("&_input_charset=\"utf-8\"");
		orderInfo.append("&it_b_pay=\"30m\"");
		return orderInfo.toString();
	}

	/**
	 * 从 resultStatus={9000};memo={...};result={...} 中取出 resultStatus 的值，没有时为 null
	 */
	static String getResultStatus(String result) {
		if (result == null) {
			return null;
		}
		// Example: resultStatus={9000};memo={};result={} splits into three parts; the first yields
		// {9000}, the braces are stripped, and 9000 is returned.
		for (String part : result.split(";")) {
			if (part.startsWith("resultStatus=")) {
				String value = part.substring("resultStatus=".length());
				// An unbraced value such as resultStatus=9000 is returned as is.
				if (value.startsWith("{") && value.endsWith("}")) {
					value = value.substring(1, value.length() - 1);
				}
				return value;
			}
		}
		return null;
	}
}
