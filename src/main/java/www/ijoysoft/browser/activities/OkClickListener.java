package www.ijoysoft.browser.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.io.File;

/** Opens the file of the bottom window in a viewer for its type. */
final class OkClickListener implements View.OnClickListener {
	private final DownloadFileActivity activity;

	OkClickListener(DownloadFileActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		File file = (File) activity.bottomWindow.getTag();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()));
		activity.bottomWindow.setVisibility(View.GONE);
		activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file),
				type == null ? "*/*" : type));
	}
}
