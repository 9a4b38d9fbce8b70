/*
 * Exercises the shared theme code directly. _updatetheme turns the dark, black and accent settings
 * into palette colours, _darker and _lighter shade a colour, and _applybars colours the system
 * bars. Each test starts from the values _process_globals sets.
 */
package com.zendalin.raja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import anywheresoftware.b4a.keywords.constants.Colors;

public class SharedTest extends AppTest {
	@Before
	public void defaults() throws Exception {
		shared._process_globals();
	}

	@Test
	public void lightDarkAndBlackPalettes() throws Exception {
		shared._isdark = false;
		shared._updatetheme(null);
		assertEquals(Colors.RGB(242, 245, 250), shared._themebg);
		assertEquals(Colors.White, shared._themecard);
		shared._isdark = true;
		shared._updatetheme(null);
		assertEquals(Colors.RGB(14, 19, 30), shared._themebg);
		assertEquals(Colors.RGB(232, 237, 245), shared._themetext);
		shared._isblack = true;
		shared._updatetheme(null);
		// Black overrides dark for the background.
		assertEquals(Colors.Black, shared._themebg);
		// Three palette updates after the reset leave _themeversion at 3.
		assertEquals(3, shared._themeversion);
	}

	@Test
	public void accentIsClampedAndShaded() throws Exception {
		shared._updatetheme(null);
		// The default accent is the same green as the top score band. Its dark and light shades
		// are derived from it.
		assertEquals(Colors.RGB(16, 185, 129), shared._themeaccent);
		assertEquals(Colors.RGB(7, 83, 58), shared._themeaccentdark);
		assertEquals(Colors.RGB(87, 206, 166), shared._themeaccentlight);
		shared._accentidx = 30;
		shared._updatetheme(null);
		// An index of 30 is one past the last of the 30 colours, and _updatetheme itself resets it
		// to 0.
		assertEquals(0, shared._accentidx);
		assertEquals(Colors.RGB(37, 99, 235), shared._themeaccent);
		assertEquals(30, shared._accentcolors.length);
	}

	@Test
	public void darkerAndLighterStayInRange() throws Exception {
		// Channels stay within 0 to 255: scaling 200 by 2 stops at 255, 255 stays 255, and 0 stays
		// 0.
		assertEquals(Colors.RGB(255, 255, 0), shared._darker(null, Colors.RGB(200, 255, 0), 2f));
		// A factor of 1 lightens all the way to white. A factor of 0 keeps the colour but makes it
		// opaque, with alpha 0 becoming full.
		assertEquals(Colors.White, shared._lighter(null, Colors.RGB(10, 20, 30), 1f));
		assertEquals(Colors.RGB(10, 20, 30), shared._lighter(null, Colors.ARGB(0, 10, 20, 30), 0f));
	}

	@Test
	public void barsTakeTheBackgroundAndIconStyle() throws Exception {
		write("profile.txt", "Sara", "801", "0", "1", "0", "0");
		guideactivity g = open(startMain(), "\u0631\u0627\u0647\u0646\u0645\u0627");
		assertEquals(shared._themebg, g.getWindow().getStatusBarColor());
		// 0x10 is Android's light navigation bar flag. It is set in light mode and cleared once
		// _applybars runs with _isdark on.
		assertTrue((g.getWindow().getDecorView().getSystemUiVisibility() & 0x10) != 0);
		shared._isdark = true;
		shared._applybars(g.activityBA, g._activity);
		assertEquals(0, g.getWindow().getDecorView().getSystemUiVisibility() & 0x10);
	}
}
