/*
 * Inherits all behavior from WBShareCallBackActivity in the Umeng social library, adding nothing.
 */
package com.library.share;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
