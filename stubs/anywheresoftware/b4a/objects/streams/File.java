// Stand-in for the B4A runtime: files in the app's internal folder or, read only, its assets.
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	private static InputStream open(String dir, String fileName) throws IOException {
		if (ASSETS.equals(dir))
			return BA.applicationContext.getAssets().open(fileName);
		return new FileInputStream(new java.io.File(dir, fileName));
	}

	public static boolean Exists(String dir, String fileName) {
		if (!ASSETS.equals(dir))
			return new java.io.File(dir, fileName).exists();
		try {
			open(dir, fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	private static BufferedReader reader(String dir, String fileName) throws IOException {
		return new BufferedReader(new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8));
	}

	private static Writer writer(String dir, String fileName) throws IOException {
		return new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
	}

	public static List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		list.Initialize();
		try (BufferedReader r = reader(dir, fileName)) {
			for (String line = r.readLine(); line != null; line = r.readLine())
				list.Add(line);
		}
		return list;
	}

	public static void WriteList(String dir, String fileName, List list) throws IOException {
		try (Writer w = writer(dir, fileName)) {
			for (int i = 0; i < list.getSize(); i++)
				w.write(String.valueOf(list.Get(i)) + "\n");
		}
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		StringBuilder sb = new StringBuilder();
		try (BufferedReader r = reader(dir, fileName)) {
			char[] buf = new char[4096];
			for (int n = r.read(buf); n > 0; n = r.read(buf))
				sb.append(buf, 0, n);
		}
		return sb.toString();
	}

	public static void WriteString(String dir, String fileName, String text) throws IOException {
		try (Writer w = writer(dir, fileName)) {
			w.write(text);
		}
	}

	/** Reads a map that WriteMap wrote; keys and values come back as strings. */
	public static Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		try (BufferedReader r = reader(dir, fileName)) {
			p.load(r);
		}
		Map map = new Map();
		map.Initialize();
		for (String key : p.stringPropertyNames())
			map.Put(key, p.getProperty(key));
		return map;
	}

	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		for (Object key : map.getObject().keySet())
			p.setProperty(String.valueOf(key), String.valueOf(map.Get(key)));
		try (Writer w = writer(dir, fileName)) {
			p.store(w, null);
		}
	}
}
