/*
 * Drives the flash-card screen through main. openAs writes a profile for a grade, and the tests
 * work the home list, review sessions, dialogs, toast and back key by tapping texts. Progress
 * lives in flash_progress.txt as key=box,due lines, where due is epoch millis or 0; the chosen
 * term lives in flash_term.txt. Tests seed these files before opening the screen and read them
 * back after answering. key() rebuilds the progress key of the card on screen from the static
 * _curid and _lessonnum, so the asserts can name the card just answered.
 */
package com.zendalin.raja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;

/** The flash-card screen opened from main: home, sessions, dialogs, toast and back key. */
public class FlashTest extends AppTest {
	static final String LABEL = "فلش کارت";
	static final String SHOW = "نمایش پاسخ";
	static final String KNOW = "بلد بودم ✓";
	static final String DONT = "بلد نبودم ✗";
	static final String YES = "بله";
	static final String CLOSE = "\ue5cd";
	/**
	 * Milliseconds in one day, the unit of the box waits checked below.
	 */
	static final long DAY = 86400000L;

	/** Persian digits, as the screen shows numbers. */
	static String fa(String s) {
		for (int i = 0; i <= 9; i++)
			s = s.replace((char) ('0' + i), (char) (0x06f0 + i));
		return s;
	}

	static flashactivity openAs(String classCode) throws Exception {
		// Dark 0, accent 2, font 0, black 0; only the class code changes between tests.
		write("profile.txt", "Sara", classCode, "0", "2", "0", "0");
		return open(startMain(), LABEL);
	}

	/** The shown text view whose text starts with prefix. */
	static TextView starting(View root, String prefix) {
		for (TextView t : texts(root))
			if (t.getText().toString().startsWith(prefix) && t.isShown())
				return t;
		throw new AssertionError("no view starts with " + prefix);
	}

	/** Taps the lesson row whose title starts with title. */
	static void tapRow(flashactivity f, String title) {
		// Clicks the parent of the title's text view, not the text view itself.
		click((View) starting(f.layout, title).getParent());
	}

	static void tap(flashactivity f, String text) {
		click(find(f.layout, text));
	}

	/** The progress key of the card on screen: grade 8, its lesson number, its card index. */
	static String key() {
		int lesson = (Integer) flashactivity._lessonnum.Get(flashactivity._curid / 1000);
		// Worked: if _curid is 1001 and _lessonnum maps 1 to lesson 2, the key is 800000 + 200 + 1
		// = 800201. The 800000 base fixes grade 8, so key() fits only the "801" profiles it is
		// used with.
		return String.valueOf(800000 + lesson * 100 + flashactivity._curid % 1000);
	}

	static Properties progress() throws Exception {
		Properties p = new Properties();
		try (Reader r = Files.newBufferedReader(file("flash_progress.txt").toPath(), StandardCharsets.UTF_8)) {
			// Properties.load splits each line at '=', giving key → "box,due".
			p.load(r);
		}
		return p;
	}

	/** Asserts the stored "box,due" of key: the box, and a due time box-wait after a moment in [from, to]. */
	static void assertStored(String key, int box, long wait, long from, long to) throws Exception {
		String[] v = progress().getProperty(key).split(",");
		assertEquals(key, box, Integer.parseInt(v[0]));
		long due = Long.parseLong(v[1]);
		// A wait of 0 demands a due of exactly 0. Otherwise due must lie between from + wait and
		// to + wait, where from and to are taken around the tap.
		assertTrue(key + " due " + due, wait == 0 ? due == 0 : due >= from + wait && due <= to + wait);
	}

	/** Answers the card on screen with know or don't know, and returns its key. */
	static String answer(flashactivity f, String button) {
		// Read before tapping, because answering moves _curid on to the next card.
		String k = key();
		tap(f, SHOW);
		tap(f, button);
		return k;
	}

	// ---- the jobs ----

	@Test
	public void homeShowsTheGradesBankAndKeepsTheTermChoice() throws Exception {
		flashactivity f = openAs("801");
		assertTrue(shows(f.layout, "پایهٔ هشتم"));
		find(f.layout, "درس ۱: علم و فناوری");
		// No progress file exists yet, so both cards of lesson 2 count as not known and as due.
		find(f.layout, fa("0 از 2 کارت را خوب بلدی"));
		find(f.layout, fa("2 کارت برای مرور"));
		// Lesson 15 is in the next term and stays hidden until that term's chip is tapped.
		assertFalse(shows(f.layout, "قاره"));
		click(starting(f.layout, "نوبت دوم"));
		find(f.layout, "درس ۱۵: قاره‌ها");
		// The choice is stored as the term's index, "1" for the second chip, with no newline.
		assertEquals("1", new String(Files.readAllBytes(file("flash_term.txt").toPath()), StandardCharsets.UTF_8));
		// A new screen reads flash_term.txt and opens on the stored term, as lesson 15 and the
		// suffix of the combined row show.
		flashactivity g = open(startMain(), LABEL);
		find(g.layout, "درس ۱۵: قاره‌ها");
		assertTrue(starting(g.layout, "مرور ترکیبی").getText().toString().endsWith("نوبت دوم"));
	}

	@Test
	public void tabOfAnotherGradeWarns() throws Exception {
		flashactivity f = openAs("801");
		tap(f, "پایه هشتم");
		// The tab of the profile's own grade gives no warning.
		assertFalse(shows(f.layout, "برای شما فعال نیست"));
		tap(f, "نهم");
		assertTrue(shows(f.layout, "پایهٔ نهم برای شما فعال نیست"));
		// Grade 8's lesson 2 row is still listed, so the other grade's tab leaves the list on the
		// profile's grade.
		find(f.layout, "درس ۲: بیمه");
	}

	@Test
	public void sessionMovesCardsBetweenBoxesAndSavesThem() throws Exception {
		// Both lesson-2 cards start at box 3 with due 0, so both are due now.
		write("flash_progress.txt", "800200=3,0", "800201=3,0");
		flashactivity f = openAs("801");
		tapRow(f, "درس ۲: بیمه");
		assertTrue(shows(f.layout, fa("مانده: 2")));
		// Three filled dots out of five show box 3.
		assertEquals("سطح: ●●●○○", f._lblboxinfo.getText());
		assertFalse(f._lbla.getObject().isShown());
		tap(f, SHOW);
		assertTrue(f._lbla.getObject().isShown());
		long from = System.currentTimeMillis();
		String first = key();
		tap(f, KNOW);
		// Known at box 3 moves the card to box 4 with a 7-day wait.
		assertStored(first, 4, 7 * DAY, from, System.currentTimeMillis());
		// One card of two is done, so the bar is filled to half of _barw.
		assertEquals(flashactivity._barw / 2, f._pnlbarfill.getWidth());
		assertTrue(shows(f.layout, fa("مانده: 1")));
		// A missed card drops to box 1 with due 0 and stays in the queue, so one card remains and
		// it is the same key.
		String second = answer(f, DONT);
		assertStored(second, 1, 0, 0, 0);
		assertTrue(shows(f.layout, fa("مانده: 1")));
		assertEquals(second, key());
		from = System.currentTimeMillis();
		answer(f, KNOW);
		// Known from box 1 gives box 2 and a one-day wait.
		assertStored(second, 2, DAY, from, System.currentTimeMillis());
		// Two answers in the session, one right on the first try and one card missed once, make up
		// the done screen's counts.
		assertTrue(shows(f.layout, fa("این جلسه: 2")));
		assertTrue(shows(f.layout, fa("در بار اول: 1")));
		assertTrue(shows(f.layout, fa("داشتند: 1")));
		assertTrue(shows(f.layout, fa("بلد نبودم»: 1")));

		flashactivity g = open(startMain(), LABEL);
		// 800200 at box 4 counts as well known and 800201 at box 2 does not; neither is due today.
		find(g.layout, fa("1 از 2 کارت را خوب بلدی  •  مرور امروز تمام ✓"));
	}

	@Test
	public void combinedRowAsksTheTermsCardsAndDoneScreenGoesAgainOrHome() throws Exception {
		flashactivity f = openAs("801");
		// With no flash_term.txt the first term is used, and its combined review asks three cards.
		tapRow(f, "مرور ترکیبی");
		assertTrue(shows(f.layout, fa("مانده: 3")));
		for (int i = 0; i < 3; i++)
			answer(f, KNOW);
		assertTrue(shows(f.layout, fa("این جلسه: 3")));
		// Going again queues all three cards, although none is due any more.
		click(starting(f.layout, "مرور دوباره"));
		assertTrue(shows(f.layout, fa("مانده: 3")));
		for (int i = 0; i < 3; i++)
			answer(f, KNOW);
		click(starting(f.layout, "بازگشت به فهرست"));
		// Lesson 1's single card, answered right twice, still counts as 0 of 1 well known and is
		// not due today.
		find(f.layout, fa("0 از 1 کارت را خوب بلدی  •  مرور امروز تمام ✓"));
	}

	@Test
	public void nothingDueOffersAFreeReview() throws Exception {
		// The only card of lesson 1 is due a day from now, so nothing in that lesson is due.
		write("flash_progress.txt", "800100=3," + (System.currentTimeMillis() + DAY));
		flashactivity f = openAs("801");
		tapRow(f, "درس ۱: علم و فناوری");
		assertTrue(shows(f.layout, "همه را مرور کردی"));
		tap(f, YES);
		// Yes starts a review of the lesson's card anyway.
		assertEquals("فناوری یعنی چه؟", f._lblq.getText());
		assertTrue(shows(f.layout, fa("مانده: 1")));
	}

	@Test
	public void resetClearsTheWholeGradeAfterConfirming() throws Exception {
		long later = System.currentTimeMillis() + DAY;
		// Two grade-8 keys and one grade-7 key, all due later.
		write("flash_progress.txt", "800100=4," + later, "801501=5," + later, "700100=3," + later);
		flashactivity f = openAs("801");
		find(f.layout, fa("1 از 1 کارت را خوب بلدی  •  مرور امروز تمام ✓"));
		click(starting(f.layout, "پاک کردن پیشرفت"));
		tap(f, "انصراف");
		// Cancel leaves all three entries in the file.
		assertEquals(3, progress().size());
		click(starting(f.layout, "پاک کردن پیشرفت"));
		tap(f, YES);
		assertEquals(1, progress().size());
		// Only the 8xxxxx keys are removed; the grade-7 entry keeps its value.
		assertEquals("3," + later, progress().getProperty("700100"));
		find(f.layout, fa("0 از 1 کارت را خوب بلدی"));
	}

	@Test
	public void leavingASessionAsksFirst() throws Exception {
		flashactivity f = openAs("801");
		tapRow(f, "درس ۲: بیمه");
		// The close glyph asks before leaving a session.
		tap(f, CLOSE);
		assertTrue(shows(f.layout, "خروج از مرور"));
		tap(f, "انصراف");
		assertFalse(shows(f.layout, "خروج از مرور"));
		tap(f, CLOSE);
		tap(f, YES);
		find(f.layout, "درس ۲: بیمه");
	}

	@Test
	public void toastHidesAfterItsTimer() throws Exception {
		flashactivity f = openAs("801");
		// Taken before the tap, so the 2150 ms and 2250 ms marks count from no later than the
		// toast's start.
		long shown = SystemClock.uptimeMillis();
		tap(f, "هفتم");
		assertTrue(shows(f.layout, "پایهٔ هفتم برای شما فعال نیست"));
		idleUntil(shown + 2150);
		// The toast is still up 2150 ms after the tap and gone by 2250 ms.
		assertTrue(f._pnltoast.getVisible());
		idleUntil(shown + 2250);
		assertFalse(shows(f.layout, "برای شما فعال نیست"));
	}

	/** Runs the main looper up to the given uptime (the fade animations already move the clock). */
	static void idleUntil(long uptime) {
		// Fade animations have already moved uptime forward, so only the remaining span is idled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptime - SystemClock.uptimeMillis()));
	}

	@Test
	public void backClosesDialogAsksInSessionGoesHomeFromDoneAndLeavesFromHome() throws Exception {
		flashactivity f = openAs("801");
		tapRow(f, "درس ۱: علم و فناوری");
		back(f);
		assertTrue(shows(f.layout, "خروج از مرور"));
		// A second back closes only the dialog and leaves the session running.
		back(f);
		assertFalse(shows(f.layout, "خروج از مرور"));
		answer(f, KNOW);
		assertTrue(shows(f.layout, fa("این جلسه: 1")));
		// From the done screen back returns home; only back on home finishes the screen.
		back(f);
		find(f.layout, "درس ۱: علم و فناوری");
		assertFalse(f.isFinishing());
		back(f);
		assertTrue(f.isFinishing());
	}

	// ---- the rules under them ----

	@Test
	public void knowRaisesTheBoxUpToFiveWithItsWait() throws Exception {
		// Term index 1 makes the combined review ask five cards, four of which are checked below.
		write("flash_term.txt", "1");
		// Box 9 is capped at 5, and box 0 rises to 2 like the unstored 801500.
		write("flash_progress.txt", "800200=9,0", "800201=0,0", "801501=2,0");
		flashactivity f = openAs("801");
		tapRow(f, "مرور ترکیبی");
		long from = System.currentTimeMillis();
		for (int i = 0; i < 5; i++)
			answer(f, KNOW);
		long to = System.currentTimeMillis();
		// New box and wait: box 2 waits 1 day, box 3 waits 3 days and box 5 waits 14 days; the
		// session test shows box 4 waiting 7 days.
		assertStored("800200", 5, 14 * DAY, from, to);
		assertStored("800201", 2, DAY, from, to);
		assertStored("801500", 2, DAY, from, to);
		assertStored("801501", 3, 3 * DAY, from, to);
	}

	@Test
	public void onlyDueCardsAreAskedWeakestBoxFirst() throws Exception {
		write("flash_term.txt", "1");
		long past = System.currentTimeMillis() - 1000;
		// 800100 is due in about two days, 800200 was due a second ago and 801500 has due 0.
		write("flash_progress.txt", "800100=2," + (past + 2 * DAY), "800200=3," + past, "801500=5,0");
		flashactivity f = openAs("801");
		// Lesson 1's card is not due yet, so its row reads as done for today.
		find(f.layout, fa("0 از 1 کارت را خوب بلدی  •  مرور امروز تمام ✓"));
		// Of the five cards, only 801500 at box 5 counts as well known, and four are due.
		find(f.layout, fa("1 از 5 کارت را خوب بلدی"));
		find(f.layout, fa("4 کارت برای مرور"));
		tapRow(f, "مرور ترکیبی");
		List<String> asked = new ArrayList<String>();
		for (int i = 0; i < 4; i++)
			asked.add(answer(f, KNOW));
		// The two unstored cards come first, in either order, then the stored ones by rising box:
		// 3 before 5.
		assertTrue(asked.subList(0, 2).containsAll(List.of("800201", "801501")));
		assertEquals(List.of("800200", "801500"), asked.subList(2, 4));
		assertTrue(shows(f.layout, fa("این جلسه: 4")));
	}

	@Test
	public void missedCardComesBackThreeToFiveCardsLater() throws Exception {
		write("flash_term.txt", "1");
		flashactivity f = openAs("801");
		tapRow(f, "مرور ترکیبی");
		int missed = flashactivity._curid;
		answer(f, DONT);
		int at = f._queue.getObject().indexOf(missed);
		// Index 3 or 4 means three or four other cards come before the missed one, and the queue
		// holds five entries again.
		assertTrue("back at " + at, at == 3 || at == 4);
		assertEquals(5, f._queue.getSize());
		while (f._queue.getSize() > 0)
			answer(f, KNOW);
		// Four cards were right on the first try and one was missed, and the missed card gets a
		// next-day notice.
		assertTrue(shows(f.layout, fa("در بار اول: 4")));
		assertTrue(shows(f.layout, fa("داشتند: 1")));
		assertTrue(shows(f.layout, "فردا دوباره"));
	}

	@Test
	public void badTermFileFallsBackToTheFirstTerm() throws Exception {
		write("profile.txt", "Sara", "801", "0", "2", "0", "0");
		// "7" is out of range and "x" is not a number, and both fall back to the first term.
		for (String bad : new String[] {"7", "x"}) {
			write("flash_term.txt", bad);
			flashactivity f = open(startMain(), LABEL);
			assertFalse(bad, shows(f.layout, "قاره"));
			assertTrue(bad, starting(f.layout, "مرور ترکیبی").getText().toString().endsWith("نوبت اول"));
		}
		write("flash_term.txt", "2");
		flashactivity f = open(startMain(), LABEL);
		find(f.layout, "درس ۱۵: قاره‌ها");
		// Index 2 picks the third term, and the combined row ends with its month name.
		assertTrue(starting(f.layout, "مرور ترکیبی").getText().toString().endsWith("شهریور"));
	}

	@Test
	public void gradeIsTheClassCodesFirstDigitFromSevenToNine() throws Exception {
		// A first digit of 6 is outside 7–9, so the grade falls back to 7.
		flashactivity f = openAs("601");
		find(f.layout, "درس ۱: من و دیگران");
		assertTrue(shows(f.layout, "پایهٔ هفتم"));
	}
}
