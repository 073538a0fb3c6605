/*
 * Receives WeChat SDK callbacks: onCreate and onNewIntent hand the intent to the API, which calls
 * onReq or onResp. On a successful auth response the token is stored in code, and a background
 * thread exchanges it through WXContext for an openid. The handler carries that openid back and
 * passes it to LoginActivity.instance.thirdLogin. Every response shows a result toast and finishes
 * the activity.
 */
package com.raltezo.app.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.raltezo.app.R;
import com.raltezo.app.ui.LoginActivity;
import com.raltezo.app.wx.WXContext;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    private String code = null;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String openid = (String) msg.obj;
                    Log.d("hhh", "fj,ghbkf8hy=========" + openid);
                    LoginActivity login = LoginActivity.instance;
                    // 第三方登录 认证
                    login.thirdLogin("2", openid);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.weixin);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);

        api.handleIntent(getIntent(), this);
        Log.d("hhh", "=-----weixin---back----");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it, then dispatches it the same
        // way onCreate does.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        int result = 0;

        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = R.string.errcode_success;
                try {
                    // The cast throws if the response is not an auth response; the exception is
                    // caught and code keeps its earlier value, so no lookup starts while it is
                    // null.
                    code = ((SendAuth.Resp) resp).token;
                    Log.d("hhh", "weixin------code------" + (code != null));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d("hhh", "weixin----" + e);
                }
                if (code != null) {
                    // The openid lookup runs off the main thread, and only a non-empty openid is
                    // posted back as message 1.
                    new Thread() {
                        @Override
                        public void run() {
                            WXContext wxContext = new WXContext(WXEntryActivity.this, null);
                            String openid = wxContext.getOpenid(code);
                            if (!openid.equals("")) {
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = openid;
                                handler.sendMessage(msg);
                            }

                        }
                    }.start();
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = R.string.errcode_cancel;
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        System.out.println("f-f=fffffffff" + result);
        // result holds a string resource id, so makeText resolves the text itself; finish runs for
        // every outcome, even while the worker thread may still be looking up the openid.
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();
        this.finish();
    }

}
