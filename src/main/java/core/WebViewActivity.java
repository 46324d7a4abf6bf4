/*
 * Shows a web page whose URL arrives under "link" in the bundle stored as the intent's
 * EXTRA_INTENT extra, and titles the window by comparing that URL with the about and live-scores
 * constants. While the page loads, mProgressRunner animates the window's progress bar on the main
 * thread through mHandler. onDestroy empties the layout and destroys the WebView.
 */
package core;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.storage.R;

//Displays the page whose link is passed through the intent, e.g. fixtures and live scores
public class WebViewActivity extends SherlockFragmentActivity {

	private RelativeLayout webviewProgressLayout = null;
	private WebView webView = null;
	private String link = "http://www.scoresapp.example";
	Handler mHandler = new Handler();
	/**
	 * Each run raises mProgress, sets window progress to mProgress times 100 and reposts itself
	 * after 50 ms until mProgress reaches 100; from 0 that is 100 steps, about five seconds,
	 * ending at 10000.
	 */
	Runnable mProgressRunner = new Runnable() {

		@Override
		public void run() {
			setSupportProgress(++mProgress * 100);

			if (mProgress < 100) {
				mHandler.postDelayed(mProgressRunner, 50);
			}
		}
	};

	/**
	 * Starts at 100 so the animation stays idle until onCreate resets it to 0.
	 */
	private int mProgress = 100;
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_PROGRESS);

		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			getActionBar().setDisplayHomeAsUpEnabled(true);
		}

		setContentView(R.layout.webview_progress_layout);
		
		Bundle bundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
		
		// The bundle must exist and hold "link", because link.equals is called on it next.
		link = bundle.getString("link");
	
		if(link.equals(Constants.link_about)) {
			setTitle("About");
		} else if(link.equals(Constants.link_scores)) {
			setTitle("Live Scores");
        } else {
        	setTitle("Fixtures");
        }

		webviewProgressLayout = (RelativeLayout) findViewById(R.id.webviewProgressLayoutID);
		// The layout's own progress bar is dropped; the window progress bar is used instead.
		webviewProgressLayout.removeView(findViewById(R.id.progressBarID));
		
        if(mProgress==100){
            mProgress = 0;
            mProgressRunner.run();
        }
		
		webView = (WebView) findViewById(R.id.webviewID);
		webView.getSettings().setJavaScriptEnabled(true);	
		webView.loadUrl(link);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		case android.R.id.home:

			finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public void onDestroy() {
		if(webviewProgressLayout!=null) {
			webviewProgressLayout.removeAllViews();
		}
		if(webView!=null) {
			webView.destroy();
		}		
		super.onDestroy();
	}
}
