// Stand-in for the B4A runtime: B4A's WebView over Android's.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

import anywheresoftware.b4a.BA;

public class WebViewWrapper extends ViewWrapper<WebView> {
	public void Initialize(BA ba, String eventName) {
		// JavaScript starts off here; B4A's Initialize turns it on.
		setObject(new WebView(ba.context));
		innerInitialize(ba, eventName);
	}

	public void LoadUrl(String url) {
		getObject().loadUrl(url);
	}

	public void setJavaScriptEnabled(boolean enabled) {
		getObject().getSettings().setJavaScriptEnabled(enabled);
	}

	public void setZoomEnabled(boolean enabled) {
		getObject().getSettings().setBuiltInZoomControls(enabled);
	}
}
