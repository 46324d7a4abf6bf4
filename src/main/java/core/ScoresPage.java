/*
 * Shows the live-scores web page with a banner ad pinned above it and another below it. onCreate
 * requests the window progress feature, sets the layout, adds two AdViews to the layout, and
 * points the WebView at Constants.link_scores with JavaScript enabled. onDestroy detaches the
 * views, then destroys the WebView and both ads. Each of those steps is guarded against null in
 * case onCreate stopped early.
 */
package core;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.storage.R;

public class ScoresPage extends Activity
{
    private RelativeLayout webviewProgressLayout=null;
    private AdView topAdview=null;
    private AdView bottomAdview=null; 
    private WebView webView=null; 
    
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {        
        super.onCreate(savedInstanceState);
        
        // Must come before setContentView, because the framework rejects a window feature request
        // once content has been set.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.webview_progress_layout);
        
        webviewProgressLayout=(RelativeLayout) findViewById(R.id.webviewProgressLayoutID);
        
		// ad view on top
		System.out.println(getString(R.string.addID));
    	// Both banners use the same ad unit id from string resources; only their layout rules
    	// differ.
    	topAdview=new AdView(this,AdSize.BANNER,getString(R.string.addID));
		RelativeLayout.LayoutParams layoutParamsTop = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParamsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutParamsTop.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The ad is attached to the layout before loadAd, so it has a place in the view tree when
		// content arrives.
		webviewProgressLayout.addView(topAdview, layoutParamsTop);
		topAdview.loadAd(new AdRequest());
		
		// ad view on bottom
    	bottomAdview=new AdView(this,AdSize.BANNER,getString(R.string.addID));
		RelativeLayout.LayoutParams layoutParamsBottom = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutParamsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParamsBottom.addRule(RelativeLayout.CENTER_HORIZONTAL);
        webviewProgressLayout.addView(bottomAdview, layoutParamsBottom);
		bottomAdview.loadAd(new AdRequest());
        
		// webview
        webView=(WebView) findViewById(R.id.webviewID);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(Constants.link_scores);
    }
    
    @Override
    public void onDestroy() 
    {
    	// Children are removed first so the ads and WebView are out of the hierarchy before they
    	// are destroyed.
    	if (webviewProgressLayout!=null)
    		webviewProgressLayout.removeAllViews();
    	if (webView!=null)
    		webView.destroy();
    	if (topAdview!=null)
    		topAdview.destroy();
    	if (bottomAdview!=null)
    		bottomAdview.destroy();
    	
    	super.onDestroy();
    }
}
