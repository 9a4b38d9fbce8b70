// Stand-in for the B4A runtime: the members that every B4A view type shares. Initialize wires the
// view's events to the module's subs named <eventname>_click and the like, when such a sub exists.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** B4A numbers the views of an activity; the count restarts with each activity that is built. */
	public static int lastId;

	/** Wires the events of the view that getObject() holds. */
	protected void innerInitialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul);
		getObject().setId(++lastId);
		if (ba.subExists(event + "_click")) {
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEvent(v, event + "_click");
				}
			});
		}
	}

	private BALayout.LayoutParams layoutParams() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	private void relayout() {
		getObject().requestLayout();
	}

	public void setLeft(int left) {
		layoutParams().left = left;
		relayout();
	}

	public void setTop(int top) {
		layoutParams().top = top;
		relayout();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null ? getObject().getWidth() : lp.width;
	}

	public void setWidth(int width) {
		getObject().getLayoutParams().width = width;
		relayout();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null ? getObject().getHeight() : lp.height;
	}

	/** A view not yet added to a panel keeps the height in new layout params (AddView replaces them). */
	public void setHeight(int height) {
		if (getObject().getLayoutParams() == null)
			getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, height));
		getObject().getLayoutParams().height = height;
		relayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Shows or hides the view at once, fading it in over the given time when it shows. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
		if (visible) {
			AlphaAnimation fade = new AlphaAnimation(0, 1);
			fade.setDuration(duration);
			getObject().startAnimation(fade);
		}
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
