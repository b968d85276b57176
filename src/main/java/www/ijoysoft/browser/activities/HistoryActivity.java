/*
 * Shows the browsing history as a checkable list, with a select-all box and a delete button. The
 * list comes from the static historyList, which must be set with setHistoryList before the
 * activity is created, or onCreate fails at historyList.size(). HistoryAdapter reports selection
 * changes to HistorySelectAllListener, which updates the select-all box and the delete icon.
 * HistorySelectAllClickListener and HistoryDeleteListener handle clicks on those two controls, and
 * the delete path stores its dialog and chosen URLs in deleteDialog and selectedUrls.
 */
package www.ijoysoft.browser.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.List;

import com.analytics.agent.PageTracker;
import com.browser.safari.R;
import www.ijoysoft.browser.View.ListEditHelper;
import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;
import www.ijoysoft.browser.util.StatusBarHelper;

public class HistoryActivity extends Activity {
	
	/**
	 * Static, so the value lasts across activity instances until setSelectedIndex changes it.
	 */
	public static int selectedIndex;
	
	private static List historyList;
	
	ConfirmDeleteDialog deleteDialog;
	
	Context context;
	
	List selectedUrls;
	
	public static void setSelectedIndex(int i) {
		
		selectedIndex = i;
		
	}
	
	public static void setHistoryList(List l) {
		
		historyList = l;
		
	}
	
	/**
	 * The index is 1-based: i = 1 returns the first group, and i = 0 throws because it reads
	 * element -1.
	 */
	public final List getHistoryGroup(int i) {
		
		List history = MainActivity.getHistoryGroups(this);
		
		return (List) history.get(i - 1);
		
	}

	@Override
	public void finish() {

		// ListEditHelper is released before the normal finish so its state does not outlive this
		// screen.
		ListEditHelper.release();

		super.finish();
    }

	@Override
	protected void onCreate(Bundle icicle) {
		
		// The no-title feature has to be requested before any content view is set, so this call
		// comes before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		super.onCreate(icicle);
		
		View view = null;
		if(BrowserPrefs.isNightMode() == true){
			view = LayoutInflater.from(this).inflate(R.layout.editor_history_popwindow_night, null);
		}else{
			view = LayoutInflater.from(this).inflate(R.layout.editor_history_popwindow, null);
		}
		setContentView(view);

		// The translucent status bar and light or dark status icons are only applied on KitKat and
		// later.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
			StatusBarHelper statusBarHelper = new StatusBarHelper(this);
			statusBarHelper.setTranslucent(true);
			statusBarHelper.setLightMode(BrowserPrefs.isStatusBarLight(this));
		}

		// Saved so the delete listener can read history entries and build its dialog with this
		// activity as context.
		context = this;
		
		ImageView backButton = (ImageView)findViewById(R.id.title_back);
		backButton.setOnClickListener(new BackClickListener(this));
		
		ListView historyListView = (ListView)findViewById(R.id.ListView);
		CheckBox selectAllCheckBox = (CheckBox)findViewById(R.id.all);
		BrowserPrefs.applyCheckBoxStyle(this, selectAllCheckBox);
		ImageView deleteButton = (ImageView)findViewById(R.id.delete);

		RelativeLayout re_title = (RelativeLayout) findViewById(R.id.title_layout);
		BrowserPrefs.applyTitleColor(re_title);

		HistoryAdapter adapter = new HistoryAdapter(
				this,
				historyList,
				new HistorySelectAllListener(this, selectAllCheckBox, deleteButton));
		 
		historyListView.setAdapter(adapter);
		// An empty history disables the select-all box, since there would be nothing to select.
		if (historyList.size() > 0) {
			selectAllCheckBox.setEnabled(true);
			if (BrowserPrefs.isNightMode() == true) {
				deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
			} else {
				deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
			}
		} else {
			selectAllCheckBox.setEnabled(false);
			if (BrowserPrefs.isNightMode() == true) {
				deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
			} else {
				deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
			}
		}
		
		selectAllCheckBox.setOnClickListener(new HistorySelectAllClickListener(this, adapter));
		
		deleteButton.setOnClickListener(new HistoryDeleteListener(this, adapter, deleteButton, selectAllCheckBox));

	}

	@Override
	protected void onPause() {
		// The analytics calls are paired with the lifecycle: onPause reports the pause and
		// onResume the resume.
		super.onPause();
		PageTracker.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PageTracker.onResume(this);
	}
	
}
