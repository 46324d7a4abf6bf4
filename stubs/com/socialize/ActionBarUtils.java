/*
 * Stand-in for the social service's ActionBarUtils, which is not rebuilt here: the given layout
 * below a plain bar that names the entity's key. The bar has no actions.
 */
package com.socialize;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.socialize.entity.Entity;

public class ActionBarUtils {
	public static View showActionBar(Activity activity, int layoutId, Entity entity) {
		LinearLayout wrapper = new LinearLayout(activity);
		wrapper.setOrientation(LinearLayout.VERTICAL);

		TextView bar = new TextView(activity);
		bar.setText(entity.getKey());
		bar.setTextColor(Color.WHITE);
		bar.setBackgroundColor(Color.DKGRAY);
		bar.setPadding(8, 8, 8, 8);
		wrapper.addView(bar);

		activity.getLayoutInflater().inflate(layoutId, wrapper, true);
		return wrapper;
	}
}
