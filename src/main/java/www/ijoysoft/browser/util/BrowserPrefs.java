/*
 * Static store shared by every screen: init sets the application context and the "settings"
 * preferences, and it must run before any other method, because they all use those fields without
 * checking them. Plain values are read through getters with fixed defaults and written through
 * put, and lists are kept as one newline-joined string. Bookmarks and history live in two SQLite
 * tables that db() opens on first use and query reads back as grids of Strings. The look helpers
 * combine the theme index, night mode and custom backgrounds into colours for title bars,
 * checkboxes and the status bar.
 */
package www.ijoysoft.browser.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.browser.safari.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The browser's settings (SharedPreferences "settings"), its bookmarks and history (SQLite) and
 * the look that every screen shares.
 */
public final class BrowserPrefs {

	/** Blue, Black, Green, Pink, Orange, Cyan: the theme colours in ChangColorActivity's order. */
	public static final int[] THEME_COLORS = { 0xFF1E88E5, 0xFF212121, 0xFF43A047, 0xFFD81B60,
			0xFFFB8C00, 0xFF00ACC1 };
	/**
	 * Used in place of any theme colour while night mode is on.
	 */
	private static final int NIGHT_COLOR = 0xFF303030;

	private static Context context;
	private static SharedPreferences prefs;
	private static SQLiteDatabase db;

	/** Called by the Application before any screen opens. */
	public static void init(Context c) {
		context = c.getApplicationContext();
		prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
		// Dropping any earlier handle makes the next database call open it again through the new
		// context.
		db = null;
	}

	private static boolean get(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}

	public static void put(String key, boolean value) {
		// apply writes to disk in the background, but the in-memory value changes at once, so a
		// read right after sees it.
		prefs.edit().putBoolean(key, value).apply();
	}

	public static void put(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	public static int getTextSize() { return prefs.getInt("text_size", 2); }
	public static int getSearchEngine() { return prefs.getInt("search_engine", 0); }
	public static boolean isJavaEnabled() { return get("java", true); }
	public static boolean isBlockPopups() { return get("block_popups", true); }
	public static int getFlashMode() { return prefs.getInt("plugin_state", 0); }
	public static void setPluginState(int state) { put("plugin_state", state); }
	public static boolean isSavePasswords() { return get("save_passwords", true); }
	public static boolean isAutoClear() { return get("auto_clear", false); }
	public static boolean isCookiesEnabled() { return get("cookies", true); }
	public static boolean isNightMode() { return get("night", false); }
	public static void setNightMode(boolean b) { put("night", b); }
	public static boolean isNoImageMode() { return get("no_image", false); }
	public static void setNoImageMode(boolean b) { put("no_image", b); }
	public static boolean isTraceless() { return get("traceless", false); }
	public static void setTraceless(boolean b) { put("traceless", b); }
	public static boolean isFullScreen() { return get("full_screen", false); }
	public static void setFullScreen(boolean b) { put("full_screen", b); }
	/**
	 * An index into THEME_COLORS, or THEME_COLORS.length plus an index into the custom backgrounds
	 * when a picture is chosen; getCustomBackground and getStatusBarColor both read it that way.
	 */
	public static int getThemeColor() { return prefs.getInt("theme", 0); }

	/** Whether cookies are accepted now: the setting, and never in traceless mode. */
	public static boolean isAcceptCookie() {
		return isCookiesEnabled() && !isTraceless();
	}

	/** Appends the stored lines of key to list, in order. */
	public static void getList(String key, List list) {
		// A missing key and an empty stored list both give "", which adds nothing; otherwise the
		// items come back in stored order.
		String s = prefs.getString(key, "");
		if (s.length() > 0) {
			list.addAll(Arrays.asList(s.split("\n")));
		}
	}

	public static void putList(String key, List list) {
		// Items are joined with a newline and getList splits on the same character, so an item
		// containing a newline reads back as two items.
		prefs.edit().putString(key, TextUtils.join("\n", list)).apply();
	}

	public static void loadCustomBackgrounds(List list) { getList("backgrounds", list); }
	public static void saveCustomBackgrounds(List list) { putList("backgrounds", list); }

	/** The folder name under external storage that downloads go to. */
	public static String getDownloadFolder() {
		return prefs.getString("download", Environment.DIRECTORY_DOWNLOADS);
	}

	/** The files in the downloads folder, newest first. */
	public static List getDownloadFiles(Context c) {
		// listFiles returns null when the folder is missing or unreadable, and that becomes an
		// empty list here rather than an error.
		File[] files = Environment.getExternalStoragePublicDirectory(getDownloadFolder()).listFiles();
		List<File> list = new ArrayList<File>(Arrays.asList(files == null ? new File[0] : files));
		// The most recently modified file comes first; files with equal times keep their listing
		// order, because List.sort is stable.
		list.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
		return list;
	}

	private static SQLiteDatabase db() {
		if (db == null) {
			// Version 1 with an empty onUpgrade: the two tables are created only when the database
			// file is new.
			db = new SQLiteOpenHelper(context, "browser.db", null, 1) {
				public void onCreate(SQLiteDatabase d) {
					d.execSQL("CREATE TABLE bookmarks (url TEXT, title TEXT)");
					d.execSQL("CREATE TABLE history (url TEXT, title TEXT, time INTEGER)");
				}
				public void onUpgrade(SQLiteDatabase d, int from, int to) {
				}
			}.getWritableDatabase();
		}
		return db;
	}

	private static String[][] query(String sql) {
		Cursor c = db().rawQuery(sql, null);
		// The grid is sized from the cursor's count before reading, and every column is read as a
		// string, so a history time comes back as decimal text.
		String[][] rows = new String[c.getCount()][c.getColumnCount()];
		// Example: two bookmarks give a 2 by 2 grid, with row 0 holding the first URL and its
		// title.
		for (int i = 0; c.moveToNext(); i++) {
			for (int j = 0; j < rows[i].length; j++) {
				rows[i][j] = c.getString(j);
			}
		}
		c.close();
		return rows;
	}

	/** Bookmarks in stored order: column 0 URL, column 1 title. */
	public static String[][] getBookmarks() {
		return query("SELECT url, title FROM bookmarks ORDER BY rowid");
	}

	public static void addBookmark(Context c, String title, String url) {
		// The parameters come title first, but the statement stores them as url, title.
		db().execSQL("INSERT INTO bookmarks (url, title) VALUES (?, ?)", new Object[] { url, title });
	}

	public static void deleteBookmark(String url) {
		// Removes every row with that exact URL, so duplicates are removed together.
		db().delete("bookmarks", "url = ?", new String[] { url });
	}

	public static boolean isBookmarked(String url) {
		return DatabaseUtils.queryNumEntries(db(), "bookmarks", "url = ?", new String[] { url }) > 0;
	}

	/** Moves the bookmark at from to position to, keeping the others in order. */
	public static void moveBookmark(int from, int to) {
		List<String[]> rows = new ArrayList<String[]>(Arrays.asList(getBookmarks()));
		// Example: [A, B, C] with from 0 and to 2 removes A to leave [B, C], then inserts it at
		// index 2 of the shortened list, giving [B, C, A].
		rows.add(to, rows.remove(from));
		// The table is emptied and refilled in the new order, so the fresh rowids, which
		// getBookmarks sorts by, carry that order.
		db().delete("bookmarks", null, null);
		for (String[] row : rows) {
			addBookmark(context, row[1], row[0]);
		}
	}

	/** History newest first: column 0 URL, column 1 title, column 2 visit time in ms. */
	public static String[][] getHistory() {
		// Equal times fall back to insertion order, with the latest insert first.
		return query("SELECT url, title, time FROM history ORDER BY time DESC, rowid DESC");
	}

	/** Records a visit; a URL is kept once, at its latest visit. */
	public static void addHistory(String url, String title, long time) {
		// Deleting first keeps one row per URL, so revisiting a page moves it to the top with the
		// new title and time.
		deleteHistory(context, url);
		db().execSQL("INSERT INTO history (url, title, time) VALUES (?, ?, ?)", new Object[] { url, title, time });
	}

	public static void deleteHistory(Context c, String url) {
		db().delete("history", "url = ?", new String[] { url });
	}

	public static void clearHistory(Context c) {
		db().delete("history", null, null);
	}

	/** The chosen custom background's drawable, or null when a theme colour is chosen. */
	private static Drawable getCustomBackground() {
		List list = new ArrayList();
		loadCustomBackgrounds(list);
		// Example: theme 6 picks the first stored background and 7 the second; below 6 the index
		// is negative and the result is null.
		int i = getThemeColor() - THEME_COLORS.length;
		// An index past the stored list also gives null, so callers fall back to a plain colour.
		return i >= 0 && i < list.size() ? Drawable.createFromPath((String) list.get(i)) : null;
	}

	public static int getStatusBarColor(Context c) {
		if (isNightMode()) {
			return NIGHT_COLOR;
		}
		// A custom-background index is not a colour index, so it takes the first theme colour
		// here.
		return THEME_COLORS[getThemeColor() < THEME_COLORS.length ? getThemeColor() : 0];
	}

	public static boolean isStatusBarLight(Context c) {
		// A luminance above 0.6 counts as light, so callers can switch to dark status bar icons.
		return Color.luminance(getStatusBarColor(c)) > 0.6f;
	}

	/** The title bar takes the theme colour or custom background, a dark one in night mode. */
	public static void applyTitleColor(RelativeLayout layout) {
		// Night mode skips the custom picture and takes NIGHT_COLOR through getStatusBarColor.
		Drawable background = isNightMode() ? null : getCustomBackground();
		if (background != null) {
			layout.setBackground(background);
		} else {
			layout.setBackgroundColor(getStatusBarColor(context));
		}
	}

	public static void applyCheckBoxStyle(Context c, CheckBox checkBox) {
		// The box tint follows the status bar colour, so it is NIGHT_COLOR at night.
		checkBox.setButtonTintList(ColorStateList.valueOf(getStatusBarColor(c)));
		checkBox.setTextColor(isNightMode() ? Color.LTGRAY : Color.DKGRAY);
	}

	public static void showAlert(Context c, String title, String message) {
		// With a null listener, pressing OK only closes the dialog.
		new AlertDialog.Builder(c).setTitle(title).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	public static void updateNoImageIcon(Context c, ImageView icon, TextView text) {
		// Only the icon changes with night mode; the text view is left as it is.
		icon.setImageResource(isNightMode() ? R.drawable.no_pic_down_night : R.drawable.no_pic_down);
	}

	public static void updateTracelessIcon(Context c, ImageView icon, TextView text) {
		icon.setImageResource(isNightMode() ? R.drawable.no_trace_down_night : R.drawable.no_trace_down);
	}
}
