/*
 * Shows stored records with edit mode off and no listener; getTexts swaps the two columns so the
 * title, record[1], is the first line and the URL, record[0], is the second.
 */
package www.ijoysoft.browser.adapter;

import android.content.Context;

import java.util.List;

/** History or bookmark records (String[]: URL, title); checkboxes show in edit mode. */
public class RecordAdapter extends CheckableAdapter {

	public RecordAdapter(Context context, List rows) {
		super(context, rows, null, false);
	}

	protected String[] getTexts(Object row) {
		String[] record = (String[]) row;
		return new String[] { record[1], record[0] };
	}
}
