/* Stand-in for the Baidu location SDK: what LocationClient reports a fix to. */
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);
}
