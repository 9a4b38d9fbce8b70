// Stand-in for the B4A runtime: B4A's EditText, with its TextChanged(Old, New) and EnterPressed events.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public void Initialize(final BA ba, String eventName) {
		setObject(new EditText(ba.context));
		innerInitialize(ba, eventName);
		final String event = eventName.toLowerCase(BA.cul);
		if (ba.subExists(event + "_textchanged")) {
			getObject().addTextChangedListener(new TextWatcher() {
				private String old;

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(getObject(), event + "_textchanged", old, s.toString());
				}
			});
		}
		if (ba.subExists(event + "_enterpressed")) {
			// Raised once per keyboard action (Done, Next, ...) or Enter key press, which then go on to
			// their default work; the key's release is taken here so that it raises nothing again.
			getObject().setOnEditorActionListener(new TextView.OnEditorActionListener() {
				public boolean onEditorAction(TextView v, int actionId, KeyEvent key) {
					if (key != null && key.getAction() != KeyEvent.ACTION_DOWN)
						return true;
					ba.raiseEvent(getObject(), event + "_enterpressed");
					return false;
				}
			});
		}
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}
}
