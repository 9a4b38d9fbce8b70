/*
 * Checks that the guide screen opens from main's button, takes its colors from the theme loaded
 * from the profile, and closes on its back button or the back key.
 */
package com.zendalin.raja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;

public class GuideTest extends AppTest {
	private static final String TITLE = "\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646";
	private static final String BACK = "\u0628\u0627\u0632\u06af\u0634\u062a";

	@Test
	public void opensFromMainWithItsSectionsOverTheTheme() throws Exception {
		write("profile.txt", "Sara", "801", "0", "2", "0", "0");
		guideactivity g = open(startMain(), "\u0631\u0627\u0647\u0646\u0645\u0627");
		assertTrue(shows(g.layout, TITLE));
		assertTrue(shows(g.layout, "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a"));
		// Accent index 2 with both dark flags at 0 gives the light background 0xFFF2F5FA, shared
		// by the layout and the screen's own copy.
		assertEquals(shared._themebg, ((ColorDrawable) g.layout.getBackground()).getColor());
		assertEquals(0xFFF2F5FA, guideactivity._themebg);
		assertEquals(shared._accentcolors[2], guideactivity._themeaccent);
	}

	@Test
	public void backButtonClosesIt() {
		guideactivity g = open(startMain(), "\u0631\u0627\u0647\u0646\u0645\u0627");
		click(find(g.layout, BACK));
		assertTrue(g.isFinishing());
	}

	@Test
	public void backKeyClosesIt() {
		guideactivity g = open(startMain(), "\u0631\u0627\u0647\u0646\u0645\u0627");
		// A newly opened guide is not finishing, so it is the back key that finishes it.
		assertFalse(g.isFinishing());
		back(g);
		assertTrue(g.isFinishing());
	}
}
