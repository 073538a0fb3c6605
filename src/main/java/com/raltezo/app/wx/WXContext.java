/*
 * Wraps the WeChat SDK's IWXAPI for three jobs. login() sends an authorization request, and
 * wechatShare() sends a web-page message with the app's name and icon. getOpenid() trades the code
 * that login returns for the user's openid over HTTP. The activity supplies strings and the
 * thumbnail resource, and the api instance comes from the caller.
 */
package com.raltezo.app.wx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.raltezo.app.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 微信登录与分享。登录与分享的结果由微信交给 WXEntryActivity。
 */
public class WXContext {

	public static final String APP_ID = "YOUR_WX_APP_ID";

	public static final String APP_SECRET = "YOUR_WX_APP_SECRET";

	/** 用授权码换取 access_token 和 openid 的微信接口；微信接口的地址可由系统属性weixin.api指定（如服务器的替身） */
	private static final String ACCESS_TOKEN_PATH = "/sns/oauth2/access_token";

	/** 分享出去的网页 */
	private static final String SHARE_URL = "http://www.shop.example";

	private Activity activity;

	private IWXAPI api;

	public WXContext(Activity activity, IWXAPI api) {
		this.activity = activity;
		this.api = api;
	}

	/**
	 * 微信登录：请求授权，授权码在 WXEntryActivity.onResp 里返回
	 */
	public void login() {
		SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "login";
		api.sendReq(req);
	}

	/**
	 * 分享网页到微信：flag 为 0 分享给好友，1 分享到朋友圈
	 */
	public void wechatShare(int flag) {
		WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(SHARE_URL));
		msg.title = activity.getString(R.string.app_name);
		msg.description = "我想静静！！！";
		// decodeResource returns null when the resource cannot be decoded; the message is then
		// sent without a thumbnail.
		Bitmap thumb = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ouda);
		if (thumb != null) {
			msg.setThumbImage(thumb);
		}
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds gives requests made in different milliseconds different
		// transaction ids.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Any flag other than 0, not just 1, shares to the timeline.
		req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(req);
	}

	/**
	 * 用授权码向微信换取用户的 openid（网络请求，不能在主线程调用）；失败时返回空字符串
	 */
	public String getOpenid(String code) {
		try {
			// The host is the weixin.api system property when set, and the public API host
			// otherwise. The code is appended as given, with no URL encoding.
			URL url = new URL(System.getProperty("weixin.api", "https://api.weixin.qq.com") + ACCESS_TOKEN_PATH + "?appid=" + APP_ID + "&secret=" + APP_SECRET + "&code=" + code
					+ "&grant_type=authorization_code");
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			BufferedReader in = null;
			try {
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				StringBuilder sb = new StringBuilder();
				String line;
				while ((line = in.readLine()) != null) {
					sb.append(line);
				}
				// A reply without openid, such as an error object, gives an empty string rather
				// than an exception.
				return new JSONObject(sb.toString()).optString("openid", "");
			} finally {
				// This finally is nested so that the connection is disconnected even if closing
				// the reader throws.
				try {
					if (in != null) {
						in.close();
					}
				} finally {
					conn.disconnect();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Bad URLs, timeouts, error statuses (getInputStream throws on them) and unparsable
			// JSON all end here.
			return "";
		}
	}
}
