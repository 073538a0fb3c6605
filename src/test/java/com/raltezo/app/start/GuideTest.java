/*
 * Drives the guide screen through its four pages, checking each page's image is shown. Only a tap
 * on the image of the last page finishes the activity. No server is involved.
 */
package com.raltezo.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.raltezo.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	/** The guide MainActivity opens: four pages that page one by one; a tap on the last page ends it. */
	@Test
	public void guidePagesOpenPageAndTheLastTapEndsTheGuide() {
		StartActivity guide = Robolectric.buildActivity(StartActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)).setup().get();
		ViewPagerCompat pager = (ViewPagerCompat) guide.findViewById(R.id.viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(0, pager.getCurrentItem());

		// Page 0 is the first of four, so its tap must leave the guide open.
		guide.imageViews.get(0).performClick();
		assertFalse("a tap before the last page does not end the guide", guide.isFinishing());

		for (int page = 1; page < 4; page++) {
			pager.setCurrentItem(page);
			// setCurrentItem posts its layout and scroll work, and isShown is read only after the
			// looper has run it.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(page, pager.getCurrentItem());
			assertTrue(guide.imageViews.get(page).isShown());
		}
		// Index 3 is the last page, and a tap on it is the one that finishes the guide.
		guide.imageViews.get(3).performClick();
		assertTrue(guide.isFinishing());
	}
}
