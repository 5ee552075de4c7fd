/*
 * Shows one SMS-controlled device picked from rows 1 to 10 of a local SQLite table, sends it fixed
 * command texts by SMS, and lists incoming messages from its number. Android lifecycle callbacks
 * are forwarded to the BA runtime held in processBA, which raises named events such as "globals"
 * and "activity_create" that the underscore-prefixed static methods handle. Those handlers reach
 * the views and database through the static mostCurrent instance. Creation waits, through
 * WaitForLayout polling, for the root layout to get a width; afterFirstLayout then builds
 * activityBA, runs _globals, which opens db.db and the SMS interceptor, and then _activity_create.
 * The selected device's details live in the static string fields, and row 1's device column stores
 * the selected id.
 */
package RM322.asiamadar;

import adr.stringfunctions.stringfunctions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ListViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.sql.SQL;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main_task extends Activity implements B4AActivity{
	/**
	 * Instance every static handler works on; set in onCreate and onResume, and cleared in onPause
	 * unless dontPause is set, so a handler running while no instance is current sees null.
	 */
	public static main_task mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width, and reset to false in every onCreate so each
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised; it is passed as
	 * firstTime and then cleared.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
	/**
	 * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
	 * it is a different instance, and onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
	 * set.
	 */
	public static boolean dontPause;
	/**
	 * These fields are filled from the selected tbl1 row; _tell_number is the destination of every
	 * command and the number incoming messages are matched against.
	 */
	public static String _device_id = "";
	public static String _device_name = "";
	public static String _tell_number = "";
	public static String _r1_name = "";
	public static String _r2_name = "";
	/**
	 * Cached answers to whether key handlers exist; null until the first key event looks them up.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public Phone.PhoneSms _send_sms = null;
	public Phone.PhoneCalls _phonecalls = null;
	public Phone.PhoneVibrate _vibrate = null;
	public PhoneEvents.SMSInterceptor _sms_interceptor = null;
	public stringfunctions _stringfunctions = null;
	public ManamPersianDate _persiandate = null;
	public SQL.CursorWrapper _cursor = null;
	public SQL _sql = null;
	public LabelWrapper _label1 = null;
	public LabelWrapper _label2 = null;
	public LabelWrapper _label5 = null;
	public ListViewWrapper _listview1 = null;
	public LabelWrapper _label7 = null;
	public LabelWrapper _label8 = null;
	public SpinnerWrapper _spinner1 = null;
	public main _main = null;
	public setting _setting = null;
	public starter _starter = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is made once per process and reused by later instances, so an existing one
		// means an older screen may still be open.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "RM322.asiamadar", "RM322.asiamadar.main_task");
			processBA.loadHtSubs(getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main_task).");
				previous.finish();
			}
		}
		// Counts as paused until afterFirstLayout raises the first resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Android accepts requestFeature only before content is set, so this has to come before
		// setContentView.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Drops the old activity context so nothing targets it until afterFirstLayout installs a
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		this.layout = new BALayout(this);
		setContentView(this.layout);
		afterFirstLayout = false;
		WaitForLayout waitForLayout = new WaitForLayout();
		// The layout poll is started here, 5 ms later, only when the starter helper returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
			BA.handler.postDelayed(waitForLayout, 5L);
		}
	}

	private void afterFirstLayout() {
		// Skips an instance that was replaced by another before its first layout arrived.
		if (this == mostCurrent) {
			activityBA = new BA(this, layout, processBA, "RM322.asiamadar", "RM322.asiamadar.main_task");
			processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
			ViewWrapper.lastId = 0;
			_activity = new ActivityWrapper(activityBA, "activity");
			Msgbox.isDismissing = false;
			if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst) {
					processBA.raiseEvent2(null, true, "SHELL", false);
				}
				processBA.raiseEvent2(null, true, "CREATE", true, "RM322.asiamadar.main_task", processBA, activityBA,
						_activity, Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
			// Order matters: _globals creates _sql and the view wrappers that the handler of
			// activity_create reads, so creation must come after it.
			initializeProcessGlobals();
			initializeGlobals();
			BA.LogInfo("** Activity (main_task) Create, isFirst = " + isFirst + " **");
			processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
			isFirst = false;
			// On the first show the resume event is raised here, because onResume posts
			// ResumeMessage only once activityBA exists.
			if (this == mostCurrent) {
				processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (main_task) Resume **");
				processBA.raiseEvent(null, "activity_resume");
				// Rebuilds the options menu by reflection on API 11 and later, now that
				// activity_create may have added menu items.
				if (Build.VERSION.SDK_INT >= 11) {
					try {
						Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are collected lazily here and turned into Android menu items in
		// onCreateOptionsMenu.
		if (menuItems == null) {
			menuItems = new ArrayList<>();
		}
		menuItems.add(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean handled = false;
		super.onCreateOptionsMenu(menu);
		try {
			// The home button is enabled only when a handler for the action-bar home click exists;
			// reflection errors are printed and ignored.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
						.invoke(getClass().getMethod("getActionBar").invoke(this), true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A hook that returns true takes over menu creation; with no hook and no items this
		// returns false, so Android shows no menu.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
			handled = true;
		} else if (menuItems != null) {
			for (B4AMenuItem item : menuItems) {
				MenuItem menuItem = menu.add(item.title);
				if (item.drawable != null) {
					menuItem.setIcon(item.drawable);
				}
				if (Build.VERSION.SDK_INT >= 11) {
					try {
						if (item.addToBar) {
							MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Each item's event name is lowercased with BA.cul, and a click raises
				// "<name>_click".
				menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
			}
			handled = true;
		}
		return handled;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// The action-bar home button arrives as android.R.id.home and is turned into the
		// activity_actionbarhomeclick event.
		if (item.getItemId() == android.R.id.home) {
			processBA.raiseEvent(null, "activity_actionbarhomeclick");
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
		// Always true, so the menu stays shown whatever the hook does.
		return true;
	}

	@Override
	protected void onStart() {
		super.onStart();
		processBA.runHook("onstart", this, null);
	}

	@Override
	protected void onStop() {
		super.onStop();
		processBA.runHook("onstop", this, null);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// The event is raised only if a handler for it exists.
		if (processBA.subExists("activity_windowfocuschanged")) {
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
		}
	}

	/**
	 * Returns the class so other screens can start this one, as setting.getObject() is used here.
	 */
	public static Class<?> getObject() {
		return main_task.class;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts as true, so a key consumed by the hook counts as handled.
		boolean handled = true;
		if (!processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
			if (onKeySubExist == null) {
				onKeySubExist = processBA.subExists("activity_keypress");
			}
			if (onKeySubExist) {
				// the back key is handled later so that the event is raised after the key is processed
				if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
					HandleKeyDelayed delayed = new HandleKeyDelayed();
					delayed.kc = keyCode;
					BA.handler.post(delayed);
					return handled;
				}
				// Keys other than the delayed back key run the handler at once; if it does not
				// consume the key, the default handling follows.
				if (new HandleKeyDelayed().runDirectly(keyCode)) {
					return handled;
				}
			}
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled;
		if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
			handled = true;
		} else {
			if (onKeyUpSubExist == null) {
				onKeyUpSubExist = processBA.subExists("activity_keyup");
			}
			if (onKeyUpSubExist) {
				// A null or true result consumes the key; only an explicit false passes it to the
				// default handling.
				Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
				if (result == null || result) {
					return true;
				}
			}
			handled = super.onKeyUp(keyCode, event);
		}
		return handled;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the one that started
		// the screen.
		setIntent(intent);
		processBA.runHook("onnewintent", this, new Object[]{intent});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only the current, fully created instance handles pause.
		if (_activity != null && this == mostCurrent) {
			Msgbox.dismiss(true);
			if (!dontPause) {
				BA.LogInfo("** Activity (main_task) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
			} else {
				BA.LogInfo("** Activity (main_task) Pause event (activity is not paused). **");
			}
			if (mostCurrent != null) {
				processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
			}
			if (!dontPause) {
				processBA.setActivityPaused(true);
				mostCurrent = null;
			}
			// A screen that is not finishing is kept as previousOne so the next onCreate can close
			// it.
			if (!activityBA.activity.isFinishing()) {
				previousOne = new WeakReference<>(this);
			}
			Msgbox.isDismissing = false;
			processBA.runHook("onpause", this, null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The previous-instance reference is dropped so a later onCreate does not finish anything.
		previousOne = null;
		// This instance's SMS receiver and database connection go with it, so a recreated screen
		// does not list each message twice; _globals makes both together.
		if (_sms_interceptor != null) {
			_sms_interceptor.StopListening();
			_sql.Close();
		}
		processBA.runHook("ondestroy", this, null);
	}

	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		Msgbox.isDismissing = false;
		// On the first resume activityBA is still null and afterFirstLayout raises the resume
		// instead.
		if (activityBA != null) {
			ResumeMessage message = new ResumeMessage(mostCurrent);
			BA.handler.post(message);
		}
		processBA.runHook("onresume", this, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result goes to the BA runtime before the hook runs.
		processBA.onActivityResult(requestCode, resultCode, data);
		processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
	}

	private static void initializeGlobals() {
		// Raises "globals", which _globals handles by building this instance's fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int index = 0; index < permissions.length; index++) {
			// One event is raised per permission, so both arrays are taken to have the same length.
			Object[] args = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
		}
	}

	public static void initializeProcessGlobals() {
		try {
			// Calls initializeProcessGlobals on the main class of the app's own package by
			// reflection; any failure is rethrown unchecked.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
					.invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static String _activity_create(boolean firstTime) throws Exception {
		// The layout is loaded first so that the label, list and spinner wrappers used below are
		// bound to views before their text is set.
		mostCurrent._activity.LoadLayout("main_task", mostCurrent.activityBA);
		// row 1 stores the id of the selected device
		mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				mostCurrent._sql.ExecQuery("SELECT * FROM tbl1 WHERE id = 1"));
		mostCurrent._cursor.setPosition(0);
		_device_id = mostCurrent._cursor.GetString("device");
		mostCurrent._cursor.Close();
		// The stored id picks the row to show; for example, a device value of "3" reads name,
		// tell, r1_n and r2_n from row 3, so row 1 is both a device and the holder of the choice.
		mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				mostCurrent._sql.ExecQuery2("SELECT * FROM tbl1 WHERE id = ?", new String[]{_device_id}));
		mostCurrent._cursor.setPosition(0);
		_device_name = mostCurrent._cursor.GetString("name");
		_tell_number = mostCurrent._cursor.GetString("tell");
		_r1_name = mostCurrent._cursor.GetString("r1_n");
		_r2_name = mostCurrent._cursor.GetString("r2_n");
		mostCurrent._cursor.Close();
		mostCurrent._label7.setText(BA.ObjectToCharSequence(_device_name));
		mostCurrent._label8.setText(BA.ObjectToCharSequence(_tell_number));
		mostCurrent._label1.setText(BA.ObjectToCharSequence(_r1_name));
		mostCurrent._label2.setText(BA.ObjectToCharSequence(_r2_name));
		// A new screen starts with an empty message list.
		mostCurrent._listview1.Clear();
		mostCurrent._listview1.getSingleLineLayout().Label.setTextSize(19.0F);
		mostCurrent._spinner1.setTextSize(15.0F);
		// Spinner entry 0 is a fixed prompt and entries 1 to 10 are the names of rows 1 to 10, so
		// spinner position p stands for row p.
		mostCurrent._spinner1.Add("\u0627\u0646\u062a\u062e\u0627\u0628");
		// Reads ids 1 to 10, each with its own query; the loop reuses _device_name, which is left
		// holding row 10's name.
		for (int i = 1; i <= 10; i++) {
			mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
					mostCurrent._sql.ExecQuery("SELECT * FROM tbl1 WHERE id = " + BA.NumberToString(i)));
			mostCurrent._cursor.setPosition(0);
			_device_name = mostCurrent._cursor.GetString("name");
			mostCurrent._cursor.Close();
			mostCurrent._spinner1.Add(_device_name);
		}
		return "";
	}

	public static String _activity_pause(boolean userClosed) throws Exception {
		return "";
	}

	public static String _activity_resume() throws Exception {
		return "";
	}

	public static String _button1_click() throws Exception {
		// Incoming messages stop being listed before the screen closes.
		mostCurrent._sms_interceptor.StopListening();
		mostCurrent._activity.Finish();
		return "";
	}

	public static String _button2_click() throws Exception {
		mostCurrent._sms_interceptor.StopListening();
		mostCurrent._activity.Finish();
		// The setting screen is started after this one is finished.
		Common.StartActivity(processBA, setting.getObject());
		return "";
	}

	public static String _call_click() throws Exception {
		// Each command handler vibrates for 250 ms, sends a fixed text to _tell_number and shows a
		// toast; they differ only in the text sent.
		Phone.PhoneVibrate.Vibrate(processBA, 250L);
		Phone.PhoneSms.Send(_tell_number, "*INF3#");
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06af\u0632\u0627\u0631\u0634 \u0631\u06cc\u0645\u0648\u062a \u0647\u0627"),
				true);
		return "";
	}

	public static String _globals() throws Exception {
		// Runs once per instance from afterFirstLayout, so each screen gets fresh phone, database
		// and view objects.
		mostCurrent._send_sms = new Phone.PhoneSms();
		mostCurrent._phonecalls = new Phone.PhoneCalls();
		mostCurrent._vibrate = new Phone.PhoneVibrate();
		mostCurrent._sms_interceptor = new PhoneEvents.SMSInterceptor();
		// With the "intercept" prefix, incoming SMS raise intercept_messagereceived, handled by
		// _intercept_messagereceived.
		mostCurrent._sms_interceptor.Initialize("intercept", processBA);
		mostCurrent._stringfunctions = new stringfunctions();
		mostCurrent._stringfunctions._initialize(processBA);
		mostCurrent._persiandate = new ManamPersianDate();
		mostCurrent._cursor = new SQL.CursorWrapper();
		mostCurrent._sql = new SQL();
		// Opens db.db in the internal folder; the true argument lets it be created if missing.
		mostCurrent._sql.Initialize(File.getDirInternal(), "db.db", true);
		// Device fields are cleared here and filled again by _activity_create.
		_device_id = "";
		_device_name = "";
		_tell_number = "";
		_r1_name = "";
		_r2_name = "";
		mostCurrent._label1 = new LabelWrapper();
		mostCurrent._label2 = new LabelWrapper();
		mostCurrent._label5 = new LabelWrapper();
		mostCurrent._listview1 = new ListViewWrapper();
		mostCurrent._label7 = new LabelWrapper();
		mostCurrent._label8 = new LabelWrapper();
		mostCurrent._spinner1 = new SpinnerWrapper();
		return "";
	}

	public static String _inf1_click() throws Exception {
		Phone.PhoneVibrate.Vibrate(processBA, 250L);
		Phone.PhoneSms.Send(_tell_number, "*INF1#");
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06af\u0632\u0627\u0631\u0634 \u0633\u06cc\u0633\u062a\u0645"),
				true);
		return "";
	}

	public static String _inf2_click() throws Exception {
		Phone.PhoneVibrate.Vibrate(processBA, 250L);
		Phone.PhoneSms.Send(_tell_number, "*INF2#");
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06af\u0632\u0627\u0631\u0634 \u0648\u0636\u0639\u06cc\u062a"),
				true);
		return "";
	}

	public static boolean _intercept_messagereceived(String from, String body) throws Exception {
		// only messages coming from the selected device's number are listed
		if (mostCurrent._stringfunctions._vvvvv7(_tell_number, 10L).equals(mostCurrent._stringfunctions._vvvvv7(from, 10L))) {
			String persianShortDate = mostCurrent._persiandate.getPersianShortDate();
			String time = DateTime.Time(DateTime.getNow());
			Phone.PhoneVibrate.Vibrate(processBA, 250L);
			// Each entry reads Persian short date, "-", time, a newline, then the message body.
			mostCurrent._listview1.AddSingleLine(BA.ObjectToCharSequence(persianShortDate + "-" + time + "\n"
					+ body));
		}
		// Returns false for every message, whether listed or not.
		return false;
	}

	public static String _listview1_itemclick(int position, Object value) throws Exception {
		// Shows the clicked entry's full text in a message box.
		Common.Msgbox(BA.ObjectToCharSequence(value),
				BA.ObjectToCharSequence("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u0634\u062f\u0647"),
				mostCurrent.activityBA);
		return "";
	}

	/**
	 * Shows the toast before sending, then vibrates; the command text goes to the currently
	 * selected number.
	 */
	public static String _luck_click() throws Exception {
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0632\u062f\u06af\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f"),
				true);
		Phone.PhoneSms.Send(_tell_number, "*DZYS#");
		Phone.PhoneVibrate.Vibrate(processBA, 250L);
		return "";
	}

	public static String _out1_off_click() throws Exception {
		Phone.PhoneVibrate.Vibrate(processBA, 250L);
		Phone.PhoneSms.Send(_tell_number, "*R1OF#");
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),
				true);
		return "";
	}

	public static String _out1_on_click() throws Exception {
		Phone.PhoneVibrate.Vibrate(processBA, 250L);
		Phone.PhoneSms.Send(_tell_number, "*R1ON#");
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),
				true);
		return "";
	}

	public static String _out1_pls_click() throws Exception {
		Phone.PhoneVibrate.Vibrate(processBA, 250L);
		Phone.PhoneSms.Send(_tell_number, "*R1PL#");
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),
				true);
		return "";
	}

	public static String _out2_off_click() throws Exception {
		Phone.PhoneVibrate.Vibrate(processBA, 250L);
		Phone.PhoneSms.Send(_tell_number, "*R2OF#");
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),
				true);
		return "";
	}

	public static String _out2_on_click() throws Exception {
		Phone.PhoneVibrate.Vibrate(processBA, 250L);
		Phone.PhoneSms.Send(_tell_number, "*R2ON#");
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),
				true);
		return "";
	}

	public static String _out2_pls_click() throws Exception {
		Phone.PhoneVibrate.Vibrate(processBA, 250L);
		Phone.PhoneSms.Send(_tell_number, "*R2PL#");
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u06cc\u0627\u0645 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f"),
				true);
		return "";
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static String _spinner1_itemclick(int position, Object value) throws Exception {
		// Starts from "0"; positions 1 to 10 set the same id, while position 0 or any other leaves
		// "0", so the range test below skips every change.
		_device_id = BA.NumberToString(0);
		if (position == 0) {
			Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062f\u06cc\u0631\u06cc\u062a \u062f\u0633\u062a\u06af\u0627\u0647 \u0647\u0627\u06cc \u06a9\u0646\u062a\u0631\u0644 \u067e\u06cc\u0627\u0645\u06a9\u06cc"),
					true);
		}
		if (position == 1) {
			_device_id = BA.NumberToString(1);
		}
		if (position == 2) {
			_device_id = BA.NumberToString(2);
		}
		if (position == 3) {
			_device_id = BA.NumberToString(3);
		}
		if (position == 4) {
			_device_id = BA.NumberToString(4);
		}
		if (position == 5) {
			_device_id = BA.NumberToString(5);
		}
		if (position == 6) {
			_device_id = BA.NumberToString(6);
		}
		if (position == 7) {
			_device_id = BA.NumberToString(7);
		}
		if (position == 8) {
			_device_id = BA.NumberToString(8);
		}
		if (position == 9) {
			_device_id = BA.NumberToString(9);
		}
		if (position == 10) {
			_device_id = BA.NumberToString(10);
		}
		// Only ids 1 to 10 are applied; for example, position 3 gives "3", row 3 is shown and row
		// 1's device column is set to 3.
		if (Double.parseDouble(_device_id) >= 1.0) {
			if (Double.parseDouble(_device_id) <= 10.0) {
				mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
						mostCurrent._sql.ExecQuery("SELECT * FROM tbl1 WHERE id = " + _device_id));
				mostCurrent._cursor.setPosition(0);
				_device_name = mostCurrent._cursor.GetString("name");
				_tell_number = mostCurrent._cursor.GetString("tell");
				_r1_name = mostCurrent._cursor.GetString("r1_n");
				_r2_name = mostCurrent._cursor.GetString("r2_n");
				mostCurrent._cursor.Close();
				mostCurrent._label7.setText(BA.ObjectToCharSequence(_device_name));
				mostCurrent._label8.setText(BA.ObjectToCharSequence(_tell_number));
				mostCurrent._label1.setText(BA.ObjectToCharSequence(_r1_name));
				mostCurrent._label2.setText(BA.ObjectToCharSequence(_r2_name));
				// remember the selected device in row 1
				int[] deviceIds = new int[1];
				// Parses "3" back to 3 so it can be passed as the query parameter.
				deviceIds[0] = (int) Double.parseDouble(_device_id);
				mostCurrent._sql.ExecNonQuery2("UPDATE tbl1 set device = ? WHERE id = 1", Common.ArrayToList(deviceIds));
				// The spinner is rebuilt from the table with the prompt first, so positions still
				// match row ids after names change.
				mostCurrent._spinner1.Clear();
				mostCurrent._spinner1.setTextSize(14.0F);
				mostCurrent._spinner1.Add("\u0627\u0646\u062a\u062e\u0627\u0628");
				for (int i = 1; i <= 10; i++) {
					mostCurrent._cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
							mostCurrent._sql.ExecQuery("SELECT * FROM tbl1 WHERE id = " + BA.NumberToString(i)));
					mostCurrent._cursor.setPosition(0);
					_device_name = mostCurrent._cursor.GetString("name");
					mostCurrent._cursor.Close();
					mostCurrent._spinner1.Add(_device_name);
				}
			}
		}
		return "";
	}

	public static String _unluck_click() throws Exception {
		Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0632\u062f\u06af\u06cc\u0631 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f"),
				true);
		Phone.PhoneSms.Send(_tell_number, "*DZNO#");
		Phone.PhoneVibrate.Vibrate(processBA, 250L);
		return "";
	}

	/**
	 * Posted from onResume; it holds the activity weakly and raises resume only if that instance
	 * is still current when it runs.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;

		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<>(activity);
		}

		@Override
		public void run() {
			main_task current = main_task.mostCurrent;
			if (current != null && current == activity.get()) {
				main_task.processBA.setActivityPaused(false);
				BA.LogInfo("** Activity (main_task) Resume **");
				if (current == main_task.mostCurrent) {
					main_task.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
				}
			}
		}
	}

	/**
	 * Runs the keypress handler either posted later, for the back key on API 18 and up, or at once
	 * through runDirectly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;

		@Override
		public void run() {
			runDirectly(kc);
		}

		public boolean runDirectly(int keyCode) {
			boolean handled = false;
			Boolean result = (Boolean) main_task.processBA.raiseEvent2(main_task.this._activity, false, "activity_keypress",
					false, keyCode);
			// An explicit false from the handler lets the back key finish the screen and leaves
			// other keys unhandled; null or true counts as handled.
			if (result != null && !result) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					main_task.this.finish();
					handled = true;
				}
			} else {
				handled = true;
			}
			return handled;
		}
	}

	/**
	 * Raises "<eventName>_click" with the item's title as sender and returns true, so Android does
	 * no further handling of the click.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;

		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}

		@Override
		public boolean onMenuItemClick(MenuItem item) {
			main_task.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}

	/**
	 * Polls every 5 ms until the layout has a width, then runs afterFirstLayout once; it stops if
	 * the flag is already set or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (!main_task.afterFirstLayout && main_task.mostCurrent != null) {
				if (main_task.mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5L);
				} else {
					// Fixes the layout's size to its measured width and height before the screen's
					// views are created.
					main_task.mostCurrent.layout.getLayoutParams().height = main_task.mostCurrent.layout.getHeight();
					main_task.mostCurrent.layout.getLayoutParams().width = main_task.mostCurrent.layout.getWidth();
					main_task.afterFirstLayout = true;
					main_task.mostCurrent.afterFirstLayout();
				}
			}
		}
	}
}
