package lib.widget.tabs.event;

/** Told the position of the page that a TabPager now shows. */
public interface OnTabSelectedListener {
	void onTabSelected(int position);
}
