/*
 * Drives the lessons screen that main opens with its lessons button. openWith writes a six-line
 * profile (name, class code, dark flag, accent index, font index, black flag), starts main and
 * follows the intent main fires. The checks read the screen back in two ways: list() flattens the
 * lesson list into its texts, and url() returns the last address loaded into the page viewer. So
 * the tests pin down the order of headers, badges and titles, and the page's query string. Each
 * test picks its grade through the class code it saves.
 */
package com.zendalin.raja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ActsTest extends AppTest {
	private static final String LABEL = "\u062f\u0631\u0633\u200c\u0647\u0627";
	private static final String LM = "\u062a\u0648\u0636\u06cc\u062d \u0628\u062d\u062b \u0645\u0642\u06cc\u0627\u0633 \u0648 \u062d\u0644 \u0645\u0633\u0626\u0644\u0647";
	private static final String L2_8 = "\u062f\u0631\u0633 2 \u2014 \u062a\u0639\u0627\u0648\u0646 \u06f2";
	private static final String CLOSE = "\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u0641\u0647\u0631\u0633\u062a";
	private static final String BACK = "\u0628\u0627\u0632\u06af\u0634\u062a";
	private static final String ARROW = "\ue5cb";

	/**
	 * The profile is written before main starts, because main's onCreate reads it and the lessons
	 * button reads it again when tapped.
	 */
	private static actsact openWith(String... profile) throws IOException {
		write("profile.txt", profile);
		return open(startMain(), LABEL);
	}

	/** The list's headers, card badges and card titles, top to bottom (the arrows left out). */
	private static List<String> list(actsact a) {
		List<String> out = new ArrayList<String>();
		// Walks the views under the object held in _sv, parents before children.
		for (TextView t : texts(a._sv.getObject()))
			if (!t.getText().toString().equals(ARROW))
				out.add(t.getText().toString());
		return out;
	}

	/** Taps the card that holds the title, as a finger on the title does. */
	private static void tap(actsact a, String title) {
		// find matches only shown views, so tapping a card that the open page viewer hides fails
		// with an AssertionError instead of clicking through.
		click((View) find(a.layout, title).getParent());
	}

	private static String url(actsact a) {
		// The Robolectric shadow records each load, so the viewer's state is read as a URL string;
		// a closed viewer reads about:blank.
		return shadowOf(a._wv.getObject()).getLastLoadedUrl();
	}

	@Test
	public void listShowsTheGradesLessonsUnderTheirGroups() throws Exception {
		actsact a = openWith("Sara", "801", "0", "1", "0", "0");
		assertTrue(shows(a.layout, "\u067e\u0627\u06cc\u0647\u0654 \u0647\u0634\u062a\u0645"));
		List<String> l = list(a);
		// grade 8: 3 groups over 25 cards (badge + title each)
		assertEquals(3 + 25 * 2, l.size());
		assertEquals(Arrays.asList("\u062c\u0627\u0645\u0639\u0647\u060c \u062f\u0648\u0644\u062a \u0648 \u0631\u0633\u0627\u0646\u0647 (\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8)", "1", "\u062f\u0631\u0633 1 \u2014 \u062a\u0639\u0627\u0648\u0646 \u06f1"), l.subList(0, 3));
		assertEquals(Arrays.asList("\u062a\u0627\u0631\u06cc\u062e \u0627\u06cc\u0631\u0627\u0646 \u0648 \u0627\u0633\u0644\u0627\u0645 (\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6)", "9"), l.subList(17, 19));
		assertEquals("\u062c\u063a\u0631\u0627\u0641\u06cc\u0627: \u0622\u0633\u06cc\u0627 \u0648 \u0642\u0627\u0631\u0647\u200c\u0647\u0627 (\u062f\u0631\u0633 \u06f1\u06f7 \u062a\u0627 \u06f2\u06f4)", l.get(34));
		// the extra lm entry, badge "*", between lessons 20 and 21
		int lm = l.indexOf(LM);
		// lm - 3 is the badge of lesson 20 and lm - 2 is its title, so the badges read 20, *, 21
		// around the extra entry.
		assertEquals(Arrays.asList("20", "*", LM, "21"), Arrays.asList(l.get(lm - 3), l.get(lm - 1), l.get(lm), l.get(lm + 1)));
	}

	@Test
	public void tappingALessonOpensItsPageAndCloseOrBackCloseTheViewer() throws Exception {
		actsact a = openWith("Sara", "801", "1", "2", "0", "0");
		tap(a, LM);
		assertTrue(shows(a.layout, "\u067e\u0627\u06cc\u0647\u0654 \u0647\u0634\u062a\u0645 - " + LM));
		// The asset is the grade's page. Its query has d for a dark page and a for the accent as
		// six hex digits with no '#', and the fragment is the lesson's id.
		assertEquals("file:///android_asset/g8.html?d=1&a=8b5cf6#lm", url(a));
		// While the viewer is open the list is hidden, so no other lesson title shows.
		assertFalse(shows(a.layout, L2_8));
		click(find(a.layout, CLOSE));
		assertEquals("about:blank", url(a));
		assertFalse(shows(a.layout, CLOSE));
		tap(a, L2_8);
		assertEquals("file:///android_asset/g8.html?d=1&a=8b5cf6#l2", url(a));
		// With a viewer open, the back key closes only the viewer and the screen stays alive; the
		// next test checks that back with no viewer finishes the screen.
		back(a);
		assertFalse(a.isFinishing());
		assertEquals("about:blank", url(a));
		assertTrue(shows(a.layout, L2_8));
		assertFalse(shows(a.layout, CLOSE));
	}

	@Test
	public void backKeyAndBackButtonCloseTheScreen() throws Exception {
		actsact a = openWith("Sara", "701", "0", "1", "0", "0");
		back(a);
		assertTrue(a.isFinishing());
		// A fresh main rereads the profile written above, so b is another grade 7 screen and must
		// not start out finishing.
		actsact b = open(startMain(), LABEL);
		assertFalse(b.isFinishing());
		click(find(b.layout, BACK));
		assertTrue(b.isFinishing());
	}

	@Test
	public void gradeComesFromTheSavedClassCodesFirstDigit() {
		main m = startMain();
		// too short a code is "701"; a first digit outside 7..9 gives 7
		String[] codes = {"902", "91", "501"};
		int[] grades = {9, 7, 7};
		for (int i = 0; i < codes.length; i++) {
			saveAs(m, "Sara", codes[i]);
			click(find(m.getWindow().getDecorView(), LABEL));
			// The code doubles as the assertion message, so a failure names its case.
			assertEquals(codes[i], grades[i], actsact._grade);
			// getNextStartedActivity removes the intent it returns, so each pass sees the intent
			// from its own tap.
			assertEquals(actsact.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		}
		// an edit that is not saved does not count
		((EditText) texts(m.getWindow().getDecorView()).get(1)).setText("801");
		// The button rereads profile.txt, where "501" was saved last, so the grade is still 7 and
		// not 8.
		click(find(m.getWindow().getDecorView(), LABEL));
		assertEquals(7, actsact._grade);
	}

	@Test
	public void grades7And9HaveTheirOwnListsAndNames() throws Exception {
		// Codes 702 and 903 give grades 7 and 9; only their first digit counts.
		actsact a = openWith("Sara", "702", "0", "1", "0", "0");
		assertTrue(shows(a.layout, "\u067e\u0627\u06cc\u0647\u0654 \u0647\u0641\u062a\u0645"));
		List<String> l = list(a);
		// grade 7: 12 chapters of two lessons each
		assertEquals(12 + 24 * 2, l.size());
		// With two lessons per chapter there is a header every fifth entry, here at indices 0 and
		// 5.
		assertEquals(Arrays.asList("\u0641\u0635\u0644 \u0627\u0648\u0644", "1", "\u062f\u0631\u0633 1", "2", "\u062f\u0631\u0633 2", "\u0641\u0635\u0644 \u062f\u0648\u0645", "3"), l.subList(0, 7));
		actsact b = openWith("Sara", "903", "0", "1", "0", "0");
		assertTrue(shows(b.layout, "\u067e\u0627\u06cc\u0647\u0654 \u0646\u0647\u0645"));
		l = list(b);
		// Grade 9 is grouped like grade 8, eight lessons to a group, but has no extra entry: 3 +
		// 24 * 2 = 51.
		assertEquals(3 + 24 * 2, l.size());
		assertEquals(Arrays.asList("\u062f\u0631\u0633 \u06f1 \u062a\u0627 \u06f8", "1", "\u062f\u0631\u0633 1"), l.subList(0, 3));
		assertEquals("\u062f\u0631\u0633 \u06f9 \u062a\u0627 \u06f1\u06f6", l.get(17));
		assertFalse(l.contains("*"));
		tap(b, "\u062f\u0631\u0633 24");
		assertTrue(shows(b.layout, "\u067e\u0627\u06cc\u0647\u0654 \u0646\u0647\u0645 - \u062f\u0631\u0633 24"));
		// Only the file name and the fragment are pinned here; pageFlagsFollowTheTheme covers the
		// flags.
		assertTrue(url(b).startsWith("file:///android_asset/g9.html?") && url(b).endsWith("#l24"));
	}

	@Test
	public void pageFlagsFollowTheTheme() throws Exception {
		// light theme; accent RGB(5,150,105) keeps its leading zero
		actsact a = openWith("Sara", "701", "0", "7", "0", "0");
		tap(a, "\u062f\u0631\u0633 1");
		// Worked: 5, 150 and 105 in hex are 05, 96 and 69, so a=059669. d=0 because the dark and
		// black flags are both 0.
		assertEquals("file:///android_asset/g7.html?d=0&a=059669#l1", url(a));
		// black without dark is still a dark page
		actsact b = openWith("Sara", "701", "0", "0", "0", "1");
		tap(b, "\u062f\u0631\u0633 3");
		// Accent index 0 gives 2563eb; the black flag alone gives d=1.
		assertEquals("file:///android_asset/g7.html?d=1&a=2563eb#l3", url(b));
	}

	@Test
	public void everyLessonHasItsSectionInItsGradesPage() throws Exception {
		for (String code : new String[] {"701", "801", "901"}) {
			actsact a = openWith("Sara", code, "0", "1", "0", "0");
			String page;
			// The lessons button sets _grade, so each pass reads g7, g8 or g9 to match its class
			// code.
			try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("g" + actsact._grade + ".html")) {
				page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			for (int i = 0; i < actsact._ids.length; i++)
				assertTrue(code + " " + actsact._ids[i], page.contains("<section id=\"" + actsact._ids[i] + "\"><h2>" + actsact._titles[i] + "</h2>"));
			// The screen is finished before the next pass opens another; _ids and _titles are
			// static, so each pass reads them after its own open.
			a.finish();
		}
	}
}
