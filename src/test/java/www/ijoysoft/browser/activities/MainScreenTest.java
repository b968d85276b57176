/*
 * Tests the main browser screen through the static fields of MainActivity: address bar, web view,
 * bars, home grid and tab data. type and go drive the address bar as the keyboard would. browse
 * makes later page loads run the web view client's callbacks, so pages count as finished. visit
 * also pushes the url into the shadow's page history so that back and forward have entries to move
 * through. The checks cover defaults, address versus search handling, records and suggestions, the
 * home grid, icons, downloads and back navigation.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.browser.safari.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import www.ijoysoft.browser.Dialog.BottomMenuDialog;
import www.ijoysoft.browser.util.BrowserPrefs;

public class MainScreenTest extends AppTest {

	static void type(String text) {
		// Focuses the bar before setting text, as tapping into it would.
		MainActivity.urlInput.requestFocus();
		MainActivity.urlInput.setText(text);
		idle();
	}

	static void go(String text) {
		type(text);
		// IME_ACTION_GO stands for the keyboard's Go key, which the screen handles by loading the
		// text.
		MainActivity.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
		idle();
	}

	/** Starts the browser with pages that load successfully. */
	static MainActivity browse() {
		MainActivity main = start(MainActivity.class);
		// After this call, each later loadUrl runs the client's page-started and page-finished
		// callbacks; without it no page ever finishes.
		shadowOf(MainActivity.currentWebView).performSuccessfulPageLoadClientCallbacks();
		return main;
	}

	/** Visits a page, as the page history records it. */
	static void visit(String text) {
		go(text);
		shadowOf(MainActivity.currentWebView).pushEntryToHistory(MainActivity.currentWebView.getUrl());
	}

	static void tapSite(MainActivity main, int position) {
		GridView grid = main.findViewById(R.id.nav_grid);
		shadowOf(grid).performItemClick(position);
		idle();
	}

	@Test
	public void startsWithAddressBarHomeGridAndBottomBar() {
		MainActivity main = start(MainActivity.class);
		assertEquals(View.VISIBLE, MainActivity.topBar.getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.nav_grid).getVisibility());
		// The web view stays hidden until a page is loaded; the home grid shows in its place.
		assertEquals(View.GONE, MainActivity.currentWebView.getVisibility());
		assertEquals(View.GONE, MainActivity.fullScreenBar.getVisibility());
		for (int id : new int[] { R.id.back_button, R.id.forward_button, R.id.home_button, R.id.menu_button, R.id.records_button }) {
			assertTrue(main.findViewById(id).isShown());
		}
		assertTrue(MainActivity.currentWebView.settings.getJavaScriptEnabled());
		assertFalse(MainActivity.currentWebView.settings.getJavaScriptCanOpenWindowsAutomatically());
		assertEquals(100, MainActivity.currentWebView.settings.getTextZoom());
		assertTrue(MainActivity.currentWebView.settings.getLoadsImagesAutomatically());
		assertTrue(MainActivity.cookieManager.acceptCookie());
	}

	@Test
	public void addressesLoadAndOtherTextIsSearched() {
		start(MainActivity.class);
		go("example.com/a");
		assertEquals("http://example.com/a", MainActivity.currentWebView.getUrl());
		go("https://example.org");
		assertEquals("https://example.org", MainActivity.currentWebView.getUrl());
		// Engine 1 selects the search URL asserted below, and the query is percent-encoded: a
		// space becomes %20 and & becomes %26.
		BrowserPrefs.put("search_engine", 1);
		go("cats & dogs");
		assertEquals("https://www.bing.com/search?q=cats%20%26%20dogs", MainActivity.currentWebView.getUrl());
	}

	@Test
	public void finishedPageIsRecordedShownAndMarkedBookmarked() {
		addBookmarks("http://example.com/");
		browse();
		go("example.com/");
		assertEquals(View.VISIBLE, MainActivity.currentWebView.getVisibility());
		// tabs[0][0] holds the first tab's url.
		assertEquals("http://example.com/", MainActivity.tabs[0][0]);
		assertEquals("http://example.com/", MainActivity.urlInput.getText().toString());
		assertTrue(MainActivity.isBookmarked);
		assertTrue(shows(MainActivity.bookmarkButton.getDrawable(), R.drawable.title_add_bookmark_y));
		// History is stored newest first, so the page just finished is row 0.
		assertEquals("http://example.com/", BrowserPrefs.getHistory()[0][0]);
	}

	@Test
	public void typingSuggestsHistoryAndBookmarksAndATapLoadsOne() {
		addHistory("http://news.example.com/", "Daily News", 1);
		addBookmarks("http://weather.example.com/");
		addHistory("http://other.org/", "Other", 2);
		start(MainActivity.class);
		type("EXAMPLE");
		ListAdapter suggestions = MainActivity.urlInput.getAdapter();
		// Matching ignores case and covers both history and bookmarks: "EXAMPLE" matches the news
		// and weather urls but not other.org.
		assertEquals(2, suggestions.getCount());
		type("daily");
		suggestions = MainActivity.urlInput.getAdapter();
		// "daily" matches only the title "Daily News", so titles are searched too.
		assertEquals(1, suggestions.getCount());
		View row = suggestions.getView(0, null, null);
		// Calls the listener with a null parent and the row view built by the adapter.
		MainActivity.urlInput.getOnItemClickListener().onItemClick(null, row, 0, 0);
		assertEquals("http://news.example.com/", MainActivity.currentWebView.getUrl());
	}

	@Test
	public void homeGridOpensAppWallSitesGiftsAndAddsSites() {
		MainActivity main = start(MainActivity.class);
		tapSite(main, 0);
		// Grid cell 0 is the app wall entry, which here only shows a toast.
		assertEquals("App wall", ShadowToast.getTextOfLatestToast());
		tapSite(main, 1);
		assertEquals(MainActivity.navUrls.get(1), MainActivity.currentWebView.getUrl());
		int gift = MainActivity.navIcons.indexOf("file:///android_asset/gift2.png");
		tapSite(main, gift);
		assertEquals(MainActivity.navUrls.get(gift), MainActivity.currentWebView.getUrl());
		// The gift entry is found by its icon; once tapped, it is absent after a restart.
		assertFalse(start(MainActivity.class).navIcons.contains("file:///android_asset/gift2.png"));
		// The last start built a new screen, so the test switches to the instance held in the
		// static context.
		main = (MainActivity) MainActivity.context;
		int sites = MainActivity.navTitles.size();
		// The cell at index navTitles.size() is the one after the last site, which opens the
		// add-site dialog.
		tapSite(main, sites);
		BottomMenuDialog dialog = main.bottomMenuDialog;
		((EditText) dialog.findViewById(R.id.site_url)).setText("example.com");
		click(dialog.findViewById(R.id.bottom_close));
		assertEquals(sites, MainActivity.navTitles.size());
		((EditText) dialog.findViewById(R.id.site_name)).setText("Example");
		click(dialog.findViewById(R.id.bottom_close));
		assertFalse(dialog.isShowing());
		start(MainActivity.class);
		assertEquals("Example", MainActivity.navTitles.get(sites));
		assertEquals("http://example.com", MainActivity.navUrls.get(sites));
	}

	@Test
	public void receivedIconIsSavedForTheSite() {
		MainActivity main = start(MainActivity.class);
		go("example.com");
		MainActivity.currentWebView.getWebChromeClient().onReceivedIcon(MainActivity.currentWebView,
				Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888));
		assertTrue(new File(MainActivity.getIconPath("http://example.com/x")).isFile());
	}

	@Test
	public void pageDownloadsGoToTheDownloadsFolder() {
		MainActivity main = start(MainActivity.class);
		shadowOf(MainActivity.currentWebView).getDownloadListener().onDownloadStart(
				"http://example.com/files/report.pdf", "agent", null, "application/pdf", 10);
		DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
		assertEquals(1, shadowOf(manager).getRequestCount());
		assertTrue(shadowOf(shadowOf(manager).getRequest(0)).getDestination().getPath().endsWith("/Download/report.pdf"));
	}

	@Test
	public void backForwardAndHome() {
		MainActivity main = browse();
		visit("a.example.com");
		visit("b.example.com");
		click(main, R.id.back_button);
		assertEquals("http://a.example.com", MainActivity.currentWebView.getUrl());
		click(main, R.id.forward_button);
		assertEquals("http://b.example.com", MainActivity.currentWebView.getUrl());
		click(main, R.id.home_button);
		assertEquals(View.VISIBLE, main.findViewById(R.id.nav_grid).getVisibility());
		visit("c.example.com");
		// After home, c is pushed on top of a and b, so two backs return to a.
		main.onBackPressed();
		main.onBackPressed();
		assertEquals("http://a.example.com", MainActivity.currentWebView.getUrl());
		main.onBackPressed();
		// Back on the first page returns to the home grid, and only the next back finishes the
		// activity.
		assertEquals(View.VISIBLE, main.findViewById(R.id.nav_grid).getVisibility());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}
}
