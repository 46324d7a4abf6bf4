/*
 * Checks under Robolectric that the launcher's slide menu shows four rows with the expected tags
 * and icons. Its menu helper is reused by the other activity tests to reach that list.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.storage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	static ListView menu(BaseActivity activity) {
		// Idling the main looper runs the committed menu fragment transaction, so its list exists
		// before the lookup.
		shadowOf(Looper.getMainLooper()).idle();
		// The list is searched inside menu_frame only, so a list shown in content_frame is never
		// picked up.
		return (ListView) activity.findViewById(R.id.menu_frame).findViewById(android.R.id.list);
	}

	@Test
	public void launcherShowsTheFourMenuRowsWithTheirIcons() {
		ListView menu = menu(Robolectric.setupActivity(BaseActivity.class));
		String[] tags = { "News", "Fixtures", "Live Scores", "About" };
		int[] icons = { R.drawable.news, R.drawable.ranking, R.drawable.scores, android.R.drawable.ic_menu_info_details };
		assertEquals(4, menu.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			android.view.View row = menu.getAdapter().getView(i, null, menu);
			assertEquals(tags[i], ((TextView) row.findViewById(R.id.rowtag)).getText().toString());
			// The shadow records which drawable resource built the icon, so icons are compared by
			// resource id rather than by image.
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.rowicon)).getDrawable()).getCreatedFromResId());
		}
	}
}
