package stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Run by {@link Launcher} through JUnitCore (its name does not end in Test, so the test run skips
 * it): builds the first activity, then runs the main looper in steps of 100 ms of app time (with a
 * short real pause so that the app's threads and Volley can answer), builds each activity the app
 * starts, and prints the visible texts of every screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HostRun {

	@Test
	public void run() throws Exception {
		// the SD card is mounted: the app keeps its pictures under it (a temp folder), not under /system
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Deque<Activity> open = new ArrayDeque<Activity>();
		Activity current = open(firstIntent());
		long steps = Integer.getInteger("host.seconds", 12) * 10L;
		String lastScreen = current == null ? null : screen(current);
		for (long i = 0; i < steps && current != null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			Activity started = next == null ? null : open(next);
			if (started != null) {
				open.push(current);
				current = started;
				lastScreen = screen(current);
			} else if (current.isFinishing()) {
				System.out.println("== " + current.getClass().getSimpleName() + " closed");
				current = null;
				while (current == null && !open.isEmpty()) {
					Activity under = open.pop();
					if (!under.isFinishing()) {
						current = under;
						lastScreen = screen(current);
						System.out.print(lastScreen);
					}
				}
			} else {
				String now = screen(current);
				if (!now.equals(lastScreen)) {
					System.out.print(now);
					lastScreen = now;
				}
			}
		}
	}

	/** The intent the host starts: the named activity with its extras, or the manifest's launcher. */
	private static Intent firstIntent() {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		String name = System.getProperty("host.activity");
		Intent intent;
		if (name != null && !name.isEmpty()) {
			intent = new Intent().setClassName(pkg, name.startsWith(".") ? pkg + name : name);
		} else {
			intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
			List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
					.queryIntentActivities(intent, 0);
			if (found.isEmpty()) {
				throw new IllegalStateException("the manifest names no launcher activity");
			}
			intent.setComponent(new ComponentName(pkg, found.get(0).activityInfo.name));
		}
		for (String kv : System.getProperty("host.extras", "").split("\n")) {
			int eq = kv.indexOf('=');
			if (eq > 0) {
				intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
			}
		}
		return intent;
	}

	/** Builds the activity the intent names and prints its screen; null when it is not in this build. */
	private static Activity open(Intent intent) {
		String className = intent.getComponent() == null ? null : intent.getComponent().getClassName();
		if (className == null) {
			System.out.println("== the app asked for " + intent + " (no activity of this app)");
			return null;
		}
		Class<? extends Activity> cls;
		try {
			cls = Class.forName(className).asSubclass(Activity.class);
		} catch (ClassNotFoundException e) {
			System.out.println("== the app opens " + className + ", which is not in this build yet");
			return null;
		}
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		System.out.print(screen(activity));
		return activity;
	}

	/** The activity's name and the texts it shows (and where a pager stands). */
	private static String screen(Activity activity) {
		StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
		texts(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				out.append("   ").append(text.toString().trim().replace('\n', ' ')).append('\n');
			}
		}
		if (view instanceof ViewPager && ((ViewPager) view).getAdapter() != null) {
			ViewPager pager = (ViewPager) view;
			out.append("   [page ").append(pager.getCurrentItem() + 1).append(" of ")
					.append(pager.getAdapter().getCount()).append("]\n");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				texts(group.getChildAt(i), out);
			}
		}
	}
}
