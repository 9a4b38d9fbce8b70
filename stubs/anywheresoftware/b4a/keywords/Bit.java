// Stand-in for the B4A runtime: bitwise keywords.
package anywheresoftware.b4a.keywords;

public class Bit {
	public static int And(int a, int b) {
		return a & b;
	}

	public static int Or(int a, int b) {
		return a | b;
	}

	public static int Not(int a) {
		return ~a;
	}

	public static int ShiftRight(int value, int shift) {
		return value >> shift;
	}

	public static String ToHexString(int value) {
		return Integer.toHexString(value);
	}
}
