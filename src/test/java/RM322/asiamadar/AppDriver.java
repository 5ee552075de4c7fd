package RM322.asiamadar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowSmsManager;

import java.lang.reflect.Field;
import java.time.Duration;

/** Drives the app as a user does: started from its launcher activity, then typed into and tapped. */
final class AppDriver {
	private AppDriver() {
	}

	/** Each test is a new process: the activities' process-wide statics start over. */
	static void newProcess() throws Exception {
		for (Class<?> module : new Class<?>[]{main.class, main_task.class, setting.class}) {
			for (Field field : module.getDeclaredFields()) {
				field.setAccessible(true);
				switch (field.getName()) {
					case "isFirst" -> field.set(null, true);
					case "processGlobalsRun", "afterFirstLayout" -> field.set(null, false);
					case "processBA", "mostCurrent", "previousOne" -> field.set(null, null);
					default -> { }
				}
			}
		}
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Starts the app from the launcher intent, as a phone does, and lets the screen lay out. */
	static Activity launch() throws Exception {
		newProcess();
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return start(intent);
	}

	/** Starts the activity that the app asked for last. */
	static Activity next() throws Exception {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return start(intent);
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Intent intent) throws Exception {
		Class<Activity> cls = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		idle();
		return activity;
	}

	static Activity login(String password) throws Exception {
		Activity main = launch();
		type(main, "edittext1", password);
		click(main, "button1");
		return main;
	}

	static main_task control() throws Exception {
		login("1234");
		return (main_task) next();
	}

	static setting settings() throws Exception {
		click(control(), "button2");
		return (setting) next();
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T view(Activity activity, String tag) {
		return (T) activity.getWindow().getDecorView().findViewWithTag(tag);
	}

	static void type(Activity activity, String tag, String text) {
		AppDriver.<EditText>view(activity, tag).setText(text);
	}

	static void click(Activity activity, String tag) {
		view(activity, tag).performClick();
		idle();
	}

	/** Opens the spinner's list and taps the item at position. */
	static void pick(Activity activity, String tag, int position) {
		AppDriver.<Spinner>view(activity, tag).performClick();
		ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(position);
		idle();
	}

	static ShadowSmsManager.TextSmsParams lastSms() {
		return shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
	}
}
