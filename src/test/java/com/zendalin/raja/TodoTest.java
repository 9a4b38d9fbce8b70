package com.zendalin.raja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.icu.util.Calendar;
import android.icu.util.ULocale;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import anywheresoftware.b4a.keywords.Common;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TodoTest extends AppTest {
	static final String LABEL = "\u06a9\u0627\u0631\u0647\u0627";
	static final String ADD = "+  \u06a9\u0627\u0631 \u062c\u062f\u06cc\u062f";
	static final String SAVE = "\u0630\u062e\u06cc\u0631\u0647";
	static final String CANCEL = "\u0627\u0646\u0635\u0631\u0627\u0641";
	static final String YES = "\u0628\u0644\u0647\u060c \u062d\u0630\u0641 \u06a9\u0646";
	static final String TODAY = "\u0627\u0645\u0631\u0648\u0632";
	static final String LOW = "\u06a9\u0645", MID = "\u0645\u062a\u0648\u0633\u0637", HIGH = "\u0645\u0647\u0645";
	static final String ALL = "\u0647\u0645\u0647", OPEN = "\u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u0647", DONE = "\u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647";
	static final String EDIT = "\ue3c9", DELETE = "\ue5cd", PREV = "\ue314", NEXT = "\ue315";
	static final String[] MONTHS = {"\u0641\u0631\u0648\u0631\u062f\u06cc\u0646", "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a", "\u062e\u0631\u062f\u0627\u062f", "\u062a\u06cc\u0631", "\u0645\u0631\u062f\u0627\u062f", "\u0634\u0647\u0631\u06cc\u0648\u0631", "\u0645\u0647\u0631", "\u0622\u0628\u0627\u0646", "\u0622\u0630\u0631", "\u062f\u06cc", "\u0628\u0647\u0645\u0646", "\u0627\u0633\u0641\u0646\u062f"};

	/**
	 * Maps each ASCII digit to the Persian digit at the same offset from U+06F0, so "1405" becomes
	 * ۱۴۰۵. Other characters pass through unchanged.
	 */
	static String fa(String s) {
		StringBuilder b = new StringBuilder();
		for (char c : s.toCharArray())
			b.append(c >= '0' && c <= '9' ? (char) (0x06f0 + c - '0') : c);
		return b.toString();
	}

	/** Today (plus months) in the Persian calendar of ICU: {year, month, day}. */
	static int[] jalali(int addMonths) {
		// ICU's Persian calendar gives today's Jalali date, and add rolls the year when the months
		// pass either end.
		Calendar c = Calendar.getInstance(new ULocale("en@calendar=persian"));
		c.setTimeInMillis(System.currentTimeMillis());
		c.add(Calendar.MONTH, addMonths);
		// ICU months start at 0, so one is added to match the month shown on screen.
		return new int[] {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
	}

	static String date(int y, int m, int d) {
		// Zero-pads month and day, so 1405, 1, 10 becomes 1405/01/10 before the digits turn
		// Persian.
		return fa(String.format("%d/%02d/%02d", y, m, d));
	}

	static todoactivity screen() {
		return open(startMain(), LABEL);
	}

	/** The last shown view with this text: the dialog's, which lies above the screen. */
	static TextView last(View root, String text) {
		// Hidden views are skipped, so a label left in a closed dialog is not matched.
		TextView found = null;
		for (TextView t : texts(root))
			if (t.getText().toString().equals(text) && t.isShown())
				found = t;
		if (found == null)
			throw new AssertionError("no view shows " + text);
		return found;
	}

	static EditText titleField(todoactivity t) {
		// The last shown EditText is taken as the dialog's title field.
		EditText e = null;
		for (TextView v : texts(t.layout))
			if (v instanceof EditText && v.isShown())
				e = (EditText) v;
		return e;
	}

	static View list(todoactivity t) {
		return t._svmain.getPanel().getObject();
	}

	/** The card that shows this title. */
	static ViewGroup card(todoactivity t, String title) {
		// The title label's parent is the card, which also holds its toggle, edit and delete
		// buttons.
		return (ViewGroup) find(list(t), title).getParent();
	}

	/** The titles of the cards, top to bottom (the label after each card's empty toggle). */
	static List<String> titles(todoactivity t) {
		List<String> out = new ArrayList<String>();
		ViewGroup p = (ViewGroup) list(t);
		for (int i = 0; i < p.getChildCount(); i++) {
			List<TextView> in = texts(p.getChildAt(i));
			for (int j = 0; j < in.size() - 1; j++)
				if (in.get(j).getText().length() == 0 && in.get(j).getTag() != null)
					out.add(in.get(j + 1).getText().toString());
		}
		return out;
	}

	static String stats(todoactivity t) {
		// The tests below show the three counters are open tasks, done tasks and open tasks of
		// high priority.
		return t._lblstats1.getText() + " " + t._lblstats2.getText() + " " + t._lblstats3.getText();
	}

	static boolean dialogOpen(todoactivity t) {
		return t._pnldim.getObject().isShown();
	}

	static String monthShown(todoactivity t) {
		return t._lblcalmonth.getText();
	}

	@Test
	public void addTaskThroughTheDialog() throws Exception {
		todoactivity t = screen();
		click(find(t.layout, ADD));
		int[] today = jalali(0), prev = jalali(-1), next = jalali(1);
		// The dialog opens on today's date and month.
		assertTrue(shows(t.layout, date(today[0], today[1], today[2])));
		assertEquals(MONTHS[today[1] - 1] + "  " + fa("" + today[0]), monthShown(t));
		titleField(t).setText("  Read chapter 7  ");
		assertFalse(titleField(t).hasFocus());
		titleField(t).onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertTrue(titleField(t).hasFocus());
		click(last(t.layout, HIGH));
		// PREV and NEXT step one month, and TODAY returns to the current month.
		click(last(t.layout, PREV));
		assertEquals(MONTHS[prev[1] - 1] + "  " + fa("" + prev[0]), monthShown(t));
		click(last(t.layout, TODAY));
		assertEquals(MONTHS[today[1] - 1] + "  " + fa("" + today[0]), monthShown(t));
		click(last(t.layout, NEXT));
		assertEquals(MONTHS[next[1] - 1] + "  " + fa("" + next[0]), monthShown(t));
		// Choosing day 10 sets that day of the month shown, here next month.
		click(last(t.layout, fa("10")));
		assertTrue(shows(t.layout, date(next[0], next[1], 10)));
		click(last(t.layout, SAVE));
		assertFalse(dialogOpen(t));
		assertEquals(1, read("todos.txt").size());
		// The saved title is trimmed, HIGH is stored as priority 2 and done as 0, and the id is t
		// followed by digits.
		assertTrue(read("todos.txt").get(0).matches("t\\d+\\|Read chapter 7\\|2\\|0\\|" + date(next[0], next[1], 10)));
		assertEquals(Arrays.asList("Read chapter 7"), titles(t));
		// The card's line shows the priority, a bullet, then the date.
		assertTrue(shows(list(t), HIGH + "  \u2022  " + date(next[0], next[1], 10)));
	}

	@Test
	public void emptyTitleIsRefused() throws Exception {
		todoactivity t = screen();
		click(find(t.layout, ADD));
		titleField(t).setText("   ");
		click(last(t.layout, SAVE));
		// A title of only spaces is refused with a toast; the dialog stays open and no file is
		// created.
		assertEquals("\u0645\u062a\u0646 \u06a9\u0627\u0631 \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633", ShadowToast.getTextOfLatestToast());
		assertTrue(dialogOpen(t));
		assertFalse(file("todos.txt").exists());
	}

	@Test
	public void editATask() throws Exception {
		write("todos.txt", "a1|Read math|1|0|" + fa("1405/01/10"), "a2|Sport|0|0|" + fa("1405/01/12"));
		todoactivity t = screen();
		click(find(card(t, "Read math"), EDIT));
		assertTrue(shows(t.layout, "\u0648\u06cc\u0631\u0627\u06cc\u0634 \u06a9\u0627\u0631"));
		assertEquals("Read math", titleField(t).getText().toString());
		// Editing opens the calendar on the task's own month, MONTHS[0] of 1405, not today's.
		assertEquals(MONTHS[0] + "  " + fa("1405"), monthShown(t));
		assertTrue(shows(t.layout, fa("1405/01/10")));
		titleField(t).setText("Read science");
		click(last(t.layout, HIGH));
		click(last(t.layout, fa("20")));
		click(last(t.layout, SAVE));
		// The edit keeps the id a1 and the line's position, and changes the title, priority and
		// date.
		assertEquals(Arrays.asList("a1|Read science|2|0|" + fa("1405/01/20"), "a2|Sport|0|0|" + fa("1405/01/12")), read("todos.txt"));
		assertEquals(Arrays.asList("Read science", "Sport"), titles(t));
		assertTrue(shows(card(t, "Read science"), HIGH + "  \u2022  " + fa("1405/01/20")));
	}

	@Test
	public void toggleDoneAndBackThenDeleteThroughTheConfirmBox() throws Exception {
		write("todos.txt", "a1|Read math|1|0|" + fa("1405/01/10"), "a2|Sport|0|0|" + fa("1405/01/12"));
		todoactivity t = screen();
		// The toggle is the card's empty-text label. Marking Read math done moves it after the
		// still-open Sport in both the file and the list.
		click(find(card(t, "Read math"), ""));
		assertEquals(Arrays.asList("a2|Sport|0|0|" + fa("1405/01/12"), "a1|Read math|1|1|" + fa("1405/01/10")), read("todos.txt"));
		assertTrue(shows(card(t, "Read math"), "\ue876"));
		click(find(card(t, "Read math"), ""));
		// Undone again, it returns to the top: both tasks are open, and its priority 1 is above
		// Sport's 0.
		assertEquals("a1|Read math|1|0|" + fa("1405/01/10"), read("todos.txt").get(0));
		assertFalse(shows(card(t, "Read math"), "\ue876"));
		click(find(card(t, "Sport"), DELETE));
		assertTrue(shows(t.layout, "\u062d\u0630\u0641 \u06a9\u0627\u0631"));
		// Cancel in the confirm box keeps both tasks; only its yes button deletes.
		click(last(t.layout, CANCEL));
		assertFalse(dialogOpen(t));
		assertEquals(2, read("todos.txt").size());
		click(find(card(t, "Sport"), DELETE));
		click(last(t.layout, YES));
		assertEquals(Arrays.asList("a1|Read math|1|0|" + fa("1405/01/10")), read("todos.txt"));
		assertEquals(Arrays.asList("Read math"), titles(t));
		assertEquals("\u062d\u0630\u0641 \u0634\u062f", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void filterChipsHeaderAndStatsFollowTheList() throws Exception {
		todoactivity t = screen();
		// With no tasks, the count label reads a hint, and the same text appears inside the list.
		assertEquals("\u0647\u0646\u0648\u0632 \u06a9\u0627\u0631\u06cc \u0627\u0636\u0627\u0641\u0647 \u0646\u06a9\u0631\u062f\u06cc", t._lblcount.getText());
		assertTrue(shows(list(t), t._lblcount.getText()));
		back(t);
		write("todos.txt", "a1|Essay|2|0|" + fa("1405/01/10"), "a2|Sport|0|0|" + fa("1405/01/12"), "a3|Quiz|2|1|" + fa("1405/01/01"));
		t = screen();
		assertEquals(fa("2") + " \u06a9\u0627\u0631 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u0647  \u2022  " + fa("1") + " \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647", t._lblcount.getText());
		// Open 2, done 1, and 1 high-priority open task (Essay).
		assertEquals(fa("2 1 1"), stats(t));
		click(last(t.layout, OPEN));
		assertEquals(Arrays.asList("Essay", "Sport"), titles(t));
		click(last(t.layout, DONE));
		assertEquals(Arrays.asList("Quiz"), titles(t));
		// Undoing Quiz, the only done task, empties the DONE filter, which then shows its own
		// message. The stats become 3, 0 and 2.
		click(find(card(t, "Quiz"), ""));
		assertTrue(shows(list(t), "\u0647\u0646\u0648\u0632 \u06a9\u0627\u0631\u06cc \u0631\u0648 \u0627\u0646\u062c\u0627\u0645 \u0646\u062f\u06cc"));
		assertEquals(fa("3 0 2"), stats(t));
		assertTrue(t._lblcount.getText().startsWith(fa("3") + " "));
		click(last(t.layout, ALL));
		// Under ALL, Quiz and Essay are both high and open, and Quiz's earlier date 1405/01/01
		// puts it first. Sport's priority 0 puts it last.
		assertEquals(Arrays.asList("Quiz", "Essay", "Sport"), titles(t));
		// The titles are read once, and each card is then found by its title, so the loop still
		// works while the toggles reorder the list.
		for (String title : titles(t))
			click(find(card(t, title), ""));
		click(last(t.layout, OPEN));
		assertTrue(shows(list(t), "\u06a9\u0627\u0631 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u0647 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!"));
		assertEquals(fa("0 3 0"), stats(t));
		// The selected chip, fchip1 for the open filter, has white text; fchip0 keeps the muted
		// theme colour.
		assertEquals(0xFFFFFFFF, t._fchip1.getObject().getCurrentTextColor());
		assertEquals(todoactivity._thememuted, t._fchip0.getObject().getCurrentTextColor());
	}

	@Test
	public void tasksAreThereAfterTheScreenIsReopened() throws Exception {
		main m = startMain();
		todoactivity t = open(m, LABEL);
		click(find(t.layout, ADD));
		// the title field is multi-line: a line break is saved as a space, so the task stays one line
		titleField(t).setText("Buy\nnotebook");
		click(last(t.layout, SAVE));
		back(t);
		assertTrue(t.isFinishing());
		todoactivity again = open(m, LABEL);
		assertEquals(Arrays.asList("Buy notebook"), titles(again));
		assertEquals(fa("1 0 0"), stats(again));
	}

	@Test
	public void backClosesTheDialogFirstThenTheScreen() {
		todoactivity t = screen();
		click(find(t.layout, ADD));
		assertTrue(dialogOpen(t));
		back(t);
		assertFalse(dialogOpen(t));
		assertFalse(t.isFinishing());
		// Closing the dialog with back saves nothing.
		assertFalse(file("todos.txt").exists());
		back(t);
		assertTrue(t.isFinishing());
	}

	/** Open before done; open by importance, then earlier date (either digits, a bad date first); done by later date; ties keep their order. */
	@Test
	public void listAndFileFollowCompareTodos() throws Exception {
		// The dates mix Latin and Persian digits and unpadded months, and one of them, soon,
		// cannot be read as a date.
		write("todos.txt", "d1|D1|2|1|" + fa("1405/01/01"), "o1a|O1a|1|0|1405/01/10", "o0|O0|0|0|" + fa("1404/01/01"),
				"o2late|O2late|2|0|" + fa("1405/03/01"), "d2|D2|0|1|1405/2/1", "o1b|O1b|1|0|" + fa("1405/01/10"),
				"o2early|O2early|2|0|1405/2/15", "o2bad|O2bad|2|0|soon");
		todoactivity t = screen();
		// High open tasks come first: O2bad, then O2early (month 2), then O2late (month 3). O1a
		// and O1b have equal dates and keep their file order, then come O0, then done D2 with the
		// later date before D1.
		List<String> order = Arrays.asList("O2bad", "O2early", "O2late", "O1a", "O1b", "O0", "D2", "D1");
		assertEquals(order, titles(t));
		click(find(card(t, "O0"), ""));
		// Toggling O0 done and back triggers a save, so the file's order can be compared with the
		// list.
		click(find(card(t, "O0"), ""));
		List<String> saved = new ArrayList<String>();
		for (String line : read("todos.txt"))
			saved.add(line.split("\\|")[1]);
		assertEquals(order, saved);
	}

	/** Days of the grid shown, in cell order: blank cells before day 1 are the first weekday (Saturday = 0). */
	static int firstDayCell(todoactivity t) {
		ViewGroup g = (ViewGroup) t._caldayspanel.getObject();
		// Blank cells carry no tag; day cells do.
		for (int i = 0; i < g.getChildCount(); i++)
			if (g.getChildAt(i).getTag() != null)
				return i;
		return -1;
	}

	static int daysShown(todoactivity t) {
		ViewGroup g = (ViewGroup) t._caldayspanel.getObject();
		int n = 0;
		for (int i = 0; i < g.getChildCount(); i++)
			if (g.getChildAt(i).getTag() != null)
				n++;
		return n;
	}

	@Test
	public void calendarMonthLengthsFirstWeekdayAndYearWrap() throws Exception {
		// 1403 is a leap year whose last month has 30 days. 1404 is not, so its last month has 29.
		write("todos.txt", "a|Leap|1|0|" + fa("1403/12/10"), "b|Common|1|0|" + fa("1404/12/01"));
		todoactivity t = screen();
		click(find(card(t, "Leap"), EDIT));
		assertEquals(MONTHS[11] + "  " + fa("1403"), monthShown(t));
		assertEquals(30, daysShown(t));
		assertEquals(4, firstDayCell(t)); // 2025-02-19, a Wednesday
		// The task's own day is drawn selected, with white text.
		assertEquals(0xFFFFFFFF, last(t.layout, fa("10")).getCurrentTextColor());
		// NEXT from the last month goes to month 1 of the next year, which has 31 days.
		click(last(t.layout, NEXT));
		assertEquals(MONTHS[0] + "  " + fa("1404"), monthShown(t));
		assertEquals(31, daysShown(t));
		assertEquals(6, firstDayCell(t)); // 2025-03-21, a Friday
		click(last(t.layout, PREV));
		// Three steps back from month 1 of 1404 cross into 1403 and reach month 10. The selected
		// date stays the task's.
		click(last(t.layout, PREV));
		click(last(t.layout, PREV));
		assertEquals(MONTHS[9] + "  " + fa("1403"), monthShown(t));
		assertEquals(30, daysShown(t));
		assertEquals(0, firstDayCell(t)); // 2024-12-21, a Saturday
		assertTrue(shows(t.layout, fa("1403/12/10")));
		back(t);
		// Back closed only the dialog, so the screen's cards are still there to open the second
		// task.
		click(find(card(t, "Common"), EDIT));
		assertEquals(MONTHS[11] + "  " + fa("1404"), monthShown(t));
		assertEquals(29, daysShown(t));
		assertEquals(6, firstDayCell(t)); // 2026-02-20, a Friday
	}

	@Test
	public void fileLinesOfFewerThanFiveFieldsAreSkippedAndExtrasDropped() throws Exception {
		// Lines with fewer than five fields and the empty line are skipped, and a sixth field is
		// dropped. The next save writes only the five kept fields of each remaining line.
		write("todos.txt", "a|Kept|1|0|" + fa("1405/01/10") + "|extra", "b|Broken|1|0", "", "c|Also|0|0|" + fa("1405/01/11"));
		todoactivity t = screen();
		assertEquals(Arrays.asList("Kept", "Also"), titles(t));
		click(find(card(t, "Also"), ""));
		assertEquals(Arrays.asList("a|Kept|1|0|" + fa("1405/01/10"), "c|Also|0|1|" + fa("1405/01/11")), read("todos.txt"));
	}

	@Test
	public void longTitleIsCutTo100WithoutBarsAndItsCardGrows() throws Exception {
		StringBuilder b = new StringBuilder("a|b");
		// The text is 120 characters long and starts with "a|b", to test both the cut and the bar.
		while (b.length() < 120)
			b.append('x');
		todoactivity t = screen();
		click(find(t.layout, ADD));
		titleField(t).setText(b);
		click(last(t.layout, SAVE));
		String title = b.substring(0, 100);
		// The title is cut to its first 100 characters. In the file its bar becomes a space, so
		// the line still splits into five fields.
		assertEquals("a b" + b.substring(3, 100), read("todos.txt").get(0).split("\\|", -1)[1]);
		assertEquals(title, titles(t).get(0));
		click(find(t.layout, ADD));
		titleField(t).setText(b.substring(3, 44));
		click(last(t.layout, SAVE));
		click(find(t.layout, ADD));
		titleField(t).setText(b.substring(3, 43));
		click(last(t.layout, SAVE));
		// Card height grows with title length: 40 characters give 88 dip, 41 give 108, and the
		// 100-character title gives 128.
		assertEquals(Common.DipToCurrent(128), card(t, title).getLayoutParams().height);
		assertEquals(Common.DipToCurrent(108), card(t, b.substring(3, 44)).getLayoutParams().height);
		assertEquals(Common.DipToCurrent(88), card(t, b.substring(3, 43)).getLayoutParams().height);
	}
}
