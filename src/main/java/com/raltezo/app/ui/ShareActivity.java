/*
 * Offers sharing to WeChat, QQ or Sina Weibo through public methods that take a View, each
 * building its SDK object when called and handing it to a wrapper that performs the share. The QQ
 * and Weibo SDK objects stay in fields so onActivityResult and onNewIntent can pass results back
 * to them. Weibo outcomes are reported by onResponse as toasts.
 */
package com.raltezo.app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.library.qq.QQContext;
import com.library.weibo.WeiboContext;
import com.raltezo.app.R;
import com.raltezo.app.wx.WXContext;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class ShareActivity extends Activity implements IWeiboHandler.Response{
	private IWeiboShareAPI mWeiboShareAPI = null;
	private Tencent mTencent = null;
	private WXContext mWxContext = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_share);
	}
	

	/**
	 * 微信好友分享与朋友圈选择
	 */
	public void weixinShare(View v) {
		// A new API object and WXContext are made on every tap. The dialog listener reads the
		// field, so it uses the context from the latest call.
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
		mWxContext = new WXContext(this, api);
		final CharSequence[] items = {
				getString(R.string.share_to_friends),
				getString(R.string.share_to_friends_circle) };
		AlertDialog selectDialog = new AlertDialog.Builder(this)
				.setTitle(R.string.select_to_share)
				.setIcon(android.R.drawable.btn_star)
				.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int item) {
						// The index follows the order of items: 0 for friends, 1 for the friends
						// circle. The same number is passed through as the share scene.
						if (item == 0) {
							mWxContext.wechatShare(0);
						} else if (item == 1) {
							mWxContext.wechatShare(1);
						}
					}
				}).create();
		selectDialog.show();
	}

	/**
	 * QQ分享
	 */
	public void qqShare(View v) {
		mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
				this.getApplicationContext());
		QQContext mQQContext = new QQContext(this, mTencent);
		mQQContext.shareToQQ();
	}

	/**
	 * 新浪微博分享
	 */
	public void weiboShare(View v) {
		mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");
		mWeiboShareAPI.registerApp();
		WeiboContext mWeiboContext = new WeiboContext(this, mWeiboShareAPI);
		mWeiboContext.share();
	}



	/**
	 * mTencent is only set once qqShare has run, so results that arrive earlier are not forwarded
	 * to the QQ SDK.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mTencent != null) {
			mTencent.onActivityResult(requestCode, resultCode, data);
		}

		switch (requestCode) {
		// QQ share request
		case 257:
			// After the QQ share flow returns with this request code, the share screen closes.
			this.finish();
			break;

		default:
			break;
		}
	}



	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Hands the returned intent to the Weibo SDK, which reports the outcome by calling
		// onResponse on this activity.
		mWeiboShareAPI.handleWeiboResponse(intent, this);
	}
	
	@Override
	public void onResponse(BaseResponse baseResp) {
		// Error codes other than the three handled below show no message.
		switch (baseResp.errCode) {
		// success
		case 0:
			Toast.makeText(this, R.string.weibosdk_share_success, Toast.LENGTH_LONG).show();
			break;
		// canceled
		case 1:
			Toast.makeText(this, R.string.weibosdk_share_canceled, Toast.LENGTH_LONG).show();
			break;
		// failed
		case 2:
			Toast.makeText(this, 
					getString(R.string.weibosdk_share_failed) 
					+ "Error Message: " + baseResp.errMsg,
					Toast.LENGTH_LONG).show();
			break;
		}
	}


	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An activity only receives touches that no view has consumed, so tapping outside the
		// share buttons closes the screen.
		finish();
		return true;
	}
	public void back(View v){
		finish();
	}
}
