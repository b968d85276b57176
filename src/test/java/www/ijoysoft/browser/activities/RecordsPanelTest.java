/*
 * Tests the records panel opened by the main screen's records button. The panel is a two-page tab
 * pager, with history at 0 and bookmarks at 1. Pages switch through the tab buttons or through
 * swipes sent by swipe. A tapped record loads and closes the panel, a long press enters edit mode
 * for deleting selected rows, and the clear text empties history. An empty page shows a background
 * drawable; a page with rows has none.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.browser.safari.R;

import java.util.Arrays;

import org.junit.Test;

import www.ijoysoft.browser.adapter.RecordAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;

public class RecordsPanelTest extends AppTest {

	static MainActivity open() {
		MainActivity main = start(MainActivity.class);
		click(main, R.id.records_button);
		assertTrue(main.recordsPanel.isShowing());
		return main;
	}

	static ListView page(int tab) {
		// Pages are the pager's children: 0 is history and 1 is bookmarks.
		return (ListView) MainActivity.tabPager.getChildAt(tab);
	}

	static TextView view(MainActivity main, int id) {
		return (TextView) main.recordsPanel.findViewById(id);
	}

	static void swipe(float fromX, float toX) {
		// Sends four events with one downTime t, 10 ms apart, with x moving in thirds at y 300: 50
		// to 400 gives x 50, 166.67, 283.33 and 400.
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i <= 3; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MainActivity.tabPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, fromX + (toX - fromX) * i / 3, 300, 0));
		}
		idle();
	}

	@Test
	public void tabsSwitchByButtonAndSwipe() {
		addHistory("http://h.example.com/", "H", 1);
		MainActivity main = open();
		assertEquals("History", view(main, R.id.records_title).getText().toString());
		// History has a row, so it has no background, while the empty bookmarks page shows
		// no_data_bookmarks.
		assertNull(page(0).getBackground());
		assertTrue(shows(page(1).getBackground(), R.drawable.no_data_bookmarks));
		click(MainActivity.bookmarkTabButton);
		assertEquals(1, MainActivity.tabPager.getCurrentTab());
		assertEquals("Bookmarks", view(main, R.id.records_title).getText().toString());
		// The clear text (right_text) is hidden on the bookmarks tab and shown on the history tab.
		assertEquals(View.GONE, view(main, R.id.right_text).getVisibility());
		assertTrue(shows(MainActivity.bookmarkTabIcon.getDrawable(), R.drawable.pop_bookmark_down));
		// A left-to-right swipe moves back from tab 1 to tab 0, and the title and tab icon follow.
		swipe(50, 400);
		assertEquals(0, MainActivity.tabPager.getCurrentTab());
		assertEquals("History", view(main, R.id.records_title).getText().toString());
		assertEquals(View.VISIBLE, view(main, R.id.right_text).getVisibility());
		assertTrue(shows(MainActivity.historyTabIcon.getDrawable(), R.drawable.title_history_down));
	}

	@Test
	public void tappingARecordLoadsItAndClosesThePanel() {
		addHistory("http://h.example.com/", "H", 1);
		addBookmarks("http://b.example.com/");
		MainActivity main = open();
		tapRow(page(0), 0);
		assertEquals("http://h.example.com/", MainActivity.currentWebView.getUrl());
		// A tapped row loads its url and closes the panel; the panel is reopened for the bookmarks
		// check.
		assertFalse(main.recordsPanel.isShowing());
		click(main, R.id.records_button);
		click(MainActivity.bookmarkTabButton);
		tapRow(page(1), 0);
		assertEquals("http://b.example.com/", MainActivity.currentWebView.getUrl());
	}

	@Test
	public void longPressEntersEditModeWhereTapsCheckRows() {
		addHistory("http://a.example.com/", "A", 1);
		addHistory("http://b.example.com/", "B", 2);
		MainActivity main = open();
		longPress(page(0), 0);
		assertTrue(MainActivity.editMode);
		assertEquals(View.VISIBLE, MainActivity.editBar.getVisibility());
		// Edit mode disables both tab buttons, and a swipe leaves the pager on tab 0.
		assertFalse(MainActivity.historyTabButton.isEnabled() || MainActivity.bookmarkTabButton.isEnabled());
		assertEquals(View.VISIBLE, view(main, R.id.left_text).getVisibility());
		swipe(400, 50);
		assertEquals(0, MainActivity.tabPager.getCurrentTab());
		tapRow(page(0), 1);
		// A tap in edit mode selects the row instead of loading it, giving selected positions [1],
		// and shows its check view.
		assertEquals(Arrays.asList(1), ((RecordAdapter) page(0).getAdapter()).getSelectedPositions());
		assertEquals(View.VISIBLE, page(0).getChildAt(1).findViewById(R.id.check).getVisibility());
	}

	@Test
	public void deleteSelectedRemovesExactlyTheCheckedRows() {
		addHistory("http://c.example.com/", "C", 1);
		addHistory("http://b.example.com/", "B", 2);
		// Newest first, the rows are a (3), b (2), c (1); tapping rows 0 and 2 selects a and c,
		// which leaves b.
		addHistory("http://a.example.com/", "A", 3);
		addBookmarks("http://x.example.com/", "http://y.example.com/");
		MainActivity main = open();
		longPress(page(0), 0);
		click(main.recordsPanel.findViewById(R.id.delete_selected));
		// A long press selects nothing, so delete before any tap opens no dialog.
		assertNull(main.confirmDialog);
		tapRow(page(0), 0);
		tapRow(page(0), 2);
		click(main.recordsPanel.findViewById(R.id.delete_selected));
		confirm();
		assertEquals("http://b.example.com/", urls(BrowserPrefs.getHistory()));
		assertEquals(1, page(0).getAdapter().getCount());
		click(MainActivity.bookmarkTabButton);
		// A long press on the bookmarks page enters edit mode, and the two taps select both
		// bookmarks.
		longPress(page(1), 0);
		tapRow(page(1), 0);
		tapRow(page(1), 1);
		click(main.recordsPanel.findViewById(R.id.delete_selected));
		confirm();
		assertEquals(0, BrowserPrefs.getBookmarks().length);
		assertEquals(0, page(1).getAdapter().getCount());
		assertTrue(shows(page(1).getBackground(), R.drawable.no_data_bookmarks));
		// History still holds b, so its page keeps no background.
		assertNull(page(0).getBackground());
	}

	@Test
	public void clearHistoryEmptiesItOnlyFromTheHistoryTab() {
		MainActivity main = open();
		click(view(main, R.id.right_text));
		// With no history, clear opens no dialog.
		assertNull(main.confirmDialog);
		addHistory("http://a.example.com/", "A", 1);
		addBookmarks("http://x.example.com/");
		// A fresh screen is started so that the entries just added are listed.
		main = open();
		click(MainActivity.bookmarkTabButton);
		click(view(main, R.id.right_text));
		// On the bookmarks tab, clear asks nothing even when history exists.
		assertNull(main.confirmDialog);
		click(MainActivity.historyTabButton);
		click(view(main, R.id.right_text));
		confirm();
		assertEquals(0, BrowserPrefs.getHistory().length);
		assertEquals(0, page(0).getAdapter().getCount());
		// Cleared history shows no_data_history, while the bookmarks page, still holding a row,
		// has none.
		assertTrue(shows(page(0).getBackground(), R.drawable.no_data_history));
		assertNull(page(1).getBackground());
	}
}
