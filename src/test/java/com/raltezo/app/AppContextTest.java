package com.raltezo.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

	/** The guide is due once: the first start says first-in, every later start does not. */
	@Test
	public void firstInOnlyOnce() {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		assertTrue(AppContext.isFirstIn(app));
		assertFalse(AppContext.isFirstIn(app));
	}
}
