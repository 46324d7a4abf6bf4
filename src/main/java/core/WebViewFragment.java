/*
 * Shows the web page given by the "link" argument inside the hosting activity, with banner ads
 * pinned to the top and bottom of the layout. onActivityCreated sets the activity title from the
 * link, adds and loads both ads, loads the page and starts a thread. After a fixed pause that
 * thread messages handler, which removes the progress bar on the main thread. onDestroy releases
 * both ads.
 */
package core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.storage.R;

public class WebViewFragment extends Fragment {

	private RelativeLayout webviewProgressLayout = null;
	private ProgressBar mProgress = null;
	private AdView topAdview = null;
	private AdView bottomAdview = null;
	private WebView webView = null;
	private String link = "http://www.scoresapp.example";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.webview_progress_layout, null);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		final Activity thisActivity = getActivity();

		link = getArguments().getString("link");

		// Comparing from the constant keeps a null link from throwing; it falls through to
		// Fixtures.
		if(Constants.link_about.equals(link)) {
			thisActivity.setTitle("About");
		} else if(Constants.link_scores.equals(link)) {
			thisActivity.setTitle("Live Scores");
        } else {
        	thisActivity.setTitle("Fixtures");
        }
		
		// Views are found through the activity because the inflated layout has joined its view
		// tree by this point.
		webviewProgressLayout = (RelativeLayout) thisActivity.findViewById(R.id.webviewProgressLayoutID);
		mProgress = (ProgressBar) thisActivity.findViewById(R.id.progressBarID);

		// Both banners use the same ad unit string resource.
		topAdview = new AdView(thisActivity, AdSize.BANNER, getString(R.string.addID));
		RelativeLayout.LayoutParams layoutParamsTop = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParamsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutParamsTop.addRule(RelativeLayout.CENTER_HORIZONTAL);

		webviewProgressLayout.addView(topAdview,layoutParamsTop);
		topAdview.loadAd(new AdRequest());

		bottomAdview = new AdView(thisActivity, AdSize.BANNER, getString(R.string.addID));
		RelativeLayout.LayoutParams layoutParamsBottom = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParamsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParamsBottom.addRule(RelativeLayout.CENTER_HORIZONTAL);

		webviewProgressLayout.addView(bottomAdview,layoutParamsBottom);
		bottomAdview.loadAd(new AdRequest());

		webView = (WebView) thisActivity.findViewById(R.id.webviewID);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(link);
		
		startProgressThread();
	}

	// Hides the progress bar after a fixed delay
	private void startProgressThread() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The bar is hidden after four seconds whether or not the page has loaded; an
					// interruption only hides it sooner.
					Thread.sleep(4000);
				} catch (InterruptedException e) {
				}
				handler.sendEmptyMessage(0);
			}
		}).start();
	}

	/**
	 * Created with the fragment, normally on the main thread, so removeView runs on the UI thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			webviewProgressLayout.removeView(mProgress);
		}
	};

	@Override
	public void onDestroy() {
		if (topAdview != null)
			topAdview.destroy();
		if (bottomAdview != null)
			bottomAdview.destroy();
		super.onDestroy();
	}
	
}
