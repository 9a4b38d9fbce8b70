/*
 * Drives the scores screen as a user would: main is started, its button opens scoreactivity, a row
 * tap opens the score dialog, fields are typed into and the dialog's buttons clicked. Each test
 * then checks that three places agree: the labels of the dialog and rows, the static score arrays
 * of scoreactivity, and scores_<class>.txt. Each line of that file is a subject name and four
 * scores joined by bars, with "-" for a missing score. ScoreRulesTest reuses several of the
 * helpers here.
 */
package com.zendalin.raja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.objects.EditTextWrapper;

/** The jobs of the scores screen, each through the screen opened from main. */
public class ScoreTest extends AppTest {
	static final String BUTTON = "کارنامه";
	static final String SAVE = "ذخیره";
	static final String CANCEL = "انصراف";
	static final String MATH = "ریاضی";
	static final String TECH = "کار و فناوری";
	static final String OVERVIEW = "\ud83d\udcc4  نمای کلی کارنامه (برای اسکرین\u200cشات)";
	static final String RESET = "پاک کردن همه\u0654 نمرات";
	static final String BAD = "نمره باید عددی بین ۰ تا ۲۰ باشد";
	static final String QUICK = "محاسبه سریع";
	/**
	 * The four empty score fields of a line. Appended to a subject name, they give the line of a
	 * subject with no scores.
	 */
	static final String EMPTY = "|-|-|-|-";

	/**
	 * Starts a fresh main and opens the scores screen from its button, the way a user reaches it.
	 */
	static scoreactivity openScore() {
		return open(startMain(), BUTTON);
	}

	static void tapRow(scoreactivity s, String subject) {
		// Opens the score dialog for the subject by clicking the row that contains its label.
		click((View) find(s.layout, subject).getParent());
	}

	static void type(EditTextWrapper e, String text) {
		// Runs idle after setting the text, so work posted by the change has run before the next
		// check reads the labels.
		e.getObject().setText(text);
		idle();
	}

	/** The texts of the row (or box) that holds the view showing text. */
	static List<String> rowOf(scoreactivity s, String text) {
		return rowOf(s.layout, text);
	}

	/**
	 * Takes the parent of the first view showing the text, so both a report row and the overview's
	 * box can be read. Texts come in the order texts returns them.
	 */
	static List<String> rowOf(View root, String text) {
		List<String> out = new ArrayList<String>();
		for (TextView t : texts((View) find(root, text).getParent()))
			out.add(t.getText().toString());
		return out;
	}

	/**
	 * Returns the subject's file line, or null when no line starts with the subject and a bar. The
	 * bar stops one name from matching a longer name that begins with it.
	 */
	static String line(String file, String subject) throws Exception {
		for (String l : read(file))
			if (l.startsWith(subject + "|"))
				return l;
		return null;
	}

	/**
	 * Only shown fields count, so a dialog that hides a field per term yields 2 instead of 4.
	 */
	static List<EditText> shownFields(View root) {
		List<EditText> out = new ArrayList<EditText>();
		for (TextView t : texts(root))
			if (t instanceof EditText && t.isShown())
				out.add((EditText) t);
		return out;
	}

	@Test
	public void headerShowsNameGradeAndClassFromTheProfileThatMainSaved() throws Exception {
		main m = startMain();
		List<TextView> fields = texts(m.getWindow().getDecorView());
		((EditText) fields.get(0)).setText("Sara");
		// a number field that a Persian keyboard types into; the code is saved in Latin digits
		assertEquals(InputType.TYPE_CLASS_NUMBER, fields.get(1).getInputType() & InputType.TYPE_MASK_CLASS);
		// Commits Persian digits through the input connection, as a keyboard would. The next
		// checks show they are stored as 801.
		fields.get(1).onCreateInputConnection(new EditorInfo()).commitText("۸۰۱", 1);
		click(find(m.getWindow().getDecorView(), SAVE));
		assertEquals("801", read("profile.txt").get(1));
		scoreactivity s = open(m, BUTTON);
		// Class 801 gives grade 8 and letter الف, and the profile's name leads the header.
		assertTrue(shows(s.layout, "Sara  •  پایه هشتم  •  کلاس ۸۰۱ (الف)"));
		assertTrue(shows(s.layout, "تفکر و سبک زندگی"));
		// Grade 8 has 14 subjects, including تفکر و سبک زندگی.
		assertEquals(14, scoreactivity._nsubj);
	}

	@Test
	public void withoutAProfileItIsClass701Grade7() throws Exception {
		scoreactivity s = openScore();
		assertTrue(shows(s.layout, "پایه هفتم  •  کلاس ۷۰۱ (الف)"));
		// With no name there is no separator before the grade.
		assertFalse(shows(s.layout, "  •  پایه"));
		assertEquals("scores_701.txt", scoreactivity._datafilename());
	}

	@Test
	public void grade9HasItsOwnSubjectAtIndex10() throws Exception {
		write("profile.txt", "Ali", "902", "0", "1", "0", "0");
		scoreactivity s = openScore();
		assertTrue(shows(s.layout, "Ali  •  پایه نهم  •  کلاس ۹۰۲ (ب)"));
		assertTrue(shows(s.layout, "آمادگی دفاعی"));
		assertFalse(shows(s.layout, "تفکر و سبک زندگی"));
		// In grade 9, index 10 holds آمادگی دفاعی, and تفکر و سبک زندگی is not shown.
		assertEquals("آمادگی دفاعی", scoreactivity._subjnames[10]);
	}

	@Test
	public void savedTermScoresShowInTheReportAndAfterReopening() throws Exception {
		write("profile.txt", "Sara", "801", "0", "1", "0", "0");
		main m = startMain();
		scoreactivity s = open(m, BUTTON);
		tapRow(s, MATH);
		// Math is not a simple subject, so its dialog shows two fields per term.
		assertEquals(4, shownFields(s._pnldim.getObject()).size());
		type(s._edtdm1, "14");
		type(s._edtdp1, "۱۸");
		// The term label is the mean of the two fields: (14 + 18) / 2 = 16. The Persian ۱۸ counts
		// the same as 18.
		assertEquals("نمره نوبت: ۱۶", s._lbldt1.getText());
		type(s._edtdm2, "16");
		type(s._edtdp2, "17.5");
		assertEquals("نمره نوبت: ۱۶٫۷۵", s._lbldt2.getText());
		// Annual weighs term 2 twice: (16 + 2 × 16.75) / 3 = 16.5.
		assertEquals("۱۶٫۵", s._lbldann.getText());
		click(find(s.layout, SAVE));
		assertEquals("نمره ذخیره شد", ShadowToast.getTextOfLatestToast());
		assertFalse(s._pnldim.getVisible());
		List<String> file = read("scores_801.txt");
		// The file gets a line for each of the 14 subjects, not only the edited one. Untouched
		// subjects are written as EMPTY, and قرآن comes first.
		assertEquals(14, file.size());
		// Scores are written in Latin digits with a point, so ۱۸ is stored as 18.
		assertEquals("ریاضی|14|18|16|17.5", line("scores_801.txt", MATH));
		assertEquals("قرآن" + EMPTY, file.get(0));
		assertEquals(Arrays.asList(MATH, "ثبت کامل", "۳", "۱۶", "۱۶٫۷۵", "۱۶٫۵"), rowOf(s, MATH));
		assertEquals(Arrays.asList("معدل", "۱۶", "۱۶٫۷۵", "۱۶٫۵"), rowOf(s, "معدل"));

		back(s);
		assertTrue(s.isFinishing());
		// Opening the screen again reads the file anew, and the dialog refills its fields from the
		// saved values.
		scoreactivity again = open(m, BUTTON);
		assertEquals(Arrays.asList(MATH, "ثبت کامل", "۳", "۱۶", "۱۶٫۷۵", "۱۶٫۵"), rowOf(again, MATH));
		tapRow(again, MATH);
		assertEquals("14", again._edtdm1.getText());
		assertEquals("17.5", again._edtdp2.getText());
	}

	@Test
	public void simpleSubjectTakesOneFieldPerTerm() throws Exception {
		scoreactivity s = openScore();
		tapRow(s, TECH);
		// A simple subject shows one field per term, and that field alone is its term score.
		assertEquals(2, shownFields(s._pnldim.getObject()).size());
		type(s._edtdm1, "15");
		type(s._edtdm2, "18");
		assertEquals("نمره نوبت: ۱۵", s._lbldt1.getText());
		// (15 + 2 × 18) / 3 = 17.
		assertEquals("۱۷", s._lbldann.getText());
		click(find(s.layout, SAVE));
		// Its second score of each term is saved as "-".
		assertEquals("کار و فناوری|15|-|18|-", line("scores_701.txt", TECH));
		assertEquals(Arrays.asList(TECH, "ثبت کامل", "۲", "۱۵", "۱۸", "۱۷"), rowOf(s, TECH));
	}

	@Test
	public void anEmptyFieldIsNotEntered() throws Exception {
		scoreactivity s = openScore();
		tapRow(s, MATH);
		type(s._edtdm1, "14");
		type(s._edtdp1, " ");
		// A field holding only spaces counts as not entered, so the term has no score and shows a
		// dash.
		assertEquals("نمره نوبت: —", s._lbldt1.getText());
		type(s._edtdp1, "18");
		click(find(s.layout, SAVE));
		assertEquals("ریاضی|14|18|-|-", line("scores_701.txt", MATH));
		// Term 2 was left empty, so it is saved as two "-" and the row is incomplete: term 1 shows
		// 16, and term 2 and annual show dashes.
		assertEquals(Arrays.asList(MATH, "ناقص • برای تکمیل بزنید", "۳", "۱۶", "—", "—"), rowOf(s, MATH));
	}

	@Test
	public void aScoreThatIsNotANumberOrOutOf0To20IsRefused() throws Exception {
		write("scores_701.txt", "ریاضی|10|10|-|-");
		scoreactivity s = openScore();
		tapRow(s, MATH);
		// A value above the range (21) and one below it (-1) are refused the same way.
		for (String bad : new String[] {"21", "-1"}) {
			type(s._edtdp2, "12");
			type(s._edtdm2, bad);
			// The bad value is flagged in the term label before any save.
			assertEquals("نامعتبر (۰ تا ۲۰)", s._lbldt2.getText());
			click(find(s.layout, SAVE));
			assertEquals(bad, BAD, ShadowToast.getTextOfLatestToast());
			// A refused save leaves the dialog open, the file as it was, and the checked score
			// cell at its loaded -1.
			assertTrue(s._pnldim.getVisible());
			assertEquals(Arrays.asList("ریاضی|10|10|-|-"), read("scores_701.txt"));
			assertEquals(-1, scoreactivity._sc[7][2], 0);
		}
	}

	@Test
	public void clearingOneSubjectKeepsTheOthers() throws Exception {
		write("scores_701.txt", "ریاضی|14|18|16|17.5", "ورزش|20|20|-|-");
		scoreactivity s = openScore();
		tapRow(s, MATH);
		// Clearing one subject writes its four scores as "-" and leaves the other lines as they
		// are.
		click(find(s.layout, "پاک کردن نمرات این درس"));
		assertEquals("نمرات این درس پاک شد", ShadowToast.getTextOfLatestToast());
		assertFalse(s._pnldim.getVisible());
		assertEquals("ریاضی" + EMPTY, line("scores_701.txt", MATH));
		assertEquals("ورزش|20|20|-|-", line("scores_701.txt", "ورزش"));
		assertEquals(Arrays.asList(MATH, "ثبت نشده", "۳", "—", "—", "—"), rowOf(s, MATH));
	}

	@Test
	public void resetAllAsksFirstNoKeepsYesDeletes() throws Exception {
		write("scores_701.txt", "ریاضی|14|18|16|17.5");
		scoreactivity s = openScore();
		// The first reset click only opens a confirm box in the dim panel; nothing is removed
		// until its yes button.
		click(find(s.layout, RESET));
		assertTrue(shows(s._pnldim.getObject(), "این کار قابل بازگشت نیست."));
		click(find(s._pnldim.getObject(), CANCEL));
		assertFalse(s._pnldim.getVisible());
		assertEquals(Arrays.asList("ریاضی|14|18|16|17.5"), read("scores_701.txt"));
		assertEquals("۱۶", rowOf(s, MATH).get(3));

		click(find(s.layout, RESET));
		click(find(s.layout, "بله\u060c پاک شود"));
		// Confirming deletes the file instead of writing empty lines, and every row goes back to
		// not entered.
		assertFalse(file("scores_701.txt").exists());
		assertFalse(s._pnldim.getVisible());
		assertEquals(Arrays.asList(MATH, "ثبت نشده", "۳", "—", "—", "—"), rowOf(s, MATH));
	}

	@Test
	public void overviewOpensWithTheAveragesAndCloses() throws Exception {
		write("profile.txt", "Sara", "801", "0", "1", "0", "0");
		write("scores_801.txt", "ریاضی|14|18|16|17.5");
		scoreactivity s = openScore();
		click(find(s.layout, OVERVIEW));
		View ov = s._pnloverview.getObject();
		assertTrue(ov.isShown());
		// The overview header joins grade and class without the separator the report header puts
		// between them.
		assertTrue(shows(ov, "Sara  •  پایه هشتم کلاس ۸۰۱ (الف)"));
		assertTrue(shows(ov, "تاریخ صدور: ۱۴"));
		// Overview rows omit the status text of report rows, so the coefficient and the three
		// scores follow the subject.
		assertEquals(Arrays.asList(MATH, "۳", "۱۶", "۱۶٫۷۵", "۱۶٫۵"), rowOf(ov, MATH));
		assertEquals(Arrays.asList("معدل", "۱۶", "۱۶٫۷۵", "۱۶٫۵"), rowOf(ov, "معدل"));
		click(find(ov, "✕  بستن"));
		assertFalse(ov.isShown());
		// Closing the overview hides it without finishing the screen.
		assertFalse(s.isFinishing());
	}

	@Test
	public void quickCalculatorModesShowTheirCardsAndRecompute() {
		scoreactivity s = openScore();
		click(find(s.layout, QUICK));
		assertTrue(s._qcard1.getObject().isShown());
		assertFalse(s._qcard2.getObject().isShown());
		assertEquals("نمره نوبت اول", s._lblqtitle.getText());
		type(s._edtqm1, "12");
		// A term needs both fields. With only 12 the result stays a dash; adding 16 gives (12 +
		// 16) / 2 = 14.
		assertEquals("—", s._lblqres.getText());
		type(s._edtqp1, "16");
		assertEquals("۱۴", s._lblqres.getText());

		click(find(s.layout, "نوبت دوم"));
		assertFalse(s._qcard1.getObject().isShown());
		assertTrue(s._qcard2.getObject().isShown());
		assertEquals("نمره نوبت دوم", s._lblqtitle.getText());
		type(s._edtqm2, "20");
		type(s._edtqp2, "19");
		// (20 + 19) / 2 = 19.5.
		assertEquals("۱۹٫۵", s._lblqres.getText());

		click(find(s.layout, "نمره سالانه"));
		assertTrue(s._qcard1.getObject().isShown());
		assertTrue(s._qcard2.getObject().isShown());
		// Annual mode shows both cards and keeps their typed values: (14 + 2 × 19.5) / 3 = 17.67.
		// The sub-label lists both terms.
		assertEquals("۱۷٫۶۷", s._lblqres.getText());
		assertEquals("نوبت اول: ۱۴   •   نوبت دوم: ۱۹٫۵", s._lblqsub.getText());
	}

	@Test
	public void quickCalculatorFlagsBadInputOnlyInShownCards() {
		scoreactivity s = openScore();
		click(find(s.layout, QUICK));
		// 25 is out of range, so the message shows and the result is a dash.
		type(s._edtqm1, "25");
		type(s._edtqp1, "16");
		assertEquals(BAD, s._lblqsub.getText());
		assertEquals("—", s._lblqres.getText());
		click(find(s.layout, "نوبت دوم"));
		type(s._edtqm2, "10");
		type(s._edtqp2, "12");
		// With card 1 hidden its bad value is ignored: the message clears and (10 + 12) / 2 = 11
		// shows.
		assertEquals("", s._lblqsub.getText());
		assertEquals("۱۱", s._lblqres.getText());
		click(find(s.layout, "نمره سالانه"));
		// Annual mode shows card 1 again, so its 25 is flagged once more. Replacing it with 18
		// makes term 1 (18 + 16) / 2 = 17.
		assertEquals(BAD, s._lblqsub.getText());
		type(s._edtqm1, "۱۸");
		assertEquals("نوبت اول: ۱۷   •   نوبت دوم: ۱۱", s._lblqsub.getText());
	}

	@Test
	public void backClosesTheOverviewThenTheDialogThenTheScreen() {
		scoreactivity s = openScore();
		click(find(s.layout, OVERVIEW));
		// Back closes one layer at a time: first the overview, then the score dialog (clearing
		// _dlgopen), and only then the screen.
		back(s);
		assertFalse(s._pnloverview.getVisible());
		assertFalse(s.isFinishing());
		tapRow(s, MATH);
		back(s);
		assertFalse(s._pnldim.getVisible());
		assertFalse(scoreactivity._dlgopen);
		assertFalse(s.isFinishing());
		back(s);
		assertTrue(s.isFinishing());
	}
}
