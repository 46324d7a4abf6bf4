/*
 * Renders one news story passed in as a bundle under Intent.EXTRA_INTENT, with the keys title,
 * pubdate, description, imageurl and link that ShowTitles fills. When a link is present, the story
 * layout is wrapped in a Socialize action bar keyed on that link and a bottom banner ad is added.
 * onPause, onResume and onDestroy forward to Socialize. The description is shown as HTML followed
 * by a tappable More link to the full article, and the Up button finishes the activity.
 */
package core;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.socialize.ActionBarUtils;
import com.socialize.Socialize;
import com.socialize.entity.Entity;
import com.storage.R;

import util.ImageDownloader;

public class ShowStory extends Activity
{
    private RelativeLayout storyLayout=null;
    private AdView bottomAdview=null;
    
	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);

		// Up navigation in the action bar is enabled only on API 14 and later; older devices skip
		// it.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		    getActionBar().setDisplayHomeAsUpEnabled(true);

		Bundle rssBundle=getIntent().getBundleExtra(android.content.Intent.EXTRA_INTENT);
		
		String activityLink=rssBundle.getString("link");
		
	    // With a link the story layout sits inside the Socialize bar with an ad below it; without
	    // one it is the plain content view. Every later findViewById lookup relies on that layout.
	    if (activityLink!=null)
    	{
			// initialize Socialize
			Socialize.onCreate(this, icicle);
			
	        // Specify what it is we are talking about.
	        Entity entity = Entity.newInstance(activityLink, "link");
	        
	        // showActionBar inflates story_layout inside the Socialize bar and returns the
	        // wrapper, which becomes the whole content view.
	        View actionBarWrapped = ActionBarUtils.showActionBar(this, R.layout.story_layout, entity);
	        setContentView(actionBarWrapped);
	        
	    	// get the layout
            storyLayout=(RelativeLayout) findViewById(R.id.storyLayout);
	        
	        // create ad
        	bottomAdview=new AdView(this,AdSize.BANNER,getString(R.string.addID));
    		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
    		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            storyLayout.addView(bottomAdview, layoutParams);
    		bottomAdview.loadAd(new AdRequest());
    	}
	    else
	    	setContentView(R.layout.story_layout);
	    
	    String storyTitle=rssBundle.getString("title");
	    
	    if (storyTitle!=null)
	    {
	    	// story title
	    	TextView storyTitleTextView=(TextView) findViewById(R.id.storytitle);
	    	// Titles can contain HTML entities or tags, so they pass through Html.fromHtml instead
	    	// of being set as plain text.
	    	storyTitleTextView.setText(Html.fromHtml(storyTitle));
	    }
	    
	    String pubdate=rssBundle.getString("pubdate");
	    
	    if (pubdate!=null)
	    {
		    // story pub date
		    TextView storyPubdateTextView=(TextView) findViewById(R.id.storypubdate);
		    // Shown exactly as the feed supplied it, with no date parsing or reformatting.
		    storyPubdateTextView.setText(pubdate);
	    }
	    
	    String imageUrl=rssBundle.getString("imageurl");
	    if (imageUrl!=null) 
	    {
	    	ImageView imageV=(ImageView) findViewById(R.id.storyImage);
		    // The downloader fills the ImageView itself. For one site ShowTitles sends a null URL,
		    // so this block is skipped and the image view is left untouched.
		    new ImageDownloader().download(imageUrl, imageV);
	    }
	    
	    TextView storyboxTextView=(TextView) findViewById(R.id.storybox);
	    storyboxTextView.setLinksClickable(true);
	    // LinkMovementMethod makes the anchors in the spanned text respond to taps; without it the
	    // More link would show but do nothing.
	    storyboxTextView.setMovementMethod(LinkMovementMethod.getInstance());
	    
	    // story description
	    String description=rssBundle.getString("description");
	    if (description!=null) 
	    { 
	    	// The trailing space keeps the description apart from the link appended below.
	    	storyboxTextView.setText(Html.fromHtml(description+" ")); 
	    }
	    
	    // insert the link to the original article
	    if (activityLink!=null)
	    {
	    	// The anchor text is always More; Html.fromHtml turns the anchor into a URL span that
	    	// the movement method opens on tap.
	    	String htmlLink="<a href="+activityLink+">More</a>";
	    	storyboxTextView.append(Html.fromHtml(" "+htmlLink)); 
	    }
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
    
	@Override
	protected void onPause() 
	{
		super.onPause();
		Socialize.onPause(this);
	}

	@Override
    protected void onResume() 
    {
       super.onResume();
       Socialize.onResume(this);
    }
    
    @Override
    protected void onDestroy() 
    {
    	// Socialize is notified first, then the ad is detached and destroyed, and only then does
    	// the superclass tear down the activity.
    	Socialize.onDestroy(this);
    	if (storyLayout!=null)
    		storyLayout.removeAllViews();
    	if (bottomAdview!=null)
    		bottomAdview.destroy();
    	super.onDestroy();
    }
}
