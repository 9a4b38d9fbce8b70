/*
 * Runs a flashcard review screen that uses a spaced-repetition box scheme. Lessons for one grade
 * are read from a text asset into four parallel static lists. Progress for each card is kept in a
 * map of "box,dueTicks" strings, which is saved to internal storage. The Android lifecycle methods
 * hand off to the BA runtime through processBA, which raises the static underscore methods such as
 * _activity_create, _activity_resume, _activity_pause and the click handlers. From the home list,
 * _startsession fills a queue ordered by box, _buildsession lays out the card screen, and
 * _shownextcard works through the queue until it is empty and _showdone reports the counts.
 */
package com.zendalin.raja;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds both the Android lifecycle wiring and the screen logic. Static fields last as long as the
 * process does. Instance fields, and several statics, are reset by _globals each time an instance
 * finishes its first layout.
 */
public class flashactivity extends Activity implements B4AActivity{
	/**
	 * The instance currently in front. Every static event method reaches its views through this
	 * field. onPause sets it to null unless dontPause is set, and onResume and onCreate set it
	 * again.
	 */
	public static flashactivity mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout. It keeps afterFirstLayout from
	 * running twice for the same create.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised. It is passed to
	 * _activity_create as its first-time flag, so the static lesson lists are initialized only
	 * once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime object, built by the first onCreate and reused by every later instance.
	 * Static event code raises and receives events through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate uses it to
     * finish that older instance so that only one stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and does not mark
     * the activity as paused.
     */
    public static boolean dontPause;
    public Common __c = null;
public TypefaceWrapper _tf = null;
public TypefaceWrapper _tfb = null;
public TypefaceWrapper _mi = null;
/**
 * Theme colors copied from shared by _applycolors. They stay 0 (transparent) until that method
 * runs, so views must not be built before it.
 */
public static int _themebg = 0;
public static int _themecard = 0;
public static int _themetext = 0;
public static int _thememuted = 0;
public static int _themeline = 0;
public static int _themeinputbg = 0;
public static int _themeaccent = 0;
public static int _themeaccentdark = 0;
public static int _themeaccentlight = 0;
public PanelWrapper _pnlhome = null;
public PanelWrapper _pnlsession = null;
public PanelWrapper _pnldone = null;
public PanelWrapper _pnldim = null;
public ScrollViewWrapper _svhome = null;
/**
 * Maps a storage key from _keyof to a "box,dueTicks" string. A card with no entry is read as
 * "1,0": box 1 and due at once.
 */
public Map _progress = null;
/**
 * Card ids still to answer in the current session. Index 0 is always the card on screen, and
 * "don't know" puts a card back further down the list.
 */
public List _queue = null;
/**
 * Lesson indexes of the running session, kept so the done screen can review the same lessons
 * again.
 */
public List _sesslessons = null;
/**
 * Lessons that had nothing due, waiting for the user to confirm a free review of every card.
 */
public List _pendlessons = null;
/**
 * Used as a set of card ids answered "don't know" at least once this session. Only the keys are
 * read, to decide whether a "know" counts as a first try.
 */
public Map _missedset = null;
/**
 * The four lists below run in parallel: the same index means the same lesson. _lessoncards holds
 * one inner list per lesson, made of raw "question|answer" lines.
 */
public static List _lessongrade = null;
public static List _lessonnum = null;
public static List _lessontitle = null;
public static List _lessoncards = null;
/**
 * Names the visible screen: "home", "session" or "done". _activity_keypress uses it to decide what
 * the back key does.
 */
public static String _curscreen = "";
/**
 * Grade whose file is currently in the lesson lists. A value of 0 means none, so the first
 * _loadgradecards call always reads its file.
 */
public static int _loadedgrade = 0;
/**
 * The student's grade, read from the profile and limited to 7 to 9. It falls back to 7.
 */
public static int _mygrade = 0;
public static int _selgrade = 0;
/**
 * Selected term, from 0 to 2, saved to flash_term.txt. _termmax turns 0 into a lesson-number limit
 * of 12 and any other value into 24.
 */
public static int _selterm = 0;
public static boolean _dlgisopen = false;
/**
 * Session counters. _sesstotal is the queue size at the start, _sessdone counts "know" answers,
 * _sessfirsttry counts cards known without any earlier miss, and _sessmisscount counts "don't
 * know" presses.
 */
public static int _sesstotal = 0;
public static int _sessdone = 0;
public static int _sessfirsttry = 0;
public static int _sessmisscount = 0;
/**
 * Set by _btnshow_click and cleared by _shownextcard. Both answer buttons do nothing while it is
 * false.
 */
public static boolean _answershown = false;
/**
 * Id of the card on screen, equal to the queue head, in the form lesson index × 1000 + card index.
 */
public static int _curid = 0;
/**
 * Pixel width of the session progress track. _buildsession sets it and _updateprogressui scales
 * the fill against it.
 */
public static int _barw = 0;
/**
 * Theme version seen when the views were last built. _activity_resume compares it with shared to
 * decide on a rebuild.
 */
public static int _lastver = 0;
public PanelWrapper _pnlanswer = null;
public PanelWrapper _pnlbarfill = null;
public LabelWrapper _btnshow = null;
public LabelWrapper _btnknow = null;
public LabelWrapper _btndont = null;
public LabelWrapper _lblcount = null;
public LabelWrapper _lblboxinfo = null;
public LabelWrapper _lblq = null;
public LabelWrapper _lbla = null;
public LabelWrapper _lblhint = null;
public PanelWrapper _pnltoast = null;
/**
 * Hides the toast panel 2200 ms after _toastshowcustom restarts it.
 */
public static Timer _toasttimer = null;
public main _main = null;
public scoreactivity _scoreactivity = null;
public shared _shared = null;
public todoactivity _todoactivity = null;
public adminactivity _adminactivity = null;
public updateactivity _updateactivity = null;
public flashkrtqdim _flashkrtqdim = null;
public guideactivity _guideactivity = null;
public settingsactivity _settingsactivity = null;
public actsact _actsact = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
public static Class<?> getObject() {
		return flashactivity.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set before anything else so that code reached during creation sees this instance as
        // current.
        mostCurrent = this;
        // Only the first onCreate in the process builds processBA and records the display density
        // for BALayout. Later instances reuse both.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zendalin.raja", "com.zendalin.raja.flashactivity");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (flashactivity).");
				p.finish();
			}
		}
        // The runtime treats the activity as paused until afterFirstLayout has raised
        // activity_create and clears this flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature has to run before setContentView below, or Android rejects it.
        if (!includeTitle) {
            this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {   
    		getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
    				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    	}
        // Clears the shared reference to the activity's BA. afterFirstLayout sets it again once
        // the new BA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is also handed to the starter helper. When the call returns true, polling for the
        // first layout starts after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins that size into the
	 * layout params and continues creation. It stops silently once layout is done or when no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params as fixed values before any views are
			// added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Builds the activity-level BA and wrapper, then raises events in a fixed order: process
     * globals, "globals" (_globals), activity_create, then activity_resume. _globals must come
     * first because it allocates the wrappers that _activity_create initializes.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zendalin.raja", "com.zendalin.raja.flashactivity");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for this instance's views.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in the runtime's shell mode are the SHELL and CREATE events raised and the wrapper
        // reinitialized.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.zendalin.raja.flashactivity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Runs main's process globals by reflection, then this class's instance globals through
        // the "globals" event.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (flashactivity) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has run, so that event sees true exactly once per
		// process.
		isFirst = false;
		// activity_create may have started another activity, which makes a different instance
		// current. In that case resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (flashactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection and only on API 11 or later. Any failure
        // is printed and ignored.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects menu items, which onCreateOptionsMenu turns into Android menu entries.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the items below are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items marked for the bar are shown there when there is room, set by
                    // reflection for API 11 or later.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's event name in lower case with "_click" added.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button raises activity_actionbarhomeclick and is marked as handled.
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
       // The event is raised only if a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Posted by onResume so that activity_resume runs after the current message. The weak
     * reference lets a finished activity be collected. The event is dropped if a different
     * instance became current in the meantime, and that check is made both before and after the
     * pause flag is cleared.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            flashactivity mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (flashactivity) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether activity_keypress exists is looked up once, on the first key press, and then
		// cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				// the back key is raised after the current key event has finished
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on API 17 or lower, are handled during the current key
				// event. A handled result stops them from reaching super.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress. A null or true result means the key was consumed. A false result
	 * on back finishes the activity, and a false result on any other key returns false so that
	 * super handles it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// With _activity_keypress in this class, back always returns True, so back presses end
			// here.
			if (res == null || res == true)
				return true;
			else if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
    /**
     * Null until the first key event, and after that the cached result of subExists.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early when creation has not yet reached afterFirstLayout, so no wrapper exists
        // to raise events on.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before pausing.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (flashactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (flashactivity) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An activity that is only pausing stays reachable for the next onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne so that the next onCreate does not try to finish a destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Skipped during the first create, because afterFirstLayout raises activity_resume itself
        // there.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
        protected void onActivityResult(int requestCode, int resultCode,
            android.content.Intent data) {
        // The runtime receives the result first, then the onactivityresult hook, which gets only
        // the codes and not the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raising "globals" runs _globals, which resets the instance fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Raises one event per permission. A grant result of PERMISSION_GRANTED is passed as true.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // One activity_permissionresult event is raised for each permission, in array order, with the
    // permission name and a granted flag.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any exception is
 * rethrown unchecked, so a failure there stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * The static lesson lists are initialized only on first create, because they survive re-creation.
 * The typeface and theme are then set, the session collections reset, and five full-screen panels
 * added in z-order (home, session, done, dim, toast), so later panels cover earlier ones. Finally
 * grade, term, progress and cards are loaded and home is shown.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
if (_firsttime) { 
_lessongrade.Initialize();
_lessonnum.Initialize();
_lessontitle.Initialize();
_lessoncards.Initialize();
 };
// Icon glyphs such as the close and back buttons are drawn with this Material Icons typeface.
mostCurrent._mi = (TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS());
_ensureshared();
// Records the theme version used for this build so that _activity_resume can detect a change.
_lastver = mostCurrent._shared._themeversion;
_applycolors();
mostCurrent._queue.Initialize();
mostCurrent._missedset.Initialize();
mostCurrent._sesslessons.Initialize();
mostCurrent._pendlessons.Initialize();
// Every screen is a full-size panel, and screens are switched by toggling visibility rather than
// by starting activities.
mostCurrent._pnlhome.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlhome.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlsession.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlsession.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnldone.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnldone.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnldim.Initialize(mostCurrent.activityBA,"pnlDim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnldim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The dim panel stays hidden until _showconfirm fills it and makes it visible.
mostCurrent._pnldim.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The timer raises toastTimer_Tick, which is handled by _toasttimer_tick.
_toasttimer.Initialize(processBA,"toastTimer",(long) (2200));
mostCurrent._pnltoast.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltoast.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnltoast.setVisible(anywheresoftware.b4a.keywords.Common.False);
// _loadstudentgrade must set _mygrade before _loadgradecards reads it. _loadprogress must fill
// _progress before _showhome computes the stats for each row. On re-create, _loadgradecards
// returns at once if the grade is unchanged.
_loadstudentgrade();
_loadterm();
_loadprogress();
_loadgradecards(_mygrade);
_showhome();
return "";
}
/**
 * Handles back in a fixed order: an open dialog closes first, and otherwise the action depends on
 * _curscreen. Back is always reported as consumed, and other keys as not consumed, so they get
 * default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (_dlgisopen) { 
_closedlg();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// switchObjectToInt gives the index of the matching string, or -1, which runs no case.
switch (BA.switchObjectToInt(_curscreen,"home","session","done")) {
case 0: {
mostCurrent._activity.Finish();
 break; }
case 1: {
// Leaving a session goes through a confirmation whose "exit_session" tag makes _btnok_click return
// home.
_showconfirm("خروج از مرور","آیا می‌خواهی از این جلسه خارج شوی؟"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"پیشرفت کارت‌های پاسخ‌داده‌شده ذخیره شده است.","exit_session");
 break; }
case 2: {
_showhome();
 break; }
}
;
 }
;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Progress is written to internal storage whenever the activity pauses, in addition to the save on
 * each answer.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_saveprogress();
return "";
}
public static String  _activity_resume() throws Exception{
// the theme changed while this screen was in the background
if (_lastver!=mostCurrent._shared._themeversion) { 
_lastver = mostCurrent._shared._themeversion;
// Every view is dropped, so the panel wrappers must be re-initialized and added again, which
// _rebuildui does.
mostCurrent._activity.RemoveAllViews();
_rebuildui();
 };
return "";
}
/**
 * Builds one lesson card at height _ypos inside the scroll panel. _stats is {total, known, due}.
 * The tag is the lesson index, or -1 for the combined row. The "LessonRow" event name sends taps
 * to _lessonrow_click, which reads that tag.
 */
public static String  _addlessonrow(anywheresoftware.b4a.objects.PanelWrapper _parent,int _ypos,int _width,String _ttl,int[] _stats,int _lessontag) throws Exception{
int _h = 0;
anywheresoftware.b4a.objects.PanelWrapper _card = null;
int _total = 0;
int _know = 0;
int _due = 0;
int _inset = 0;
float _fs = 0f;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
String _info = "";
int _trackw = 0;
anywheresoftware.b4a.objects.PanelWrapper _bartrack = null;
int _barfillw = 0;
anywheresoftware.b4a.objects.PanelWrapper _barfill = null;
anywheresoftware.b4a.objects.LabelWrapper _badge = null;
// Every row has the same height, _rowheight, and _showhome advances _ypos by the same amount plus
// 10dip.
_h = _rowheight();
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"LessonRow");
_card.setTag((Object)(_lessontag));
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_card.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_parent.AddView((android.view.View)(_card.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_ypos,_width,_h);
_total = _stats[(int) (0)];
_know = _stats[(int) (1)];
_due = _stats[(int) (2)];
_inset = (int) (0);
// leaves room for the due badge on the left
if (_due>0) { 
_inset = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (108));};
_fs = 0f;
// Longer titles get smaller text. A 50-character title gives 11, a 35-character title gives 12,
// and a 20-character title gives 14.
if (_ttl.length()>42) { 
_fs = (float) (11);}
else if (_ttl.length()>30) { 
_fs = (float) (12);}
else {
_fs = (float) (14);};
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_ttl));
_lbl.setTextSize(_fs);
_lbl.setTypeface(mostCurrent._tfb.getObject());
_lbl.setTextColor(_themetext);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_lbl.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
// The title keeps 14dip margins and shrinks by _inset on its left when the due badge is present.
_card.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))+_inset,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))-_inset,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
// _tofa converts the numbers to Persian digits before they go into the Persian text.
_info = _tofa(BA.NumberToString(_know))+" از "+_tofa(BA.NumberToString(_total))+" کارت را خوب بلدی";
if (_due==0) { 
_info = _info+"  •  مرور امروز تمام ✓";};
_card.AddView((android.view.View)(_makelabel(_info,(float) (11),_thememuted,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)),_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
if (_due>0) { 
_badge = new anywheresoftware.b4a.objects.LabelWrapper();
_badge.Initialize(mostCurrent.activityBA,"");
_badge.setText(BA.ObjectToCharSequence(_tofa(BA.NumberToString(_due))+" کارت برای مرور"));
_badge.setTextSize((float) (10));
_badge.setTypeface(mostCurrent._tfb.getObject());
_badge.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_badge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_badge.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)));
// The badge sits at the card's top-left, inside the 108dip that _inset keeps free.
_card.AddView((android.view.View)(_badge.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 };
// The track runs from 14dip to 14dip short of the card's right edge.
_trackw = (int) (_width-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_bartrack = new anywheresoftware.b4a.objects.PanelWrapper();
_bartrack.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bartrack.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_card.AddView((android.view.View)(_bartrack.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (82)),_trackw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_barfillw = (int) (0);
if (_total>0) { 
// The fill width is proportional to known cards. For example, with a 600px track, 3 known and 8
// total, the fill is (int)(600×3/8.0) = 225. With 0 total there is no fill.
_barfillw = (int) (_trackw*_know/(double)_total);};
// the fill grows from the right edge of the track
if (_barfillw>0) { 
_barfill = new anywheresoftware.b4a.objects.PanelWrapper();
_barfill.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_barfill.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The fill's left edge is the track start plus the unfilled part. In the 225-of-600 example, it
// starts at 14dip + 375px.
_card.AddView((android.view.View)(_barfill.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))+(_trackw-_barfillw),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (82)),_barfillw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
 };
return "";
}
/**
 * Copies the typefaces and theme colors from shared into this class's fields, then paints the
 * activity background and calls shared._applybars. Both callers run _ensureshared right before it.
 */
public static String  _applycolors() throws Exception{
mostCurrent._tf = mostCurrent._shared._tf;
mostCurrent._tfb = mostCurrent._shared._tfb;
_themebg = mostCurrent._shared._themebg;
_themecard = mostCurrent._shared._themecard;
_themetext = mostCurrent._shared._themetext;
_thememuted = mostCurrent._shared._thememuted;
_themeline = mostCurrent._shared._themeline;
_themeinputbg = mostCurrent._shared._themeinputbg;
_themeaccent = mostCurrent._shared._themeaccent;
_themeaccentdark = mostCurrent._shared._themeaccentdark;
_themeaccentlight = mostCurrent._shared._themeaccentlight;
mostCurrent._activity.setColor(_themebg);
mostCurrent._shared._applybars(mostCurrent.activityBA,mostCurrent._activity);
return "";
}
public static String  _btncancel_click() throws Exception{
_closedlg();
return "";
}
/**
 * The close button opens the same confirmation as back during a session.
 */
public static String  _btnclosesession_click() throws Exception{
_showconfirm("خروج از مرور","آیا می‌خواهی از این جلسه خارج شوی؟"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"پیشرفت کارت‌های پاسخ‌داده‌شده ذخیره شده است.","exit_session");
return "";
}
/**
 * Runs the same lessons again with review-all set, so every card is queued whether it is due or
 * not.
 */
public static String  _btndoneagain_click() throws Exception{
_startsession(mostCurrent._sesslessons,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btndonehome_click() throws Exception{
_showhome();
return "";
}
/**
 * Does nothing until the answer is shown. Otherwise the card drops to box 1, which makes it due at
 * once, and is marked missed. It is then put back further down the queue, and the next card
 * appears.
 */
public static String  _btndont_click() throws Exception{
int _pos = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_answershown)) { 
if (true) return "";};
// The progress file is saved on each answer, so quitting mid-session keeps every answer given so
// far.
_setprogress(_curid,(int) (1));
mostCurrent._queue.RemoveAt((int) (0));
mostCurrent._missedset.Put((Object)(_curid),(Object)(anywheresoftware.b4a.keywords.Common.True));
_sessmisscount = (int) (_sessmisscount+1);
// the missed card comes back 3 to 5 cards later
_pos = anywheresoftware.b4a.keywords.Common.Rnd((int) (3),(int) (6));
if (_pos>mostCurrent._queue.getSize()) { 
_pos = mostCurrent._queue.getSize();};
mostCurrent._queue.InsertAt(_pos,(Object)(_curid));
_shownextcard();
return "";
}
public static String  _btnhomeback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Does nothing until the answer is shown. Otherwise the card moves up one box, capped at 5, which
 * also sets its next due time. It then leaves the queue for good, so a session ends only when
 * every queued card has been answered "know" once.
 */
public static String  _btnknow_click() throws Exception{
int _nb = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_answershown)) { 
if (true) return "";};
// For example, box 3 becomes 4, and _setprogress then makes the card due in 7 days. A card already
// in box 5 stays at 5 and is due again in 14 days.
_nb = (int) (_getbox(_curid)+1);
if (_nb>5) { 
_nb = (int) (5);};
_setprogress(_curid,_nb);
mostCurrent._queue.RemoveAt((int) (0));
_sessdone = (int) (_sessdone+1);
// Counts as a first try only if the card was never answered "don't know" during this session.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._missedset.ContainsKey((Object)(_curid)))) { 
_sessfirsttry = (int) (_sessfirsttry+1);};
_shownextcard();
return "";
}
/**
 * Runs the action the confirmation was opened for, taken from the tag on the "yes" label. The tag
 * is read before _closedlg removes the dialog views.
 */
public static String  _btnok_click() throws Exception{
String _tag = "";
anywheresoftware.b4a.objects.collections.List _gl = null;
int _gi = 0;
int _ti = 0;
anywheresoftware.b4a.objects.collections.List _lc = null;
int _ci = 0;
_tag = BA.ObjectToString(((anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)))).getTag());
_closedlg();
switch (BA.switchObjectToInt(_tag,"exit_session","review_all","reset_grade")) {
case 0: {
_showhome();
 break; }
case 1: {
_startsession(mostCurrent._pendlessons,anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
// Removes stored progress for every card of every lesson in the selected grade. The limit of 99
// lets lessons from all terms through. Keys are rebuilt with _keyof, so removed cards return to
// box 1, due at once.
_gl = new anywheresoftware.b4a.objects.collections.List();
_gl = _gradelessons(_selgrade,(int) (99));
{
final int step44 = 1;
final int limit44 = (int) (_gl.getSize()-1);
_gi = (int) (0) ;
for (;_gi <= limit44 ;_gi = _gi + step44 ) {
_ti = (int) (BA.ObjectToNumber(_gl.Get(_gi)));
_lc = new anywheresoftware.b4a.objects.collections.List();
_lc = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_lessoncards.Get(_ti)));
{
final int step48 = 1;
final int limit48 = (int) (_lc.getSize()-1);
_ci = (int) (0) ;
for (;_ci <= limit48 ;_ci = _ci + step48 ) {
mostCurrent._progress.Remove((Object)(_keyof((int) (_ti*1000+_ci))));
 }
};
 }
};
// The shorter map is written back to storage before home redraws its rows from it.
_saveprogress();
_showhome();
 break; }
}
;
return "";
}
public static String  _btnresetgrade_click() throws Exception{
_showconfirm("پاک کردن پیشرفت","پیشرفت همهٔ کارت‌های پایهٔ "+_gradename(_selgrade)+" پاک شود؟"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"این کار قابل بازگشت نیست.","reset_grade");
return "";
}
/**
 * Reveals the answer once per card: the hint is hidden, the answer panel fades in over 260 ms, and
 * the "show" button is swapped for the two answer buttons.
 */
public static String  _btnshow_click() throws Exception{
if (_answershown) { 
if (true) return "";};
_answershown = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lblhint.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlanswer.SetVisibleAnimated((int) (260),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnshow.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnknow.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btndont.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Rebuilds the whole session panel and stores the new views in the fields that _shownextcard and
 * _updateprogressui update, so it must run before them. From top to bottom the layout is: header
 * at 14dip, counters at 86dip, progress bar at 114dip, card from 134dip, and buttons 76dip above
 * the bottom.
 */
public static String  _buildsession(String _title) throws Exception{
int _w = 0;
int _h = 0;
int _cardw = 0;
anywheresoftware.b4a.objects.PanelWrapper _grad = null;
anywheresoftware.b4a.objects.LabelWrapper _lblt = null;
anywheresoftware.b4a.objects.LabelWrapper _x = null;
anywheresoftware.b4a.objects.PanelWrapper _bartrack = null;
int _cardy = 0;
int _cardh = 0;
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.LabelWrapper _qbadge = null;
int _qth = 0;
int _ansh = 0;
anywheresoftware.b4a.objects.PanelWrapper _rule = null;
anywheresoftware.b4a.objects.LabelWrapper _abadge = null;
int _bby = 0;
int _bw = 0;
int _bwh = 0;
// The home and done panels are hidden, and the session panel is shown at the end once it is
// filled.
mostCurrent._pnlhome.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnldone.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsession.RemoveAllViews();
mostCurrent._pnlsession.setColor(_themebg);
_curscreen = "session";
// Full activity size in pixels. Every position below is derived from these and from DipToCurrent
// values.
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_h = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
_cardw = (int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_grad = new anywheresoftware.b4a.objects.PanelWrapper();
_grad.Initialize(mostCurrent.activityBA,"");
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_grad.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlsession.AddView((android.view.View)(_grad.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
_lblt = new anywheresoftware.b4a.objects.LabelWrapper();
_lblt.Initialize(mostCurrent.activityBA,"");
_lblt.setText(BA.ObjectToCharSequence(_title));
_lblt.setTextSize((float) (13));
_lblt.setTypeface(mostCurrent._tfb.getObject());
_lblt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblt.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
// The title is inset 56dip on both sides, so it stays clear of the 40dip close button at the left.
_grad.AddView((android.view.View)(_lblt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),(int) (0),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
_x = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name sends taps to _btnclosesession_click.
_x.Initialize(mostCurrent.activityBA,"BtnCloseSession");
_x.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe5cd)));
_x.setTextSize((float) (22));
_x.setTypeface(mostCurrent._mi.getObject());
_x.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_x.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_x.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_grad.AddView((android.view.View)(_x.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
mostCurrent._lblcount.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcount.setTextSize((float) (12));
mostCurrent._lblcount.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._lblcount.setTextColor(_themetext);
mostCurrent._lblcount.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The remaining-count label fills the right half of the row and the box-level label fills the left
// half.
mostCurrent._pnlsession.AddView((android.view.View)(mostCurrent._lblcount.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))+_cardw/2.0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (86)),(int) (_cardw/2.0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
mostCurrent._lblboxinfo.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblboxinfo.setTextSize((float) (12));
mostCurrent._lblboxinfo.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._lblboxinfo.setTextColor(_themeaccent);
mostCurrent._lblboxinfo.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
mostCurrent._pnlsession.AddView((android.view.View)(mostCurrent._lblboxinfo.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (86)),(int) (_cardw/2.0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
// Stored in a static field so that _updateprogressui can compute the fill width later without the
// layout.
_barw = _cardw;
_bartrack = new anywheresoftware.b4a.objects.PanelWrapper();
_bartrack.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bartrack.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
mostCurrent._pnlsession.AddView((android.view.View)(_bartrack.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (114)),_barw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._pnlbarfill.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._pnlbarfill.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
// The fill starts at the track's right end with zero width. _updateprogressui moves its left edge
// and widens it.
mostCurrent._pnlsession.AddView((android.view.View)(mostCurrent._pnlbarfill.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))+_barw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (114)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_cardy = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (134));
// leaves room for the buttons at the bottom
_cardh = (int) (_h-_cardy-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (104)));
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"");
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_card.getObject()))),_themecard,_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
mostCurrent._pnlsession.AddView((android.view.View)(_card.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_cardy,_cardw,_cardh);
_qbadge = new anywheresoftware.b4a.objects.LabelWrapper();
_qbadge = _makelabel("سؤال",(float) (10.5),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_qbadge.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)));
_card.AddView((android.view.View)(_qbadge.getObject()),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
// the question takes 45% of the space below the badge
_qth = (int) ((_cardh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)))*45/(double)100);
mostCurrent._lblq.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblq.setTextSize((float) (20));
mostCurrent._lblq.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._lblq.setTextColor(_themetext);
mostCurrent._lblq.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_card.AddView((android.view.View)(mostCurrent._lblq.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),_qth);
// The answer area takes what is left below the question, minus a 6dip gap and 12dip at the bottom.
// In the example that is 1124 − (88 + 451 + 12) − 24 = 549.
_ansh = (int) (_cardh-(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))+_qth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
mostCurrent._lblhint.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblhint.setText(BA.ObjectToCharSequence("اول جواب را در ذهنت بگو،"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"بعد دکمهٔ «نمایش پاسخ» را بزن"));
mostCurrent._lblhint.setTextSize((float) (12.5));
mostCurrent._lblhint.setTypeface(mostCurrent._tf.getObject());
mostCurrent._lblhint.setTextColor(_thememuted);
mostCurrent._lblhint.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The hint and the answer panel share one rectangle. The hint shows before the reveal and the
// answer panel after it.
_card.AddView((android.view.View)(mostCurrent._lblhint.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))+_qth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),_ansh);
mostCurrent._pnlanswer.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlanswer.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_card.AddView((android.view.View)(mostCurrent._pnlanswer.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))+_qth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),_ansh);
// The answer starts hidden, and _shownextcard hides it again for each new card.
mostCurrent._pnlanswer.setVisible(anywheresoftware.b4a.keywords.Common.False);
_rule = new anywheresoftware.b4a.objects.PanelWrapper();
_rule.Initialize(mostCurrent.activityBA,"");
_rule.setColor(_themeline);
mostCurrent._pnlanswer.AddView((android.view.View)(_rule.getObject()),(int) (0),(int) (0),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_abadge = new anywheresoftware.b4a.objects.LabelWrapper();
_abadge = _makelabel("پاسخ",(float) (10.5),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_abadge.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (16),(int) (185),(int) (129)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)));
mostCurrent._pnlanswer.AddView((android.view.View)(_abadge.getObject()),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
mostCurrent._lbla.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbla.setTextSize((float) (16));
mostCurrent._lbla.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._lbla.setTextColor(_themetext);
mostCurrent._lbla.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbla.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlanswer.AddView((android.view.View)(mostCurrent._lbla.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),_ansh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
// The buttons sit 14dip above the bottom edge and are 62dip tall.
_bby = (int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)));
_bw = _cardw;
mostCurrent._btnshow.Initialize(mostCurrent.activityBA,"BtnShow");
mostCurrent._btnshow.setText(BA.ObjectToCharSequence("نمایش پاسخ"));
mostCurrent._btnshow.setTextSize((float) (15.5));
mostCurrent._btnshow.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._btnshow.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnshow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btnshow.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._pnlsession.AddView((android.view.View)(mostCurrent._btnshow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_bby,_bw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)));
// Each answer button takes half the width, less half of a 10dip gap. "Know" sits on the right and
// "don't know" on the left.
_bwh = (int) ((_bw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)))/(double)2);
mostCurrent._btnknow.Initialize(mostCurrent.activityBA,"BtnKnow");
mostCurrent._btnknow.setText(BA.ObjectToCharSequence("بلد بودم ✓"));
mostCurrent._btnknow.setTextSize((float) (15));
mostCurrent._btnknow.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._btnknow.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btnknow.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btnknow.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (16),(int) (185),(int) (129)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._pnlsession.AddView((android.view.View)(mostCurrent._btnknow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))+_bwh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_bby,_bwh,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)));
mostCurrent._btndont.Initialize(mostCurrent.activityBA,"BtnDont");
mostCurrent._btndont.setText(BA.ObjectToCharSequence("بلد نبودم ✗"));
mostCurrent._btndont.setTextSize((float) (15));
mostCurrent._btndont.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._btndont.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._btndont.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._btndont.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (70),(int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._pnlsession.AddView((android.view.View)(mostCurrent._btndont.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_bby,_bwh,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)));
// Only the "show" button is visible until the answer is revealed.
mostCurrent._btnknow.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndont.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsession.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Splits a card id into lesson index and card index and returns that card's raw line. For example,
 * id 3007 gives lesson 3, card 7, because the int cast truncates 3.007.
 */
public static String  _cardtext(int _cid) throws Exception{
double _ti = 0;
int _ci = 0;
anywheresoftware.b4a.objects.collections.List _lc = null;
// card id = lesson index * 1000 + card index
_ti = _cid/(double)1000;
_ci = (int) (_cid%1000);
_lc = new anywheresoftware.b4a.objects.collections.List();
_lc = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_lessoncards.Get((int) (_ti))));
if (true) return BA.ObjectToString(_lc.Get(_ci));
return "";
}
/**
 * Safe to call when no dialog is open, because it then does nothing. _showhome and _showconfirm
 * both call it first for that reason.
 */
public static String  _closedlg() throws Exception{
if (_dlgisopen) { 
mostCurrent._pnldim.RemoveAllViews();
mostCurrent._pnldim.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dlgisopen = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Gives the dialog card its own click handler, so a tap on the card is handled here and does not
 * reach pnlDim, whose click closes the dialog.
 */
public static String  _dlgcard_click() throws Exception{
return "";
}
/**
 * Prepares shared, then forces the accent index into the bounds of the color array and the font
 * index into 0 to 3 before the font and theme are applied. For example, an accent index of −1
 * becomes 1 and a font index of 7 becomes 0.
 */
public static String  _ensureshared() throws Exception{
mostCurrent._shared._initaccents(mostCurrent.activityBA);
if (mostCurrent._shared._accentidx>=0 && mostCurrent._shared._accentidx<mostCurrent._shared._accentcolors.length) { 
 }else {
mostCurrent._shared._accentidx = (int) (1);
 };
if (mostCurrent._shared._fontidx>=0 && mostCurrent._shared._fontidx<=3) { 
 }else {
mostCurrent._shared._fontidx = (int) (0);
 };
mostCurrent._shared._updatefont(mostCurrent.activityBA);
mostCurrent._shared._updatetheme(mostCurrent.activityBA);
return "";
}
/**
 * Grade 7 gives "flash_cards07.txt". The file is looked up in the assets folder.
 */
public static String  _filenameforgrade(int _g) throws Exception{
if (true) return "flash_cards0"+BA.NumberToString(_g)+".txt";
return "";
}
/**
 * Reads the box from the first field of the stored value and limits it to 1 through 5. For
 * example, "3,123456" gives 3, and a card with no entry uses "1,0" and gives 1.
 */
public static int  _getbox(int _cid) throws Exception{
String _s = "";
String[] _parts = null;
int _b = 0;
// progress values are stored as "box,dueTime"
_s = BA.ObjectToString(mostCurrent._progress.GetDefault((Object)(_keyof(_cid)),(Object)("1,0")));
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_s);
_b = 0;
if (_parts.length>=1) { 
// Parsed as a double so that a stored "2.0" also reads as 2.
_b = (int)(Double.parseDouble(_parts[(int) (0)]));};
if (_b<1) { 
_b = (int) (1);};
if (_b>5) { 
_b = (int) (5);};
if (true) return _b;
return 0;
}
/**
 * Returns the second field as ticks. A missing entry, or a value with no comma, gives 0, which is
 * always at or before now, so such cards count as due.
 */
public static long  _getdue(int _cid) throws Exception{
String _s = "";
String[] _parts = null;
_s = BA.ObjectToString(mostCurrent._progress.GetDefault((Object)(_keyof(_cid)),(Object)("1,0")));
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_s);
if (_parts.length<2) { 
if (true) return (long) (0);};
if (true) return (long)(Double.parseDouble(_parts[(int) (1)]));
return 0L;
}
/**
 * Runs on every create through the "globals" event. Besides allocating new view wrappers, it
 * resets statics such as the grades, term, counters and _lastver, which the load methods in
 * _activity_create then set again.
 */
public static String  _globals() throws Exception{
mostCurrent._tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._tfb = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._mi = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_themebg = 0;
_themecard = 0;
_themetext = 0;
_thememuted = 0;
_themeline = 0;
_themeinputbg = 0;
_themeaccent = 0;
_themeaccentdark = 0;
_themeaccentlight = 0;
mostCurrent._pnlhome = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsession = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldone = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnldim = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._svhome = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._progress = new anywheresoftware.b4a.objects.collections.Map();
mostCurrent._curscreen = "home";
_mygrade = (int) (7);
_selgrade = (int) (7);
_selterm = (int) (0);
_dlgisopen = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._queue = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._sesslessons = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._pendlessons = new anywheresoftware.b4a.objects.collections.List();
_sesstotal = (int) (0);
_sessdone = (int) (0);
_sessfirsttry = (int) (0);
_sessmisscount = (int) (0);
mostCurrent._missedset = new anywheresoftware.b4a.objects.collections.Map();
_answershown = anywheresoftware.b4a.keywords.Common.False;
_curid = (int) (0);
_barw = (int) (0);
mostCurrent._pnlanswer = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlbarfill = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnshow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnknow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btndont = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblboxinfo = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblq = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbla = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhint = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltoast = new anywheresoftware.b4a.objects.PanelWrapper();
_lastver = (int) (0);
return "";
}
/**
 * Returns indexes into the parallel lists for lessons of grade _g numbered at or below _maxnum.
 * Only the loaded grade's lessons are present, since _loadgradecards clears the lists first. For
 * example, term 0 gives a limit of 12, so lessons 1 to 12 are returned.
 */
public static anywheresoftware.b4a.objects.collections.List  _gradelessons(int _g,int _maxnum) throws Exception{
anywheresoftware.b4a.objects.collections.List _res = null;
int _i = 0;
int _gi = 0;
int _ln = 0;
_res = new anywheresoftware.b4a.objects.collections.List();
_res.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_lessongrade.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_gi = (int) (BA.ObjectToNumber(_lessongrade.Get(_i)));
_ln = (int) (BA.ObjectToNumber(_lessonnum.Get(_i)));
if (_gi==_g && _ln<=_maxnum) { 
_res.Add((Object)(_i));};
 }
};
if (true) return _res;
return null;
}
/**
 * Returns the Persian name for grades 7, 8 and 9, and an empty string for any other grade.
 */
public static String  _gradename(int _g) throws Exception{
switch (_g) {
case 7: {
if (true) return "هفتم";
 break; }
case 8: {
if (true) return "هشتم";
 break; }
case 9: {
if (true) return "نهم";
 break; }
}
;
if (true) return "";
return "";
}
/**
 * Adds up {total, known, due} over the given lesson indexes, using _lessonstats for each one. This
 * gives the figures for the combined review row.
 */
public static int[]  _gradestats(anywheresoftware.b4a.objects.collections.List _lessons) throws Exception{
int _total = 0;
int _know = 0;
int _due = 0;
int _i = 0;
int[] _s = null;
_total = (int) (0);
_know = (int) (0);
_due = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_lessons.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_s = _lessonstats((int) (BA.ObjectToNumber(_lessons.Get(_i))));
_total = (int) (_total+_s[(int) (0)]);
_know = (int) (_know+_s[(int) (1)]);
_due = (int) (_due+_s[(int) (2)]);
 }
};
if (true) return new int[]{_total,_know,_due};
return null;
}
/**
 * Grade tabs only show a warning for a grade other than the student's own. Tapping the student's
 * own grade does nothing.
 */
public static String  _gradetabi_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
int _g = 0;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_g = (int) (BA.ObjectToNumber(_b.getTag()));
// The tag holds the grade number that _showhome set on the tab.
if (_g!=_mygrade) { 
_showtoastwarn("فلش‌کارت پایهٔ "+_gradename(_g)+" برای شما فعال نیست");
 };
return "";
}
/**
 * Paints a rounded diagonal gradient from the dark accent, through the accent, to the light
 * accent, going from top-left to bottom-right.
 */
public static String  _headergradient(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _r) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{_themeaccentdark,_themeaccent,_themeaccentlight});
_gd.setCornerRadius((float) (_r));
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
/**
 * Turns an in-memory card id into the key used in the progress map. For example, id 2003, where
 * lesson index 2 is grade 8 lesson 5, gives 8×100000 + 5×100 + 3 = 800503. Keys therefore depend
 * on lesson numbers, not on the order of lessons in the file.
 */
public static String  _keyof(int _cid) throws Exception{
double _ti = 0;
int _ci = 0;
int _gi = 0;
// stable key across reloads: grade * 100000 + lesson number * 100 + card index
_ti = _cid/(double)1000;
_ci = (int) (_cid%1000);
_gi = (int) (BA.ObjectToNumber(_lessongrade.Get((int) (_ti))));
if (true) return BA.NumberToString(_gi*100000+(int) (BA.ObjectToNumber(_lessonnum.Get((int) (_ti))))*100+_ci);
return "";
}
/**
 * Builds a row title from "درس", the lesson number in Persian digits, and the title.
 */
public static String  _lessonlabel(int _idx) throws Exception{
if (true) return "درس "+_tofa(BA.NumberToString((int) (BA.ObjectToNumber(_lessonnum.Get(_idx)))))+": "+BA.ObjectToString(_lessontitle.Get(_idx));
return "";
}
/**
 * Starts a session for the tapped row, whose panel is the event sender. Review-all is false, so
 * only due cards are queued.
 */
public static String  _lessonrow_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _tag = 0;
anywheresoftware.b4a.objects.collections.List _ls = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_tag = (int) (BA.ObjectToNumber(_p.getTag()));
_ls = new anywheresoftware.b4a.objects.collections.List();
// tag -1 is the combined review row
if (_tag==-1) { 
_ls = _gradelessons(_selgrade,_termmax());
 }else {
// A single-lesson row gets a one-element list holding its lesson index.
_ls.Initialize();
_ls.Add((Object)(_tag));
 };
_startsession(_ls,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Counts, for one lesson, the cards in box 4 or higher as known and the cards whose due time has
 * passed as due. It returns {size, known, due}. An empty lesson gives {0, 0, 0}.
 */
public static int[]  _lessonstats(int _idx) throws Exception{
anywheresoftware.b4a.objects.collections.List _lc = null;
int _sz = 0;
long _now = 0L;
int _b = 0;
int _know = 0;
int _due = 0;
int _ci = 0;
int _cid = 0;
_lc = new anywheresoftware.b4a.objects.collections.List();
_lc = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_lessoncards.Get(_idx)));
_sz = _lc.getSize();
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_b = 0;
_know = (int) (0);
_due = (int) (0);
{
final int step10 = 1;
final int limit10 = (int) (_sz-1);
_ci = (int) (0) ;
for (;_ci <= limit10 ;_ci = _ci + step10 ) {
_cid = (int) (_idx*1000+_ci);
_b = _getbox(_cid);
if (_b>=4) { 
_know = (int) (_know+1);};
// Cards never answered are stored or defaulted with due 0, so they always count as due.
if (_getdue(_cid)<=_now) { 
_due = (int) (_due+1);};
 }
};
if (true) return new int[]{_sz,_know,_due};
return null;
}
/**
 * Scales each RGB channel by _f and caps it at 255. The alpha channel is dropped, since Colors.RGB
 * is opaque. For example, (220, 70, 70) × 1.35 gives (255, 94, 94).
 */
public static int  _lightencolor(int _c,float _f) throws Exception{
int _r = 0;
int _g = 0;
int _b = 0;
_r = (int) (anywheresoftware.b4a.keywords.Common.Min(255,anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_c,(int) (16)),255)*_f));
_g = (int) (anywheresoftware.b4a.keywords.Common.Min(255,anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_c,(int) (8)),255)*_f));
_b = (int) (anywheresoftware.b4a.keywords.Common.Min(255,anywheresoftware.b4a.keywords.Common.Bit.And(_c,255)*_f));
if (true) return anywheresoftware.b4a.keywords.Common.Colors.RGB(_r,_g,_b);
return 0;
}
/**
 * Parses one grade's asset file into the parallel lists. Headers start with "#", and each card
 * line must contain "|". It does nothing if the grade is already loaded. _loadedgrade is set
 * before the file check, so a missing file leaves the lists empty and the file is not checked
 * again for that grade.
 */
public static String  _loadgradecards(int _g) throws Exception{
String _fname = "";
anywheresoftware.b4a.objects.collections.List _lines = null;
anywheresoftware.b4a.objects.collections.List _cur = null;
boolean _inlesson = false;
int _i = 0;
String _l = "";
String[] _p = null;
int _n = 0;
String _ttl = "";
if (_loadedgrade==_g) { 
if (true) return "";};
_lessongrade.Clear();
_lessonnum.Clear();
_lessontitle.Clear();
_lessoncards.Clear();
_loadedgrade = _g;
_fname = _filenameforgrade(_g);
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fname))) { 
if (true) return "";};
_lines = new anywheresoftware.b4a.objects.collections.List();
_lines = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_fname);
_cur = new anywheresoftware.b4a.objects.collections.List();
_inlesson = anywheresoftware.b4a.keywords.Common.False;
{
final int step6 = 1;
final int limit6 = (int) (_lines.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
// Lines are trimmed first, so blank or whitespace-only lines are skipped and "#" is found even
// after leading spaces.
_l = BA.ObjectToString(_lines.Get(_i)).trim();
if (_l.length()==0) { 
if (true) continue;};
if (_l.startsWith("#")) { 
// lesson header: "#x|number|title" or "#number|title"
_p = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_l.substring((int) (1)));
_n = 0;
_ttl = "";
if (_p.length>=3) { 
// For example, "#x|5|Title" gives lesson 5 and "#5|Title" also gives lesson 5. A number field that
// is not numeric makes parseDouble throw.
_n = (int)(Double.parseDouble(_p[(int) (1)].trim()));
_ttl = _p[(int) (2)].trim();
 }else if(_p.length==2) { 
_n = (int)(Double.parseDouble(_p[(int) (0)].trim()));
_ttl = _p[(int) (1)].trim();
 }else {
// A header with no "|" is skipped without starting a new lesson, so the card lines after it still
// go to the previous lesson.
if (true) continue;
 };
// A new inner list is made for each lesson. Its underlying java.util.List is what goes into
// _lessoncards, and later card lines are added through _cur.
_cur = _newlist();
_lessongrade.Add((Object)(_g));
_lessonnum.Add((Object)(_n));
_lessontitle.Add((Object)(_ttl));
_lessoncards.Add((Object)(_cur.getObject()));
_inlesson = anywheresoftware.b4a.keywords.Common.True;
 }else if(_inlesson && _l.contains("|")) { 
_cur.Add((Object)(_l));
 };
 }
};
return "";
}
/**
 * Starts from an empty map so that a missing file means no progress at all. Otherwise the whole
 * map is replaced by the stored one.
 */
public static String  _loadprogress() throws Exception{
mostCurrent._progress.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flash_progress.txt")) { 
mostCurrent._progress = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flash_progress.txt");
 };
return "";
}
public static String  _loadstudentgrade() throws Exception{
anywheresoftware.b4a.objects.collections.List _lines = null;
String _gtxt = "";
int _gi = 0;
_mygrade = (int) (7);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"profile.txt")) { 
_lines = new anywheresoftware.b4a.objects.collections.List();
_lines = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"profile.txt");
// the second line of the profile starts with the grade digit
if (_lines.getSize()>=2) { 
_gtxt = BA.ObjectToString(_lines.Get((int) (1)));
if (_gtxt.length()>=1) { 
// Only the first character is parsed. A second line such as "8..." gives 8, and a digit outside 7
// to 9 leaves the default of 7.
_gi = (int)(Double.parseDouble(_gtxt.substring((int) (0),(int) (1))));
if (_gi>=7 && _gi<=9) { 
_mygrade = _gi;};
 };
 };
 };
// The selected grade always follows the student's grade. Only this grade's cards are loaded, and
// the other grade tabs are locked.
_selgrade = _mygrade;
return "";
}
/**
 * Reads the saved term, keeping only 0, 1 or 2. A missing file, an out-of-range value or a parse
 * failure all leave term 0.
 */
public static String  _loadterm() throws Exception{
int _t = 0;
_selterm = (int) (0);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flash_term.txt")) { 
try {
_t = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flash_term.txt")));
if (_t>=0 && _t<=2) { 
_selterm = _t;};
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
_selterm = (int) (0);
 };
 };
return "";
}
/**
 * Creates a label that shows one Material Icons glyph, given by its code point.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _makeicon(int _cp,float _sz,int _col,int _grav) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_cp)));
_l.setTextSize(_sz);
_l.setTextColor(_col);
_l.setTypeface(mostCurrent._mi.getObject());
_l.setGravity(_grav);
if (true) return _l;
return null;
}
/**
 * Creates a plain label. Bold text uses _tfb and regular text uses _tf, so _applycolors must have
 * run before it.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _makelabel(String _t,float _sz,int _col,boolean _bold,int _grav) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(_t));
_l.setTextSize(_sz);
_l.setTextColor(_col);
if (_bold) { 
_l.setTypeface(mostCurrent._tfb.getObject());}
else {
_l.setTypeface(mostCurrent._tf.getObject());};
_l.setGravity(_grav);
if (true) return _l;
return null;
}
/**
 * Returns a new list that is already initialized, ready for Add.
 */
public static anywheresoftware.b4a.objects.collections.List  _newlist() throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
if (true) return _l;
return null;
}
/**
 * Tapping the dim area outside the dialog card cancels the dialog.
 */
public static String  _pnldim_click() throws Exception{
_closedlg();
return "";
}
/**
 * Runs once per process. It allocates the static lesson lists and the toast timer. Setting
 * _loadedgrade to 0 makes the first _loadgradecards read its file.
 */
public static String  _process_globals() throws Exception{
_lessongrade = new anywheresoftware.b4a.objects.collections.List();
_lessonnum = new anywheresoftware.b4a.objects.collections.List();
_lessontitle = new anywheresoftware.b4a.objects.collections.List();
_lessoncards = new anywheresoftware.b4a.objects.collections.List();
_loadedgrade = (int) (0);
_toasttimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Rebuilds the panels after a theme change. It repeats the theme and panel steps of
 * _activity_create but keeps the loaded cards, the progress and the term.
 */
public static String  _rebuildui() throws Exception{
_ensureshared();
_applycolors();
mostCurrent._pnlhome.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlhome.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnlsession.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlsession.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnldone.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnldone.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnldim.Initialize(mostCurrent.activityBA,"pnlDim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnldim.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnldim.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnltoast.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltoast.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._pnltoast.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Always shows home. The queue is left as it was, but the session screen is not rebuilt.
_showhome();
return "";
}
/**
 * Paints a rounded background in a single color by giving both gradient stops the same color.
 */
public static String  _roundbg(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _col,int _r) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_col,_col});
_gd.setCornerRadius((float) (_r));
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
/**
 * Like _roundbg but with an outline. A fill of 0 is fully transparent, so only the border shows.
 * The stroke is set by calling the drawable's setStroke through reflection.
 */
public static String  _roundborder(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _fill,int _stroke,int _r,int _sw) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_fill,_fill});
_gd.setCornerRadius((float) (_r));
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = _gd.getObject();
// GradientDrawable.setStroke(width, color)
_rf.RunMethod3("setStroke",BA.NumberToString(_sw),"java.lang.int",BA.NumberToString(_stroke),"java.lang.int");
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
/**
 * The height of one lesson row, 108dip, used both for the card and for advancing _ypos in
 * _showhome.
 */
public static int  _rowheight() throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (108));
return 0;
}
/**
 * WriteMap rewrites the whole file from the map. Nothing is written if the map was never
 * initialized.
 */
public static String  _saveprogress() throws Exception{
if (mostCurrent._progress.IsInitialized()) { 
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flash_progress.txt",mostCurrent._progress);
 };
return "";
}
public static String  _saveterm() throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"flash_term.txt",BA.NumberToString(_selterm));
return "";
}
/**
 * Stores a card's new box together with its due time. Box 1 gets due 0, meaning due at once.
 * Higher boxes get now plus _intervalms: box 4, for example, is due 7 days from now and stored as
 * "4,<ticks>". The file is saved at once.
 */
public static String  _setprogress(int _cid,int _box) throws Exception{
long _due = 0L;
_due = (long) (0);
if (_box>1) { 
_due = (long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_intervalms(_box));};
mostCurrent._progress.Put((Object)(_keyof(_cid)),(Object)(_box+","+BA.NumberToString(_due)));
_saveprogress();
return "";
}
/**
 * Opens a modal confirmation on the dim panel. The dim panel gets a 185-alpha black background,
 * and a 240dip card is centered vertically. "Cancel" calls _btncancel_click, and "yes" carries the
 * tag that _btnok_click acts on.
 */
public static String  _showconfirm(String _ttl,String _msg,String _tag) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _card = null;
int _inw = 0;
int _dlgh = 0;
int _bw = 0;
anywheresoftware.b4a.objects.LabelWrapper _no = null;
anywheresoftware.b4a.objects.LabelWrapper _yes = null;
// Any earlier dialog is closed first, so at most one is open.
_closedlg();
_dlgisopen = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pnldim.RemoveAllViews();
mostCurrent._pnldim.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (185),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnldim.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Brought to the front so the dialog covers whichever screen panel is showing.
mostCurrent._pnldim.BringToFront();
_dlgh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (240));
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"DlgCard");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_card.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
// Top = (screen height − 240dip) / 2. Width is the screen width less 22dip on each side.
mostCurrent._pnldim.AddView((android.view.View)(_card.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),(int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_dlgh)/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)),_dlgh);
_inw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
_card.AddView((android.view.View)(_makelabel(_ttl,(float) (16),_themetext,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),_inw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_card.AddView((android.view.View)(_makelabel(_msg,(float) (12.5),_thememuted,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),_inw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)));
_bw = 0;
// Two buttons with 12dip margins and a 12dip gap. "Cancel" starts at 12dip and "yes" at 24dip +
// bw, so "yes" ends 12dip before the card edge.
_bw = (int) ((_inw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)))/(double)2);
_no = new anywheresoftware.b4a.objects.LabelWrapper();
_no.Initialize(mostCurrent.activityBA,"BtnCancel");
_no.setText(BA.ObjectToCharSequence("انصراف"));
_no.setTextSize((float) (14));
_no.setTypeface(mostCurrent._tfb.getObject());
_no.setTextColor(_thememuted);
_no.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_no.getObject()))),(int) (0),_thememuted,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_card.AddView((android.view.View)(_no.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_dlgh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62))),_bw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
_yes = new anywheresoftware.b4a.objects.LabelWrapper();
_yes.Initialize(mostCurrent.activityBA,"BtnOk");
// the tag tells BtnOk_Click which action was confirmed
_yes.setTag((Object)(_tag));
_yes.setText(BA.ObjectToCharSequence("بله"));
_yes.setTextSize((float) (14));
_yes.setTypeface(mostCurrent._tfb.getObject());
_yes.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_yes.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_yes.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_card.AddView((android.view.View)(_yes.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))+_bw,(int) (_dlgh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62))),_bw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
return "";
}
/**
 * Shows the session summary card with totals and a tip, plus buttons that go home or review the
 * same lessons again.
 */
public static String  _showdone() throws Exception{
int _cardw = 0;
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.PanelWrapper _badge = null;
int _repeated = 0;
String _stxt = "";
String _tip = "";
anywheresoftware.b4a.objects.LabelWrapper _bh = null;
anywheresoftware.b4a.objects.LabelWrapper _ba = null;
_curscreen = "done";
mostCurrent._pnlsession.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnldone.RemoveAllViews();
mostCurrent._pnldone.setColor(_themebg);
_cardw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_card.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
mostCurrent._pnldone.AddView((android.view.View)(_card.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (400)));
_badge = new anywheresoftware.b4a.objects.PanelWrapper();
_badge.Initialize(mostCurrent.activityBA,"");
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_badge.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_card.AddView((android.view.View)(_badge.getObject()),(int) ((_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)))/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_badge.AddView((android.view.View)(_makeicon((int) (0xe86c),(float) (46),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
_card.AddView((android.view.View)(_makelabel("آفرین! همهٔ کارت‌ها را بلد شدی",(float) (17),_themetext,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (118)),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// cards that were not known on the first try
_repeated = (int) (_sesstotal-_sessfirsttry);
_stxt = "";
_stxt = "تعداد کارت‌های این جلسه: "+_tofa(BA.NumberToString(_sesstotal))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"بلد بودن در بار اول: "+_tofa(BA.NumberToString(_sessfirsttry))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"نیاز به تکرار داشتند: "+_tofa(BA.NumberToString(_repeated))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"تعداد «بلد نبودم»: "+_tofa(BA.NumberToString(_sessmisscount));
_card.AddView((android.view.View)(_makelabel(_stxt,(float) (13),_themetext,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (158)),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)));
// The tip depends on whether any card needed repeating.
if (_repeated==0) { 
_tip = "عالی بود! کارت‌ها طبق برنامهٔ مرور، چند روز دیگر دوباره می‌آیند.";
 }else {
_tip = "کارت‌هایی که تکرار کردی فردا دوباره می‌آیند تا در حافظهٔ بلندمدتت بمانند.";
 };
_card.AddView((android.view.View)(_makelabel(_tip,(float) (11.5),_thememuted,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (258)),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
_bh = new anywheresoftware.b4a.objects.LabelWrapper();
_bh.Initialize(mostCurrent.activityBA,"BtnDoneHome");
_bh.setText(BA.ObjectToCharSequence("بازگشت به فهرست درس‌ها"));
_bh.setTextSize((float) (14.5));
_bh.setTypeface(mostCurrent._tfb.getObject());
_bh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bh.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
_card.AddView((android.view.View)(_bh.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (312)),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_ba = new anywheresoftware.b4a.objects.LabelWrapper();
_ba.Initialize(mostCurrent.activityBA,"BtnDoneAgain");
_ba.setText(BA.ObjectToCharSequence("مرور دوبارهٔ آزاد"));
_ba.setTextSize((float) (13));
_ba.setTypeface(mostCurrent._tfb.getObject());
_ba.setTextColor(_themeaccent);
_ba.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ba.getObject()))),(int) (0),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_card.AddView((android.view.View)(_ba.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (354)),_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
mostCurrent._pnldone.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Redraws the home screen. The header, the grade tabs and three term chips sit above a scroll
 * view. The scroll view holds the combined review row, one row per lesson of the selected term,
 * and a reset button. If no lessons are loaded, it shows a message instead and returns early.
 */
public static String  _showhome() throws Exception{
int _w = 0;
int _cw = 0;
anywheresoftware.b4a.objects.PanelWrapper _head = null;
String _gn = "";
anywheresoftware.b4a.objects.LabelWrapper _bk = null;
int _gap = 0;
int _cw3 = 0;
int _gx = 0;
int _g = 0;
anywheresoftware.b4a.objects.LabelWrapper _gt = null;
anywheresoftware.b4a.objects.LabelWrapper _lk = null;
String[] _termnames = null;
int _ti = 0;
anywheresoftware.b4a.objects.LabelWrapper _ts = null;
int _ypos = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.objects.collections.List _gl = null;
int[] _st = null;
int _gi = 0;
int _li = 0;
int[] _s = null;
anywheresoftware.b4a.objects.LabelWrapper _reset = null;
_curscreen = "home";
// Any open dialog is closed, because home can be reached from a confirmation.
_closedlg();
mostCurrent._pnlsession.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnldone.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlhome.RemoveAllViews();
mostCurrent._pnlhome.setColor(_themebg);
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_cw = (int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_head = new anywheresoftware.b4a.objects.PanelWrapper();
_head.Initialize(mostCurrent.activityBA,"");
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_head.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._pnlhome.AddView((android.view.View)(_head.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_cw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
_head.AddView((android.view.View)(_makelabel("فلش کارت مطالعات اجتماعی",(float) (17),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),_cw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_gn = "پایهٔ "+_gradename(_mygrade)+"  •  درس را انتخاب کن";
_head.AddView((android.view.View)(_makelabel(_gn,(float) (11.5),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)),_cw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (112)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_bk = new anywheresoftware.b4a.objects.LabelWrapper();
_bk.Initialize(mostCurrent.activityBA,"BtnHomeBack");
_bk.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe5c4)));
_bk.setTextSize((float) (22));
_bk.setTypeface(mostCurrent._mi.getObject());
_bk.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_bk.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_bk.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_head.AddView((android.view.View)(_bk.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_gap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
// Three equal columns with two gaps, used for both the grade tabs and the term chips.
_cw3 = (int) ((_cw-_gap*2)/(double)3);
_gx = 0;
// grade tabs are laid out right to left; only the student's own grade is active
{
final int step39 = 1;
final int limit39 = (int) (9);
_g = (int) (7) ;
for (;_g <= limit39 ;_g = _g + step39 ) {
// Grade 9 gets x = 14dip, the leftmost position. Grade 7 gets 14dip + 2 × (cw3 + gap), the
// rightmost position.
_gx = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))+(9-_g)*(_cw3+_gap));
_gt = new anywheresoftware.b4a.objects.LabelWrapper();
_gt.Initialize(mostCurrent.activityBA,"GradeTABI");
_gt.setTag((Object)(_g));
_gt.setTextSize((float) (13));
_gt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
if (_g==_mygrade) { 
_gt.setText(BA.ObjectToCharSequence("پایه "+_gradename(_g)));
_gt.setTypeface(mostCurrent._tfb.getObject());
_gt.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_gt.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
mostCurrent._pnlhome.AddView((android.view.View)(_gt.getObject()),_gx,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (114)),_cw3,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
 }else {
_gt.setText(BA.ObjectToCharSequence(_gradename(_g)));
_gt.setTypeface(mostCurrent._tfb.getObject());
_gt.setTextColor(_thememuted);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_gt.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
mostCurrent._pnlhome.AddView((android.view.View)(_gt.getObject()),_gx,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (114)),_cw3,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
// Grades other than the student's get a muted style and an extra icon glyph near the tab's left
// edge.
_lk = new anywheresoftware.b4a.objects.LabelWrapper();
_lk.Initialize(mostCurrent.activityBA,"");
_lk.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe897)));
_lk.setTextSize((float) (14));
_lk.setTypeface(mostCurrent._mi.getObject());
_lk.setTextColor(_thememuted);
_lk.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._pnlhome.AddView((android.view.View)(_lk.getObject()),(int) (_gx+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (122)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 };
 }
};
// Three labels whose indexes match _selterm values 0, 1 and 2.
_termnames = new String[]{"نوبت اول"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"دی  •  ۱ تا ۱۲","نوبت دوم"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"خرداد  •  ۱ تا ۲۴","شهریور"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"۱ تا ۲۴"};
{
final int step58 = 1;
final int limit58 = (int) (2);
_ti = (int) (0) ;
for (;_ti <= limit58 ;_ti = _ti + step58 ) {
_ts = new anywheresoftware.b4a.objects.LabelWrapper();
_ts.Initialize(mostCurrent.activityBA,"TermChip");
_ts.setTag((Object)(_ti));
_ts.setText(BA.ObjectToCharSequence(_termnames[_ti]));
_ts.setTextSize((float) (11));
_ts.setTypeface(mostCurrent._tfb.getObject());
_ts.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
if (_ti==_selterm) { 
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ts.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_ts.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_ts.getObject()))),_themecard,_themeline,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_ts.setTextColor(_themetext);
 };
// Chips are placed right to left, like the tabs, so term 0 is in the rightmost column.
mostCurrent._pnlhome.AddView((android.view.View)(_ts.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))+(2-_ti)*(_cw3+_gap)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160)),_cw3,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
 }
};
mostCurrent._svhome.Initialize(mostCurrent.activityBA,(int) (0));
// The scroll view fills everything below 218dip.
mostCurrent._pnlhome.AddView((android.view.View)(mostCurrent._svhome.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (218)),_w,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (218)));
_ypos = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4));
// With no lessons loaded, for example because the grade file is missing, only a message is shown
// and the scroll height is fixed at 140dip.
if (_lessontitle.getSize()==0) { 
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = _makelabel("بانک کارت‌ها پیدا نشد."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"فایل "+_filenameforgrade(_mygrade)+" را در تب Files پروژه اضافه کن.",(float) (13),_thememuted,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._svhome.getPanel().AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),_cw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._svhome.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)));
mostCurrent._pnlhome.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) return "";
 };
_gl = new anywheresoftware.b4a.objects.collections.List();
// The combined row covers every lesson of the grade up to the term's limit. Its tag of -1 makes
// _lessonrow_click rebuild this same list.
_gl = _gradelessons(_selgrade,_termmax());
_st = _gradestats(_gl);
_addlessonrow(mostCurrent._svhome.getPanel(),_ypos,_cw,"مرور ترکیبی همهٔ درس‌های "+_termname(),_st,(int) (-1));
// Each row advances _ypos by the row height plus 10dip spacing.
_ypos = (int) (_ypos+_rowheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
{
final int step123 = 1;
final int limit123 = (int) (_gl.getSize()-1);
_gi = (int) (0) ;
for (;_gi <= limit123 ;_gi = _gi + step123 ) {
_li = (int) (BA.ObjectToNumber(_gl.Get(_gi)));
_s = _lessonstats(_li);
_addlessonrow(mostCurrent._svhome.getPanel(),_ypos,_cw,_lessonlabel(_li),_s,_li);
_ypos = (int) (_ypos+_rowheight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }
};
_reset = new anywheresoftware.b4a.objects.LabelWrapper();
_reset.Initialize(mostCurrent.activityBA,"BtnResetGrade");
_reset.setText(BA.ObjectToCharSequence("پاک کردن پیشرفت فلش‌کارت‌ها"));
_reset.setTextSize((float) (12.5));
_reset.setTypeface(mostCurrent._tfb.getObject());
_reset.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (70),(int) (70)));
_reset.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_reset.getObject()))),(int) (0),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (70),(int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._svhome.getPanel().AddView((android.view.View)(_reset.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_cw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
_ypos = (int) (_ypos+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Setting the inner panel's height to the content height is what lets the scroll view scroll.
mostCurrent._svhome.getPanel().setHeight(_ypos);
mostCurrent._pnlhome.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Shows the queue head, or the done screen once the queue is empty. Each card resets the reveal
 * state and refreshes the counters and bar.
 */
public static String  _shownextcard() throws Exception{
String _c = "";
anywheresoftware.b4a.objects.collections.List _parts = null;
String _q = "";
String _a = "";
if (mostCurrent._queue.getSize()==0) { 
_showdone();
if (true) return "";}
else {
_curid = (int) (BA.ObjectToNumber(mostCurrent._queue.Get((int) (0))));
_c = _cardtext(_curid);
_parts = new anywheresoftware.b4a.objects.collections.List();
// a card line is "question|answer"
_parts = anywheresoftware.b4a.keywords.Common.ArrayToList(anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_c));
_q = "";
_a = "";
_q = BA.ObjectToString(_parts.Get((int) (0)));
if (_parts.getSize()>=2) { 
_a = BA.ObjectToString(_parts.Get((int) (1)));}
else {
_a = "";};
mostCurrent._lblq.setText(BA.ObjectToCharSequence(_q));
// Longer text gets a smaller font. A 100-character question is set to 16, a 60-character one to
// 18, and shorter ones to 20. The answer uses 13, 14.5 or 16 at thresholds of 150 and 90.
if (_q.length()>90) { 
mostCurrent._lblq.setTextSize((float) (16));}
else {
if (_q.length()>55) { 
mostCurrent._lblq.setTextSize((float) (18));}
else {
mostCurrent._lblq.setTextSize((float) (20));}};
mostCurrent._lbla.setText(BA.ObjectToCharSequence(_a));
if (_a.length()>150) { 
mostCurrent._lbla.setTextSize((float) (13));}
else {
if (_a.length()>90) { 
mostCurrent._lbla.setTextSize((float) (14.5));}
else {
mostCurrent._lbla.setTextSize((float) (16));}};
// Hides the answer again and shows only the "show" button until the user reveals the answer.
_answershown = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pnlanswer.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhint.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnshow.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnknow.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btndont.setVisible(anywheresoftware.b4a.keywords.Common.False);
_updateprogressui();
 };
return "";
}
/**
 * Shows a toast using the theme accent. The error and warning variants below differ only in the
 * fixed background color.
 */
public static String  _showtoast(String _m) throws Exception{
_toastshowcustom(_m,_themeaccent,anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _showtoasterror(String _m) throws Exception{
_toastshowcustom(_m,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (70),(int) (70)),anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
public static String  _showtoastwarn(String _m) throws Exception{
_toastshowcustom(_m,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (245),(int) (158),(int) (11)),anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
}
/**
 * Shuffles the list in place by walking from the last index down to 1 and swapping each item with
 * a random index from 0 to i. Lists with 0 or 1 items stay unchanged.
 */
public static String  _shufflelist(anywheresoftware.b4a.objects.collections.List _l) throws Exception{
int _i = 0;
int _j = 0;
Object _tmp = null;
_i = 0;
_j = 0;
_tmp = new Object();
{
final int step3 = -1;
final int limit3 = (int) (1);
_i = (int) (_l.getSize()-1) ;
for (;_i >= limit3 ;_i = _i + step3 ) {
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_i+1));
_tmp = _l.Get(_i);
_l.Set(_i,_l.Get(_j));
_l.Set(_j,_tmp);
 }
};
return "";
}
/**
 * Builds the review queue from the given lesson indexes. With _reviewall true every card is
 * included; otherwise only cards whose due time has passed. Cards are grouped by box, each group
 * is shuffled, and box 1 goes first, so the weakest cards are asked first. The list passed in is
 * kept as _sesslessons so the same lessons can be reviewed again.
 */
public static String  _startsession(anywheresoftware.b4a.objects.collections.List _lessons,boolean _reviewall) throws Exception{
// Fixed once at the start, so every card in this call is compared against the same "now".
long _now = 0L;
anywheresoftware.b4a.objects.collections.List[] _bx = null;
int _i = 0;
int _b = 0;
int _lastci = 0;
int _ci = 0;
int _cid = 0;
anywheresoftware.b4a.objects.collections.List _ordered = null;
int _k = 0;
String _subj = "";
// Stored before anything else, so "review again" on the done screen replays exactly these lessons.
mostCurrent._sesslessons = _lessons;
_now = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
// one list per box (1..5); lower boxes come first in the queue
_bx = new anywheresoftware.b4a.objects.collections.List[(int) (6)];
{
// All six slots get wrappers, then slots 1 to 5 are replaced by initialized lists. Slot 0 is never
// filled, because _getbox only returns 1 to 5.
int d0 = _bx.length;
for (int i0 = 0;i0 < d0;i0++) {
_bx[i0] = new anywheresoftware.b4a.objects.collections.List();
}
}
;
{
final int step3 = 1;
final int limit3 = (int) (5);
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_bx[_i] = _newlist();
}
};
{
final int step4 = 1;
final int limit4 = (int) (_lessons.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_b = (int) (BA.ObjectToNumber(_lessons.Get(_i)));
// _lastci is the last card index, so the inner loop runs from 0 to _lastci inclusive. An empty
// lesson gives -1, and the inner loop does not run.
_lastci = (int) (((anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_lessoncards.Get(_b)))).getSize()-1);
{
final int step10 = 1;
final int limit10 = _lastci;
_ci = (int) (0) ;
for (;_ci <= limit10 ;_ci = _ci + step10 ) {
// In-memory card ids are lesson index × 1000 + card index. For example, card 4 of lesson 2 is
// 2004.
_cid = (int) (_b*1000+_ci);
// A card is queued if the run is a review of everything or if its stored due time has passed.
if (_reviewall || _getdue(_cid)<=_now) { 
_bx[_getbox(_cid)].Add((Object)(_cid));
 };
 }
};
 }
};
// Clears any earlier queue before filling it box by box.
mostCurrent._queue.Initialize();
{
final int step20 = 1;
final int limit20 = (int) (5);
_b = (int) (1) ;
for (;_b <= limit20 ;_b = _b + step20 ) {
_shufflelist(_bx[_b]);
_ordered = new anywheresoftware.b4a.objects.collections.List();
_ordered = _bx[_b];
{
final int step21 = 1;
final int limit21 = (int) (_ordered.getSize()-1);
_k = (int) (0) ;
for (;_k <= limit21 ;_k = _k + step21 ) {
mostCurrent._queue.Add(_ordered.Get(_k));
 }
};
 }
};
// Nothing is due. The lessons are kept in _pendlessons, and the dialog offers a free review; its
// "review_all" tag makes BtnOk_Click start again with _reviewall true. The session counters are not
// reset on this path.
if (mostCurrent._queue.getSize()==0) { 
mostCurrent._pendlessons = _lessons;
_showconfirm("همه را مرور کردی 🎉","امروز کارتی برای مرور نداری."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(10))+"می‌خواهی همهٔ کارت‌ها را آزاد مرور کنی؟","review_all");
if (true) return "";
 };
// Counters are reset only when the session actually starts, with the total fixed at the starting
// queue size.
_sesstotal = mostCurrent._queue.getSize();
_sessdone = (int) (0);
_sessfirsttry = (int) (0);
_sessmisscount = (int) (0);
mostCurrent._missedset.Initialize();
_subj = "";
// A single lesson uses its own label as the title. Several lessons get the combined-review title
// for the term.
if (_lessons.getSize()==1) { 
_subj = _lessonlabel((int) (BA.ObjectToNumber(_lessons.Get((int) (0)))));}
else {
_subj = "مرور ترکیبی "+_termname();};
// The session views must exist before _shownextcard writes into them.
_buildsession(_subj);
_shownextcard();
return "";
}
/**
 * Stores the tapped chip's term, saves it, and redraws home so the rows match the new
 * lesson-number limit.
 */
public static String  _termchip_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_selterm = (int) (BA.ObjectToNumber(_b.getTag()));
_saveterm();
_showhome();
return "";
}
/**
 * Term 0 allows lessons up to number 12. Terms 1 and 2 both allow up to 24.
 */
public static int  _termmax() throws Exception{
if (_selterm==0) { 
if (true) return (int) (12);};
if (true) return (int) (24);
return 0;
}
/**
 * Returns the Persian term name used in row and session titles. Any value other than 0 or 1 gives
 * the third name.
 */
public static String  _termname() throws Exception{
if (_selterm==0) { 
if (true) return "نوبت اول";};
if (_selterm==1) { 
if (true) return "نوبت دوم";};
if (true) return "شهریور";
return "";
}
/**
 * Shows a message pill 140dip above the bottom of the toast panel, with a border 1.35 times
 * brighter than its fill. It does nothing before the toast panel is initialized. Each call
 * replaces the previous message.
 */
public static String  _toastshowcustom(String _m,int _bgc,int _txc) throws Exception{
int _w = 0;
anywheresoftware.b4a.objects.PanelWrapper _pill = null;
int _lbw = 0;
anywheresoftware.b4a.objects.LabelWrapper _lb = null;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._pnltoast.IsInitialized())) { 
if (true) return "";};
mostCurrent._pnltoast.RemoveAllViews();
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_pill = new anywheresoftware.b4a.objects.PanelWrapper();
_pill.Initialize(mostCurrent.activityBA,"");
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pill.getObject()))),_bgc,_lightencolor(_bgc,(float) (1.35)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._pnltoast.AddView((android.view.View)(_pill.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))),_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_lbw = (int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(mostCurrent.activityBA,"");
_lb.setText(BA.ObjectToCharSequence(_m));
_lb.setTextSize((float) (13.5));
_lb.setTypeface(mostCurrent._tfb.getObject());
_lb.setTextColor(_txc);
_lb.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_pill.AddView((android.view.View)(_lb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (0),_lbw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._pnltoast.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltoast.BringToFront();
mostCurrent._pnltoast.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.True);
// restart the hide timer
_toasttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_toasttimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * A one-shot hide: the timer stops itself and fades the toast out over 250 ms.
 */
public static String  _toasttimer_tick() throws Exception{
_toasttimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
if (mostCurrent._pnltoast.IsInitialized()) { 
mostCurrent._pnltoast.SetVisibleAnimated((int) (250),anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * For example, "12" becomes the digits at code points 0x06F1 and 0x06F2. Any characters that are
 * not digits are left as they are.
 */
public static String  _tofa(String _s) throws Exception{
int _i = 0;
// replaces ASCII digits with Persian digits
{
final int step1 = 1;
final int limit1 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
_s = _s.replace(BA.NumberToString(_i),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x06f0+_i)));}};
if (true) return _s;
return "";
}
/**
 * Refreshes the session header. The remaining count is the queue size, the bar fill is the
 * fraction of cards done, and the level row shows the current card's box.
 */
public static String  _updateprogressui() throws Exception{
int _fw = 0;
int _nb = 0;
String _stars = "";
int _x = 0;
mostCurrent._lblcount.setText(BA.ObjectToCharSequence("باقی‌مانده: "+_tofa(BA.NumberToString(mostCurrent._queue.getSize()))));
_fw = 0;
if (_sesstotal>0) { 
// For example, with a 600px bar, 3 done and 8 total, the fill is (int)(600 × 3 / 8.0) = 225 and
// its left edge is 14dip + 375.
_fw = (int) (_barw*_sessdone/(double)_sesstotal);};
// the fill grows from the right edge of the bar
mostCurrent._pnlbarfill.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))+_barw-_fw);
mostCurrent._pnlbarfill.setWidth(_fw);
// The current card's box shows as five dots filled up to that box. Box 3, for example, gives
// ●●●○○.
_nb = _getbox(_curid);
_stars = "سطح: ";
{
final int step11 = 1;
final int limit11 = (int) (5);
_x = (int) (1) ;
for (;_x <= limit11 ;_x = _x + step11 ) {
if (_x<=_nb) { 
_stars = _stars+"●";}
else {
_stars = _stars+"○";}
;
 }
};
mostCurrent._lblboxinfo.setText(BA.ObjectToCharSequence(_stars));
return "";
}
/**
 * Maps a box to its wait in milliseconds. Box 1 and any other value give 0.
 */
public static long  _intervalms(int _b) throws Exception{
// review interval per box: 1, 3, 7 and 14 days
switch (_b) {
// TicksPerDay is one day in milliseconds, so the wait is the number of days times that.
case 2: {
if (true) return anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay;
 break; }
case 3: {
if (true) return (long) (3*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
 break; }
case 4: {
if (true) return (long) (7*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
 break; }
case 5: {
if (true) return (long) (14*anywheresoftware.b4a.keywords.Common.DateTime.TicksPerDay);
 break; }
}
;
// Box 1 and any value outside 2 to 5 fall through to 0. _setprogress calls this only for boxes
// above 1.
if (true) return (long) (0);
return 0L;
}
}
