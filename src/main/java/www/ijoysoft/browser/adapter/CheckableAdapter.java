/*
 * Base adapter for the checkable lists: a subclass only turns a row into two strings, while this
 * class keeps a parallel list of checks, draws the rows and reports check changes. Rows arrive
 * through setData, which resizes the checks to match with all unchecked. editMode only decides
 * whether checkboxes are shown, and changing it clears them. Every change to a single check or to
 * all of them goes through checksChanged, so the list redraws and the optional listener hears the
 * new totals.
 */
package www.ijoysoft.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.browser.safari.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.ijoysoft.browser.callback.CheckStateListener;
import www.ijoysoft.browser.util.BrowserPrefs;

/**
 * A list of rows with two lines of text and a checkbox, shown while in edit mode. The checks are
 * kept in a list of Booleans, one per row.
 */
public abstract class CheckableAdapter extends BaseAdapter {
	protected final Context context;
	/**
	 * A raw list whose element type is up to the subclass; getTexts casts each element back.
	 */
	protected List rows;
	/**
	 * Kept the same length as rows by setData; index i holds the check of row i.
	 */
	protected final List<Boolean> checks = new ArrayList<Boolean>();
	private final CheckStateListener listener;
	private boolean editMode;

	protected CheckableAdapter(Context context, List rows, CheckStateListener listener, boolean editMode) {
		this.context = context;
		this.listener = listener;
		this.editMode = editMode;
		// rows must not be null here, since setData reads its size.
		setData(rows);
	}

	/** The two lines that row shows. */
	protected abstract String[] getTexts(Object row);

	public void setData(List rows) {
		this.rows = rows;
		checks.clear();
		// Example: three rows give [false, false, false]; earlier checks are dropped even when the
		// same rows come back.
		checks.addAll(Collections.nCopies(rows.size(), Boolean.FALSE));
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
		clearSelection();
	}

	public void clearSelection() {
		Collections.fill(checks, Boolean.FALSE);
		notifyDataSetChanged();
	}

	/** The checked positions, ascending, in a list of their own. */
	public List getSelectedPositions() {
		List positions = new ArrayList();
		for (int i = 0; i < checks.size(); i++) {
			if (checks.get(i)) {
				// Stored as autoboxed Integers, so callers cast each element back, as
				// DownloadFileAdapter does.
				positions.add(i);
			}
		}
		return positions;
	}

	public void setChecked(int position, boolean checked) {
		checks.set(position, checked);
		checksChanged();
	}

	public void toggle(int position) {
		setChecked(position, !checks.get(position));
	}

	public void selectAll(boolean checked) {
		Collections.fill(checks, checked);
		checksChanged();
	}

	private void checksChanged() {
		notifyDataSetChanged();
		if (listener != null) {
			// allChecked is true when no false remains and anyChecked when any true exists; [true,
			// false] gives (false, true), and an empty list gives (true, false).
			listener.onCheckStateChanged(!checks.contains(Boolean.FALSE), checks.contains(Boolean.TRUE));
		}
	}

	public int getCount() {
		return rows.size();
	}

	public Object getItem(int position) {
		return rows.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			// A recycled row view keeps its old contents, so every field below is set again on
			// each call.
			view = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
		}
		String[] texts = getTexts(rows.get(position));
		TextView title = (TextView) view.findViewById(R.id.title);
		title.setText(texts[0]);
		title.setTextColor(BrowserPrefs.isNightMode() ? 0xFFDDDDDD : 0xFF222222);
		((TextView) view.findViewById(R.id.url)).setText(texts[1]);
		CheckBox check = (CheckBox) view.findViewById(R.id.check);
		check.setVisibility(editMode ? View.VISIBLE : View.GONE);
		check.setChecked(checks.get(position));
		// The listener is replaced on each bind so that a recycled checkbox reports the position
		// it now shows; isChecked already holds the clicked state, so no toggle is needed.
		check.setOnClickListener(v -> setChecked(position, check.isChecked()));
		return view;
	}
}
