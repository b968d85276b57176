/*
 * Tests the bookmark editor as a user drives it: listing the stored bookmarks, row checkboxes that
 * control the delete icon and the select-all box, deleting through the confirm dialog, drag
 * reordering, and the main screen's bookmark state after going back. Each test seeds bookmarks
 * before starting the screen, because a screen started earlier does not show them. The list, row
 * and selectAll helpers are also used by HistoryEditorTest.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.browser.safari.R;

import java.util.Arrays;

import org.junit.Test;

import www.ijoysoft.browser.View.draglistview.DragListAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;

public class BookmarkEditorTest extends AppTest {

	static ListView list(Activity editor) {
		// BookMarkEditActivity holds its list under DragListView; the history editors use
		// ListView.
		return (ListView) editor.findViewById(editor instanceof BookMarkEditActivity ? R.id.DragListView : R.id.ListView);
	}

	static String row(ListView list, int position, int id) {
		return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
	}

	static CheckBox selectAll(Activity editor) {
		return (CheckBox) editor.findViewById(R.id.all);
	}

	@Test
	public void openShowsEveryBookmarkInOrder() {
		// With no bookmarks stored, select-all starts disabled.
		assertFalse(selectAll(start(BookMarkEditActivity.class)).isEnabled());
		addBookmarks("a", "b", "c");
		BookMarkEditActivity editor = start(BookMarkEditActivity.class);
		assertTrue(selectAll(editor).isEnabled());
		assertEquals(3, list(editor).getCount());
		// Rows keep insertion order, so row 1 is "b" with title "T b" from addBookmarks.
		assertEquals("T b", row(list(editor), 1, R.id.title));
		assertEquals("c", row(list(editor), 2, R.id.url));
	}

	@Test
	public void checksDriveDeleteIconAndSelectAll() {
		addBookmarks("a", "b");
		BookMarkEditActivity editor = start(BookMarkEditActivity.class);
		View delete = editor.findViewById(R.id.delete);
		check(list(editor), 0);
		// One checked row shows title_bookmark_delete; line of checks continues until every row is
		// checked.
		assertTrue(shows(delete.getBackground(), R.drawable.title_bookmark_delete));
		assertFalse(selectAll(editor).isChecked());
		check(list(editor), 1);
		// Checking the last unchecked row turns select-all on by itself.
		assertTrue(selectAll(editor).isChecked());
		// Clicking a checked select-all clears every row; a second click checks every row again.
		click(selectAll(editor));
		assertEquals(Arrays.asList(false, false), ((DragListAdapter) list(editor).getAdapter()).getCheckedStates());
		// With no row checked, the delete background reverts to title_bookmark_delete_enable.
		assertTrue(shows(delete.getBackground(), R.drawable.title_bookmark_delete_enable));
		click(selectAll(editor));
		assertEquals(Arrays.asList(true, true), ((DragListAdapter) list(editor).getAdapter()).getCheckedStates());
	}

	@Test
	public void deleteRemovesExactlyTheCheckedBookmarks() {
		addBookmarks("a", "b", "c");
		BookMarkEditActivity editor = start(BookMarkEditActivity.class);
		click(editor, R.id.delete);
		// Delete with nothing checked opens no dialog, so clearDialog stays null.
		assertNull(editor.clearDialog);
		check(list(editor), 1);
		click(editor, R.id.delete);
		confirm();
		// Only row 1 ("b") was checked, so "a" and "c" remain in their order.
		assertEquals("a c", urls(BrowserPrefs.getBookmarks()));
		assertEquals(2, list(editor).getCount());
	}

	@Test
	public void draggingARowMovesTheBookmark() {
		addBookmarks("a", "b", "c");
		ListView list = list(start(BookMarkEditActivity.class));
		// Both y values sit 5 px inside the first and third rows, and x is the list's horizontal
		// centre.
		float x = list.getWidth() / 2f, from = list.getChildAt(0).getTop() + 5, to = list.getChildAt(2).getTop() + 5;
		// All three events share downTime 0; the move comes at 700 ms and the up at 900 ms.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, from, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 700, MotionEvent.ACTION_MOVE, x, to, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 900, MotionEvent.ACTION_UP, x, to, 0));
		idle();
		// Dragging "a" onto the third row moves it to the end in storage and in the list; a fresh
		// editor confirms the stored order.
		assertEquals("b c a", urls(BrowserPrefs.getBookmarks()));
		assertEquals("a", row(list, 2, R.id.url));
		assertEquals("a", row(list(start(BookMarkEditActivity.class)), 2, R.id.url));
	}

	@Test
	public void backClosesAndTheMainScreenFollows() {
		addBookmarks("http://example.com");
		// browse makes loads finish, so go can mark the page as bookmarked.
		MainActivity main = MainScreenTest.browse();
		MainScreenTest.go("http://example.com");
		assertTrue(MainActivity.isBookmarked);
		BookMarkEditActivity editor = start(BookMarkEditActivity.class);
		check(list(editor), 0);
		click(editor, R.id.delete);
		confirm();
		click(editor, R.id.title_back);
		assertTrue(editor.isFinishing());
		// After the only bookmark is deleted and back is pressed, the static isBookmarked and
		// bookmarkUrls on MainActivity reflect the deletion.
		assertFalse(MainActivity.isBookmarked);
		assertEquals(0, MainActivity.bookmarkUrls.length);
	}
}
