/*
 * Handles confirmation of deleting the selected history entries in CommonHistoryActivity. It
 * reaches the activity through the CommonHistoryDeleteListener that created it. After deleting, it
 * clears select-all and reloads the history. It then sets the box's enabled state and the delete
 * icon by whether any entries remain, refreshes the adapter and dismisses the dialog.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.browser.safari.R;

import java.util.Iterator;

import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;

final class ClearAllListener implements View.OnClickListener {
	private CommonHistoryDeleteListener listener;
	private final ImageView deleteButton;
	private final CheckBox selectAllBox;
	private final HistoryAdapter adapter;

	ClearAllListener(CommonHistoryDeleteListener listener, ImageView deleteButton,
			CheckBox selectAllBox, HistoryAdapter adapter) {
		this.listener = listener;
		this.deleteButton = deleteButton;
		this.selectAllBox = selectAllBox;
		this.adapter = adapter;
	}

	public final void onClick(View v) {
		// Deletes each entry held in the activity's selectedUrls. The loop casts every element to
		// String, so a non-String element throws ClassCastException.
		Iterator iterator = this.listener.activity.selectedUrls.iterator();

		while (iterator.hasNext()) {
			BrowserPrefs.deleteHistory(this.listener.activity.context, (String) iterator.next());
		}

		// This drawable is replaced in both branches below; the box is unchecked because nothing
		// stays selected.
		this.deleteButton.setBackgroundDrawable(this.listener.activity.getResources()
				.getDrawable(R.drawable.title_bookmark_delete_enable));
		this.selectAllBox.setChecked(false);

		// getHistoryList reads the history again, and it is called once more for the adapter
		// below.
		if (this.listener.activity.getHistoryList().size() > 0) {
			this.selectAllBox.setEnabled(true);
			this.deleteButton.setBackgroundDrawable(this.listener.activity.getResources()
					.getDrawable(R.drawable.title_bookmark_delete));
		} else {
			this.selectAllBox.setEnabled(false);
			this.deleteButton.setBackgroundDrawable(this.listener.activity.getResources()
					.getDrawable(R.drawable.title_bookmark_delete_enable));
		}

		this.adapter.setData(this.listener.activity.getHistoryList());
		this.adapter.notifyDataSetChanged();
		// The dialog field may be null, so dismiss runs only when it is set.
		if (this.listener.activity.clearDialog != null) {
			this.listener.activity.clearDialog.dismiss();
		}

	}
}
