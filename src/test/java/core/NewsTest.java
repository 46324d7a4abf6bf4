/*
 * Drives ShowTitles and ShowStory under Robolectric against feeds that StandIn serves through the
 * HTTP proxy. It covers the title list and its cap of fifteen, the fallback for the header date,
 * the failure dialogs with retry and cancel, the parts of the story screen, and what is sent when
 * a story is opened. ShowTitles gets a Bundle under Intent.EXTRA_INTENT holding sitename and
 * sitelink, and it loads in the background. Each check therefore waits first with waitFor, which
 * idles the main looper until a condition holds.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.StandIn.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.ads.AdView;
import com.storage.R;

import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

	@Before
	public void setUp() throws Exception {
		StandIn.start();
	}

	/**
	 * The feed path is appended to the feeds.example base. setup() takes the activity through
	 * create, start and resume before it is returned.
	 */
	private static ShowTitles titles(String sitename, String feed) {
		Bundle bundle = new Bundle();
		bundle.putString("sitename", sitename);
		bundle.putString("sitelink", "http://feeds.example/feeds/" + feed);
		Intent intent = new Intent().putExtra(Intent.EXTRA_INTENT, bundle);
		return Robolectric.buildActivity(ShowTitles.class, intent).setup().get();
	}

	private static ListAdapter shown(ShowTitles activity) throws Exception {
		// The adapter is set only once the background load has finished, so null means the load is
		// still running.
		waitFor(() -> activity.getListAdapter() != null);
		return activity.getListAdapter();
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Waits for the newest alert, checks its message and returns it, so the caller can press its
	 * buttons or cancel it.
	 */
	private static AlertDialog failure(String message) throws Exception {
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		return dialog;
	}

	private static Bundle openStory(ShowTitles activity, int position) throws Exception {
		shown(activity);
		SitesTest.click(activity.getListView(), position);
		// The tapped title starts the next activity, and its extras Bundle sits under
		// EXTRA_INTENT, the same way titles() builds it.
		return shadowOf(activity).getNextStartedActivity().getBundleExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void showTitlesListsTheFeedsTitlesUnderTheSiteAndDate() throws Exception {
		ShowTitles activity = titles("arsenal.com", "arsenal/news.xml");
		ListAdapter adapter = shown(activity);
		assertEquals("arsenal.com", text(activity, R.id.feedTitleID));
		// The header shows the site name passed in the bundle and the channel's date.
		assertEquals("Fri, 18 Dec 2026 09:00:00 GMT", text(activity, R.id.feedPubDateID));
		assertEquals(2, adapter.getCount());
		assertEquals("Arsenal win the derby", ((TextView) adapter.getView(0, null, activity.getListView())).getText().toString());
		assertEquals("Squad named for the cup tie", ((TextView) adapter.getView(1, null, activity.getListView())).getText().toString());
	}

	@Test
	public void atMostFifteenTitlesAreShown() throws Exception {
		ListAdapter adapter = shown(titles("goal.com", "goal/arsenal-en.xml"));
		// Exactly 15 rows are expected from this feed, the upper limit that the test name gives.
		assertEquals(15, adapter.getCount());
	}

	@Test
	public void headerDateFallsBackToTheFirstItemsDate() throws Exception {
		ShowTitles activity = titles("acmilan.com", "acmilan/news.xml");
		shown(activity);
		// This feed is expected to carry no channel date, so the header must show the first item's
		// date instead.
		assertEquals("Thu, 17 Dec 2026 16:20:00 GMT", text(activity, R.id.feedPubDateID));
	}

	@Test
	public void unreachableFeedOffersRetryThatFetchesAgainAndCancelThatCloses() throws Exception {
		ShowTitles activity = titles("bbc.co.uk", "bbc/missing.xml");
		// The failure message names the site given in the bundle.
		AlertDialog failed = failure("Couldn't get the news from bbc.co.uk");

		failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Retry must raise a new dialog, so the wait is for the latest alert to differ from the
		// first.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != failed);
		AlertDialog again = failure("Couldn't get the news from bbc.co.uk");
		assertNotSame(failed, again);

		again.cancel();
		// The looper is idled so that the cancel handling runs before the activity is checked for
		// finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emptyFeedCountsAsAFailure() throws Exception {
		// A feed with no items must fail the same way an unreachable one does.
		titles("chelseafc.com", "chelsea/news.xml");
		failure("Couldn't get the news from chelseafc.com");
	}

	@Test
	public void launchedWithNoBundleSaysTheIntentIsEmpty() throws Exception {
		Robolectric.buildActivity(ShowTitles.class, new Intent()).setup();
		boolean shown = false;
		// All shown dialogs are searched rather than only the latest alert. String.valueOf turns a
		// null message into a string that simply doesn't match.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			shown |= "Intent is empty!".equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()));
		}
		assertTrue(shown);
	}

	@Test
	public void storyShowsTitleDateImageDescriptionMoreLinkBarAndAds() throws Exception {
		Bundle story = openStory(titles("arsenal.com", "arsenal/news.xml"), 0);
		ShowStory activity = Robolectric.buildActivity(ShowStory.class, new Intent().putExtra(Intent.EXTRA_INTENT, story)).setup().get();

		assertEquals("Arsenal win the derby", text(activity, R.id.storytitle));
		assertEquals("Fri, 18 Dec 2026 08:30:00 GMT", text(activity, R.id.storypubdate));
		TextView box = (TextView) activity.findViewById(R.id.storybox);
		assertTrue(box.getText().toString().startsWith("A late goal settles it at the Emirates."));
		assertTrue(box.getText().toString().endsWith("More"));
		URLSpan[] links = ((Spanned) box.getText()).getSpans(0, box.length(), URLSpan.class);
		// The last URLSpan in the box is the trailing More link, so it must point at the item's
		// link.
		assertEquals("http://feeds.example/arsenal/derby.html", links[links.length - 1].getURL());

		ImageView image = (ImageView) activity.findViewById(R.id.storyImage);
		// The image is set after a background download, so the test waits for a drawable to
		// appear.
		waitFor(() -> image.getDrawable() != null);

		ViewGroup bar = (ViewGroup) activity.findViewById(android.R.id.content);
		// The first child of the content root's first child holds the bar's text, which shows the
		// story's link.
		assertEquals("http://feeds.example/arsenal/derby.html", ((TextView) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).getText().toString());
		ViewGroup layout = (ViewGroup) activity.findViewById(R.id.storyLayout);
		assertTrue(layout.getChildAt(layout.getChildCount() - 1) instanceof AdView);

		// Pressing Up in the action bar must close the story.
		shadowOf(activity).clickMenuItem(android.R.id.home);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void storyWithoutALinkShowsItsTitleAndDescription() throws Exception {
		// This first item is expected to have no link, yet its title and description must still be
		// shown.
		Bundle story = openStory(titles("psg.fr", "psg/news.xml"), 0);
		ShowStory activity = Robolectric.buildActivity(ShowStory.class, new Intent().putExtra(Intent.EXTRA_INTENT, story)).setup().get();
		assertEquals("Le groupe pour samedi", text(activity, R.id.storytitle));
		assertTrue(text(activity, R.id.storybox).startsWith("Vingt joueurs convoqu\u00e9s."));
	}

	@Test
	public void leavingWhileTheFeedLoadsShowsNoFailure() throws Exception {
		// silent() accepts connections but never answers, so the load hangs while the activity
		// finishes. Closing the socket then makes the load fail, and removal of the progress bar
		// marks that the load has ended. No failure dialog may appear for an activity that has
		// already finished. The finally block restores the proxy port that silent() changed.
		try (ServerSocket silent = StandIn.silent()) {
			ShowTitles activity = titles("bbc.co.uk", "bbc/arsenal.xml");
			View progress = activity.findViewById(R.id.progressBarID);
			activity.finish();
			silent.close();
			waitFor(() -> progress.getParent() == null);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			StandIn.start();
		}
	}

	@Test
	public void noImageIsSentForManutd() throws Exception {
		// The manutd story bundle must carry no imageurl, while the arsenal story carries its
		// item's image.
		assertNull(openStory(titles("manutd.com", "manutd/news.xml"), 0).getString("imageurl"));
		assertEquals("http://feeds.example/img/story.png", openStory(titles("arsenal.com", "arsenal/news.xml"), 0).getString("imageurl"));
	}
}
