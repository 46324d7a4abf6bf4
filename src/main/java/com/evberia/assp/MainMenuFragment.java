/*
 * Builds the four-row slide menu and turns a tapped row into navigation. onActivityCreated caches
 * the host activity and fills an IconTagAdapter, and the order of that adapter's rows fixes the
 * positions that onListItemClick switches on. Row 0 builds a TeamsLeaguesListFragment and hands it
 * to the host through switchFragment. Rows 1 to 3 start WebViewActivity with a bundle that holds a
 * single "link" URL taken from Constants.
 */
package com.evberia.assp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import core.BaseActivity;
import core.Constants;
import core.TeamsLeaguesListFragment;
import core.WebViewActivity;

import util.IconTagAdapter;
import util.IconTagItem;

public class MainMenuFragment extends ListFragment 
{
	/**
	 * Set in onActivityCreated and null until then, which switchFragment checks before casting.
	 */
	private Activity thisActivity = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) 
    {
        // Inflated with a null parent, so the root's layout parameters are not resolved against
        // the container.
        return inflater.inflate(R.layout.slide_menu, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) 
    {
        super.onActivityCreated(savedInstanceState);
        // Cached so the click handler can build intents and reach the host's switchContent later.
        thisActivity = getActivity();
        IconTagAdapter adapter = new IconTagAdapter(getActivity());
        
        // Insertion order defines list positions: News is 0, Fixtures 1, Live Scores 2, About 3.
        // Reordering these rows requires matching changes in onListItemClick.
        adapter.add(new IconTagItem("News", R.drawable.news));
        adapter.add(new IconTagItem("Fixtures", R.drawable.ranking));
        adapter.add(new IconTagItem("Live Scores", R.drawable.scores));
        adapter.add(new IconTagItem("About", android.R.drawable.ic_menu_info_details));
        setListAdapter(adapter);
    }

    @Override
    public void onListItemClick(ListView lv, View v, int position, long id) 
    {
        Fragment newContent = null;
    	Bundle bundle = new Bundle();
    	
        // Positions outside 0 to 3 match no case and leave newContent null, so the tap does
        // nothing.
        switch (position) 
        {
        case 0:
        	bundle.putString("type", "team");
        	bundle.putString("team", Constants.team_arsenal);
			// Only this branch sets newContent; its arguments ask the list fragment for team
			// content for the team_arsenal constant.
			newContent = new TeamsLeaguesListFragment();
			newContent.setArguments(bundle);
            break;
        	
        case 1:
    		bundle.putString("link", Constants.link_ranking_premierleague);
    		Intent rankingIntent=new Intent(thisActivity,WebViewActivity.class);
        	// The URL bundle is nested under Intent.EXTRA_INTENT, the same key the activities here
        	// read back with getBundleExtra.
        	rankingIntent.putExtra(android.content.Intent.EXTRA_INTENT,bundle);
        	startActivity(rankingIntent);
        	break;
        	
        case 2:
    		bundle.putString("link", Constants.link_scores);
    		Intent scoresIntent=new Intent(thisActivity,WebViewActivity.class);
        	scoresIntent.putExtra(android.content.Intent.EXTRA_INTENT,bundle);
        	startActivity(scoresIntent);
        	break;
        	
        case 3:
    		bundle.putString("link", Constants.link_about);
    		Intent aboutIntent=new Intent(thisActivity,WebViewActivity.class);
        	aboutIntent.putExtra(android.content.Intent.EXTRA_INTENT,bundle);
        	startActivity(aboutIntent);
        	break;
        }
                
        // The web-page rows have already started an activity, so only a fragment result swaps the
        // content.
        if (newContent != null)
        {
            switchFragment(newContent);
        }
    }

    private void switchFragment(Fragment fragment) 
    {
        // If the host is not a BaseActivity, the new fragment is dropped without being shown.
        if (thisActivity != null && thisActivity instanceof BaseActivity) 
        {
            BaseActivity baseActivity = (BaseActivity) thisActivity;
            baseActivity.switchContent(fragment);
        }
    }
}
