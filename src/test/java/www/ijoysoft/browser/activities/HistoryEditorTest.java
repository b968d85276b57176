/*
 * Tests the two history editors: CommonHistoryActivity, which lists all history, and
 * HistoryActivity, which lists one day group chosen in the menu's history-by-day dialog. Both are
 * driven through the list, row and selectAll helpers from BookmarkEditorTest. The checks cover
 * newest-first listing, checkboxes that control the delete icon and the select-all box, deleting
 * the checked entries after a confirm, and MainActivity.historyRecords after going back.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.ijoysoft.browser.activities.BookmarkEditorTest.list;
import static www.ijoysoft.browser.activities.BookmarkEditorTest.row;
import static www.ijoysoft.browser.activities.BookmarkEditorTest.selectAll;

import android.app.Activity;
import android.view.View;

import com.browser.safari.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import www.ijoysoft.browser.util.BrowserPrefs;

public class HistoryEditorTest extends AppTest {

	/** History on two days: today c then b, an old day a. */
	static void addHistoryOfTwoDays() {
		long now = System.currentTimeMillis();
		// The time 1000 ms puts "a" on a far older day than "b" and "c", which are one millisecond
		// apart at the current time.
		addHistory("a", "A", 1000);
		addHistory("b", "B", now - 1);
		addHistory("c", "C", now);
	}

	/** Opens the day group at index through the menu's History by day. */
	static HistoryActivity openDay(int index) {
		MainActivity main = start(MainActivity.class);
		// Menu item 11 opens the history-by-day dialog; index 0 picks its first day group, which
		// holds today's entries here.
		MenuTest.tapMenu(main, 11);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
		return next(main, HistoryActivity.class);
	}

	@Test
	public void openShowsTheRowsOrDisablesSelectAll() {
		assertFalse(selectAll(start(CommonHistoryActivity.class)).isEnabled());
		addHistoryOfTwoDays();
		CommonHistoryActivity all = start(CommonHistoryActivity.class);
		assertTrue(selectAll(all).isEnabled());
		assertEquals(3, list(all).getCount());
		// Newest first: C (now) at row 0 and "a" (1000) at row 2.
		assertEquals("C", row(list(all), 0, R.id.title));
		assertEquals("a", row(list(all), 2, R.id.url));
		HistoryActivity day = openDay(0);
		assertEquals(2, list(day).getCount());
		assertEquals("b", row(list(day), 1, R.id.url));
	}

	@Test
	public void checksDriveDeleteIconAndSelectAllOnBothScreens() {
		addHistoryOfTwoDays();
		for (Activity editor : new Activity[] { start(CommonHistoryActivity.class), openDay(0) }) {
			View delete = editor.findViewById(R.id.delete);
			check(list(editor), 0);
			assertTrue(shows(delete.getBackground(), R.drawable.title_bookmark_delete));
			assertFalse(selectAll(editor).isChecked());
			click(selectAll(editor));
			// After select-all is clicked, row 1's checkbox is checked as well; the next click
			// clears all rows, and the icon returns to _enable.
			assertTrue(((android.widget.CheckBox) list(editor).getChildAt(1).findViewById(R.id.check)).isChecked());
			click(selectAll(editor));
			assertTrue(shows(delete.getBackground(), R.drawable.title_bookmark_delete_enable));
		}
	}

	@Test
	public void deleteRemovesExactlyTheCheckedEntriesOnBothScreens() {
		addHistoryOfTwoDays();
		CommonHistoryActivity all = start(CommonHistoryActivity.class);
		click(all, R.id.delete);
		assertNull(all.clearDialog);
		check(list(all), 1);
		click(all, R.id.delete);
		confirm();
		// Row 1 is "b", so "c" and "a" remain.
		assertEquals("c a", urls(BrowserPrefs.getHistory()));
		assertEquals(2, list(all).getCount());
		// Day group 1 holds only "a"; after its deletion only "c" is left, the day list is empty
		// and select-all is disabled.
		HistoryActivity day = openDay(1);
		click(day, R.id.delete);
		// HistoryActivity keeps its dialog in deleteDialog, not clearDialog.
		assertNull(day.deleteDialog);
		check(list(day), 0);
		click(day, R.id.delete);
		confirm();
		assertEquals("c", urls(BrowserPrefs.getHistory()));
		assertEquals(0, list(day).getCount());
		assertFalse(selectAll(day).isEnabled());
	}

	@Test
	public void backClosesAndTheMainScreenFollows() {
		addHistoryOfTwoDays();
		for (Activity editor : new Activity[] { start(CommonHistoryActivity.class), openDay(0) }) {
			// The count is read inside the loop because the first editor's deletion already shrank
			// historyRecords.
			int before = MainActivity.historyRecords.length;
			check(list(editor), 0);
			click(editor, R.id.delete);
			confirm();
			click(editor, R.id.title_back);
			assertTrue(editor.isFinishing());
			assertEquals(before - 1, MainActivity.historyRecords.length);
		}
	}
}
