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

/**
 * History editor: a checkable list of visited pages with select-all and delete.
 */
public class CommonHistoryActivity extends Activity
{

    ConfirmDeleteDialog clearDialog;
    Context context;
    List historyList;

    public CommonHistoryActivity()
    {
    }

    /**
     * Builds a new list on each call from MainActivity.getHistory(context), so context must be set
     * first. Entries with a null field 0 are skipped. Each kept row is {field 1, field 0, null}.
     */
    public final List getHistoryList()
    {
        List list = new ArrayList();
        String as[][] = MainActivity.getHistory(context);
        for(int i = 0; i < as.length; i++)
            if(as[i][0] != null)
            {
                String as1[] = new String[3];
                as1[0] = as[i][1];
                as1[1] = as[i][0];
                list.add(as1);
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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        View view;
        if(BrowserPrefs.isNightMode())
            view = LayoutInflater.from(this).inflate(R.layout.editor_common_history_popwindow_night, null);
        else
            view = LayoutInflater.from(this).inflate(R.layout.editot_common_history_popwindow, null);
        setContentView(view);
        // Must be assigned before getHistoryList, which reads context.
        context = this;
        List list = getHistoryList();
        ImageView imageview = (ImageView)findViewById(R.id.title_back);
        BrowserPrefs.applyTitleColor((RelativeLayout)findViewById(R.id.title_layout));
        imageview.setOnClickListener(new BackClickListener(this));
        ListView listview = (ListView)findViewById(R.id.ListView);
        CheckBox checkbox = (CheckBox)findViewById(R.id.all);
        BrowserPrefs.applyCheckBoxStyle(this, checkbox);
        ImageView imageview1 = (ImageView)findViewById(R.id.delete);
        HistoryAdapter hc = new HistoryAdapter(this, list, new HistorySelectAllListener(this, checkbox, imageview1));
        listview.setAdapter(hc);
        // Select-all is usable only when history is non-empty. The delete icon differs only by
        // night mode.
        if(list.size() > 0)
        {
            checkbox.setEnabled(true);
            if(BrowserPrefs.isNightMode())
                imageview1.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            else
                imageview1.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        } else
        {
            checkbox.setEnabled(false);
            if(BrowserPrefs.isNightMode())
                imageview1.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable_night));
            else
                imageview1.setBackgroundDrawable(getResources().getDrawable(R.drawable.title_bookmark_delete_enable));
        }
        checkbox.setOnClickListener(new HistorySelectAllClickListener(this, hc));
        // The same checkbox and delete icon go to both listeners, so they can keep these controls
        // in step with the selection.
        imageview1.setOnClickListener(new CommonHistoryDeleteListener(this, hc, imageview1, checkbox));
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

}
