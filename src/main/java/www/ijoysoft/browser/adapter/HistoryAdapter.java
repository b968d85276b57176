/*
 * Shows history rows as given, each a String array whose first two entries fill the two lines,
 * with checkboxes visible from the start and every change reported to the listener.
 */
package www.ijoysoft.browser.adapter;

import android.content.Context;

import java.util.List;

import www.ijoysoft.browser.callback.CheckStateListener;

/** History rows (String[3]: title, URL), each with a checkbox. */
public class HistoryAdapter extends CheckableAdapter {

	public HistoryAdapter(Context context, List rows, CheckStateListener listener) {
		super(context, rows, listener, true);
	}

	protected String[] getTexts(Object row) {
		return (String[]) row;
	}

	public List getSelectedStates() {
		// Returns the adapter's own live list, so later checks appear in it and writes to it
		// change the adapter's state.
		return checks;
	}
}
