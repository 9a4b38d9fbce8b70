// Stand-in for the B4A runtime: the keywords a B4A module calls without a prefix.
package anywheresoftware.b4a.keywords;

import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Arrays;
import java.util.Random;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/** The device scale; BALayout.setDeviceScale sets it. */
	public static float Density = 1;
	// The keyword groups are called through these names; their members are static.
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final KeyCodes KeyCodes = null;
	public static final TypefaceWrapper Typeface = null;
	public static final Bit Bit = null;
	public static final DateTime DateTime = null;
	public static final Regex Regex = null;
	public static final File File = null;
	private static final Random random = new Random();

	public static int DipToCurrent(int length) {
		return (int) (length * Density);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getWidth() * percentage / 100);
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (ba.vg.getHeight() * percentage / 100);
	}

	/** The view (or other object) that raised the event now running. */
	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static char Chr(int codePoint) {
		return (char) codePoint;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Floor(double value) {
		return Math.floor(value);
	}

	public static double Ceil(double value) {
		return Math.ceil(value);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		DecimalFormat f = new DecimalFormat("#", DecimalFormatSymbols.getInstance(BA.cul));
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingSize(3);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Pauses the resumable sub: it goes on from its state after the given milliseconds. A sub of an
	 * activity that is paused by then waits until it resumes; one of a closed activity never goes on.
	 */
	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				if (ba.activity != null && ba.activity.isFinishing())
					return;
				if (ba.isActivityPaused()) {
					ba.runWhenResumed(this);
					return;
				}
				try {
					sub.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	public static List ArrayToList(Object[] array) {
		List list = new List();
		list.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
		return list;
	}

	public static Exception LastException(BA ba) {
		return (ba.processBA == null ? ba : ba.processBA).getLastException();
	}

	public static void LogImpl(String line, String message, int color) {
		BA.LogInfo(message);
	}
}
