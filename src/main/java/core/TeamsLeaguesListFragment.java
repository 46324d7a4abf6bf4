/*
 * Lists football teams, leagues, league ranking pages or one entity's sites, chosen by the "type"
 * argument. onActivityCreated reads the arguments and starts a background thread that parses the
 * site data. That thread then messages handler, which on the main thread fills entityMap and
 * entities, or team, for the type and calls showContent. A click opens a site's titles, pushes
 * another instance of this fragment with type "team" for the chosen name, or opens a ranking page
 * in WebViewActivity. An empty or failed parse shows an alert whose retry button repeats the
 * download.
 */
package core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.galrotec.sites.FootballEntity;
import com.galrotec.sites.FootballEntityParser;
import com.galrotec.sites.SiteHandler;
import com.storage.R;

import java.util.LinkedHashMap;
import java.util.Map;

import util.SitesAdapter;

public class TeamsLeaguesListFragment extends ListFragment {

	private String type = "";
	private Bundle siteBundle = null;
	private Activity thisActivity = null;
	private LinearLayout sitesLayout = null;
	private SiteHandler siteHandler = null;
	private ProgressBar mProgress = null;
	private View rootView = null;
	private FootballEntity team = null;
	private Map<String,FootballEntity> entityMap = new LinkedHashMap<String,FootballEntity>();
	/**
	 * League name to full ranking URL; filled only for the "allranking" type.
	 */
	private Map<String,String> rankinglinkMap = new LinkedHashMap<String,String>();
	/**
	 * Row labels in the map's iteration order, so a clicked list position indexes this array
	 * directly in onListItemClick.
	 */
	private String[] entities = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.logo_layout_list, null);  
		sitesLayout = (LinearLayout) rootView.findViewById(R.id.siteslistid);
		mProgress = (ProgressBar) rootView.findViewById(R.id.sitesProgressBarID);

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		thisActivity = getActivity();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			thisActivity.getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		siteBundle = getArguments();
		// The arguments bundle must exist and carry "type", since handleMessage calls equals on
		// it.
		type = siteBundle.getString("type");

		startProgressThread();
	}

	private void startProgressThread() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Parsing runs off the main thread; the message is sent only after siteHandler is
				// assigned, so handler reads the finished result.
				siteHandler = FootballEntityParser.parseSites();
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

	/**
	 * Built when the fragment is constructed, normally on the main thread, so handleMessage runs
	 * there and may touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The progress bar is removed before the isAdded check, so it goes even when the
			// screen has been left.
			sitesLayout.removeView(mProgress);
			// Nothing more to show once the user has left the screen.
			if(!isAdded()) {
				return;
			}
			if(siteHandler != null && !siteHandler.isEmpty()) {
				if(type.equals("allteams")) {
					entityMap = siteHandler.getTeams();
					entities = entityMap.keySet().toArray(new String[entityMap.size()]);
				} else if(type.equals("allleagues")) {
					entityMap = siteHandler.getLeagues();
					entities = entityMap.keySet().toArray(new String[entityMap.size()]);
				} else if(type.equals("alllinks")) {
					team = siteHandler.getFootballEntity("AllLinks");
				} else if(type.equals("allranking")) {
					entityMap = siteHandler.getLeagues();
					// With leagues A, B and C where only B has an empty ranking, rankinglinkMap
					// gets A and C with the prefix prepended, and the list shows two rows.
					for(Map.Entry<String, FootballEntity> entry : entityMap.entrySet()) {
						if(!entry.getValue().getRanking().equals("")) {
							rankinglinkMap.put(entry.getKey(), Constants.link_thefootballpage_app + entry.getValue().getRanking());
						}
					}

					entities = rankinglinkMap.keySet().toArray(new String[rankinglinkMap.size()]);
				} else if(type.equals("team") || type.equals("link")) {
					// Both "team" and "link" look up the entity named by the "team" argument.
					team = siteHandler.getFootballEntity(siteBundle.getString("team"));
				}

				showContent();
			} else {
				setAlertMessage("Couldn't download the websites!");
			}
		}
	};

	private void showContent() {
		// Only these three types fill team; every other type relies on entities.
		if(type.equals("team") || type.equals("alllinks") || type.equals("link")) {
			SitesAdapter adapter = new SitesAdapter(thisActivity, R.layout.logo_layout_list_item, team.getSites());
			setListAdapter(adapter);
		} else {
			// Only the name lists get this background; site lists keep the layout's own.
			rootView.setBackground(thisActivity.getResources().getDrawable(R.drawable.rrjetebackground));
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(thisActivity, android.R.layout.simple_list_item_1, android.R.id.text1, entities);
			setListAdapter(adapter);
		}
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {

		Bundle bundle = new Bundle();

		if(type.equals("team") || type.equals("alllinks") || type.equals("link")) {
			Intent intent = new Intent(thisActivity, ShowTitles.class);
			// Position indexes team.getSites() in the order the adapter was given it; only the
			// first link's URL is passed on.
			bundle.putString("sitename", team.getSites().get(position).getName());
			bundle.putString("sitelink", team.getSites().get(position).getLinks().get(0).getUrl());
			intent.putExtra(Intent.EXTRA_INTENT, bundle);
			startActivity(intent);
		} else if(type.equals("allteams") || type.equals("allleagues")) {
			// The child gets type "team", so it shows the sites of the chosen team or league.
			bundle.putString("type", "team");
			bundle.putString("team", entities[position]);
			Fragment newContent = new TeamsLeaguesListFragment();
			newContent.setArguments(bundle);

			if(newContent != null) {
				switchFragment(newContent);
			} 
		} else {
			// Reached for "allranking".
			bundle.putString("link", rankinglinkMap.get(entities[position]));
			Intent rankingPage = new Intent(getActivity(), WebViewActivity.class);
			rankingPage.putExtra(Intent.EXTRA_INTENT, bundle);
			startActivity(rankingPage);
		}
	}

	/**
	 * Works only when hosted by a BaseActivity; otherwise the click does nothing.
	 */
	private void switchFragment(Fragment fragment) {
		if(thisActivity == null) {
			return;
		}

		if(thisActivity instanceof BaseActivity) {
			BaseActivity baseActivity = (BaseActivity) thisActivity;
			baseActivity.switchContent(fragment);
		}
	}

	private void setAlertMessage(String message) {
		AlertDialog.Builder alert = new AlertDialog.Builder(thisActivity);

		alert.setMessage(message);

		alert.setPositiveButton(R.string.retryButton,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Puts back the progress bar that handleMessage removed before downloading again.
				sitesLayout.addView(mProgress);
				startProgressThread();	
			}
		});

		alert.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				// Dismissing the dialog without retrying closes the whole activity.
				thisActivity.finish();
			}
		});

		alert.create().show();
	}	
}
