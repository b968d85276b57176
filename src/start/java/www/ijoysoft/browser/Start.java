/*
 * Starts one activity of the app under Robolectric with native graphics and saves an image of its
 * window to target/ as a PNG named after the activity class. The intent is resolved first, and the
 * activity class comes from that intent. Robolectric then creates, starts and resumes the
 * activity. The decor view is measured, laid out and drawn in that order. The target directory
 * must already exist, or FileOutputStream throws.
 */
package www.ijoysoft.browser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as Android does, with the manifest's launcher activity or the
 * activity named by -Dactivity, and writes a picture of its screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String name = System.getProperty("activity", "");
		Intent intent = name.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
				: new Intent().setClassName(app, "www.ijoysoft.browser.activities." + name);
		// Class.forName fails if the name does not resolve, and asSubclass fails if the class is
		// not an Activity.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		View view = activity.getWindow().getDecorView();
		// EXACTLY forces a 480x800 size whatever the content asks for; without measure and layout
		// the view would be drawn at zero size.
		view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 480, 800);
		Bitmap picture = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(picture));
		File file = new File("target", screen.getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality argument has no effect on the output.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + screen.getName() + "; picture: " + file.getAbsolutePath());
	}
}
