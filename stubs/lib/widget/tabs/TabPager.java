package lib.widget.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ViewAnimator;

import lib.widget.tabs.event.OnTabSelectedListener;

/**
 * Replacement for the tabs library's pager: shows one child page at a time; a sideways swipe
 * turns the page while paging is enabled.
 */
public class TabPager extends ViewAnimator {
	private OnTabSelectedListener listener;
	private boolean pagingEnabled = true;
	private final GestureDetector swipes;

	public TabPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		swipes = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent down, MotionEvent up, float vx, float vy) {
				if (!pagingEnabled || Math.abs(vx) < Math.abs(vy)) {
					return false;
				}
				int tab = getCurrentTab() + (vx < 0 ? 1 : -1);
				if (tab >= 0 && tab < getChildCount()) {
					setCurrentTab(tab);
				}
				return true;
			}
		});
	}

	public void setOnTabSelectedListener(OnTabSelectedListener l) {
		listener = l;
	}

	public void setPagingEnabled(boolean enabled) {
		pagingEnabled = enabled;
	}

	public int getCurrentTab() {
		return getDisplayedChild();
	}

	public void setCurrentTab(int tab) {
		boolean changed = tab != getDisplayedChild();
		setDisplayedChild(tab);
		if (changed && listener != null) {
			listener.onTabSelected(tab);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		swipes.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}
}
