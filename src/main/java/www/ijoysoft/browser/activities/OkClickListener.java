/*
 * Opens the file kept as the bottom window's tag in an app that handles its guessed MIME type,
 * hiding the window first.
 */
package www.ijoysoft.browser.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.net.URLConnection;

/** Opens the file of the bottom window in a viewer for its type. */
final class OkClickListener implements View.OnClickListener {
	private final DownloadFileActivity activity;

	OkClickListener(DownloadFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		File file = (File) activity.bottomWindow.getTag();
		String type = URLConnection.guessContentTypeFromName(file.getName());
		activity.bottomWindow.setVisibility(View.GONE);
		activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file),
				type == null ? "*/*" : type));
	}
}
