/* Stand-in for Umeng's share library: the activity the Weibo client returns a share to. No
 * Weibo client here, so nothing comes back through it: it closes at once. */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
