/*
 * Lists downloaded File objects by name and readable size, with no check listener and edit mode
 * off at the start; getSelectedFiles turns the base class's checked positions back into the files
 * themselves.
 */
package www.ijoysoft.browser.adapter;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Downloaded files with name and size; checkboxes show in edit mode. */
public class DownloadFileAdapter extends CheckableAdapter {

	public DownloadFileAdapter(Context context, List files) {
		super(context, files, null, false);
	}

	protected String[] getTexts(Object row) {
		File file = (File) row;
		return new String[] { file.getName(), Formatter.formatFileSize(context, file.length()) };
	}

	public List getSelectedFiles() {
		List files = new ArrayList();
		for (Object position : getSelectedPositions()) {
			// The positions index the same rows list the checks were built for, so they stay in
			// range until setData swaps the rows.
			files.add(rows.get((Integer) position));
		}
		return files;
	}
}
