/*
 * Opens the system image picker. ChangColorActivity gets the picked image through its result
 * callback under request code 1.
 */
package www.ijoysoft.browser.activities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** Opens the system's image picker; ChangColorActivity takes the result (request code 1). */
final class EditClickListener implements View.OnClickListener {
	private final ChangColorActivity activity;

	EditClickListener(ChangColorActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivityForResult(
				new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}
}
