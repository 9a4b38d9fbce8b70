// Stand-in for the B4A runtime: regular expression keywords.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
	/** Splits text around the pattern; trailing empty strings are dropped. */
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text);
	}
}
