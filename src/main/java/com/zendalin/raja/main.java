package com.zendalin.raja;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: sets up the process globals, loads the saved profile into shared, takes the student's
 * name and class code (profile.txt lines 0 and 1) and opens the screens.
 */
public class main extends Activity {
	private static boolean processGlobalsRun = false;
	private EditText edtName;
	private EditText edtClassCode;

	/** Runs the _process_globals of shared and of every screen, once per process. */
	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		try {
			shared._process_globals();
			guideactivity._process_globals();
			actsact._process_globals();
			settingsactivity._process_globals();
			flashactivity._process_globals();
			todoactivity._process_globals();
			scoreactivity._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initializeProcessGlobals();
		List<String> profile = readProfile();
		// profile lines 2..5, as settingsactivity._savetheme writes them: dark flag, accent index,
		// font index, black flag
		if (profile.size() > 2)
			shared._isdark = profile.get(2).equals("1");
		if (profile.size() > 3)
			shared._accentidx = (int) Double.parseDouble(profile.get(3));
		if (profile.size() > 4)
			shared._fontidx = (int) Double.parseDouble(profile.get(4));
		if (profile.size() > 5)
			shared._isblack = profile.get(5).equals("1");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		edtName = addField(root, "\u0646\u0627\u0645", profile.size() > 0 ? profile.get(0) : "");
		edtClassCode = addField(root, "\u06a9\u062f \u06a9\u0644\u0627\u0633 (\u0645\u062b\u0644\u0627\u064b 801)", profile.size() > 1 ? profile.get(1) : "");
		// a number field that takes Latin and Persian digits
		edtClassCode.setKeyListener(DigitsKeyListener.getInstance("0123456789\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9"));
		addButton(root, "\u0630\u062e\u06cc\u0631\u0647", new View.OnClickListener() {
			public void onClick(View v) {
				saveProfile();
			}
		});
		addScreenButton(root, "\u06a9\u0627\u0631\u0646\u0627\u0645\u0647", scoreactivity.class);
		addScreenButton(root, "\u06a9\u0627\u0631\u0647\u0627", todoactivity.class);
		addScreenButton(root, "\u0641\u0644\u0634 \u06a9\u0627\u0631\u062a", flashactivity.class);
		addButton(root, "\u062f\u0631\u0633\u200c\u0647\u0627", new View.OnClickListener() {
			public void onClick(View v) {
				// the grade from the saved class code, by scoreactivity._loadprofile's rule: a code shorter
				// than three characters is replaced with "701" before its first character is read as the
				// grade, and the grade is kept within 7–9
				List<String> profile = readProfile();
				String code = profile.size() >= 2 ? profile.get(1) : "";
				int grade = (int) Double.parseDouble((code.length() < 3 ? "701" : code).substring(0, 1));
				actsact._grade = grade < 7 || grade > 9 ? 7 : grade;
				startActivity(new Intent(main.this, actsact.class));
			}
		});
		addScreenButton(root, "\u0631\u0627\u0647\u0646\u0645\u0627", guideactivity.class);
		addScreenButton(root, "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a", settingsactivity.class);
		setContentView(root);
	}

	private EditText addField(LinearLayout root, String hint, String text) {
		EditText e = new EditText(this);
		e.setHint(hint);
		e.setText(text);
		e.setSingleLine(true);
		root.addView(e);
		return e;
	}

	private void addButton(LinearLayout root, String text, View.OnClickListener onClick) {
		Button b = new Button(this);
		b.setText(text);
		b.setOnClickListener(onClick);
		root.addView(b);
	}

	private void addScreenButton(LinearLayout root, String text, final Class<?> screen) {
		addButton(root, text, new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(main.this, screen));
			}
		});
	}

	private File profileFile() {
		return new File(getFilesDir(), "profile.txt");
	}

	private List<String> readProfile() {
		try {
			return profileFile().exists() ? new ArrayList<String>(Files.readAllLines(profileFile().toPath(), StandardCharsets.UTF_8)) : new ArrayList<String>();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/** Rewrites lines 0 and 1 and keeps the rest; a short file is padded as _savetheme pads it. */
	private void saveProfile() {
		List<String> profile = readProfile();
		String[] padding = {"", "", shared._isdark ? "1" : "0", shared._accentidx + "", shared._fontidx + "", shared._isblack ? "1" : "0"};
		while (profile.size() < 6)
			profile.add(padding[profile.size()]);
		profile.set(0, edtName.getText().toString());
		// the class code in the Latin digits that the screens read; anything else is left out
		StringBuilder code = new StringBuilder();
		for (char c : edtClassCode.getText().toString().toCharArray())
			if (Character.isDigit(c))
				code.append(Character.digit(c, 10));
		profile.set(1, code.toString());
		try {
			Files.write(profileFile().toPath(), (String.join("\n", profile) + "\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
