/*
 * Converts dates between the Gregorian and Jalali (Persian solar) calendars with integer day-count
 * arithmetic, then builds Persian-text dates, countdowns and exam-time checks on top of that.
 * Gregorian-to-Jalali splits a day count into 33-year and 4-year cycles, and Jalali-to-Gregorian
 * splits one into 400-, 100-, 4- and 1-year Gregorian periods. _toticks turns a Jalali date and
 * time into DateTime ticks so the exam checks can compare against DateTime.getNow. The name arrays
 * are filled only in _initialize, so it must run before any name or text method.
 */
package com.zendalin.raja;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

public class jalalidate extends B4AClass.ImplB4AClass implements BA.SubDelegator{

public Common __c = null;
public String[] _monthnamesfa = null;
public String[] _weekdaynamesfa = null;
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
public com.zendalin.raja.actsact _actsact = null;
public com.zendalin.raja.starter _starter = null;
public com.zendalin.raja.httputils2service _httputils2service = null;

/**
 * Static, so every instance shares it: the first innerInitialize loads the sub table from this
 * class and later instances reuse it.
 */
private static HashMap<String, Method> htSubs;

private void innerInitialize(BA _ba) throws Exception {
    if (ba == null) {
        ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.zendalin.raja.jalalidate");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
    }
    // In shell mode _class_globals is invoked by reflection; otherwise the same setup goes through
    // the class_globals event.
    if (BA.isShellModeRuntimeCheck(ba)) 
        this.getClass().getMethod("_class_globals", com.zendalin.raja.jalalidate.class).invoke(this, new Object[] {null});
    else
        ba.raiseEvent2(null, true, "class_globals", false);
}

/**
 * Leaves both name arrays at length zero until _initialize replaces them, so an index into them
 * before then throws ArrayIndexOutOfBoundsException.
 */
public String  _class_globals() throws Exception{
_monthnamesfa = new String[(int) (0)];
java.util.Arrays.fill(_monthnamesfa,"");
_weekdaynamesfa = new String[(int) (0)];
java.util.Arrays.fill(_weekdaynamesfa,"");
return "";
}
/**
 * Negative input is clamped to zero and hours are not wrapped at 24; for example 90061 seconds
 * gives h 25, m 1, s 1, so "25:01:01" in Persian digits.
 */
public String  _formatcountdown(long _totalsec) throws Exception{
int _h = 0;
int _m = 0;
int _s = 0;
if (_totalsec<0) { 
_totalsec = (long) (0);};
_h = (int) (__c.Floor(_totalsec/(double)3600));
_m = (int) (__c.Floor((_totalsec%3600)/(double)60));
_s = (int) (_totalsec%60);
return _topersiandigits(__c.NumberFormat(_h,(int) (2),(int) (0))+":"+__c.NumberFormat(_m,(int) (2),(int) (0))+":"+__c.NumberFormat(_s,(int) (2),(int) (0)));
}
/**
 * The weekday is not stored anywhere; it comes from converting the Jalali date back to ticks at
 * noon.
 */
public String  _fulljalalitext(int _y,int _m,int _d) throws Exception{
return _topersiandigits(_weekdaynamefromjalali(_y,_m,_d)+" "+BA.NumberToString(_d)+" "+_monthname(_m)+" "+BA.NumberToString(_y));
}
public int[]  _gregoriantojalali(int _gy,int _gm,int _gd) throws Exception{
int __gy = 0;
int _gleap = 0;
int _jy = 0;
int _jm = 0;
int _gdays = 0;
int _jdays = 0;
int _daysin = 0;
int _cycledays = 0;
int _cycles = 0;
int _years = 0;
int[] _gdm = null;
// days before each Gregorian month in a common year
_gdm = new int[]{(int) (0),(int) (31),(int) (59),(int) (90),(int) (120),(int) (151),(int) (181),(int) (212),(int) (243),(int) (273),(int) (304),(int) (334)};
__gy = 0;
// Taking the next year after February makes the leap-day count include this year's February 29
// only once that day has passed.
if (_gm>2) { 
__gy = (int) (_gy+1);}
else {
__gy = _gy;};
_gleap = (int) (__c.Floor((__gy+3)/(double)4)-__c.Floor((__gy+99)/(double)100)+__c.Floor((__gy+399)/(double)400));
// Total days from the count's origin: whole years, leap days, days before the month, then the day
// itself.
_gdays = (int) (_gy*365+_gleap+_gdm[(int) (_gm-1)]+_gd);
_jy = 0;
_jdays = 0;
_jm = 0;
_daysin = 0;
// day count shifted onto the Jalali epoch, then split into 33-year cycles
_cycledays = (int) (_gdays+355666);
// Continuing 2024-03-20: _cycledays 1094997 gives 90 cycles, remainder 10227, which is exactly 7
// four-year blocks. So _years is 2998 and _jdays is 0, giving 1403/1/1.
_cycles = (int) (__c.Floor(_cycledays/(double)12053));
_years = (int) (_cycles*33+__c.Floor((_cycledays%12053)/(double)1461)*4);
_jdays = (int) ((_cycledays%12053)%1461);
// The first year of each 1461-day block is 366 days long; for example _jdays 366 moves one year on
// with _jdays 0, and 1460 moves three years on with _jdays 364.
if (_jdays>365) { 
_years = (int) (_years+__c.Floor((_jdays-1)/(double)365));
_jdays = (int) ((_jdays-1)%365);
 };
// This offset is the inverse of the +1595 in _jalalitogregorian.
_jy = (int) (-1595+_years);
// the first six Jalali months have 31 days, the rest 30
if (_jdays<186) { 
// _jdays is zero-based: 185 gives month 6 and day index 30, and 186 falls to the else branch as
// month 7, day index 0.
_jm = (int) (1+__c.Floor(_jdays/(double)31));
_daysin = (int) (_jdays%31);
 }else {
_jm = (int) (7+__c.Floor((_jdays-186)/(double)30));
_daysin = (int) ((_jdays-186)%30);
 };
_daysin = (int) (_daysin+1);
// The result order is year, month, day.
return new int[]{_jy,_jm,_daysin};
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_monthnamesfa = new String[]{"فروردین","اردیبهشت","خرداد","تیر","مرداد","شهریور","مهر","آبان","آذر","دی","بهمن","اسفند"};
// starts with Sunday to match DateTime.GetDayOfWeek (1 = Sunday)
_weekdaynamesfa = new String[]{"یکشنبه","دوشنبه","سه\u200cشنبه","چهارشنبه","پنجشنبه","جمعه","شنبه"};
return "";
}
/**
 * BA.switchObjectToInt picks the first true condition: months 1 to 4 allow exam type 1, months 5
 * and 6 type 2, and months 7 to 12 type 0; a month outside 1 to 12 falls through to False.
 */
public boolean  _isexammonthactive(int _examtypeindex) throws Exception{
int[] _today = null;
_today = _todayjalali();
int _cm = _today[(int) (1)];
switch (BA.switchObjectToInt(true,_cm>=1 && _cm<=4,_cm==5 || _cm==6,_cm>=7 && _cm<=12)) {
case 0: {
return _examtypeindex==1;
 }
case 1: {
return _examtypeindex==2;
 }
case 2: {
return _examtypeindex==0;
 }
}
;
return __c.False;
}
/**
 * Inclusive, so the exam counts as past from the exact starting minute.
 */
public boolean  _isexampast(int _y,int _m,int _d,int _h,int _mi) throws Exception{
return __c.DateTime.getNow()>=_toticks(_y,_m,_d,_h,_mi,(int) (0));
}
/**
 * Compared against 23:59:59, so the whole given day still counts as not past.
 */
public boolean  _isgappast(int _y,int _m,int _d) throws Exception{
return __c.DateTime.getNow()>_toticks(_y,_m,_d,(int) (23),(int) (59),(int) (59));
}
public int[]  _jalalitogregorian(int _jy,int _jm,int _jd) throws Exception{
int _jy2 = 0;
int _jdn = 0;
int _gy = 0;
int _yearday = 0;
int _gm = 0;
int _gd = 0;
int[] _daysm = null;
_jy2 = (int) (_jy+1595);
// Day count for the start of the Jalali year plus the day of the month; the month offsets are
// added next.
_jdn = (int) (365*_jy2-355668+8*__c.Floor(_jy2/(double)33)+__c.Floor((_jy2%33+3)/(double)4)+_jd);
if (_jm<7) { 
_jdn = (int) (_jdn+(_jm-1)*31);}
else {
_jdn = (int) (_jdn+(_jm-7)*30+186);};
// split the day count into 400-, 100-, 4- and 1-year Gregorian periods
_gy = (int) (400*__c.Floor(_jdn/(double)146097));
_jdn = (int) (_jdn%146097);
// The first century of a 400-year period has one extra day, and the adjustment keeps later
// centuries aligned with the 1461-day blocks below.
if (_jdn>36524) { 
_gy = (int) (_gy+100*__c.Floor((_jdn-1)/(double)36524));
_jdn = (int) ((_jdn-1)%36524);
if (_jdn>=365) { 
_jdn = (int) (_jdn+1);};
 };
_gy = (int) (_gy+4*__c.Floor(_jdn/(double)1461));
_jdn = (int) (_jdn%1461);
if (_jdn>365) { 
_gy = (int) (_gy+__c.Floor((_jdn-1)/(double)365));
_jdn = (int) ((_jdn-1)%365);
 };
_yearday = (int) (_jdn+1);
boolean _isleap = (_gy%4==0 && _gy%100!=0) || (_gy%400==0);
// Index 0 is padding so that months are indexed 1 to 12.
_daysm = new int[]{(int) (0),(int) (31),(int) ((__c.Not(_isleap))?(28):(29)),(int) (31),(int) (30),(int) (31),(int) (30),(int) (31),(int) (31),(int) (30),(int) (31),(int) (30),(int) (31)}
;
_gm = 0;
_gd = 0;
{
final double step57 = 1;
final double limit57 = 12;
// Month lengths are subtracted until the remaining day fits; day of year 60 in a common year gives
// 60, then 29, then 1, so March 1.
for (_gm = (int) (1) ; (step57 > 0 && _gm <= limit57) || (step57 < 0 && _gm >= limit57); _gm += step57) {
if (_yearday<=_daysm[_gm]) { 
break;};
_yearday = (int) (_yearday-_daysm[_gm]);
 }
};
_gd = _yearday;
return new int[]{_gy,_gm,_gd};
}
public long  _jalalitoticks(int _y,int _m,int _d) throws Exception{
return _toticks(_y,_m,_d,(int) (12),(int) (0),(int) (0));
}
/**
 * Months 1 to 6 return 31 and months 7 to 11 return 30 without any conversion.
 */
public int  _jdaysin(int _jy,int _jm) throws Exception{
int[] _g29 = null;
int[] _jt = null;
if (_jm<=6) { 
return (int) (31);};
if (_jm<=11) { 
return (int) (30);};
// Esfand has 30 days only if the 30th maps back to itself
_g29 = _jalalitogregorian(_jy,(int) (12),(int) (30));
_jt = _gregoriantojalali(_g29[(int) (0)],_g29[(int) (1)],_g29[(int) (2)]);
// If the 30th of Esfand does not exist, the round trip does not come back as month 12, day 30, and
// 29 is returned.
return (int) ((_jt[(int) (1)]==12 && _jt[(int) (2)]==30)?30:29);
}
/**
 * Expects a month from 1 to 12; other values index outside the array.
 */
public String  _monthname(int _m) throws Exception{
return _monthnamesfa[(int) (_m-1)];
}
/**
 * Turns negative once the exam time has passed.
 */
public long  _secondsuntilexam(int _y,int _m,int _d,int _h,int _mi) throws Exception{
return (long) (__c.Floor((_toticks(_y,_m,_d,_h,_mi,(int) (0))-__c.DateTime.getNow())/(double)1000));
}
public String  _shortjalalitext(int _m,int _d) throws Exception{
return _topersiandigits(BA.NumberToString(_d)+" "+_monthname(_m));
}
/**
 * Reads the device's current date and returns year, month, day in Jalali.
 */
public int[]  _todayjalali() throws Exception{
long _now = 0L;
_now = __c.DateTime.getNow();
return _gregoriantojalali(__c.DateTime.GetYear(_now),__c.DateTime.GetMonth(_now),__c.DateTime.GetDayOfMonth(_now));
}
/**
 * Unlike _fulljalalitext, the weekday here comes straight from the Gregorian ticks.
 */
public String  _todaytext() throws Exception{
int[] _j = null;
_j = _gregoriantojalali(__c.DateTime.GetYear(__c.DateTime.getNow()),__c.DateTime.GetMonth(__c.DateTime.getNow()),__c.DateTime.GetDayOfMonth(__c.DateTime.getNow()));
return _topersiandigits(_weekdayname(__c.DateTime.GetDayOfWeek(__c.DateTime.getNow()))+"، "+BA.NumberToString(_j[(int) (2)])+" "+_monthname(_j[(int) (1)])+" "+BA.NumberToString(_j[(int) (0)]));
}
public String  _topersiandigits(String _s) throws Exception{
int _i = 0;
// 1776 (U+06F0) is the Persian digit zero
{
final double step77 = 1;
final double limit77 = 9;
for (_i = (int) (0) ; (step77 > 0 && _i <= limit77) || (step77 < 0 && _i >= limit77); _i += step77) {
// Each ASCII digit i becomes the character at code 1776 + i, so 3 becomes code 1779.
_s = _s.replace(BA.NumberToString(_i),BA.ObjectToString(__c.Chr((int) (1776+_i))));
 }
};
return _s;
}
public long  _toticks(int _y,int _m,int _d,int _h,int _mi,int _s) throws Exception{
int[] _g = null;
String _f = "";
String _str = "";
long _ticks = 0L;
_g = _jalalitogregorian(_y,_m,_d);
// parse with a fixed format, then restore the caller's format
_f = __c.DateTime.getDateFormat();
__c.DateTime.setDateFormat("yyyy/MM/dd HH:mm:ss");
_str = BA.NumberToString(_g[(int) (0)])+"/"+__c.NumberFormat(_g[(int) (1)],(int) (2),(int) (0))+"/"+__c.NumberFormat(_g[(int) (2)],(int) (2),(int) (0))+" "+__c.NumberFormat(_h,(int) (2),(int) (0))+":"+__c.NumberFormat(_mi,(int) (2),(int) (0))+":"+__c.NumberFormat(_s,(int) (2),(int) (0));
// The fixed format set above must match the layout of _str, or DateParse cannot read it.
_ticks = __c.DateTime.DateParse(_str);
__c.DateTime.setDateFormat(_f);
return _ticks;
}
/**
 * Expects 1 to 7 as returned by DateTime.GetDayOfWeek, with 1 as Sunday.
 */
public String  _weekdayname(int _dayofweek) throws Exception{
return _weekdaynamesfa[(int) (_dayofweek-1)];
}
public String  _weekdaynamefromjalali(int _jy,int _jm,int _jd) throws Exception{
return _weekdayname(__c.DateTime.GetDayOfWeek(_toticks(_jy,_jm,_jd,(int) (12),(int) (0),(int) (0))));
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
