/*
 * Shows the About screen: the installed app's version name prefixed with "V", and a hotline row
 * that places a phone call. The number dialed is the text the layout puts in phone_tv, so changing
 * the displayed number also changes the number called.
 */
package com.raltezo.app.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltezo.app.R;

public class AboutOudaActivity extends Activity {
	
	private TextView title;
	
	private TextView version_tv;
	private LinearLayout phone_ll;//客服热线
	private TextView phone_tv;//客服热线电话
	private String phone;
	
	private String version;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frame_my_about_ouda);
		title = (TextView) findViewById(R.id.frame_title);
		title.setText(R.string.about_ouda);
		initView();
	}

	public void initView() {
		version_tv = (TextView) findViewById(R.id.my_about_ouda_version_tv);
		phone_ll = (LinearLayout) findViewById(R.id.my_about_ouda_phone_ll);
		phone_tv = (TextView) findViewById(R.id.my_about_ouda_phone_tv);
		// Read once here, so later changes to phone_tv's text do not reach the click handler.
		phone = phone_tv.getText().toString();
		
		try{
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);

			version = packageInfo.versionName;

			// 显示给用户的内部版本号
			version_tv.setText("V" + version);

		} catch (PackageManager.NameNotFoundException e){
			// If the package lookup fails, version_tv keeps whatever text the layout gave it.
			e.printStackTrace();
		}
		phone_ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// ACTION_CALL places the call directly instead of opening the dialer, which
				// Android allows only with the CALL_PHONE permission.
				intent.setAction(Intent.ACTION_CALL);
				intent.setData(Uri.parse("tel:"+phone));
				startActivity(intent);
			}
		});
	}

	/*返回*/
	public void back(View v){
		finish();
	}
}
