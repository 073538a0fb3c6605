package com.raltezo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvonia.ouda.android.model.user.User;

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

	/** Login info is kept across a restart of the app (read back from storage) and cleared by logout. */
	@Test
	public void loginInfoKeptAndCleared() {
		AppContext app = (AppContext) RuntimeEnvironment.getApplication();
		assertFalse(AppContext.isLogin());
		User user = new User();
		user.setId(7);
		user.setLoginName("13800000000");
		user.setPassword("secret");
		user.setCustomerName("小欧");
		user.setIsDaPei(1);
		app.saveLoginInfo(user);

		app.initLoginInfo();
		User back = app.getLoginInfo();
		assertTrue(AppContext.isLogin());
		assertEquals(7, AppContext.getLoginUid());
		assertEquals("13800000000", back.getLoginName());
		assertEquals("secret", back.getPassword());
		assertEquals("小欧", back.getCustomerName());
		assertEquals(1, back.getIsDaPei());

		app.Logout();
		assertFalse(AppContext.isLogin());
		assertEquals(0, AppContext.getLoginUid());
		assertNull(app.getLoginInfo().getLoginName());
	}
}
