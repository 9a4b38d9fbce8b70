/*
 * Checks jalalidate against fixed Gregorian anchors, a day-by-day round trip over twenty years,
 * month lengths with a leap final month, Persian digit and name formatting, and exam timing
 * measured from the device clock. Each test gets a new instance initialized with a BA built on the
 * Robolectric application.
 */
package com.zendalin.raja;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;

public class JalaliDateTest extends AppTest {
	private jalalidate j;

	@Before
	public void initialize() throws Exception {
		j = new jalalidate();
		// The BA gets the app context and the package and main class names; _initialize runs
		// before each test.
		j._initialize(new BA(RuntimeEnvironment.getApplication(), null, null, "com.zendalin.raja", "com.zendalin.raja.main"));
	}

	@Test
	public void convertsNowruzBothWays() throws Exception {
		assertArrayEquals(new int[] {1403, 1, 1}, j._gregoriantojalali(2024, 3, 20));
		assertArrayEquals(new int[] {2024, 3, 20}, j._jalalitogregorian(1403, 1, 1));
		// The day before 1/1/1403 is the 29th of month 12 in 1402, a common year; 2025-03-20 is
		// the 30th, because 1403 is leap.
		assertArrayEquals(new int[] {1402, 12, 29}, j._gregoriantojalali(2024, 3, 19));
		assertArrayEquals(new int[] {1403, 12, 30}, j._gregoriantojalali(2025, 3, 20));
	}

	@Test
	public void everyDayOfTwentyYearsConvertsBackToItself() throws Exception {
		Calendar c = Calendar.getInstance();
		// clear() zeroes the time fields, so each add moves exactly one calendar day; Calendar
		// months start at 0, hence the + 1.
		c.clear();
		c.set(2015, Calendar.JANUARY, 1);
		while (c.get(Calendar.YEAR) < 2035) {
			int[] g = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
			int[] jd = j._gregoriantojalali(g[0], g[1], g[2]);
			// The converted day must also fit within the month length that _jdaysin reports.
			assertTrue(jd[2] >= 1 && jd[2] <= j._jdaysin(jd[0], jd[1]));
			assertArrayEquals(g, j._jalalitogregorian(jd[0], jd[1], jd[2]));
			c.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	@Test
	public void monthLengthsWithLeapEsfand() throws Exception {
		// Months 1–6 have 31 days and months 7–11 have 30; month 12 has 30 only in a leap year
		// such as 1403.
		assertEquals(31, j._jdaysin(1403, 6));
		assertEquals(30, j._jdaysin(1403, 7));
		assertEquals(30, j._jdaysin(1403, 11));
		assertEquals(30, j._jdaysin(1403, 12));
		assertEquals(29, j._jdaysin(1402, 12));
		assertEquals(29, j._jdaysin(1404, 12));
	}

	@Test
	public void persianDigitsAndNames() throws Exception {
		// Only the digits change; the slash stays.
		assertEquals("\u06f1\u06f4\u06f0\u06f3/\u06f0\u06f9", j._topersiandigits("1403/09"));
		assertEquals("\u0641\u0631\u0648\u0631\u062f\u06cc\u0646", j._monthname(1));
		assertEquals("\u0627\u0633\u0641\u0646\u062f", j._monthname(12));
		// 2024-03-20 was a Wednesday
		assertEquals("\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647", j._weekdaynamefromjalali(1403, 1, 1));
		// Day, then month name, in Persian digits.
		assertEquals("\u06f5 \u0645\u0647\u0631", j._shortjalalitext(7, 5));
		assertEquals("\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647 \u06f1 \u0641\u0631\u0648\u0631\u062f\u06cc\u0646 \u06f1\u06f4\u06f0\u06f3", j._fulljalalitext(1403, 1, 1));
	}

	@Test
	public void todayTextNamesTodaysJalaliDate() throws Exception {
		int[] t = j._todayjalali();
		String text = j._todaytext();
		// The text ends with day, month name and year in Persian digits, and starts with the
		// weekday from the device's DAY_OF_WEEK, a separator and a space.
		assertTrue(text, text.endsWith(j._topersiandigits(t[2] + " " + j._monthname(t[1]) + " " + t[0])));
		assertTrue(text, text.startsWith(j._weekdayname(Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) + "\u060c "));
	}

	private int[] jalaliDaysFromToday(int days) throws Exception {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return j._gregoriantojalali(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
	}

	@Test
	public void examTiming() throws Exception {
		int[] tomorrow = jalaliDaysFromToday(1);
		int[] yesterday = jalaliDaysFromToday(-1);
		int[] today = jalaliDaysFromToday(0);
		long secs = j._secondsuntilexam(tomorrow[0], tomorrow[1], tomorrow[2], 23, 59);
		// Tomorrow at 23:59 is between about one and two days from any time today; 86000 leaves
		// slack under 86400.
		assertTrue(String.valueOf(secs), secs > 86000 && secs <= 2 * 86400);
		assertTrue(j._secondsuntilexam(yesterday[0], yesterday[1], yesterday[2], 0, 0) < 0);
		assertFalse(j._isexampast(tomorrow[0], tomorrow[1], tomorrow[2], 0, 0));
		assertTrue(j._isexampast(yesterday[0], yesterday[1], yesterday[2], 23, 59));
		assertTrue(j._isgappast(yesterday[0], yesterday[1], yesterday[2]));
		// A gap day counts as past only after it ends, so today is not past.
		assertFalse(j._isgappast(today[0], today[1], today[2]));
	}

	@Test
	public void countdownFormat() throws Exception {
		// 3725 s is 1 h 2 min 5 s. 100000 s is 27:46:40, so hours run past 24, and negative input
		// shows zeros.
		assertEquals("\u06f0\u06f1:\u06f0\u06f2:\u06f0\u06f5", j._formatcountdown(3725));
		assertEquals("\u06f2\u06f7:\u06f4\u06f6:\u06f4\u06f0", j._formatcountdown(99999 + 1));
		assertEquals("\u06f0\u06f0:\u06f0\u06f0:\u06f0\u06f0", j._formatcountdown(-5));
	}

	@Test
	public void examMonthFollowsTodaysMonth() throws Exception {
		int m = j._todayjalali()[1];
		// Months 1–4 give index 1 and months 5–6 give index 2, with 0 for the rest; exactly one
		// index is active.
		int active = m <= 4 ? 1 : m <= 6 ? 2 : 0;
		for (int i = 0; i < 3; i++)
			assertEquals(i == active, j._isexammonthactive(i));
	}
}
