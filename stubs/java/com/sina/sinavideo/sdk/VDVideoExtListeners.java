/* Stand-in for the Sina video SDK: the player's listeners. */
package com.sina.sinavideo.sdk;

import com.sina.sinavideo.sdk.data.VDVideoInfo;

public class VDVideoExtListeners {

	public interface OnVDVideoCompletionListener {

		void onVDVideoCompletion(VDVideoInfo info, int status);
	}
}
