/*
 * Shows browsing history in a checkable list for selection and deletion. getHistoryList turns
 * MainActivity.getHistory rows into String[3] rows. ClearAllListener calls it again after a
 * deletion to refresh the adapter. onCreate connects HistoryAdapter, the select-all box and the
 * delete button to listeners that share this activity's selectedUrls and clearDialog fields.
 * finish reports the end of history editing to ListEditHelper.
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

import com.analytics.agent.PageTracker;
import com.browser.safari.R;

import java.util.ArrayList;
import java.util.List;

import www.ijoysoft.browser.View.ListEditHelper;
import www.ijoysoft.browser.adapter.HistoryAdapter;
import www.ijoysoft.browser.util.BrowserPrefs;

public class CommonHistoryActivity extends Activity
{

    ConfirmDeleteDialog clearDialog;
    Context context;
    List selectedUrls;

    /**
     * Each row whose first column is non-null becomes a new String[3] with the first two cells
     * swapped and the third null; for example, {"x","y"} becomes {"y","x",null}. context must
     * already be set, because it is passed to MainActivity.getHistory.
     */
    public final List getHistoryList()
    {
        List list = new ArrayList();
        String[][] history = MainActivity.getHistory(context);
        for(int i = 0; i < history.length; i++)
            if(history[i][0] != null)
            {
                String[] row = new String[3];
                row[0] = history[i][1];
                row[1] = history[i][0];
                list.add(row);
            }

        return list;
    }

    public void finish()
    {
        ListEditHelper.onHistoryEditClosed();
        super.finish();
    }

    protected void onCreate(Bundle bundle)
    {
        // The window feature is requested before super.onCreate and before any content is set, as
        // Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        View view;
        if(BrowserPrefs.isNightMode())
            view = LayoutInflater.from(this).inflate(R.layout.editor_common_history_popwindow_night, null);
        else
            view = LayoutInflater.from(this).inflate(R.layout.editot_common_history_popwindow, null);
        setContentView(view);
        // context is assigned before getHistoryList, which depends on it.
        context = this;
        List list = getHistoryList();
        ImageView backButton = (ImageView)findViewById(R.id.title_back);
        BrowserPrefs.applyTitleColor((RelativeLayout)findViewById(R.id.title_layout));
        backButton.setOnClickListener(new BackClickListener(this));
        ListView listView = (ListView)findViewById(R.id.ListView);
        CheckBox selectAllBox = (CheckBox)findViewById(R.id.all);
        BrowserPrefs.applyCheckBoxStyle(this, selectAllBox);
        ImageView deleteButton = (ImageView)findViewById(R.id.delete);
        HistoryAdapter adapter = new HistoryAdapter(this, list, new HistorySelectAllListener(this, selectAllBox, deleteButton));
        listView.setAdapter(adapter);
        // The select-all box is enabled only when history has at least one entry; the delete
        // drawable is the same in both branches and depends only on night mode.
        if(list.size() > 0)
        {
            selectAllBox.setEnabled(true);
            if(BrowserPrefs.isNightMode())
                deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            else
                deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        } else
        {
            selectAllBox.setEnabled(false);
            if(BrowserPrefs.isNightMode())
                deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            else
                deleteButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        }
        // The delete listener receives the adapter, button and box so it can refresh them once
        // entries are removed.
        selectAllBox.setOnClickListener(new HistorySelectAllClickListener(this, adapter));
        deleteButton.setOnClickListener(new CommonHistoryDeleteListener(this, adapter, deleteButton, selectAllBox));
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking runs after the super call in both lifecycle methods.
        PageTracker.onPause(this);                                                       
    }


   
    @Override
    protected void onResume() {
         super.onResume();
         PageTracker.onResume(this);                                                 
   
    }

}
