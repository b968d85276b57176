/*
 * Tests the download file screen, which lists files found in the public Downloads folder. The
 * download helper writes a real file with a chosen size and modification time before the screen is
 * started, so the listing sees it. The checks cover newest-first order and the size text, clearing
 * all files after a confirm, deleting the checked files in edit mode, and the bottom window whose
 * ok button opens a file with ACTION_VIEW.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static www.ijoysoft.browser.activities.BookmarkEditorTest.row;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.browser.safari.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

public class DownloadsTest extends AppTest {

	static File download(String name, int size, long time) throws Exception {
		File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		// Creates the folder if it is absent; mkdirs returns false when the folder already exists,
		// and that result is ignored.
		folder.mkdirs();
		File file = new File(folder, name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			// Writes size zero bytes, so a size of 2000 makes a 2000-byte file.
			out.write(new byte[size]);
		}
		// Times are milliseconds since the epoch; 1000000 against 2000000 fixes which file counts
		// as newer.
		file.setLastModified(time);
		return file;
	}

	static ListView list(DownloadFileActivity screen) {
		return (ListView) screen.findViewById(R.id.file_list);
	}

	static int shown(DownloadFileActivity screen, int id) {
		return screen.findViewById(id).getVisibility();
	}

	@Test
	public void openListsTheFilesWithNameAndSizeNewestFirst() throws Exception {
		// An empty folder shows the no-data text.
		assertEquals(View.VISIBLE, shown(start(DownloadFileActivity.class), R.id.no_data_text));
		download("old.txt", 2000, 1000000);
		download("new.pdf", 10, 2000000);
		DownloadFileActivity screen = start(DownloadFileActivity.class);
		assertEquals(View.GONE, shown(screen, R.id.no_data_text));
		assertEquals(2, list(screen).getCount());
		// new.pdf is newer, so it comes first; row 1 is old.txt, whose url view holds its
		// formatted size, computed with the same context so the locale matches.
		assertEquals("new.pdf", row(list(screen), 0, R.id.title));
		assertEquals(Formatter.formatFileSize(screen, 2000), row(list(screen), 1, R.id.url));
	}

	@Test
	public void clearAllDeletesEveryFileAfterAsking() throws Exception {
		DownloadFileActivity screen = start(DownloadFileActivity.class);
		click(screen, R.id.clear_text);
		// With no files present, clear opens no dialog.
		assertNull(screen.clearDialog);
		File a = download("a.txt", 1, 1000000), b = download("b.txt", 1, 2000000);
		screen = start(DownloadFileActivity.class);
		click(screen, R.id.clear_text);
		confirm();
		assertFalse(a.exists() || b.exists());
		assertEquals(0, list(screen).getCount());
		assertEquals(View.VISIBLE, shown(screen, R.id.no_data_text));
	}

	@Test
	public void editModeDeletesExactlyTheCheckedFiles() throws Exception {
		File a = download("a.txt", 1, 1000000), b = download("b.txt", 1, 2000000);
		DownloadFileActivity screen = start(DownloadFileActivity.class);
		longPress(list(screen), 0);
		// A long press enters edit mode, which swaps the clear text for delete and ok.
		assertTrue(screen.editMode);
		assertEquals(View.VISIBLE, shown(screen, R.id.delete_text));
		assertEquals(View.VISIBLE, shown(screen, R.id.title_ok));
		assertEquals(View.GONE, shown(screen, R.id.clear_text));
		click(screen, R.id.delete_text);
		assertNull(screen.clearDialog);
		// Rows are newest first (b.txt at 0, a.txt at 1), and in edit mode a tap checks row 1
		// instead of opening it, so only a.txt is deleted.
		tapRow(list(screen), 1);
		click(screen, R.id.delete_text);
		confirm();
		assertFalse(a.exists());
		assertTrue(b.exists());
		assertEquals(1, list(screen).getCount());
		click(screen, R.id.title_ok);
		assertFalse(screen.editMode);
		assertEquals(View.GONE, shown(screen, R.id.delete_text));
		assertEquals(View.VISIBLE, shown(screen, R.id.clear_text));
	}

	@Test
	public void aTappedFileOpensFromTheBottomWindow() throws Exception {
		File note = download("note.txt", 1, 1000000);
		DownloadFileActivity screen = start(DownloadFileActivity.class);
		tapRow(list(screen), 0);
		assertEquals(View.VISIBLE, shown(screen, R.id.bottom_window));
		// ok starts ACTION_VIEW for the file's Uri, with the type taken from the extension: ".txt"
		// gives text/plain.
		click(screen, R.id.ok);
		Intent view = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(note), view.getData());
		assertEquals("text/plain", view.getType());
		tapRow(list(screen), 0);
		click(screen, R.id.close);
		assertEquals(View.GONE, shown(screen, R.id.bottom_window));
		tapRow(list(screen), 0);
		// A touch-down at (1,1) passed straight to the activity also hides the bottom window.
		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, shown(screen, R.id.bottom_window));
	}
}
