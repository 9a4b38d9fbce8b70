// Stand-in for the B4A runtime: B4A starts the Starter service before the first activity. This app's
// starter has nothing to run, so the activity goes on at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: the caller posts its first-layout work itself. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable afterStart, boolean fromService) {
			return true;
		}
	}
}
