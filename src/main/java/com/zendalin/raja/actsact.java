/*
 * Shows a scrollable list of lessons for the current grade, grouped under headers, and opens a
 * chosen lesson in a full-screen web viewer loaded from a bundled HTML page. The Activity
 * lifecycle methods drive a BA object: onCreate builds the process-wide processBA and a root
 * layout, WaitForLayout waits for that layout to be measured, and afterFirstLayout creates
 * activityBA, runs the globals setup and raises activity_create and activity_resume. The static
 * _activity_create then syncs theme values from the shared module, loads the lesson arrays for
 * _grade and builds both panels. Card and back clicks switch which panel is visible. Static fields
 * such as mostCurrent, processBA and the theme colors are shared by every instance, so callbacks
 * first check that they still belong to mostCurrent.
 */
package com.zendalin.raja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class actsact extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the screen. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set. Deferred callbacks compare themselves against it and
	 * stop when another instance has taken over.
	 */
	public static actsact mostCurrent;
	/**
	 * Static, so it is shared by all instances. It is reset in onCreate and set by WaitForLayout
	 * just before it runs the first-layout setup.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised. afterFirstLayout
	 * passes it as the first-time argument and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	/**
	 * Root view set as content in onCreate. WaitForLayout reads its measured size, and activityBA
	 * is built on it.
	 */
	BALayout layout;
	/**
	 * Created once per process by the first onCreate and reused by later instances. Events, hooks
	 * and the paused flag all go through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout. It stays null until afterFirstLayout
	 * runs, which lets onResume and onPause tell whether setup has happened.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Menu entries collected through addMenuItem before the options menu is built. It stays null
     * until the first item is added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate, where these constants request a window with no title bar and with the
	 * full-screen flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance, so the older copy does not linger behind
     * the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process flagged as resumed and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    public static Class<?> getObject() {
		return actsact.class;
	}
	/**
	 * Lazily cached answers to whether the activity_keypress and activity_keyup handlers exist.
	 * Null means the check has not been made yet for this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and afterFirstLayout, which act on mostCurrent, target
        // this instance.
        mostCurrent = this;
        // The first instance in the process creates processBA, loads the handler subs of this
        // class and records the screen density for layout scaling. Later instances reuse processBA
        // and instead finish the stale previous copy.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.zendalin.raja", "com.zendalin.raja.actsact");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (actsact).");
				p.finish();
			}
		}
        // The process stays flagged as paused until afterFirstLayout or ResumeMessage clears the
        // flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before content is set, so this must
		// stay ahead of setContentView.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the weak link to the previous activityBA. afterFirstLayout installs the new one
        // once it exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the WaitForLayout started below runs its setup for this instance even if
		// an earlier instance already set the flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the first poll is posted here with a 5 ms delay.
        // When it returns false, the runnable has only been handed to the helper and is not posted
        // from this method.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the layout wait. In that case this
        // instance does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zendalin.raja", "com.zendalin.raja.actsact");
        
        // The shared processBA holds only a weak reference, so it does not keep this activity
        // alive after it is destroyed.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised on the first run only. CREATE then passes this instance's
        // objects, and the activity wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zendalin.raja.actsact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before per-activity globals, and both run before activity_create,
        // because the create handler reads _grade and the fields that _globals sets up.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (actsact) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after the event, so the handler sees true on the first creation in the
		// process.
		isFirst = false;
		// activity_create may have finished this activity or made another instance current. In
		// that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (actsact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so the options menu
        // is rebuilt with items added during activity_create. A failure is only logged.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		// Items keep insertion order, which becomes the menu order. Adding the same item twice
		// adds it twice.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, and only when a handler
            // for its click exists. Any exception from these calls is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu, and the collected items below are
        // skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were collected tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room. The
                    // call goes through reflection, and failures are printed.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises the item's event name, lowercased with BA.cul, followed by _click.
			// For example, an event name of Save raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 /**
  * Only the home button raises activity_actionbarhomeclick. Every other item goes to the default
  * handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
    // Always returns true so the menu is shown. A hook may adjust the menu first but cannot cancel
    // it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to hooks of the same name and raise no event.
  */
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
       // The focus event is raised only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		/**
		 * Event name fixed at construction, already lowercased by onCreateOptionsMenu.
		 */
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the sender, and returning true marks the click as
			// handled.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    // Polls until the root layout has a size, then runs the first-layout setup.
    static class WaitForLayout implements Runnable {
		public void run() {
			// Stops once setup has run for the current instance, or when no instance is current,
			// for example after onPause cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet. The check repeats every 5
            // ms until it has been.
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params, which fixes the root at that
			// size before any views are added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is handled asynchronously.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				// The back key is queued on the handler and reported as handled at once. The event
				// runs later and may finish the activity.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			// Other keys, and back on older APIs, raise the event synchronously. If runDirectly
			// returns false, the key goes to the default handling.
			if (new HandleKeyDelayed().runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code for a queued run, set before the runnable is posted.
         */
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null result counts as handled. False means not handled: back then finishes the
         * activity and counts as handled, while other keys fall through to the default. True
         * counts as handled.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res != null && !res) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key. Only an explicit false passes it on to the
			// default handling.
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent, so later getIntent calls return it instead of the intent that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skips instances whose setup never ran or that are no longer current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (actsact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (actsact) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause, the instance stays current and the process stays flagged as resumed.
        // Otherwise mostCurrent is cleared, so pending WaitForLayout and ResumeMessage runs stop.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared when any instance is destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // Before the first layout, afterFirstLayout raises activity_resume itself, so the message
        // is posted only for an instance whose setup has already run.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	/**
    	 * Held weakly so a queued message does not keep a finished activity alive.
    	 */
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            actsact mc = mostCurrent;
			// The message is dropped when another instance became current, or when this one paused
			// before the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (actsact) Resume **");
            if (mc != mostCurrent)
                return;
		    // Raised with the activity wrapper as the sender.
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The result data goes to processBA first. The hook receives only the two codes, not the
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, whose name matches _globals below, to reset this instance's
		// wrappers, theme copies and lesson arrays.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * One event is raised for each permission. grantResults is read at the same index, and the
     * flag is true only when that result is PERMISSION_GRANTED.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each pair is raised through the cross-thread event path with a null sender.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Copies of the shared module's theme colors, taken by _loadthemevars. _buildui and the helpers
 * read these copies, not the shared values.
 */
public static int _themebg = 0;
public static int _themecard = 0;
public static int _themetext = 0;
public static int _thememuted = 0;
public static int _themeaccent = 0;
public static int _themeaccentdark = 0;
public static int _themeaccentlight = 0;
/**
 * _tf and _tfb are the regular and bold typefaces chosen by _makelabel. _mi is the icon typeface
 * used by _makeicon.
 */
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tfb = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mi = null;
/**
 * Theme version the UI was last built with. _activity_resume rebuilds when the shared version
 * differs from it.
 */
public static int _lastver = 0;
/**
 * _pnllist holds the lesson list and _pnlview the lesson viewer. Both cover the full screen, and
 * the click handlers keep only one of them visible.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnllist = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlview = null;
/**
 * Scroll view holding the cards, and the web view that shows a lesson page.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.objects.WebViewWrapper _wv = null;
/**
 * Viewer toolbar title, filled in by _openlesson.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblviewtitle = null;
/**
 * Parallel arrays filled by _loadlessons. Index i gives one lesson's anchor id, its group header
 * and its card title, and each card stores i in its tag.
 */
public static String[] _ids = null;
public static String[] _groups = null;
public static String[] _titles = null;
public com.zendalin.raja.main _main = null;
public com.zendalin.raja.scoreactivity _scoreactivity = null;
public com.zendalin.raja.shared _shared = null;
public com.zendalin.raja.todoactivity _todoactivity = null;
public com.zendalin.raja.adminactivity _adminactivity = null;
public com.zendalin.raja.updateactivity _updateactivity = null;
public com.zendalin.raja.flashactivity _flashactivity = null;
public com.zendalin.raja.flashkrtqdim _flashkrtqdim = null;
public com.zendalin.raja.guideactivity _guideactivity = null;
public com.zendalin.raja.settingsactivity _settingsactivity = null;
public com.zendalin.raja.starter _starter = null;
public com.zendalin.raja.httputils2service _httputils2service = null;
/**
 * Process-wide grade that selects the lesson set, the page file and the grade name. It defaults to
 * 7 in _process_globals.
 */
public static int _grade = 0;

/**
 * Delegates to initializeProcessGlobals of the package's main class, which is looked up by
 * reflection from the application package name. Any failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * Order matters. _ensureshared validates and refreshes the shared theme before its version is
 * recorded, theme values must be loaded before _buildui colors views, and the lesson arrays must
 * exist before the card loop reads them.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
_ensureshared();
_lastver = mostCurrent._shared._themeversion;
_loadthemevars();
_loadlessons();
_buildui();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes the viewer when it is visible and otherwise finishes the activity, returning True
// either way. Any other key returns False, which HandleKeyDelayed passes on to the default
// handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) {
if (mostCurrent._pnlview.IsInitialized() && mostCurrent._pnlview.getVisible()) { 
_closeviewer();
 }else {
mostCurrent._activity.Finish();
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Rebuild the UI when the theme changed while this activity was in the background.
if (_lastver!=mostCurrent._shared._themeversion) { 
_lastver = mostCurrent._shared._themeversion;
// All views are removed and rebuilt because colors are applied to views at build time. The lesson
// arrays are kept as they are, and the rebuilt viewer starts hidden even if it was open.
mostCurrent._activity.RemoveAllViews();
_ensureshared();
_loadthemevars();
_buildui();
 };
return "";
}
public static String  _badgetext(String _code) throws Exception{
// lm is shown as an asterisk. Every other id drops its first character, so l12 gives 12.
if ((_code).equals("lm")) { 
if (true) return "*";};
if (true) return _code.substring((int) (1));
return "";
}
/**
 * The back button in the list header finishes the activity.
 */
public static String  _btnbacklist_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The toolbar back button returns from the viewer to the list.
 */
public static String  _btncloseviewer_click() throws Exception{
_closeviewer();
return "";
}
public static String  _buildui() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _ph = null;
anywheresoftware.b4a.objects.LabelWrapper _lh = null;
anywheresoftware.b4a.objects.LabelWrapper _lh2 = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
int _sw = 0;
int _sh = 0;
int _y = 0;
int _listw = 0;
String _curgroup = "";
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lg = null;
anywheresoftware.b4a.objects.PanelWrapper _pcard = null;
int _ch = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbadge = null;
anywheresoftware.b4a.objects.LabelWrapper _lt = null;
anywheresoftware.b4a.objects.LabelWrapper _larrow = null;
anywheresoftware.b4a.objects.LabelWrapper _bwv = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gbw = null;
anywheresoftware.b4a.objects.PanelWrapper _toolbar = null;
anywheresoftware.b4a.objects.LabelWrapper _btnback = null;
// Full screen size in pixels. The list content is inset 14dip on each side, so _listw is the width
// minus 28dip.
_sw = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_sh = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
_listw = (int) (_sw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
mostCurrent._pnllist.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnllist.setColor(_themebg);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnllist.getObject()),(int) (0),(int) (0),_sw,_sh);
_ph = new anywheresoftware.b4a.objects.PanelWrapper();
_ph.Initialize(mostCurrent.activityBA,"");
// Header panel with a gradient background and 20dip corners, placed 14dip from the top-left,
// _listw wide and 96dip tall.
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ph.getObject())),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnllist.AddView((android.view.View)(_ph.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_listw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)));
// The icon is a 30dip square, 10dip in from the header's right edge: x = _listw - 10dip - 30dip.
_ph.AddView((android.view.View)(_makeicon((int) (0xe02f),(float) (22),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),(int) (_listw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lh = new anywheresoftware.b4a.objects.LabelWrapper();
_lh = _makelabel("\u0641\u0639\u0627\u0644\u06cc\u062a\u200c\u0647\u0627 \u0648 \u06a9\u0627\u0631\u0628\u0631\u06af\u0647\u200c\u0647\u0627",(float) (17),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The title spans the header, leaving 40dip on each side.
_ph.AddView((android.view.View)(_lh.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_listw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_lh2 = new anywheresoftware.b4a.objects.LabelWrapper();
// The subtitle ends with the grade name, so it follows _grade.
_lh2 = _makelabel("\u067e\u0627\u0633\u062e \u0641\u0639\u0627\u0644\u06cc\u062a\u200c\u0647\u0627\u06cc \u0645\u0637\u0627\u0644\u0639\u0627\u062a \u0627\u062c\u062a\u0645\u0627\u0639\u06cc \u067e\u0627\u06cc\u0647\u0654 "+_gradename(),(float) (11),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_ph.AddView((android.view.View)(_lh2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_listw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_bwv = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name BtnBackList routes taps to _btnbacklist_click.
_bwv.Initialize(mostCurrent.activityBA,"BtnBackList");
_bwv.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a"));
_bwv.setTextSize((float) (11));
_bwv.setTypeface(mostCurrent._tfb.getObject());
_bwv.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bwv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_gbw = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Transparent fill with 8dip corners, so only the stroke added below is visible.
_gbw.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.Transparent});
_gbw.setCornerRadius((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
// Outline the transparent button background with a 1dip stroke.
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = (Object)(_gbw.getObject());
// RunMethod3 passes each argument as a string together with its primitive type name, calling
// setStroke(width, color).
_reflection.RunMethod3("setStroke",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),"java.lang.int",BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250))),"java.lang.int");
_bwv.setBackground((android.graphics.drawable.Drawable)(_gbw.getObject()));
// Placed at the header's lower left, 10dip from the left and 64dip from the top, 70 by 24dip.
_ph.AddView((android.view.View)(_bwv.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
mostCurrent._sv.Initialize(mostCurrent.activityBA,(int) (0));
// The scroll view fills the screen below a 120dip band: 14dip top margin, 96dip header and a 10dip
// gap.
mostCurrent._pnllist.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120)),_sw,(int) (_sh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))));
// _y is the running top of the next row inside the scroll panel, starting 4dip down.
_y = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
_curgroup = "";
{
final int step74 = 1;
final int limit74 = (int) (_ids.length-1);
// Runs i from 0 to _ids.length-1. With empty arrays it does not run and only the panel height is
// set. _groups and _titles are read at the same i, so they must be at least as long as _ids.
for (_i = (int) (0) ; (step74 > 0 && _i <= limit74) || (step74 < 0 && _i >= limit74); _i = ((int)(0 + _i + step74)) ) {
// A group header is added whenever the group changes.
if ((_groups[_i]).equals(_curgroup) == false) { 
_curgroup = _groups[_i];
_lg = new anywheresoftware.b4a.objects.LabelWrapper();
_lg = _makelabel(_curgroup,(float) (13),_themeaccent,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._sv.getPanel().AddView((android.view.View)(_lg.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_y,(int) (_listw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
 };
_pcard = new anywheresoftware.b4a.objects.PanelWrapper();
_pcard.Initialize(mostCurrent.activityBA,"Card");
// The index is stored as the tag. _card_click reads it back to open the matching lesson.
_pcard.setTag((Object)(_i));
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pcard.getObject())),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
mostCurrent._sv.getPanel().AddView((android.view.View)(_pcard.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_y,_listw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
// _ch is the card height, and each card advances _y by 58 + 8 = 66dip.
_ch = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58));
_lbadge = new anywheresoftware.b4a.objects.LabelWrapper();
_lbadge = _makelabel(_badgetext(_ids[_i]),(float) (15),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbadge.getObject())),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
// The badge is a 40dip square, 12dip from the card's right edge. It sits 9dip down so it is
// centered in the 58dip card: (58 - 40) / 2 = 9.
_pcard.AddView((android.view.View)(_lbadge.getObject()),(int) (_listw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_lt = new anywheresoftware.b4a.objects.LabelWrapper();
_lt = _makelabel(_titles[_i],(float) (14),_themetext,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The title width is _listw minus 100dip: 36dip for the arrow on the left, then 12 + 40 + 12dip
// for the badge and its gaps on the right.
_pcard.AddView((android.view.View)(_lt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),(int) (0),(int) (_listw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)));
_larrow = new anywheresoftware.b4a.objects.LabelWrapper();
_larrow = _makeicon((int) (0xe5cb),(float) (22),_thememuted,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The arrow sits 8dip from the left edge, 28dip wide and the full card height.
_pcard.AddView((android.view.View)(_larrow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),_ch);
_y = (int) (_y+_ch+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
 }
};
// Worked example for the default 24 lessons in three groups of eight: 4 + 3*36 + 24*66 = 1696dip
// of rows, plus 30dip bottom padding gives 1726dip.
mostCurrent._sv.getPanel().setHeight((int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
// The viewer panel is added after the list panel, so it is drawn on top when visible. It is hidden
// at the end of the build.
mostCurrent._pnlview.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlview.setColor(_themebg);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlview.getObject()),(int) (0),(int) (0),_sw,_sh);
_toolbar = new anywheresoftware.b4a.objects.PanelWrapper();
_toolbar.Initialize(mostCurrent.activityBA,"");
_toolbar.setColor(_themecard);
// The toolbar is 50dip tall, and the web view fills the rest of the screen below it.
mostCurrent._pnlview.AddView((android.view.View)(_toolbar.getObject()),(int) (0),(int) (0),_sw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_btnback = new anywheresoftware.b4a.objects.LabelWrapper();
// BtnCloseViewer routes taps to _btncloseviewer_click.
_btnback.Initialize(mostCurrent.activityBA,"BtnCloseViewer");
_btnback.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u0641\u0647\u0631\u0633\u062a"));
_btnback.setTextSize((float) (13));
_btnback.setTextColor(_themeaccent);
_btnback.setTypeface(mostCurrent._tfb.getObject());
_btnback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The back button is 140dip wide and 10dip from the right edge: x = _sw - 150dip.
_toolbar.AddView((android.view.View)(_btnback.getObject()),(int) (_sw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lblviewtitle = _makelabel("",(float) (13),_themetext,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The title starts 14dip from the left and is _sw - 170dip wide, so it ends at _sw - 156dip, 6dip
// short of the back button.
_toolbar.AddView((android.view.View)(mostCurrent._lblviewtitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),(int) (0),(int) (_sw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (170))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._wv.Initialize(mostCurrent.activityBA,"wv");
mostCurrent._pnlview.AddView((android.view.View)(mostCurrent._wv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_sw,(int) (_sh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// Configured before the panel is hidden, so the web view is set up when _openlesson first loads a
// page.
_setupwebview();
mostCurrent._pnlview.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _card_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// The sender is the card panel that was tapped, and its tag holds the lesson index.
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_openlesson((int) (BA.ObjectToNumber(_p.getTag())));
return "";
}
public static String  _closeviewer() throws Exception{
// Replaces the lesson page with a blank one before the list is shown again.
mostCurrent._wv.LoadUrl("about:blank");
mostCurrent._pnlview.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnllist.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _ensureshared() throws Exception{
// The shared accent tables are prepared before the indexes below are checked against them.
mostCurrent._shared._initaccents(mostCurrent.activityBA);
// Reset out-of-range accent and font indexes to their defaults.
if (mostCurrent._shared._accentidx<0 || mostCurrent._shared._accentidx>=mostCurrent._shared._accentcolors.length) { 
// Example: with 8 accent colors, an index of 8 or -1 becomes 1. Only font indexes 0 to 3 are kept,
// so a font index of 5 becomes 0.
mostCurrent._shared._accentidx = (int) (1);};
if (mostCurrent._shared._fontidx<0 || mostCurrent._shared._fontidx>3) { 
mostCurrent._shared._fontidx = (int) (0);};
// Font and theme are refreshed after the indexes are corrected.
mostCurrent._shared._updatefont(mostCurrent.activityBA);
mostCurrent._shared._updatetheme(mostCurrent.activityBA);
return "";
}
public static String  _globals() throws Exception{
// Runs once per new instance, from afterFirstLayout, giving it fresh view wrappers, zeroed theme
// copies and empty lesson arrays.
mostCurrent._tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._tfb = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._mi = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_themebg = 0;
_themecard = 0;
_themetext = 0;
_thememuted = 0;
_themeaccent = 0;
_themeaccentdark = 0;
_themeaccentlight = 0;
_lastver = 0;
mostCurrent._pnllist = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlview = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._wv = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._lblviewtitle = new anywheresoftware.b4a.objects.LabelWrapper();
// Empty arrays keep the card loop in _buildui from running until _loadlessons fills them.
_ids = new String[(int) (0)];
java.util.Arrays.fill(_ids,"");
_groups = new String[(int) (0)];
java.util.Arrays.fill(_groups,"");
_titles = new String[(int) (0)];
java.util.Arrays.fill(_titles,"");
return "";
}
public static String  _gradename() throws Exception{
// Grades 7 and 8 have their own names, and every other value gets the third name.
switch (_grade) {
case 7: {
if (true) return "\u0647\u0641\u062a\u0645";
break; }
case 8: {
if (true) return "\u0647\u0634\u062a\u0645";
break; }
default: {
if (true) return "\u0646\u0647\u0645";
break; }
}
;
return "";
}
public static String  _headergradient(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// Diagonal gradient from top-left to bottom-right through the dark, main and light accent colors.
// The corner radius is in pixels.
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{_themeaccentdark,_themeaccent,_themeaccentlight});
_g.setCornerRadius((float) (_radius));
_v.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
return "";
}
public static String  _hexcolor(int _c) throws Exception{
String _s = "";
// RGB part of the color as six hex digits, left-padded with zeros.
_s = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(anywheresoftware.b4a.keywords.Common.Bit.And(_c,0xffffff));
// Example: 0xFF001234 masks to 0x001234, which prints as 1234 and is padded to 001234.
while (_s.length()<6) {
_s = "0"+_s;
 }
;
if (true) return _s;
return "";
}
public static String  _loadlessons() throws Exception{
// Each case assigns three parallel arrays of equal length. Grade 8 has 25 entries and the other
// sets have 24.
switch (_grade) {
case 7: {
_ids = new String[]{"l1","l2","l3","l4","l5","l6","l7","l8","l9","l10","l11","l12","l13","l14","l15","l16","l17","l18","l19","l20","l21","l22","l23","l24"};
_groups = new String[]{"\u0641\u0635\u0644 \u0627\u0648\u0644","\u0641\u0635\u0644 \u0627\u0648\u0644","\u0641\u0635\u0644 \u062f\u0648\u0645","\u0641\u0635\u0644 \u062f\u0648\u0645","\u0641\u0635\u0644 \u0633\u0648\u0645","\u0641\u0635\u0644 \u0633\u0648\u0645","\u0641\u0635\u0644 \u0686\u0647\u0627\u0631\u0645","\u0641\u0635\u0644 \u0686\u0647\u0627\u0631\u0645","\u0641\u0635\u0644 \u067e\u0646\u062c\u0645","\u0641\u0635\u0644 \u067e\u0646\u062c\u0645","\u0641\u0635\u0644 \u0634\u0634\u0645","\u0641\u0635\u0644 \u0634\u0634\u0645","\u0641\u0635\u0644 \u0647\u0641\u062a\u0645","\u0641\u0635\u0644 \u0647\u0641\u062a\u0645","\u0641\u0635\u0644 \u0647\u0634\u062a\u0645","\u0641\u0635\u0644 \u0647\u0634\u062a\u0645","\u0641\u0635\u0644 \u0646\u0647\u0645","\u0641\u0635\u0644 \u0646\u0647\u0645","\u0641\u0635\u0644 \u062f\u0647\u0645","\u0641\u0635\u0644 \u062f\u0647\u0645","\u0641\u0635\u0644 \u06cc\u0627\u0632\u062f\u0647\u0645","\u0641\u0635\u0644 \u06cc\u0627\u0632\u062f\u0647\u0645","\u0641\u0635\u0644 \u062f\u0648\u0627\u0632\u062f\u0647\u0645","\u0641\u0635\u0644 \u062f\u0648\u0627\u0632\u062f\u0647\u0645"};
_titles = new String[]{"\u062f\u0631\u0633 1","\u062f\u0631\u0633 2","\u062f\u0631\u0633 3","\u062f\u0631\u0633 4","\u062f\u0631\u0633 5","\u062f\u0631\u0633 6","\u062f\u0631\u0633 7","\u062f\u0631\u0633 8","\u062f\u0631\u0633 9","\u062f\u0631\u0633 10","\u062f\u0631\u0633 11","\u062f\u0631\u0633 12","\u062f\u0631\u0633 13","\u062f\u0631\u0633 14","\u062f\u0631\u0633 15","\u062f\u0631\u0633 16","\u062f\u0631\u0633 17","\u062f\u0631\u0633 18","\u062f\u0631\u0633 19","\u062f\u0631\u0633 20","\u062f\u0631\u0633 21","\u062f\u0631\u0633 22","\u062f\u0631\u0633 23","\u062f\u0631\u0633 24"};
 break; }
case 8: {
// Grade 8 has an extra entry "lm" between lessons 20 and 21.
_ids = new String[]{"l1","l2","l3","l4","l5","l6","l7","l8","l9","l10","l11","l12","l13","l14","l15","l16","l17","l18","l19","l20","lm","l21","l22","l23","l24"};
_groups = new String[]{"\u062c\u0627\u0645\u0639\u0647\u060c \u062f\u0648\u0644\u062a \u0648 \u0631\u0633\u0627\u0646\u0647 (\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8)","\u062c\u0627\u0645\u0639\u0647\u060c \u062f\u0648\u0644\u062a \u0648 \u0631\u0633\u0627\u0646\u0647 (\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8)","\u062c\u0627\u0645\u0639\u0647\u060c \u062f\u0648\u0644\u062a \u0648 \u0631\u0633\u0627\u0646\u0647 (\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8)","\u062c\u0627\u0645\u0639\u0647\u060c \u062f\u0648\u0644\u062a \u0648 \u0631\u0633\u0627\u0646\u0647 (\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8)","\u062c\u0627\u0645\u0639\u0647\u060c \u062f\u0648\u0644\u062a \u0648 \u0631\u0633\u0627\u0646\u0647 (\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8)","\u062c\u0627\u0645\u0639\u0647\u060c \u062f\u0648\u0644\u062a \u0648 \u0631\u0633\u0627\u0646\u0647 (\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8)","\u062c\u0627\u0645\u0639\u0647\u060c \u062f\u0648\u0644\u062a \u0648 \u0631\u0633\u0627\u0646\u0647 (\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8)","\u062c\u0627\u0645\u0639\u0647\u060c \u062f\u0648\u0644\u062a \u0648 \u0631\u0633\u0627\u0646\u0647 (\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8)","\u062a\u0627\u0631\u06cc\u062e \u0627\u06cc\u0631\u0627\u0646 \u0648 \u0627\u0633\u0644\u0627\u0645 (\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6)","\u062a\u0627\u0631\u06cc\u062e \u0627\u06cc\u0631\u0627\u0646 \u0648 \u0627\u0633\u0644\u0627\u0645 (\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6)","\u062a\u0627\u0631\u06cc\u062e \u0627\u06cc\u0631\u0627\u0646 \u0648 \u0627\u0633\u0644\u0627\u0645 (\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6)","\u062a\u0627\u0631\u06cc\u062e \u0627\u06cc\u0631\u0627\u0646 \u0648 \u0627\u0633\u0644\u0627\u0645 (\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6)","\u062a\u0627\u0631\u06cc\u062e \u0627\u06cc\u0631\u0627\u0646 \u0648 \u0627\u0633\u0644\u0627\u0645 (\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6)","\u062a\u0627\u0631\u06cc\u062e \u0627\u06cc\u0631\u0627\u0646 \u0648 \u0627\u0633\u0644\u0627\u0645 (\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6)","\u062a\u0627\u0631\u06cc\u062e \u0627\u06cc\u0631\u0627\u0646 \u0648 \u0627\u0633\u0644\u0627\u0645 (\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6)","\u062a\u0627\u0631\u06cc\u062e \u0627\u06cc\u0631\u0627\u0646 \u0648 \u0627\u0633\u0644\u0627\u0645 (\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6)","\u062c\u063a\u0631\u0627\u0641\u06cc\u0627: \u0622\u0633\u06cc\u0627 \u0648 \u0642\u0627\u0631\u0647\u200c\u0647\u0627 (\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4)","\u062c\u063a\u0631\u0627\u0641\u06cc\u0627: \u0622\u0633\u06cc\u0627 \u0648 \u0642\u0627\u0631\u0647\u200c\u0647\u0627 (\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4)","\u062c\u063a\u0631\u0627\u0641\u06cc\u0627: \u0622\u0633\u06cc\u0627 \u0648 \u0642\u0627\u0631\u0647\u200c\u0647\u0627 (\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4)","\u062c\u063a\u0631\u0627\u0641\u06cc\u0627: \u0622\u0633\u06cc\u0627 \u0648 \u0642\u0627\u0631\u0647\u200c\u0647\u0627 (\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4)","\u062c\u063a\u0631\u0627\u0641\u06cc\u0627: \u0622\u0633\u06cc\u0627 \u0648 \u0642\u0627\u0631\u0647\u200c\u0647\u0627 (\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4)","\u062c\u063a\u0631\u0627\u0641\u06cc\u0627: \u0622\u0633\u06cc\u0627 \u0648 \u0642\u0627\u0631\u0647\u200c\u0647\u0627 (\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4)","\u062c\u063a\u0631\u0627\u0641\u06cc\u0627: \u0622\u0633\u06cc\u0627 \u0648 \u0642\u0627\u0631\u0647\u200c\u0647\u0627 (\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4)","\u062c\u063a\u0631\u0627\u0641\u06cc\u0627: \u0622\u0633\u06cc\u0627 \u0648 \u0642\u0627\u0631\u0647\u200c\u0647\u0627 (\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4)","\u062c\u063a\u0631\u0627\u0641\u06cc\u0627: \u0622\u0633\u06cc\u0627 \u0648 \u0642\u0627\u0631\u0647\u200c\u0647\u0627 (\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4)"};
_titles = new String[]{"\u062f\u0631\u0633 1 \u2014 \u062a\u0639\u0627\u0648\u0646 \u06f1","\u062f\u0631\u0633 2 \u2014 \u062a\u0639\u0627\u0648\u0646 \u06f2","\u062f\u0631\u0633 3 \u2014 \u0633\u0627\u062e\u062a\u0627\u0631 \u0648 \u062a\u0634\u06a9\u06cc\u0644\u0627\u062a \u062f\u0648\u0644\u062a","\u062f\u0631\u0633 4 \u2014 \u0648\u0638\u0627\u06cc\u0641 \u062f\u0648\u0644\u062a","\u062f\u0631\u0633 5 \u2014 \u0622\u0633\u06cc\u0628\u200c\u0647\u0627\u06cc \u0627\u062c\u062a\u0645\u0627\u0639\u06cc \u0648 \u067e\u06cc\u0634\u06af\u06cc\u0631\u06cc \u0627\u0632 \u0622\u0646\u0647\u0627","\u062f\u0631\u0633 6 \u2014 \u0642\u0648\u0647 \u0642\u0636\u0627\u06cc\u06cc\u0647","\u062f\u0631\u0633 7 \u2014 \u0627\u0631\u062a\u0628\u0627\u0637 \u0648 \u0631\u0633\u0627\u0646\u0647","\u062f\u0631\u0633 8 \u2014 \u0631\u0633\u0627\u0646\u0647\u200c\u0647\u0627 \u062f\u0631 \u0632\u0646\u062f\u06af\u06cc \u0645\u0627","\u062f\u0631\u0633 9 \u2014 \u0638\u0647\u0648\u0631 \u0627\u0633\u0644\u0627\u0645 \u062f\u0631 \u0634\u0628\u0647 \u062c\u0632\u06cc\u0631\u0647 \u0639\u0631\u0628\u0633\u062a\u0627\u0646","\u062f\u0631\u0633 10 \u2014 \u0627\u0632 \u0631\u062d\u0644\u062a \u067e\u06cc\u0627\u0645\u0628\u0631 \u062a\u0627 \u0642\u06cc\u0627\u0645 \u06a9\u0631\u0628\u0644\u0627 (\u0646\u06cc\u0646\u0648\u0627)","\u062f\u0631\u0633 11 \u2014 \u0648\u0631\u0648\u062f \u0627\u0633\u0644\u0627\u0645 \u0628\u0647 \u0627\u06cc\u0631\u0627\u0646","\u062f\u0631\u0633 12 \u2014 \u0639\u0635\u0631 \u0637\u0644\u0627\u06cc\u06cc \u0641\u0631\u0647\u0646\u06af \u0648 \u062a\u0645\u062f\u0646 \u0627\u06cc\u0631\u0627\u0646\u06cc \u0627\u0633\u0644\u0627\u0645\u06cc","\u062f\u0631\u0633 13 \u2014 \u063a\u0632\u0646\u0648\u06cc\u0627\u0646\u060c \u0633\u0644\u062c\u0648\u0642\u06cc\u0627\u0646 \u0648 \u062e\u0648\u0627\u0631\u0632\u0645\u0634\u0627\u0647\u06cc\u0627\u0646","\u062f\u0631\u0633 14 \u2014 \u0645\u06cc\u0631\u0627\u062b \u0641\u0631\u0647\u0646\u06af\u06cc \u0627\u06cc\u0631\u0627\u0646 \u062f\u0631 \u0639\u0635\u0631 \u0633\u0644\u062c\u0648\u0642\u06cc","\u062f\u0631\u0633 15 \u2014 \u062d\u0645\u0644\u0647 \u0686\u0646\u06af\u06cc\u0632 \u0648 \u062a\u06cc\u0645\u0648\u0631 \u0628\u0647 \u0627\u06cc\u0631\u0627\u0646","\u062f\u0631\u0633 16 \u2014 \u067e\u06cc\u0631\u0648\u0632\u06cc \u0641\u0631\u0647\u0646\u06af \u0628\u0631 \u0634\u0645\u0634\u06cc\u0631","\u062f\u0631\u0633 17 \u2014 \u0648\u06cc\u0698\u06af\u06cc\u200c\u0647\u0627\u06cc \u0637\u0628\u06cc\u0639\u06cc \u0622\u0633\u06cc\u0627","\u062f\u0631\u0633 18 \u2014 \u0648\u06cc\u0698\u06af\u06cc\u200c\u0647\u0627\u06cc \u0627\u0646\u0633\u0627\u0646\u06cc \u0648 \u0627\u0642\u062a\u0635\u0627\u062f\u06cc \u0622\u0633\u06cc\u0627","\u062f\u0631\u0633 19 \u2014 \u0648\u06cc\u0698\u06af\u06cc\u200c\u0647\u0627\u06cc \u0645\u0646\u0637\u0642\u0647 \u062c\u0646\u0648\u0628 \u063a\u0631\u0628\u06cc \u0622\u0633\u06cc\u0627","\u062f\u0631\u0633 20 \u2014 \u0627\u06cc\u0631\u0627\u0646 \u0648 \u0645\u0646\u0637\u0642\u0647 \u062c\u0646\u0648\u0628 \u063a\u0631\u0628\u06cc \u0622\u0633\u06cc\u0627","\u062a\u0648\u0636\u06cc\u062d \u0628\u062d\u062b \u0645\u0642\u06cc\u0627\u0633 \u0648 \u062d\u0644 \u0645\u0633\u0626\u0644\u0647","\u062f\u0631\u0633 21 \u2014 \u0648\u06cc\u0698\u06af\u06cc\u200c\u0647\u0627\u06cc \u0637\u0628\u06cc\u0639\u06cc \u0648 \u0627\u0646\u0633\u0627\u0646\u06cc \u0627\u0631\u0648\u067e\u0627","\u062f\u0631\u0633 22 \u2014 \u0648\u06cc\u0698\u06af\u06cc\u200c\u0647\u0627\u06cc \u0637\u0628\u06cc\u0639\u06cc \u0648 \u0627\u0646\u0633\u0627\u0646\u06cc \u0622\u0641\u0631\u06cc\u0642\u0627","\u062f\u0631\u0633 23 \u2014 \u0642\u0627\u0631\u0647\u0654 \u0622\u0645\u0631\u06cc\u06a9\u0627","\u062f\u0631\u0633 24 \u2014 \u0642\u0627\u0631\u0647\u0654 \u0627\u0633\u062a\u0631\u0627\u0644\u06cc\u0627 \u0648 \u0627\u0642\u06cc\u0627\u0646\u0648\u0633\u06cc\u0647"};
 break; }
default: {
// Used for any grade other than 7 or 8. The group names run in three blocks of eight lessons.
_ids = new String[]{"l1","l2","l3","l4","l5","l6","l7","l8","l9","l10","l11","l12","l13","l14","l15","l16","l17","l18","l19","l20","l21","l22","l23","l24"};
_groups = new String[]{"\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8","\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8","\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8","\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8","\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8","\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8","\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8","\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8","\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6","\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6","\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6","\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6","\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6","\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6","\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6","\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6","\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4","\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4","\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4","\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4","\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4","\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4","\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4","\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4"};
_titles = new String[]{"\u062f\u0631\u0633 1","\u062f\u0631\u0633 2","\u062f\u0631\u0633 3","\u062f\u0631\u0633 4","\u062f\u0631\u0633 5","\u062f\u0631\u0633 6","\u062f\u0631\u0633 7","\u062f\u0631\u0633 8","\u062f\u0631\u0633 9","\u062f\u0631\u0633 10","\u062f\u0631\u0633 11","\u062f\u0631\u0633 12","\u062f\u0631\u0633 13","\u062f\u0631\u0633 14","\u062f\u0631\u0633 15","\u062f\u0631\u0633 16","\u062f\u0631\u0633 17","\u062f\u0631\u0633 18","\u062f\u0631\u0633 19","\u062f\u0631\u0633 20","\u062f\u0631\u0633 21","\u062f\u0631\u0633 22","\u062f\u0631\u0633 23","\u062f\u0631\u0633 24"};
 break; }
}
;
return "";
}
public static String  _loadthemevars() throws Exception{
// Typefaces and colors are copied from the shared module. The icon typeface comes from
// TypefaceWrapper's Material Icons font.
mostCurrent._tf = mostCurrent._shared._tf;
mostCurrent._tfb = mostCurrent._shared._tfb;
mostCurrent._mi = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
_themebg = mostCurrent._shared._themebg;
_themecard = mostCurrent._shared._themecard;
_themetext = mostCurrent._shared._themetext;
_thememuted = mostCurrent._shared._thememuted;
_themeaccent = mostCurrent._shared._themeaccent;
_themeaccentdark = mostCurrent._shared._themeaccentdark;
_themeaccentlight = mostCurrent._shared._themeaccentlight;
// The activity background and the system bars follow the current theme.
mostCurrent._activity.setColor(_themebg);
mostCurrent._shared._applybars(mostCurrent.activityBA,mostCurrent._activity);
return "";
}
/**
 * Builds a label showing character code _ch in the icon typeface, so _mi must already be set by
 * _loadthemevars.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _makeicon(int _ch,float _s,int _c,int _g) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_ch)));
_l.setTextSize(_s);
_l.setTextColor(_c);
_l.setTypeface(mostCurrent._mi.getObject());
_l.setGravity(_g);
if (true) return _l;
return null;
}
/**
 * Bold picks _tfb and otherwise _tf. Both come from _loadthemevars, which must run first.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _makelabel(String _txt,float _s,int _c,boolean _bold,int _g) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(_txt));
_l.setTextSize(_s);
_l.setTextColor(_c);
if (_bold) { 
_l.setTypeface(mostCurrent._tfb.getObject());}
else {
_l.setTypeface(mostCurrent._tf.getObject());};
_l.setGravity(_g);
if (true) return _l;
return null;
}
public static String  _openlesson(int _idx) throws Exception{
String _dk = "";
String _hex = "";
// The page takes the dark flag (d) and accent color (a) as query parameters and the lesson id as anchor.
_dk = BA.ObjectToString(((mostCurrent._shared._isdark || mostCurrent._shared._isblack) ?"1":"0"));
// The title combines a grade prefix, the grade name and the lesson title at _idx.
mostCurrent._lblviewtitle.setText(BA.ObjectToCharSequence("\u067e\u0627\u06cc\u0647\u0654 "+_gradename()+" - "+_titles[_idx]));
_hex = _hexcolor(_themeaccent);
mostCurrent._wv.LoadUrl("file:///android_asset/g"+BA.NumberToString(_grade)+".html?d="+_dk+"&a="+_hex+"#"+_ids[_idx]);
// The list is hidden and the viewer shown. _closeviewer reverses this.
mostCurrent._pnllist.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlview.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _process_globals() throws Exception{
// Default grade for the process.
_grade = (int) (7);
return "";
}
public static String  _roundbg(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _c,int _r) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// A solid fill is made as a two-stop gradient of one color, with corners of _r pixels.
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_c,_c});
_g.setCornerRadius((float) (_r));
_v.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
return "";
}
public static String  _setupwebview() throws Exception{
// JavaScript and zoom are turned on, and the web view background is set to the theme background.
mostCurrent._wv.setJavaScriptEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wv.setZoomEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._wv.setColor(_themebg);
return "";
}
}
