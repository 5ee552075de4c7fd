package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.lang.ref.WeakReference;

/** Stand-in for the outside runtime's service helper: starts the app's starter service. */
public class ServiceHelper {
	public static class StarterHelper {
		private static WeakReference<Context> startedIn = new WeakReference<>(null);

		/**
		 * Starts the starter service once per process (one application object); returns true, so
		 * the caller posts its layout wait itself.
		 */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
				boolean serviceMode) {
			Context application = activity.getApplicationContext();
			if (startedIn.get() != application) {
				startedIn = new WeakReference<>(application);
				try {
					activity.startService(new Intent(activity, Class.forName(activity.getPackageName() + ".starter")));
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			return true;
		}
	}
}
