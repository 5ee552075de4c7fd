/*
 * Drives a settings screen that configures a remote unit by SMS and keeps per-device details in a
 * local SQLite table. The lifecycle callbacks create one process-wide BA, wait until the root
 * layout has been measured, then run _globals before _activity_create. _globals opens db.db and
 * creates the widget wrappers; _activity_create loads the layout, fills the spinners and reads the
 * current device's row. Each spinner's _itemclick handler stores a command code in the static
 * pendingCommand, and the matching key handler checks it, vibrates, sends it to _tell_number with
 * PhoneSms and then clears it. The phone, password and name buttons write to tbl1 instead of
 * sending SMS, and most static handlers reach widgets only through mostCurrent.
 */
package RM322.asiamadar;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class setting extends Activity implements B4AActivity{
	/**
	 * The instance that the static handlers act on. It is set in onCreate and onResume and set to
	 * null in onPause unless dontPause is set, so handlers that dereference it need a live,
	 * resumed instance.
	 */
	public static setting mostCurrent;
	/**
	 * Reset to false by every onCreate and set to true once WaitForLayout has seen a measured
	 * layout; later polls then return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised. It is passed to
	 * that event and then cleared, so later instances receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process. Only the first onCreate creates it and loads the
	 * handler methods; later instances reuse it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing. The next onCreate finishes that
     * instance if it is a different object, so only one copy of the screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public static String _tell_number = "";
    /**
     * The command picked in a spinner, shared between the _itemclick handlers and the key
     * handlers. Every key handler clears it after use, so each send needs a fresh selection.
     * _spinner2_itemclick stores a column name here instead of an SMS code.
     */
    public static String pendingCommand = "";
    public static String pendingOutput = "";
    /**
     * Read from the device column of row 1, then used as the row id for every device-specific read
     * and update below.
     */
    public static String _device_id = "";
    public static String _device_name = "";
    public static String _r1_name = "";
    public static String _r2_name = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA. A later creation instead finishes
		// any other instance that was left paused.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "RM322.asiamadar", "RM322.asiamadar.setting");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (setting).");
				p.finish();
			}
		}
        // The screen counts as paused until afterFirstLayout or ResumeMessage raises the resume
        // event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to run before setContentView, so this must stay ahead of
        // the content view being set.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the previous instance's activity BA so nothing can reach it before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	// Polls until the root layout has been measured, then finishes the activity setup.
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet. The poll reposts itself
			// every 5 ms until a width appears.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // An instance that was replaced before its layout finished skips the whole setup.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "RM322.asiamadar", "RM322.asiamadar.setting");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "RM322.asiamadar.setting", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: process globals run first, then the globals event runs _globals,
        // which opens the database and creates the widget wrappers that _activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (setting) Create, isFirst = " + isFirst + " **");
        // _activity_create loads the layout, fills the spinners and reads tbl1. isFirst is cleared
        // only after this event returns.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create. The resume event is raised only if this instance is
		// still mostCurrent.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is rebuilt through reflection so that items added during
        // create appear. Any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
    /**
     * Items are collected lazily. They become real menu entries only when onCreateOptionsMenu
     * runs.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new java.util.ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. It goes through reflection, and errors are just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items means no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem mi : menuItems) {
			android.view.MenuItem menuItem = menu.add(mi.title);
			if (mi.drawable != null)
				menuItem.setIcon(mi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (mi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul, and a click raises it with "_click"
            // appended. For example, an eventName of "Save" raises "save_click".
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // Only the home button is handled here; every other item falls through to the framework.
     if (item.getItemId() == android.R.id.home) {
    	 processBA.raiseEvent(null, "activity_actionbarhomeclick");
    	 return true;
     }
     else
         return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored and the method returns true, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when its handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The clicked item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
		}
	}
    public static Class<?> getObject() {
		return setting.class;
	}
	/**
	 * null means "not checked yet". The existence of the keypress and keyup handlers is looked up
	 * once, on the first key event, and then cached.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any activity handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, the back key is handled on a later message loop turn and
			// consumed at once. Other keys run synchronously and reach super only when the handler
			// leaves them unhandled.
			if (keyCode == KeyCodes.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result counts as consumed. A false result for the back key finishes
			// the activity, and false for any other key returns false so the system handles it.
			// For example, _activity_keypress returns False for back, so finish() is called here.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Same lazy caching as onKeySubExist, but for the keyup handler.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with keypress, a null or true result consumes the key; false hands it to super.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
        return super.onKeyUp(keyCode, event);
    }
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so an instance that never finished
        // setup has nothing to pause.
        if (_activity == null)
            return;
        // A pause from an instance that is no longer current is ignored.
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (setting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (setting) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the screen is marked paused and mostCurrent is dropped. Static
        // handlers called after this point have no instance to act on.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not a finish keeps a weak reference, so the next onCreate can finish
        // this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        // The connection that _globals opened for this instance closes with it.
        if (database != null)
            database.Close();
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// When returning from the background, the resume event is posted rather than raised
        	// inline. During first creation activityBA is still null, and afterFirstLayout raises
        	// resume instead.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Nothing happens if another instance has become current or this one has been
			// collected by the time the message runs.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (setting) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA receives the full result. The hook gets only the two codes, not the data
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and reinitialises every per-instance
		// field.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event is raised per permission, with grantResults indexed in step with permissions.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Calls the static initializeProcessGlobals of the package's main class through reflection.
     * For package RM322.asiamadar that class is RM322.asiamadar.main. Any failure is rethrown as a
     * RuntimeException, which stops afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Sends every command handled below to _tell_number. It is created anew in _globals.
 */
public anywheresoftware.b4a.phone.Phone.PhoneSms _send_sms = null;
/**
 * Gives the 250 ms buzz that comes before each SMS send.
 */
public anywheresoftware.b4a.phone.Phone.PhoneVibrate vibrator = null;
public anywheresoftware.b4a.objects.IME keyboard = null;
/**
 * Supplies _vvv7, which every text-length check in the button handlers compares against.
 */
public adr.stringfunctions.stringfunctions stringHelper = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper cursor = null;
/**
 * Opened in _globals on db.db in the internal directory and closed in onDestroy. Every tbl1 read
 * and write goes through it.
 */
public anywheresoftware.b4a.sql.SQL database = null;
/**
 * Field roles as used below: edittext1 holds the device phone number, edittext2 the password,
 * edittext3 the device name, edittext4 an output name and edittext6 a user number.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext6 = null;
/**
 * Each spinner's _itemclick handler maps its position to a code in pendingCommand. The order of
 * the entries added in _activity_create must match those position checks.
 */
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _in_set = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _miss_call = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _in1_time = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _set_set = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _remot_set = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _dozd_set = null;
/**
 * zon_num holds the numeric id typed for the _zon_key_click commands that need one.
 */
public anywheresoftware.b4a.objects.EditTextWrapper _zon_num = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _zon_set = null;
public RM322.asiamadar.main _main = null;
public RM322.asiamadar.main_task _main_task = null;
public RM322.asiamadar.starter _starter = null;

/**
 * Runs after _globals, so the wrappers and the database already exist. LoadLayout binds the
 * "setting" layout, the spinners are filled, and the current device's details are read from tbl1.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("setting",mostCurrent.activityBA);
// This "0" is only a placeholder; it is replaced by the stored phone number read further down.
mostCurrent._edittext1.setText(BA.ObjectToCharSequence("0"));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
mostCurrent._spinner1.setTextSize(14.0F);
// Position 0 of every spinner is a placeholder that no _itemclick handler maps to a command. Here,
// positions 1 to 9 are user slots and positions 10 and 11 are the two actions that
// _spinner1_itemclick maps to *TEST and *TE00.
mostCurrent._spinner1.Add("انتخاب");
mostCurrent._spinner1.Add("مدیر");
mostCurrent._spinner1.Add("کاربر2");
mostCurrent._spinner1.Add("کاربر3");
mostCurrent._spinner1.Add("کاربر4");
mostCurrent._spinner1.Add("کاربر5");
mostCurrent._spinner1.Add("کاربر6");
mostCurrent._spinner1.Add("کاربر7");
mostCurrent._spinner1.Add("کاربر8");
mostCurrent._spinner1.Add("کاربر9");
mostCurrent._spinner1.Add("گزارش");
mostCurrent._spinner1.Add("حذف همه");
mostCurrent._spinner2.setTextSize(14.0F);
// Positions 1 and 2 select the r1_n and r2_n columns in _spinner2_itemclick.
mostCurrent._spinner2.Add("انتخاب");
mostCurrent._spinner2.Add("خروجی 1");
mostCurrent._spinner2.Add("خروجی 2");
mostCurrent._miss_call.setTextSize(14.0F);
mostCurrent._miss_call.Add("انتخاب");
mostCurrent._miss_call.Add("کنترل خروجی 2");
mostCurrent._miss_call.Add("گرفتن گزارش تنظیمات و عملکرد");
mostCurrent._remot_set.setTextSize(14.0F);
mostCurrent._remot_set.Add("انتخاب");
mostCurrent._remot_set.Add("فعال کردن ریموت");
mostCurrent._remot_set.Add("غیر فعال کردن ریموت");
mostCurrent._remot_set.Add("فعال کردن پیامک ریموت");
mostCurrent._remot_set.Add("غیر فعال کردن پیامک ریموت");
mostCurrent._dozd_set.setTextSize(14.0F);
// Positions 1 to 4 match the four codes set in _dozd_set_itemclick.
mostCurrent._dozd_set.Add("انتخاب");
mostCurrent._dozd_set.Add("فعال کردن حالت دزدگیر");
mostCurrent._dozd_set.Add("غیر فعال کردن حالت دزدگیر");
mostCurrent._dozd_set.Add("فعال کردن دزدگیر");
mostCurrent._dozd_set.Add("غیر فعال کردن دزدگیر");
mostCurrent._zon_set.setTextSize(14.0F);
// Positions 1 to 3 need a typed id, while 4 to 6 send complete codes; _zon_set_itemclick hides
// zon_num for 4 to 6.
mostCurrent._zon_set.Add("انتخاب");
mostCurrent._zon_set.Add("فعال کردن زون 1");
mostCurrent._zon_set.Add("فعال کردن زون 2");
mostCurrent._zon_set.Add("فعال کردن زون 3");
mostCurrent._zon_set.Add("غیر فعال کردن زون 1");
mostCurrent._zon_set.Add("غیر فعال کردن زون 2");
mostCurrent._zon_set.Add("غیر فعال کردن زون 3");
mostCurrent._in_set.setTextSize(14.0F);
// Positions 1 to 11 map one-to-one to the eleven codes accepted by _in_key_click.
mostCurrent._in_set.Add("انتخاب");
mostCurrent._in_set.Add("ورودی 1 فعال");
mostCurrent._in_set.Add("ورودی 1 غیر فعال");
mostCurrent._in_set.Add("ورودی 1 نرمال اپن");
mostCurrent._in_set.Add("ورودی 1 نرمال کلوز");
mostCurrent._in_set.Add("ورودی 2 فعال");
mostCurrent._in_set.Add("ورودی 2 غیر فعال");
mostCurrent._in_set.Add("ورودی 3 فعال");
mostCurrent._in_set.Add("ورودی 3 غیر فعال");
mostCurrent._in_set.Add("هشدار ورودی ها با پیام");
mostCurrent._in_set.Add("هشدار ورودی ها با تماس");
mostCurrent._in_set.Add("هشدار ورودی ها با پیام و تماس");
mostCurrent._in1_time.setTextSize(14.0F);
// Positions 1 to 5 map to *VRT1# through *VRT5#, and the last entry, at position 6, maps to
// *VRT0#.
mostCurrent._in1_time.Add("انتخاب");
mostCurrent._in1_time.Add("1 دقیقه");
mostCurrent._in1_time.Add("2 دقیقه");
mostCurrent._in1_time.Add("3 دقیقه");
mostCurrent._in1_time.Add("4 دقیقه");
mostCurrent._in1_time.Add("5 دقیقه");
mostCurrent._in1_time.Add("غیر فعال");
mostCurrent._set_set.setTextSize(14.0F);
// Positions 1 to 8 map to the eight codes accepted by _set_key_click.
mostCurrent._set_set.Add("انتخاب");
mostCurrent._set_set.Add("فیلتر شماره تلفن");
mostCurrent._set_set.Add("عدم فیلتر شماره تلفن");
mostCurrent._set_set.Add("روشن ماندن خروجی ها پس از روشن شدن");
mostCurrent._set_set.Add("خاموش ماندن خروجی ها پس از روشن شدن");
mostCurrent._set_set.Add("فعال شدن گزارش دهی");
mostCurrent._set_set.Add("غیر فعال شدن گزارش دهی");
mostCurrent._set_set.Add("فعال کردن بیپ");
mostCurrent._set_set.Add("غیر فعال کردن بیپ");
// Two-step lookup. Row 1's device column names the current device. For example, a device value of
// "3" makes the next query read the row with id = 3.
mostCurrent.cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent.database.ExecQuery("SELECT * FROM tbl1 WHERE id = 1"));
// setPosition(0) moves to the first result row. Each cursor is closed before the field is reused
// for the next query.
mostCurrent.cursor.setPosition(0);
_device_id = mostCurrent.cursor.GetString("device");
mostCurrent.cursor.Close();
mostCurrent.cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent.database.ExecQuery("SELECT * FROM tbl1 WHERE id = "+_device_id));
mostCurrent.cursor.setPosition(0);
_device_name = mostCurrent.cursor.GetString("name");
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(_device_name));
// The stored phone number becomes the target of every SMS sent from this screen. It is also shown
// in edittext1 so it can be edited.
_tell_number = mostCurrent.cursor.GetString("tell");
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_tell_number));
// The two output names are kept in statics only; this method does not show them.
_r1_name = mostCurrent.cursor.GetString("r1_n");
_r2_name = mostCurrent.cursor.GetString("r2_n");
mostCurrent.cursor.Close();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes this screen and opens main_task. Returning False also makes
// HandleKeyDelayed.runDirectly call finish() for the back key.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,main_task.getObject());
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * The pause and resume handlers do nothing; the state that outlives the activity lives in tbl1.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _button1_click() throws Exception{
// Accepted only when the text is 10 to 18 characters long (stringHelper._vvv7 is its length). The
// same bounds guard the user number in _button8_click.
if (mostCurrent.stringHelper._vvv7(mostCurrent._edittext1.getText())>9 && mostCurrent.stringHelper._vvv7(mostCurrent._edittext1.getText())<19) { 
// Phone number and name are saved to the current device's row, while the password in
// _button2_click always goes to row 1.
mostCurrent.database.ExecNonQuery2("UPDATE tbl1 set tell = ? WHERE id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._edittext1.getText(),_device_id}));
// The stored number changes only in tbl1; _tell_number keeps the value read in _activity_create.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شماره تلفن ذخیره شد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شماره تلفن معتبر نیست"),anywheresoftware.b4a.keywords.Common.True);
 };
// The keyboard is hidden on both the saved and the rejected path.
mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _button2_click() throws Exception{
// The password is accepted when _vvv7 gives 4 to 8, and it is written to row 1 whatever the
// current device is.
if (mostCurrent.stringHelper._vvv7(mostCurrent._edittext2.getText())>3 && mostCurrent.stringHelper._vvv7(mostCurrent._edittext2.getText())<9) { 
mostCurrent.database.ExecNonQuery2("UPDATE tbl1 set pass = ? WHERE id = 1",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._edittext2.getText()}));
// The field is cleared after saving, so the password does not stay on screen.
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(""));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("رمز ذخیره شد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("رمز معتبر نیست"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _button3_click() throws Exception{
// Same navigation as the back key: finish this screen and start main_task.
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,main_task.getObject());
return "";
}
public static String  _button5_click() throws Exception{
// The device name is accepted for _vvv7 values from 1 to 19 and is saved to the current device's
// row.
if (mostCurrent.stringHelper._vvv7(mostCurrent._edittext3.getText())>0 && mostCurrent.stringHelper._vvv7(mostCurrent._edittext3.getText())<20) { 
mostCurrent.database.ExecNonQuery2("UPDATE tbl1 set name = ? WHERE id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._edittext3.getText(),_device_id}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام مورد نظر ذخیره شد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام معتبر نیست"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _button6_click() throws Exception{
// The name is accepted when it is 1 to 23 characters long.
if (mostCurrent.stringHelper._vvv7(mostCurrent._edittext4.getText())>0 && mostCurrent.stringHelper._vvv7(mostCurrent._edittext4.getText())<24) { 
// pendingCommand holds the column name set by _spinner2_itemclick. For "r1_n", "r2_n" or an empty
// value, exactly one of the three checks below runs. Any other value, such as a code left by
// another spinner, matches none of them, so nothing is saved and no toast is shown.
if (pendingCommand.equals("r1_n")) { 
mostCurrent.database.ExecNonQuery2("UPDATE tbl1 set r1_n = ? WHERE id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._edittext4.getText(),_device_id}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام مورد نظر ذخیره شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("r2_n")) { 
mostCurrent.database.ExecNonQuery2("UPDATE tbl1 set r2_n = ? WHERE id = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._edittext4.getText(),_device_id}));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام مورد نظر ذخیره شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خروجی مورد نظر را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
 };
// The typed name is cleared after every valid-length attempt, whether or not it was saved.
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(""));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نام معتبر نیست"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
// Cleared on every path, so an output must be picked again before the next save.
pendingCommand = "";
return "";
}
public static String  _button8_click() throws Exception{
mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
// Only codes set by _spinner1_itemclick are accepted. Anything else, including an empty selection,
// ends in the final toast and sends nothing.
if (pendingCommand.equals("*TE01") || pendingCommand.equals("*TE02") || pendingCommand.equals("*TE03") || pendingCommand.equals("*TE04") || pendingCommand.equals("*TE05") || pendingCommand.equals("*TE06") || pendingCommand.equals("*TE07") || pendingCommand.equals("*TE08") || pendingCommand.equals("*TE09") || pendingCommand.equals("*TEST") || pendingCommand.equals("*TE00")) { 
// *TEST and *TE00 ignore edittext6, which _spinner1_itemclick hides for them, and send the code
// followed by "#".
if (pendingCommand.equals("*TEST") || pendingCommand.equals("*TE00")) { 
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,pendingCommand+"#");
if (pendingCommand.equals("*TEST")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گزارش شماره تلفن های ذخیره شده"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*TE00")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("حذف همه شماره تلفن کاربران"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else 
{ if (mostCurrent._edittext6.getText().equals("")) { 
if (pendingCommand.equals("*TE01")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مدیر حذف نمی شود"),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,pendingCommand+"#");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کاربر حذف شد"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else 
{ if (mostCurrent.stringHelper._vvv7(mostCurrent._edittext6.getText())>9 && mostCurrent.stringHelper._vvv7(mostCurrent._edittext6.getText())<19) { 
String command = pendingCommand+"*"+mostCurrent._edittext6.getText()+"#";
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,command);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شماره ذخیره شد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شماره تلفن معتبر نیست"),anywheresoftware.b4a.keywords.Common.True);
 }}}
;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("یک حالت را انتخاب نمایید"),anywheresoftware.b4a.keywords.Common.True);
 };
// The selection and the typed number are cleared on every path.
pendingCommand = "";
mostCurrent._edittext6.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _dozd_key_click() throws Exception{
// Accepted codes fall through. Anything else, including an empty selection, shows a toast, clears
// the selection and returns without sending. The other key handlers follow the same pattern.
if (!(pendingCommand.equals("*HDYS#") || pendingCommand.equals("*HDNO#") || pendingCommand.equals("*DZYS#") || pendingCommand.equals("*DZNO#"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("عملکرد مورد نظر را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
pendingCommand = "";
return "";
 };
// The four accepted codes already end in "#", so they are sent unchanged after the matching toast.
if (pendingCommand.equals("*HDYS#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("حالت دزدگیر فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*HDNO#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("حالت دزدگیر غیر فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*DZYS#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دزدگیر فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*DZNO#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("دزدگیر غیر فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,pendingCommand);
pendingCommand = "";
return "";
}
/**
 * Reset first so that position 0, or any position outside 1 to 4, leaves an empty command that
 * _dozd_key_click rejects.
 */
public static String  _dozd_set_itemclick(int _position,Object _value) throws Exception{
pendingCommand = "";
if (_position==1) { 
pendingCommand = "*HDYS#";};
if (_position==2) { 
pendingCommand = "*HDNO#";};
if (_position==3) { 
pendingCommand = "*DZYS#";};
if (_position==4) { 
pendingCommand = "*DZNO#";};
return "";
}
/**
 * Runs once per activity creation, before activity_create. It rebuilds the helpers and widget
 * wrappers, opens the database, and resets every static string, so values from an earlier instance
 * do not carry over.
 */
public static String  _globals() throws Exception{
mostCurrent._send_sms = new anywheresoftware.b4a.phone.Phone.PhoneSms();
_tell_number = "";
mostCurrent.vibrator = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
mostCurrent.keyboard = new anywheresoftware.b4a.objects.IME();
mostCurrent.stringHelper = new adr.stringfunctions.stringfunctions();
// stringHelper must be initialised before any _vvv7 length check.
mostCurrent.stringHelper._initialize(processBA);
pendingCommand = "";
pendingOutput = "";
mostCurrent.cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent.database = new anywheresoftware.b4a.sql.SQL();
// The third argument asks SQL.Initialize to create db.db if it is missing. The queries in
// _activity_create still expect tbl1 to hold a row with id 1.
mostCurrent.database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"db.db",anywheresoftware.b4a.keywords.Common.True);
_device_id = "";
_device_name = "";
_tell_number = "";
_r1_name = "";
_r2_name = "";
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext6 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._in_set = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._miss_call = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._in1_time = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._set_set = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._remot_set = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._dozd_set = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._zon_num = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._zon_set = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
public static String  _in_key_click() throws Exception{
// The accepted set mirrors the eleven codes from _in_set_itemclick. Every accepted code gets the
// same success toast.
if (!(pendingCommand.equals("*V1YS#") || pendingCommand.equals("*V1NO#") || pendingCommand.equals("*V1OP#") || pendingCommand.equals("*V1CL#") || pendingCommand.equals("*V2YS#") || pendingCommand.equals("*V2NO#") || pendingCommand.equals("*V3YS#") || pendingCommand.equals("*V3NO#") || pendingCommand.equals("*V1MM#") || pendingCommand.equals("*V1RR#") || pendingCommand.equals("*V1RM#"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("نوع تنظیم ورودی را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
pendingCommand = "";
return "";
 };
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,pendingCommand);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ورودی تنظیم شد"),anywheresoftware.b4a.keywords.Common.True);
pendingCommand = "";
return "";
}
public static String  _in_set_itemclick(int _position,Object _value) throws Exception{
// Reset first so that position 0 yields no command.
pendingCommand = "";
if (_position==1) { 
pendingCommand = "*V1YS#";};
if (_position==2) { 
pendingCommand = "*V1NO#";};
if (_position==3) { 
pendingCommand = "*V1OP#";};
if (_position==4) { 
pendingCommand = "*V1CL#";};
if (_position==5) { 
pendingCommand = "*V2YS#";};
if (_position==6) { 
pendingCommand = "*V2NO#";};
if (_position==7) { 
pendingCommand = "*V3YS#";};
if (_position==8) { 
pendingCommand = "*V3NO#";};
if (_position==9) { 
pendingCommand = "*V1MM#";};
if (_position==10) { 
pendingCommand = "*V1RR#";};
if (_position==11) { 
pendingCommand = "*V1RM#";};
return "";
}
public static String  _in1_out1_click() throws Exception{
// When the code is not accepted, the toast appears only if pendingOutput is empty. Either way, the
// selection is cleared and nothing is sent.
if (!(pendingCommand.equals("*VRT1#") || pendingCommand.equals("*VRT2#") || pendingCommand.equals("*VRT3#") || pendingCommand.equals("*VRT4#") || pendingCommand.equals("*VRT5#") || pendingCommand.equals("*VRT0#"))) { 
if (pendingOutput.equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("یک مورد را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
 };
pendingCommand = "";
return "";
 };
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,pendingCommand);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ارتباط زمانی ورودی 1 به خروجی 1 تنظیم شد"),anywheresoftware.b4a.keywords.Common.True);
pendingCommand = "";
return "";
}
public static String  _in1_time_itemclick(int _position,Object _value) throws Exception{
// Position 6, the last entry, maps to *VRT0#; positions 1 to 5 map to the matching digit.
pendingCommand = "";
if (_position==1) { 
pendingCommand = "*VRT1#";};
if (_position==2) { 
pendingCommand = "*VRT2#";};
if (_position==3) { 
pendingCommand = "*VRT3#";};
if (_position==4) { 
pendingCommand = "*VRT4#";};
if (_position==5) { 
pendingCommand = "*VRT5#";};
if (_position==6) { 
pendingCommand = "*VRT0#";};
return "";
}
public static String  _miss_call_itemclick(int _position,Object _value) throws Exception{
// Positions 1 and 2 map to *MIS1# and *MIS2#; any other position leaves the command empty.
pendingCommand = "";
if (_position==1) { 
pendingCommand = "*MIS1#";};
if (_position==2) { 
pendingCommand = "*MIS2#";};
return "";
}
public static String  _miss_key_click() throws Exception{
// Only the two miss-call codes pass. Each gets its own toast and is then sent unchanged.
if (!(pendingCommand.equals("*MIS1#") || pendingCommand.equals("*MIS2#"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("عملکرد مورد نظر را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
pendingCommand = "";
return "";
 };
if (pendingCommand.equals("*MIS1#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("کنترل خروجی 2"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*MIS2#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گرفتن گزارش وضعیت"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,pendingCommand);
pendingCommand = "";
return "";
}
public static String  _process_globals() throws Exception{
// Has no process-level state to set up.
return "";
}
public static String  _remot_key_click() throws Exception{
// Accepts only the four codes from _remot_set_itemclick, each with its own toast.
if (!(pendingCommand.equals("*RMYS#") || pendingCommand.equals("*RMNO#") || pendingCommand.equals("*RMMM#") || pendingCommand.equals("*RMNM#"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("عملکرد مورد نظر را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
pendingCommand = "";
return "";
 };
if (pendingCommand.equals("*RMYS#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ریموت فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*RMNO#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ریموت غیر فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*RMMM#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پیامک ریموت فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*RMNM#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("پیامک ریموت غیر فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,pendingCommand);
pendingCommand = "";
return "";
}
public static String  _remot_set_itemclick(int _position,Object _value) throws Exception{
pendingCommand = "";
if (_position==1) { 
pendingCommand = "*RMYS#";};
if (_position==2) { 
pendingCommand = "*RMNO#";};
if (_position==3) { 
pendingCommand = "*RMMM#";};
if (_position==4) { 
pendingCommand = "*RMNM#";};
return "";
}
/**
 * The long click needs no prior selection and leaves pendingCommand untouched. It always sends
 * "*REST#" to the stored number.
 */
public static String  _reset_key_longclick() throws Exception{
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,"*REST#");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ریست دستگاه"),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _set_key_click() throws Exception{
// Accepts only the eight codes from _set_set_itemclick, each with its own toast before sending.
if (!(pendingCommand.equals("*TCYS#") || pendingCommand.equals("*TCNO#") || pendingCommand.equals("*OTYS#") || pendingCommand.equals("*OTNO#") || pendingCommand.equals("*REYS#") || pendingCommand.equals("*RENO#") || pendingCommand.equals("*BIYS#") || pendingCommand.equals("*BINO#"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تنظیم مورد نظر را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
pendingCommand = "";
return "";
 };
if (pendingCommand.equals("*TCYS#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("فیلتر شماره تلفن"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*TCNO#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("عدم فیلتر شماره تلفن"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*OTYS#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("روشن ماندن خروجی ها پس از روشن شدن"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*OTNO#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خاموش ماندن خروجی ها پس از روشن شدن"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*REYS#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گزارش دهی فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*RENO#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("گزارش دهی غیر فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*BIYS#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بیپ فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*BINO#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("بیپ غیر فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,pendingCommand);
pendingCommand = "";
return "";
}
public static String  _set_set_itemclick(int _position,Object _value) throws Exception{
pendingCommand = "";
if (_position==1) { 
pendingCommand = "*TCYS#";};
if (_position==2) { 
pendingCommand = "*TCNO#";};
if (_position==3) { 
pendingCommand = "*OTYS#";};
if (_position==4) { 
pendingCommand = "*OTNO#";};
if (_position==5) { 
pendingCommand = "*REYS#";};
if (_position==6) { 
pendingCommand = "*RENO#";};
if (_position==7) { 
pendingCommand = "*BIYS#";};
if (_position==8) { 
pendingCommand = "*BINO#";};
return "";
}
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
// edittext6 is shown for positions 0 to 9 and hidden for 10 and 11, whose codes take no number.
mostCurrent._edittext6.setVisible(anywheresoftware.b4a.keywords.Common.True);
pendingCommand = "";
if (_position==1) { 
pendingCommand = "*TE01";};
if (_position==2) { 
pendingCommand = "*TE02";};
if (_position==3) { 
pendingCommand = "*TE03";};
if (_position==4) { 
pendingCommand = "*TE04";};
if (_position==5) { 
pendingCommand = "*TE05";};
if (_position==6) { 
pendingCommand = "*TE06";};
if (_position==7) { 
pendingCommand = "*TE07";};
if (_position==8) { 
pendingCommand = "*TE08";};
if (_position==9) { 
pendingCommand = "*TE09";};
if (_position==10) { 
mostCurrent._edittext6.setVisible(anywheresoftware.b4a.keywords.Common.False);
pendingCommand = "*TEST";};
if (_position==11) { 
mostCurrent._edittext6.setVisible(anywheresoftware.b4a.keywords.Common.False);
pendingCommand = "*TE00";};
// The number field is cleared and focused on every pick, so a number typed for one slot is never
// sent with another.
mostCurrent._edittext6.setText(BA.ObjectToCharSequence(""));
mostCurrent._edittext6.RequestFocus();
return "";
}
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
pendingCommand = "";
// Position 0 only shows a prompt and leaves the command empty.
if (_position==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خروجی مورد نظر را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
 };
if (_position==1) { 
pendingCommand = "r1_n";};
if (_position==2) { 
pendingCommand = "r2_n";};
// Focus moves to the name field so the new output name can be typed straight away.
mostCurrent._edittext4.RequestFocus();
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _zon_key_click() throws Exception{
// The keyboard is hidden before validation so it closes on every path.
mostCurrent.keyboard.HideKeyboard(mostCurrent.activityBA);
// Three codes are prefixes that still need an id, and three are complete codes. Anything else is
// rejected, and both the selection and zon_num are cleared.
if (!(pendingCommand.equals("*RMZ1*") || pendingCommand.equals("*RMZ2*") || pendingCommand.equals("*RMZ3*") || pendingCommand.equals("*RMZ1*10000#") || pendingCommand.equals("*RMZ2*10000#") || pendingCommand.equals("*RMZ3*10000#"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("عملکرد مورد نظر را انتخاب کنید"),anywheresoftware.b4a.keywords.Common.True);
pendingCommand = "";
mostCurrent._zon_num.setText(BA.ObjectToCharSequence(""));
return "";
 };
// A prefix needs an id in zon_num from 10000 to 1050000 inclusive. For example, "*RMZ1*" with
// "12345" sends "*RMZ1*12345#". An empty field or an out-of-range value gives a toast and sends
// nothing.
if (pendingCommand.equals("*RMZ1*") || pendingCommand.equals("*RMZ2*") || pendingCommand.equals("*RMZ3*")) { 
if (mostCurrent._zon_num.getText().equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شناسه چشمی یا مگنت را وارد کنید"),anywheresoftware.b4a.keywords.Common.True);
 }else 
{ if (Double.parseDouble(mostCurrent._zon_num.getText())>=10000 && Double.parseDouble(mostCurrent._zon_num.getText())<=1050000) { 
String command = pendingCommand+mostCurrent._zon_num.getText()+"#";
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,command);
if (pendingCommand.equals("*RMZ1*")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("زون 1 بیسیم ذخیره شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*RMZ2*")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("زون 2 بیسیم ذخیره شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*RMZ3*")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("زون 3 بیسیم ذخیره شد"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شناسه معتبر نیست"),anywheresoftware.b4a.keywords.Common.True);
 }}
;
 }else {
// The complete codes end in "#" and are sent as they are, after the matching toast.
if (!(pendingCommand.equals("*RMZ1*10000#") || pendingCommand.equals("*RMZ2*10000#") || pendingCommand.equals("*RMZ3*10000#"))) { 
pendingCommand = "";
mostCurrent._zon_num.setText(BA.ObjectToCharSequence(""));
return "";
 };
if (pendingCommand.equals("*RMZ1*10000#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("زون 1 بیسیم غیر فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*RMZ2*10000#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("زون 2 بیسیم غیر فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
if (pendingCommand.equals("*RMZ3*10000#")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("زون 3 بیسیم غیر فعال شد"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent.vibrator.Vibrate(processBA,250L);
mostCurrent._send_sms.Send(_tell_number,pendingCommand);
 };
// The selection and the typed id are cleared whatever happened above.
pendingCommand = "";
mostCurrent._zon_num.setText(BA.ObjectToCharSequence(""));
return "";
}
public static String  _zon_set_itemclick(int _position,Object _value) throws Exception{
// Clearing and showing zon_num first means positions 0 to 3 leave it visible and empty. Only
// positions 4 to 6, whose codes already contain their id, hide it again below.
pendingCommand = "";
mostCurrent._zon_num.setText(BA.ObjectToCharSequence(""));
mostCurrent._zon_num.RequestFocus();
mostCurrent._zon_num.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (_position==1) { 
pendingCommand = "*RMZ1*";};
if (_position==2) { 
pendingCommand = "*RMZ2*";};
if (_position==3) { 
pendingCommand = "*RMZ3*";};
if (_position==4) { 
pendingCommand = "*RMZ1*10000#";};
if (_position==5) { 
pendingCommand = "*RMZ2*10000#";};
if (_position==6) { 
pendingCommand = "*RMZ3*10000#";};
if (_position==4 || _position==5 || _position==6) { 
mostCurrent._zon_num.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
