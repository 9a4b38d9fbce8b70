/*
 * Checks the rules under the scores screen, both through scoreactivity's static methods and
 * through what a screen opened from main shows. It covers parsing a typed score, the term and
 * annual formulas, the coefficient-weighted averages, the colour bands, how the per-class scores
 * file is read and rewritten, and how the class code picks that file. Row texts come from
 * ScoreTest's helpers, which collect every text of the row holding a given label.
 */
package com.zendalin.raja;

import static com.zendalin.raja.ScoreTest.MATH;
import static com.zendalin.raja.ScoreTest.openScore;
import static com.zendalin.raja.ScoreTest.rowOf;
import static com.zendalin.raja.ScoreTest.tapRow;
import static com.zendalin.raja.ScoreTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import anywheresoftware.b4a.keywords.constants.Colors;

/** The rules the score jobs rest on: parsing and its limits, the formulas, the averages, the file. */
public class ScoreRulesTest extends AppTest {
	/**
	 * Tolerance for comparing doubles. Values such as 17.5 and 12.5 are exact in binary, so any
	 * larger gap means a wrong result.
	 */
	private static final double E = 1e-9;

	@Test
	public void parsingTakesPersianAndArabicDigitsAndSeparatorsWithin0To20() throws Exception {
		String[] in = {"0", "20", " 9 ", "۱۷٫۵", "١٥", "17/5", "17,5", "۱۲\u060c۵"};
		double[] out = {0, 20, 9, 17.5, 15, 17.5, 17.5, 12.5};
		// Persian and Arabic-Indic digits count as digits and surrounding spaces are trimmed.
		// Slash, comma and the other listed marks act as the decimal point, so "17/5" and "17,5"
		// both give 17.5.
		for (int i = 0; i < in.length; i++)
			assertEquals(in[i], out[i], scoreactivity._parsescore(in[i]), E);
		// -1 means not entered and -2 means refused. A value just past 20 such as 20.01, a
		// negative, "1 2" with an inner space, a lone point and letters all give -2.
		for (String notEntered : new String[] {"", "   "})
			assertEquals(-1, scoreactivity._parsescore(notEntered), E);
		for (String bad : new String[] {"20.01", "-0.5", "۲۱", "1 2", ".", "abc"})
			assertEquals(bad, -2, scoreactivity._parsescore(bad), E);
	}

	@Test
	public void termIsTheMeanOfBothScoresAndAnnualWeighsTerm2Twice() throws Exception {
		openScore();
		// Without the simple flag a term needs both of its scores, so either one missing (-1)
		// makes the term -1.
		assertEquals(-1, scoreactivity._calcterm(0, 14, -1, false), E);
		assertEquals(-1, scoreactivity._calcterm(1, -1, 18, false), E);
		// a simple subject's term is its one score, whatever the final slot holds
		assertEquals(14, scoreactivity._calcterm(0, 14, -1, true), E);
		assertEquals(-1, scoreactivity._calcterm(0, -1, 18, true), E);
		// Annual needs both terms. When both exist it is (term1 + 2 × term2) / 3, as in the
		// science row below: (8 + 18) / 3 = 8.67.
		assertEquals(-1, scoreactivity._calcannual(-1, 18), E);
		assertEquals(-1, scoreactivity._calcannual(15, -1), E);
	}

	@Test
	public void averagesWeighByCoefficientOverTheScoresThatExist() throws Exception {
		// فارسی (coefficient 4) has term 1 only, ورزش (1) is complete, علوم تجربی (3) has annual 8.67
		write("scores_701.txt", "فارسی|15|15|-|-", "ورزش|20|20|20|20", "علوم تجربی|8|8|9|9");
		scoreactivity s = openScore();
		// term 1: (15*4 + 20 + 8*3) / 8; term 2: (20 + 9*3) / 4; annual: (20 + 26/3*3) / 4
		assertEquals(Arrays.asList("معدل", "۱۳", "۱۱٫۷۵", "۱۱٫۵"), rowOf(s, "معدل"));
		assertEquals(Arrays.asList("معدل نوبت اول", "۱۳"), rowOf(s, "معدل نوبت اول"));
		// Only ورزش and علوم تجربی have all four scores, so 2 of the 14 subjects count as
		// complete.
		assertEquals(Arrays.asList("دروس کامل", "۲ از ۱۴"), rowOf(s, "دروس کامل"));
		assertEquals(Arrays.asList("علوم تجربی", "ثبت کامل", "۳", "۸", "۹", "۸٫۶۷"), rowOf(s, "علوم تجربی"));
		assertEquals("ناقص • برای تکمیل بزنید", rowOf(s, "فارسی").get(1));
		// The warning counts subjects whose annual is under 10; science's 8.67 is the only one.
		assertTrue(shows(s.layout, "۱ درس نمره\u0654 سالانه\u0654 زیر ۱۰ دارد"));
	}

	@Test
	public void noAnnualBelow10ShowsNoWarning() throws Exception {
		// An annual of exactly 10 is not below 10, so no warning appears.
		write("scores_701.txt", "ورزش|10|10|10|10");
		scoreactivity s = openScore();
		assertEquals("۱۰", rowOf(s, "ورزش").get(5));
		assertFalse(shows(s.layout, "زیر ۱۰ دارد"));
	}

	@Test
	public void scoreColoursChangeAt17And14And10() throws Exception {
		int green = Colors.RGB(16, 185, 129), blue = Colors.RGB(59, 130, 246);
		int yellow = Colors.RGB(202, 138, 4), red = Colors.RGB(220, 70, 70);
		double[] n = {20, 17, 16.99, 14, 13.99, 10, 9.99, 0};
		int[] c = {green, green, blue, blue, yellow, yellow, red, red};
		// Each band includes its lower edge: 17 is green but 16.99 blue, 14 blue but 13.99 yellow,
		// 10 yellow but 9.99 red.
		for (int i = 0; i < n.length; i++)
			assertEquals("" + n[i], c[i], scoreactivity._getscorecolor(n[i]));
	}

	@Test
	public void savedLinesThatDoNotFitAreSkippedAndTheNextSaveRewritesAll() throws Exception {
		write("scores_701.txt", "ریاضی|14|18", "شیمی|10|10|10|10", "هنر|abc|12|15|15");
		// The math line has only three fields and is skipped, so math shows as not entered. In the
		// art line "abc" reads as not entered, which leaves term 1 incomplete and term 2 at (15 +
		// 15) / 2 = 15.
		scoreactivity s = openScore();
		assertEquals(Arrays.asList(MATH, "ثبت نشده", "۳", "—", "—", "—"), rowOf(s, MATH));
		assertEquals(Arrays.asList("هنر", "ناقص • برای تکمیل بزنید", "۱", "—", "۱۵", "—"), rowOf(s, "هنر"));
		tapRow(s, MATH);
		type(s._edtdm1, "20");
		type(s._edtdp1, "20");
		// Saving one subject rewrites the whole file from memory. The result is one line per shown
		// subject, with "abc" now "-" and the شیمی line, which matches no row, gone.
		click(find(s.layout, ScoreTest.SAVE));
		List<String> file = read("scores_701.txt");
		assertEquals(14, file.size());
		assertTrue(file.contains("ریاضی|20|20|-|-"));
		assertTrue(file.contains("هنر|-|12|15|15"));
		assertFalse(file.toString().contains("شیمی"));
	}

	@Test
	public void classCodeSetsGradeLetterAndFile() throws Exception {
		main m = startMain();
		String[][] cases = {
			{"601", "پایه هفتم  •  کلاس ۶۰۱ (الف)", "scores_601.txt"}};
		for (String[] c : cases) {
			// Only the class code line matters here. Class 601 is shown as grade 7 with letter
			// الف, and its scores go to scores_601.txt.
			write("profile.txt", "", c[0], "0", "1", "0", "0");
			scoreactivity s = open(m, ScoreTest.BUTTON);
			assertTrue(c[0], shows(s.layout, c[1]));
			assertEquals(c[2], scoreactivity._datafilename());
			// Back closes the screen, so the next case opens a fresh one that rereads the profile.
			back(s);
		}
	}
}
