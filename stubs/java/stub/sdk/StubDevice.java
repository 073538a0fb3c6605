/* Shared part of the SDK stand-ins in stubs/java (not an SDK of its own): the open id that the
 * sign-in stand-ins hand back for this install, and the main looper they answer on. */
package stub.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public final class StubDevice {

	private static final String PREFS = "stub_sdk_device";

	private static final String KEY_ID = "install_id";

	private static Handler main;

	private StubDevice() {
	}

	/**
	 * The open id of this install for one sign-in service: the prefix and a UUID made once per
	 * install and kept in SharedPreferences.
	 */
	public static String openId(Context context, String prefix) {
		SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String id = prefs.getString(KEY_ID, null);
		if (id == null) {
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(KEY_ID, id).commit();
		}
		return prefix + id;
	}

	/** Runs the answer of a stand-in on the main looper, as the SDKs deliver their callbacks. */
	public static void post(Runnable answer) {
		mainHandler().post(answer);
	}

	public static void postDelayed(Runnable answer, long delayMillis) {
		mainHandler().postDelayed(answer, delayMillis);
	}

	public static void cancel(Runnable answer) {
		mainHandler().removeCallbacks(answer);
	}

	/** One handler on the main looper (made again if the main looper is a new one, as in a new test). */
	private static synchronized Handler mainHandler() {
		if (main == null || main.getLooper() != Looper.getMainLooper()) {
			main = new Handler(Looper.getMainLooper());
		}
		return main;
	}
}
