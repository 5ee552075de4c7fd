/*
 * The tests start the app as a phone does and check the launcher activity. They cover the shipped
 * database, the starter service, the right password leading to main_task, and wrong or empty
 * passwords being refused with a toast.
 */
package RM322.asiamadar;

import static RM322.asiamadar.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The start and the password screen. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@Test
	public void startOpensPasswordScreenAndShipsDatabase() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof main);
		assertNotNull(view(activity, "edittext1"));
		// A nonzero width shows that the main layout was loaded after the first layout pass.
		assertTrue(view(activity, "button1").getWidth() > 0);
		// A non-empty file shows that db.db was copied from the assets on the first start.
		assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "db.db").length() > 0);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(starter.class.getName(), service.getComponent().getClassName());
	}

	@Test
	public void rightPasswordOpensControlScreen() throws Exception {
		Activity activity = login("1234");
		assertTrue(activity.isFinishing());
		assertEquals(main_task.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongOrEmptyPasswordToastsAndStays() throws Exception {
		// Each login goes through launch, so both attempts start a new process and a fresh screen.
		for (String wrong : new String[]{"4321", ""}) {
			Activity activity = login(wrong);
			assertEquals("\u0631\u0645\u0632 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a",
					ShadowToast.getTextOfLatestToast());
			assertEquals("", text(activity, "edittext1"));
			assertFalse(activity.isFinishing());
			// No intent is queued, so neither attempt asked for main_task.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		}
	}
}
