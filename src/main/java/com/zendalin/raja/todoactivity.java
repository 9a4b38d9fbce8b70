/*
 * Runs a to-do list screen. Tasks are kept as maps of string fields in _todos, read from and
 * written to a pipe-separated text file in internal storage, kept sorted, and drawn as cards in a
 * scroll view under a stats card and a three-way filter. Adding and editing share one modal built
 * on the dimmed overlay _pnldim, with importance chips and a month calendar that works in Jalali
 * dates shown with Persian digits; deleting goes through a separate confirm modal on the same
 * overlay. Each change updates _todos, then calls _savetodos (which sorts first), then _closedlg
 * when a modal was open, then _renderlist. The Android lifecycle methods forward to the B4A
 * runtime, which calls the underscore handlers by event name; _globals resets all screen state
 * before _activity_create rebuilds it, and the static handlers reach views through mostCurrent.
 */
package com.zendalin.raja;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class todoactivity extends Activity implements B4AActivity{
	/**
	 * The instance that every static handler works through. onCreate and onResume set it, and
	 * onPause clears it unless dontPause is set, so handlers that read views through it depend on
	 * an instance being current.
	 */
	public static todoactivity mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout. Each onCreate resets it, so every new
	 * instance waits for its own layout before its Create event is raised.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first Create event of the process has run; its value is passed to
	 * _activity_create as the firsttime flag and is then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime shared by all instances of this screen. The first onCreate builds it
	 * and later instances reuse it, so a non-null value means the process has already hosted this
	 * activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it, so
     * two copies of the screen do not stay alive at once.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag as
     * they were.
     */
    public static boolean dontPause;
    /**
     * Null means the runtime has not yet been asked whether an activity_keypress handler exists.
     * The first key press caches the answer for this instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public Common __c = null;
public TypefaceWrapper _mi = null;
public TypefaceWrapper _tf = null;
public TypefaceWrapper _tfb = null;
/**
 * Theme colors copied from the shared module in _activity_create. Every view builder reads these
 * statics, so they must be filled before _buildui runs.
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
 * Each element is a map with string values under id, title, imp, done ("0" or "1") and date
 * (Jalali text with Persian digits). The list order is the display order that _sorttodos sets.
 */
public List _todos = null;
/**
 * 0 shows every task, 1 shows only open tasks and 2 shows only done tasks; these match the tags on
 * the three filter chips.
 */
public static int _filtermode = 0;
/**
 * Full-screen overlay that both modals reuse. Its children are removed and rebuilt each time a
 * modal opens.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnldim = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _svmain = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcount = null;
public anywheresoftware.b4a.objects.LabelWrapper _fchip0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _fchip1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _fchip2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstats1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstats2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstats3 = null;
/**
 * True while either modal is on screen. The back key handler and _closedlg both test it.
 */
public static boolean _dlgopen = false;
/**
 * Id of the task being edited, or empty when the edit modal adds a new task; _dlgsave_click uses
 * it to choose between updating a task and appending one.
 */
public static String _dlgeditid = "";
public anywheresoftware.b4a.objects.EditTextWrapper _edttitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _impchip0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _impchip1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _impchip2 = null;
/**
 * Importance picked in the edit modal, taken from the chip tags 0, 1 or 2. It reaches a task only
 * when Save is pressed.
 */
public static int _selimp = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lbldlgtitle = null;
/**
 * Chosen due date, already formatted by _jalalitext. The calendar finds the selected cell by
 * comparing text, so both sides must use the same format.
 */
public static String _seldate = "";
/**
 * Year and month the calendar shows. Navigating changes these without touching _seldate.
 */
public static int _calyear = 0;
public static int _calmonth = 0;
public anywheresoftware.b4a.objects.PanelWrapper _caldayspanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcalmonth = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblseldate = null;
public main _main = null;
public scoreactivity _scoreactivity = null;
public shared _shared = null;
public adminactivity _adminactivity = null;
public updateactivity _updateactivity = null;
public flashactivity _flashactivity = null;
public flashkrtqdim _flashkrtqdim = null;
public guideactivity _guideactivity = null;
public settingsactivity _settingsactivity = null;
public actsact _actsact = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The BA runtime is built once per process. It loads this class's handler methods by
        // reflection and records the display density that later dip conversions use.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.zendalin.raja", "com.zendalin.raja.todoactivity");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (todoactivity).");
                previous.finish();
            }
        }
        // Marked paused here. afterFirstLayout clears the flag only after the Create event has
        // run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The title feature has to be requested before setContentView, which comes a few lines
        // later.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the activity link left by a previous instance until afterFirstLayout gives this
        // one its own BA.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // View sizes are unknown until the first layout pass, so building the screen is deferred
        // to WaitForLayout, which polls every 5 ms.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first poll is posted only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false))
            BA.handler.postDelayed(waitForLayout, 5);
    }

    private void afterFirstLayout() {
        // A newer instance may have become current between the post and this run. Only the current
        // instance builds its UI.
        if (this != mostCurrent)
            return;
        // Per-instance BA tied to this layout; handlers reach views through
        // mostCurrent.activityBA.
        activityBA = new BA(this, layout, processBA, "com.zendalin.raja", "com.zendalin.raja.todoactivity");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at zero for each new screen.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // These extra events are raised only when the runtime runs in shell mode; in normal runs
        // the block is skipped.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.zendalin.raja.todoactivity", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, then _globals resets this screen's fields, and only then
        // does activity_create build on that fresh state. Running _globals after Create would wipe
        // what Create set.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (todoactivity) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared after the first Create, so later instances report firsttime as false.
        isFirst = false;
        // Checked again because activity_create ran handler code, and another instance may have
        // become current meanwhile.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (todoactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11, so it is called by reflection to rebuild the
        // menu from items added during Create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use. Until an item is added, onCreateOptionsMenu returns
        // false and no menu is shown.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for its click exists. Reflection
            // keeps this from linking against ActionBar, and any failure is only printed.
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
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // setShowAsAction is looked up by reflection because it exists only from API
                    // 11.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with the runtime's locale so it matches how handler
            // names are looked up.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item raises its own event and is consumed; every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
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
        // The event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    public static Class<?> getObject() {
        return todoactivity.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A runtime hook can consume the key before any handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is handled in a posted runnable and reported as
            // consumed right away. The handler's result, checked in HandleKeyDelayed, then decides
            // whether the screen finishes.
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys ask the handler at once. Only an explicit false lets the default key
            // behaviour run.
            if (new HandleKeyDelayed().runDirectly(keyCode))
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            // A null result counts as consumed, the same as true.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled)
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return the newest intent.
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing is reported if the pause comes before afterFirstLayout has created the wrapper.
        if (_activity == null)
            return;
        // An older instance that pauses after a newer one took over raises no events.
        if (this != mostCurrent)
            return;
        // Open message boxes are dismissed before the pause event.
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (todoactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (todoactivity) Pause event (activity is not paused). **");
        // isFinishing is passed as the userclosed flag; _activity_pause ignores it.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        // Only a real pause clears mostCurrent; static handlers that run afterwards find no
        // current instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered so the next onCreate can finish it.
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
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the first resume activityBA is still null, and the Resume event comes from
        // afterFirstLayout instead. Later resumes post the event so it runs after this lifecycle
        // call returns.
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The runtime delivers the result to whichever handler started the request; the hook
        // receives only the two codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises the _globals handler, which replaces every view wrapper with a fresh one and
        // resets all screen state.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One event is raised per permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // The permission name and granted flag are read from the two arrays by the same index.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

public static void initializeProcessGlobals() {
             try {
                // Process globals are owned by the main module, reached by a class name built from
                // the package. Any failure is rethrown unchecked and stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
public static String  _activity_create(boolean _firsttime) throws Exception{
int[] _jt = null;
// Shared theme and font state is refreshed first, so the values copied below match the current
// settings.
_ensureshared();
// _mi is the icon font. The Chr(0x...) glyph codes used throughout this class are drawn with it.
mostCurrent._mi = (TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()));
// Regular and bold typefaces come from the shared module; _makelbl and _makechip choose between
// them.
mostCurrent._tf = mostCurrent._shared._tf;
mostCurrent._tfb = mostCurrent._shared._tfb;
// Copied into statics so builders and renderers can read them without going through the shared
// module.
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
// The calendar opens on today's Jalali year and month, and today also becomes the default due
// date.
_jt = _todayjalali();
_calyear = _jt[(int) (0)];
_calmonth = _jt[(int) (1)];
_seldate = _jalalitext(_jt[(int) (0)],_jt[(int) (1)],_jt[(int) (2)]);
// Tasks must be loaded before _buildui, because its final _renderlist draws them and fills the
// counters.
_loadtodos();
_buildui();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back first closes an open modal and otherwise finishes the screen. Both branches return true so
// the runtime does no default handling; every other key returns false.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (_dlgopen) { 
_closedlg();
return anywheresoftware.b4a.keywords.Common.True;
 }
mostCurrent._activity.Finish();
return anywheresoftware.b4a.keywords.Common.True;
 }
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Nothing needs saving on pause because each change is written as soon as it is made.
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnadd_click() throws Exception{
// An empty id opens the modal in add mode.
_openeditdialog("");
return "";
}
public static String  _btnback_click() throws Exception{
// Finishes only this screen; the task list is already on disk.
mostCurrent._activity.Finish();
return "";
}
public static String  _btndelete_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
// The sender is the delete label built by _rendertodoitem, and its tag holds the task id. Only the
// confirm modal opens here; nothing is removed yet.
_b.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_showdeleteconfirm(BA.ObjectToString(_b.getTag()));
return "";
}
public static String  _btnedit_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag on the edit label is the task id, so the modal opens in edit mode for that task.
_openeditdialog(BA.ObjectToString(_b.getTag()));
return "";
}
public static String  _btntoggle_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
String _id = "";
anywheresoftware.b4a.objects.collections.Map _t = null;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag is the task id set on the transparent touch target over the checkbox.
_id = BA.ObjectToString(_b.getTag());
_t = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList todoList = mostCurrent._todos;
final int todoCount = todoList.getSize();
for (int index = 0; index < todoCount; index++) {
_t.setObject((java.util.Map)(todoList.Get(index)));
// Ids are compared as strings.
if (_t.Get((Object)("id")).equals((Object)(_id))) { 
// "1" becomes "0", and any other value, including "0", becomes "1".
if (_t.Get((Object)("done")).equals((Object)("1"))) { 
_t.Put((Object)("done"),(Object)("0"));}
else {
_t.Put((Object)("done"),(Object)("1"));};
// Returns right after saving because _savetodos reorders _todos, and going on with the cached size
// and indexes would visit reordered items.
_savetodos();
_renderlist();
return "";
 };
 }
};
// Reached only when no task has the id; nothing changes.
return "";
}
public static String  _buildui() throws Exception{
int _wi = 0;
int _h = 0;
int _contentw = 0;
int _rowy = 0;
anywheresoftware.b4a.objects.PanelWrapper _hdr = null;
anywheresoftware.b4a.objects.LabelWrapper _lblbrand = null;
anywheresoftware.b4a.objects.LabelWrapper _btnback = null;
anywheresoftware.b4a.objects.LabelWrapper _btnadd = null;
anywheresoftware.b4a.objects.PanelWrapper _statscard = null;
int _cardpad = 0;
int _statgap = 0;
int _statw = 0;
anywheresoftware.b4a.objects.PanelWrapper _sp1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblicon1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnum1 = null;
anywheresoftware.b4a.objects.PanelWrapper _sp2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblicon2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnum2 = null;
anywheresoftware.b4a.objects.PanelWrapper _sp3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblicon3 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblnum3 = null;
anywheresoftware.b4a.objects.PanelWrapper _fpanel = null;
int _fgap = 0;
int _fw = 0;
// Full activity width and height in pixels; every position below is built from these.
_wi = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA);
_h = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA);
// Content width leaves a 14 dip margin on each side. For example, a 360 px width at density 1
// gives 332.
_contentw = (int) (_wi-anywheresoftware.b4a.keywords.Common.DipToCurrent(28));
// Header
_hdr = new anywheresoftware.b4a.objects.PanelWrapper();
_hdr.Initialize(mostCurrent.activityBA,"");
// The header gets the accent gradient with 20 dip corners.
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_hdr.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent(20));
mostCurrent._activity.AddView((android.view.View)(_hdr.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent(14),anywheresoftware.b4a.keywords.Common.DipToCurrent(14),_contentw,anywheresoftware.b4a.keywords.Common.DipToCurrent(96));
_lblbrand = _makelbl("کارهای من",(float) (17),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_hdr.AddView((android.view.View)(_lblbrand.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(8),_contentw,anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
// _lblcount is a field because _renderlist rewrites its text after each change.
mostCurrent._lblcount.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcount.setTextSize((float) (11));
mostCurrent._lblcount.setTypeface(mostCurrent._tf.getObject());
mostCurrent._lblcount.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)));
mostCurrent._lblcount.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_hdr.AddView((android.view.View)(mostCurrent._lblcount.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent(38),_contentw,anywheresoftware.b4a.keywords.Common.DipToCurrent(22));
_btnback = new anywheresoftware.b4a.objects.LabelWrapper();
// The "BtnBack" event name ties taps to _btnback_click, and "BtnAdd" ties them to _btnadd_click.
_btnback.Initialize(mostCurrent.activityBA,"BtnBack");
_btnback.setText(BA.ObjectToCharSequence("بازگشت"));
_btnback.setTextSize((float) (11));
_btnback.setTypeface(mostCurrent._tfb.getObject());
_btnback.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btnback.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnback.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_hdr.AddView((android.view.View)(_btnback.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_btnadd = new anywheresoftware.b4a.objects.LabelWrapper();
_btnadd.Initialize(mostCurrent.activityBA,"BtnAdd");
_btnadd.setText(BA.ObjectToCharSequence("+  کار جدید"));
_btnadd.setTextSize((float) (12));
_btnadd.setTypeface(mostCurrent._tfb.getObject());
_btnadd.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btnadd.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnadd.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (225),(int) (235),(int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent(8),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The add button is right-aligned: x = contentw - 110 - 10 dip, so each header button sits 10 dip
// from its edge.
_hdr.AddView((android.view.View)(_btnadd.getObject()),(int) (_contentw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
// The stats card starts 8 dip under the 96 dip header placed at 14 dip: 14 + 96 + 8 = 118.
_rowy = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (118));
// Stats card (3 mini-panels)
_statscard = new anywheresoftware.b4a.objects.PanelWrapper();
_statscard.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_statscard.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
mostCurrent._activity.AddView((android.view.View)(_statscard.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_rowy,_contentw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90)));
_cardpad = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12));
_statgap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
// Three equal columns after 12 dip padding on each side and two 8 dip gaps. With contentw 332 at
// density 1 this is (332 - 24 - 16) / 3 = 97, with the fraction dropped.
_statw = (int) ((_contentw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))-_statgap*2)/(double)3);
_sp1 = new anywheresoftware.b4a.objects.PanelWrapper();
_sp1.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sp1.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The first panel goes at the right edge, at x = 12 + 2 * (97 + 8) = 222 in that example, so the
// panels read right to left as open, done and important.
_statscard.AddView((android.view.View)(_sp1.getObject()),(int) (_cardpad+(_statw+_statgap)*2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_lblicon1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblicon1.Initialize(mostCurrent.activityBA,"");
_lblicon1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe86c)));
_lblicon1.setTextSize((float) (14));
_lblicon1.setTypeface(mostCurrent._mi.getObject());
_lblicon1.setTextColor(_themeaccent);
_lblicon1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sp1.AddView((android.view.View)(_lblicon1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_lblnum1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnum1.Initialize(mostCurrent.activityBA,"");
// Starts at zero; _updatestatspanel writes the real counts.
_lblnum1.setText(BA.ObjectToCharSequence(_tofa("0")));
_lblnum1.setTextSize((float) (20));
_lblnum1.setTypeface(mostCurrent._tfb.getObject());
_lblnum1.setTextColor(_themetext);
_lblnum1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sp1.AddView((android.view.View)(_lblnum1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_sp1.AddView((android.view.View)(_makelbl("در انتظار",9.5f,_thememuted,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_sp2 = new anywheresoftware.b4a.objects.PanelWrapper();
_sp2.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sp2.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The middle panel is at x = 12 + 97 + 8 = 117 in the same example.
_statscard.AddView((android.view.View)(_sp2.getObject()),(int) (_cardpad+_statw+_statgap),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_lblicon2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblicon2.Initialize(mostCurrent.activityBA,"");
_lblicon2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe876)));
_lblicon2.setTextSize((float) (14));
_lblicon2.setTypeface(mostCurrent._mi.getObject());
_lblicon2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (16),(int) (185),(int) (129)));
_lblicon2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sp2.AddView((android.view.View)(_lblicon2.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_lblnum2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnum2.Initialize(mostCurrent.activityBA,"");
_lblnum2.setText(BA.ObjectToCharSequence(_tofa("0")));
_lblnum2.setTextSize((float) (20));
_lblnum2.setTypeface(mostCurrent._tfb.getObject());
_lblnum2.setTextColor(_themetext);
_lblnum2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sp2.AddView((android.view.View)(_lblnum2.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_sp2.AddView((android.view.View)(_makelbl("انجام شده",9.5f,_thememuted,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_sp3 = new anywheresoftware.b4a.objects.PanelWrapper();
_sp3.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_sp3.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// The third panel sits at the 12 dip padding, the left edge.
_statscard.AddView((android.view.View)(_sp3.getObject()),_cardpad,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)));
_lblicon3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblicon3.Initialize(mostCurrent.activityBA,"");
_lblicon3.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe002)));
_lblicon3.setTextSize((float) (14));
_lblicon3.setTypeface(mostCurrent._mi.getObject());
_lblicon3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (70),(int) (70)));
_lblicon3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sp3.AddView((android.view.View)(_lblicon3.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)));
_lblnum3 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblnum3.Initialize(mostCurrent.activityBA,"");
_lblnum3.setText(BA.ObjectToCharSequence(_tofa("0")));
_lblnum3.setTextSize((float) (20));
_lblnum3.setTypeface(mostCurrent._tfb.getObject());
_lblnum3.setTextColor(_themetext);
_lblnum3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sp3.AddView((android.view.View)(_lblnum3.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
_sp3.AddView((android.view.View)(_makelbl("مهم",9.5f,_thememuted,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),_statw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
// These field references let _updatestatspanel reach the number labels: 1 holds the open count, 2
// the done count and 3 the count of open important tasks.
mostCurrent._lblstats1 = _lblnum1;
mostCurrent._lblstats2 = _lblnum2;
mostCurrent._lblstats3 = _lblnum3;
// 118 + 90 + 8 = 216, just under the stats card.
_rowy = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (216));
// Filter chips
_fpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_fpanel.Initialize(mostCurrent.activityBA,"");
_fpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(_fpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_rowy,_contentw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
_fgap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
// Three chips with two 8 dip gaps: (332 - 16) / 3 = 105 in the running example.
_fw = (int) ((_contentw-_fgap*2)/(double)3);
// All three chips share the "FilterChip" event; the integer tag tells _filterchip_click which mode
// to set.
mostCurrent._fchip0.Initialize(mostCurrent.activityBA,"FilterChip");
mostCurrent._fchip0.setTag((Object)(0));
mostCurrent._fchip0.setText(BA.ObjectToCharSequence("همه"));
// Chip 0 is rightmost at x = 2 * (105 + 8) = 226, and chip 2 sits at x = 0.
_fpanel.AddView((android.view.View)(mostCurrent._fchip0.getObject()),(int) (2*(_fw+_fgap)),(int) (0),_fw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._fchip1.Initialize(mostCurrent.activityBA,"FilterChip");
mostCurrent._fchip1.setTag((Object)(1));
mostCurrent._fchip1.setText(BA.ObjectToCharSequence("انجام نشده"));
_fpanel.AddView((android.view.View)(mostCurrent._fchip1.getObject()),(int) (_fw+_fgap),(int) (0),_fw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._fchip2.Initialize(mostCurrent.activityBA,"FilterChip");
mostCurrent._fchip2.setTag((Object)(2));
mostCurrent._fchip2.setText(BA.ObjectToCharSequence("انجام شده"));
_fpanel.AddView((android.view.View)(mostCurrent._fchip2.getObject()),(int) (0),(int) (0),_fw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
// 216 + 40 + 10 = 266. The scroll view spans the full width and fills the rest of the height.
_rowy = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (266));
// Scroll view
mostCurrent._svmain.Initialize(mostCurrent.activityBA,(int) (0));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svmain.getObject()),(int) (0),_rowy,_wi,(int) (_h-_rowy));
// Dimmed overlay that hosts the dialogs
mostCurrent._pnldim.Initialize(mostCurrent.activityBA,"pnlDim");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnldim.getObject()),(int) (0),(int) (0),_wi,_h);
// Hidden until a modal opens.
mostCurrent._pnldim.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Chips are styled and the list is drawn only after every view they touch exists.
_stylefilters();
_renderlist();
return "";
}
public static int  _calccardheight(String _t) throws Exception{
int _h = 0;
int _len = 0;
double _dper = 0;
int _lines = 0;
// A title of up to 40 characters gets an 88 dip card. Longer titles count 40-character lines,
// capped at 3, and add 20 dip per extra line: 41 chars gives 2 lines and 108 dip, while 85 or 200
// chars give 3 lines and 128 dip.
_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88));
_len = _t.length();
if (_len<=40) { 
return _h;};
_dper = 40;
_lines = (int) (anywheresoftware.b4a.keywords.Common.Ceil(_len/(double)_dper));
if (_lines>3) { 
_lines = (int) (3);}
;
return (int) (_h+(_lines-1)*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
}
public static String  _calday_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
String[] _parts = null;
int _y = 0;
int _m = 0;
int _d = 0;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The tag is "y-m-d" with Latin digits, set in _rendercalendar, for example "1403-5-9". Each part
// is parsed as a double and then truncated.
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("-",BA.ObjectToString(_b.getTag()));
_y = (int)(Double.parseDouble(_parts[(int) (0)]));
_m = (int)(Double.parseDouble(_parts[(int) (1)]));
_d = (int)(Double.parseDouble(_parts[(int) (2)]));
// Stored as Persian-digit text so it matches task dates and the selected-cell check. The calendar
// is redrawn to move the highlight, and the date label is refreshed.
_seldate = _jalalitext(_y,_m,_d);
_rendercalendar();
_updateseldatelabel();
return "";
}
public static String  _calnext_click() throws Exception{
// Month 12 wraps to month 1 of the next year. _seldate stays the same, so its highlight appears
// only while its month is on screen.
_calmonth = (int) (_calmonth+1);
if (_calmonth>12) { 
_calmonth = (int) (1);
_calyear = (int) (_calyear+1);
 };
_rendercalendar();
return "";
}
public static String  _calprev_click() throws Exception{
// Month 1 wraps to month 12 of the previous year.
_calmonth = (int) (_calmonth-1);
if (_calmonth<1) { 
_calmonth = (int) (12);
_calyear = (int) (_calyear-1);
 };
_rendercalendar();
return "";
}
public static String  _caltoday_click() throws Exception{
int[] _jt = null;
// Moves both the shown month and the selection to today.
_jt = _todayjalali();
_calyear = _jt[(int) (0)];
_calmonth = _jt[(int) (1)];
_seldate = _jalalitext(_jt[(int) (0)],_jt[(int) (1)],_jt[(int) (2)]);
_rendercalendar();
_updateseldatelabel();
return "";
}
public static String  _closedlg() throws Exception{
// Returns early when no modal is open, so a second call does nothing.
if (_dlgopen==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
mostCurrent._pnldim.RemoveAllViews();
mostCurrent._pnldim.setVisible(anywheresoftware.b4a.keywords.Common.False);
_dlgopen = anywheresoftware.b4a.keywords.Common.False;
// Clearing the edit id here is why _openeditdialog calls _closedlg before it stores the new id.
_dlgeditid = "";
return "";
}
public static int  _comparetodos(anywheresoftware.b4a.objects.collections.Map _a,anywheresoftware.b4a.objects.collections.Map _b) throws Exception{
String _da = "";
String _db = "";
int _ia = 0;
int _ib = 0;
long _ka = 0L;
long _kb = 0L;
// A negative result puts a first, a positive result puts b first. Any done value other than "0"
// counts as done for ordering.
_da = BA.ObjectToString(_a.Get((Object)("done")));
_db = BA.ObjectToString(_b.Get((Object)("done")));
// open items first
if (_da.equals(_db) == false) { 
if (_da.equals("0")) { 
return (int) (-1);}
else {
return (int) (1);}
 };
// Example for open tasks: imp 2 against imp 1 gives -1. With equal importance, dates 14030510
// against 14030512 give -1, so the earlier date comes first.
if (_da.equals("0")) { 
// open items: higher importance first, then earlier date
_ia = (int) (BA.ObjectToNumber(_a.Get((Object)("imp"))));
_ib = (int) (BA.ObjectToNumber(_b.Get((Object)("imp"))));
if (_ia!=_ib) { 
return (_ia>_ib) ? -1 : 1;};
_ka = _datetolong(BA.ObjectToString(_a.Get((Object)("date"))));
_kb = _datetolong(BA.ObjectToString(_b.Get((Object)("date"))));
if (_ka!=_kb) { 
return (_ka<_kb) ? -1 : 1;};
 }else {
// done items: later date first
_ka = _datetolong(BA.ObjectToString(_a.Get((Object)("date"))));
// For done tasks the comparison is reversed: 14030510 against 14030512 gives +1, so the later date
// comes first.
_kb = _datetolong(BA.ObjectToString(_b.Get((Object)("date"))));
if (_ka!=_kb) { 
return (_ka>_kb) ? -1 : 1;};
 };
// A tie returns 0, and _sorttodos swaps only on a positive result, so tied tasks keep their order.
return (int) (0);
}
public static String  _confirmno_click() throws Exception{
_closedlg();
return "";
}
public static String  _confirmyes_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _b = null;
String _id = "";
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _t = null;
_b = new anywheresoftware.b4a.objects.LabelWrapper();
_b.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The id comes from the tag that _showdeleteconfirm put on the yes button.
_id = BA.ObjectToString(_b.getTag());
{
final int step3 = 1;
// The limit is computed once. The break after RemoveAt keeps the loop from reading past the
// shortened list.
final int limit3 = (int) (mostCurrent._todos.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_t = new anywheresoftware.b4a.objects.collections.Map();
_t.setObject((java.util.Map)(mostCurrent._todos.Get(_i)));
if (_t.Get((Object)("id")).equals((Object)(_id))) { 
mostCurrent._todos.RemoveAt(_i);
break;
 };
 }
};
// Saved first, then the modal closes, then the list is redrawn from the updated _todos.
_savetodos();
_closedlg();
_renderlist();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("حذف شد"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static int  _convertfatoint(String _s) throws Exception{
String _r = "";
int _i = 0;
_r = _s;
// Persian digits (U+06F0..U+06F9) to Latin digits
{
final int step2 = 1;
final int limit2 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
// 1776 is U+06F0, so 1776 + i is the Persian digit with value i, and each one is replaced by its
// Latin form.
_r = _r.replace(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1776+_i))),""+BA.NumberToString(_i));
 }
};
// A result that is not numeric, such as an empty string or text with letters, gives 0. A year
// written in Persian digits becomes "1403" and returns 1403.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_r)) { 
return (int)(Double.parseDouble(_r));};
return (int) (0);
}
public static long  _datetolong(String _d) throws Exception{
String[] _p = null;
int _y = 0;
int _m = 0;
int _dd = 0;
// Example: "1403/05/12" in Persian digits gives 1403 * 10000 + 5 * 100 + 12 = 14030512, a number
// that orders the same way as the dates. Text without exactly three parts gives 0, which sorts
// before any real date among open tasks.
_p = anywheresoftware.b4a.keywords.Common.Regex.Split("/",_d);
if (_p.length!=3) { 
return (long) (0);};
_y = _convertfatoint(_p[(int) (0)]);
_m = _convertfatoint(_p[(int) (1)]);
_dd = _convertfatoint(_p[(int) (2)]);
return (long) (_y*10000+_m*100+_dd);
}
public static String  _dlgcancel_click() throws Exception{
_closedlg();
return "";
}
public static String  _dlgcard_click() throws Exception{
// An empty handler: because the card has an event, taps on its blank area stop at the card instead
// of reaching the overlay.
return "";
}
public static String  _dlgsave_click() throws Exception{
String _t = "";
anywheresoftware.b4a.objects.collections.Map _nt = null;
anywheresoftware.b4a.objects.collections.Map _t2 = null;
int _i = 0;
// The title is trimmed first. A blank title shows a toast and leaves the modal open.
_t = mostCurrent._edttitle.getText().trim();
if ((_t).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("متن کار را بنویس"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
// Titles longer than 100 characters are cut to their first 100.
if (_t.length()>100) { 
_t = _t.substring((int) (0),(int) (100));}
;
// A non-empty edit id updates the matching task in place and leaves its done flag alone. If no
// task matches, nothing is updated, but the list is still saved and the modal closes.
if ((_dlgeditid).equals("") == false) { 
_t2 = new anywheresoftware.b4a.objects.collections.Map();
{
final int limit4 = (int) (mostCurrent._todos.getSize()-1);
for (_i = 0; _i <= limit4; _i++) {
_t2.setObject((java.util.Map)(mostCurrent._todos.Get(_i)));
if (_t2.Get((Object)("id")).equals((Object)(_dlgeditid))) { 
_t2.Put((Object)("title"),(Object)(_t));
_t2.Put((Object)("imp"),(Object)(""+BA.NumberToString(_selimp)));
_t2.Put((Object)("date"),(Object)(_seldate));
break;
 };
 }
};
 }else {
_nt = new anywheresoftware.b4a.objects.collections.Map();
_nt.Initialize();
// A new id is "t" followed by the current time in milliseconds. New tasks always start open.
_nt.Put((Object)("id"),(Object)("t"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_nt.Put((Object)("title"),(Object)(_t));
_nt.Put((Object)("imp"),(Object)(""+BA.NumberToString(_selimp)));
_nt.Put((Object)("done"),(Object)("0"));
_nt.Put((Object)("date"),(Object)(_seldate));
mostCurrent._todos.Add((Object)(_nt.getObject()));
 };
// Saving sorts, so a new or changed task moves to its place before the list is redrawn. The edit
// id is still needed above, which is why _closedlg comes after the update.
_savetodos();
_closedlg();
_renderlist();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("ذخیره شد"),anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _edttitle_enterpressed() throws Exception{
// The action key, set to Done by _setimedone, only keeps focus on the field; tasks are saved only
// through the Save button.
mostCurrent._edttitle.RequestFocus();
return "";
}
public static String  _ensureshared() throws Exception{
// The accent list is loaded first so its length can bound the index checked next.
mostCurrent._shared._initaccents(mostCurrent.activityBA);
// An accent index out of range becomes 1, and a font index outside 0..3 becomes 0, before the font
// and theme are rebuilt from them.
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
public static String  _filterchip_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The chip tag, 0, 1 or 2, becomes the filter. The chips are restyled so only the chosen one is
// highlighted, and the list is redrawn through the new filter.
_filtermode = (int) (BA.ObjectToNumber(_lbl.getTag()));
_stylefilters();
_renderlist();
return "";
}
public static int  _firstdayofweekjalali(int _jy,int _jm) throws Exception{
jalalidate _j = null;
long _ticks = 0L;
_j = new jalalidate();
_j._initialize(processBA);
// Ticks for day 1 of the shown month. Day-of-week values 1 to 6 map to the same column, and any
// other value, including 7, maps to column 0, the first column read by _rendercalendar.
_ticks = _j._jalalitoticks(_jy,_jm,(int) (1));
// column of the first day in a Saturday-based week (Saturday = 0)
switch (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_ticks)) {
case 1: {
return (int) (1);
 }
case 2: {
return (int) (2);
 }
case 3: {
return (int) (3);
 }
case 4: {
return (int) (4);
 }
case 5: {
return (int) (5);
 }
case 6: {
return (int) (6);
 }
default: {
return (int) (0);
 }
}
}
public static String  _globals() throws Exception{
// Runs through initializeGlobals for each new instance, before Create. Every wrapper here is fresh
// and uninitialized, so the IsInitialized checks in _rendercalendar and the update methods skip
// work until the views are built. The statics reset too, so filter and selection do not carry over
// to a new instance.
mostCurrent._mi = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._tfb = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_themebg = 0;
_themecard = 0;
_themetext = 0;
_thememuted = 0;
_themeline = 0;
_themeinputbg = 0;
_themeaccent = 0;
_themeaccentdark = 0;
_themeaccentlight = 0;
mostCurrent._todos = new anywheresoftware.b4a.objects.collections.List();
_filtermode = (int) (0);
mostCurrent._pnldim = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._svmain = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fchip0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fchip1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._fchip2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstats1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstats2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstats3 = new anywheresoftware.b4a.objects.LabelWrapper();
_dlgopen = anywheresoftware.b4a.keywords.Common.False;
_dlgeditid = "";
mostCurrent._edttitle = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._impchip0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._impchip1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._impchip2 = new anywheresoftware.b4a.objects.LabelWrapper();
// New instances start with importance 1, the middle chip.
_selimp = (int) (1);
mostCurrent._lbldlgtitle = new anywheresoftware.b4a.objects.LabelWrapper();
_seldate = "";
_calyear = 0;
_calmonth = 0;
mostCurrent._caldayspanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblcalmonth = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblseldate = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Diagonal three-stop gradient from the dark accent to the light accent, top-left to bottom-right.
 * Corners are rounded with radius _radius pixels.
 */
public static String  _headergradient(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _radius) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The three colors come from the theme statics, so this must run after _activity_create has copied
// them.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TL_BR"),new int[]{_themeaccentdark,_themeaccent,_themeaccentlight});
_gd.setCornerRadius((float) (_radius));
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
public static String  _impchip_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Only the chips are restyled; the task changes when Save is pressed.
_selimp = (int) (BA.ObjectToNumber(_lbl.getTag()));
_styleimpchips();
return "";
}
public static int  _impcolor(int _i) throws Exception{
// Importance 1 and 2 get fixed RGB colors. Importance 0 and any other value use the muted theme
// color.
switch (_i) {
case 1: {
return anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (37),(int) (99),(int) (235));
 }
case 2: {
return anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (70),(int) (70));
 }
default: {
return _thememuted;
 }
}
}
public static String  _impname(int _i) throws Exception{
// 1 and 2 have their own labels, and 0 or any other value falls to the default label.
switch (_i) {
case 1: {
return "متوسط";
 }
case 2: {
return "مهم";
 }
default: {
return "کم";
 }
}
}
public static String  _jalalitext(int _y,int _m,int _d) throws Exception{
// _pad2 runs on the numbers before the digits are converted, because it compares numerically. For
// example (1403, 5, 9) becomes "1403/05/09" written in Persian digits; the year is not padded.
return _tofa(""+BA.NumberToString(_y))+"/"+_tofa(_pad2(_m))+"/"+_tofa(_pad2(_d));
}
public static int  _jdaysinmonth(int _jy,int _jm) throws Exception{
jalalidate _j = null;
// Months 1 to 6 have 31 days and 7 to 11 have 30. Month 12 changes from year to year, so
// jalalidate works it out.
if (_jm<=6) { 
return (int) (31);};
if (_jm<=11) { 
return (int) (30);};
_j = new jalalidate();
_j._initialize(processBA);
return _j._jdaysin(_jy,_jm);
}
public static String  _loadtodos() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
String _s = "";
String[] _p = null;
anywheresoftware.b4a.objects.collections.Map _t = null;
// Initialize empties the list, so a reload replaces the tasks instead of appending to them.
mostCurrent._todos.Initialize();
// With no file, the list stays empty and the screen shows the empty state.
if (anywheresoftware.b4a.objects.streams.File.Exists(anywheresoftware.b4a.objects.streams.File.getDirInternal(),_todokey())) { 
_list = anywheresoftware.b4a.objects.streams.File.ReadList(anywheresoftware.b4a.objects.streams.File.getDirInternal(),_todokey());
final int lineCount = _list.getSize();
for (int index = 0; index < lineCount; index++){
_s = BA.ObjectToString(_list.Get(index));
// line format: id|title|imp|done|date
_p = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|",_s);
// The pattern escapes "|" because Regex.Split reads it as a regular expression, where a bare "|"
// is alternation. Lines with fewer than five fields are skipped, and fields after the fifth are
// ignored.
if (_p.length>=5) { 
_t = new anywheresoftware.b4a.objects.collections.Map();
_t.Initialize();
_t.Put((Object)("id"),(Object)(_p[(int) (0)]));
_t.Put((Object)("title"),(Object)(_p[(int) (1)]));
_t.Put((Object)("imp"),(Object)(_p[(int) (2)]));
_t.Put((Object)("done"),(Object)(_p[(int) (3)]));
_t.Put((Object)("date"),(Object)(_p[(int) (4)]));
mostCurrent._todos.Add((Object)(_t.getObject()));
 };
 }
 };
// Sorted after loading, so the order follows _comparetodos even when the file's order differs.
_sorttodos();
return "";
}
public static String  _makechip(anywheresoftware.b4a.objects.LabelWrapper _lbl,String _t,boolean _active,float _fs) throws Exception{
// Sets text, font, background and text color on every call, so the same method both builds a chip
// and switches it between active and inactive.
_lbl.setText(BA.ObjectToCharSequence(_t));
_lbl.setTextSize(_fs);
_lbl.setTypeface(mostCurrent._tfb.getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
if (_active) { 
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_lbl.setTextColor(_thememuted);
 };
return "";
}
public static anywheresoftware.b4a.objects.LabelWrapper  _makelbl(String _t,float _fs,int _c,boolean _b,int _g) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_t));
_lbl.setTextSize(_fs);
_lbl.setTextColor(_c);
// True selects the bold typeface _tfb, and false selects the regular _tf.
if (_b) { 
_lbl.setTypeface(mostCurrent._tfb.getObject());}
else {
_lbl.setTypeface(mostCurrent._tf.getObject());};
_lbl.setGravity(_g);
return _lbl;
}
public static String  _monthnamefa(int _m) throws Exception{
String[] _names = null;
_names = new String[]{"فروردین","اردیبهشت","خرداد","تیر","مرداد","شهریور","مهر","آبان","آذر","دی","بهمن","اسفند"};
// Valid for months 1 to 12, which map to indexes 0 to 11.
return _names[(int) (_m-1)];
}
public static String  _openeditdialog(String _editid) throws Exception{
int _dw = 0;
int _dh = 0;
int _dx = 0;
int _dy = 0;
int _fgap = 0;
int _impchipw = 0;
int _rowy = 0;
int _cancelbl = 0;
int _gap2 = 0;
int _btnw = 0;
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.LabelWrapper _btncancel = null;
anywheresoftware.b4a.objects.LabelWrapper _btnsave = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltxt = null;
anywheresoftware.b4a.objects.PanelWrapper _inputwrap = null;
anywheresoftware.b4a.objects.LabelWrapper _lblimp = null;
anywheresoftware.b4a.objects.LabelWrapper _lblsdate = null;
anywheresoftware.b4a.objects.PanelWrapper _datebar = null;
anywheresoftware.b4a.objects.LabelWrapper _btntoday = null;
int _calh = 0;
anywheresoftware.b4a.objects.PanelWrapper _calwrap = null;
anywheresoftware.b4a.objects.PanelWrapper _navpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _lprev = null;
anywheresoftware.b4a.objects.LabelWrapper _lnext = null;
int _cdw = 0;
anywheresoftware.b4a.objects.PanelWrapper _weekdaybar = null;
String[] _labels = null;
int _cellw = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _llbl = null;
anywheresoftware.b4a.objects.collections.Map _t = null;
String[] _pp = null;
int[] _jt = null;
// Any open modal is closed first. This must come before _dlgeditid is set, because _closedlg
// clears it.
_closedlg();
_dlgopen = anywheresoftware.b4a.keywords.Common.True;
_dlgeditid = _editid;
mostCurrent._pnldim.RemoveAllViews();
// Black at alpha 190 out of 255 dims the screen behind the card.
mostCurrent._pnldim.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (190),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnldim.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnldim.BringToFront();
// The card is the screen width minus 28 dip and a fixed 620 dip tall, centred vertically but never
// less than 20 dip from the top. A 700 dip screen gives dy = 40, and a 600 dip screen gives -10,
// which is raised to 20.
_dw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_dh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (620));
_dx = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14));
_dy = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_dh)/(double)2);
if (_dy<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))) { 
_dy = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20));}
;
_card = new anywheresoftware.b4a.objects.PanelWrapper();
// The "DlgCard" event goes to the empty handler, so taps on the card's blank area stop there.
_card.Initialize(mostCurrent.activityBA,"DlgCard");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_card.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
mostCurrent._pnldim.AddView((android.view.View)(_card.getObject()),_dx,_dy,_dw,_dh);
_fgap = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8));
_rowy = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
// Cancel / Save buttons
_cancelbl = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12));
_gap2 = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12));
// btnw = (dw - 24 - 12) / 2. Cancel starts at 12 dip and Save at 24 dip + btnw, which leaves a 12
// dip gap and a 12 dip right margin.
_btnw = (int) ((_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))-_gap2)/(double)2);
_btncancel = new anywheresoftware.b4a.objects.LabelWrapper();
_btncancel.Initialize(mostCurrent.activityBA,"DlgCancel");
_btncancel.setText(BA.ObjectToCharSequence("انصراف"));
_btncancel.setTextSize((float) (13));
_btncancel.setTypeface(mostCurrent._tfb.getObject());
_btncancel.setTextColor(_thememuted);
_btncancel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btncancel.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,_thememuted,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_card.AddView((android.view.View)(_btncancel.getObject()),_cancelbl,_rowy,_btnw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
_btnsave = new anywheresoftware.b4a.objects.LabelWrapper();
_btnsave.Initialize(mostCurrent.activityBA,"DlgSave");
_btnsave.setText(BA.ObjectToCharSequence("ذخیره"));
_btnsave.setTextSize((float) (13.5));
_btnsave.setTypeface(mostCurrent._tfb.getObject());
_btnsave.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btnsave.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_headergradient((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnsave.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_card.AddView((android.view.View)(_btnsave.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))+_btnw),_rowy,_btnw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
// rowy tracks the next free row in dip: 10 + 42 = 52 after the buttons.
_rowy = (int) (_rowy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)));
// Dialog title
mostCurrent._lbldlgtitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbldlgtitle.setTextSize((float) (15));
mostCurrent._lbldlgtitle.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._lbldlgtitle.setTextColor(_themetext);
mostCurrent._lbldlgtitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_card.AddView((android.view.View)(mostCurrent._lbldlgtitle.getObject()),_cancelbl,(int) (_rowy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))),(int) (_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
// 52 + 6 + 26 + 8 = 92 after the dialog title.
_rowy = (int) (_rowy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
// Title input
_lbltxt = _makelbl("متن کار",(float) (12),_thememuted,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_card.AddView((android.view.View)(_lbltxt.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),_rowy,(int) (_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_inputwrap = new anywheresoftware.b4a.objects.PanelWrapper();
_inputwrap.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_inputwrap.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_card.AddView((android.view.View)(_inputwrap.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),(int) (_rowy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))),(int) (_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)));
// A field so _dlgsave_click can read it. Multi-line input is allowed, and the "edtTitle" event
// ties the action key to _edttitle_enterpressed.
mostCurrent._edttitle.Initialize(mostCurrent.activityBA,"edtTitle");
mostCurrent._edttitle.setHint("مثلا\u064b: درس \u06f7 مطالعات را بخوانم");
mostCurrent._edttitle.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
mostCurrent._edttitle.setTypeface(mostCurrent._tf.getObject());
mostCurrent._edttitle.setTextSize((float) (14));
mostCurrent._edttitle.setTextColor(_themetext);
mostCurrent._edttitle.setHintColor(_thememuted);
mostCurrent._edttitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._edttitle.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))});
mostCurrent._edttitle.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_inputwrap.AddView((android.view.View)(mostCurrent._edttitle.getObject()),(int) (0),(int) (0),(int) (_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)));
_setimedone(mostCurrent._edttitle);
// 92 + 22 + 76 + 10 = 200 after the text box.
_rowy = (int) (_rowy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// Importance chips
_lblimp = _makelbl("اولویت",(float) (12),_thememuted,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_card.AddView((android.view.View)(_lblimp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),_rowy,(int) (_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Three chips with two 8 dip gaps inside 18 dip side margins: (dw - 36 - 16) / 3.
_impchipw = (int) ((_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))-_fgap*2)/(double)3);
mostCurrent._impchip0.Initialize(mostCurrent.activityBA,"ImpChip");
mostCurrent._impchip0.setTag((Object)(0));
mostCurrent._impchip0.setText(BA.ObjectToCharSequence("کم"));
// Chip 0 is rightmost and chip 2 leftmost, as with the filter chips, and the tags 0 to 2 become
// _selimp.
_card.AddView((android.view.View)(mostCurrent._impchip0.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))+(_impchipw+_fgap)*2),(int) (_rowy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))),_impchipw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
mostCurrent._impchip1.Initialize(mostCurrent.activityBA,"ImpChip");
mostCurrent._impchip1.setTag((Object)(1));
mostCurrent._impchip1.setText(BA.ObjectToCharSequence("متوسط"));
_card.AddView((android.view.View)(mostCurrent._impchip1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))+_impchipw+_fgap),(int) (_rowy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))),_impchipw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
mostCurrent._impchip2.Initialize(mostCurrent.activityBA,"ImpChip");
mostCurrent._impchip2.setTag((Object)(2));
mostCurrent._impchip2.setText(BA.ObjectToCharSequence("مهم"));
_card.AddView((android.view.View)(mostCurrent._impchip2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),(int) (_rowy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))),_impchipw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38)));
// 200 + 22 + 38 + 12 = 272 after the importance chips.
_rowy = (int) (_rowy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (38))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
// Due date row
_lblsdate = _makelbl("تاریخ سررسید",(float) (12),_thememuted,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
_card.AddView((android.view.View)(_lblsdate.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),_rowy,(int) (_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_datebar = new anywheresoftware.b4a.objects.PanelWrapper();
_datebar.Initialize(mostCurrent.activityBA,"");
_datebar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_card.AddView((android.view.View)(_datebar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),(int) (_rowy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))),(int) (_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
mostCurrent._lblseldate.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblseldate.setTextSize((float) (13));
mostCurrent._lblseldate.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._lblseldate.setTextColor(_themeaccent);
mostCurrent._lblseldate.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The date text fills the bar to the right of the 80 dip slot that holds the Today button.
_datebar.AddView((android.view.View)(mostCurrent._lblseldate.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),(int) (0),(int) (_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_btntoday = new anywheresoftware.b4a.objects.LabelWrapper();
_btntoday.Initialize(mostCurrent.activityBA,"CalToday");
_btntoday.setText(BA.ObjectToCharSequence("امروز"));
_btntoday.setTextSize((float) (11.5));
_btntoday.setTypeface(mostCurrent._tfb.getObject());
_btntoday.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btntoday.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btntoday.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_datebar.AddView((android.view.View)(_btntoday.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
// 272 + 22 + 34 + 8 = 336 after the date row.
_rowy = (int) (_rowy+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
// Calendar
_calh = (int) (_dh-_rowy-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
_calwrap = new anywheresoftware.b4a.objects.PanelWrapper();
_calwrap.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_calwrap.getObject()))),_themeinputbg,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
// calh = 620 - 336 - 16 = 268 dip, enough for the navigation row at 6 to 40, the weekday bar at 42
// to 64 and the day grid at 66 to 234.
_card.AddView((android.view.View)(_calwrap.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),_rowy,(int) (_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),_calh);
// The inner width leaves 6 dip on each side of the calendar box.
_cdw = (int) ((_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_navpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_navpanel.Initialize(mostCurrent.activityBA,"");
_navpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_calwrap.AddView((android.view.View)(_navpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),_cdw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_lprev = new anywheresoftware.b4a.objects.LabelWrapper();
_lprev.Initialize(mostCurrent.activityBA,"CalPrev");
_lprev.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe314)));
_lprev.setTextSize((float) (18));
_lprev.setTypeface(mostCurrent._mi.getObject());
_lprev.setTextColor(_themeaccent);
_lprev.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_navpanel.AddView((android.view.View)(_lprev.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_lnext = new anywheresoftware.b4a.objects.LabelWrapper();
_lnext.Initialize(mostCurrent.activityBA,"CalNext");
_lnext.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe315)));
_lnext.setTextSize((float) (18));
_lnext.setTypeface(mostCurrent._mi.getObject());
_lnext.setTextColor(_themeaccent);
_lnext.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_navpanel.AddView((android.view.View)(_lnext.getObject()),(int) (_cdw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
mostCurrent._lblcalmonth.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcalmonth.setTextSize((float) (14));
mostCurrent._lblcalmonth.setTypeface(mostCurrent._tfb.getObject());
mostCurrent._lblcalmonth.setTextColor(_themetext);
mostCurrent._lblcalmonth.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_navpanel.AddView((android.view.View)(mostCurrent._lblcalmonth.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)),(int) (0),(int) (_cdw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (34)));
_weekdaybar = new anywheresoftware.b4a.objects.PanelWrapper();
_weekdaybar.Initialize(mostCurrent.activityBA,"");
_weekdaybar.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_calwrap.AddView((android.view.View)(_weekdaybar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),_cdw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_labels = new String[]{"ش","ی","د","س","چ","پ","ج"};
// Each of the 7 columns gets cdw / 7, with the fraction dropped.
_cellw = (int) (_cdw/(double)7);
// weekday headers, right to left
{
final int step51 = 1;
final int limit51 = (int) (6);
_i = (int) (0) ;
for (;_i <= limit51 ;_i = _i + step51 ) {
_llbl = new anywheresoftware.b4a.objects.LabelWrapper();
_llbl.Initialize(mostCurrent.activityBA,"");
_llbl.setText(BA.ObjectToCharSequence(_labels[_i]));
_llbl.setTextSize((float) (11));
_llbl.setTypeface(mostCurrent._tfb.getObject());
_llbl.setTextColor(_thememuted);
_llbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// (6 - i) * cellw puts label 0 in the right column and label 6 in the left.
_weekdaybar.AddView((android.view.View)(_llbl.getObject()),(int) ((6-_i)*_cellw),(int) (0),_cellw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
 }
};
mostCurrent._caldayspanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._caldayspanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// 6 * 28 dip gives six week rows, the number _rendercalendar draws.
_calwrap.AddView((android.view.View)(mostCurrent._caldayspanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (66)),_cdw,(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))*6));
// Edit mode loads title, importance and date from the matching task and opens the calendar on the
// stored month. If the stored date does not have three parts, the calendar keeps its previous
// month.
if ((_editid).equals("") == false) { 
mostCurrent._lbldlgtitle.setText(BA.ObjectToCharSequence("ویرایش کار"));
_t = new anywheresoftware.b4a.objects.collections.Map();
{
final int step63 = 1;
final int limit63 = (int) (mostCurrent._todos.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit63 ;_i = _i + step63 ) {
_t.setObject((java.util.Map)(mostCurrent._todos.Get(_i)));
if (_t.Get((Object)("id")).equals((Object)(_editid))) { 
mostCurrent._edttitle.setText(BA.ObjectToCharSequence(_t.Get((Object)("title"))));
// imp is stored as text and converted back to the chip number here.
_selimp = (int) (BA.ObjectToNumber(_t.Get((Object)("imp"))));
_seldate = BA.ObjectToString(_t.Get((Object)("date")));
_pp = anywheresoftware.b4a.keywords.Common.Regex.Split("/",BA.ObjectToString(_t.Get((Object)("date"))));
if (_pp.length==3) { 
_calyear = _convertfatoint(_pp[(int) (0)]);
_calmonth = _convertfatoint(_pp[(int) (1)]);
 };
break;
 };
 }
};
 }else {
// Add mode starts with importance 1 and today's date, and shows today's month.
mostCurrent._lbldlgtitle.setText(BA.ObjectToCharSequence("کار جدید"));
_selimp = (int) (1);
_jt = _todayjalali();
_calyear = _jt[(int) (0)];
_calmonth = _jt[(int) (1)];
_seldate = _jalalitext(_jt[(int) (0)],_jt[(int) (1)],_jt[(int) (2)]);
 };
// Chip styling, the calendar and the date label run last because they need the views initialized
// above.
_styleimpchips();
_rendercalendar();
_updateseldatelabel();
return "";
}
public static String  _pad2(int _n) throws Exception{
// 5 becomes "05", and 12 stays "12".
if (_n<10) { 
return "0"+BA.NumberToString(_n);};
return ""+BA.NumberToString(_n);
}
public static String  _pnldim_click() throws Exception{
// An empty handler: taps on the dimmed area do nothing and do not close the modal. Only the
// modal's buttons or the back key close it.
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _rendercalendar() throws Exception{
jalalidate _j = null;
int _firstdow = 0;
int _daysinmonth = 0;
int _row = 0;
int _col = 0;
int _colx = 0;
int _celly = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _dayofmonth = 0;
int[] _jt = null;
int _today_y = 0;
int _today_m = 0;
int _today_d = 0;
int _colw = 0;
int _rowh = 0;
// Returns until the edit modal has initialized the day grid.
if (mostCurrent._caldayspanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
// All day cells are removed and rebuilt from scratch on each call.
mostCurrent._caldayspanel.RemoveAllViews();
_j = new jalalidate();
_j._initialize(processBA);
mostCurrent._lblcalmonth.setText(BA.ObjectToCharSequence(_monthnamefa(_calmonth)+"  "+_j._topersiandigits(""+BA.NumberToString(_calyear))));
_firstdow = _firstdayofweekjalali(_calyear,_calmonth);
_daysinmonth = _jdaysinmonth(_calyear,_calmonth);
_jt = _todayjalali();
_today_y = _jt[(int) (0)];
_today_m = _jt[(int) (1)];
_today_d = _jt[(int) (2)];
// Column width is the panel width divided by 7.
_colw = (int) (mostCurrent._caldayspanel.getWidth()/(double)7);
_rowh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28));
// 6 rows x 7 columns, columns laid out right to left
{
final int step28 = 1;
final int limit28 = (int) (5);
_row = (int) (0) ;
for (;_row <= limit28 ;_row = _row + step28 ) {
{
final int step29 = 1;
final int limit29 = (int) (6);
_col = (int) (0) ;
for (;_col <= limit29 ;_col = _col + step29 ) {
_colx = (int) ((6-_col)*_colw);
_celly = (int) (_row*_rowh);
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"CalDay");
_lbl.setTextSize((float) (12));
_lbl.setTypeface(mostCurrent._tf.getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Example with firstdow 3: row 0, col 3 gives day 1, and col 0 gives -2, which stays blank. Row 5,
// col 6 gives 5 * 7 + 6 - 3 + 1 = 39, also blank. The 42 cells cover the largest offset of 6 plus
// 31 days, 37 in all.
_dayofmonth = (int) (_row*7+_col-_firstdow+1);
if (_dayofmonth>=1 && _dayofmonth<=_daysinmonth) { 
_lbl.setText(BA.ObjectToCharSequence(_j._topersiandigits(""+BA.NumberToString(_dayofmonth))));
// The tag holds Latin digits joined by "-", the format _calday_click parses.
_lbl.setTag((Object)(BA.NumberToString(_calyear)+"-"+BA.NumberToString(_calmonth)+"-"+BA.NumberToString(_dayofmonth)));
// The selected date gets a filled background, today gets an outline, and the selected style wins
// when both are the same day.
if (_jalalitext(_calyear,_calmonth,_dayofmonth).equals(_seldate)) { 
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTypeface(mostCurrent._tfb.getObject());
 }else if(_calyear==_today_y && _calmonth==_today_m && _dayofmonth==_today_d) { 
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_lbl.setTextColor(_themeaccent);
_lbl.setTypeface(mostCurrent._tfb.getObject());
 }else {
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl.setTextColor(_themetext);
 };
 }else {
// Cells outside the month still take their grid place so the columns line up.
_lbl.setText(BA.ObjectToCharSequence(""));
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
mostCurrent._caldayspanel.AddView((android.view.View)(_lbl.getObject()),_colx,_celly,_colw,_rowh);
 }
};
 }
};
return "";
}
public static String  _renderlist() throws Exception{
int _cardw = 0;
int _y = 0;
int _cnt = 0;
int _opencnt = 0;
int _donecnt = 0;
int _impcnt = 0;
anywheresoftware.b4a.objects.collections.Map _t = null;
String _noitemsmsg = "";
int _i = 0;
int _shown = 0;
boolean _isdone = false;
int _h = 0;
anywheresoftware.b4a.objects.PanelWrapper _es = null;
anywheresoftware.b4a.objects.LabelWrapper _eicon = null;
String _emsg = "";
// The whole list is rebuilt on each call.
mostCurrent._svmain.getPanel().RemoveAllViews();
_cardw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_y = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));
_cnt = mostCurrent._todos.getSize();
_opencnt = (int) (0);
_donecnt = (int) (0);
_impcnt = (int) (0);
_t = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList todoList = mostCurrent._todos;
final int todoCount = todoList.getSize();
// Counts run over all tasks whatever the filter. A task is open when done is not "1", and
// important tasks are counted only among open ones with imp "2".
for (int index = 0; index < todoCount; index++){
_t.setObject((java.util.Map)(todoList.Get(index)));
if (_t.Get((Object)("done")).equals((Object)("1"))) { 
_donecnt = (int) (_donecnt+1);}
else {
_opencnt = (int) (_opencnt+1);
if (_t.Get((Object)("imp")).equals((Object)("2"))) { 
_impcnt = (int) (_impcnt+1);}
;};
 }
};
_updatestatspanel(_opencnt,_donecnt,_impcnt);
_noitemsmsg = "هنوز کاری اضافه نکردی";
// The header shows the empty message when there are no tasks at all, and otherwise the open and
// done counts in Persian digits.
if (_cnt==0) { 
mostCurrent._lblcount.setText(BA.ObjectToCharSequence(_noitemsmsg));
 }else {
mostCurrent._lblcount.setText(BA.ObjectToCharSequence(_tofa(""+BA.NumberToString(_opencnt))+" کار انجام نشده  •  "+_tofa(""+BA.NumberToString(_donecnt))+" انجام شده"));
 };
_shown = (int) (0);
{
final int step28 = 1;
final int limit28 = (int) (mostCurrent._todos.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit28 ;_i = _i + step28 ) {
_t = new anywheresoftware.b4a.objects.collections.Map();
_t.setObject((java.util.Map)(mostCurrent._todos.Get(_i)));
_isdone = _t.Get((Object)("done")).equals((Object)("1"));
// filter 1 shows open items only, filter 2 done items only
if ((_filtermode==1 && _isdone) || (_filtermode==2 && !_isdone)) { 
continue;};
// Each card's height comes from its title length through _calccardheight.
_h = _calccardheight(BA.ObjectToString(_t.Get((Object)("title"))));
_rendertodoitem(_t,_y,_cardw,_h);
// y grows by the card height plus an 8 dip gap. For cards of 88 and 108 dip it goes 6, 102, 218.
_y = (int) (_y+_h+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
_shown = (int) (_shown+1);
 }
};
// The empty card appears when no task passes the filter, even if other tasks exist.
if (_shown==0) { 
// empty state card
_es = new anywheresoftware.b4a.objects.PanelWrapper();
_es.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_es.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)));
mostCurrent._svmain.getPanel().AddView((android.view.View)(_es.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_y,_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140)));
_eicon = new anywheresoftware.b4a.objects.LabelWrapper();
_eicon.Initialize(mostCurrent.activityBA,"");
_eicon.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe876)));
_eicon.setTextSize((float) (44));
_eicon.setTypeface(mostCurrent._mi.getObject());
_eicon.setTextColor(_themeaccent);
_eicon.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_es.AddView((android.view.View)(_eicon.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),_cardw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The message depends on the filter; mode 0 reuses the header's empty message.
if (_filtermode==2) { 
_emsg = "هنوز کاری رو انجام ندی";}
else if(_filtermode==1) { 
_emsg = "کار انجام نشده یافت نشد!";}
else {
_emsg = _noitemsmsg;};
_es.AddView((android.view.View)(_makelbl(_emsg,(float) (13),_themetext,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (76)),(int) (_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)));
_es.AddView((android.view.View)(_makelbl("با دکمه\u200cی «کار جدید» شروع کن",(float) (11),_thememuted,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (104)),(int) (_cardw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
_y = (int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (140))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
 };
// The inner panel is 20 dip taller than the last card so that card can scroll fully into view.
// Scrolling resets to the top on each render.
mostCurrent._svmain.getPanel().setHeight((int) (_y+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
mostCurrent._svmain.setScrollPosition((int) (0));
return "";
}
public static String  _rendertodoitem(anywheresoftware.b4a.objects.collections.Map _t,int _y,int _w,int _h) throws Exception{
boolean _isdone = false;
int _imp = 0;
int _ic = 0;
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.PanelWrapper _accent = null;
anywheresoftware.b4a.objects.PanelWrapper _cb = null;
anywheresoftware.b4a.objects.LabelWrapper _tick = null;
anywheresoftware.b4a.objects.LabelWrapper _btntog = null;
int _tx = 0;
int _tw = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblt = null;
int _tc = 0;
anywheresoftware.b4a.objects.PanelWrapper _strike = null;
String _datestr = "";
int _metacolor = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblmeta = null;
anywheresoftware.b4a.objects.LabelWrapper _btndelete = null;
anywheresoftware.b4a.objects.LabelWrapper _btnedt = null;
// A done task draws in muted colors whatever its importance.
_isdone = _t.Get((Object)("done")).equals((Object)("1"));
_imp = (int) (BA.ObjectToNumber(_t.Get((Object)("imp"))));
_ic = _impcolor(_imp);
if (_isdone) { 
_ic = _thememuted;};
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"");
// The card border uses the importance color for open tasks and the line color for done ones.
if (_isdone) { 
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_card.getObject()))),_themeinputbg,_themeline,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 }else {
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_card.getObject()))),_themecard,_ic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
mostCurrent._svmain.getPanel().AddView((android.view.View)(_card.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),_y,_w,_h);
// importance stripe on the right edge
_accent = new anywheresoftware.b4a.objects.PanelWrapper();
_accent.Initialize(mostCurrent.activityBA,"");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_accent.getObject()))),_ic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
// A 5 dip stripe at w - 8, inset 12 dip at top and bottom.
_card.AddView((android.view.View)(_accent.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))));
// checkbox
_cb = new anywheresoftware.b4a.objects.PanelWrapper();
_cb.Initialize(mostCurrent.activityBA,"");
// This panel has no click event, so its tag is never read by a handler; the touch target added
// below takes the taps.
_cb.setTag(_t.Get((Object)("id")));
if (_isdone) { 
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cb.getObject()))),_themeaccent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)));
 }else {
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_cb.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,_ic,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 };
_card.AddView((android.view.View)(_cb.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
// Done tasks get a tick label over the filled checkbox.
if (_isdone) { 
_tick = new anywheresoftware.b4a.objects.LabelWrapper();
_tick.Initialize(mostCurrent.activityBA,"");
_tick.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe876)));
_tick.setTextSize((float) (15));
_tick.setTypeface(mostCurrent._mi.getObject());
_tick.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_tick.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_card.AddView((android.view.View)(_tick.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
 };
// transparent touch target over the checkbox
_btntog = new anywheresoftware.b4a.objects.LabelWrapper();
// Added after the checkbox and tick, so it sits on top and receives their taps.
_btntog.Initialize(mostCurrent.activityBA,"BtnToggle");
_btntog.setTag(_t.Get((Object)("id")));
_btntog.setText(BA.ObjectToCharSequence(""));
_btntog.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_card.AddView((android.view.View)(_btntog.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
_tx = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48));
// The title width leaves 48 dip on the left for the checkbox and 60 dip on the right for the
// stripe and buttons. A 332 width gives 224.
_tw = (int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
_lblt = new anywheresoftware.b4a.objects.LabelWrapper();
_lblt.Initialize(mostCurrent.activityBA,"");
_lblt.setText(BA.ObjectToCharSequence(_t.Get((Object)("title"))));
_lblt.setTextSize((float) (14));
_lblt.setTypeface(mostCurrent._tfb.getObject());
_tc = _themetext;
if (_isdone) { 
_tc = _thememuted;};
_lblt.setTextColor(_tc);
_lblt.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.TOP));
_lblt.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lblt.setPadding(new int[]{(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0),(int) (0)});
// The title is h - 40 tall, for example 48 dip on an 88 dip card, leaving room for the meta line.
_card.AddView((android.view.View)(_lblt.getObject()),_tx,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),_tw,(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
if (_isdone) { 
// strike-through line over the title
_strike = new anywheresoftware.b4a.objects.PanelWrapper();
_strike.Initialize(mostCurrent.activityBA,"");
_strike.setColor(_thememuted);
_strike.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The line sits at a fixed 30 dip, so it crosses only the first line of a title that wraps.
_card.AddView((android.view.View)(_strike.getObject()),(int) (_tx+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4))),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18))),(int) (_tw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
 };
_datestr = BA.ObjectToString(_t.Get((Object)("date")));
_metacolor = _thememuted;
// The meta text uses the importance color only for open important tasks; all others use muted
// text.
if (anywheresoftware.b4a.keywords.Common.Not(_isdone) && _imp==2) { 
_metacolor = _ic;};
_lblmeta = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmeta.Initialize(mostCurrent.activityBA,"");
_lblmeta.setText(BA.ObjectToCharSequence(_impname(_imp)+"  •  "+_datestr));
_lblmeta.setTextSize((float) (10.5));
_lblmeta.setTypeface(mostCurrent._tf.getObject());
_lblmeta.setTextColor(_metacolor);
_lblmeta.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_card.AddView((android.view.View)(_lblmeta.getObject()),_tx,(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28))),_tw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
_btndelete = new anywheresoftware.b4a.objects.LabelWrapper();
_btndelete.Initialize(mostCurrent.activityBA,"BtnDelete");
_btndelete.setTag(_t.Get((Object)("id")));
_btndelete.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe5cd)));
_btndelete.setTextSize((float) (18));
_btndelete.setTypeface(mostCurrent._mi.getObject());
_btndelete.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (70),(int) (70)));
_btndelete.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Delete sits at the bottom right (w - 44, h - 46) and edit at the top right, both tagged with the
// task id for their handlers.
_card.AddView((android.view.View)(_btndelete.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))),(int) (_h-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
_btnedt = new anywheresoftware.b4a.objects.LabelWrapper();
_btnedt.Initialize(mostCurrent.activityBA,"BtnEdit");
_btnedt.setTag(_t.Get((Object)("id")));
_btnedt.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr(0xe3c9)));
_btnedt.setTextSize((float) (16));
_btnedt.setTypeface(mostCurrent._mi.getObject());
_btnedt.setTextColor(_themeaccent);
_btnedt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_card.AddView((android.view.View)(_btnedt.getObject()),(int) (_w-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (44))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)));
return "";
}
public static String  _roundbg(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _c,int _r) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The same color at both ends of the gradient gives a solid rounded fill.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_c,_c});
_gd.setCornerRadius((float) (_r));
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
public static String  _roundborder(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _fill,int _border,int _r,int _bw) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{_fill,_fill});
_gd.setCornerRadius((float) (_r));
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_gd.getObject());
// Calls setStroke(width, color) by reflection, passing both values as strings with their type
// names.
_ref.RunMethod3("setStroke",BA.NumberToString(_bw),"java.lang.int",BA.NumberToString(_border),"java.lang.int");
_v.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
public static String  _savetodos() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
anywheresoftware.b4a.objects.collections.Map _t = null;
String _title = "";
// Sorting before writing keeps the file in the same order as the list in memory.
_sorttodos();
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_t = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList todoList = mostCurrent._todos;
final int todoCount = todoList.getSize();
for (int index = 0; index < todoCount; index++){
_t.setObject((java.util.Map)(todoList.Get(index)));
// "|" is the field separator and each task is one line, so neither "|" nor a line break is allowed
// inside the title: both are written as a space
_title = BA.ObjectToString(_t.Get((Object)("title")));
_title = _title.replace("|"," ").replace("\n"," ");
// One line per task in the order _loadtodos reads. Only the written line is changed; the map in
// memory keeps the original title until the next load.
_list.Add((Object)(BA.ObjectToString(_t.Get((Object)("id")))+"|"+_title+"|"+BA.ObjectToString(_t.Get((Object)("imp")))+"|"+BA.ObjectToString(_t.Get((Object)("done")))+"|"+BA.ObjectToString(_t.Get((Object)("date")))));
 }
};
// WriteList writes one element per line and replaces any earlier file content.
anywheresoftware.b4a.objects.streams.File.WriteList(anywheresoftware.b4a.objects.streams.File.getDirInternal(),_todokey(),_list);
return "";
}
public static String  _setimedone(anywheresoftware.b4a.objects.EditTextWrapper _e) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_e.getObject());
// Reflection sets the Done action on the keyboard; taps on it reach _edttitle_enterpressed.
_r.RunMethod2("setImeOptions",BA.NumberToString(android.view.inputmethod.EditorInfo.IME_ACTION_DONE),"java.lang.int");
return "";
}
public static String  _showdeleteconfirm(String _id) throws Exception{
int _dw = 0;
int _dh = 0;
int _dx = 0;
int _dy = 0;
int _btnw = 0;
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.LabelWrapper _btnno = null;
anywheresoftware.b4a.objects.LabelWrapper _btnyes = null;
// _closedlg clears the edit id, so this modal carries the task id only on the yes button's tag.
_closedlg();
_dlgopen = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._pnldim.RemoveAllViews();
mostCurrent._pnldim.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (190),(int) (0),(int) (0),(int) (0)));
mostCurrent._pnldim.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnldim.BringToFront();
// The card is the screen width minus 56 dip and 210 dip tall, centred vertically with no minimum
// top offset.
_dw = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
_dh = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (210));
_dx = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28));
_dy = (int) ((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_dh)/(double)2);
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"DlgCard");
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_card.getObject()))),_themecard,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
mostCurrent._pnldim.AddView((android.view.View)(_card.getObject()),_dx,_dy,_dw,_dh);
_card.AddView((android.view.View)(_makelbl("حذف کار",(float) (16),_themetext,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),(int) (_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_card.AddView((android.view.View)(_makelbl("این کار برای همیشه پاک می\u200cشود.\nمطمئنی؟",(float) (12.5),_thememuted,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.Gravity.CENTER).getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (18)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),(int) (_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
// btnw = (dw - 36) / 2. No starts at 12 dip and Yes at 24 dip + btnw, giving 12 dip margins and a
// 12 dip gap.
_btnw = (int) ((_dw-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36)))/(double)2);
_btnno = new anywheresoftware.b4a.objects.LabelWrapper();
_btnno.Initialize(mostCurrent.activityBA,"ConfirmNo");
_btnno.setText(BA.ObjectToCharSequence("انصراف"));
_btnno.setTextSize((float) (14));
_btnno.setTypeface(mostCurrent._tfb.getObject());
_btnno.setTextColor(_thememuted);
_btnno.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundborder((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnno.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.Transparent,_thememuted,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_card.AddView((android.view.View)(_btnno.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (_dh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),_btnw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
_btnyes = new anywheresoftware.b4a.objects.LabelWrapper();
_btnyes.Initialize(mostCurrent.activityBA,"ConfirmYes");
// The tag carries the id to _confirmyes_click.
_btnyes.setTag((Object)(_id));
_btnyes.setText(BA.ObjectToCharSequence("بله، حذف کن"));
_btnyes.setTextSize((float) (14));
_btnyes.setTypeface(mostCurrent._tfb.getObject());
_btnyes.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_btnyes.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_roundbg((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnyes.getObject()))),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (70),(int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_card.AddView((android.view.View)(_btnyes.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))+_btnw),(int) (_dh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60))),_btnw,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
return "";
}
public static String  _sorttodos() throws Exception{
int _n = 0;
int _i = 0;
int _j = 0;
anywheresoftware.b4a.objects.collections.Map _a = null;
anywheresoftware.b4a.objects.collections.Map _b = null;
_n = mostCurrent._todos.getSize();
// With 0 or 1 tasks the list is already in order.
if (_n<2) { 
return "";};
// bubble sort by CompareTodos
{
final int step4 = 1;
final int limit4 = (int) (_n-2);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
{
final int step2 = 1;
final int limit2 = (int) (_n-2-_i);
_j = (int) (0) ;
// Pass i compares neighbours up to index n - 2 - i, so each pass moves the last-ranked remaining
// task to the end. Example: [done, open imp 1, open imp 2] becomes [open 1, open 2, done] after
// pass 0 and [open 2, open 1, done] after pass 1.
for (;_j <= limit2 ;_j = _j + step2 ) {
_a = new anywheresoftware.b4a.objects.collections.Map();
_a.setObject((java.util.Map)(mostCurrent._todos.Get(_j)));
_b = new anywheresoftware.b4a.objects.collections.Map();
_b.setObject((java.util.Map)(mostCurrent._todos.Get((int) (_j+1))));
// Swapping removes b and inserts it before a. Only a positive result swaps, so equal tasks keep
// their order.
if (_comparetodos(_a,_b)>0) { 
mostCurrent._todos.RemoveAt((int) (_j+1));
mostCurrent._todos.InsertAt(_j,(Object)(_b.getObject()));
 };
 }
};
 }
};
return "";
}
public static String  _stylefilters() throws Exception{
// Restyles every chip so exactly the one matching _filtermode is active.
_makechip(mostCurrent._fchip0,"همه",_filtermode==0,(float) (12));
_makechip(mostCurrent._fchip1,"انجام نشده",_filtermode==1,(float) (12));
_makechip(mostCurrent._fchip2,"انجام شده",_filtermode==2,(float) (12));
return "";
}
public static String  _styleimpchips() throws Exception{
// Restyles every chip so only the one matching _selimp is active; a value outside 0 to 2 leaves
// all inactive.
_makechip(mostCurrent._impchip0,"کم",_selimp==0,(float) (12));
_makechip(mostCurrent._impchip1,"متوسط",_selimp==1,(float) (12));
_makechip(mostCurrent._impchip2,"مهم",_selimp==2,(float) (12));
return "";
}
public static int[]  _todayjalali() throws Exception{
int _gy = 0;
int _gm = 0;
int _gd = 0;
jalalidate _j = null;
// The device's Gregorian date is converted by jalalidate; callers read index 0 as year, 1 as month
// and 2 as day.
_gy = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_gm = anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_gd = anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
_j = new jalalidate();
_j._initialize(processBA);
return _j._gregoriantojalali(_gy,_gm,_gd);
}
public static String  _todokey() throws Exception{
// The file name in internal storage that both _loadtodos and _savetodos use.
return "todos.txt";
}
public static String  _tofa(String _input) throws Exception{
String _result = "";
int _i = 0;
_result = _input;
// Latin digits to Persian digits (U+06F0..U+06F9)
{
final int step3 = 1;
final int limit3 = (int) (9);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Each Latin digit i becomes the character 1776 + i, and non-digits stay the same, so "1403/05"
// keeps its slash.
_result = _result.replace(""+BA.NumberToString(_i),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (1776+_i))));
 }
};
return _result;
}
public static String  _updateseldatelabel() throws Exception{
// Does nothing until the edit modal has initialized the label.
if (mostCurrent._lblseldate.IsInitialized()) { 
mostCurrent._lblseldate.setText(BA.ObjectToCharSequence("تاریخ انتخاب\u200cشده:  "+_seldate));};
return "";
}
public static String  _updatestatspanel(int _open,int _done,int _imp) throws Exception{
// Each label is written only once _buildui has initialized it.
if (mostCurrent._lblstats1.IsInitialized()) { 
mostCurrent._lblstats1.setText(BA.ObjectToCharSequence(_tofa(""+BA.NumberToString(_open))));};
if (mostCurrent._lblstats2.IsInitialized()) { 
mostCurrent._lblstats2.setText(BA.ObjectToCharSequence(_tofa(""+BA.NumberToString(_done))));};
if (mostCurrent._lblstats3.IsInitialized()) { 
mostCurrent._lblstats3.setText(BA.ObjectToCharSequence(_tofa(""+BA.NumberToString(_imp))));};
return "";
}

    static class WaitForLayout implements Runnable {
        public void run() {
            // Runs its work only once per layout wait; later posts return here.
            if (afterFirstLayout)
                return;
            // Stops polling if the instance paused before layout.
            if (mostCurrent == null)
                return;
            // A width of 0 means the layout has not been measured yet, so the check runs again in
            // 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Copies the measured size into the layout params so the layout keeps the size it had
            // when first measured.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        public boolean onMenuItemClick(MenuItem item) {
            // Raises the item's event name plus "_click" with the item title as sender, and
            // returns true to consume the tap.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A null result counts as handled. Otherwise a back key the handler did not take
            // finishes the screen.
            if (handled == null || handled)
                return true;
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
            // A weak reference, so the posted message does not keep the activity alive.
            this.activity = new WeakReference<Activity>(activity);
        }
        public void run() {
            todoactivity current = mostCurrent;
            // Skips the event if another instance is current or this one paused before the message
            // ran.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (todoactivity) Resume **");
            // Checked again after logging, as afterFirstLayout also does, before the Resume event
            // is raised.
            if (current != mostCurrent)
                return;
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }
}
