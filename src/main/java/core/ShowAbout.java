/*
 * Displays the page at Constants.link_about in a WebView with JavaScript enabled, using the same
 * progress layout as ScoresPage but with no ads. onDestroy detaches the views and destroys the
 * WebView.
 */
package core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.storage.R;

public class ShowAbout extends Activity 
{
    private RelativeLayout webviewProgressLayout=null;
    private WebView webView=null; 

    @SuppressLint("SetJavaScriptEnabled")
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        // Must precede setContentView, or the window rejects the feature request.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);
        setContentView(R.layout.webview_progress_layout);
        
        webviewProgressLayout=(RelativeLayout) findViewById(R.id.webviewProgressLayoutID);
        
		// webview
        webView=(WebView) findViewById(R.id.webviewID);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(Constants.link_about);
    }
    
    @Override
    public void onDestroy() 
    {
    	if (webviewProgressLayout!=null)
    		webviewProgressLayout.removeAllViews();
    	// The WebView is detached above before it is destroyed, and the null check covers a failed
    	// onCreate.
    	if (webView!=null)
    		webView.destroy();
    	
    	super.onDestroy();
    }

}
