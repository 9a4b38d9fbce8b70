/*
 * Runs the appearance settings screen, where the user picks a light, dark or black mode, one of
 * the accent colors held by the shared module, and one of four fonts; each choice is saved to
 * profile.txt and the screen is redrawn. The Android lifecycle methods at the top pass each step
 * to the B4A runtime as named events such as activity_create, activity_resume, activity_pause and
 * the key events, which reach the static underscore methods below. Those static methods read and
 * write state through mostCurrent and the shared module, so they only work while an instance is
 * current. Every choice follows the same chain: update shared, save the profile, then RefreshUI
 * re-reads the theme and font and rebuilds the whole scroll view.
 */
package com.zendalin.raja;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class settingsactivity extends Activity implements B4AActivity{
	/**
	 * Instance whose UI the static event methods draw into. onCreate and onResume set it; onPause
	 * clears it unless dontPause is set, so static code can find it null outside the event flow.
	 */
	public static settingsactivity mostCurrent;
	/**
	 * Set to true once WaitForLayout sees a measured layout, and reset to false by each onCreate
	 * so a new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as that
	 * event's argument and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime built by the first onCreate and reused by later instances; events and
	 * hooks all go through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it so two
     * copies do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent in place.
     */
    public static boolean dontPause;

public static Class<?> getObject() {
		return settingsactivity.class;
	}
	/**
	 * Cached subExists results for activity_keypress and activity_keyup, looked up on the first
	 * key event instead of on every one.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        // Only the first creation in the process builds processBA and sets the device scale; later
        // creations only close a stale paused instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.zendalin.raja", "com.zendalin.raja.settingsactivity");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settingsactivity).");
				p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout marks it resumed.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView below; both flags
		// are constants, so this screen always has no title bar and is full screen.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the link to any earlier instance's activity runtime until afterFirstLayout stores
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        // The layout has no size until Android measures it, so WaitForLayout polls for one; this
        // code posts the poll only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then copies the measured size
	 * into its layout params and finishes creation. The afterFirstLayout flag makes any extra
	 * posted run return at once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-activity runtime bound to the measured layout, raises Globals and
	 * activity_create, then resumes. The mostCurrent check skips an instance that was replaced
	 * while it waited for layout.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zendalin.raja", "com.zendalin.raja.settingsactivity");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE are raised before the normal sequence,
        // and the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zendalin.raja.settingsactivity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals go through main before this activity's own globals, and both run before
        // activity_create, so _globals resets the fields before _activity_create builds the UI.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (settingsactivity) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, the resume step is skipped
		// for this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settingsactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only from API 11, so the menu is
        // rebuilt after creation; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use, which is why onCreateOptionsMenu treats a null list as
		// having no items.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
			// The home button is enabled by reflection only when an activity_actionbarhomeclick
			// sub exists; any exception is printed and the menu is still built.
			if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
			}
        } catch (Exception e) {
		    e.printStackTrace();
        }
		// A hook that returns true handles the menu itself, and the stored item list below is not
		// added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;		
		if (menuItems == null)
			return false;
		// Each stored item becomes a menu entry with its title and optional icon. Items with
		// addToBar ask to show in the bar when there is room, and clicks raise the lower-cased
		// event name plus _click.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; every other item goes to the default handler.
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
    // The hook's result is ignored and the menu is always shown.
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
       // activity_windowfocuschanged is raised only when that sub exists, so a screen without it
       // pays no event cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// A hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 a back press is consumed at once, and activity_keypress runs on a later
			// handler turn. Other keys run the event now and fall through to the default handling
			// when it returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new  HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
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
		/**
		 * A null or true result means the event handled the key. A false result for back still
		 * finishes the activity, so back always closes the screen; for any other key the method
		 * returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key presses: a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the intent that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout, so a pause during creation raises no
        // events. An instance that is no longer current is skipped too.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (settingsactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (settingsactivity) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // With dontPause off, the runtime is marked paused and mostCurrent is cleared, so static
        // event code cannot reach this instance until onResume sets it again.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is kept in previousOne so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
    @Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterFirstLayout)
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler turn, and only if the instance it was made for is
     * still current. The weak reference lets a destroyed instance be collected in the meantime.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			settingsactivity mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settingsactivity) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime receives the full result first; the hook gets only the request and result
		// codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}

private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
}
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // One event is raised per permission, and grantResults is read at the same indexes as
        // permissions.
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}
/**
 * Runs initializeProcessGlobals on the package's main class by reflection. Any failure, such as a
 * missing class or method, is rethrown as a RuntimeException and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                final Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Scroll view that holds every settings card. _buildui creates it once per instance and clears its
 * panel on each rebuild.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mi = null;
/**
 * Regular and bold typefaces copied from shared by _applyfont; _makelabel chooses between them.
 */
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tfb = null;
/**
 * Display names for the fonts and accents, indexed like the font faces and the shared accent
 * colors. _globals empties them and each _buildui refills them.
 */
public static String[] _fontnames = null;
public static String[] _accentnames = null;
/**
 * Theme colors copied from the shared module by _applytheme. The drawing helpers read them, and
 * they stay 0 until that copy runs.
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
public com.zendalin.raja.main _main = null;
public com.zendalin.raja.scoreactivity _scoreactivity = null;
public com.zendalin.raja.shared _shared = null;
public com.zendalin.raja.todoactivity _todoactivity = null;
public com.zendalin.raja.adminactivity _adminactivity = null;
public com.zendalin.raja.updateactivity _updateactivity = null;
public com.zendalin.raja.flashactivity _flashactivity = null;
public com.zendalin.raja.flashkrtqdim _flashkrtqdim = null;
public com.zendalin.raja.guideactivity _guideactivity = null;
public com.zendalin.raja.actsact _actsact = null;
public com.zendalin.raja.starter _starter = null;
public com.zendalin.raja.httputils2service _httputils2service = null;

/**
 * Each swatch's tag holds its index in the accent color array, set by _buildui, so the sender's
 * tag becomes the new accent index before the save and redraw.
 */
public static String  _accentbtn_click() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pbtn = null;
_pbtn = new anywheresoftware.b4a.objects.PanelWrapper();
_pbtn = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._shared._accentidx = (int) (BA.ObjectToNumber(_pbtn.getTag()));
_savetheme();
_refreshui();
return "";
}
/**
 * activity_create and activity_resume run the same build sequence. afterFirstLayout raises
 * activity_resume right after activity_create, so the first opening builds the screen twice; the
 * second build reuses the scroll view and clears its panel.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
mostCurrent._mi = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
// _ensureshared runs first so that _applytheme and _applyfont copy values whose indexes are
// already in range.
_ensureshared();
_applytheme();
_applyfont();
_buildui();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back closes the screen and reports the key as handled. Returning false for other keys lets
// HandleKeyDelayed fall back to the default key handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
_ensureshared();
_applytheme();
_applyfont();
_buildui();
return "";
}
public static String  _applyfont() throws Exception{
mostCurrent._tf = mostCurrent._shared._tf;
mostCurrent._tfb = mostCurrent._shared._tfb;
return "";
}
/**
 * Copies the nine theme colors into static fields for the drawing helpers, paints the activity
 * background, and passes the activity to shared._applybars.
 */
public static String  _applytheme() throws Exception{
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
public static String  _btnbackfromsettings_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Black mode sets both flags to true. _buildui tests isblack before isdark, so black wins when
 * choosing the highlighted button.
 */
public static String  _btnblack_click() throws Exception{
mostCurrent._shared._isdark = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._shared._isblack = anywheresoftware.b4a.keywords.Common.True;
_savetheme();
_refreshui();
return "";
}
public static String  _btndark_click() throws Exception{
mostCurrent._shared._isdark = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._shared._isblack = anywheresoftware.b4a.keywords.Common.False;
_savetheme();
_refreshui();
return "";
}
/**
 * Light mode clears both flags, which sends _buildui to its final branch.
 */
public static String  _btnlight_click() throws Exception{
mostCurrent._shared._isdark = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._shared._isblack = anywheresoftware.b4a.keywords.Common.False;
_savetheme();
_refreshui();
return "";
}
/**
 * Rebuilds the whole screen inside the scroll view: a header, the mode card, the accent grid, the
 * font card and a back button. They are stacked by a running _y that grows by each card's height
 * plus a gap. Sizes are converted to pixels, and columns are mirrored so the first item sits at
 * the right edge.
 */
public static String  _buildui() throws Exception{
int _contentw = 0;
int _y = 0;
int _pad = 0;
anywheresoftware.b4a.objects.PanelWrapper _header = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsub = null;
anywheresoftware.b4a.objects.PanelWrapper _modecard = null;
int _btnw = 0;
int _btnh = 0;
int _btnypos = 0;
anywheresoftware.b4a.objects.LabelWrapper _btnlight = null;
anywheresoftware.b4a.objects.LabelWrapper _btndark = null;
anywheresoftware.b4a.objects.LabelWrapper _btnblack = null;
int _accentcount = 0;
int _cols = 0;
int _gap = 0;
int _swatchsize = 0;
int _rows = 0;
int _rowvstep = 0;
int _acsectionh = 0;
anywheresoftware.b4a.objects.PanelWrapper _accpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _lblacctitle = null;
int _lastidx = 0;
int _ix = 0;
int _col = 0;
int _row = 0;
anywheresoftware.b4a.objects.PanelWrapper _pbtn = null;
int _px = 0;
int _py = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
int _fontcount = 0;
int _fontrows = 0;
int _fgap = 0;
int _fbtnw = 0;
int _fbtnh = 0;
int _fontsectionh = 0;
anywheresoftware.b4a.objects.PanelWrapper _fontcard = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfonttitle = null;
anywheresoftware.b4a.keywords.constants.TypefaceWrapper[] _fontfaces = null;
int _fx = 0;
int _fy = 0;
int _fcol = 0;
int _frow = 0;
anywheresoftware.b4a.objects.LabelWrapper _btnf = null;
anywheresoftware.b4a.objects.LabelWrapper _btnback = null;
mostCurrent._activity.setColor(_themebg);
mostCurrent._shared._applybars(mostCurrent.activityBA,mostCurrent._activity);
_fontnames = new String[]{"وزیر","ایران‌یکان","ایران‌سنس","شبنم"};
_accentnames = new String[]{"سلطنتی","زمرد","بنفشه","مرجانی","سرخابی","طلایی","سرمه‌ای","جنگلی","فیروزه","سنگی","یاقوتی","نیلی","لیمویی","شرابی","آسمانی","ارغوانی","فندقی","نعنایی","بادمجانی","هلویی","سماقی","نفتی","زیتونی","صوفی","گلی","آجری","طلایی روشن","نارنجی","ذغالی","نقره‌ای"};
// The scroll view is created and added only once per instance; later builds keep it and clear its
// panel. That is why RefreshUI can read and then restore its scroll position.
if (mostCurrent._sv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sv.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
 }else {
mostCurrent._sv.getPanel().RemoveAllViews();
 };
mostCurrent._sv.getPanel().setColor(_themebg);
// Cards are 28 dip narrower than the screen and start 14 dip from the left, which leaves equal
// margins. On a 360 px wide screen at density 1, contentW is 332.
_contentw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_y = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
_pad = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
// header card
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_header.Initialize(mostCurrent.activityBA,"");
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_header.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._sv.getPanel().AddView((android.view.View)(_header.getObject()),_pad,_y,_contentw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_lbltitle = _makelabel("تنظیمات ظاهر",(float) (17),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_header.AddView((android.view.View)(_lbltitle.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_contentw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_lblsub = _makelabel("تم، رنگ و فونت برنامه رو انتخاب کن",(float) (12),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_header.AddView((android.view.View)(_lblsub.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),_contentw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
// light / dark / black mode card
_modecard = new anywheresoftware.b4a.objects.PanelWrapper();
_modecard.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_modecard.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._sv.getPanel().AddView((android.view.View)(_modecard.getObject()),_pad,_y,_contentw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)));
_modecard.AddView((android.view.View)(_makelabel("حالت نمایش",(float) (13.5),_themetext,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_contentw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
// The three buttons share the card width minus 32 dip of side padding and two 8 dip gaps: (332 -
// 32 - 16) / 3 = 94.67, truncated to 94. Black sits at x 16, dark at 16 + 94 + 8 = 118 and light
// at 16 + 2 * 102 = 220, so the order reads right to left.
_btnw = (int) (((_contentw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)))/(double)3));
_btnh = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
_btnypos = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
_btnlight = new anywheresoftware.b4a.objects.LabelWrapper();
_btnlight.Initialize(mostCurrent.activityBA,"BtnLight");
_btnlight.setText(BA.ObjectToCharSequence("روشن"));
_btnlight.setTextSize((float) (13));
_btnlight.setTypeface((android.graphics.Typeface)(mostCurrent._tfb.getObject()));
_btnlight.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_modecard.AddView((android.view.View)(_btnlight.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))+(_btnw+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)))*2,_btnypos,_btnw,_btnh);
_btndark = new anywheresoftware.b4a.objects.LabelWrapper();
_btndark.Initialize(mostCurrent.activityBA,"BtnDark");
_btndark.setText(BA.ObjectToCharSequence("تیره"));
_btndark.setTextSize((float) (13));
_btndark.setTypeface((android.graphics.Typeface)(mostCurrent._tfb.getObject()));
_btndark.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_modecard.AddView((android.view.View)(_btndark.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))+_btnw+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),_btnypos,_btnw,_btnh);
_btnblack = new anywheresoftware.b4a.objects.LabelWrapper();
_btnblack.Initialize(mostCurrent.activityBA,"BtnBlack");
_btnblack.setText(BA.ObjectToCharSequence("مشکی"));
_btnblack.setTextSize((float) (13));
_btnblack.setTypeface((android.graphics.Typeface)(mostCurrent._tfb.getObject()));
_btnblack.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_modecard.AddView((android.view.View)(_btnblack.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),_btnypos,_btnw,_btnh);
// highlight the active mode button
if (mostCurrent._shared._isblack==anywheresoftware.b4a.keywords.Common.True) { 
// Black is tested before dark because black mode also sets isdark. The selected button gets the
// accent fill and white text; the other two get the input background and muted text.
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnblack.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_btnblack.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btndark.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_btndark.setTextColor(_thememuted);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnlight.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_btnlight.setTextColor(_thememuted);
 }else if(mostCurrent._shared._isdark) { 
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btndark.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_btndark.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnblack.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_btnblack.setTextColor(_thememuted);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnlight.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_btnlight.setTextColor(_thememuted);
 }else {
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnlight.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_btnlight.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btndark.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_btndark.setTextColor(_thememuted);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnblack.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_btnblack.setTextColor(_thememuted);
 };
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
// accent color grid, laid out right to left
_accentcount = mostCurrent._shared._accentcolors.length;
_cols = (int) (5);
_gap = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Five swatches and four 10 dip gaps fill the width inside the 16 dip padding: (332 - 32 - 40) / 5
// = 52. Thirty colors give ceildiv(30, 5) = 6 rows of 52 + 26 = 78, so the card is 60 + 6 * 78 =
// 528 px tall, with 26 px per row left for the name.
_swatchsize = (int) (((_contentw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))-4*_gap)/(double)_cols));
_rows = _ceildiv(_accentcount,_cols);
_rowvstep = (int) (_swatchsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_acsectionh = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))+_rows*_rowvstep);
_accpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_accpanel.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_accpanel.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._sv.getPanel().AddView((android.view.View)(_accpanel.getObject()),_pad,_y,_contentw,_acsectionh);
_lblacctitle = _makelabel("رنگ برنامه",(float) (13.5),_themetext,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_accpanel.AddView((android.view.View)(_lblacctitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_contentw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_lastidx = (int) (_accentcount-1);
{
final int step = 1;
final int limit = _lastidx;
_ix = (int) (0) ;
for (;(step > 0 && _ix <= limit) || (step < 0 && _ix >= limit) ;_ix = ((int)(0 + _ix + step))  ) {
// Index 7 lands in row 1, column 2. Columns are mirrored, so index 0 sits at x 16 + 4 * 62 = 264,
// the right end, and index 4 sits at x 16.
_col = (int) (_ix%_cols);
_row = (int) (_ix/(double)_cols);
_pbtn = new anywheresoftware.b4a.objects.PanelWrapper();
_pbtn.Initialize(mostCurrent.activityBA,"AccentBtn");
// _accentbtn_click reads this tag back as the accent index.
_pbtn.setTag((Object)(_ix));
_px = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))+(_cols-1-_col)*(_swatchsize+_gap));
_py = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))+_row*_rowvstep);
_accpanel.AddView((android.view.View)(_pbtn.getObject()),_px,_py,_swatchsize,_swatchsize);
// A corner radius of half the swatch size draws each swatch as a circle. The current accent gets
// the same fill plus a 3 dip ring in the text color.
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pbtn.getObject()))),mostCurrent._shared._accentcolors[_ix],(int) ((_swatchsize)/(double)2));
if (_ix==mostCurrent._shared._accentidx) { 
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_pbtn.getObject()))),mostCurrent._shared._accentcolors[_ix],_themetext,(int) ((_swatchsize)/(double)2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
 };
_lblname = _makelabel(_accentnames[_ix],(float) (10.5),_thememuted,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// The name label is 12 dip wider than the swatch and starts 6 dip to its left, which centers it 4
// dip below the swatch.
_accpanel.AddView((android.view.View)(_lblname.getObject()),(int) (_px-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),(int) (_py+_swatchsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),_swatchsize+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
 }
};
_y = (int) (_y+_acsectionh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
// font buttons, two per row, right to left
_fontcount = _fontnames.length;
// Four fonts in two columns give ceildiv(4, 2) = 2 rows. The card is 40 dip for the title plus 42
// + 8 dip per row, which is 140 px at density 1.
_fontrows = _ceildiv(_fontcount,(int) (2));
_fgap = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
// Each button is half of contentW after 28 dip of padding and one 8 dip gap are taken out: (332 -
// 28 - 8) / 2 = 148.
_fbtnw = (int) (((_contentw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))-_fgap)/(double)2));
_fbtnh = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
_fontsectionh = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))+_fontrows*(_fbtnh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
_fontcard = new anywheresoftware.b4a.objects.PanelWrapper();
_fontcard.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_fontcard.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._sv.getPanel().AddView((android.view.View)(_fontcard.getObject()),_pad,_y,_contentw,_fontsectionh);
_lblfonttitle = _makelabel("فونت برنامه",(float) (13.5),_themetext,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_fontcard.AddView((android.view.View)(_lblfonttitle.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_contentw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_fontfaces = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper[(int) (4)];
{
int count = _fontfaces.length;
for (int k = 0;k < count;k++) {
_fontfaces[k] = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
}
}
;
// The faces follow the order of _fontnames, because one index picks the name, the face previewed
// on the button, and the value saved as the font index.
_fontfaces[0] = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("vazirmatn-bold.ttf"));
_fontfaces[1] = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("IRANYekan-Bold.ttf"));
_fontfaces[2] = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("IRANSans-Bold.ttf"));
_fontfaces[3] = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("Shabnam-Bold.ttf"));
_lastidx = (int) (_fontcount-1);
{
final int step = 1;
final int limit = _lastidx;
_ix = (int) (0) ;
for (;(step > 0 && _ix <= limit) || (step < 0 && _ix >= limit) ;_ix = ((int)(0 + _ix + step))  ) {
_fcol = (int) (_ix%2);
_frow = (int) (_ix/(double)2);
// Column 0 goes to the right, so even indexes sit at x 14 + 148 + 8 = 170 and odd indexes at x 14.
_fx = (int) (_pad+(1-_fcol)*(_fbtnw+_fgap));
_fy = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))+_frow*(_fbtnh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
_btnf = new anywheresoftware.b4a.objects.LabelWrapper();
_btnf.Initialize(mostCurrent.activityBA,"FontBtn");
// _fontbtn_click reads this tag back as the font index.
_btnf.setTag((Object)(_ix));
_btnf.setText(BA.ObjectToCharSequence(_fontnames[_ix]));
_btnf.setTextSize((float) (14));
_btnf.setTypeface((android.graphics.Typeface)(_fontfaces[_ix].getObject()));
_btnf.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
if (_ix==mostCurrent._shared._fontidx) { 
_btnf.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnf.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 }else {
_btnf.setTextColor(_themetext);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnf.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
 };
_fontcard.AddView((android.view.View)(_btnf.getObject()),_fx,_fy,_fbtnw,_fbtnh);
 }
};
_y = (int) (_y+_fontsectionh+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_btnback = new anywheresoftware.b4a.objects.LabelWrapper();
_btnback.Initialize(mostCurrent.activityBA,"BtnBackFromSettings");
_btnback.setText(BA.ObjectToCharSequence("بازگشت به منو"));
_btnback.setTextSize((float) (14.5));
_btnback.setTypeface((android.graphics.Typeface)(mostCurrent._tfb.getObject()));
_btnback.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btnback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnback.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
mostCurrent._sv.getPanel().AddView((android.view.View)(_btnback.getObject()),_pad,_y,_contentw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
// The panel's height sets how far the view can scroll; it ends 30 dip below the back button.
mostCurrent._sv.getPanel().setHeight((int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
return "";
}
/**
 * Ceiling division for positive inputs, using truncation of the double quotient. ceildiv(30,5) =
 * 34/5 = 6.8, which gives 6. ceildiv(4,2) = 5/2, which gives 2. ceildiv(7,2) = 8/2 = 4. _b must
 * be positive.
 */
public static int  _ceildiv(int _a,int _b) throws Exception{
if (true) return (int) ((_a+_b-1)/(double)_b);
return 0;
}
public static String  _ensureshared() throws Exception{
// The accent colors are initialized in shared before the index is checked against their count.
mostCurrent._shared._initaccents(mostCurrent.activityBA);
// fall back to defaults when stored indexes are out of range
if (mostCurrent._shared._accentidx<0 || mostCurrent._shared._accentidx>=mostCurrent._shared._accentcolors.length) { 
// For example, an accent index of 30 with 30 colors resets to 1. The font limit of 3 matches the
// four faces built in _buildui.
mostCurrent._shared._accentidx = (int) (1);
 };
if (mostCurrent._shared._fontidx<0 || mostCurrent._shared._fontidx>3) { 
mostCurrent._shared._fontidx = (int) (0);
 };
// Font and theme are recomputed only after both indexes have been corrected, so these calls see
// in-range indexes.
mostCurrent._shared._updatefont(mostCurrent.activityBA);
mostCurrent._shared._updatetheme(mostCurrent.activityBA);
return "";
}
public static String  _fontbtn_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The label's tag, set by _buildui, is the index into the font list.
mostCurrent._shared._fontidx = (int) (BA.ObjectToNumber(_lbl.getTag()));
_savefont();
_refreshui();
return "";
}
/**
 * Runs through the globals event before activity_create. The fresh, uninitialized
 * ScrollViewWrapper makes the next _buildui create and add a new view for this instance.
 */
public static String  _globals() throws Exception{
mostCurrent._sv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._mi = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._tfb = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_fontnames = new String[(int) (0)];
java.util.Arrays.fill(_fontnames,"");
_accentnames = new String[(int) (0)];
java.util.Arrays.fill(_accentnames,"");
_themebg = 0;
_themecard = 0;
_themetext = 0;
_thememuted = 0;
_themeline = 0;
_themeinputbg = 0;
_themeaccent = 0;
_themeaccentdark = 0;
_themeaccentlight = 0;
return "";
}
/**
 * Fills the view with a diagonal blend, top-left to bottom-right, of the dark, main and light
 * accent colors, with corner radius _r in pixels. It reads the static theme fields, so _applytheme
 * must have run first.
 */
public static String  _headergradient(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _r) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{_themeaccentdark,_themeaccent,_themeaccentlight});
_g.setCornerRadius((float) (_r));
_v.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
return "";
}
/**
 * Builds a label with the given text, size in points, color and gravity; _bold selects the bold
 * face _tfb, otherwise the regular face _tf is used.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _makelabel(String _txt,float _sz,int _col,boolean _bold,int _align) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(_txt));
_l.setTextSize(_sz);
_l.setTextColor(_col);
if (_bold) { 
_l.setTypeface((android.graphics.Typeface)(mostCurrent._tfb.getObject()));}
else {
_l.setTypeface((android.graphics.Typeface)(mostCurrent._tf.getObject()));};
_l.setGravity(_align);
if (true) return _l;
return null;
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * RefreshUI runs up to its 50 ms sleep inside this call and finishes later from the message queue,
 * so callers return before the scroll position is restored.
 */
public static void  _refreshui() throws Exception{
ResumableSub_RefreshUI rsub = new ResumableSub_RefreshUI(null);
rsub.resume(processBA, null);
}
// rebuilds the UI and restores the scroll position after a short sleep
public static class ResumableSub_RefreshUI extends BA.ResumableSub {
/**
 * parent is passed as null. parent.mostCurrent still reads the static field, because Java resolves
 * static members by type without dereferencing the reference.
 */
public ResumableSub_RefreshUI(com.zendalin.raja.settingsactivity parent) {
this.parent = parent;
}
com.zendalin.raja.settingsactivity parent;
int _scrollpos = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // States run 0 then 1, then 3 only if the scroll view exists so its offset can be saved. State
    // 6 rebuilds and sleeps by returning from resume; the runtime later calls resume in state 13.
    // That leads to 7 and 9, which put the offset back, then 12 and -1 end the routine.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_scrollpos = 0;
if (true) break;

case 1:
this.state = 6;
if (parent.mostCurrent._sv.IsInitialized()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_scrollpos = parent.mostCurrent._sv.getScrollPosition();
if (true) break;

case 6:
this.state = 7;
_ensureshared();
_applytheme();
_applyfont();
_buildui();
// Rebuilding clears the panel, so the saved offset is applied only after the 50 ms pause, once the
// new content is in place.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (50));
this.state = 13;
return;
case 13:
this.state = 7;
;
if (true) break;

case 7:
this.state = 12;
if (parent.mostCurrent._sv.IsInitialized()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
parent.mostCurrent._sv.setScrollPosition(_scrollpos);
if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Both gradient stops use the same color, which gives a solid fill with rounded corners of radius
 * _r pixels.
 */
public static String  _roundbg(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _col,int _r) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_col,_col});
_g.setCornerRadius((float) (_r));
_v.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
return "";
}
/**
 * Solid rounded fill like _roundbg plus a stroke of _borderw pixels in _bordercol.
 */
public static String  _roundborder(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _fillcol,int _bordercol,int _r,int _borderw) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_fillcol,_fillcol});
_g.setCornerRadius((float) (_r));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_g.getObject());
// GradientDrawable.setStroke(width, color)
_ref.RunMethod3("setStroke",BA.NumberToString(_borderw),"java.lang.int",BA.NumberToString(_bordercol),"java.lang.int");
_v.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
return "";
}
/**
 * Font and theme share one profile record, so saving the font rewrites all four settings.
 */
public static String  _savefont() throws Exception{
_savetheme();
return "";
}
/**
 * profile.txt is read as a list of lines. Entries 0 and 1 are written back as read, and missing
 * entries are padded with empty strings so that Set on index 5 stays in range. A missing file
 * gives six empty lines; dark mode with accent 2 and font 0 then writes 1, 2, 0 and 0 into entries
 * 2 to 5.
 */
public static String  _savetheme() throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
String _theme = "";
String _black = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"profile.txt")) { 
_lst = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"profile.txt");
 };
while (_lst.getSize()<6) {
_lst.Add((Object)(""));
 }
;
// The flags are stored as the strings 1 or 0, and the indexes as decimal text.
_theme = "0";
if (mostCurrent._shared._isdark) { 
_theme = "1";};
_black = "0";
if (mostCurrent._shared._isblack) { 
_black = "1";};
// profile lines 2..5: dark flag, accent index, font index, black flag
_lst.Set((int) (2),(Object)(_theme));
_lst.Set((int) (3),(Object)(mostCurrent._shared._accentidx+""));
_lst.Set((int) (4),(Object)(mostCurrent._shared._fontidx+""));
_lst.Set((int) (5),(Object)(_black));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"profile.txt",_lst);
return "";
}
}
