// Stand-in for the B4A runtime: B4A closes its modal Msgbox dialogs here when an activity pauses.
// The screens of this app show none, so there is nothing to close.
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean closeAll) {
	}
}
