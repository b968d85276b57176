/*
 * Adds the current page as a home-screen shortcut when the menu item is clicked, reading title and
 * URL from the shared static web view in MainActivity. Pages with no title or URL, the home page
 * itself, pages titled "New Tab" and pages whose title already appears in
 * MainActivity.shortcutTitles add nothing. Every path that gets past the first check closes the
 * menu popup, whether or not a shortcut was added.
 */
package www.ijoysoft.browser.activities;

import android.view.View;
import android.widget.Toast;

import java.util.Iterator;

import com.browser.safari.R;

final class AddHomeShortcutListener implements View.OnClickListener {

    private MainActivity activity;

	AddHomeShortcutListener(MainActivity mainActivity) {
		
		activity = mainActivity;
		
	}

	@Override
	public final void onClick(View v) {
		
		// The home page is matched by title against MainActivity.homeTitle, so it can never become
		// a shortcut; this early return also leaves the popup open.
		if (MainActivity.currentWebView == null || 
				MainActivity.currentWebView.getTitle() == null ||
				MainActivity.currentWebView.getUrl() == null ||
				MainActivity.currentWebView.getTitle().equals(MainActivity.homeTitle)) {
			return;
		}
		  
        String title = MainActivity.currentWebView.getTitle();
        
        String url = MainActivity.currentWebView.getUrl();
        
        // The earlier check only excluded null, so an empty title or URL is still rejected here.
        if (title == null || title.equals("") || url == null || url.equals("")) {
        	
        	return;
        	
        }
        
        String faviconPath = MainActivity.getIconPath(MainActivity.currentWebView.getUrl());
 
        // Duplicates are found by title alone: a second page with the same title but a different
        // URL is not added.
        Iterator i = MainActivity.shortcutTitles.iterator();
        
        while (i.hasNext()) {
        	
        	String t = (String)i.next();
        	
        	if (t.equals(title)) {
        		
        		// Return to prevent adding duplicate shortcuts
        		activity.menuPopup.dismiss();
        		
        		return;
        		
        	}
        	
        }
        
        // "New Tab" pages get no shortcut and no toast, but still fall through to close the popup.
        if (!title.equals("New Tab")) {
	        activity.addHomeShortcut(title, url, faviconPath);
	        
	        Toast.makeText(activity, activity.getResources().getString(R.string.add_home_success), 
					Toast.LENGTH_SHORT).show();
        }
        
        activity.menuPopup.dismiss();
        
	}

}
