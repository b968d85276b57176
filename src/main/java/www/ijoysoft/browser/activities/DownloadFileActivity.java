/*
 * Lists downloaded files and offers clearing, deleting and an edit mode. onCreate inflates the
 * night or day layout. It connects the bottom window's ok and close buttons, the clear, delete and
 * title-ok actions, and item clicks to listener objects. These listeners use this activity's
 * package-private fields, such as downloadedFiles, clearDialog, editMode and fileAdapter. A
 * RefreshFilesRunnable is posted to a main-thread Handler so it runs after onCreate returns. Any
 * touch not consumed by a view hides the bottom window, and so does destroying the activity.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.PageTracker;
import com.browser.safari.R;

import java.util.List;

import www.ijoysoft.browser.adapter.DownloadFileAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;

public class DownloadFileActivity extends Activity {

	LinearLayout bottomWindow;
	private LinearLayout okLayout, closeLayout;
	TextView clearTextView, deleteTextView, titleOkView;
	private ImageView backButton;
	ConfirmDeleteDialog clearDialog;
	List downloadedFiles;
	ListView fileList;
	DownloadFileAdapter fileAdapter;
	DownloadFileActivity self;
	TextView noDataText;
	/**
	 * The screen starts outside edit mode.
	 */
	boolean editMode = false;
	
	public final void refreshFileList() {

		// Replaces the adapter's data with a fresh read of the download files and redraws the
		// list.
		fileAdapter.setData(BrowserPrefs.getDownloadFiles(this));
		fileAdapter.notifyDataSetChanged();
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature is requested before super.onCreate and setContentView, as Android
		// requires.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view;

		if (BrowserPrefs.isNightMode()) {
			view = LayoutInflater.from(this).inflate(R.layout.download_file_activity_night, null);
		} else {
			view = LayoutInflater.from(this).inflate(R.layout.download_file_activity, null);
		}
		self=this;
		super.onCreate(savedInstanceState);
		this.getSharedPreferences("settings", MODE_PRIVATE).getString("download", Environment.DIRECTORY_DOWNLOADS);
		this.setContentView(view);
		BrowserPrefs.applyTitleColor((RelativeLayout) this.findViewById(R.id.title_layout));
		clearTextView = (TextView) this.findViewById(R.id.clear_text);
		bottomWindow = (LinearLayout) findViewById(R.id.bottom_window);
		okLayout = (LinearLayout) findViewById(R.id.ok);
		okLayout.setOnClickListener(new OkClickListener(this));
		closeLayout = (LinearLayout) findViewById(R.id.close);
		closeLayout.setOnClickListener(new CloseClickListener(this));
		clearTextView = (TextView) this.findViewById(R.id.clear_text);
		// The starting state has clear shown and both delete and title-ok hidden.
		clearTextView.setVisibility(View.VISIBLE);
		
		clearTextView.setOnClickListener(new ClearDownloadsListener(this));
		deleteTextView = (TextView) this.findViewById(R.id.delete_text);
		deleteTextView.setVisibility(View.GONE);
		deleteTextView.setOnClickListener(new DownloadDeleteListener(this));
		titleOkView = (TextView) this.findViewById(R.id.title_ok);
		titleOkView.setVisibility(View.GONE);
		titleOkView.setOnClickListener(new TitleOkClickListener(this));
		fileList = (ListView) findViewById(R.id.file_list);
		noDataText = (TextView) findViewById(R.id.no_data_text);
		(new Handler()).post(new RefreshFilesRunnable(this));

		fileList.setOnItemClickListener(new FileItemClickListener(this));
		fileList.setOnItemLongClickListener(new FileItemLongClickListener(this));
		this.backButton = (ImageView) this.findViewById(R.id.title_back);
		this.backButton.setOnClickListener(new BackClickListener(this));
	}

	protected void onDestroy() {
		// The bottom window is hidden before the super call completes destruction.
		bottomWindow.setVisibility(View.GONE);
		super.onDestroy();
	}
	
    @Override
    protected void onPause() {
        super.onPause();
        PageTracker.onPause(this);                                                      
    }
   
    @Override
    protected void onResume() {
         super.onResume();
         PageTracker.onResume(this);                                                 
    }

	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent receives only touches that no view consumed; each one hides the
		// bottom window before default handling.
		bottomWindow.setVisibility(View.GONE);
		return super.onTouchEvent(event);
	}

}
