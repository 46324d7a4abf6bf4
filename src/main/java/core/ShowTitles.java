/*
 * Lists the item titles of one RSS feed and opens a tapped item in ShowStory. onCreate reads
 * sitename and sitelink from the launching bundle, adds a bottom banner ad, and starts a
 * background thread that fetches the feed through RSS.getFeed. That thread stores its result in
 * rssFeed and signals a main-thread handler, which removes the progress bar and either fills the
 * list or shows a retry dialog. rssFeed is the state shared between the worker thread and the UI,
 * and list positions map directly to item indexes in it.
 */
package core;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.galrotec.titles.RSS;
import com.galrotec.titles.RSSChannel;
import com.galrotec.titles.RSSItem;
import com.storage.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowTitles extends ListActivity 
{
	private RelativeLayout titlesLayout=null;
	private ProgressBar mProgress=null;
	private AdView bottomAdview=null;
	/**
	 * One builder serves every alert: each setAlertMessage call overwrites its message and
	 * listeners and then creates a fresh dialog.
	 */
	private AlertDialog.Builder alert=null;
	private String sitename;
	private String siteUrl;
	/**
	 * Created once in onCreate and reused by every fetch, including retries.
	 */
	private RSS rss=null;
	/**
	 * Written by the worker thread and read on the main thread only after the handler message
	 * arrives.
	 */
	private RSSChannel rssFeed=null;
	
	@Override
    public void onCreate(Bundle icicle) 
	{
        super.onCreate(icicle);
        
        setContentView(R.layout.titles_layout);
        
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        	getActionBar().setDisplayHomeAsUpEnabled(true);
                
        titlesLayout=(RelativeLayout) findViewById(R.id.titlesLayoutID);
        mProgress=(ProgressBar) findViewById(R.id.progressBarID);
        
        // create ad
    	bottomAdview=new AdView(this,AdSize.BANNER,getString(R.string.addID));
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titlesLayout.addView(bottomAdview, layoutParams);
		bottomAdview.loadAd(new AdRequest());
		
	    // 	alert dialog
		alert=new AlertDialog.Builder(this);
        
        // Runs before the first fetch so that siteUrl and sitename are already set when the thread
        // reads them.
        getSiteInfo();
        
        rss=new RSS();
        startProgressThread();
	}
	
	private void getSiteInfo() 
	{
		// get site name and link
        Intent intent=getIntent();
        
        if (intent!=null)
        {
        	Bundle siteBundle=intent.getBundleExtra(android.content.Intent.EXTRA_INTENT);
        	
        	if (siteBundle!=null)
        	{
        		sitename=siteBundle.getString("sitename");
        		siteUrl=siteBundle.getString("sitelink");
        	}
        	else
        	{
        		Log.e("com.core.ShowTitles", "Intent is null");
        		setAlertMessage("Intent is empty!");
        	}
        }
        else
        {
        	Log.e("com.core.ShowTitles", "Intent is null");
        	setAlertMessage("Intent is empty!");
        }
	}

	private void startProgressThread()
    {
		new Thread(new Runnable() 
		{
			public void run() 
			{				
				// The network fetch runs off the main thread; after it, only the handler touches
				// the UI.
				rssFeed=rss.getFeed(siteUrl, sitename);
				// The message's what value is never inspected; the handler treats any message as
				// meaning the fetch has finished.
				handler.sendEmptyMessage(0);
			}
		}).start();
    }
	
	/**
	 * Created when the activity is constructed on the main thread, so it binds to the main looper
	 * and handleMessage runs on the UI thread.
	 */
	private Handler handler=new Handler()
    {   
        public void handleMessage(Message msg)
        {   	
            // Release mProgress
			titlesLayout.removeView(mProgress);		
			
			// Nothing more to show once the user has left the screen.
			if (isFinishing())
				return;
			
			// An empty feed counts as a failure, the same as a null result, and leads to the retry
			// dialog.
			if (rssFeed==null || rssFeed.getItemCount()==0)
				setAlertMessage("Couldn't get the news from "+sitename);
			else
				ShowTitleList();
        }
    };

    private void ShowTitleList() 
    {
		TextView titleTextView=(TextView) findViewById(R.id.feedTitleID);
		TextView pubdateTextView=(TextView) findViewById(R.id.feedPubDateID);
  	
   	  	titleTextView.setText(sitename);
   	  	String pubDate=null;

   	  	// The header date falls back to the first item's date when the channel has none. This
   	  	// method runs only when the feed has at least one item, so getItem(0) always exists.
   	  	if (rssFeed.getPubDate()!=null)
   	  		pubDate=rssFeed.getPubDate();
   	  	else
   	  		pubDate=rssFeed.getItem(0).getPubDate();
   	  	
   	  	pubdateTextView.setText(pubDate);
   	  	List<RSSItem> titles=rssFeed.getAllItems();
   	  	List<Map<String, Object>> resourceNames=new ArrayList<Map<String, Object>>();
 	  		
   	  	// Each map holds only the title, under the key "title", which SimpleAdapter binds to the
   	  	// titlerow view.
   	  	for(int i=0; i<titles.size(); i++)
   	  	{
   	  		Map<String, Object> data=new HashMap<String, Object>();
   	  		data.put("title", titles.get(i).getTitle());
   	  		resourceNames.add(data); 
   	  	}

		SimpleAdapter adapter=new SimpleAdapter(this, resourceNames, R.layout.titles_layout_item, new String[] {"title"}, new int[] { R.id.titlerow });
		setListAdapter(adapter); 
    }
	    
    @Override
    public void onListItemClick(ListView parent, View view, int position, long id) 
    {
		// Position indexes rssFeed directly because the adapter rows were built from getAllItems
		// in the same order; for example, tapping row 2 opens item 2.
		Intent descriptionIntent=new Intent(this, ShowStory.class);
		Bundle storyBundle=new Bundle();
			
		// title
		storyBundle.putString("title", rssFeed.getItem(position).getTitle());
			
		// pub date
		storyBundle.putString("pubdate", rssFeed.getItem(position).getPubDate());
			
		// description
		storyBundle.putString("description", rssFeed.getItem(position).getDescription());

		// link
		storyBundle.putString("link", rssFeed.getItem(position).getLink());
		
		// image url
		if (sitename.equals(Constants.manutdname))
			storyBundle.putString("imageurl", null);
		else
			storyBundle.putString("imageurl", rssFeed.getItem(position).getImageUrl());
	
		// image type
		storyBundle.putString("imagetype", rssFeed.getItem(position).getImageType());

		// ShowStory reads this bundle back under EXTRA_INTENT. For the manutdname site the
		// imageurl entry is null, so no image is loaded.
		descriptionIntent.putExtra(android.content.Intent.EXTRA_INTENT, storyBundle);
		startActivity(descriptionIntent);
    }    
		
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	boolean value=false;
       
    	switch (item.getItemId()) 
        {
            case android.R.id.home:
                finish();
                value=true;
                break;
                
            default:
            	value=super.onOptionsItemSelected(item);
        }
        
        return value;
    }
    
    private void setAlertMessage(String message)
	{		
    	alert.setMessage(message);
		// Retry re-adds the progress bar that the handler removed and starts another fetch with
		// the same site values.
		alert.setPositiveButton(R.string.retryButton, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				// add progress bar
				titlesLayout.addView(mProgress);
				startProgressThread();
			}
		});
		
		// Cancelling the dialog, for example with the back key, closes the whole activity instead
		// of leaving an empty list.
		alert.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			@Override
			public void onCancel(DialogInterface dialog) 
			{ finish(); }
		});
		
		alert.create().show();
	}
    
    @Override
    public void onDestroy() 
    {
    	// The layout's views are detached before the ad is destroyed, and both steps are skipped
    	// if onCreate never set them.
    	if (titlesLayout!=null)
    		titlesLayout.removeAllViews();
    	if (bottomAdview!=null)
    		bottomAdview.destroy();
    	super.onDestroy();
    }
}
