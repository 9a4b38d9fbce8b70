// Stand-in for the B4A runtime: finds a module's subs by their lower-cased names and raises them as
// events, on Android's main thread handler.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	public static Context applicationContext;

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	/** The process BA of the module; null on the process BA itself. */
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	private final Object eventsTarget;
	private Exception lastException;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean paused;
		/** Sleeps that ended while the activity was paused: they go on when it resumes. */
		final java.util.ArrayList<Runnable> waitingForResume = new java.util.ArrayList<Runnable>();
	}

	/** The process BA of a module (processBA null), or an activity's BA (vg its layout). */
	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		this.eventsTarget = null;
		applicationContext = context.getApplicationContext();
	}

	/** The BA of a class instance: its subs run on eventsTarget, its views live in the caller's activity. */
	public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = ba.context;
		this.activity = ba.activity;
		this.vg = ba.vg;
		this.processBA = ba.processBA == null ? ba : ba.processBA;
		this.sharedProcessBA = new SharedProcessBA();
		this.htSubs = htSubs;
		this.eventsTarget = eventsTarget;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	private BA subsOwner() {
		return htSubs == null && processBA != null ? processBA : this;
	}

	public boolean subExists(String sub) {
		BA owner = subsOwner();
		return owner.htSubs != null && owner.htSubs.containsKey(sub.toLowerCase(cul));
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
		if (paused)
			return;
		for (Runnable r : sharedProcessBA.waitingForResume)
			handler.post(r);
		sharedProcessBA.waitingForResume.clear();
	}

	/** Runs r when the activity resumes: for a Sleep that ends while it is paused. */
	public void runWhenResumed(Runnable r) {
		sharedProcessBA.waitingForResume.add(r);
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.paused;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Runs the sub named event with params; a paused activity gets none unless allowDuringPause. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		BA owner = subsOwner();
		if (owner.isActivityPaused() && !allowDuringPause)
			return null;
		String sub = event.toLowerCase(cul);
		Object target = owner.eventsTarget;
		try {
			senderHolder.set(sender);
			if (target instanceof SubDelegator) {
				Object r = ((SubDelegator) target).callSub(sub, sender, params);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = owner.htSubs == null ? null : owner.htSubs.get(sub);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + sub + " was not found.");
				return null;
			}
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, params);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		});
	}

	/** No library here hooks into the activity's life cycle. */
	public boolean runHook(String hookName, Object target, Object[] args) {
		return false;
	}

	/** No screen here starts an activity for a result. */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
	}

	public void setLastException(Exception e) {
		lastException = e;
	}

	public Exception getLastException() {
		return lastException;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String message) {
		Log.i("B4A", message);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String NumberToString(double value) {
		if (value == Math.rint(value) && Math.abs(value) < 1e15)
			return Long.toString((long) value);
		return new BigDecimal(Double.toString(value)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(int value) {
		return Integer.toString(value);
	}

	public static String NumberToString(long value) {
		return Long.toString(value);
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	/** The index of the first value equal to test (numbers by value), or -1. */
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) values[i]).doubleValue())
					return i;
			} else if (test.equals(values[i]))
				return i;
		}
		return -1;
	}

	public interface IterableList {
		int getSize();

		Object Get(int index);
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String method, Object sender, Object[] args) throws Exception;
	}

	/** A sub that waits (Sleep): state says where resume goes on. */
	public abstract static class ResumableSub {
		public int state;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
}
