package stub.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import stub.server.StubServer;

/**
 * The host's part of a run (not part of the test run): starts the API server stand-in, points the
 * app at it (ouda.server, and weixin.api for WeChat's code exchange), then runs {@link HostRun} under Robolectric, which opens the manifest's
 * launcher activity (or the activity the first argument names, with key=value extras), follows the
 * activities the app starts and prints each screen's visible texts.
 *
 * Arguments: [activity class name] [key=value ...]. System properties: host.port (server port,
 * default any free one), host.seconds (how long the app runs, default 12).
 */
public class Launcher {

	public static void main(String[] args) throws Exception {
		StubServer server = StubServer.start(Integer.getInteger("host.port", 0));
		System.setProperty("ouda.server", server.baseUrl());
		System.setProperty("weixin.api", server.baseUrl());
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		System.out.println("API server stand-in at " + server.baseUrl());
		StringBuilder extras = new StringBuilder();
		for (int i = 0; i < args.length; i++) {
			if (i == 0 && !args[i].contains("=")) {
				System.setProperty("host.activity", args[i]);
			} else {
				extras.append(args[i]).append('\n');
			}
		}
		System.setProperty("host.extras", extras.toString());
		int status = 0;
		try {
			Result result = new JUnitCore().run(HostRun.class);
			for (Failure failure : result.getFailures()) {
				System.out.println("The run stopped: " + failure.getMessage());
				System.out.println(failure.getTrace());
				status = 1;
			}
		} finally {
			server.stop();
		}
		System.exit(status);
	}
}
