/*
 * A full-screen help screen that waits until its root layout has real dimensions, then draws a
 * themed page. The page has a gradient header with a back label, a scrolling column of rounded
 * cards that each list bullet points, and a gradient footer. Android lifecycle, key, menu and
 * permission callbacks are passed through the static processBA as named events such as
 * activity_create, activity_resume and activity_pause, and most callbacks also go to runHook.
 * Theme colours and typefaces are copied from the shared module into static fields by
 * _loadthemevars before _buildui draws anything. _activity_resume rebuilds the page when the
 * shared theme version has changed since the last draw.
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
import java.util.ArrayList;

public class guideactivity extends Activity implements B4AActivity{
	/**
	 * The instance that events and every static UI helper act on. onCreate and onResume set it,
	 * and onPause clears it unless dontPause is set. WaitForLayout and ResumeMessage read it to
	 * tell whether their instance is still the live one.
	 */
	public static guideactivity mostCurrent;
	/**
	 * Records whether afterFirstLayout has already run for the current creation. onCreate resets
	 * it so that WaitForLayout polls again, and WaitForLayout sets it before calling
	 * afterFirstLayout so the call happens once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised, and is passed as
	 * that event's firsttime argument. It is static, so later recreations in the same process
	 * report false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The process-wide event dispatcher. The first onCreate in the process creates it and later
	 * instances reuse it, so its paused flag and its sub lookups outlive any single activity.
	 */
	public static BA processBA;
    /**
     * The per-instance BA built in afterFirstLayout. It stays null until the layout has been
     * measured, and onResume relies on that to tell a finished create from one still waiting.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu adds nothing and
     * returns false, so no menu is shown.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * A weak link to the last instance that paused without finishing. The next onCreate finishes
     * that instance if it is still alive and is not the new one, and onDestroy clears the link.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When this is true, onPause still raises activity_pause but leaves processBA unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
        /**
         * Caches whether an activity_keypress sub exists, with null meaning not yet looked up, so
         * the lookup runs at most once per instance. The field below does the same for
         * activity_keyup.
         */
        private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
   

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the event subs and
		// records the display density for BALayout. Every later creation reuses all three.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.zendalin.raja", "com.zendalin.raja.guideactivity");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// The previous instance is finished only when it still exists and is a different
			// object; a recreated instance never finishes itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (guideactivity).");
				p.finish();
			}
		}
        // processBA stays marked paused until afterFirstLayout clears the flag right after
        // activity_create, so the app code is not treated as running while the page is still
        // empty.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Window features have to be requested before setContentView further down, or Android
        // throws. The fullscreen flag hides the status bar for this screen.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears the weak link to the old instance's BA, so nothing reaches a stale activity
        // before afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset on every creation, because WaitForLayout returns at once while this flag is still
		// true from an earlier instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is also handed to startFromActivity. The wait is posted here with a 5 ms delay only
        // when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls BA.handler every 5 ms until the root layout has a nonzero width, then runs
     * afterFirstLayout once. Polling stops if layout has already finished or if no instance is
     * current, for example after a pause.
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
            // Fixes the root layout's params to its first measured pixel size before any views are
            // added to it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending. In that
        // case this stale instance builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zendalin.raja", "com.zendalin.raja.guideactivity");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter, so ids assigned to views on this instance start again from
        // zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;

        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first creation and CREATE on every creation.
        // The activity wrapper is then initialized again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.zendalin.raja.guideactivity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must exist before the per-activity globals, and both must exist before
        // activity_create, which reads _svmain and the typeface fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (guideactivity) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can replace or finish this instance. In that case it must not be marked
		// resumed or receive activity_resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (guideactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called by reflection so the menu is built
        // again with items added during activity_create. A failure is printed and ignored.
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
		// Items are kept in insertion order, and onCreateOptionsMenu adds them to the menu in that
		// order.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is turned on by reflection only when an
            // activity_actionbarhomeclick sub exists. Any reflection failure is printed and the
            // menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace(); 
		}
        // A hook that returns true takes over the menu completely, and menuItems is then ignored.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // On API 11 and above, items flagged addToBar are asked to show in the
				        // action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, so an item with event name Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button is consumed and raised as activity_actionbarhomeclick. Every other item
    // goes to the default handler.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       // Windows focus changes are only forwarded when an activity_windowfocuschanged sub exists,
       // which avoids raising an event nobody handles.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click from the UI thread with the item's title as sender. It always
	 * reports the click as handled.
	 */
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
    public static Class<?> getObject() {
		return guideactivity.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any app event is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, BACK is handled on a later handler pass and reported as
			// consumed straight away, so the system never acts on it here. HandleKeyDelayed may
			// still finish the activity afterwards.
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once. When the app returns false they fall through to
				// the default handling below.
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
		 * A result of null or true means consumed. false for BACK finishes the activity and still
		 * reports consumed, and false for any other key reports not consumed. This file's
		 * _activity_keypress finishes on BACK and returns true, so BACK closes the screen on
		 * either path.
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null result or true from activity_keyup consumes the key. false lets the default
			// handling run.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent stores the new intent, so later getIntent calls see it rather than the one
		// that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before afterFirstLayout has run. No pause
        // event is raised then, because activity_create never ran.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (guideactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        }
        else {
            BA.LogInfo("** Activity (guideactivity) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            // Only a real pause marks processBA paused and clears mostCurrent. A pending
            // ResumeMessage or WaitForLayout that runs after this sees no current instance and
            // does nothing.
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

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
        // While activityBA is null, afterFirstLayout will raise activity_resume itself. Posting a
        // resume here as well would deliver it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterFirstLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume one handler pass after onResume. The weak reference keeps the
     * posted message from holding a destroyed activity. The event is dropped if another instance
     * became current, or none did, before the message runs, and the same check is made again after
     * the paused flag is cleared.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            guideactivity current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (guideactivity) Resume **");
		    if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to processBA first and then to the hook. The hook receives only the two
        // codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which resets this activity's fields through _globals.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // grantResults is indexed in step with permissions. PERMISSION_GRANTED is reported as granted
        // and any other value as denied, with one event per permission.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            // Each permission gets its own activity_permissionresult event with arguments of the
            // permission name and a granted boolean.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o); 
        }
            
    }

/**
 * Looks up the class named by the package name plus .main and calls its static
 * initializeProcessGlobals by reflection. Any failure is rethrown unchecked, so activity creation
 * stops instead of going on without process globals.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * This field and the eight theme ints below hold copies of the shared module's colours. They stay
 * 0 until _loadthemevars copies the current values.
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
/**
 * _tf is the regular text typeface and _tfb the bold one, both taken from the shared module. _mi
 * is the Material Icons typeface used by _makeicon.
 */
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tfb = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _mi = null;
/**
 * The scroll view that holds every card. _buildui creates and attaches it once, then only clears
 * its inner panel on later builds.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svmain = null;
/**
 * The y position for the next help section: the bottom of the last section plus a 12 dip gap.
 * _addhelpsection writes it and _buildui reads it to place the next section and the footer.
 */
public static int _lastsectiony = 0;
/**
 * The shared theme version the page was last drawn with. _activity_resume compares it with the
 * shared value to decide whether to rebuild.
 */
public static int _lastver = 0;
public com.zendalin.raja.main _main = null;
public com.zendalin.raja.scoreactivity _scoreactivity = null;
public com.zendalin.raja.shared _shared = null;
public com.zendalin.raja.todoactivity _todoactivity = null;
public com.zendalin.raja.adminactivity _adminactivity = null;
public com.zendalin.raja.updateactivity _updateactivity = null;
public com.zendalin.raja.flashactivity _flashactivity = null;
public com.zendalin.raja.flashkrtqdim _flashkrtqdim = null;
public com.zendalin.raja.settingsactivity _settingsactivity = null;
public com.zendalin.raja.actsact _actsact = null;
public com.zendalin.raja.starter _starter = null;
public com.zendalin.raja.httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The shared theme is fixed up before its version is recorded and its values are copied, so the
// page is built from settled values.
_ensureshared();
_lastver = mostCurrent._shared._themeversion;
_loadthemevars();
_buildui();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// BACK finishes the activity and returns true, which HandleKeyDelayed treats as consumed. Any
// other key returns false and gets default handling.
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
// rebuild the screen when the theme changed while this activity was in the background
if (_lastver!=mostCurrent._shared._themeversion) { 
_lastver = mostCurrent._shared._themeversion;
mostCurrent._activity.RemoveAllViews();
// svMain was detached by RemoveAllViews; recreate it so BuildUI adds it again
mostCurrent._svmain = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// _ensureshared runs again before _loadthemevars so the shared module has finished applying the
// new theme before its colours are copied.
_ensureshared();
_loadthemevars();
_buildui();
 };
return "";
}
/**
 * Adds one rounded card at vertical position _top, inset 14 dip from the parent's left and _w
 * wide. The card holds a round icon badge, a title, a description, a divider and one row per
 * bullet, and its bottom plus a gap is stored in _lastsectiony.
 */
public static String  _addhelpsection(anywheresoftware.b4a.objects.PanelWrapper _parent,int _top,int _w,String _title,int _iconcp,String _desc,String[] _bullets) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _sec = null;
anywheresoftware.b4a.objects.PanelWrapper _badge = null;
anywheresoftware.b4a.objects.LabelWrapper _descl = null;
anywheresoftware.b4a.objects.PanelWrapper _divider = null;
int _bypos = 0;
String _bullet = null;
anywheresoftware.b4a.objects.PanelWrapper _dot = null;
anywheresoftware.b4a.objects.LabelWrapper _bl = null;
int _secheight = 0;
// The height grows 24 dip per bullet. 5 bullets give 100 + 5 × 24 = 220 dip, and an empty array
// gives 100 dip with no bullet rows.
_secheight = (int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (100))+_bullets.length*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_sec = new anywheresoftware.b4a.objects.PanelWrapper();
_sec.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sec.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
_parent.AddView((android.view.View)(_sec.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_top,_w,_secheight);
_badge = new anywheresoftware.b4a.objects.PanelWrapper();
_badge.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_badge.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
// The 44 dip badge sits 14 dip from the card's right edge, starting at w − 58 dip. The title below
// starts at 14 dip and is w − 72 dip wide, so it ends exactly where the badge begins.
_sec.AddView((android.view.View)(_badge.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
_badge.AddView((android.view.View)(_makeicon(_iconcp,(float) (22),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)));
_sec.AddView((android.view.View)(_makelbl(_title,(float) (14),_themetext,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL)).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_descl = new anywheresoftware.b4a.objects.LabelWrapper();
_descl.Initialize(mostCurrent.activityBA,"");
_descl.setText(BA.ObjectToCharSequence(_desc));
_descl.setTextSize((float) (10.5));
_descl.setTypeface((android.graphics.Typeface)(mostCurrent._tf.getObject()));
_descl.setTextColor(_thememuted);
_descl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_descl.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
// The description occupies 42 to 74 dip, and the divider drawn next sits at 78 dip, just under it.
_sec.AddView((android.view.View)(_descl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_divider = new anywheresoftware.b4a.objects.PanelWrapper();
_divider.Initialize(mostCurrent.activityBA,"");
_divider.setColor(_themeline);
_sec.AddView((android.view.View)(_divider.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78)),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// Bullet rows start at 86 dip, just below the divider, and each row advances 24 dip.
_bypos = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (86));
{
final String[] group34 = _bullets;
final int groupLen34 = group34.length
;int index34 = 0;
;
for (; index34 < groupLen34;index34++){
_bullet = group34[index34];
_dot = new anywheresoftware.b4a.objects.PanelWrapper();
_dot.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_dot.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)));
// The 6 dip dot sits at w − 26 dip, right where the w − 40 dip wide bullet label ends. It is
// shifted 8 dip down so it lines up with the middle of the 22 dip label.
_sec.AddView((android.view.View)(_dot.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),_bypos+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
_bl = new anywheresoftware.b4a.objects.LabelWrapper();
_bl.Initialize(mostCurrent.activityBA,"");
_bl.setText(BA.ObjectToCharSequence(_bullet));
_bl.setTextSize((float) (11));
_bl.setTypeface((android.graphics.Typeface)(mostCurrent._tf.getObject()));
_bl.setTextColor(_themetext);
_bl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_bl.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_sec.AddView((android.view.View)(_bl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_bypos,(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_bypos = (int) (_bypos+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
 }
};
// The next section starts 12 dip below this one. A section at 202 dip with 5 bullets sets 202 +
// 220 + 12 = 434 dip.
_lastsectiony = (int) (_top+_secheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
return "";
}
public static String  _btnback_click() throws Exception{
// Raised by the back label in the header, whose event name is BtnBack.
mostCurrent._activity.Finish();
return "";
}
public static String  _buildui() throws Exception{
int _w = 0;
int _h = 0;
int _contentwidth = 0;
anywheresoftware.b4a.objects.PanelWrapper _header = null;
anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _backbg = null;
int _contenttop = 0;
int _contentheight = 0;
anywheresoftware.b4a.objects.PanelWrapper _content = null;
int _cy = 0;
anywheresoftware.b4a.objects.PanelWrapper _spb = null;
anywheresoftware.b4a.objects.LabelWrapper _idesc = null;
int _footy = 0;
anywheresoftware.b4a.objects.PanelWrapper _foot = null;
int _totalh = 0;
// _w and _h are the full activity width and height in pixels. _contentwidth leaves a 14 dip margin
// on each side.
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_h = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
_contentwidth = (int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_header.Initialize(mostCurrent.activityBA,"");
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_header.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// The header is a 96 dip gradient card placed 14 dip from the top, above the scroll view rather
// than inside it, so it stays fixed while the content scrolls.
mostCurrent._activity.AddView((android.view.View)(_header.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_contentwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96)));
_header.AddView((android.view.View)(_makeicon((int) (59527),(float) (22),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),(int) (_contentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
// The title starts 40 dip in and is 80 dip narrower than the header, keeping clear of the 30 dip
// icon on the right.
_header.AddView((android.view.View)(_makelbl("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646",(float) (17),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_contentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_header.AddView((android.view.View)(_makelbl("\u0622\u0634\u0646\u0627\u06cc\u06cc \u0628\u0627 \u0642\u0627\u0628\u0644\u06cc\u062a\u200c\u0647\u0627\u06cc \u00ab\u06a9\u0644\u0627\u0633 \u0645\u0646\u00bb",(float) (11),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_contentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_lblback = new anywheresoftware.b4a.objects.LabelWrapper();
_lblback.Initialize(mostCurrent.activityBA,"BtnBack");
_lblback.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06af\u0634\u062a"));
_lblback.setTextSize((float) (11));
_lblback.setTypeface((android.graphics.Typeface)(mostCurrent._tfb.getObject()));
_lblback.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lblback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_backbg = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lblback.getObject())));
// The back label has a transparent fill, so only its rounded 1 dip outline shows against the
// header gradient.
_roundborder(_backbg,anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_header.AddView((android.view.View)(_lblback.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
// The content starts at 120 dip: the 14 dip margin plus the 96 dip header plus a 10 dip gap. The
// scroll view fills the rest of the screen height.
_contenttop = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120));
_contentheight = (int) (_h-_contenttop);
// On the first build, or after _activity_resume replaces _svmain, the scroll view is initialized
// and added. Otherwise only its inner panel is emptied, so the cards are not added twice.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._svmain.IsInitialized())) { 
mostCurrent._svmain.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svmain.getObject()),(int) (0),_contenttop,_w,_contentheight);
 }else {
mostCurrent._svmain.getPanel().RemoveAllViews();
 };
_content = new anywheresoftware.b4a.objects.PanelWrapper();
_content = mostCurrent._svmain.getPanel();
_cy = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));
_spb = new anywheresoftware.b4a.objects.PanelWrapper();
_spb.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_spb.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
_content.AddView((android.view.View)(_spb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_cy,_contentwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
_spb.AddView((android.view.View)(_makelbl("\u0628\u0647 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u00ab\u06a9\u0644\u0627\u0633 \u0645\u0646\u00bb \u062e\u0648\u0634 \u0622\u0645\u062f\u06cc\u062f",(float) (14),_themeaccent,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (_contentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_idesc = new anywheresoftware.b4a.objects.LabelWrapper();
_idesc.Initialize(mostCurrent.activityBA,"");
_idesc.setText(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0628\u0631\u0627\u06cc \u062f\u0627\u0646\u0634\u200c\u0622\u0645\u0648\u0632\u0627\u0646 \u0645\u062f\u0631\u0633\u0647 \u0633\u067e\u06cc\u062f\u0627\u0631 \u0637\u0631\u0627\u062d\u06cc \u0634\u062f\u0647 \u062a\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0641\u062a\u06af\u06cc\u060c \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0645\u062a\u062d\u0627\u0646\u06cc\u060c \u0646\u0645\u0631\u0627\u062a\u060c \u0648 \u06a9\u0627\u0631\u0647\u0627\u06cc \u0631\u0648\u0632\u0627\u0646\u0647\u200c\u06cc \u062e\u0648\u062f \u0631\u0627 \u06cc\u06a9\u062c\u0627 \u0645\u062f\u06cc\u0631\u06cc\u062a \u06a9\u0646\u06cc\u062f.\n\n\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0631\u0627 \u0628\u0647 \u062f\u0648\u0633\u062a\u0627\u0646 \u0647\u0645 \u06a9\u0644\u0627\u0633\u06cc \u062e\u0648\u062f \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f."));
_idesc.setTextSize((float) (11.5));
_idesc.setTypeface((android.graphics.Typeface)(mostCurrent._tf.getObject()));
_idesc.setTextColor(_themetext);
_idesc.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_idesc.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_spb.AddView((android.view.View)(_idesc.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),(int) (_contentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
// The intro card is 180 dip tall and starts at 6 dip, so _cy becomes 186 dip and the first section
// starts 16 dip below that, at 202 dip.
_cy = (int) (_cy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180)));
_addhelpsection(_content,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))+_cy),_contentwidth,"\u0628\u0631\u0646\u0627\u0645\u0647 \u06a9\u0644\u0627\u0633 \u0645\u0646",(int) (59631),"\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u06cc \u0647\u0641\u062a\u06af\u06cc \u06a9\u0644\u0627\u0633 \u0634\u0645\u0627 \u062f\u0631 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.",new String[]{"\u0646\u0645\u0627\u06cc\u0634 \u0631\u0648\u0632\u0627\u0646\u0647\u200c\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0632 \u0634\u0646\u0628\u0647 \u062a\u0627 \u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647","\u0645\u0634\u062e\u0635 \u0634\u062f\u0646 \u0627\u0645\u0631\u0648\u0632 \u0628\u0627 \u062d\u0627\u0634\u06cc\u0647\u200c\u06cc \u0631\u0646\u06af\u06cc","\u0645\u0634\u062e\u0635 \u0634\u062f\u0646 \u0632\u0646\u06af \u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u06af\u0632\u0627\u0631\u06cc \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u0632\u0646\u062f\u0647","\u0646\u0645\u0627\u06cc\u0634 \u0646\u0627\u0645 \u062f\u0628\u06cc\u0631 \u0647\u0631 \u062f\u0631\u0633","\u0628\u0647\u200c\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u062e\u0648\u062f\u06a9\u0627\u0631 \u062a\u0627\u0631\u06cc\u062e \u0648 \u0633\u0627\u0639\u062a"});
// Every later section starts at the _lastsectiony value the previous call stored, so these calls
// must stay in this order.
_addhelpsection(_content,_lastsectiony,_contentwidth,"\u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0645\u062a\u062d\u0627\u0646\u06cc",(int) (59484),"\u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u0645\u062a\u062d\u0627\u0646\u0627\u062a \u0646\u0648\u0628\u062a \u0627\u0648\u0644\u060c \u062f\u0648\u0645 \u0648 \u0634\u0647\u0631\u06cc\u0648\u0631.",new String[]{"\u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0648\u0628\u062a (\u062f\u06cc\u060c \u062e\u0631\u062f\u0627\u062f\u060c \u0634\u0647\u0631\u06cc\u0648\u0631)","\u0627\u0641\u0632\u0648\u062f\u0646 \u0627\u0645\u062a\u062d\u0627\u0646 \u0628\u0627 \u062a\u0627\u0631\u06cc\u062e\u060c \u062f\u0631\u0633 \u0648 \u0645\u0631\u0627\u0642\u0628\u06cc\u0646","\u0634\u0645\u0627\u0631\u0634 \u0645\u0639\u06a9\u0648\u0633 \u062a\u0627 \u0627\u0645\u062a\u062d\u0627\u0646 \u067e\u06cc\u0634 \u0631\u0648","\u0645\u0634\u062e\u0635 \u0634\u062f\u0646 \u0631\u0648\u0632\u0647\u0627\u06cc \u0641\u0631\u062c\u0647","\u0646\u0645\u0627\u06cc\u0634 \u0627\u0645\u062a\u062d\u0627\u0646\u0627\u062a \u06af\u0630\u0634\u062a\u0647 \u0648 \u067e\u06cc\u0634 \u0631\u0648 \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u0645\u062a\u0645\u0627\u06cc\u0632"});
_addhelpsection(_content,_lastsectiony,_contentwidth,"\u06a9\u0627\u0631\u0646\u0627\u0645\u0647 \u0648 \u0646\u0645\u0631\u0627\u062a",(int) (59485),"\u062b\u0628\u062a \u0648 \u0645\u062d\u0627\u0633\u0628\u0647\u200c\u06cc \u062e\u0648\u062f\u06a9\u0627\u0631 \u0646\u0645\u0631\u0627\u062a \u062f\u0631\u0648\u0633.",new String[]{"\u062b\u0628\u062a \u0646\u0645\u0631\u0647\u200c\u06cc \u0645\u0633\u062a\u0645\u0631 \u0648 \u067e\u0627\u06cc\u0627\u0646\u06cc \u0647\u0631 \u0646\u0648\u0628\u062a","\u0645\u062d\u0627\u0633\u0628\u0647\u200c\u06cc \u062e\u0648\u062f\u06a9\u0627\u0631 \u0646\u0645\u0631\u0647\u200c\u06cc \u0633\u0627\u0644\u0627\u0646\u0647","\u0645\u062d\u0627\u0633\u0628\u0647\u200c\u06cc \u0645\u0639\u062f\u0644 \u06a9\u0644","\u0631\u0646\u06af\u200c\u0628\u0646\u062f\u06cc \u0646\u0645\u0631\u0627\u062a \u0628\u0631 \u0627\u0633\u0627\u0633 \u06a9\u06cc\u0641\u06cc\u062a","\u0645\u0634\u0627\u0647\u062f\u0647\u200c\u06cc \u06a9\u0627\u0631\u0646\u0627\u0645\u0647\u200c\u06cc \u06a9\u0627\u0645\u0644 \u062f\u0631 \u06cc\u06a9 \u0635\u0641\u062d\u0647","\u0645\u062d\u0627\u0633\u0628\u0647\u200c\u06cc \u0633\u0631\u06cc\u0639 \u0646\u0645\u0631\u0647\u200c\u06cc \u0647\u0631 \u062f\u0631\u0633"});
_addhelpsection(_content,_lastsectiony,_contentwidth,"\u06a9\u0627\u0631\u0647\u0627\u06cc \u0645\u0646",(int) (59510),"\u0644\u06cc\u0633\u062a \u06a9\u0627\u0631\u0647\u0627 \u0648 \u062a\u06a9\u0627\u0644\u06cc\u0641 \u0631\u0648\u0632\u0627\u0646\u0647 \u0628\u0627 \u06cc\u0627\u062f\u0622\u0648\u0631.",new String[]{"\u0627\u0641\u0632\u0648\u062f\u0646 \u06a9\u0627\u0631 \u0628\u0627 \u0645\u062a\u0646\u060c \u0627\u0648\u0644\u0648\u06cc\u062a \u0648 \u062a\u0627\u0631\u06cc\u062e","\u0627\u0646\u062a\u062e\u0627\u0628 \u062a\u0627\u0631\u06cc\u062e \u0628\u0627 \u062a\u0642\u0648\u06cc\u0645 \u0634\u0645\u0633\u06cc","\u0641\u06cc\u0644\u062a\u0631 (\u0647\u0645\u0647\u060c \u0627\u0646\u062c\u0627\u0645\u200c\u0646\u0634\u062f\u0647\u060c \u0627\u0646\u062c\u0627\u0645\u200c\u0634\u062f\u0647)","\u062a\u06cc\u06a9 \u0632\u062f\u0646 \u06a9\u0627\u0631 \u0628\u0647\u200c\u0639\u0646\u0648\u0627\u0646 \u0627\u0646\u062c\u0627\u0645\u200c\u0634\u062f\u0647","\u0646\u0645\u0627\u06cc\u0634 \u062e\u0644\u0627\u0635\u0647\u200c\u06cc \u0648\u0636\u0639\u06cc\u062a \u06a9\u0627\u0631\u0647\u0627","\u0645\u0631\u062a\u0628\u200c\u0633\u0627\u0632\u06cc \u062e\u0648\u062f\u06a9\u0627\u0631 \u0628\u0631 \u0627\u0633\u0627\u0633 \u0627\u0647\u0645\u06cc\u062a"});
_addhelpsection(_content,_lastsectiony,_contentwidth,"\u0641\u0644\u0634 \u06a9\u0627\u0631\u062a \u0645\u0637\u0627\u0644\u0639\u0627\u062a \u0627\u062c\u062a\u0645\u0627\u0639\u06cc",(int) (58397),"\u0645\u0631\u0648\u0631 \u0647\u0648\u0634\u0645\u0646\u062f \u062f\u0631\u0633\u200c\u0647\u0627\u06cc \u0645\u0637\u0627\u0644\u0639\u0627\u062a \u0627\u062c\u062a\u0645\u0627\u0639\u06cc \u067e\u0627\u06cc\u0647\u200c\u0647\u0627\u06cc \u0647\u0641\u062a\u0645\u060c \u0647\u0634\u062a\u0645 \u0648 \u0646\u0647\u0645.",new String[]{"\u0641\u0642\u0637 \u0641\u0644\u0634\u200c\u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u067e\u0627\u06cc\u0647\u200c\u06cc \u062e\u0648\u062f\u062a \u0641\u0639\u0627\u0644 \u0627\u0633\u062a","\u0641\u06cc\u0644\u062a\u0631 \u0646\u0648\u0628\u062a \u0627\u0645\u062a\u062d\u0627\u0646 (\u0646\u0648\u0628\u062a \u0627\u0648\u0644\u060c \u0646\u0648\u0628\u062a \u062f\u0648\u0645\u060c \u0634\u0647\u0631\u06cc\u0648\u0631)","\u0627\u0646\u062a\u062e\u0627\u0628 \u062f\u0631\u0633 \u0648 \u0645\u0631\u0648\u0631 \u062a\u0631\u06a9\u06cc\u0628\u06cc \u0647\u0645\u0647\u200c\u06cc \u062f\u0631\u0633\u200c\u0647\u0627","\u0633\u06cc\u0633\u062a\u0645 \u0644\u0627\u06cc\u062a\u0646\u0631 \u0628\u0627 \u06f5 \u0633\u0637\u062d \u06cc\u0627\u062f\u06af\u06cc\u0631\u06cc","\u0645\u0631\u0648\u0631 \u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u00ab\u0628\u0644\u062f \u0646\u0628\u0648\u062f\u0645\u00bb \u062f\u0631 \u0647\u0645\u0627\u0646 \u062c\u0644\u0633\u0647","\u0646\u0645\u0627\u06cc\u0634 \u0646\u0648\u0627\u0631 \u067e\u06cc\u0634\u0631\u0641\u062a \u0628\u0631\u0627\u06cc \u0647\u0631 \u062f\u0631\u0633","\u0630\u062e\u06cc\u0631\u0647\u200c\u06cc \u062e\u0648\u062f\u06a9\u0627\u0631 \u067e\u06cc\u0634\u0631\u0641\u062a \u0645\u0631\u0648\u0631","\u0646\u0645\u0627\u06cc\u0634 \u062a\u0639\u062f\u0627\u062f \u06a9\u0627\u0631\u062a\u200c\u0647\u0627\u06cc \u0622\u0645\u0627\u062f\u0647 \u0628\u0631\u0627\u06cc \u0645\u0631\u0648\u0631 \u0627\u0645\u0631\u0648\u0632"});
_addhelpsection(_content,_lastsectiony,_contentwidth,"\u062a\u0646\u0638\u06cc\u0645\u0627\u062a",(int) (59576),"\u0634\u062e\u0635\u06cc\u200c\u0633\u0627\u0632\u06cc \u0638\u0627\u0647\u0631 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646.",new String[]{"\u062d\u0627\u0644\u062a \u0631\u0648\u0634\u0646\u060c \u062a\u06cc\u0631\u0647 \u06cc\u0627 \u0645\u0634\u06a9\u06cc","\u0627\u0646\u062a\u062e\u0627\u0628 \u0627\u0632 \u06f3\u06f0 \u0631\u0646\u06af \u0645\u062a\u0646\u0648\u0639","\u0627\u0646\u062a\u062e\u0627\u0628 \u0627\u0632 \u06f4 \u0641\u0648\u0646\u062a \u0641\u0627\u0631\u0633\u06cc","\u0630\u062e\u06cc\u0631\u0647\u200c\u06cc \u062e\u0648\u062f\u06a9\u0627\u0631 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a"});
// The footer starts 4 dip after the stored value, which already contains the 12 dip gap, so it
// sits 16 dip below the last card.
_footy = (int) (_lastsectiony+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)));
_foot = new anywheresoftware.b4a.objects.PanelWrapper();
_foot.Initialize(mostCurrent.activityBA,"");
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_foot.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
_content.AddView((android.view.View)(_foot.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_footy,_contentwidth,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130)));
_foot.AddView((android.view.View)(_makelbl("\u062f\u0631\u0628\u0627\u0631\u0647 \u0633\u0627\u0632\u0646\u062f\u0647",(float) (13.5),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_contentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_foot.AddView((android.view.View)(_makelbl("\u0637\u0631\u0627\u062d\u06cc \u0648 \u062a\u0648\u0633\u0639\u0647:",(float) (10.5),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44)),(int) (_contentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_foot.AddView((android.view.View)(_makelbl("\u0622\u0642\u0627\u06cc \u0627\u062d\u0645\u062f\u06cc \u2014 \u062f\u0628\u06cc\u0631 \u0648 \u0633\u0631\u06af\u0631\u0648\u0647 \u062f\u0631\u0633 \u0645\u0637\u0627\u0644\u0639\u0627\u062a \u0627\u062c\u062a\u0645\u0627\u0639\u06cc",(float) (12),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (62)),(int) (_contentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_foot.AddView((android.view.View)(_makelbl("\u0645\u062f\u0631\u0633\u0647 \u0633\u067e\u06cc\u062f\u0627\u0631",(float) (11),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88)),(int) (_contentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_foot.AddView((android.view.View)(_makelbl("\u0646\u0633\u062e\u0647 \u06f1.\u06f0.\u06f4",(float) (9.5),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (215),(int) (240)),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (108)),(int) (_contentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
// The inner panel height is the footer's top plus its 130 dip height plus 20 dip of bottom
// padding, which gives the scroll view its full scroll range.
_totalh = (int) (_footy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (130))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_content.setHeight(_totalh);
// Each build scrolls back to the top, including rebuilds after a theme change.
mostCurrent._svmain.setScrollPosition((int) (0));
return "";
}
public static String  _ensureshared() throws Exception{
// The accent index is reset to 1 when it is outside the accent colour array, and the font index to
// 0 when it is outside 0 to 3. An accent index of −1 becomes 1. Font and theme are applied only
// after both indexes are valid.
mostCurrent._shared._initaccents(mostCurrent.activityBA);
if (mostCurrent._shared._accentidx<0 || mostCurrent._shared._accentidx>=mostCurrent._shared._accentcolors.length) { 
mostCurrent._shared._accentidx = (int) (1);
 };
if (mostCurrent._shared._fontidx<0 || mostCurrent._shared._fontidx>3) { 
mostCurrent._shared._fontidx = (int) (0);
 };
mostCurrent._shared._updatefont(mostCurrent.activityBA);
mostCurrent._shared._updatetheme(mostCurrent.activityBA);
return "";
}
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
// A fresh, not-yet-initialized scroll view makes _buildui initialize it and attach it to the
// activity.
mostCurrent._svmain = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_lastsectiony = 0;
_lastver = 0;
return "";
}
public static String  _headergradient(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// A diagonal gradient from the top-left to the bottom-right, running dark accent, accent, light
// accent, with rounded corners. It is used for the header and the footer.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{_themeaccentdark,_themeaccent,_themeaccentlight});
_gd.setCornerRadius((float) (_radius));
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
public static String  _loadthemevars() throws Exception{
mostCurrent._tf = mostCurrent._shared._tf;
mostCurrent._tfb = mostCurrent._shared._tfb;
// The icon typeface always comes from Material Icons, whatever font the shared module has
// selected.
mostCurrent._mi = (anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS()));
_themebg = mostCurrent._shared._themebg;
_themecard = mostCurrent._shared._themecard;
_themetext = mostCurrent._shared._themetext;
_thememuted = mostCurrent._shared._thememuted;
_themeline = mostCurrent._shared._themeline;
_themeinputbg = mostCurrent._shared._themeinputbg;
_themeaccent = mostCurrent._shared._themeaccent;
_themeaccentdark = mostCurrent._shared._themeaccentdark;
_themeaccentlight = mostCurrent._shared._themeaccentlight;
// The page background is set here, so a rebuild after a theme change also recolours the activity
// behind the cards.
mostCurrent._activity.setColor(_themebg);
mostCurrent._shared._applybars(mostCurrent.activityBA,mostCurrent._activity);
return "";
}
public static anywheresoftware.b4a.objects.LabelWrapper  _makeicon(int _cp,float _size,int _color,int _gravity) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
// Chr turns the integer code point into the single character the label shows, rendered in the icon
// typeface.
_lbl.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(_cp)));
_lbl.setTextSize(_size);
_lbl.setTextColor(_color);
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._mi.getObject()));
_lbl.setGravity(_gravity);
if (true) return _lbl;
return null;
}
public static anywheresoftware.b4a.objects.LabelWrapper  _makelbl(String _txt,float _size,int _color,boolean _bold,int _gravity) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_txt));
_lbl.setTextSize(_size);
_lbl.setTextColor(_color);
// Bold labels use the shared bold typeface _tfb and other labels use _tf, so labels follow the
// font chosen in the shared module.
if (_bold) { 
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._tfb.getObject()));
 }else {
_lbl.setTypeface((android.graphics.Typeface)(mostCurrent._tf.getObject()));
 };
_lbl.setGravity(_gravity);
if (true) return _lbl;
return null;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _roundbg(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _color,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// A gradient whose two stops have the same colour gives a flat fill with rounded corners.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_color,_color});
_gd.setCornerRadius((float) (_radius));
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
/**
 * Gives the view a rounded background with a flat fill and an outline. The stroke width and colour
 * are passed to reflection as strings together with their type names.
 */
public static String  _roundborder(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _fillcolor,int _strokecolor,int _radius,int _strokewidth) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_fillcolor,_fillcolor});
_gd.setCornerRadius((float) (_radius));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_gd.getObject());
// the stroke is set through reflection on the underlying GradientDrawable
_r.RunMethod3("setStroke",BA.NumberToString(_strokewidth),"java.lang.int",BA.NumberToString(_strokecolor),"java.lang.int");
// The finished drawable replaces any background the view had before.
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
}
