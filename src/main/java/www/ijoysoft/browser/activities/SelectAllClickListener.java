/*
 * Passes the select-all checkbox's state to a CheckableAdapter so every row takes that state; the
 * history variant adds nothing but its own type.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import www.ijoysoft.browser.adapter.CheckableAdapter;

/** The select-all box: checks or unchecks every row. */
class SelectAllClickListener implements View.OnClickListener {
	private final CheckableAdapter adapter;

	SelectAllClickListener(Activity activity, CheckableAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// The box has already flipped when onClick runs, so its new state is read here; the
		// adapter then redraws and informs its CheckStateListener.
		adapter.selectAll(((CheckBox) v).isChecked());
	}
}

final class HistorySelectAllClickListener extends SelectAllClickListener {
	HistorySelectAllClickListener(Activity activity, CheckableAdapter adapter) {
		super(activity, adapter);
	}
}
