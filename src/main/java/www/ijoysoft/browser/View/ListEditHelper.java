/*
 * Static hooks that refresh MainActivity's cached lists after an editor screen closes. Bookmark
 * edits rebuild bookmarkUrls and the bookmark icon, and history edits reread the history cache.
 */
package www.ijoysoft.browser.View;

import java.util.ArrayList;

import www.ijoysoft.browser.activities.HistoryActivity;
import www.ijoysoft.browser.activities.MainActivity;

/** Brings the main screen's lists up to date when an editor closes. */
public final class ListEditHelper {

	public static void onBookmarkEditClosed() {
		// Called for its side effect of rebuilding MainActivity.bookmarkUrls; the returned array
		// is dropped.
		MainActivity.getBookmarks();
		MainActivity.updateBookmarkState();
	}

	public static void onHistoryEditClosed() {
		MainActivity.readHistory();
	}

	/** Drops the day group that HistoryActivity held. */
	public static void release() {
		HistoryActivity.setHistoryList(new ArrayList());
		onHistoryEditClosed();
	}
}
