/*
 * Checks the theme picker ChangColorActivity. Picking a colour swatch or a custom image stores its
 * grid position as the theme colour in BrowserPrefs. It also highlights the chosen swatch and
 * paints the title bars of that screen and of screens opened later. A picked image is stored as a
 * file path and becomes an extra grid item after the six colours.
 */
package www.ijoysoft.browser.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.GridView;

import com.browser.safari.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import www.ijoysoft.browser.util.BrowserPrefs;

public class ThemeTest extends AppTest {

	static GridView grid(Activity screen) {
		return (GridView) screen.findViewById(R.id.gridview);
	}

	static int background(android.view.View view) {
		// Casts to ColorDrawable, so it only works on views with a plain colour background.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	static String image() throws Exception {
		// Writes a 20 by 10 PNG into the app's files directory and returns its path, so the picker
		// result has a real file behind it.
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	@Test
	public void choosingAColourMarksItAndColoursTheBars() {
		ChangColorActivity screen = start(ChangColorActivity.class);
		// Item 2 is stored as theme colour 2. Its swatch gets the highlight background while
		// unchosen swatches stay 0, and the title bar, status bar and settings title all take the
		// theme colour.
		shadowOf(grid(screen)).performItemClick(2);
		idle();
		assertEquals(2, BrowserPrefs.getThemeColor());
		assertEquals(0xFFFFC107, background(grid(screen).getChildAt(2)));
		assertEquals(0, background(grid(screen).getChildAt(0)));
		assertEquals(0xFF43A047, background(screen.titleLayout));
		assertEquals(0xFF43A047, screen.getWindow().getStatusBarColor());
		assertEquals(0xFF43A047, background(start(BaseSettingsActivity.class).findViewById(R.id.title_layout)));
		// In night mode no swatch is highlighted, not even the chosen one.
		BrowserPrefs.setNightMode(true);
		screen = start(ChangColorActivity.class);
		for (int i = 0; i < 6; i++) {
			assertEquals(0, background(grid(screen).getChildAt(i)));
		}
	}

	@Test
	public void aPickedImageIsAddedAsABackground() throws Exception {
		ChangColorActivity screen = start(ChangColorActivity.class);
		click(screen, R.id.title_edit);
		ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// A content URI with no readable file behind it adds nothing, so the grid keeps its six
		// colours. A file URI is stored by its path and becomes a seventh item.
		assertEquals(1, pick.requestCode);
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pics/1")));
		assertEquals(6, grid(screen).getAdapter().getCount());
		String path = image();
		shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
		List stored = new ArrayList();
		BrowserPrefs.loadCustomBackgrounds(stored);
		assertEquals(Arrays.asList(path), stored);
		assertEquals(7, grid(screen).getAdapter().getCount());
	}

	@Test
	public void choosingACustomBackgroundShowsItOnTheTitleBars() throws Exception {
		BrowserPrefs.saveCustomBackgrounds(Arrays.asList(image()));
		ChangColorActivity screen = start(ChangColorActivity.class);
		// The custom background sits at position 6, right after the six colours. Choosing it
		// stores 6 and gives the bars a bitmap background.
		shadowOf(grid(screen)).performItemClick(6);
		assertEquals(6, BrowserPrefs.getThemeColor());
		assertTrue(screen.titleLayout.getBackground() instanceof BitmapDrawable);
		assertTrue(start(BaseSettingsActivity.class).findViewById(R.id.title_layout).getBackground() instanceof BitmapDrawable);
	}
}
