/* Stand-in for the RongCloud IM kit. No chat server here: connect answers at once (posted to the
 * main looper): a non-empty token connects (onSuccess, with the token itself as the user id, as
 * the stand-in cannot resolve it), an empty one fails (onError UNKNOWN). The user and group info
 * providers are kept; the stand-in asks them nothing. */
package io.rong.imkit;

import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import stub.sdk.StubDevice;

public final class RongIM {

	public interface UserInfoProvider {

		UserInfo getUserInfo(String userId);
	}

	public interface GroupInfoProvider {

		Group getGroupInfo(String groupId);
	}

	private static UserInfoProvider userInfoProvider;

	private static GroupInfoProvider groupInfoProvider;

	private RongIM() {
	}

	public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
		StubDevice.post(new Runnable() {
			@Override
			public void run() {
				if (TextUtils.isEmpty(token)) {
					callback.onError(RongIMClient.ErrorCode.UNKNOWN);
				} else {
					callback.onSuccess(token);
				}
			}
		});
	}

	public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
		userInfoProvider = provider;
	}

	public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
		groupInfoProvider = provider;
	}
}
