/* Stand-in for the Sina video SDK: the video to play (address, title, kind). */
package com.sina.sinavideo.sdk.data;

public class VDVideoInfo {

	public String mTitle;

	public String mPlayUrl;

	public boolean mIsOudaM3u8Video;

	public int mVideoInfoType;
}
