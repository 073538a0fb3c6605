/* Stand-in for the Bugtags SDK: no bug reporting; only the invocation event that is set is kept,
 * so currentInvocationEvent returns it (0 none, 1 shake, 2 bubble). */
package com.bugtags.library;

public final class Bugtags {

	private static int invocationEvent;

	private Bugtags() {
	}

	public static int currentInvocationEvent() {
		return invocationEvent;
	}

	public static void setInvocationEvent(int event) {
		invocationEvent = event;
	}
}
