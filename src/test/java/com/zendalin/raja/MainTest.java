/*
 * Tests of the main screen: what it shows at start, how its save button writes the six-line
 * profile.txt, and which theme values a short profile leaves at their defaults.
 */
package com.zendalin.raja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class MainTest extends AppTest {
	@Test
	public void startShowsFieldsAndScreenButtons() {
		main m = startMain();
		assertTrue(shows(m.getWindow().getDecorView(), "\u0630\u062e\u06cc\u0631\u0647"));
		assertTrue(shows(m.getWindow().getDecorView(), "\u0631\u0627\u0647\u0646\u0645\u0627"));
	}

	@Test
	public void saveWritesNameAndClassAndKeepsTheRest() throws Exception {
		write("profile.txt", "old", "701", "0", "5", "2", "1");
		// The class code "9b02" is saved as "902", with its letter dropped. The four theme lines
		// after it keep their old values.
		saveAs(startMain(), "Sara", "9b02");
		assertEquals(Arrays.asList("Sara", "902", "0", "5", "2", "1"), read("profile.txt"));
	}

	@Test
	public void saveOnNewProfilePadsWithTheCurrentTheme() throws Exception {
		saveAs(startMain(), "Ali", "801");
		assertEquals(Arrays.asList("Ali", "801", "1", "1", "0", "0"), read("profile.txt"));
	}

	@Test
	public void missingOrShortProfileKeepsTheDefaults() throws Exception {
		write("profile.txt", "Sara", "902", "0");
		startMain();
		// The third line, 0, turns dark mode off. The missing accent, font and black lines leave
		// 1, 0 and false.
		assertFalse(shared._isdark);
		assertEquals(1, shared._accentidx);
		assertEquals(0, shared._fontidx);
		assertFalse(shared._isblack);
	}
}
