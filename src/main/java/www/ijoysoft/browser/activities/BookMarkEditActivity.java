/*
 * Shows the stored bookmarks in a draggable, checkable list where the user can select all, delete
 * and reorder entries. Rows come from MainActivity.getBookmarks(). Both getBookmarkList and
 * onCreate turn each row whose first column is non-null into a String[1][3]. That new row swaps
 * the first two cells and leaves the third null. The adapter, the drag listener and the check
 * listeners share the same select-all box and delete button. finish reports the end of bookmark
 * editing to ListEditHelper, and page tracking follows onResume and onPause.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.analytics.agent.PageTracker;
import com.browser.safari.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.View.ListEditHelper;
import www.ijoysoft.browser.View.draglistview.DragListAdapter;
import www.ijoysoft.browser.View.draglistview.DragListView;
import www.ijoysoft.browser.util.BrowserPrefs;
import www.ijoysoft.browser.util.StatusBarHelper;

public class BookMarkEditActivity extends
		Activity {

	ConfirmDeleteDialog clearDialog;
	List selectedUrls;
	
	/**
	 * Returns an empty list, never null, when there are no bookmarks. Each element is a String[][]
	 * holding one row, so callers must cast to that type. For example, the source row {"a","b"}
	 * becomes {{"b","a",null}}.
	 */
	public static ArrayList getBookmarkList() {
		ArrayList list = new ArrayList();
		String[][] bookmarks = MainActivity.getBookmarks();
		if (bookmarks != null) {
			for (int i = 0; i < bookmarks.length; ++i) {
				// Rows whose first column is null are skipped and never reach the list.
				if (bookmarks[i][0] != null) {
					String[][] s = new String[1][3];
					s[0][0] = bookmarks[i][1];
					s[0][1] = bookmarks[i][0];
					list.add(s);
				}
			}

			return list;
		} else {
			return list;
		}
	}

	public void finish() {
		// ListEditHelper is told that editing has closed before the activity finishes.
		ListEditHelper.onBookmarkEditClosed();
		super.finish();
	}

	protected void onCreate(Bundle savedInstanceState) {
		// Android requires window features to be requested before content is added, so this call
		// comes ahead of super.onCreate and setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		View view;
		if (BrowserPrefs.isNightMode()) {
			view = LayoutInflater.from(this).inflate(R.layout.editor_bookmark_popwindow_night, null);
		} else {
			view = LayoutInflater.from(this).inflate(R.layout.editor_bookmark_popwindow, null);
		}
		this.setContentView(view);
		// Status bar tinting is applied only on KitKat (API 19) and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			StatusBarHelper  helper = new StatusBarHelper(this);
			helper.setTintEnabled(true);
			helper.setTintColor(BrowserPrefs.getStatusBarColor(this));
		}
		// Builds the same list as getBookmarkList, with the same skipping and cell swap, inline.
		ArrayList list = new ArrayList();
		String[][] bookmarks = MainActivity.getBookmarks();
		if (bookmarks != null) {
			for (int i = 0; i < bookmarks.length; ++i) {
				if (bookmarks[i][0] != null) {
					String[][] s = new String[1][3];
					s[0][0] = bookmarks[i][1];
					s[0][1] = bookmarks[i][0];
					list.add(s);
				}
			}
		}

		ImageView backButton = (ImageView) this.findViewById(R.id.title_back);
		final CheckBox selectAllBox = (CheckBox) this.findViewById(R.id.all);
		final ImageView deleteButton = (ImageView) this.findViewById(R.id.delete);
		BrowserPrefs.applyTitleColor((RelativeLayout) this.findViewById(R.id.title_layout));
		BrowserPrefs.applyCheckBoxStyle(this, selectAllBox);
		final DragListView dragListView = (DragListView) this.findViewById(R.id.DragListView);
		dragListView.setDragListener(new BookmarkDragListener(this));
		final DragListAdapter adapter = new DragListAdapter(this, list, new BookmarkCheckListener(this, selectAllBox, deleteButton));
		dragListView.setAdapter(adapter);
		// The select-all box is enabled only when at least one bookmark exists; in both branches
		// the delete button gets the same drawable, chosen only by night mode.
		if (list.size() > 0) {
			selectAllBox.setEnabled(true);
			if (BrowserPrefs.isNightMode()) {
				deleteButton.setBackgroundDrawable(this.getResources().getDrawable(
						R.drawable.title_bookmark_delete_enable_night));
			} else {
				deleteButton.setBackgroundDrawable(this.getResources().getDrawable(
						R.drawable.title_bookmark_delete_enable));
			}

		} else {
			selectAllBox.setEnabled(false);
			if (BrowserPrefs.isNightMode()) {
				deleteButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.title_bookmark_delete_enable_night));
			} else {
				deleteButton.setBackgroundDrawable(this.getResources().getDrawable(
						R.drawable.title_bookmark_delete_enable));
			}
		}

		// Click listeners are attached last, once the adapter and the initial button state are in
		// place.
		selectAllBox.setOnClickListener(new SelectAllClickListener(this, adapter));
		deleteButton.setOnClickListener(new DeleteBookmarkClickListener(this, adapter,
				deleteButton, selectAllBox));
		backButton.setOnClickListener(new BackClickListener(this));
	}

    protected void onPause() {
       super.onPause();
       // Page tracking is paired with the lifecycle and runs after the super call.
       PageTracker.onPause(this);
    }

    protected void onResume() {
       super.onResume();
       PageTracker.onResume(this);
    }
}
