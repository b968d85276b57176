/*
 * Called after each check change with whether every row and whether any row is now checked.
 */
package www.ijoysoft.browser.callback;

/** Told by a checkable list whenever a row's check changes. */
public interface CheckStateListener {
	void onCheckStateChanged(boolean allChecked, boolean anyChecked);
}
