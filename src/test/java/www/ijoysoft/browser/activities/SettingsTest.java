/*
 * Drives the settings screens under Robolectric and checks three links together: each control
 * shows what BrowserPrefs holds, a choice made on a screen is written back to BrowserPrefs, and
 * MainActivity's WebView settings, cookie manager and cache follow those stored values. Screens
 * are opened and clicked through the start, click and next helpers inherited from AppTest.
 * MainActivity.currentWebView is read as a static field after the browser has been started or
 * resumed. Tests that change the text size or engine pause and resume the settings controller
 * before reading its summary labels again.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.CookieManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.browser.safari.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import www.ijoysoft.browser.util.BrowserPrefs;

public class SettingsTest extends AppTest {

	/**
	 * Casts the found view, so an id that is not a CheckBox throws ClassCastException instead of
	 * failing the assertion.
	 */
	private static boolean checked(Activity a, int id) {
		return ((CheckBox) a.findViewById(id)).isChecked();
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void openShowsStoredValues() {
		// With nothing stored, the defaults are Normal text, Google search, the four switches on,
		// and Flash and clear-on-exit off.
		BaseSettingsActivity s = start(BaseSettingsActivity.class);
		assertEquals("Normal", text(s, R.id.text_size));
		assertEquals("Google", text(s, R.id.search_engine));
		assertTrue(checked(s, R.id.java_cb) && checked(s, R.id.window_cb) && checked(s, R.id.save_password_cb)
				&& checked(s, R.id.enable_cookies_cb));
		assertFalse(checked(s, R.id.enable_flash_cb) || checked(s, R.id.clear_cb));
		// Stored text size 4 shows as Smallest and engine 7 as DuckDuckGo Lite; a new instance is
		// started so that these values are read again.
		BrowserPrefs.put("text_size", 4);
		BrowserPrefs.put("search_engine", 7);
		BrowserPrefs.put("java", false);
		s = start(BaseSettingsActivity.class);
		assertEquals("Smallest", text(s, R.id.text_size));
		assertEquals("DuckDuckGo Lite", text(s, R.id.search_engine));
		assertFalse(checked(s, R.id.java_cb));
	}

	@Test
	public void textSizeIsChosenShownAndUsedByPages() {
		ActivityController<BaseSettingsActivity> settings = Robolectric.buildActivity(BaseSettingsActivity.class).setup();
		// The size row opens TextSizeActivity, which next returns as the activity that the
		// settings screen started.
		click(settings.get(), R.id.text_size_layout);
		TextSizeActivity sizes = next(settings.get(), TextSizeActivity.class);
		// Clicking Large and then Largest leaves only Largest checked, so the boxes act as a
		// single choice; Largest is stored as 0, and MainActivity turns that into a text zoom of
		// 150.
		click(sizes, R.id.large_cb);
		click(sizes, R.id.largest_cb);
		assertEquals(0, BrowserPrefs.getTextSize());
		assertTrue(checked(sizes, R.id.largest_cb));
		assertFalse(checked(sizes, R.id.large_cb) || checked(sizes, R.id.normal_cb));
		// The summary label is checked only after this pause and resume of the settings screen.
		settings.pause().resume();
		assertEquals("Largest", text(settings.get(), R.id.text_size));
		start(MainActivity.class);
		assertEquals(150, MainActivity.currentWebView.settings.getTextZoom());
	}

	@Test
	public void searchEngineIsChosenAndShown() {
		ActivityController<BaseSettingsActivity> settings = Robolectric.buildActivity(BaseSettingsActivity.class).setup();
		click(settings.get(), R.id.search_engine_layout);
		SearchEngineActivity engines = next(settings.get(), SearchEngineActivity.class);
		// Yandex is stored as engine index 6.
		click(engines, R.id.yandex_cb);
		assertEquals(6, BrowserPrefs.getSearchEngine());
		assertTrue(checked(engines, R.id.yandex_cb));
		assertFalse(checked(engines, R.id.google_cb));
		settings.pause().resume();
		assertEquals("Yandex", text(settings.get(), R.id.search_engine));
	}

	@Test
	public void checkboxesAreStoredAndFollowedByPages() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		BaseSettingsActivity s = start(BaseSettingsActivity.class);
		// Every box starts checked by default, so one click each turns all four off.
		for (int id : new int[] { R.id.java_cb, R.id.window_cb, R.id.save_password_cb, R.id.enable_cookies_cb }) {
			click(s, id);
		}
		// window_cb is stored as isBlockPopups, so unchecking it allows script to open windows;
		// that is why the page setting below is true while the others are false.
		assertFalse(BrowserPrefs.isJavaEnabled() || BrowserPrefs.isBlockPopups() || BrowserPrefs.isSavePasswords()
				|| BrowserPrefs.isCookiesEnabled());
		// The new values reach the WebView and the cookie manager only after MainActivity is
		// resumed.
		main.pause().resume();
		assertFalse(MainActivity.currentWebView.settings.getJavaScriptEnabled());
		assertTrue(MainActivity.currentWebView.settings.getJavaScriptCanOpenWindowsAutomatically());
		assertFalse(MainActivity.currentWebView.settings.getSavePassword());
		assertFalse(CookieManager.getInstance().acceptCookie());
	}

	@Test
	public void clearOnExitClearsTheCacheWhenTheBrowserCloses() {
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// finish() comes before the teardown so that isFinishing() is true while it runs, as when
		// the user closes the browser; with clear-on-exit off by default, no cache is cleared.
		main.get().finish();
		main.pause().stop().destroy();
		assertFalse(shadowOf(MainActivity.currentWebView).wasClearCacheCalled());
		// After the option is turned on, closing a second browser instance clears the cache of its
		// new currentWebView.
		click(start(BaseSettingsActivity.class), R.id.clear_cb);
		assertTrue(BrowserPrefs.isAutoClear());
		main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().finish();
		main.pause().stop().destroy();
		assertTrue(shadowOf(MainActivity.currentWebView).wasClearCacheCalled());
	}

	@Test
	public void flashWithoutThePlayerWarnsAndUnchecks() {
		BaseSettingsActivity s = start(BaseSettingsActivity.class);
		// Without the Adobe player installed, the click shows a warning dialog, puts the box back
		// to unchecked and leaves flash mode at 0.
		click(s, R.id.enable_flash_cb);
		assertEquals(s.getString(R.string.set_adobe_not_installed),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(checked(s, R.id.enable_flash_cb));
		assertEquals(0, BrowserPrefs.getFlashMode());
	}

	@Test
	public void clearCacheClearsEveryPage() {
		start(MainActivity.class);
		// The cache row clears with disk files included and then confirms with a toast.
		click(start(BaseSettingsActivity.class), R.id.cache);
		assertTrue(shadowOf(MainActivity.currentWebView).didClearCacheIncludeDiskFiles());
		assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void clearCookiesAsksAndOnlyYesClears() {
		CookieManager cookies = CookieManager.getInstance();
		// A cookie is set first so the two answers can be told apart: No keeps it, and Yes removes
		// it so that getCookie then gives null.
		cookies.setCookie("http://example.com", "a=1");
		BaseSettingsActivity s = start(BaseSettingsActivity.class);
		click(s, R.id.cookies);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(dialog.isShowing());
		assertEquals("a=1", cookies.getCookie("http://example.com"));
		// The dialog is opened again because the first answer closed it.
		click(s, R.id.cookies);
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		assertNull(cookies.getCookie("http://example.com"));
	}

	@Test
	public void backClosesEveryScreen() {
		// Each screen has either a back or a title_back view; the assertion message names the
		// screen that failed to finish.
		Class[] screens = { BaseSettingsActivity.class, TextSizeActivity.class, SearchEngineActivity.class,
				BookMarkEditActivity.class, CommonHistoryActivity.class, HistoryActivity.class,
				ChangColorActivity.class, DownloadFileActivity.class };
		for (Class screen : screens) {
			Activity a = start(screen);
			click(a, a.findViewById(R.id.back) != null ? R.id.back : R.id.title_back);
			assertTrue(screen.getSimpleName(), a.isFinishing());
		}
	}
}
