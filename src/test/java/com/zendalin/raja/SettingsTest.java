package com.zendalin.raja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SettingsTest extends AppTest {
	static final String SETTINGS = "تنظیمات";
	static final String LIGHT = "روشن", DARK = "تیره", BLACK = "مشکی";
	/**
	 * The three page colours in ARGB. DARK_BG is RGB(14, 19, 30) and LIGHT_BG is RGB(242, 245,
	 * 250), the same values SharedTest expects of the palette.
	 */
	static final int LIGHT_BG = 0xFFF2F5FA, DARK_BG = 0xFF0E131E, BLACK_BG = 0xFF000000;

	static settingsactivity openSettings() {
		return open(startMain(), SETTINGS);
	}

	/** As open, but keeps the controller to drive the screen's life cycle. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> launch(main m, Class<T> screen, String button) {
		click(find(m.getWindow().getDecorView(), button));
		// Main's click only records the intent under Robolectric, so it is read from main's shadow
		// and built here.
		Intent next = shadowOf(m).getNextStartedActivity();
		ActivityController<T> c = Robolectric.buildActivity(screen, next).setup();
		idle();
		return c;
	}

	/** Runs the posted work of the next ms milliseconds (the 50 ms Sleep of a redraw). */
	static void idleMs(int ms) {
		// idleFor runs only the work due within the given time on the main looper; anything posted
		// for later stays queued.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
	}

	/** The colour the scrolling page of the screen is painted with. */
	static int pageColor(settingsactivity s) {
		// The scroll view's first child is the page, and its ColorDrawable background carries the
		// mode's colour.
		return ((ColorDrawable) ((ViewGroup) s._sv.getObject()).getChildAt(0).getBackground()).getColor();
	}

	/** The fill of a view drawn by _roundbg or _headergradient. */
	static int[] fill(View v) {
		return ((GradientDrawable) v.getBackground()).getColors();
	}

	/** The shown accent swatch whose tag is index. */
	static View swatch(settingsactivity s, int index) {
		return tagged(s.layout, index);
	}

	private static View tagged(View v, int index) {
		if (v instanceof ViewGroup) {
			// Only ViewGroups are tested against the tag, so a plain view tagged with the index is
			// never found. The search is depth first and returns the first match.
			if (Integer.valueOf(index).equals(v.getTag()))
				return v;
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = tagged(((ViewGroup) v).getChildAt(i), index);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	@Test
	public void modeButtonsChangeThePaletteRedrawAndSave() throws Exception {
		// The profile starts in dark mode with accent 4 and font 2, so the page first shows
		// DARK_BG.
		write("profile.txt", "Sara", "801", "1", "4", "2", "0");
		settingsactivity s = openSettings();
		assertEquals(DARK_BG, pageColor(s));
		String[] labels = {LIGHT, BLACK, DARK};
		int[] bgs = {LIGHT_BG, BLACK_BG, DARK_BG};
		String[][] saved = {{"0", "0"}, {"1", "1"}, {"1", "0"}};
		for (int i = 0; i < 3; i++) {
			click(find(s.layout, labels[i]));
			assertEquals(bgs[i], shared._themebg);
			assertEquals(bgs[i], pageColor(s));
			TextView chosen = find(s.layout, labels[i]);
			// The chosen mode button gets white text on the accent fill.
			assertEquals(0xFFFFFFFF, chosen.getCurrentTextColor());
			assertEquals(shared._themeaccent, fill(chosen)[0]);
			assertEquals(Arrays.asList("Sara", "801", saved[i][0], "4", "2", saved[i][1]), read("profile.txt"));
		}
	}

	@Test
	public void accentSwatchSelectsRedrawsAndSaves() throws Exception {
		write("profile.txt", "Sara", "801", "0", "1", "0", "0");
		settingsactivity s = openSettings();
		click(swatch(s, 7));
		assertEquals(7, shared._accentidx);
		assertEquals(shared._accentcolors[7], shared._themeaccent);
		assertEquals(shared._accentcolors[7], fill(find(s.layout, LIGHT))[0]);
		// The back button's gradient has the accent as its second colour.
		assertEquals(shared._accentcolors[7], fill(find(s.layout, "بازگشت به منو"))[1]);
		assertEquals(Arrays.asList("Sara", "801", "0", "7", "0", "0"), read("profile.txt"));
	}

	@Test
	public void fontButtonSelectsRedrawsAndSaves() throws Exception {
		write("profile.txt", "Sara", "801", "0", "1", "0", "0");
		settingsactivity s = openSettings();
		// The page is scrolled down first, so the test can see that the redraw keeps the scroll
		// offset.
		s._sv.getObject().scrollTo(0, 400);
		click(find(s.layout, "شبنم"));
		s._sv.getObject().scrollTo(0, 0);
		idleMs(60); // the redraw goes on after its Sleep and puts back the scroll offset it read
		assertEquals(400, s._sv.getObject().getScrollY());
		assertEquals(3, shared._fontidx);
		// The heading takes the typeface that the chosen font loaded into shared.
		assertSame(shared._tfb.getObject(), find(s.layout, "تنظیمات ظاهر").getTypeface());
		assertEquals(0xFFFFFFFF, find(s.layout, "شبنم").getCurrentTextColor());
		// Only the chosen font button is white; the others use the theme's text colour.
		assertEquals(shared._themetext, find(s.layout, "وزیر").getCurrentTextColor());
		assertEquals(Arrays.asList("Sara", "801", "0", "1", "3", "0"), read("profile.txt"));
	}

	@Test
	public void backButtonClosesIt() {
		settingsactivity s = openSettings();
		click(find(s.layout, "بازگشت به منو"));
		assertTrue(s.isFinishing());
	}

	@Test
	public void backKeyClosesIt() {
		settingsactivity s = openSettings();
		back(s);
		assertTrue(s.isFinishing());
	}

	@Test
	public void aGuideResumedOrOpenedAfterTheChangeShowsIt() {
		main m = startMain();
		// With no profile written, the guide opens in dark mode and is then stopped in the
		// background.
		ActivityController<guideactivity> guide = launch(m, guideactivity.class, "راهنما");
		assertEquals(DARK_BG, ((ColorDrawable) guide.get().layout.getBackground()).getColor());
		guide.pause().stop();
		settingsactivity s = open(m, SETTINGS);
		click(find(s.layout, LIGHT));
		click(find(s.layout, "بازگشت به منو"));
		assertTrue(s.isFinishing());
		// On restart the guide shows the light mode chosen meanwhile, both on screen and in its
		// own _themebg. A guide opened fresh shows it too.
		guide.restart().start().resume();
		idle();
		assertEquals(LIGHT_BG, ((ColorDrawable) guide.get().layout.getBackground()).getColor());
		assertEquals(LIGHT_BG, guideactivity._themebg);
		guideactivity g = open(m, "راهنما");
		assertEquals(LIGHT_BG, ((ColorDrawable) g.layout.getBackground()).getColor());
	}

	@Test
	public void theChoiceOutlivesANewStart() throws Exception {
		// The profile has only two lines, so the first save pads the theme lines.
		write("profile.txt", "Sara", "801");
		settingsactivity s = openSettings();
		click(find(s.layout, BLACK));
		click(swatch(s, 12));
		click(find(s.layout, "ایران‌سنس"));
		back(s);
		// Lets the pending redraws finish before newProcess.
		idleMs(100);
		newProcess();
		s = openSettings();
		assertTrue(shared._isblack);
		assertEquals(12, shared._accentidx);
		assertEquals(2, shared._fontidx);
		assertEquals(BLACK_BG, pageColor(s));
		assertEquals(shared._accentcolors[12], fill(find(s.layout, BLACK))[0]);
		assertEquals(0xFFFFFFFF, find(s.layout, "ایران‌سنس").getCurrentTextColor());
		assertEquals(Arrays.asList("Sara", "801", "1", "12", "2", "1"), read("profile.txt"));
	}

	@Test
	public void aRedrawStillSleepingWhenTheScreenClosesIsDropped() {
		ActivityController<settingsactivity> c = launch(startMain(), settingsactivity.class, SETTINGS);
		click(find(c.get().layout, LIGHT));
		back(c.get());
		// The screen is destroyed while its redraw is still waiting. Running the queued work
		// afterwards must not fail, and the chosen light mode stays.
		c.pause().stop().destroy();
		idleMs(100);
		assertEquals(LIGHT_BG, shared._themebg);
	}

	@Test
	public void savedIndexesOutOfRangeFallBackToAccent1AndFont0() throws Exception {
		// Accent 45 and font 9 lie past their lists, so loading falls back to accent 1 and font 0.
		// The next save writes those fallbacks.
		write("profile.txt", "Sara", "801", "0", "45", "9", "0");
		settingsactivity s = openSettings();
		assertEquals(1, shared._accentidx);
		assertEquals(0, shared._fontidx);
		assertEquals(shared._accentcolors[1], fill(find(s.layout, LIGHT))[0]);
		assertEquals(0xFFFFFFFF, find(s.layout, "وزیر").getCurrentTextColor());
		click(find(s.layout, DARK));
		assertEquals(Arrays.asList("Sara", "801", "1", "1", "0", "0"), read("profile.txt"));
	}

	@Test
	public void aMissingOrShortProfileIsPaddedToSixLines() throws Exception {
		settingsactivity s = openSettings();
		click(find(s.layout, LIGHT));
		// With no profile, the name and class lines are written empty, followed by light 0, accent
		// 1, font 0 and black 0.
		assertEquals(Arrays.asList("", "", "0", "1", "0", "0"), read("profile.txt"));
		write("profile.txt", "Sara");
		// Swatch 29, the last of the 30 accent colours, is stored as is. The name written
		// meanwhile is kept and the class line is padded empty.
		click(swatch(s, 29));
		assertEquals(Arrays.asList("Sara", "", "0", "29", "0", "0"), read("profile.txt"));
	}
}
