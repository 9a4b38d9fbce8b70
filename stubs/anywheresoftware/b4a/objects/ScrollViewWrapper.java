// Stand-in for the B4A runtime: B4A's ScrollView, a vertical ScrollView around one inner panel.
package anywheresoftware.b4a.objects;

import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int height) {
		ScrollView sv = new ScrollView(ba.context);
		sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
		setObject(sv);
		innerInitialize(ba, "");
	}

	public PanelWrapper getPanel() {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}

	public int getScrollPosition() {
		return getObject().getScrollY();
	}

	public void setScrollPosition(int position) {
		getObject().scrollTo(0, position);
	}
}
