/*
 * Adapts bookmark rows for the drag list on top of CheckableAdapter, which supplies the checkboxes
 * and the checks list.
 */
package www.ijoysoft.browser.View.draglistview;

import android.content.Context;

import java.util.List;

import www.ijoysoft.browser.adapter.CheckableAdapter;
import www.ijoysoft.browser.callback.CheckStateListener;

/** Bookmark rows (String[1][3]: title, URL), each with a checkbox. */
public class DragListAdapter extends CheckableAdapter {

	public DragListAdapter(Context context, List rows, CheckStateListener listener) {
		super(context, rows, listener, true);
	}

	protected String[] getTexts(Object row) {
		// Each row wraps its texts in one more array level, and index 0 holds them.
		return ((String[][]) row)[0];
	}

	/**
	 * Returns the checks list itself, so the caller sees the adapter's live states.
	 */
	public List getCheckedStates() {
		return checks;
	}
}
