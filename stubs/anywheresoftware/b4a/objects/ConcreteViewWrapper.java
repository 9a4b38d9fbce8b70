// Stand-in for the B4A runtime: any view, wrapped to reach the members that all views share.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
