/*
 * Base for the screen tests. Each test starts as a new app process would: static lifecycle state
 * is reset, then main is launched through the package's launcher intent. Screens are opened by
 * clicking main's buttons and building the activity from the intent main asked for. click, back
 * and open drain the main looper afterwards, so posted UI work is done before a test asserts.
 * Views are located by their text through a depth-first walk of the view tree.
 */
package com.zendalin.raja;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Runs each test as a new process of the app: main launched through its launcher intent. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * The screen classes whose static fields newProcess resets; a class left out of this list is
	 * not reset.
	 */
	private static final Class<?>[] SCREENS = {guideactivity.class, actsact.class, settingsactivity.class, flashactivity.class, todoactivity.class, scoreactivity.class};

	@Before
	public void newProcess() throws Exception {
		set(main.class, "processGlobalsRun", false);
		for (Class<?> c : SCREENS) {
			set(c, "processBA", null);
			set(c, "mostCurrent", null);
			set(c, "previousOne", null);
			set(c, "isFirst", true);
		}
	}

	private static void set(Class<?> c, String name, Object value) throws Exception {
		// getDeclaredField throws NoSuchFieldException if a class lacks one of these names, which
		// fails the test before its body runs.
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		// A null target writes the static field, and setAccessible allows this even for private
		// fields.
		f.set(null, value);
	}

	protected static void idle() {
		// Runs the tasks already queued on the main looper without advancing the clock.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static File file(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	protected static void write(String name, String... lines) throws IOException {
		// Lines are joined with a newline, with one more at the end, the layout main.saveProfile
		// writes.
		Files.write(file(name).toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
	}

	protected static List<String> read(String name) throws IOException {
		return Files.readAllLines(file(name).toPath(), StandardCharsets.UTF_8);
	}

	protected static main startMain() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zendalin.raja");
		// setup() runs create, start and resume, so onCreate has read profile.txt by the time this
		// returns.
		return Robolectric.buildActivity(main.class, launch).setup().get();
	}

	/** Types the name and class code into main's fields and taps save. */
	protected static void saveAs(main m, String name, String classCode) {
		((EditText) texts(m.getWindow().getDecorView()).get(0)).setText(name);
		((EditText) texts(m.getWindow().getDecorView()).get(1)).setText(classCode);
		// Indices 0 and 1 are main's two fields, because addField adds them before any button.
		click(find(m.getWindow().getDecorView(), "\u0630\u062e\u06cc\u0631\u0647"));
	}

	/** Taps main's button for the screen and starts the activity that it asks for. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T open(main m, String button) {
		click(find(m.getWindow().getDecorView(), button));
		// Robolectric records the intent instead of starting the activity, so the test builds that
		// activity itself from the same intent.
		Intent next = shadowOf(m).getNextStartedActivity();
		T screen = (T) Robolectric.buildActivity(classOf(next), next).setup().get();
		// Lets work that the new screen posted during setup run before the screen is returned.
		idle();
		return screen;
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// A class name that does not load fails as an assertion instead of a checked
			// exception.
			throw new AssertionError(e);
		}
	}

	protected static void click(View v) {
		v.performClick();
		idle();
	}

	protected static void back(Activity a) {
		// Only a key-down event is sent, straight to onKeyDown, so that is the handler these tests
		// exercise.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	/** All text views under root, in drawing order. */
	protected static List<TextView> texts(View root) {
		List<TextView> out = new ArrayList<TextView>();
		collect(root, out);
		return out;
	}

	private static void collect(View v, List<TextView> out) {
		// Buttons and EditTexts are TextView subclasses, so they are collected too.
		if (v instanceof TextView)
			out.add((TextView) v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), out);
	}

	/** The shown text view whose text is text. */
	protected static TextView find(View root, String text) {
		for (TextView t : texts(root))
			if (t.getText().toString().equals(text) && t.isShown())
				return t;
		throw new AssertionError("no view shows " + text);
	}

	protected static boolean shows(View root, String text) {
		for (TextView t : texts(root))
			if (t.getText().toString().contains(text) && t.isShown())
				return true;
		return false;
	}
}
