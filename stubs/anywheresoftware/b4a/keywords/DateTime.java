// Stand-in for the B4A runtime: dates as ticks (milliseconds since 1970) in the device's time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
	public static final long TicksPerDay = 86400000L;
	private static String dateFormat = "MM/dd/yyyy";

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String getDateFormat() {
		return dateFormat;
	}

	public static void setDateFormat(String format) {
		dateFormat = format;
	}

	public static long DateParse(String date) throws ParseException {
		return new SimpleDateFormat(dateFormat).parse(date).getTime();
	}

	private static int field(long ticks, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(field);
	}

	public static int GetYear(long ticks) {
		return field(ticks, Calendar.YEAR);
	}

	public static int GetMonth(long ticks) {
		return field(ticks, Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long ticks) {
		return field(ticks, Calendar.DAY_OF_MONTH);
	}

	/** 1 = Sunday to 7 = Saturday. */
	public static int GetDayOfWeek(long ticks) {
		return field(ticks, Calendar.DAY_OF_WEEK);
	}
}
