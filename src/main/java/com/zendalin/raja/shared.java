/*
 * Holds app-wide theme, font and subject state as static fields, with helpers that fill those
 * fields and apply them to an activity's window. _process_globals sets the defaults and must run
 * first, because _initaccents and _updatetheme read the length of _accentcolors. _updatetheme
 * turns _accentidx and the dark/black flags into the nine theme colors, using the channel helpers
 * and _clamp255 for the shaded accent variants. _applybars then paints the status and navigation
 * bars from _themebg and _isdark/_isblack, so it shows stale colors unless _updatetheme ran before
 * it. _updatefont separately swaps the regular/bold typeface pair chosen by _fontidx.
 */
package com.zendalin.raja;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4j.object.JavaObject;

public class shared {
	private static shared mostCurrent = new shared();
	/**
	 * Regular (_tf) and bold (_tfb) typefaces, replaced as a pair by _updatefont.
	 */
	public static TypefaceWrapper _tf = null;
	public static TypefaceWrapper _tfb = null;
	/**
	 * The nine theme colors stay 0 (transparent) until _updatetheme assigns them.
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
	public static String[] _subjectlist = null;
	public static int[] _subjectcoef = null;
	/**
	 * When both flags are true, _isblack wins in _updatetheme, and either flag alone makes
	 * _applybars clear the light navigation bar bit.
	 */
	public static boolean _isdark = false;
	public static boolean _isblack = false;
	/**
	 * Index into _accentcolors; _updatetheme resets any out-of-range value to 0.
	 */
	public static int _accentidx = 0;
	public static int[] _accentcolors = null;
	/**
	 * Values 0 to 3 pick a font pair in _updatefont; any other value falls back to the same pair
	 * as 0.
	 */
	public static int _fontidx = 0;
	/**
	 * Incremented once per _updatetheme call, so a changed value shows the palette was recomputed
	 * since it was last read.
	 */
	public static int _themeversion = 0;
	public Common __c = null;
	public main _main = null;
	public scoreactivity _scoreactivity = null;
	public todoactivity _todoactivity = null;
	public adminactivity _adminactivity = null;
	public updateactivity _updateactivity = null;
	public flashactivity _flashactivity = null;
	public flashkrtqdim _flashkrtqdim = null;
	public guideactivity _guideactivity = null;
	public settingsactivity _settingsactivity = null;
	public actsact _actsact = null;
	public starter _starter = null;
	public httputils2service _httputils2service = null;

	/**
	 * The class is used only through its static members, so there is no instance object to hand
	 * out.
	 */
	public static java.lang.Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * Reaches the window through the view's context by reflection, paints both system bars with
 * _themebg and sets the navigation bar icon contrast. Any exception is stored as the last
 * exception and logged rather than thrown, so the method always returns an empty string.
 */
public static String  _applybars(BA _ba,ActivityWrapper _act) throws Exception{
JavaObject _jo = null;
JavaObject _jcontext = null;
JavaObject _jwin = null;
JavaObject _jdecor = null;
int _flags = 0;
try {
		 _jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _act.getObject());
		 _jcontext = _jo.RunMethodJO("getContext",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
		 _jwin = _jcontext.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
		 // Without this flag the window does not draw the bar backgrounds, and the two color calls
		 // below have no visible effect.
		 _jwin.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
		 _jwin.RunMethod("setNavigationBarColor",new Object[]{(Object)(_themebg)});
		 _jwin.RunMethod("setStatusBarColor",new Object[]{(Object)(_themebg)});
		 _jdecor = _jwin.RunMethodJO("getDecorView",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
		 // Reads the current flags so that only the light navigation bar bit changes and the other
		 // visibility flags stay as they were.
		 _flags = (int) (BA.ObjectToNumber(_jdecor.RunMethod("getSystemUiVisibility",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
		 // the light navigation bar flag is cleared on dark themes
		 if (_isdark || _isblack) { 
			 // AND with the inverted bit clears only that bit and leaves the other flags
			 // untouched.
			 _flags = anywheresoftware.b4a.keywords.Common.Bit.And(_flags,anywheresoftware.b4a.keywords.Common.Bit.Not(android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR));
		 }else {
			 _flags = anywheresoftware.b4a.keywords.Common.Bit.Or(_flags,android.view.View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
		 };
		 // The edited flags only take effect once they are written back to the decor view.
		 _jdecor.RunMethod("setSystemUiVisibility",new Object[]{(Object)(_flags)});
	} 
       catch (Exception e20) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e20);
		anywheresoftware.b4a.keywords.Common.LogImpl("715073298",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
	};
return "";
}
/**
 * Takes the lowest byte, which is blue: 0xFF2563EB gives 0xEB = 235. All three channel helpers
 * drop the alpha byte.
 */
public static int  _colorb(BA _ba,int _c) throws Exception{
return anywheresoftware.b4a.keywords.Common.Bit.And(_c,(int) (0xff));
}
public static int  _colorg(BA _ba,int _c) throws Exception{
// Shifts green down into the low byte and masks it off: 0xFF2563EB gives 0x63 = 99.
return anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_c,(int) (8)),(int) (0xff));
}
public static int  _colorr(BA _ba,int _c) throws Exception{
// Shifts red down into the low byte and masks it off: 0xFF2563EB gives 0x25 = 37.
return anywheresoftware.b4a.keywords.Common.Bit.And(anywheresoftware.b4a.keywords.Common.Bit.ShiftRight(_c,(int) (16)),(int) (0xff));
}
/**
 * Scales each channel by amount and truncates it; the result is always opaque. At 0.45,
 * (37,99,235) becomes (16,44,105). An amount above 1 can push a channel past 255, which _clamp255
 * caps.
 */
public static int  _darker(BA _ba,int _c,float _amount) throws Exception{
return anywheresoftware.b4a.keywords.Common.Colors.RGB(_clamp255(_ba,(int) (_colorr(_ba,_c)*_amount)),_clamp255(_ba,(int) (_colorg(_ba,_c)*_amount)),_clamp255(_ba,(int) (_colorb(_ba,_c)*_amount)));
}
public static String  _initaccents(BA _ba) throws Exception{
// Keeps an already filled array, so repeated calls do not rebuild it. A null array would fail
// here, so _process_globals must have run.
if (_accentcolors.length>0) { 
return "";};
// There are 30 entries, so valid accent indexes run from 0 to 29.
_accentcolors = new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (37),(int) (99),(int) (235)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (16),(int) (185),(int) (129)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (139),(int) (92),(int) (246)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (249),(int) (115),(int) (22)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (236),(int) (72),(int) (153)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (202),(int) (138),(int) (4)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (30),(int) (64),(int) (175)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (5),(int) (150),(int) (105)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (2),(int) (132),(int) (199)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (100),(int) (116),(int) (139)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (38),(int) (38)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (79),(int) (70),(int) (229)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (101),(int) (163),(int) (13)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (159),(int) (18),(int) (57)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (14),(int) (165),(int) (233)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (192),(int) (38),(int) (211)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (120),(int) (53),(int) (15)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (20),(int) (184),(int) (166)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (88),(int) (28),(int) (135)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (251),(int) (146),(int) (60)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (56),(int) (189),(int) (248)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (15),(int) (118),(int) (110)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (132),(int) (204),(int) (22)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (165),(int) (180),(int) (252)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (244),(int) (114),(int) (182)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (185),(int) (28),(int) (28)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (179),(int) (8)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (234),(int) (88),(int) (12)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (65),(int) (81)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (163),(int) (184))};
return "";
}
/**
 * Moves each channel toward 255 by the given fraction: at 0.30, (37,99,235) becomes (102,145,241).
 * An amount of 0 leaves the color unchanged, and 1 gives white.
 */
public static int  _lighter(BA _ba,int _c,float _amount) throws Exception{
int _r = 0;
int _g = 0;
int _b = 0;
_r = (int) (_colorr(_ba,_c)+(255-_colorr(_ba,_c))*_amount);
_g = (int) (_colorg(_ba,_c)+(255-_colorg(_ba,_c))*_amount);
_b = (int) (_colorb(_ba,_c)+(255-_colorb(_ba,_c))*_amount);
return anywheresoftware.b4a.keywords.Common.Colors.RGB(_clamp255(_ba,_r),_clamp255(_ba,_g),_clamp255(_ba,_b));
}
/**
 * Defaults are a dark theme, black off, accent 1 and font 0. The arrays are empty rather than
 * null, so the length checks in _initaccents and _updatetheme work.
 */
public static String  _process_globals() throws Exception{
_tf = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_tfb = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_themebg = 0;
_themecard = 0;
_themetext = 0;
_thememuted = 0;
_themeline = 0;
_themeinputbg = 0;
_themeaccent = 0;
_themeaccentdark = 0;
_themeaccentlight = 0;
_subjectlist = new String[(int) (0)];
// On a zero-length array the fill changes nothing.
java.util.Arrays.fill(_subjectlist,"");
_subjectcoef = new int[(int) (0)];
_isdark = anywheresoftware.b4a.keywords.Common.True;
_isblack = anywheresoftware.b4a.keywords.Common.False;
_accentidx = (int) (1);
_accentcolors = new int[(int) (0)];
_fontidx = (int) (0);
_themeversion = (int) (0);
return "";
}
public static String  _updatefont(BA _ba) throws Exception{
// Maps _fontidx to its position among 0 to 3; any other value reaches the default branch.
switch (BA.switchObjectToInt(_fontidx,(int) (0),(int) (1),(int) (2),(int) (3))) {
case 0: {
// Both files are loaded from assets again on every call; nothing is cached between calls.
_tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazirmatn-regular.ttf"));
_tfb = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazirmatn-bold.ttf"));
 break; }
case 1: {
_tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANYekan.ttf"));
_tfb = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANYekan-Bold.ttf"));
 break; }
case 2: {
_tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSans.ttf"));
_tfb = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSans-Bold.ttf"));
 break; }
case 3: {
_tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Shabnam.ttf"));
_tfb = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Shabnam-Bold.ttf"));
 break; }
default: {
_tf = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazirmatn-regular.ttf"));
_tfb = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("vazirmatn-bold.ttf"));
 break; }
}
;
return "";
}
public static String  _updatetheme(BA _ba) throws Exception{
// Fills the accent table on first use, so _updatetheme also works without a separate _initaccents
// call.
if (_accentcolors.length==0) { 
_initaccents(_ba);};
// For example, an index of 30 with 30 colors, or any negative index, falls back to the first
// accent.
if (_accentidx<0 || _accentidx>=_accentcolors.length) { 
_accentidx = (int) (0);};
_themeaccent = _accentcolors[_accentidx];
// With the default index 1, (16,185,129) gives a dark variant of (7,83,58) and a light variant of
// (87,206,166).
_themeaccentdark = _darker(_ba,_themeaccent,(float) (0.45));
_themeaccentlight = _lighter(_ba,_themeaccent,(float) (0.30));
// Tested before _isdark, so the black palette applies even though _isdark defaults to true.
if (_isblack) { 
_themebg = anywheresoftware.b4a.keywords.Common.Colors.Black;
_themecard = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (20),(int) (20),(int) (23));
_themetext = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240));
_thememuted = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (150),(int) (150),(int) (156));
_themeline = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (42),(int) (42),(int) (46));
_themeinputbg = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (34),(int) (34),(int) (38));
 }else if(_isdark) { 
_themebg = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (14),(int) (19),(int) (30));
_themecard = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (24),(int) (32),(int) (50));
_themetext = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (237),(int) (245));
_thememuted = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (148),(int) (163),(int) (184));
_themeline = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (56),(int) (76));
_themeinputbg = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (34),(int) (44),(int) (64));
 }else {
// The light palette is used only when _isdark and _isblack are both false.
_themebg = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (242),(int) (245),(int) (250));
_themecard = anywheresoftware.b4a.keywords.Common.Colors.White;
_themetext = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (26),(int) (32),(int) (44));
_thememuted = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (113),(int) (128),(int) (154));
_themeline = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (232),(int) (236),(int) (243));
_themeinputbg = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (243),(int) (246),(int) (250));
 };
// bumped on every theme update
_themeversion = (int) (_themeversion+1);
return "";
}
/**
 * Keeps channels within 0 to 255 before Colors.RGB packs them. For example, darker with 1.5 on 200
 * gives 300, which is capped at 255, and a negative lighter amount can go below 0, which is raised
 * to 0.
 */
public static int  _clamp255(BA _ba,int _v) throws Exception{
if (_v<0) { 
return (int) (0);};
if (_v>255) { 
return (int) (255);};
return _v;
}
}
