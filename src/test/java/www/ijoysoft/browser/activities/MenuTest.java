/*
 * Tests the popup menu of the main screen. tapMenu opens the menu, taps the child of its content
 * view at the given index and checks that the menu closed. icon reads the first child of an item,
 * where its image sits. Item indices as used here: 0 bookmark, 1 add to home, 2 full screen, 3 no
 * images, 4 traceless, 5 night mode, 6 to 10 the other screens, 11 history by day. Each test
 * checks BrowserPrefs, the web view settings, the icons and the toasts after a tap.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.ijoysoft.browser.activities.MainScreenTest.browse;
import static www.ijoysoft.browser.activities.MainScreenTest.go;
import static www.ijoysoft.browser.activities.MainScreenTest.type;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.browser.safari.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import www.ijoysoft.browser.util.BrowserPrefs;

public class MenuTest extends AppTest {

	/** Opens the menu and taps its item at index. */
	static void tapMenu(MainActivity main, int index) {
		click(main, R.id.menu_button);
		assertTrue(main.menuPopup.isShowing());
		click(((ViewGroup) main.menuPopup.getContentView()).getChildAt(index));
		assertFalse(main.menuPopup.isShowing());
	}

	static ImageView icon(MainActivity main, int index) {
		// Requires every menu item to be a ViewGroup whose first child is an ImageView.
		return (ImageView) ((ViewGroup) ((ViewGroup) main.menuPopup.getContentView()).getChildAt(index)).getChildAt(0);
	}

	@Test
	public void bookmarkAddsAndRemovesTheCurrentPage() {
		MainActivity main = browse();
		go("example.com");
		tapMenu(main, 0);
		assertTrue(BrowserPrefs.isBookmarked("http://example.com"));
		assertTrue(shows(icon(main, 0).getDrawable(), R.drawable.title_add_bookmark_y));
		tapMenu(main, 0);
		assertFalse(BrowserPrefs.isBookmarked("http://example.com"));
		assertTrue(shows(icon(main, 0).getDrawable(), R.drawable.title_add_bookmark));
		BrowserPrefs.setTraceless(true);
		tapMenu(main, 0);
		// In traceless mode the tap stores no bookmark, and the earlier removal left none.
		assertEquals(0, BrowserPrefs.getBookmarks().length);
	}

	@Test
	public void addToHomeAppendsThePageOnceAndKeepsIt() {
		MainActivity main = browse();
		go("example.com");
		int sites = MainActivity.navTitles.size();
		tapMenu(main, 1);
		tapMenu(main, 1);
		// Two taps add the page only once.
		assertEquals(sites + 1, MainActivity.navTitles.size());
		assertTrue(MainActivity.shortcutTitles.contains("http://example.com"));
		start(MainActivity.class);
		assertEquals("http://example.com", MainActivity.navUrls.get(sites));
		// The home icon of the new site is the path that getIconPath gives for its url.
		assertEquals(MainActivity.getIconPath("http://example.com"), MainActivity.navIcons.get(sites));
	}

	@Test
	public void fullScreenHidesTheBarsAndItsBarLeavesIt() {
		MainActivity main = start(MainActivity.class);
		tapMenu(main, 2);
		assertEquals(View.GONE, MainActivity.topBar.getVisibility());
		assertEquals(View.GONE, MainActivity.bottomBar.getVisibility());
		assertEquals(View.VISIBLE, MainActivity.fullScreenBar.getVisibility());
		click(MainActivity.fullScreenBar);
		assertEquals(View.VISIBLE, MainActivity.topBar.getVisibility());
		assertEquals(View.VISIBLE, MainActivity.bottomBar.getVisibility());
		assertEquals(View.GONE, MainActivity.fullScreenBar.getVisibility());
		// Leaving full screen restores webContainer to MATCH_PARENT height.
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, MainActivity.webContainer.getLayoutParams().height);
	}

	@Test
	public void noImagesTogglesImageLoadingAndSaysSo() {
		MainActivity main = start(MainActivity.class);
		tapMenu(main, 3);
		assertTrue(BrowserPrefs.isNoImageMode());
		assertFalse(MainActivity.currentWebView.settings.getLoadsImagesAutomatically());
		assertTrue(shows(icon(main, 3).getDrawable(), R.drawable.no_pic_down));
		// Each toggle also shows a toast naming the new state.
		assertEquals("Images are off", ShadowToast.getTextOfLatestToast());
		tapMenu(main, 3);
		assertFalse(BrowserPrefs.isNoImageMode());
		assertTrue(MainActivity.currentWebView.settings.getLoadsImagesAutomatically());
		assertEquals("Images are on", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tracelessKeepsNoTraceAndClearsPrivateDataWhenOff() {
		addHistory("http://example.org/", "Example", 1);
		MainActivity main = browse();
		tapMenu(main, 4);
		assertTrue(BrowserPrefs.isTraceless());
		assertFalse(MainActivity.cookieManager.acceptCookie());
		assertTrue(shows(icon(main, 4).getDrawable(), R.drawable.no_trace_down));
		go("example.com");
		// While traceless, the visited page is not added, so only the seeded entry remains, and
		// typing yields no suggestion adapter at all.
		assertEquals(1, BrowserPrefs.getHistory().length);
		type("exam");
		assertNull(MainActivity.urlInput.getAdapter());
		tapMenu(main, 4);
		assertTrue(MainActivity.cookieManager.acceptCookie());
		// Turning traceless off accepts cookies again and clears the web view's cache and form
		// data.
		assertTrue(shadowOf(MainActivity.currentWebView).wasClearCacheCalled());
		assertTrue(shadowOf(MainActivity.currentWebView).wasClearFormDataCalled());
		assertEquals("Traceless mode is off", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nightModeRedrawsTheMainScreen() {
		MainActivity main = start(MainActivity.class);
		tapMenu(main, 5);
		assertTrue(BrowserPrefs.isNightMode());
		// Night mode recreates the screen, so context now holds another instance, drawn on opaque
		// 0xFF202020.
		assertNotSame(main, MainActivity.context);
		assertEquals(0xFF202020, ((ColorDrawable) MainActivity.mainLayout.getBackground()).getColor());
	}

	@Test
	public void itemsOpenTheOtherScreens() {
		MainActivity main = start(MainActivity.class);
		Class[] screens = { BaseSettingsActivity.class, ChangColorActivity.class, DownloadFileActivity.class,
				BookMarkEditActivity.class, CommonHistoryActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// Items 6 to 10 start the screens in the array's order; next checks each started
			// class.
			tapMenu(main, 6 + i);
			next(main, screens[i]);
		}
	}

	@Test
	public void historyByDayOpensTheChosenDay() {
		addHistory("http://old.example.com/", "Old", 1000);
		addHistory("http://new.example.com/", "New", System.currentTimeMillis());
		MainActivity main = start(MainActivity.class);
		tapMenu(main, 11);
		ShadowAlertDialog days = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Entries on two days give two groups; picking item 1 sets selectedIndex to 2, and the
		// opened day lists only the old entry.
		assertEquals(2, days.getItems().length);
		days.clickOnItem(1);
		assertEquals(2, HistoryActivity.selectedIndex);
		HistoryActivity history = next(main, HistoryActivity.class);
		assertEquals(1, ((android.widget.ListView) history.findViewById(R.id.ListView)).getAdapter().getCount());
		assertEquals("http://old.example.com/", MainActivity.getHistoryEntries(history)[0][0]);
	}
}
