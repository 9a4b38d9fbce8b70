// Stand-in for the B4A runtime: a typeface, and the typefaces that B4A code loads.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}

	/** The icon font: Material Icons, from Debian's package fonts-material-design-icons-iconfont. */
	public static Typeface getMATERIALICONS() {
		return Typeface.createFromFile("/usr/share/fonts/truetype/material-design-icons-iconfont/MaterialIcons-Regular.ttf");
	}
}
