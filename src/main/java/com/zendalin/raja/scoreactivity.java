/*
 * Shows a student's report card and a quick score calculator, with scores stored in internal
 * storage in one file per class code. activity_create runs in a fixed order: it reads the profile
 * (user name, class code, grade), applies the shared theme, builds the subject table, loads saved
 * scores into _sc, and then builds the header, the two tabs and two hidden overlay panels. The
 * report tab renders from _sc through _termscore, _calcannual and _computeaverages. Tapping a
 * subject row opens a dialog whose save or clear writes _sc back to the file and re-renders the
 * report. The calculator tab computes a term or annual score from four editors and never touches
 * _sc. The remaining methods carry the framework lifecycle: they track the live instance in
 * mostCurrent and forward Android callbacks as named events.
 */
package com.zendalin.raja;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class scoreactivity extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. Every static handler below reaches its views through it, so
	 * none of them may run while it is null. onPause clears it unless dontPause is set, and
	 * onCreate and onResume set it again.
	 */
	public static scoreactivity mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a real width. onCreate resets it, so each new
	 * instance waits for its own first layout before afterFirstLayout runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of the process has been raised. It is passed as
	 * the firstTime flag and then cleared, so later instances receive false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event bridge. The first onCreate builds it together with its handler table, and
	 * later instances reuse it. All events and hooks in this class are dispatched through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached results of the handler lookups; null means not checked yet. The lookup therefore runs
     * only on the first key event of each instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
public TypefaceWrapper _tf = null;
public TypefaceWrapper _tfb = null;
public static int _themebg = 0;
public static int _themecard = 0;
public static int _themetext = 0;
public static int _thememuted = 0;
public static int _themeline = 0;
public static int _themeinputbg = 0;
public static int _themeaccent = 0;
public static int _themeaccentdark = 0;
public static int _themeaccentlight = 0;
public static String _username = "";
public static String _classcode = "";
public static int _grade = 0;
/**
 * _nsubj, _subjnames, _subjcoef and _subjsimple are parallel arrays indexed by subject.
 * _initsubjects fills them and sets _nsubj to the name count. Every loop over subjects runs from 0
 * to _nsubj-1, so _nsubj must never exceed the rows allocated in _sc.
 */
public static int _nsubj = 0;
public static String[] _subjnames = null;
public static int[] _subjcoef = null;
/**
 * True for a subject whose term score is its continuous mark alone. For such a subject, columns 1
 * and 3 of its _sc row are forced to -1 on save and are ignored when counting entered marks.
 */
public static boolean[] _subjsimple = null;
// per subject: term 1 continuous, term 1 final, term 2 continuous, term 2 final (-1 = not entered)
public static double[][] _sc = null;
/**
 * 0 shows the report and 1 the quick calculator. The tab click handlers rebuild the content only
 * when this value changes.
 */
public static int _activetab = 0;
public LabelWrapper _tab1label = null;
public LabelWrapper _tab2label = null;
public PanelWrapper _pnlcontent = null;
public PanelWrapper _pnldim = null;
public ScrollViewWrapper _svreport = null;
public ScrollViewWrapper _svquick = null;
/**
 * _dlgopen records that _pnldim currently holds a dialog. _dlgbuilding suppresses preview updates
 * while the score dialog is being assembled. _dlgidx is the subject being edited, or -1 when no
 * score dialog is open.
 */
public static boolean _dlgopen = false;
public static boolean _dlgbuilding = false;
public static int _dlgidx = 0;
public EditTextWrapper _edtdm1 = null;
public EditTextWrapper _edtdp1 = null;
public EditTextWrapper _edtdm2 = null;
public EditTextWrapper _edtdp2 = null;
public LabelWrapper _lbldt1 = null;
public LabelWrapper _lbldt2 = null;
public LabelWrapper _lbldann = null;
/**
 * Weights set in _process_globals. A term score is the weighted mean of the continuous (m) and
 * final (p) marks. The annual score is the weighted mean of the two terms, using wt1 and wt2.
 */
public static double _w1m = 0;
public static double _w1p = 0;
public static double _w2m = 0;
public static double _w2p = 0;
public static double _wt1 = 0;
public static double _wt2 = 0;
/**
 * Selects what the calculator shows: 0 the first term, 1 the second term, 2 the annual score. The
 * chip tags in _buildquick carry the same numbers.
 */
public static int _qmode = 0;
public LabelWrapper _qchip0 = null;
public LabelWrapper _qchip1 = null;
public LabelWrapper _qchip2 = null;
public LabelWrapper _qkind0 = null;
public PanelWrapper _qcard1 = null;
public PanelWrapper _qcard2 = null;
public PanelWrapper _qrescard = null;
public PanelWrapper _qformcard = null;
public EditTextWrapper _edtqm1 = null;
public EditTextWrapper _edtqp1 = null;
public EditTextWrapper _edtqm2 = null;
public EditTextWrapper _edtqp2 = null;
public LabelWrapper _lblqm1 = null;
public LabelWrapper _lblqp1 = null;
public LabelWrapper _lblqm2 = null;
public LabelWrapper _lblqp2 = null;
public LabelWrapper _lblqtitle = null;
public LabelWrapper _lblqres = null;
public LabelWrapper _lblqsub = null;
public PanelWrapper _pnloverview = null;
public com.zendalin.raja.main _main = null;
public com.zendalin.raja.shared _shared = null;
public com.zendalin.raja.todoactivity _todoactivity = null;
public com.zendalin.raja.adminactivity _adminactivity = null;
public com.zendalin.raja.updateactivity _updateactivity = null;
public com.zendalin.raja.flashactivity _flashactivity = null;
public com.zendalin.raja.flashkrtqdim _flashkrtqdim = null;
public com.zendalin.raja.guideactivity _guideactivity = null;
public com.zendalin.raja.settingsactivity _settingsactivity = null;
public com.zendalin.raja.actsact _actsact = null;
public com.zendalin.raja.starter _starter = null;
public com.zendalin.raja.httputils2service _httputils2service = null;

/**
 * Finds the app's main class by package name at run time and invokes its initializeProcessGlobals.
 * Any reflection failure is rethrown unchecked, which aborts the creation that called it.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
	// Only the first instance in the process builds processBA and loads its handler table. A later
	// instance instead finishes the instance saved in previousOne, provided that one is still
	// alive and is not this instance.
	if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "com.zendalin.raja", "com.zendalin.raja.scoreactivity");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
	}
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (scoreactivity).");
			p.finish();
		}
	}
    // The activity counts as paused until afterFirstLayout clears the flag after raising
    // activity_create. Events therefore start only once the layout exists.
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
	// Window features must be requested before setContentView below. With these constants the
	// window has no title and is full screen.
	if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
    if (fullScreen) {
    	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
    			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
	// Drops the shared weak reference to the old activity BA. afterFirstLayout installs a
	// reference to the new one.
	processBA.sharedProcessBA.activityBA = null;
	layout = new BALayout(this);
	setContentView(layout);
	afterFirstLayout = false;
    WaitForLayout wl = new WaitForLayout();
    // When the starter need not run first, layout polling starts 5 ms later. Otherwise the helper
    // runs wl once the starter is ready.
    if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		BA.handler.postDelayed(wl, 5);

}
	/**
	 * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
	 * measured size and runs afterFirstLayout exactly once. The early returns stop polling if
	 * layout already finished or if no instance is current.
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
	 * Runs only for the current instance. It builds activityBA over the measured layout, resets
	 * view ids, and raises globals and then activity_create. If the instance is still current
	 * afterwards, it unpauses and raises activity_resume. mostCurrent is checked again because it
	 * can change while activity_create runs.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.zendalin.raja", "com.zendalin.raja.scoreactivity");

        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL (first time only) and CREATE events are raised first, and the
        // activity wrapper is reinitialized before the globals are set.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.zendalin.raja.scoreactivity", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process-level globals are initialized before the per-activity globals event, and both
        // happen before activity_create reads any field.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (scoreactivity) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (scoreactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the options menu is rebuilt through reflection, so items added
        // during activity_create are shown.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	 public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	 }
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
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
 public boolean onOptionsItemSelected(MenuItem item) {
    // The action-bar home button raises activity_actionbarhomeclick. Every other item goes to the
    // platform default, because the collected items use their own click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as sender and always returns true, so the
	 * platform does no further handling of the item.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return scoreactivity.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == KeyCodes.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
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
         * A null or true result from activity_keypress consumes the key. A false result for Back
         * finishes the activity here. Any other false result returns false so that onKeyDown
         * passes the key on.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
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
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            }
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the launch
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (scoreactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (scoreactivity) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        // Takes back mostCurrent at once. The resume event itself is posted, so it runs after this
        // callback returns.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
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
			// Drops the resume if another instance became current, or none did, between posting
			// and running. This stops a stale activity from receiving activity_resume.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (scoreactivity) Resume **");
		    if (mostCurrent != null)
		    	processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Lets the BA route the result to whichever caller started the request before the hook
		// sees it. Only the request and result codes reach the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
        }
    /**
     * Raises the globals event, which resets the per-activity fields to their defaults (see
     * _globals).
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // grantResults is read at the same index as permissions, so the two arrays must have equal
    // length.
    for (int i = 0;i < permissions.length;i++) {
        // One event per permission.
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }

}
/**
 * The order matters. The profile is loaded before _ensureshared because it sets the shared dark
 * flag, accent and font indexes. The theme colours are copied only after _ensureshared has updated
 * them. Subjects are built before _loadscores because saved lines are matched by subject name. The
 * UI is built last, from all of these.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
_loadprofile();
_ensureshared();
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
_initsubjects();
_loadscores();
mostCurrent._activity.setColor(_themebg);
mostCurrent._shared._applybars(mostCurrent.activityBA,mostCurrent._activity);
_buildui();
return "";
}
/**
 * Back closes the innermost layer first: the overview panel, then an open dialog, then the
 * activity. It is always consumed. Other keys return false and reach the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) {
if (mostCurrent._pnloverview.IsInitialized() && mostCurrent._pnloverview.getVisible()) {
mostCurrent._pnloverview.setVisible(false);
return true;
 }
if (_dlgopen) {
_closedlg();
return true;
 }
mostCurrent._activity.Finish();
return true;
 }
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Nothing is saved on pause, because scores are written to file on every dialog save or clear.
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds one term block 100 dip tall inside the dialog card. The block holds a title on the right
 * half, the caller's preview label on the left half, and either one full-width editor (simple
 * subjects) or two half-width editors. mark and fin prefill the editors. The caller keeps the
 * editor and label references, so later reads go through the mostCurrent fields.
 */
public static String  _addtermsection(PanelWrapper _parent,int _top,String _titletext,boolean _simple,EditTextWrapper _edtmark,EditTextWrapper _edtfinal,LabelWrapper _lblterm,double _mark,double _fin) throws Exception{
PanelWrapper _box = null;
int _w = 0;
int _halfw = 0;
_w = (int) (_parent.getWidth()-Common.DipToCurrent((int) (20)));
_box = new PanelWrapper();
_box.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_box.getObject()))),_themeinputbg,Common.DipToCurrent((int) (14)));
_parent.AddView((View)(_box.getObject()),Common.DipToCurrent((int) (10)),_top,_w,Common.DipToCurrent((int) (100)));
// The title takes the right half and the preview label the left half, which matches the
// right-to-left reading order. Both sit 6 dip from the top.
_box.AddView((View)(_makelbl(_titletext,(float) (12.5),_themeaccent,true,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),(int) (_w/2.0),Common.DipToCurrent((int) (6)),(int) (_w/2.0 - Common.DipToCurrent((int) (12))),Common.DipToCurrent((int) (24)));
_lblterm.Initialize(mostCurrent.activityBA,"");
_lblterm.setTextSize((float) (11.5));
_lblterm.setTypeface(mostCurrent._tfb.getObject());
_lblterm.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_box.AddView((View)(_lblterm.getObject()),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (6)),(int) (_w/2.0 - Common.DipToCurrent((int) (12))),Common.DipToCurrent((int) (24)));
_styleedit(_edtmark);
// A negative stored value means the mark was not entered. The editor is then left empty so that
// its hint shows.
if (_mark>=0) {
_edtmark.setText(BA.ObjectToCharSequence(_fmtinput(_mark)));}
// A simple subject has only one editor. The final editor is neither styled nor added here, which
// is why _dlgsave_click and _updatedlgpreview skip reading it.
if (_simple) {
_box.AddView((View)(_makelbl("نمره (مستمر = نمره نوبت)",(float) (10.5),_thememuted,true,Gravity.RIGHT).getObject()),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (32)),_w-Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (16)));
_box.AddView((View)(_edtmark.getObject()),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (50)),_w-Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (42)));
 }else {
// The two editors share the width left after 12 dip padding on each side and a 10 dip gap. Example
// at density 1 with _w = 900: (900 - 24 - 10) / 2 = 433 px each. The continuous editor is on the
// right and the final editor on the left.
_halfw = (int) ((_w-Common.DipToCurrent((int) (24))-Common.DipToCurrent((int) (10)))/2.0);
_box.AddView((View)(_makelbl("نمره مستمر",(float) (10.5),_thememuted,true,Gravity.RIGHT).getObject()),Common.DipToCurrent((int) (12))+_halfw+Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (32)),_halfw,Common.DipToCurrent((int) (16)));
_box.AddView((View)(_makelbl("نمره پایانی",(float) (10.5),_thememuted,true,Gravity.RIGHT).getObject()),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (32)),_halfw,Common.DipToCurrent((int) (16)));
_box.AddView((View)(_edtmark.getObject()),Common.DipToCurrent((int) (12))+_halfw+Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (50)),_halfw,Common.DipToCurrent((int) (42)));
_styleedit(_edtfinal);
if (_fin>=0) {
_edtfinal.setText(BA.ObjectToCharSequence(_fmtinput(_fin)));}
_box.AddView((View)(_edtfinal.getObject()),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (50)),_halfw,Common.DipToCurrent((int) (42)));
 }
return "";
}
/**
 * Restyles the chips for the current mode, lays out both term cards, then stacks the visible cards
 * downward from 104 dip. A term card takes 112 + 10, the result card 128 + 12 and the formula card
 * 138 + 24. In mode 2 the tops are 104, 226, 348 and 488, and the scroll height is 650 dip. In
 * mode 0 only card1 shows: tops 104, 226 and 366, height 528. It finishes by recomputing the
 * result.
 */
public static String  _arrangequick() throws Exception{
int _y = 0;
_stylechip(mostCurrent._qchip0,(_qmode==0),(float) (12));
_stylechip(mostCurrent._qchip1,(_qmode==1),(float) (12));
_stylechip(mostCurrent._qchip2,(_qmode==2),(float) (12));
_stylechip(mostCurrent._qkind0,true,(float) (12));
_layoutqcard(mostCurrent._edtqm1,mostCurrent._edtqp1,mostCurrent._lblqm1,mostCurrent._lblqp1);
_layoutqcard(mostCurrent._edtqm2,mostCurrent._edtqp2,mostCurrent._lblqm2,mostCurrent._lblqp2);
_y = Common.DipToCurrent((int) (104));
// Card1 holds the first term and is hidden only in mode 1. Card2 holds the second term and is
// hidden only in mode 0, so both cards show in annual mode.
mostCurrent._qcard1.setVisible((_qmode!=1));
mostCurrent._qcard2.setVisible((_qmode!=0));
if (mostCurrent._qcard1.getVisible()) {
mostCurrent._qcard1.setTop(_y);
_y = (int) (_y+Common.DipToCurrent((int) (112))+Common.DipToCurrent((int) (10)));}
if (mostCurrent._qcard2.getVisible()) {
mostCurrent._qcard2.setTop(_y);
_y = (int) (_y+Common.DipToCurrent((int) (112))+Common.DipToCurrent((int) (10)));}
mostCurrent._qrescard.setTop(_y);
_y = (int) (_y+Common.DipToCurrent((int) (128))+Common.DipToCurrent((int) (12)));
mostCurrent._qformcard.setTop(_y);
_y = (int) (_y+Common.DipToCurrent((int) (138))+Common.DipToCurrent((int) (24)));
mostCurrent._svquick.getPanel().setHeight(_y);
_qrecalc();
return "";
}
public static String  _btnback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btnclosescoreoverview_click() throws Exception{
mostCurrent._pnloverview.setVisible(false);
return "";
}
/**
 * Any open dialog is closed first, so _pnldim holds only this confirmation. The card is 56 dip
 * narrower than the screen. Its ConfirmNo and ConfirmYes buttons each take half of the width left
 * after the padding.
 */
public static String  _btnresetall_click() throws Exception{
PanelWrapper _card = null;
int _cw = 0;
int _ch = 0;
LabelWrapper _btnno = null;
ConcreteViewWrapper _btnnov = null;
LabelWrapper _btnyes = null;
ConcreteViewWrapper _btnyesv = null;
int _bw = 0;
_closedlg();
_dlgopen = true;
mostCurrent._pnldim.RemoveAllViews();
mostCurrent._pnldim.setColor(Colors.ARGB((int) (190),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnldim.setVisible(true);
mostCurrent._pnldim.BringToFront();
_cw = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (56)));
_ch = Common.DipToCurrent((int) (210));
_card = new PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"DlgCard");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_card.getObject()))),_themecard,Common.DipToCurrent((int) (22)));
// The card is centred vertically. Example: on an 800 px tall screen at density 1 the card is 210
// px, so its top is (800 - 210) / 2 = 295.
mostCurrent._pnldim.AddView((View)(_card.getObject()),Common.DipToCurrent((int) (28)),(int) ((Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_ch)/2.0),_cw,_ch);
_card.AddView((View)(_makelbl("پاک کردن همه\u0654 نمرات",(float) (16),_themetext,true,Gravity.CENTER).getObject()),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (18)),_cw-Common.DipToCurrent((int) (24)),Common.DipToCurrent((int) (30)));
_card.AddView((View)(_makelbl("نمرات همه\u0654 درس\u200cها و هر دو نوبت برای همیشه پاک می\u200cشود.\nاین کار قابل بازگشت نیست.",(float) (12.5),_thememuted,false,Gravity.CENTER).getObject()),Common.DipToCurrent((int) (18)),Common.DipToCurrent((int) (56)),_cw-Common.DipToCurrent((int) (36)),Common.DipToCurrent((int) (60)));
_bw = (int) ((_cw-Common.DipToCurrent((int) (36)))/2.0);
_btnno = new LabelWrapper();
_btnno.Initialize(mostCurrent.activityBA,"ConfirmNo");
_btnno.setText(BA.ObjectToCharSequence("انصراف"));
_btnno.setTextSize((float) (14));
_btnno.setTypeface(mostCurrent._tfb.getObject());
_btnno.setTextColor(_thememuted);
_btnno.setGravity(Gravity.CENTER);
_btnnov = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btnno.getObject())));
_roundborder(_btnnov,Colors.Transparent,_thememuted,Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (1)));
_card.AddView((View)(_btnno.getObject()),Common.DipToCurrent((int) (12)),_ch-Common.DipToCurrent((int) (60)),_bw,Common.DipToCurrent((int) (46)));
_btnyes = new LabelWrapper();
_btnyes.Initialize(mostCurrent.activityBA,"ConfirmYes");
_btnyes.setText(BA.ObjectToCharSequence("بله\u060c پاک شود"));
_btnyes.setTextSize((float) (14));
_btnyes.setTypeface(mostCurrent._tfb.getObject());
_btnyes.setTextColor(Colors.White);
_btnyes.setGravity(Gravity.CENTER);
_btnyesv = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btnyes.getObject())));
_roundbg(_btnyesv,Colors.RGB((int) (220),(int) (70),(int) (70)),Common.DipToCurrent((int) (12)));
_card.AddView((View)(_btnyes.getObject()),Common.DipToCurrent((int) (24))+_bw,_ch-Common.DipToCurrent((int) (60)),_bw,Common.DipToCurrent((int) (46)));
return "";
}
public static String  _btnscoreoverview_click() throws Exception{
_showscoreoverview();
return "";
}
/**
 * Builds one calculator term card at top 0 and returns it, so that _arrangequick can move it. The
 * two labels are initialized here but get no text yet.
 */
public static PanelWrapper  _buildqcard(PanelWrapper _parent,String _title,EditTextWrapper _edtq1,EditTextWrapper _edtq2,LabelWrapper _lbl1,LabelWrapper _lbl2) throws Exception{
int _w = 0;
PanelWrapper _card = null;
_w = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (28)));
_card = new PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_card.getObject()))),_themecard,Common.DipToCurrent((int) (14)));
_parent.AddView((View)(_card.getObject()),Common.DipToCurrent((int) (14)),(int) (0),_w,Common.DipToCurrent((int) (112)));
_card.AddView((View)(_makelbl(_title,(float) (13),_themeaccent,true,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (6)),_w-Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (24)));
_lbl1.Initialize(mostCurrent.activityBA,"");
_lbl1.setTextSize((float) (10.5));
_lbl1.setTypeface(mostCurrent._tfb.getObject());
_lbl1.setTextColor(_thememuted);
_lbl1.setGravity(Gravity.RIGHT);
// Both labels, and both editors below, start at the same spot. _layoutqcard sets the label texts
// and places the pairs side by side, so it must run before the card is shown.
_card.AddView((View)(_lbl1.getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (16)));
_lbl2.Initialize(mostCurrent.activityBA,"");
_lbl2.setTextSize((float) (10.5));
_lbl2.setTypeface(mostCurrent._tfb.getObject());
_lbl2.setTextColor(_thememuted);
_lbl2.setGravity(Gravity.RIGHT);
_card.AddView((View)(_lbl2.getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (34)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (16)));
_card.AddView((View)(_edtq1.getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (54)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (42)));
_card.AddView((View)(_edtq2.getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (54)),Common.DipToCurrent((int) (100)),Common.DipToCurrent((int) (42)));
return _card;
}
/**
 * Builds the calculator inside a new scroll view filling _pnlcontent: the mode chips, a kind chip,
 * two term cards, the result card and the formula card. It ends with _arrangequick, which sets the
 * card tops, the scroll height and the first result.
 */
public static String  _buildquick() throws Exception{
int _w = 0;
int _iw = 0;
PanelWrapper _p = null;
int _gap = 0;
int _third = 0;
String _txt = "";
_w = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_iw = (int) (_w-Common.DipToCurrent((int) (28)));
// The inner panel starts with no height. _arrangequick sets it once the card positions are known.
mostCurrent._svquick.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._pnlcontent.AddView((View)(mostCurrent._svquick.getObject()),(int) (0),(int) (0),_w,mostCurrent._pnlcontent.getHeight());
_p = new PanelWrapper();
_p = mostCurrent._svquick.getPanel();
_gap = Common.DipToCurrent((int) (8));
// The three chips share the inner width minus two 8 dip gaps. Example at density 1 with _iw = 332:
// (332 - 16) / 3 = 105 px each.
_third = (int) ((_iw-_gap*2)/3.0);
mostCurrent._qchip0.Initialize(mostCurrent.activityBA,"QMode");
mostCurrent._qchip0.setTag((Object)(0));
mostCurrent._qchip0.setText(BA.ObjectToCharSequence("نوبت اول"));
mostCurrent._qchip1.Initialize(mostCurrent.activityBA,"QMode");
mostCurrent._qchip1.setTag((Object)(1));
mostCurrent._qchip1.setText(BA.ObjectToCharSequence("نوبت دوم"));
mostCurrent._qchip2.Initialize(mostCurrent.activityBA,"QMode");
mostCurrent._qchip2.setTag((Object)(2));
mostCurrent._qchip2.setText(BA.ObjectToCharSequence("نمره سالانه"));
// Chips are placed from right to left: the first-term chip is rightmost and the annual chip
// leftmost. Their tags hold the _qmode value that _qmode_click reads.
_p.AddView((View)(mostCurrent._qchip0.getObject()),Common.DipToCurrent((int) (14))+(_third+_gap)*2,Common.DipToCurrent((int) (10)),_third,Common.DipToCurrent((int) (38)));
_p.AddView((View)(mostCurrent._qchip1.getObject()),Common.DipToCurrent((int) (14))+(_third+_gap),Common.DipToCurrent((int) (10)),_third,Common.DipToCurrent((int) (38)));
_p.AddView((View)(mostCurrent._qchip2.getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (10)),_third,Common.DipToCurrent((int) (38)));
// A single chip that _arrangequick always shows as selected. It names the regular subject kind,
// and the calculator always passes simple = false to _calcterm.
mostCurrent._qkind0.Initialize(mostCurrent.activityBA,"QKind");
mostCurrent._qkind0.setTag((Object)(0));
mostCurrent._qkind0.setText(BA.ObjectToCharSequence("درس عادی (مستمر + پایانی)"));
mostCurrent._qkind0.setTextSize((float) (12));
mostCurrent._qkind0.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._qkind0.setGravity(Gravity.CENTER);
_p.AddView((View)(mostCurrent._qkind0.getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (56)),_iw,Common.DipToCurrent((int) (36)));
mostCurrent._edtqm1.Initialize(mostCurrent.activityBA,"edtQ");
mostCurrent._edtqp1.Initialize(mostCurrent.activityBA,"edtQ");
mostCurrent._edtqm2.Initialize(mostCurrent.activityBA,"edtQ");
mostCurrent._edtqp2.Initialize(mostCurrent.activityBA,"edtQ");
_styleedit(mostCurrent._edtqm1);
_styleedit(mostCurrent._edtqp1);
_styleedit(mostCurrent._edtqm2);
_styleedit(mostCurrent._edtqp2);
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._edtqm1.getObject()))),_themeinputbg,Common.DipToCurrent((int) (10)));
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._edtqp1.getObject()))),_themeinputbg,Common.DipToCurrent((int) (10)));
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._edtqm2.getObject()))),_themeinputbg,Common.DipToCurrent((int) (10)));
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._edtqp2.getObject()))),_themeinputbg,Common.DipToCurrent((int) (10)));
mostCurrent._qcard1 = _buildqcard(_p,"نوبت اول (دی)",mostCurrent._edtqm1,mostCurrent._edtqp1,mostCurrent._lblqm1,mostCurrent._lblqp1);
mostCurrent._qcard2 = _buildqcard(_p,"نوبت دوم (خرداد)",mostCurrent._edtqm2,mostCurrent._edtqp2,mostCurrent._lblqm2,mostCurrent._lblqp2);
// The result and formula cards are added at top 0, and _arrangequick moves them below the visible
// term cards.
mostCurrent._qrescard = _new_panel();
_headergradient((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._qrescard.getObject()))),Common.DipToCurrent((int) (18)));
_p.AddView((View)(mostCurrent._qrescard.getObject()),Common.DipToCurrent((int) (14)),(int) (0),_iw,Common.DipToCurrent((int) (128)));
mostCurrent._lblqtitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblqtitle.setTextSize((float) (12));
mostCurrent._lblqtitle.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._lblqtitle.setTextColor(Colors.RGB((int) (225),(int) (235),(int) (250)));
mostCurrent._lblqtitle.setGravity(Gravity.CENTER);
mostCurrent._qrescard.AddView((View)(mostCurrent._lblqtitle.getObject()),(int) (0),Common.DipToCurrent((int) (10)),_iw,Common.DipToCurrent((int) (22)));
mostCurrent._lblqres.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblqres.setTextSize((float) (44));
mostCurrent._lblqres.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._lblqres.setTextColor(Colors.White);
mostCurrent._lblqres.setGravity(Gravity.CENTER);
mostCurrent._qrescard.AddView((View)(mostCurrent._lblqres.getObject()),(int) (0),Common.DipToCurrent((int) (30)),_iw,Common.DipToCurrent((int) (62)));
mostCurrent._lblqsub.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblqsub.setTextSize((float) (11));
mostCurrent._lblqsub.setTypeface(mostCurrent._tf.getObject());
mostCurrent._lblqsub.setTextColor(Colors.RGB((int) (225),(int) (235),(int) (250)));
mostCurrent._lblqsub.setGravity(Gravity.CENTER);
mostCurrent._qrescard.AddView((View)(mostCurrent._lblqsub.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (96)),_iw-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (24)));
mostCurrent._qformcard = _new_panel();
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._qformcard.getObject()))),_themeinputbg,Common.DipToCurrent((int) (14)));
_p.AddView((View)(mostCurrent._qformcard.getObject()),Common.DipToCurrent((int) (14)),(int) (0),_iw,Common.DipToCurrent((int) (138)));
mostCurrent._qformcard.AddView((View)(_makelbl("فرمول\u200cهای محاسبه",(float) (12),_themeaccent,true,Gravity.RIGHT).getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (8)),_iw-Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (22)));
// The formula text is built from the live weights. With the _process_globals values, the term
// lines show weights 1 and 1 divided by 2, and the annual line shows 1 and 2 divided by 3.
_txt = "نوبت اول = (مستمر×"+_tofa(""+BA.NumberToString(_w1m))+" + پایانی×"+_tofa(""+BA.NumberToString(_w1p))+") ÷ "+_tofa(""+BA.NumberToString((_w1m+_w1p)));
mostCurrent._qformcard.AddView((View)(_makelbl(_txt,(float) (11),_themetext,false,Gravity.RIGHT).getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (32)),_iw-Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (20)));
_txt = "نوبت دوم = (مستمر×"+_tofa(""+BA.NumberToString(_w2m))+" + پایانی×"+_tofa(""+BA.NumberToString(_w2p))+") ÷ "+_tofa(""+BA.NumberToString((_w2m+_w2p)));
mostCurrent._qformcard.AddView((View)(_makelbl(_txt,(float) (11),_themetext,false,Gravity.RIGHT).getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (52)),_iw-Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (20)));
_txt = "سالانه = (نوبت اول×"+_tofa(""+BA.NumberToString(_wt1))+" + نوبت دوم×"+_tofa(""+BA.NumberToString(_wt2))+") ÷ "+_tofa(""+BA.NumberToString((_wt1+_wt2)));
mostCurrent._qformcard.AddView((View)(_makelbl(_txt,(float) (11),_themetext,false,Gravity.RIGHT).getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (72)),_iw-Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (20)));
mostCurrent._qformcard.AddView((View)(_makelbl("کار و فناوری: نمره مستمر\u060c همان نمره نوبت است.",(float) (11),_themetext,false,Gravity.RIGHT).getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (92)),_iw-Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (20)));
mostCurrent._qformcard.AddView((View)(_makelbl("معدل کل = مجموع (نمره سالانه × ضریب) ÷ مجموع ضرایب",(float) (11),_themetext,false,Gravity.RIGHT).getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (112)),_iw-Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (20)));
_arrangequick();
return "";
}
/**
 * The report scroll view fills the content panel. Its contents come from _renderreport, which also
 * sets the inner height.
 */
public static String  _buildreport() throws Exception{
mostCurrent._svreport.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._pnlcontent.AddView((View)(mostCurrent._svreport.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlcontent.getHeight());
_renderreport();
return "";
}
/**
 * Lays out the fixed frame with absolute positions. The gradient header is at 14 dip, 82 tall. The
 * tab strip is at 106 dip, 42 tall. The content panel starts at 156 dip and fills the rest of the
 * screen. Two full-screen overlays are added last, so they draw above everything, and start
 * hidden. The report tab is built first.
 */
public static String  _buildui() throws Exception{
int _w = 0;
int _h = 0;
int _iw = 0;
PanelWrapper _hdr = null;
String _subtxt = "";
LabelWrapper _bk = null;
ConcreteViewWrapper _bcv = null;
PanelWrapper _tabstrip = null;
int _tabw = 0;
_w = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_h = (int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_iw = (int) (_w-Common.DipToCurrent((int) (28)));
_hdr = new PanelWrapper();
_hdr.Initialize(mostCurrent.activityBA,"");
_headergradient((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_hdr.getObject()))),Common.DipToCurrent((int) (20)));
mostCurrent._activity.AddView((View)(_hdr.getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (14)),_iw,Common.DipToCurrent((int) (82)));
_hdr.AddView((View)(_makelbl("کارنامه و محاسبه نمره",(float) (16),Colors.White,true,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (8)),_iw,Common.DipToCurrent((int) (30)));
// The subtitle combines the grade name, the class code in Persian digits and the class letter. The
// user name is prepended only when the profile supplied one.
_subtxt = "پایه "+_gradename()+"  •  کلاس "+_tofa(_classcode)+" ("+_classletter()+")";
if ((_username).equals("") == false) {
_subtxt = _username+"  •  "+_subtxt;}
_hdr.AddView((View)(_makelbl(_subtxt,(float) (11),Colors.RGB((int) (225),(int) (235),(int) (250)),false,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (36)),_iw,Common.DipToCurrent((int) (22)));
_bk = new LabelWrapper();
_bk.Initialize(mostCurrent.activityBA,"BtnBack");
_bk.setText(BA.ObjectToCharSequence("بازگشت"));
_bk.setTextSize((float) (11));
_bk.setTypeface(mostCurrent._tfb.getObject());
_bk.setTextColor(Colors.White);
_bk.setGravity(Gravity.CENTER);
_bcv = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_bk.getObject())));
_roundborder(_bcv,Colors.Transparent,Colors.RGB((int) (225),(int) (235),(int) (250)),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (1)));
_hdr.AddView((View)(_bk.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (55)),Common.DipToCurrent((int) (70)),Common.DipToCurrent((int) (22)));
_tabstrip = new PanelWrapper();
_tabstrip.Initialize(mostCurrent.activityBA,"");
_tabstrip.setColor(Colors.Transparent);
mostCurrent._activity.AddView((View)(_tabstrip.getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (106)),_iw,Common.DipToCurrent((int) (42)));
_tabw = (int) ((_iw-Common.DipToCurrent((int) (8)))/2.0);
mostCurrent._tab1label.Initialize(mostCurrent.activityBA,"Tab1");
mostCurrent._tab1label.setText(BA.ObjectToCharSequence("کارنامه من"));
mostCurrent._tab1label.setTextSize((float) (12.5));
mostCurrent._tab1label.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._tab1label.setGravity(Gravity.CENTER);
// The tabs split the strip in two with an 8 dip gap. The report tab is on the right and the
// calculator tab on the left, in right-to-left order.
_tabstrip.AddView((View)(mostCurrent._tab1label.getObject()),_tabw+Common.DipToCurrent((int) (8)),(int) (0),_tabw,Common.DipToCurrent((int) (42)));
mostCurrent._tab2label.Initialize(mostCurrent.activityBA,"Tab2");
mostCurrent._tab2label.setText(BA.ObjectToCharSequence("محاسبه سریع"));
mostCurrent._tab2label.setTextSize((float) (12.5));
mostCurrent._tab2label.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._tab2label.setGravity(Gravity.CENTER);
_tabstrip.AddView((View)(mostCurrent._tab2label.getObject()),(int) (0),(int) (0),_tabw,Common.DipToCurrent((int) (42)));
mostCurrent._pnlcontent.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnlcontent.setColor(Colors.Transparent);
mostCurrent._activity.AddView((View)(mostCurrent._pnlcontent.getObject()),(int) (0),Common.DipToCurrent((int) (156)),_w,_h-Common.DipToCurrent((int) (156)));
mostCurrent._pnldim.Initialize(mostCurrent.activityBA,"pnlDim");
// The dim panel hosts every dialog, and the overview panel hosts the printable overview. Both are
// created once here and then emptied and refilled on each use.
mostCurrent._activity.AddView((View)(mostCurrent._pnldim.getObject()),(int) (0),(int) (0),_w,_h);
mostCurrent._pnldim.setVisible(false);
mostCurrent._pnloverview.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((View)(mostCurrent._pnloverview.getObject()),(int) (0),(int) (0),_w,_h);
mostCurrent._pnloverview.setVisible(false);
_styletabs();
_showtab((int) (0));
return "";
}
/**
 * Returns -1 unless both term scores are present (non-negative). Otherwise it returns the weighted
 * mean. Example with wt1 = 1 and wt2 = 2: terms 12 and 18 give (12 + 36) / 3 = 16.
 */
public static double _calcannual(double _a,double _b) throws Exception{
if (_a<0 || _b<0) {
return -1;}
return (_a*_wt1+_b*_wt2)/(_wt1+_wt2);
}
/**
 * t selects the weight pair: 0 uses w1m and w1p, anything else uses w2m and w2p. A missing
 * continuous mark gives -1. A simple subject returns the continuous mark and ignores the final
 * mark, even if the final is missing. Example with weights 1 and 1: marks 16 and 14 give 15.
 */
public static double _calcterm(int _t,double _me,double _fi,boolean _simple) throws Exception{
if (_me<0) {
return -1;}
if (_simple) {
return _me;}
if (_fi<0) {
return -1;}
if (_t==0) {
return (_me*_w1m+_fi*_w1p)/(_w1m+_w1p);
 }else {
return (_me*_w2m+_fi*_w2p)/(_w2m+_w2p);
 }
}
/**
 * Depends only on the last character of the class code. A code ending in "2" gets one letter, and
 * every other code gets the other.
 */
public static String  _classletter() throws Exception{
if (_classcode.endsWith("2")) {
return "ب";}
else {
return "الف";}
}
/**
 * Does nothing when no dialog is open. Otherwise it empties and hides the dim panel. Setting
 * _dlgidx to -1 makes any later _updatedlgpreview a no-op.
 */
public static String  _closedlg() throws Exception{
if (_dlgopen) {
mostCurrent._pnldim.RemoveAllViews();
mostCurrent._pnldim.setVisible(false);
_dlgopen = false;
_dlgidx = (int) (-1);
 }
return "";
}
/**
 * Returns {term-1 average, term-2 average, annual average, subjects with an annual score, those of
 * them below 10}. Each average is weighted by coefficient over only the subjects that have that
 * score, and is -1 when none do. Example: Persian 18 with coefficient 4 and math 12 with
 * coefficient 3 give (72 + 36) / 7 ≈ 15.43.
 */
public static double[] _computeaverages() throws Exception{
int _i = 0;
double _t1 = 0;
double _t2 = 0;
double _c = 0;
double _sum1 = 0;
double _sum2 = 0;
double _csum1 = 0;
double _csum2 = 0;
double _asum = 0;
double _acoef = 0;
int _nannual = 0;
int _low = 0;
double _ann = 0;
double _mk1 = 0;
double _mk2 = 0;
double _mka = 0;
{
final int step17 = 1;
final int limit17 = (int) (_nsubj-1);
for (_i = (int) (0) ; (step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17); _i = ((int)(0 + _i + step17)) ) {
_t1 = _termscore(_i,(int) (0));
_t2 = _termscore(_i,(int) (1));
_c = _subjcoef[_i];
// A term joins its average only when that term's score exists. The two term averages can therefore
// cover different subject sets.
if (_t1>=0) {
_sum1 = _sum1+_t1*_c;
_csum1 = _csum1+_c;}
if (_t2>=0) {
_sum2 = _sum2+_t2*_c;
_csum2 = _csum2+_c;}
_ann = _calcannual(_t1,_t2);
// The annual sum and count include only subjects with both term scores. Subjects under 10 feed the
// warning line in _renderreport.
if (_ann>=0) {
_asum = _asum+_ann*_c;
_acoef = _acoef+_c;
_nannual = (int) (_nannual+1);
if (_ann<10) {
_low = (int) (_low+1);}
 }
 }
}
// A zero coefficient sum means no scores were entered for that column. The -1 shows as a dash
// instead of dividing by zero.
if (_csum1>0) {
_mk1 = _sum1/_csum1;}
else {
_mk1 = -1;}
if (_csum2>0) {
_mk2 = _sum2/_csum2;}
else {
_mk2 = -1;}
if (_acoef>0) {
_mka = _asum/_acoef;}
else {
_mka = -1;}
return new double[]{_mk1,_mk2,_mka,(double)(_nannual),(double)(_low)};
}
public static String  _confirmno_click() throws Exception{
_closedlg();
return "";
}
/**
 * Clears every subject row of _sc in memory, then deletes the class's file rather than rewriting
 * it. The next _loadscores therefore finds no file and leaves all values at -1.
 */
public static String  _confirmyes_click() throws Exception{
int _i = 0;
int _t = 0;
{
final int step1 = 1;
final int limit1 = (int) (_nsubj-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
{
final int step2 = 1;
final int limit2 = (int) (3);
_t = (int) (0) ;
for (;(step2 > 0 && _t <= limit2) || (step2 < 0 && _t >= limit2) ;_t = ((int)(0 + _t + step2))  ) {
_sc[_i][_t] = -1;
 }
}
 }
}
if (File.Exists(File.getDirInternal(),_datafilename())) {
File.Delete(File.getDirInternal(),_datafilename());
 }
_closedlg();
_refreshreport();
return "";
}
/**
 * One file per class code. For example, class code 701 reads and writes scores_701.txt in internal
 * storage.
 */
public static String  _datafilename() throws Exception{
return "scores_"+_classcode+".txt";
}
public static String  _dlgcancel_click() throws Exception{
_closedlg();
return "";
}
/**
 * Taps inside the dialog card are swallowed here. _pnldim_click also does nothing, so a dialog
 * closes only through its own buttons or the Back key.
 */
public static String  _dlgcard_click() throws Exception{
return "";
}
/**
 * Clears the edited subject's four marks and saves. The file keeps the subject's line with every
 * field set to "-".
 */
public static String  _dlgclear_click() throws Exception{
int _t = 0;
{
final int step1 = 1;
final int limit1 = (int) (3);
_t = (int) (0) ;
for (;(step1 > 0 && _t <= limit1) || (step1 < 0 && _t >= limit1) ;_t = ((int)(0 + _t + step1))  ) {
_sc[_dlgidx][_t] = -1;
 }
}
_savescores();
_closedlg();
_refreshreport();
Common.ToastMessageShow(BA.ObjectToCharSequence("نمرات این درس پاک شد"),false);
return "";
}
/**
 * Parses the editors into the four _sc slots. Slots 0 and 2 hold the continuous marks, and slots 1
 * and 3 the finals; a simple subject's finals are forced to -1. Empty editors become -1 and are
 * stored as not entered.
 */
public static String  _dlgsave_click() throws Exception{
boolean _simple = false;
double[] _v = null;
int _t = 0;
_simple = _subjsimple[_dlgidx];
_v = new double[(int) (4)];
_v[(int) (0)] = _parsescore(mostCurrent._edtdm1.getText());
_v[(int) (2)] = _parsescore(mostCurrent._edtdm2.getText());
if (_simple) {
_v[(int) (1)] = -1;
_v[(int) (3)] = -1;}
else {
_v[(int) (1)] = _parsescore(mostCurrent._edtdp1.getText());
_v[(int) (3)] = _parsescore(mostCurrent._edtdp2.getText());
}
{
final int step7 = 1;
final int limit7 = (int) (3);
_t = (int) (0) ;
for (;(step7 > 0 && _t <= limit7) || (step7 < 0 && _t >= limit7) ;_t = ((int)(0 + _t + step7))  ) {
// Validation finishes before anything is written. One invalid field (-2) shows the range toast and
// leaves _sc, the file and the dialog unchanged.
if (_v[_t]==-2) {
Common.ToastMessageShow(BA.ObjectToCharSequence("نمره باید عددی بین ۰ تا ۲۰ باشد"),false);return "";}
 }
}
{
final int step8 = 1;
final int limit8 = (int) (3);
_t = (int) (0) ;
for (;(step8 > 0 && _t <= limit8) || (step8 < 0 && _t >= limit8) ;_t = ((int)(0 + _t + step8))  ) {
_sc[_dlgidx][_t] = _v[_t];
 }
}
_savescores();
_closedlg();
_refreshreport();
Common.ToastMessageShow(BA.ObjectToCharSequence("نمره ذخیره شد"),false);
return "";
}
/**
 * Fires for every score-dialog editor. _updatedlgpreview ignores it while the dialog is closed or
 * still being built.
 */
public static String  _edtd_textchanged(String _old,String _new) throws Exception{
_updatedlgpreview();
return "";
}
public static String  _edtq_textchanged(String _old,String _new) throws Exception{
_qrecalc();
return "";
}
/**
 * _initaccents runs first, so the accent list exists before the index is checked against its
 * length. Out-of-range accent or font indexes, including values from a hand-edited profile, fall
 * back to 0 before the font and theme are derived from them.
 */
public static String  _ensureshared() throws Exception{
mostCurrent._shared._initaccents(mostCurrent.activityBA);
if (mostCurrent._shared._accentidx<0 || mostCurrent._shared._accentidx>=mostCurrent._shared._accentcolors.length) {
mostCurrent._shared._accentidx = (int) (0);}
if (mostCurrent._shared._fontidx<0 || mostCurrent._shared._fontidx>3) {
mostCurrent._shared._fontidx = (int) (0);}
mostCurrent._shared._updatefont(mostCurrent.activityBA);
mostCurrent._shared._updatetheme(mostCurrent.activityBA);
return "";
}
/**
 * Formats a stored mark for an editor. It uses at least one integer digit, up to two decimals and
 * no grouping, and any comma becomes a dot. 15.5 becomes "15.5" and 17 becomes "17", which
 * _parsescore reads back as the same values.
 */
public static String  _fmtinput(double _n) throws Exception{
return Common.NumberFormat2(_n,(int) (1),(int) (2),(int) (0),false).replace(",",".");
}
/**
 * Display form of a score: a dash for any negative value. Otherwise it is formatted like
 * _fmtinput, with the decimal mark replaced by the Arabic decimal separator U+066B and the digits
 * converted to Persian. 15.25 appears as ۱۵٫۲۵.
 */
public static String  _fmtscore(double _n) throws Exception{
String _s = "";
if (_n<0) {
return "—";}
_s = Common.NumberFormat2(_n,(int) (1),(int) (2),(int) (0),false).replace(".","\u066b").replace(",","\u066b");
return _tofa(_s);
}
/**
 * Four colour bands: 17 and up, 14 up to 17, 10 up to 14, and below 10. The lowest band shares its
 * colour with the low-score warning and the reset buttons.
 */
public static int  _getscorecolor(double _n) throws Exception{
if (_n>=17) {
return Colors.RGB((int) (16),(int) (185),(int) (129));}
if (_n>=14) {
return Colors.RGB((int) (59),(int) (130),(int) (246));}
if (_n>=10) {
return Colors.RGB((int) (202),(int) (138),(int) (4));}
return Colors.RGB((int) (220),(int) (70),(int) (70));
}
/**
 * Passes today's Gregorian year, month and day to jalalidate. It joins the three returned parts
 * with slashes, padding month and day to two digits, and converts the digits to Persian.
 */
public static String  _gettodayjalalitext() throws Exception{
jalalidate _j = null;
int[] _p = null;
_j = new jalalidate();
_j._initialize(processBA);
_p = _j._gregoriantojalali(DateTime.GetYear(DateTime.getNow()),DateTime.GetMonth(DateTime.getNow()),DateTime.GetDayOfMonth(DateTime.getNow()));
return _j._topersiandigits(""+BA.NumberToString(_p[(int) (0)]))+"/"+_j._topersiandigits(Common.NumberFormat(_p[(int) (1)],(int) (2),(int) (0)))+"/"+_j._topersiandigits(Common.NumberFormat(_p[(int) (2)],(int) (2),(int) (0)));
}
/**
 * Resets per-activity state when an instance is created. The class code defaults to 701 and the
 * grade to 7 until _loadprofile overrides them. The subject arrays start empty until _initsubjects
 * fills them.
 */
public static String  _globals() throws Exception{
mostCurrent._tf = new TypefaceWrapper();
mostCurrent._tfb = new TypefaceWrapper();
_themebg = 0;
_themecard = 0;
_themetext = 0;
_thememuted = 0;
_themeline = 0;
_themeinputbg = 0;
_themeaccent = 0;
_themeaccentdark = 0;
_themeaccentlight = 0;
_username = "";
_classcode = "701";
_grade = (int) (7);
_nsubj = (int) (0);
_subjnames = new String[(int) (0)];
Arrays.fill(_subjnames,"");
_subjcoef = new int[(int) (0)];
_subjsimple = new boolean[(int) (0)];
{
// _sc gets 16 rows of 4 marks. _initsubjects defines 14 subjects, so every subject index used here
// has a row.
int d0 = 16;
int d1 = 4;
_sc = new double[d0][];
for (int i0 = 0; i0 < d0; i0++) {
_sc[i0] = new double[d1];
}
}
_activetab = (int) (0);
mostCurrent._tab1label = new LabelWrapper();
mostCurrent._tab2label = new LabelWrapper();
mostCurrent._pnlcontent = new PanelWrapper();
mostCurrent._pnldim = new PanelWrapper();
mostCurrent._svreport = new ScrollViewWrapper();
mostCurrent._svquick = new ScrollViewWrapper();
_dlgopen = false;
_dlgbuilding = false;
_dlgidx = (int) (-1);
mostCurrent._edtdm1 = new EditTextWrapper();
mostCurrent._edtdp1 = new EditTextWrapper();
mostCurrent._edtdm2 = new EditTextWrapper();
mostCurrent._edtdp2 = new EditTextWrapper();
mostCurrent._lbldt1 = new LabelWrapper();
mostCurrent._lbldt2 = new LabelWrapper();
mostCurrent._lbldann = new LabelWrapper();
_qmode = (int) (0);
mostCurrent._qchip0 = new LabelWrapper();
mostCurrent._qchip1 = new LabelWrapper();
mostCurrent._qchip2 = new LabelWrapper();
mostCurrent._qkind0 = new LabelWrapper();
mostCurrent._qcard1 = new PanelWrapper();
mostCurrent._qcard2 = new PanelWrapper();
mostCurrent._qrescard = new PanelWrapper();
mostCurrent._qformcard = new PanelWrapper();
mostCurrent._edtqm1 = new EditTextWrapper();
mostCurrent._edtqp1 = new EditTextWrapper();
mostCurrent._edtqm2 = new EditTextWrapper();
mostCurrent._edtqp2 = new EditTextWrapper();
mostCurrent._lblqm1 = new LabelWrapper();
mostCurrent._lblqp1 = new LabelWrapper();
mostCurrent._lblqm2 = new LabelWrapper();
mostCurrent._lblqp2 = new LabelWrapper();
mostCurrent._lblqtitle = new LabelWrapper();
mostCurrent._lblqres = new LabelWrapper();
mostCurrent._lblqsub = new LabelWrapper();
mostCurrent._pnloverview = new PanelWrapper();
return "";
}
/**
 * Grades 7 and 8 get their own names. Every other value, including 9, gets the ninth-grade name.
 */
public static String  _gradename() throws Exception{
switch (_grade) {
case 7:
return "هفتم";
case 8:
return "هشتم";
default:
return "نهم";
}
}
/**
 * Paints a rounded three-stop diagonal gradient, running from the dark accent through the accent
 * to the light accent. It is used for headers and primary buttons so they follow the chosen theme.
 */
public static String  _headergradient(ConcreteViewWrapper _v,int _r) throws Exception{
GradientDrawable _gd = null;
_gd = new GradientDrawable();
_gd.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR")),new int[]{_themeaccentdark,_themeaccent,_themeaccentlight});
_gd.setCornerRadius((float) (_r));
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
/**
 * Fixed curriculum of 14 subjects with coefficients summing to 31. Only index 12 is simple. The
 * name at index 10 depends on the grade, and loading matches lines by name. So if the grade
 * switches between 9 and another grade, the saved line for that slot no longer matches and is
 * skipped.
 */
public static String  _initsubjects() throws Exception{
_subjnames = new String[]{"قرآن","معارف اسلامی","فارسی","نگارش فارسی","املای فارسی","عربی","مطالعات اجتماعی","ریاضی","علوم تجربی","زبان انگلیسی",(_grade==9?"آمادگی دفاعی":"تفکر و سبک زندگی"),"هنر","کار و فناوری","ورزش"};
_subjcoef = new int[]{(int) (1),(int) (1),(int) (4),(int) (4),(int) (4),(int) (2),(int) (2),(int) (3),(int) (3),(int) (2),(int) (1),(int) (1),(int) (2),(int) (1)};
_subjsimple = new boolean[]{false,false,false,false,false,false,false,false,false,false,false,false,true,false};
_nsubj = _subjnames.length;
return "";
}
/**
 * Places the continuous pair on the right and the final pair on the left inside a card. The inner
 * width is the screen minus 28 dip card margin and 28 dip padding. Example at density 1 on a 360
 * px screen: inner 304, half (304 - 10) / 2 = 147. The right pair then starts at 14 + 147 + 10 =
 * 171.
 */
public static String  _layoutqcard(EditTextWrapper _e1,EditTextWrapper _e2,LabelWrapper _l1,LabelWrapper _l2) throws Exception{
int _innerw = 0;
int _halfw = 0;
_innerw = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (28))-Common.DipToCurrent((int) (28)));
_halfw = (int) ((_innerw-Common.DipToCurrent((int) (10)))/2.0);
_l1.setText(BA.ObjectToCharSequence("نمره مستمر"));
_l1.setLeft(Common.DipToCurrent((int) (14))+_halfw+Common.DipToCurrent((int) (10)));
_l1.setWidth(_halfw);
_e1.setLeft(Common.DipToCurrent((int) (14))+_halfw+Common.DipToCurrent((int) (10)));
_e1.setWidth(_halfw);
_l2.setText(BA.ObjectToCharSequence("نمره پایانی"));
_l2.setLeft(Common.DipToCurrent((int) (14)));
_l2.setWidth(_halfw);
_e2.setLeft(Common.DipToCurrent((int) (14)));
_e2.setWidth(_halfw);
_l2.setVisible(true);
_e2.setVisible(true);
return "";
}
public static String  _loadprofile() throws Exception{
List _p = null;
if (File.Exists(File.getDirInternal(),"profile.txt")) {
_p = new List();
_p = File.ReadList(File.getDirInternal(),"profile.txt");
if (_p.getSize()>=2) {
_username = BA.ObjectToString(_p.Get((int) (0)));
_classcode = BA.ObjectToString(_p.Get((int) (1)));}
if (_p.getSize()>=4) {
mostCurrent._shared._isdark = (_p.Get((int) (2))).equals("1");
mostCurrent._shared._accentidx = (int) (BA.ObjectToNumber(_p.Get((int) (3))));}
if (_p.getSize()>=5) {
mostCurrent._shared._fontidx = (int) (BA.ObjectToNumber(_p.Get((int) (4))));}
 }
// A class code shorter than three characters is replaced by 701. This also guarantees that
// substring(0, 1) below has a character to read.
if (_classcode.length()<3) {
_classcode = "701";}
// The grade is the first character of the class code: "802" gives 8. Values outside 7 to 9 fall
// back to 7.
_grade = (int)(Double.parseDouble(_classcode.substring((int) (0),(int) (1))));
if (_grade<7 || _grade>9) {
_grade = (int) (7);}
return "";
}
/**
 * Resets every mark to -1 and then fills from the class file if it exists. Each line is
 * "name|m1|p1|m2|p2". Lines with fewer than five fields, and names not in the current subject
 * list, are skipped. If a name appears twice, the later line wins.
 */
public static String  _loadscores() throws Exception{
int _i = 0;
int _t = 0;
List _lst = null;
int _n = 0;
String _line = "";
String[] _p = null;
int _idx = 0;
{
final int step1 = 1;
final int limit1 = (int) (_nsubj-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
{
final int step2 = 1;
final int limit2 = (int) (3);
_t = (int) (0) ;
for (;(step2 > 0 && _t <= limit2) || (step2 < 0 && _t >= limit2) ;_t = ((int)(0 + _t + step2))  ) {
_sc[_i][_t] = -1;
 }
}
 }
}
if (File.Exists(File.getDirInternal(),_datafilename())) {
_lst = new List();
_lst = File.ReadList(File.getDirInternal(),_datafilename());
_n = _lst.getSize();
{
final int step11 = 1;
final int limit11 = (int) (_n-1);
for (_i = (int) (0) ; (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
_line = BA.ObjectToString(_lst.Get(_i));
// The pipe is escaped because Regex.Split takes a regular expression, in which a bare "|" means
// alternation.
_p = Regex.Split("\\|",_line);
if (_p.length<5) {
continue;}
_idx = _subjindex(_p[(int) (0)]);
if (_idx>=0) {
{
final int step19 = 1;
final int limit19 = (int) (3);
_t = (int) (0) ;
for (;(step19 > 0 && _t <= limit19) || (step19 < 0 && _t >= limit19) ;_t = ((int)(0 + _t + step19))  ) {
// Non-numeric fields, including the "-" that _savescores writes for missing marks, load as -1.
// Stored values are not range-checked again here.
if (Common.IsNumber(_p[(int) (1+_t)])) {
_sc[_idx][_t] = (double)(Double.parseDouble(_p[(int) (1+_t)]));}
else {
_sc[_idx][_t] = -1;}
 }
}
 }
 }
}
 }
return "";
}
/**
 * Creates an unattached label. Bold selects _tfb and regular selects _tf, so _ensureshared must
 * have filled both typefaces before any label is built.
 */
public static LabelWrapper  _makelbl(String _t,float _sz,int _cl,boolean _bold,int _align) throws Exception{
LabelWrapper _l = null;
_l = new LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(_t));
_l.setTextSize(_sz);
_l.setTextColor(_cl);
if (_bold) {
_l.setTypeface(mostCurrent._tfb.getObject());}
else {
_l.setTypeface(mostCurrent._tf.getObject());}
_l.setGravity(_align);
return _l;
}
public static PanelWrapper  _new_panel() throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.Initialize(mostCurrent.activityBA,"");
return _p;
}
// returns -1 for empty input, -2 for input that is not a number between 0 and 20
public static double  _parsescore(String _s) throws Exception{
String _v = "";
int _d = 0;
double _num = 0;
// Surrounding spaces are ignored, and an empty or blank field means not entered (-1), not invalid.
_v = _s.trim();
if ((_v).equals("")) {
return -1;}
{
final int step3 = 1;
final int limit3 = (int) (9);
_d = (int) (0) ;
for (;(step3 > 0 && _d <= limit3) || (step3 < 0 && _d >= limit3) ;_d = ((int)(0 + _d + step3))  ) {
// Maps each digit d from both Persian (code point 1776 + d) and Arabic-Indic (1632 + d) forms to
// its ASCII digit. Marks typed on either keyboard then parse the same way.
_v = _v.replace(BA.ObjectToString(Common.Chr((int) (1776+_d))),""+BA.NumberToString(_d)).replace(BA.ObjectToString(Common.Chr((int) (1632+_d))),""+BA.NumberToString(_d));
 }
}
// The Arabic decimal separator, the Arabic comma, a plain comma and a slash are all read as a
// decimal point. "۱۷٫۵" and "17/5" both become 17.5.
_v = _v.replace("\u066b",".").replace("\u060c",".").replace(",",".").replace("/",".");
if (Common.IsNumber(_v)) {
_num = (double)(Double.parseDouble(_v));
// The range is inclusive at both ends, so 0 and 20 are accepted. 20.5, a negative value such as
// "-3" (allowed by the editor's signed flag), or any non-number yields -2.
if (_num>=0 && _num<=20) {
return _num;}
 }
return -2;
}
/**
 * Taps on the dimmed backdrop do nothing and do not close the dialog.
 */
public static String  _pnldim_click() throws Exception{
return "";
}
/**
 * The weights that _calcterm, _calcannual and the formula card all read. Terms weigh continuous
 * and final marks equally, and the second term counts twice as much as the first in the annual
 * score.
 */
public static String  _process_globals() throws Exception{
_w1m = 1;
_w1p = 1;
_w2m = 1;
_w2p = 1;
_wt1 = 1;
_wt2 = 2;
return "";
}
/**
 * The tapped chip's tag becomes the mode, and the whole calculator layout is rearranged for it.
 */
public static String  _qmode_click() throws Exception{
LabelWrapper _c = null;
_c = new LabelWrapper();
_c = (LabelWrapper)(AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA))));
_qmode = (int) (BA.ObjectToNumber(_c.getTag()));
_arrangequick();
return "";
}
/**
 * Parses all four calculator editors and always uses the non-simple formula. It shows one score
 * for the current mode, and in annual mode it also shows both terms in the subtitle. An empty
 * field only leads to a dash. An invalid field in a visible card replaces the subtitle with the
 * range message.
 */
public static String  _qrecalc() throws Exception{
double _m1 = 0;
double _f1 = 0;
double _m2 = 0;
double _f2 = 0;
double _t1 = 0;
double _t2 = 0;
boolean _bad = false;
double _res = 0;
// Text-change events can arrive before _buildquick has initialized the result label. Without this
// check, those early calls would write to an uninitialized label.
if (mostCurrent._lblqres.IsInitialized()==false) {
return "";}
_m1 = _parsescore(mostCurrent._edtqm1.getText());
_f1 = _parsescore(mostCurrent._edtqp1.getText());
_m2 = _parsescore(mostCurrent._edtqm2.getText());
_f2 = _parsescore(mostCurrent._edtqp2.getText());
_t1 = _calcterm((int) (0),_m1,_f1,false);
_t2 = _calcterm((int) (1),_m2,_f2,false);
_bad = false;
// Invalid input counts only for the cards the mode shows. A bad second-term field is ignored while
// only the first term is displayed.
if (_qmode!=1) {
if (_m1==-2 || _f1==-2) {
_bad = true;}}
if (_qmode!=0) {
if (_m2==-2 || _f2==-2) {
_bad = true;}}
_res = 0;
if (_qmode==0) {
mostCurrent._lblqtitle.setText(BA.ObjectToCharSequence("نمره نوبت اول"));
mostCurrent._lblqsub.setText(BA.ObjectToCharSequence(""));
_res = _t1;
 }else if(_qmode==1) {
mostCurrent._lblqtitle.setText(BA.ObjectToCharSequence("نمره نوبت دوم"));
mostCurrent._lblqsub.setText(BA.ObjectToCharSequence(""));
_res = _t2;
 }else if(_qmode==2) {
mostCurrent._lblqtitle.setText(BA.ObjectToCharSequence("نمره سالانه"));
_res = _calcannual(_t1,_t2);
mostCurrent._lblqsub.setText(BA.ObjectToCharSequence("نوبت اول: "+_fmtscore(_t1)+"   •   نوبت دوم: "+_fmtscore(_t2)));
 }else {
_res = -1;
 }
if (_bad) {
mostCurrent._lblqsub.setText(BA.ObjectToCharSequence("نمره باید عددی بین ۰ تا ۲۰ باشد"));}
mostCurrent._lblqres.setText(BA.ObjectToCharSequence(_fmtscore(_res)));
return "";
}
/**
 * A full re-render starts the scroll view from scratch. The scroll offset is saved and restored so
 * the list does not jump back to the top after a save or clear.
 */
public static String  _refreshreport() throws Exception{
int _y = 0;
_y = mostCurrent._svreport.getScrollPosition();
_renderreport();
mostCurrent._svreport.setScrollPosition(_y);
return "";
}
/**
 * Rebuilds the whole report panel from _sc. It draws the gradient summary card, the overview
 * button, the subject table with a status line per row, a footnote, an optional low-score warning
 * and the reset button. It stacks them with the running _y and finally sets the inner height to
 * the total.
 */
public static String  _renderreport() throws Exception{
double[] _avg = null;
PanelWrapper _hc = null;
int _w = 0;
int _y = 0;
int _gap = 0;
int _bw = 0;
String[] _labels = null;
String[] _values = null;
int _i = 0;
PanelWrapper _bb = null;
int _bx = 0;
PanelWrapper _barbg = null;
int _barw = 0;
PanelWrapper _bf = null;
LabelWrapper _btnov = null;
int _th = 0;
int _hh = 0;
int _rh = 0;
int _sh = 0;
int _ry0 = 0;
int _cardh = 0;
PanelWrapper _card = null;
int _cw = 0;
int _nc = 0;
int _coefw = 0;
int _namex = 0;
int _coefx = 0;
int _cscore = 0;
int _t1x = 0;
int _t2x = 0;
int _anx = 0;
PanelWrapper _phdr = null;
PanelWrapper _row = null;
double _t1 = 0;
double _t2 = 0;
double _an = 0;
int _needed = 0;
int _filled = 0;
int _k = 0;
boolean _skip = false;
int _st = 0;
String _stxt = "";
PanelWrapper _sumrow = null;
PanelWrapper _note = null;
LabelWrapper _extra = null;
LabelWrapper _btnr = null;
ConcreteViewWrapper _btnrv = null;
// Old views are removed first, because this runs again after every change.
mostCurrent._svreport.getPanel().RemoveAllViews();
_w = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (28)));
_y = Common.DipToCurrent((int) (6));
_avg = _computeaverages();
_hc = new PanelWrapper();
_hc.Initialize(mostCurrent.activityBA,"");
_headergradient((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_hc.getObject()))),Common.DipToCurrent((int) (18)));
mostCurrent._svreport.getPanel().AddView((View)(_hc.getObject()),Common.DipToCurrent((int) (14)),_y,_w,Common.DipToCurrent((int) (196)));
_hc.AddView((View)(_makelbl("معدل کل (با ضریب)",(float) (12),Colors.RGB((int) (225),(int) (235),(int) (250)),true,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (10)),_w,Common.DipToCurrent((int) (22)));
_hc.AddView((View)(_makelbl(_fmtscore(_avg[(int) (2)]),(float) (44),Colors.White,true,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (30)),_w,Common.DipToCurrent((int) (64)));
_gap = Common.DipToCurrent((int) (8));
// The three summary boxes share the card width minus 12 dip padding on each side and two gaps. The
// loop places box 0 rightmost, using x = 12 dip + (2 - i) × (width + gap).
_bw = (int) ((_w-Common.DipToCurrent((int) (24))-_gap*2)/3.0);
_labels = new String[]{"معدل نوبت اول","معدل نوبت دوم","دروس کامل"};
_values = new String[]{_fmtscore(_avg[(int) (0)]),_fmtscore(_avg[(int) (1)]),_tofa(BA.NumberToString(_avg[(int) (3)])+" از "+BA.NumberToString(_nsubj))};
{
final int step35 = 1;
final int limit35 = (int) (2);
_i = (int) (0) ;
for (;(step35 > 0 && _i <= limit35) || (step35 < 0 && _i >= limit35) ;_i = ((int)(0 + _i + step35))  ) {
_bb = new PanelWrapper();
_bb.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_bb.getObject()))),Colors.ARGB((int) (45),(int) (255),(int) (255),(int) (255)),Common.DipToCurrent((int) (12)));
_bx = (int) (Common.DipToCurrent((int) (12))+(2-_i)*(_bw+_gap));
_hc.AddView((View)(_bb.getObject()),_bx,Common.DipToCurrent((int) (104)),_bw,Common.DipToCurrent((int) (56)));
_bb.AddView((View)(_makelbl(_labels[_i],(float) (10),Colors.RGB((int) (225),(int) (235),(int) (250)),false,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (6)),_bw,Common.DipToCurrent((int) (18)));
_bb.AddView((View)(_makelbl(_values[_i],(float) (16),Colors.White,true,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (24)),_bw,Common.DipToCurrent((int) (28)));
 }
}
_barbg = new PanelWrapper();
_barbg.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_barbg.getObject()))),Colors.ARGB((int) (60),(int) (255),(int) (255),(int) (255)),Common.DipToCurrent((int) (4)));
_hc.AddView((View)(_barbg.getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (172)),_w-Common.DipToCurrent((int) (28)),Common.DipToCurrent((int) (8)));
// The progress bar width is proportional to the subjects with an annual score. Example: a 600 px
// track with 7 of 14 subjects gives 300 px. The fill is anchored to the right edge and grows
// leftward, and it is skipped at zero.
_barw = (int) (((_w-Common.DipToCurrent((int) (28)))*_avg[(int) (3)])/(double)_nsubj);
if (_barw>0) {
_bf = new PanelWrapper();
_bf.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_bf.getObject()))),Colors.White,Common.DipToCurrent((int) (4)));
_barbg.AddView((View)(_bf.getObject()),_w-Common.DipToCurrent((int) (28))-_barw,(int) (0),_barw,Common.DipToCurrent((int) (8)));
 }
_y = (int) (_y+Common.DipToCurrent((int) (196))+Common.DipToCurrent((int) (12)));
_btnov = new LabelWrapper();
_btnov.Initialize(mostCurrent.activityBA,"BtnScoreOverview");
_btnov.setText(BA.ObjectToCharSequence("\ud83d\udcc4  نمای کلی کارنامه (برای اسکرین\u200cشات)"));
_btnov.setTextSize((float) (13));
_btnov.setTypeface(mostCurrent._tfb.getObject());
_btnov.setTextColor(Colors.White);
_btnov.setGravity(Gravity.CENTER);
_headergradient((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btnov.getObject()))),Common.DipToCurrent((int) (14)));
mostCurrent._svreport.getPanel().AddView((View)(_btnov.getObject()),Common.DipToCurrent((int) (14)),_y,_w,Common.DipToCurrent((int) (48)));
_y = (int) (Common.DipToCurrent((int) (48))+_y+Common.DipToCurrent((int) (14)));
_th = Common.DipToCurrent((int) (46));
_hh = Common.DipToCurrent((int) (38));
_rh = Common.DipToCurrent((int) (56));
_sh = Common.DipToCurrent((int) (46));
_ry0 = (int) (_th+_hh);
// The card height is the title, the header strip, one row per subject, then the sum row with its
// margins. With 14 subjects: 46 + 38 + 14 × 56 + 8 + 46 + 12 = 934 dip.
_cardh = (int) (_ry0+_nsubj*_rh+Common.DipToCurrent((int) (8))+_sh+Common.DipToCurrent((int) (12)));
_card = new PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_card.getObject()))),_themecard,Common.DipToCurrent((int) (16)));
mostCurrent._svreport.getPanel().AddView((View)(_card.getObject()),Common.DipToCurrent((int) (14)),_y,_w,_cardh);
_cw = (int) (_w-Common.DipToCurrent((int) (16)));
// Columns run right to left: name 34 %, coefficient 12 %, then three equal score columns. Example
// with _cw = 1000 px: the name is at 660 (340 wide) and the coefficient at 540 (120 wide). Term 1
// is at 360, term 2 at 180 and the annual score at 0, each 180 wide.
_nc = (int) (_cw*34/100.0);
_coefw = (int) (_cw*12/100.0);
_namex = (int) (_cw-_nc);
_coefx = (int) (_namex-_coefw);
_cscore = (int) (_coefx/3.0);
_card.AddView((View)(_makelbl("کارنامه تحصیلی",(float) (14.5),_themeaccent,true,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (4)),(int) (_w/2.0),_th-Common.DipToCurrent((int) (4)));
_card.AddView((View)(_makelbl("پایه "+_gradename(),(float) (11),_thememuted,false,Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL)).getObject()),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (4)),(int) (_w/3.0),_th-Common.DipToCurrent((int) (4)));
_phdr = new PanelWrapper();
_phdr.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_phdr.getObject()))),_themeaccent,Common.DipToCurrent((int) (10)));
_card.AddView((View)(_phdr.getObject()),Common.DipToCurrent((int) (8)),_th,_cw,_hh-Common.DipToCurrent((int) (4)));
_phdr.AddView((View)(_makelbl("درس",(float) (11),Colors.White,true,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),_namex,(int) (0),_nc-Common.DipToCurrent((int) (10)),_hh-Common.DipToCurrent((int) (4)));
_phdr.AddView((View)(_makelbl("ضریب",(float) (11),Colors.White,true,Gravity.CENTER).getObject()),_coefx,(int) (0),_coefw,_hh-Common.DipToCurrent((int) (4)));
_t1x = (int) (_coefx-_cscore);
_phdr.AddView((View)(_makelbl("نوبت اول",(float) (11),Colors.White,true,Gravity.CENTER).getObject()),_t1x,(int) (0),_cscore,_hh-Common.DipToCurrent((int) (4)));
_t2x = (int) (_coefx-_cscore*2);
_phdr.AddView((View)(_makelbl("نوبت دوم",(float) (11),Colors.White,true,Gravity.CENTER).getObject()),_t2x,(int) (0),_cscore,_hh-Common.DipToCurrent((int) (4)));
_anx = (int) (_coefx-_cscore*3);
_phdr.AddView((View)(_makelbl("سالانه",(float) (11),Colors.White,true,Gravity.CENTER).getObject()),_anx,(int) (0),_cscore,_hh-Common.DipToCurrent((int) (4)));
{
final int step49 = 1;
final int limit49 = (int) (_nsubj-1);
for (_i = (int) (0) ; (step49 > 0 && _i <= limit49) || (step49 < 0 && _i >= limit49); _i = ((int)(0 + _i + step49)) ) {
_row = new PanelWrapper();
_row.Initialize(mostCurrent.activityBA,"Row");
// The row's index in the tag is what _row_click reads to open the right subject's dialog.
_row.setTag((Object)(_i));
// Odd rows get a rounded tinted background and even rows stay transparent, giving a striped table.
if (_i%2==1) {
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_row.getObject()))),_themeinputbg,Common.DipToCurrent((int) (10)));
 }else {
_row.setColor(Colors.Transparent);
 }
_card.AddView((View)(_row.getObject()),Common.DipToCurrent((int) (8)),_ry0+_i*_rh,_cw,_rh-Common.DipToCurrent((int) (2)));
_t1 = _termscore(_i,(int) (0));
_t2 = _termscore(_i,(int) (1));
_an = _calcannual(_t1,_t2);
// simple subjects only have the two continuous scores
if (_subjsimple[_i]) {
_needed = (int) (2);}
else {
_needed = (int) (4);}
_filled = (int) (0);
{
final int step63 = 1;
final int limit63 = (int) (3);
_k = (int) (0) ;
for (;(step63 > 0 && _k <= limit63) || (step63 < 0 && _k >= limit63) ;_k = ((int)(0 + _k + step63))  ) {
// Counts entered marks out of the subject's required slots. A simple subject skips slots 1 and 3.
// The status is then complete, partial (highlighted as tappable to finish) or not entered.
_skip = ((_subjsimple[_i] && (_k==1 || _k==3)));
if (Common.Not(_skip) && _sc[_i][_k]>=0) {
_filled = (int) (_filled+1);}
 }
}
_st = _thememuted;
if (_filled==_needed) {
_stxt = "ثبت کامل";}
else if(_filled>0) {
_st = Colors.RGB((int) (202),(int) (138),(int) (4));
_stxt = "ناقص • برای تکمیل بزنید";}
else {
_stxt = "ثبت نشده";}
_row.AddView((View)(_makelbl(_subjnames[_i],(float) (12.5),_themetext,true,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),_namex,Common.DipToCurrent((int) (5)),_nc-Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (26)));
_row.AddView((View)(_makelbl(_stxt,(float) (9),_st,false,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),_namex,Common.DipToCurrent((int) (30)),_nc-Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (18)));
_row.AddView((View)(_makelbl(_tofa(""+BA.NumberToString(_subjcoef[_i])),(float) (12.5),_thememuted,true,Gravity.CENTER).getObject()),_coefx,(int) (0),_coefw,_rh-Common.DipToCurrent((int) (2)));
_row.AddView((View)(_scorecell(_t1,(float) (14)).getObject()),_t1x,(int) (0),_cscore,_rh-Common.DipToCurrent((int) (2)));
_row.AddView((View)(_scorecell(_t2,(float) (14)).getObject()),_t2x,(int) (0),_cscore,_rh-Common.DipToCurrent((int) (2)));
_row.AddView((View)(_scorecell(_an,(float) (15.5)).getObject()),_anx,(int) (0),_cscore,_rh-Common.DipToCurrent((int) (2)));
 }
}
_sumrow = new PanelWrapper();
_sumrow.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_sumrow.getObject()))),_themeinputbg,Common.DipToCurrent((int) (12)));
_card.AddView((View)(_sumrow.getObject()),Common.DipToCurrent((int) (8)),_ry0+_nsubj*_rh+Common.DipToCurrent((int) (8)),_cw,_sh);
_sumrow.AddView((View)(_makelbl("معدل",(float) (12.5),_themeaccent,true,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),_namex,(int) (0),_nc-Common.DipToCurrent((int) (10)),_sh);
_sumrow.AddView((View)(_scorecell(_avg[(int) (0)],(float) (14)).getObject()),_t1x,(int) (0),_cscore,_sh);
_sumrow.AddView((View)(_scorecell(_avg[(int) (1)],(float) (14)).getObject()),_t2x,(int) (0),_cscore,_sh);
_sumrow.AddView((View)(_scorecell(_avg[(int) (2)],(float) (15.5)).getObject()),_anx,(int) (0),_cscore,_sh);
_y = (int) (_y+_cardh+Common.DipToCurrent((int) (12)));
_note = new PanelWrapper();
_note.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_note.getObject()))),_themeinputbg,Common.DipToCurrent((int) (12)));
mostCurrent._svreport.getPanel().AddView((View)(_note.getObject()),Common.DipToCurrent((int) (14)),_y,_w,Common.DipToCurrent((int) (60)));
_note.AddView((View)(_makelbl("برای ثبت یا ویرایش نمره\u060c روی هر درس بزنید.\nهر زمان که نمره\u200cای را گرفتید\u060c همان لحظه ثبتش کنید\u061b ذخیره می\u200cشود.",(float) (11),_thememuted,false,Gravity.CENTER).getObject()),Common.DipToCurrent((int) (10)),(int) (0),_w-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (60)));
_y = (int) (_y+Common.DipToCurrent((int) (60))+Common.DipToCurrent((int) (10)));
// The warning line appears only when at least one subject has an annual score below 10, and it
// pushes the reset button down by 30 dip.
if (_avg[(int) (4)]>0) {
_extra = new LabelWrapper();
_extra = _makelbl(_tofa(""+BA.NumberToString(_avg[(int) (4)]))+" درس نمره\u0654 سالانه\u0654 زیر ۱۰ دارد (با رنگ قرمز).",(float) (11),Colors.RGB((int) (220),(int) (70),(int) (70)),true,Gravity.CENTER);
mostCurrent._svreport.getPanel().AddView((View)(_extra.getObject()),Common.DipToCurrent((int) (14)),_y,_w,Common.DipToCurrent((int) (26)));
_y = (int) (_y+Common.DipToCurrent((int) (30)));
 }
_btnr = new LabelWrapper();
_btnr.Initialize(mostCurrent.activityBA,"BtnResetAll");
_btnr.setText(BA.ObjectToCharSequence("پاک کردن همه\u0654 نمرات"));
_btnr.setTextSize((float) (12.5));
_btnr.setTypeface(mostCurrent._tfb.getObject());
_btnr.setTextColor(Colors.RGB((int) (220),(int) (70),(int) (70)));
_btnr.setGravity(Gravity.CENTER);
_btnrv = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btnr.getObject())));
_roundborder(_btnrv,Colors.Transparent,Colors.RGB((int) (220),(int) (70),(int) (70)),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (1)));
mostCurrent._svreport.getPanel().AddView((View)(_btnr.getObject()),Common.DipToCurrent((int) (14)),_y,_w,Common.DipToCurrent((int) (44)));
_y = (int) (_y+Common.DipToCurrent((int) (44))+Common.DipToCurrent((int) (24)));
// The inner height is the running total, so the scroll range ends 24 dip below the reset button.
mostCurrent._svreport.getPanel().setHeight(_y);
return "";
}
/**
 * Fills the view's background with a flat rounded colour, made as a gradient whose two stops are
 * the same. The new background replaces any earlier one, which is how the chips and tabs restyle.
 */
public static String  _roundbg(ConcreteViewWrapper _v,int _c,int _r) throws Exception{
GradientDrawable _gd = null;
_gd = new GradientDrawable();
_gd.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM")),new int[]{_c,_c});
_gd.setCornerRadius((float) (_r));
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
/**
 * Same as _roundbg plus an outline. The stroke is set by calling GradientDrawable.setStroke(width,
 * colour) through reflection, with both arguments as ints.
 */
public static String  _roundborder(ConcreteViewWrapper _v,int _fill,int _borderclr,int _r,int _bw) throws Exception{
GradientDrawable _gd = null;
Reflection _rf = null;
_gd = new GradientDrawable();
_gd.Initialize((android.graphics.drawable.GradientDrawable.Orientation)(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM")),new int[]{_fill,_fill});
_gd.setCornerRadius((float) (_r));
_rf = new Reflection();
_rf.Target = (Object)(_gd.getObject());
_rf.RunMethod3("setStroke",BA.NumberToString(_bw),"java.lang.int",BA.NumberToString(_borderclr),"java.lang.int");
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
public static String  _row_click() throws Exception{
PanelWrapper _row = null;
_row = new PanelWrapper();
_row = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(Common.Sender(mostCurrent.activityBA))));
_showscoredlg((int) (BA.ObjectToNumber(_row.getTag())));
return "";
}
/**
 * Rewrites the class file with one line per subject in table order. Each line has the name and
 * four marks, with "-" for a missing mark, for example "Math|16|14|-|-". _loadscores reads this
 * format back by name.
 */
public static String  _savescores() throws Exception{
List _lst = null;
int _i = 0;
String _line = "";
int _t = 0;
_lst = new List();
_lst.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_nsubj-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_line = _subjnames[_i];
{
final int step5 = 1;
final int limit5 = (int) (3);
_t = (int) (0) ;
for (;(step5 > 0 && _t <= limit5) || (step5 < 0 && _t >= limit5) ;_t = ((int)(0 + _t + step5))  ) {
if (_sc[_i][_t]>=0) {
_line = _line+"|"+BA.NumberToString(_sc[_i][_t]);}
else {
_line = _line+"|-";}
 }
}
_lst.Add((Object)(_line));
 }
}
File.WriteList(File.getDirInternal(),_datafilename(),_lst);
return "";
}
/**
 * A missing score shows a muted dash. A present score shows in bold, coloured by its band from
 * _getscorecolor.
 */
public static LabelWrapper  _scorecell(double _s,float _sz) throws Exception{
if (_s<0) {
return _makelbl("—",_sz,_thememuted,false,Gravity.CENTER);
 }else {
return _makelbl(_fmtscore(_s),_sz,_getscorecolor(_s),true,Gravity.CENTER);
 }
}
/**
 * Variant for the accent-coloured sum row of the overview. It uses white text, or a light grey
 * dash for a missing score, so the text stays readable on the accent background.
 */
public static LabelWrapper  _scorecellwhite(double _s,float _sz) throws Exception{
if (_s<0) {
return _makelbl("—",_sz,Colors.RGB((int) (220),(int) (220),(int) (220)),false,Gravity.CENTER);
 }else {
return _makelbl(_fmtscore(_s),_sz,Colors.White,true,Gravity.CENTER);
 }
}
/**
 * Invalid input takes priority over the computed value. Otherwise the label shows a dash for a
 * missing term score, or the score in its band colour.
 */
public static String  _setpreview(LabelWrapper _l,double _n,boolean _bad) throws Exception{
if (_bad) {
_l.setText(BA.ObjectToCharSequence("نامعتبر (۰ تا ۲۰)"));
_l.setTextColor(Colors.RGB((int) (220),(int) (70),(int) (70)));
 }else {
if (_n<0) {
_l.setText(BA.ObjectToCharSequence("نمره نوبت: —"));
_l.setTextColor(_thememuted);
 }else {
_l.setText(BA.ObjectToCharSequence("نمره نوبت: "+_fmtscore(_n)));
_l.setTextColor(_getscorecolor(_n));
 }
 }
return "";
}
/**
 * Opens the edit dialog for one subject. Any previous dialog is closed, then the card is built
 * with the save and cancel buttons, the name and coefficient, two term sections prefilled from
 * _sc, the annual footer and the clear button. The preview is updated once building is finished.
 */
public static String  _showscoredlg(int _idx) throws Exception{
boolean _simple = false;
int _dw = 0;
int _dh = 0;
PanelWrapper _card = null;
LabelWrapper _saveb = null;
LabelWrapper _cl = null;
int _sec1t = 0;
int _sec2t = 0;
int _foott = 0;
int _ft = 0;
PanelWrapper _fbar = null;
LabelWrapper _clr = null;
_closedlg();
// While this flag is set, the editors' text-change events, including those caused by prefilling,
// skip the preview. Otherwise they would reach _lbldann before it is initialized further down.
_dlgbuilding = true;
_dlgopen = true;
_dlgidx = _idx;
_simple = _subjsimple[_idx];
mostCurrent._pnldim.RemoveAllViews();
mostCurrent._pnldim.setColor(Colors.ARGB((int) (190),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnldim.setVisible(true);
mostCurrent._pnldim.BringToFront();
_dw = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (28)));
// The dialog height is the sum of its stacked parts: 52 + 6 + 100 + 8 + 100 + 8 + 54 + 44 = 372
// dip. The sections start at 58 and 166, the footer at 274, and the clear button at 324, ending at
// 358.
_dh = (int) (Common.DipToCurrent((int) (52))+Common.DipToCurrent((int) (6))+Common.DipToCurrent((int) (100))+Common.DipToCurrent((int) (8))+Common.DipToCurrent((int) (100))+Common.DipToCurrent((int) (8))+Common.DipToCurrent((int) (54))+Common.DipToCurrent((int) (44)));
_card = new PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"DlgCard");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_card.getObject()))),_themecard,Common.DipToCurrent((int) (22)));
mostCurrent._pnldim.AddView((View)(_card.getObject()),Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (28)),_dw,_dh);
_saveb = new LabelWrapper();
_saveb.Initialize(mostCurrent.activityBA,"DlgSave");
_saveb.setText(BA.ObjectToCharSequence("ذخیره"));
_saveb.setTextSize((float) (13));
_saveb.setTypeface(mostCurrent._tfb.getObject());
_saveb.setTextColor(Colors.White);
_saveb.setGravity(Gravity.CENTER);
_headergradient((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_saveb.getObject()))),Common.DipToCurrent((int) (12)));
_card.AddView((View)(_saveb.getObject()),(int) (_dw-Common.DipToCurrent((int) (12))-Common.DipToCurrent((int) (84))),Common.DipToCurrent((int) (9)),Common.DipToCurrent((int) (84)),Common.DipToCurrent((int) (36)));
_cl = new LabelWrapper();
_cl.Initialize(mostCurrent.activityBA,"DlgCancel");
_cl.setText(BA.ObjectToCharSequence("انصراف"));
_cl.setTextSize((float) (12.5));
_cl.setTypeface(mostCurrent._tfb.getObject());
_cl.setTextColor(_thememuted);
_cl.setGravity(Gravity.CENTER);
_card.AddView((View)(_cl.getObject()),Common.DipToCurrent((int) (8)),Common.DipToCurrent((int) (9)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (36)));
_card.AddView((View)(_makelbl(_subjnames[_idx],(float) (14.5),_themetext,true,Gravity.CENTER).getObject()),Common.DipToCurrent((int) (92)),Common.DipToCurrent((int) (6)),_dw-Common.DipToCurrent((int) (92))-Common.DipToCurrent((int) (104)),Common.DipToCurrent((int) (26)));
_card.AddView((View)(_makelbl("ضریب "+_tofa(""+BA.NumberToString(_subjcoef[_idx])),(float) (10.5),_thememuted,false,Gravity.CENTER).getObject()),Common.DipToCurrent((int) (92)),Common.DipToCurrent((int) (30)),_dw-Common.DipToCurrent((int) (92))-Common.DipToCurrent((int) (104)),Common.DipToCurrent((int) (18)));
// The four editors are initialized again on every opening, so they never keep text or parents from
// an earlier dialog.
mostCurrent._edtdm1.Initialize(mostCurrent.activityBA,"edtD");
mostCurrent._edtdp1.Initialize(mostCurrent.activityBA,"edtD");
mostCurrent._edtdm2.Initialize(mostCurrent.activityBA,"edtD");
mostCurrent._edtdp2.Initialize(mostCurrent.activityBA,"edtD");
_sec1t = (int) (Common.DipToCurrent((int) (6))+Common.DipToCurrent((int) (52)));
_addtermsection(_card,_sec1t,"نوبت اول (دی)",_simple,mostCurrent._edtdm1,mostCurrent._edtdp1,mostCurrent._lbldt1,_sc[_idx][(int) (0)],_sc[_idx][(int) (1)]);
_sec2t = (int) (Common.DipToCurrent((int) (52))+Common.DipToCurrent((int) (6))+Common.DipToCurrent((int) (100))+Common.DipToCurrent((int) (8)));
_addtermsection(_card,_sec2t,"نوبت دوم (خرداد)",_simple,mostCurrent._edtdm2,mostCurrent._edtdp2,mostCurrent._lbldt2,_sc[_idx][(int) (2)],_sc[_idx][(int) (3)]);
_foott = (int) (_sec2t+Common.DipToCurrent((int) (100))+Common.DipToCurrent((int) (8)));
_fbar = new PanelWrapper();
_fbar.Initialize(mostCurrent.activityBA,"");
_headergradient((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_fbar.getObject()))),Common.DipToCurrent((int) (14)));
_card.AddView((View)(_fbar.getObject()),Common.DipToCurrent((int) (10)),_foott,_dw-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (46)));
_fbar.AddView((View)(_makelbl("نمره سالانه این درس",(float) (12),Colors.RGB((int) (225),(int) (235),(int) (250)),true,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),(int) (0),(int) (0),_dw-Common.DipToCurrent((int) (20))-Common.DipToCurrent((int) (14)),Common.DipToCurrent((int) (46)));
mostCurrent._lbldann.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbldann.setTextSize((float) (22));
mostCurrent._lbldann.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._lbldann.setTextColor(Colors.White);
mostCurrent._lbldann.setGravity(Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL));
_fbar.AddView((View)(mostCurrent._lbldann.getObject()),Common.DipToCurrent((int) (16)),(int) (0),Common.DipToCurrent((int) (120)),Common.DipToCurrent((int) (46)));
_ft = (int) (_foott+Common.DipToCurrent((int) (46)));
_clr = new LabelWrapper();
_clr.Initialize(mostCurrent.activityBA,"DlgClear");
_clr.setText(BA.ObjectToCharSequence("پاک کردن نمرات این درس"));
_clr.setTextSize((float) (11.5));
_clr.setTypeface(mostCurrent._tfb.getObject());
_clr.setTextColor(Colors.RGB((int) (220),(int) (70),(int) (70)));
_clr.setGravity(Gravity.CENTER);
_card.AddView((View)(_clr.getObject()),Common.DipToCurrent((int) (10)),(int) (_ft+Common.DipToCurrent((int) (4))),_dw-Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (34)));
_dlgbuilding = false;
_updatedlgpreview();
return "";
}
/**
 * Builds a full-screen, screenshot-style report on _pnloverview from the same _sc data. It has a
 * close button, a header, a summary card, the score table with an accent-coloured average row and
 * a footer with today's date. The panel is then shown on top. Unlike the report tab, its rows have
 * no click event.
 */
public static String  _showscoreoverview() throws Exception{
int _fw = 0;
int _fh = 0;
int _iw = 0;
double[] _avg = null;
LabelWrapper _clb = null;
ConcreteViewWrapper _cbg = null;
ScrollViewWrapper _s = null;
PanelWrapper _p = null;
int _y = 0;
PanelWrapper _h = null;
PanelWrapper _sumcard = null;
int _gap = 0;
int _bw = 0;
String[] _labels = null;
String[] _values = null;
int _i = 0;
PanelWrapper _bb = null;
int _bx = 0;
int _th = 0;
int _hh = 0;
int _rh = 0;
int _sh = 0;
int _tw = 0;
int _nc = 0;
int _coefw = 0;
int _namex = 0;
int _coefx = 0;
int _cscore = 0;
int _ry0 = 0;
int _cardh = 0;
PanelWrapper _card = null;
PanelWrapper _phdr = null;
int _t1x = 0;
int _t2x = 0;
int _anx = 0;
int _r = 0;
PanelWrapper _row = null;
double _t1 = 0;
double _t2 = 0;
double _an = 0;
PanelWrapper _sumrow = null;
PanelWrapper _foot = null;
// The overview is rebuilt from scratch on each opening, so it always reflects the current scores.
mostCurrent._pnloverview.RemoveAllViews();
mostCurrent._pnloverview.setColor(_themebg);
_fw = (int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
_fh = (int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_iw = (int) (_fw-Common.DipToCurrent((int) (20)));
_avg = _computeaverages();
_clb = new LabelWrapper();
_clb.Initialize(mostCurrent.activityBA,"BtnCloseScoreOverview");
_clb.setText(BA.ObjectToCharSequence("✕  بستن"));
_clb.setTextSize((float) (12));
_clb.setTypeface(mostCurrent._tfb.getObject());
_clb.setTextColor(Colors.White);
_clb.setGravity(Gravity.CENTER);
_cbg = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_clb.getObject())));
_roundbg(_cbg,Colors.RGB((int) (220),(int) (70),(int) (70)),Common.DipToCurrent((int) (10)));
mostCurrent._pnloverview.AddView((View)(_clb.getObject()),(int) (_fw-Common.DipToCurrent((int) (90))),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (80)),Common.DipToCurrent((int) (34)));
_s = new ScrollViewWrapper();
_s.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._pnloverview.AddView((View)(_s.getObject()),(int) (0),Common.DipToCurrent((int) (52)),_fw,_fh-Common.DipToCurrent((int) (52)));
_p = new PanelWrapper();
_p = _s.getPanel();
_y = Common.DipToCurrent((int) (4));
_h = new PanelWrapper();
_h.Initialize(mostCurrent.activityBA,"");
_headergradient((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_h.getObject()))),Common.DipToCurrent((int) (14)));
_p.AddView((View)(_h.getObject()),Common.DipToCurrent((int) (10)),_y,_iw,Common.DipToCurrent((int) (90)));
_h.AddView((View)(_makelbl("کارنامه تحصیلی",(float) (17),Colors.White,true,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (8)),_iw,Common.DipToCurrent((int) (28)));
_h.AddView((View)(_makelbl(_username+"  •  پایه "+_gradename()+" کلاس "+_tofa(_classcode)+" ("+_classletter()+")",(float) (11),Colors.RGB((int) (225),(int) (235),(int) (250)),false,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (38)),_iw,Common.DipToCurrent((int) (22)));
_h.AddView((View)(_makelbl("مدرسه نمونه",(float) (10.5),Colors.RGB((int) (210),(int) (220),(int) (240)),false,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (60)),_iw,Common.DipToCurrent((int) (20)));
_y = (int) (_y+Common.DipToCurrent((int) (90))+Common.DipToCurrent((int) (10)));
_sumcard = new PanelWrapper();
_sumcard.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_sumcard.getObject()))),_themecard,Common.DipToCurrent((int) (14)));
_p.AddView((View)(_sumcard.getObject()),Common.DipToCurrent((int) (10)),_y,_iw,Common.DipToCurrent((int) (130)));
_sumcard.AddView((View)(_makelbl("معدل کل",(float) (12),_thememuted,true,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (8)),_iw,Common.DipToCurrent((int) (20)));
_sumcard.AddView((View)(_makelbl(_fmtscore(_avg[(int) (2)]),(float) (40),_themeaccent,true,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (28)),_iw,Common.DipToCurrent((int) (56)));
_gap = Common.DipToCurrent((int) (6));
_bw = (int) ((_iw-Common.DipToCurrent((int) (24))-_gap*2)/3.0);
_labels = new String[]{"معدل نوبت اول","معدل نوبت دوم","دروس کامل"};
_values = new String[]{_fmtscore(_avg[(int) (0)]),_fmtscore(_avg[(int) (1)]),_tofa(BA.NumberToString(_avg[(int) (3)])+" از "+BA.NumberToString(_nsubj))};
{
final int step53 = 1;
final int limit53 = (int) (2);
_i = (int) (0) ;
for (;(step53 > 0 && _i <= limit53) || (step53 < 0 && _i >= limit53) ;_i = ((int)(0 + _i + step53))  ) {
_bb = new PanelWrapper();
_bb.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_bb.getObject()))),_themeinputbg,Common.DipToCurrent((int) (10)));
_bx = (int) (Common.DipToCurrent((int) (12))+(2-_i)*(_bw+_gap));
_sumcard.AddView((View)(_bb.getObject()),_bx,Common.DipToCurrent((int) (86)),_bw,Common.DipToCurrent((int) (36)));
_bb.AddView((View)(_makelbl(_labels[_i],(float) (9),_thememuted,false,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (3)),_bw,Common.DipToCurrent((int) (14)));
_bb.AddView((View)(_makelbl(_values[_i],(float) (12),_themetext,true,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (17)),_bw,Common.DipToCurrent((int) (18)));
 }
}
_y = (int) (_y+Common.DipToCurrent((int) (130))+Common.DipToCurrent((int) (10)));
_th = Common.DipToCurrent((int) (40));
_hh = Common.DipToCurrent((int) (36));
_rh = Common.DipToCurrent((int) (50));
_sh = Common.DipToCurrent((int) (44));
_tw = (int) (_iw-Common.DipToCurrent((int) (12)));
// Same right-to-left column scheme as the report, with name 32 % and coefficient 11 %. Example
// with _tw = 1000 px: the name is at 680, the coefficient at 570 and each score column is 190
// wide.
_nc = (int) (_tw*32/100.0);
_coefw = (int) (_tw*11/100.0);
_namex = (int) (_tw-_nc);
_coefx = (int) (_namex-_coefw);
_cscore = (int) (_coefx/3.0);
_ry0 = (int) (_th+_hh);
_cardh = (int) (_ry0+_nsubj*_rh+Common.DipToCurrent((int) (6))+_sh+Common.DipToCurrent((int) (8)));
_card = new PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_card.getObject()))),_themecard,Common.DipToCurrent((int) (14)));
_p.AddView((View)(_card.getObject()),Common.DipToCurrent((int) (10)),_y,_iw,_cardh);
_card.AddView((View)(_makelbl("ریز نمرات",(float) (13.5),_themeaccent,true,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (4)),(int) (_iw/2.0),_th-Common.DipToCurrent((int) (4)));
_card.AddView((View)(_makelbl("پایه "+_gradename(),(float) (10.5),_thememuted,false,Bit.Or(Gravity.LEFT,Gravity.CENTER_VERTICAL)).getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (4)),(int) (_iw/3.0),_th-Common.DipToCurrent((int) (4)));
_phdr = new PanelWrapper();
_phdr.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_phdr.getObject()))),_themeaccent,Common.DipToCurrent((int) (8)));
_card.AddView((View)(_phdr.getObject()),Common.DipToCurrent((int) (6)),_th,_tw,_hh-Common.DipToCurrent((int) (4)));
_phdr.AddView((View)(_makelbl("درس",(float) (10.5),Colors.White,true,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),_namex,(int) (0),_nc-Common.DipToCurrent((int) (8)),_hh-Common.DipToCurrent((int) (4)));
_phdr.AddView((View)(_makelbl("ضریب",(float) (10.5),Colors.White,true,Gravity.CENTER).getObject()),_coefx,(int) (0),_coefw,_hh-Common.DipToCurrent((int) (4)));
_t1x = (int) (_coefx-_cscore);
_phdr.AddView((View)(_makelbl("نوبت اول",(float) (10.5),Colors.White,true,Gravity.CENTER).getObject()),_t1x,(int) (0),_cscore,_hh-Common.DipToCurrent((int) (4)));
_t2x = (int) (_coefx-_cscore*2);
_phdr.AddView((View)(_makelbl("نوبت دوم",(float) (10.5),Colors.White,true,Gravity.CENTER).getObject()),_t2x,(int) (0),_cscore,_hh-Common.DipToCurrent((int) (4)));
_anx = (int) (_coefx-_cscore*3);
_phdr.AddView((View)(_makelbl("سالانه",(float) (10.5),Colors.White,true,Gravity.CENTER).getObject()),_anx,(int) (0),_cscore,_hh-Common.DipToCurrent((int) (4)));
{
final int step101 = 1;
final int limit101 = (int) (_nsubj-1);
for (_r = (int) (0) ; (step101 > 0 && _r <= limit101) || (step101 < 0 && _r >= limit101); _r = ((int)(0 + _r + step101)) ) {
_row = new PanelWrapper();
_row.Initialize(mostCurrent.activityBA,"");
if (_r%2==1) {
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_row.getObject()))),_themeinputbg,Common.DipToCurrent((int) (8)));
 }else {
_row.setColor(Colors.Transparent);
 }
_card.AddView((View)(_row.getObject()),Common.DipToCurrent((int) (6)),_ry0+_r*_rh,_tw,_rh-Common.DipToCurrent((int) (2)));
_t1 = _termscore(_r,(int) (0));
_t2 = _termscore(_r,(int) (1));
_an = _calcannual(_t1,_t2);
_row.AddView((View)(_makelbl(_subjnames[_r],(float) (11.5),_themetext,true,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),_namex,(int) (0),_nc-Common.DipToCurrent((int) (8)),_rh-Common.DipToCurrent((int) (2)));
_row.AddView((View)(_makelbl(_tofa(""+BA.NumberToString(_subjcoef[_r])),(float) (11.5),_thememuted,true,Gravity.CENTER).getObject()),_coefx,(int) (0),_coefw,_rh-Common.DipToCurrent((int) (2)));
_row.AddView((View)(_scorecell(_t1,(float) (12.5)).getObject()),_t1x,(int) (0),_cscore,_rh-Common.DipToCurrent((int) (2)));
_row.AddView((View)(_scorecell(_t2,(float) (12.5)).getObject()),_t2x,(int) (0),_cscore,_rh-Common.DipToCurrent((int) (2)));
_row.AddView((View)(_scorecell(_an,(float) (13.5)).getObject()),_anx,(int) (0),_cscore,_rh-Common.DipToCurrent((int) (2)));
 }
}
_sumrow = new PanelWrapper();
_sumrow.Initialize(mostCurrent.activityBA,"");
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_sumrow.getObject()))),_themeaccent,Common.DipToCurrent((int) (10)));
_card.AddView((View)(_sumrow.getObject()),Common.DipToCurrent((int) (6)),_ry0+_nsubj*_rh+Common.DipToCurrent((int) (6)),_tw,_sh);
_sumrow.AddView((View)(_makelbl("معدل",(float) (12),Colors.White,true,Bit.Or(Gravity.RIGHT,Gravity.CENTER_VERTICAL)).getObject()),_namex,(int) (0),_nc-Common.DipToCurrent((int) (8)),_sh);
_sumrow.AddView((View)(_scorecellwhite(_avg[(int) (0)],(float) (12.5)).getObject()),_t1x,(int) (0),_cscore,_sh);
_sumrow.AddView((View)(_scorecellwhite(_avg[(int) (1)],(float) (12.5)).getObject()),_t2x,(int) (0),_cscore,_sh);
_sumrow.AddView((View)(_scorecellwhite(_avg[(int) (2)],(float) (14)).getObject()),_anx,(int) (0),_cscore,_sh);
_y = (int) (_y+_cardh+Common.DipToCurrent((int) (10)));
_foot = new PanelWrapper();
_foot.Initialize(mostCurrent.activityBA,"");
_foot.setColor(Colors.Transparent);
_p.AddView((View)(_foot.getObject()),Common.DipToCurrent((int) (10)),_y,_iw,Common.DipToCurrent((int) (60)));
_foot.AddView((View)(_makelbl("تاریخ صدور: "+_gettodayjalalitext(),(float) (10),_thememuted,false,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (4)),_iw,Common.DipToCurrent((int) (20)));
_foot.AddView((View)(_makelbl("مدرسه نمونه  •  طراحی: آقای مثالی",(float) (9.5),_thememuted,false,Gravity.CENTER).getObject()),(int) (0),Common.DipToCurrent((int) (26)),_iw,Common.DipToCurrent((int) (18)));
_y = (int) (_y+Common.DipToCurrent((int) (60))+Common.DipToCurrent((int) (12)));
_p.AddView((View)(_makelbl("\ud83d\udca1 برای ذخیره\u060c از این صفحه اسکرین\u200cشات بگیرید",(float) (10.5),_themeaccent,true,Gravity.CENTER).getObject()),Common.DipToCurrent((int) (10)),_y,_iw,Common.DipToCurrent((int) (24)));
// The inner height ends 30 dip below the top of the last hint label, so the whole overview can be
// scrolled into view.
_p.setHeight((int) (_y+Common.DipToCurrent((int) (30))));
mostCurrent._pnloverview.setVisible(true);
mostCurrent._pnloverview.BringToFront();
return "";
}
/**
 * Empties the content panel and builds the chosen tab's scroll view in it. Each switch rebuilds
 * the tab completely, so calculator input is not kept across tab changes.
 */
public static String  _showtab(int _idx) throws Exception{
mostCurrent._pnlcontent.RemoveAllViews();
if (_idx==0) {
_buildreport();}
else {
_buildquick();}
return "";
}
/**
 * Resets the size, font and alignment each time. The selected state gets an accent fill with white
 * text, and the unselected state an input fill with muted text.
 */
public static String  _stylechip(LabelWrapper _l,boolean _on,float _sz) throws Exception{
_l.setTextSize(_sz);
_l.setTypeface(mostCurrent._tfb.getObject());
_l.setGravity(Gravity.CENTER);
if (_on) {
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_l.getObject()))),_themeaccent,Common.DipToCurrent((int) (10)));
_l.setTextColor(Colors.White);
 }else {
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_l.getObject()))),_themeinputbg,Common.DipToCurrent((int) (10)));
_l.setTextColor(_thememuted);
 }
return "";
}
/**
 * The numeric keyboard with decimal and sign flags lets people type marks directly. Anything
 * outside 0 to 20 is still rejected later by _parsescore.
 */
public static String  _styleedit(EditTextWrapper _e) throws Exception{
_e.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED);
_e.setSingleLine(true);
_e.setTextSize((float) (15));
_e.setTypeface(mostCurrent._tfb.getObject());
_e.setTextColor(_themetext);
_e.setHintColor(_thememuted);
_e.setHint("۰ تا ۲۰");
_e.setGravity(Gravity.CENTER);
_e.setPadding(new int[]{Common.DipToCurrent((int) (6)),(int) (0),Common.DipToCurrent((int) (6)),(int) (0)});
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_e.getObject()))),_themecard,Common.DipToCurrent((int) (10)));
return "";
}
/**
 * Highlights the tab selected by _activetab and mutes the other.
 */
public static String  _styletabs() throws Exception{
if (_activetab==0) {
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._tab1label.getObject()))),_themeaccent,Common.DipToCurrent((int) (10)));
mostCurrent._tab1label.setTextColor(Colors.White);
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._tab2label.getObject()))),_themeinputbg,Common.DipToCurrent((int) (10)));
mostCurrent._tab2label.setTextColor(_thememuted);
 }else {
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._tab1label.getObject()))),_themeinputbg,Common.DipToCurrent((int) (10)));
mostCurrent._tab1label.setTextColor(_thememuted);
_roundbg((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._tab2label.getObject()))),_themeaccent,Common.DipToCurrent((int) (10)));
mostCurrent._tab2label.setTextColor(Colors.White);
 }
return "";
}
/**
 * Linear search by exact name over the current subjects. It returns -1 for an unknown name, and
 * _loadscores then skips the line.
 */
public static int  _subjindex(String _n) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (_nsubj-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
if ((_subjnames[_i]).equals(_n)) {
return _i;}
 }
}
return (int) (-1);
}
/**
 * Switching only happens on an actual change, so tapping the active tab does not rebuild the tab
 * or discard its state.
 */
public static String  _tab1_click() throws Exception{
if (_activetab!=0) {
_activetab = (int) (0);
_styletabs();
_showtab((int) (0));}
return "";
}
public static String  _tab2_click() throws Exception{
if (_activetab!=1) {
_activetab = (int) (1);
_styletabs();
_showtab((int) (1));}
return "";
}
/**
 * Term 0 reads columns 0 and 1 of the subject's row, and term 1 reads columns 2 and 3. Example:
 * the row {16, 14, 18, -1} gives term 0 = 15 and term 1 = -1 for a regular subject, but 18 if the
 * subject is simple.
 */
public static double  _termscore(int _i,int _t) throws Exception{
return _calcterm(_t,_sc[_i][_t*2],_sc[_i][_t*2+1],_subjsimple[_i]);
}
/**
 * Replaces each ASCII digit with the Persian digit at code point 1776 + d. The replacements never
 * produce ASCII digits, so the order of the passes does not matter.
 */
public static String  _tofa(String _s) throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (9);
_i = (int) (0) ;
for (;(step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1) ;_i = ((int)(0 + _i + step1))  ) {
_s = _s.replace(""+BA.NumberToString(_i),BA.ObjectToString(Common.Chr((int) (1776+_i))));
 }
}
return _s;
}
/**
 * Live preview while typing. It parses the open dialog's editors as _dlgsave_click does, shows
 * each term score or an invalid marker, and shows the annual score in the footer. Nothing is
 * written to _sc.
 */
public static String  _updatedlgpreview() throws Exception{
boolean _simple = false;
double _m1 = 0;
double _m2 = 0;
double _p1 = 0;
double _p2 = 0;
double _t1 = 0;
double _t2 = 0;
// Returns early when no dialog is open, while it is being built, or when it has no subject index.
// This also covers text-change events that arrive after _closedlg.
if (_dlgopen==false || _dlgbuilding || _dlgidx<0) {
return "";}
_simple = _subjsimple[_dlgidx];
_m1 = _parsescore(mostCurrent._edtdm1.getText());
_m2 = _parsescore(mostCurrent._edtdm2.getText());
if (_simple) {
_p1 = -1;
_p2 = -1;}
else {
_p1 = _parsescore(mostCurrent._edtdp1.getText());
_p2 = _parsescore(mostCurrent._edtdp2.getText());
}
_t1 = _calcterm((int) (0),_m1,_p1,_simple);
_t2 = _calcterm((int) (1),_m2,_p2,_simple);
// A term is flagged invalid when either of its fields parsed to -2. For a simple subject the final
// is fixed at -1, so only the continuous field can make it invalid.
_setpreview(mostCurrent._lbldt1,_t1,(_m1==-2 || _p1==-2));
_setpreview(mostCurrent._lbldt2,_t2,(_m2==-2 || _p2==-2));
mostCurrent._lbldann.setText(BA.ObjectToCharSequence(_fmtscore(_calcannual(_t1,_t2))));
return "";
}
}
