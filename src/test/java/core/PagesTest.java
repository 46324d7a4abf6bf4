/*
 * Checks the menu rows that open web pages, the scores and about activities, and WebViewFragment.
 * It reads the last URL loaded into the webviewID WebView and counts the AdView children of
 * webviewProgressLayoutID. menuRow starts a fresh BaseActivity, taps a row and builds the
 * WebViewActivity that the tap's intent names. The progress checks rely on Robolectric's main
 * looper, where idleFor moves the clock forward and runs the tasks that fall due.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.StandIn.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.google.ads.AdView;
import com.storage.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/** Taps the menu row and starts the WebViewActivity that it asks for. */
	private static WebViewActivity menuRow(int position) {
		BaseActivity base = Robolectric.setupActivity(BaseActivity.class);
		SitesTest.click(MenuTest.menu(base), position);
		Intent intent = shadowOf(base).getNextStartedActivity();
		// Fails unless the tapped row asked for WebViewActivity. The same intent, with its extras,
		// is then used to start it.
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
	}

	private static String loaded(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webviewID)).getLastLoadedUrl();
	}

	private static int ads(Activity activity) {
		RelativeLayout layout = (RelativeLayout) activity.findViewById(R.id.webviewProgressLayoutID);
		// Only direct children of the layout are counted, so an ad nested deeper would not add to
		// the total.
		int ads = 0;
		for (int i = 0; i < layout.getChildCount(); i++) {
			ads += layout.getChildAt(i) instanceof AdView ? 1 : 0;
		}
		return ads;
	}

	@Test
	public void fixturesRowLoadsThePremierLeaguePageWithRunningProgress() {
		WebViewActivity activity = menuRow(1);
		assertEquals("Fixtures", activity.getTitle().toString());
		assertEquals(Constants.link_ranking_premierleague, loaded(activity));
		// No progressBarID view is expected in this activity, so progress is followed through the
		// looper's scheduled tasks instead.
		assertNull(activity.findViewById(R.id.progressBarID));

		// The progress steps every 50 ms for about five seconds, then stops.
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		looper.idleFor(Duration.ofSeconds(2));
		// A positive next-task time after two seconds means the stepping is still queued.
		assertTrue(looper.getNextScheduledTaskTime().toMillis() > 0);
		looper.idleFor(Duration.ofSeconds(4));
		// After six seconds in all, a zero time means no task is left on the looper.
		assertEquals(Duration.ZERO, looper.getNextScheduledTaskTime());
	}

	@Test
	public void liveScoresRowLoadsTheScoresPage() {
		WebViewActivity activity = menuRow(2);
		assertEquals("Live Scores", activity.getTitle().toString());
		assertEquals(Constants.link_scores, loaded(activity));
	}

	@Test
	public void aboutRowLoadsTheAboutPageAndUpCloses() {
		WebViewActivity activity = menuRow(3);
		assertEquals("About", activity.getTitle().toString());
		assertEquals(Constants.link_about, loaded(activity));
		// Pressing Up in the action bar must finish the page.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void scoresPageShowsTheScoresBetweenTwoAds() {
		ScoresPage activity = Robolectric.setupActivity(ScoresPage.class);
		assertEquals(Constants.link_scores, loaded(activity));
		// One ad is expected above the page and one below it.
		assertEquals(2, ads(activity));
	}

	@Test
	public void aboutPageShowsTheAboutPage() {
		assertEquals(Constants.link_about, loaded(Robolectric.setupActivity(ShowAbout.class)));
	}

	@Test
	public void pageFragmentShowsItsLinkBetweenTwoAdsAndDropsTheProgressBarAfterFourSeconds() throws Exception {
		BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("link", Constants.link_scores);
		WebViewFragment fragment = new WebViewFragment();
		fragment.setArguments(bundle);
		// switchContent commits the fragment into content_frame. Idling the looper then runs the
		// transaction and creates the fragment's views.
		activity.switchContent(fragment);
		shadowOf(Looper.getMainLooper()).idle();

		// The host activity's title must read Live Scores for the scores link.
		assertEquals("Live Scores", activity.getTitle().toString());
		assertEquals(Constants.link_scores, loaded(activity));
		assertEquals(2, ads(activity));
		assertNotNull(activity.findViewById(R.id.progressBarID));
		// The bar is removed only after a delay, so waitFor keeps idling the looper until it is
		// gone, for at most ten seconds.
		waitFor(() -> activity.findViewById(R.id.progressBarID) == null);
	}
}
