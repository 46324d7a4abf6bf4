package core;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher under Robolectric and prints what its first screen shows. Left out of the
 * plain test run: mvn test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

	@Test
	public void start() {
		BaseActivity activity = Robolectric.setupActivity(BaseActivity.class);
		ListView menu = MenuTest.menu(activity);
		System.out.println(activity.getTitle());
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			TextView tag = (TextView) menu.getAdapter().getView(i, null, menu).findViewById(com.storage.R.id.rowtag);
			System.out.println("  " + tag.getText());
		}
	}
}
