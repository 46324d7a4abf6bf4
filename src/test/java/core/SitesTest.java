/*
 * Drives TeamsLeaguesListFragment inside BaseActivity under Robolectric. It covers the site list
 * behind the News menu row, taps on rows and flags, failure dialogs, leaving during a load, and
 * the list types allteams, allleagues, allranking, alllinks and link. Each test starts StandIn and
 * then a new BaseActivity. Fragments come either from the menu or from switchContent with a Bundle
 * of type and team. Loads finish in the background, so content and list poll with waitFor until
 * the fragment or its adapter exists. Activities started by a tap are read back as the next
 * started intent from the activity's shadow.
 */
package core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.StandIn.waitFor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galrotec.sites.Site;
import com.storage.R;

import java.net.ServerSocket;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StandIn;
import util.SitesAdapter;

@RunWith(RobolectricTestRunner.class)
public class SitesTest {
	/**
	 * This field is replaced in the failure test, so nextStarted and show always act on the newest
	 * activity.
	 */
	private BaseActivity activity;

	@Before
	public void setUp() throws Exception {
		// StandIn starts first so that the proxy is set before the activity fetches anything.
		StandIn.start();
		activity = Robolectric.setupActivity(BaseActivity.class);
	}

	static void click(ListView list, int position) {
		// performItemClick needs a row view, so a freshly built row is passed, and the position
		// doubles as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	static TeamsLeaguesListFragment content(BaseActivity activity) throws Exception {
		// The fragment is committed asynchronously, so the content frame is polled until it holds
		// one.
		waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);
		return (TeamsLeaguesListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	static ListAdapter list(TeamsLeaguesListFragment fragment) throws Exception {
		// The adapter is set only after the background load, so null means the load is still
		// running.
		waitFor(() -> fragment.getListAdapter() != null);
		return fragment.getListAdapter();
	}

	private TeamsLeaguesListFragment show(String type) throws Exception {
		return show(type, null);
	}

	private TeamsLeaguesListFragment show(String type, String team) throws Exception {
		Bundle bundle = new Bundle();
		bundle.putString("type", type);
		// team may be null; the all-types need only type.
		bundle.putString("team", team);
		TeamsLeaguesListFragment fragment = new TeamsLeaguesListFragment();
		fragment.setArguments(bundle);
		activity.switchContent(fragment);
		return content(activity);
	}

	private static String[] rows(ListAdapter adapter) {
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			// Team and league rows are compared by the toString of the adapter's items.
			rows[i] = adapter.getItem(i).toString();
		}
		return rows;
	}

	private static String[] siteNames(ListAdapter adapter) {
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			// Site rows hold Site objects, so the adapter is cast to SitesAdapter to read each
			// name.
			rows[i] = ((SitesAdapter) adapter).getItem(i).getName();
		}
		return rows;
	}

	private Bundle nextStarted(Class<?> activityClass) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Fails unless the started intent names the expected activity, then hands back its extras
		// Bundle.
		assertEquals(activityClass.getName(), intent.getComponent().getClassName());
		return intent.getBundleExtra(Intent.EXTRA_INTENT);
	}

	private TeamsLeaguesListFragment openNews() throws Exception {
		// Row 0 of the slide menu is News.
		click(MenuTest.menu(activity), 0);
		return content(activity);
	}

	@Test
	public void newsRowListsArsenalsSitesWithLogoNameAndFlag() throws Exception {
		TeamsLeaguesListFragment fragment = openNews();
		ListView list = fragment.getListView();
		ListAdapter adapter = list(fragment);
		// The sites are expected in the order they are listed for Arsenal.
		assertArrayEquals(new String[] { "arsenal.com", "goal.com", "bbc.co.uk" }, siteNames(adapter));
		View row = adapter.getView(1, null, list);
		assertEquals("goal.com", ((TextView) row.findViewById(R.id.sitename)).getText().toString());
		// The logo is checked by the drawable resource it was built from.
		assertEquals(R.drawable.goallogo, shadowOf(((ImageView) row.findViewById(R.id.sitelogo)).getDrawable()).getCreatedFromResId());
		// The flag is that of the site's last link.
		assertEquals(R.drawable.italianflag, shadowOf(((ImageView) row.findViewById(R.id.flag)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void tappingASiteOpensItsFirstLinkAndItsFlagItsLastLink() throws Exception {
		TeamsLeaguesListFragment fragment = openNews();
		ListView list = fragment.getListView();
		list(fragment);
		// Tapping the row opens the site's first link, the English feed, with the site's name.
		click(list, 1);
		Bundle row = nextStarted(ShowTitles.class);
		assertEquals("goal.com", row.getString("sitename"));
		assertEquals("http://feeds.example/feeds/goal/arsenal-en.xml", row.getString("sitelink"));

		// Tapping the flag opens the last link, the Italian feed, under the same site name.
		list.getAdapter().getView(1, null, list).findViewById(R.id.flag).performClick();
		Bundle flag = nextStarted(ShowTitles.class);
		assertEquals("goal.com", flag.getString("sitename"));
		assertEquals("http://feeds.example/feeds/goal/arsenal-it.xml", flag.getString("sitelink"));
	}

	@Test
	public void sitesFailureOffersRetryThatParsesAgainAndCancelThatCloses() throws Exception {
		try {
			// unreachable() points the proxy at a closed port, so fetching the sites fails.
			StandIn.unreachable();
			TeamsLeaguesListFragment fragment = openNews();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("Couldn't download the websites!", shadowOf(failed).getMessage().toString());

			failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Retry must parse again and fail again, which shows up as a new dialog.
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != failed);
			AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
			assertNotSame(failed, again);

			// With the proxy restored, the next retry fills the same fragment with the three
			// sites.
			StandIn.start();
			again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			assertEquals(3, list(fragment).getCount());

			StandIn.unreachable();
			// A new activity that fails again is used to check that cancelling its dialog finishes
			// it.
			activity = Robolectric.setupActivity(BaseActivity.class);
			openNews();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != again);
			ShadowAlertDialog.getLatestAlertDialog().cancel();
			shadowOf(android.os.Looper.getMainLooper()).idle();
			assertTrue(activity.isFinishing());
		} finally {
			// The proxy is restored even if an assertion fails, so later tests can still fetch.
			StandIn.start();
		}
	}

	@Test
	public void leavingWhileTheSitesLoadShowsNoFailure() throws Exception {
		// A controller is kept so the lifecycle can be driven down to destroy.
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
		try (ServerSocket silent = StandIn.silent()) {
			activity = controller.get();
			View progress = openNews().getView().findViewById(R.id.sitesProgressBarID);
			activity.finish();
			// The activity is torn down while the fetch hangs on the silent socket. Closing the
			// socket then fails that fetch. The progress bar's removal marks that the load has
			// ended, and no failure dialog may appear afterwards.
			controller.pause().stop().destroy();
			silent.close();
			waitFor(() -> progress.getParent() == null);
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		} finally {
			StandIn.start();
		}
	}

	@Test
	public void noSitesShowNoRows() {
		ListView list = new ListView(activity);
		list.setAdapter(new SitesAdapter(activity, R.layout.logo_layout_list_item, new ArrayList<Site>()));
		// An empty adapter laid out at 480 by 800 pixels must add no child views.
		list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		assertEquals(0, list.getChildCount());
	}

	@Test
	public void allTeamsListsTheTeamsAndATapOpensThatTeamsSites() throws Exception {
		TeamsLeaguesListFragment fragment = show("allteams");
		assertArrayEquals(new String[] { "Arsenal", "Manchester United", "Chelsea", "AC Milan" }, rows(list(fragment)));
		// Row 3 is AC Milan, whose only site is acmilan.com.
		click(fragment.getListView(), 3);
		waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) != fragment);
		assertArrayEquals(new String[] { "acmilan.com" }, siteNames(list(content(activity))));
	}

	@Test
	public void allLeaguesListsTheLeaguesAndATapOpensThatLeaguesSites() throws Exception {
		TeamsLeaguesListFragment fragment = show("allleagues");
		assertArrayEquals(new String[] { "English Premier League", "Italian Serie A", "French Ligue 1" }, rows(list(fragment)));
		// Row 1 is Italian Serie A, whose only site is gazzetta.it.
		click(fragment.getListView(), 1);
		waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) != fragment);
		assertArrayEquals(new String[] { "gazzetta.it" }, siteNames(list(content(activity))));
	}

	@Test
	public void rankingListsLeaguesWithARankingPageAndATapOpensItUnderTheAppPath() throws Exception {
		TeamsLeaguesListFragment fragment = show("allranking");
		// Only leagues with a ranking page are listed, so French Ligue 1 is absent.
		assertArrayEquals(new String[] { "English Premier League", "Italian Serie A" }, rows(list(fragment)));
		click(fragment.getListView(), 1);
		// The page link is link_thefootballpage_app followed by the league's page name.
		assertEquals(Constants.link_thefootballpage_app + "seriea.html", nextStarted(WebViewActivity.class).getString("link"));
	}

	@Test
	public void allLinksListsTheSitesOfAllLinks() throws Exception {
		// alllinks is expected to list the same sites as the AllLinks entity under type link.
		assertArrayEquals(new String[] { "guardian.co.uk", "goal.com" }, siteNames(list(show("alllinks"))));
	}

	@Test
	public void linkTypeListsThatEntitysSitesAndATapOpensItsFirstLink() throws Exception {
		TeamsLeaguesListFragment fragment = show("link", "AllLinks");
		assertArrayEquals(new String[] { "guardian.co.uk", "goal.com" }, siteNames(list(fragment)));
		click(fragment.getListView(), 0);
		// Tapping the first site opens its first link in ShowTitles.
		assertEquals("http://feeds.example/feeds/guardian/football.xml", nextStarted(ShowTitles.class).getString("sitelink"));
	}
}
