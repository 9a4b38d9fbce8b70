// Stand-in for the B4A runtime: ARGB colour keywords.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000;
	public static final int White = 0xFFFFFFFF;
	public static final int Transparent = 0;

	public static int RGB(int r, int g, int b) {
		return ARGB(255, r, g, b);
	}

	public static int ARGB(int alpha, int r, int g, int b) {
		return (alpha << 24) | (r << 16) | (g << 8) | b;
	}
}
