/*
 * Gates the app behind a password. The activity creates one process-wide BA, then uses
 * WaitForLayout to wait until its root layout has a size; only then does it build its own BA, run
 * the globals and raise activity_create and activity_resume. _activity_create ships db.db into
 * internal storage, opens it and loads the main layout. _button1_click checks the typed text
 * against the stored password and either opens main_task and finishes, or toasts and clears the
 * field. The statics mostCurrent, processBA, previousOne and isFirst are shared by every instance
 * in the process, so pause, resume and a later onCreate all check which instance is current before
 * raising events.
 */
package RM322.asiamadar;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;

/** The launcher activity: the password screen that leads to main_task. */
public class main extends Activity {
	/**
	 * The instance in front, read by every static event method. onCreate and onResume set it, and
	 * onPause sets it to null, so it is null between a pause and the next resume.
	 */
	public static main mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout sees a nonzero width, so afterFirstLayout runs
	 * once per creation even though the poll may be posted more than once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process, which receives it as firstTime;
	 * afterFirstLayout clears it after raising that event.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * A paused instance that was not finishing, for example one being recreated; the next onCreate
	 * finishes it if it is still alive and is not the new instance.
	 */
	public static WeakReference<Activity> previousOne;
	public SQL.CursorWrapper _cursor = null;
	public SQL _sql = null;
	public EditTextWrapper _edittext1 = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is null only on the first creation in the process, so the shared BA, its event
		// subs and the device scale are set up once.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "RM322.asiamadar", "RM322.asiamadar.main");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		// The activity stays marked paused until afterFirstLayout raises activity_resume.
		processBA.setActivityPaused(true);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// This drops the previous instance's activity BA, so nothing reaches views that belong to
		// it before afterFirstLayout sets a new one.
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The first 5 ms poll is posted here only when the helper returns true; the runnable is
		// also handed to the helper itself.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	private void afterFirstLayout() {
		// By the time the layout is measured, another instance may have become current; in that
		// case this one does nothing.
		if (this == mostCurrent) {
			activityBA = new BA(this, layout, processBA, "RM322.asiamadar", "RM322.asiamadar.main");
			processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			// Process globals run before the globals, and the globals must run before
			// activity_create, because _activity_create calls Initialize on the _sql that _globals
			// creates.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
			processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			isFirst = false;
			// The create event runs app code, so resume is raised only if this instance is still
			// current afterwards.
			if (this == mostCurrent) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (main) Resume **");
				processBA.raiseEvent(null, "activity_resume");
			}
		}
	}

	public static Class<?> getObject() {
		return main.class;
	}

	@Override
	public void onPause() {
		super.onPause();
		// A pause before afterFirstLayout (_activity still null), or of an instance that is no
		// longer current, raises no event.
		if (_activity != null && this == mostCurrent) {
			Msgbox.dismiss(true);
			BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
			// userClosed is isFinishing(), so a finish gives true and a rotation or a move to the
			// background gives false.
			processBA.raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
			processBA.setActivityPaused(true);
			mostCurrent = null;
			if (!isFinishing()) {
				previousOne = new WeakReference<>(this);
			}
			Msgbox.isDismissing = false;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
		// _activity_create opened this connection as soon as _globals made the SQL object.
		if (_sql != null) {
			_sql.Close();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// On a first start activityBA is still null and afterFirstLayout raises the first resume
		// itself, so only later resumes are posted here.
		if (activityBA != null) {
			BA.handler.post(new ResumeMessage(mostCurrent));
		}
	}

	private static void initializeGlobals() {
		// The globals event is what gives _cursor, _sql and _edittext1 fresh objects for this
		// instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	/** Runs every module's process globals once per process. */
	public static void initializeProcessGlobals() {
		if (!processGlobalsRun) {
			// The flag is set before the calls, so if one throws, the exception is rethrown
			// unchecked and the process globals are never retried.
			processGlobalsRun = true;
			try {
				main._process_globals();
				main_task._process_globals();
				setting._process_globals();
				starter._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	public static String _activity_create(boolean firstTime) throws Exception {
		// The shipped database goes to internal storage before anything opens it, because
		// SQL.Initialize with True would create an empty db.db without tbl1.
		if (!File.Exists(File.getDirInternal(), "db.db")) {
			File.Copy(File.getDirAssets(), "db.db", File.getDirInternal(), "db.db");
		}
		// The true argument creates the file if it is missing, which is why the copy above must
		// come first.
		mostCurrent._sql.Initialize(File.getDirInternal(), "db.db", true);
		mostCurrent._activity.LoadLayout("main", mostCurrent.activityBA);
		return "";
	}

	public static String _activity_pause(boolean userClosed) throws Exception {
		return "";
	}

	public static String _activity_resume() throws Exception {
		return "";
	}

	public static String _button1_click() throws Exception {
		// the app password is kept in row 1, where setting saves it
		mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				mostCurrent._sql.ExecQuery("SELECT pass FROM tbl1 WHERE id = 1"));
		// Moves to the first and only row that the query selects.
		mostCurrent._cursor.setPosition(0);
		// The match is exact and case-sensitive: "1234" opens only when the stored pass is "1234",
		// and an empty entry matches only an empty stored pass.
		if (mostCurrent._edittext1.getText().equals(mostCurrent._cursor.GetString("pass"))) {
			mostCurrent._cursor.Close();
			// main_task is started before this activity finishes, so the Back key does not return
			// to the password screen.
			Common.StartActivity(processBA, main_task.getObject());
			mostCurrent._activity.Finish();
		} else {
			mostCurrent._cursor.Close();
			Common.ToastMessageShow(BA.ObjectToCharSequence("\u0631\u0645\u0632 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),
					true);
			// After a wrong attempt the field is emptied, so the next attempt starts from nothing.
			mostCurrent._edittext1.setText(BA.ObjectToCharSequence(""));
		}
		return "";
	}

	public static String _globals() throws Exception {
		// Each creation gets new wrappers; the SQL object is only created here and is opened
		// later, in _activity_create.
		mostCurrent._cursor = new SQL.CursorWrapper();
		mostCurrent._sql = new SQL();
		mostCurrent._edittext1 = new EditTextWrapper();
		return "";
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	/**
	 * Carries a weak reference to the activity that resumed, so a posted message neither keeps a
	 * finished activity alive nor resumes the wrong one.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			main current = main.mostCurrent;
			// If the activity paused again, or another instance took over before this message ran,
			// no resume event is raised.
			if (current != null && current == activity.get()) {
				main.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (main) Resume **");
				main.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
			}
		}
	}

	/** Polls every 5 ms until the root layout has a nonzero width, then runs afterFirstLayout once. */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			// Polling stops once the layout has been handled, or when no instance is current.
			if (!main.afterFirstLayout && main.mostCurrent != null) {
				if (main.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					// The root's size is pinned to its first measured size before the create event
					// loads a layout into it.
					main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
					main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
					main.afterFirstLayout = true;
					main.mostCurrent.afterFirstLayout();
				}
			}
		}
	}
}
