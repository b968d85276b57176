/*
 * Watches raw touches before the list handles them. It remembers the row under ACTION_DOWN and
 * compares it with the row under ACTION_UP.
 */
package www.ijoysoft.browser.View.draglistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A ListView whose rows can be moved: a row that is long-pressed and dragged is dropped at the
 * row under the finger, and the drag listener is told both positions.
 */
public class DragListView extends ListView {

	public interface DragListener {
		void onDrop(int from, int to);
	}

	private DragListener dragListener;
	private int dragFrom = INVALID_POSITION;

	public DragListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDragListener(DragListener listener) {
		dragListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// pointToPosition gives INVALID_POSITION when the point is on no row, such as below the
		// last row.
		int position = pointToPosition((int) event.getX(), (int) event.getY());
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// Remembered even when invalid, so a press that starts outside the rows can never end
			// in a drop.
			dragFrom = position;
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP && dragListener != null
				&& dragFrom != INVALID_POSITION && position != INVALID_POSITION && position != dragFrom
				&& event.getEventTime() - event.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
			// A drop needs a different valid row and a press held at least the long-press timeout.
			// For example, down on row 2 and up on row 5 after 600 ms, with a 500 ms timeout,
			// gives onDrop(2, 5). The up is passed on as a cancel, so the list clears its pressed
			// state and does not treat it as a click on row 5.
			event.setAction(MotionEvent.ACTION_CANCEL);
			super.dispatchTouchEvent(event);
			dragListener.onDrop(dragFrom, position);
			return true;
		}
		return super.dispatchTouchEvent(event);
	}
}
