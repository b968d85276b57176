/*
 * Static helpers shared by the screen tests, each acting as a user would and then draining the
 * main looper, so that work the app posts is finished before the test asserts. Subclasses inherit
 * the Robolectric runner and call these helpers directly. Data is seeded through BrowserPrefs
 * before a screen is started.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.browser.safari.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import www.ijoysoft.browser.util.BrowserPrefs;

/** Helpers that drive the app's screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	/** Starts the screen that from asked for, which must be of the given class. */
	static <T extends Activity> T next(Activity from, Class<T> screen) {
		// Takes the next intent recorded by the shadow of from, so repeated calls check successive
		// starts; the assertion fails the test if a different class was asked for.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void idle() {
		// Runs everything queued on the main looper, including handler posts and dialog shows
		// caused by the preceding action.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View view) {
		view.performClick();
		idle();
	}

	static void click(Activity activity, int id) {
		click(activity.findViewById(id));
	}

	static void tapRow(ListView list, int position) {
		shadowOf(list).performItemClick(position);
		idle();
	}

	static void longPress(ListView list, int position) {
		// Calls the listener directly rather than through the shadow: the view argument is null
		// and the id equals the position.
		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		idle();
	}

	/** Taps the checkbox of a laid out row. */
	static void check(ListView list, int position) {
		// getChildAt counts only laid out children, so position matches the adapter position only
		// while the list is scrolled to its top.
		click(list.getChildAt(position).findViewById(R.id.check));
	}

	static Dialog latestDialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** Confirms the latest ConfirmDeleteDialog. */
	static void confirm() {
		click(latestDialog().findViewById(R.id.bottom_close));
	}

	/** Whether drawable was loaded from the drawable resource id. */
	static boolean shows(Drawable drawable, int id) {
		// Drawables loaded from the same resource share one ConstantState, so identity of the
		// states tells which resource was loaded.
		return drawable.getConstantState() == RuntimeEnvironment.getApplication().getDrawable(id).getConstantState();
	}

	/** The URLs (column 0) of stored rows, in order. */
	static String urls(String[][] rows) {
		String urls = "";
		for (String[] row : rows) {
			// Rows {"a",…},{"c",…} build " a c", which trims to "a c"; no rows give an empty
			// string.
			urls += " " + row[0];
		}
		return urls.trim();
	}

	static void addHistory(String url, String title, long time) {
		BrowserPrefs.addHistory(url, title, time);
	}

	static void addBookmarks(String... urls) {
		for (String url : urls) {
			// Title is "T " plus the url, so addBookmarks("b") stores title "T b" with url "b".
			BrowserPrefs.addBookmark(RuntimeEnvironment.getApplication(), "T " + url, url);
		}
	}
}
