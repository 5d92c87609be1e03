/*
 * Runs the app end to end under Robolectric. It starts the manifest's launcher activity and taps
 * the chosen row. It then builds the activity that the tap asked for, because the shadow only
 * records started Intents. After the row tap and after each next or back press, show drains the
 * main looper and prints new ad log lines, any new toast, and the label and image entry name. The
 * two counters persist between show calls, so each line is printed once.
 */
package com.lorlalor.GirlsHijabFreeApp.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlalor.GirlsHijabFreeApp.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test: runs the app under Robolectric, its host here, from the manifest's
 * launcher, with the taps given in -Dtaps: the row to tap (1 to 40), then next or back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	private int toasts, adLines;

	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		ListActivity list = (ListActivity) launch(context.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName()));
		// Without the property, taps is "1"; for example, "3 next back" gives row index 2 followed
		// by two presses.
		String[] taps = System.getProperty("taps", "1").trim().split("\\s+");
		int row = Integer.parseInt(taps[0]) - 1;
		ListView rows = list.getListView();
		// A real row view from the adapter is passed, so the click carries the view a tap would.
		rows.performItemClick(rows.getAdapter().getView(row, null, rows), row,
				rows.getItemIdAtPosition(row));
		Activity viewer = launch(shadowOf(list).getNextStartedActivity());
		show(viewer);
		for (int i = 1; i < taps.length; i++) {
			if (!taps[i].equals("next") && !taps[i].equals("back")) {
				throw new IllegalArgumentException("next or back, not " + taps[i]);
			}
			viewer.findViewById(taps[i].equals("next") ? R.id.nextmove : R.id.back).performClick();
			show(viewer);
		}
	}

	private static Activity launch(Intent intent) throws ClassNotFoundException {
		// Throws ClassCastException if the named class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private void show(Activity viewer) {
		shadowOf(Looper.getMainLooper()).idle();
		List<ShadowLog.LogItem> ads = ShadowLog.getLogsForTag("Ads");
		for (; adLines < ads.size(); adLines++) {
			System.out.println("ad: " + ads.get(adLines).msg);
		}
		// Only the latest toast's text is printed, so if two appear between calls the first is not
		// shown.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
		String label = ((TextView) viewer.findViewById(R.id.usethis)).getText().toString();
		ImageView image = viewer.findViewById(R.id.imageView1);
		int id = shadowOf(image.getDrawable()).getCreatedFromResId();
		System.out.println("label " + label + ", image " + viewer.getResources().getResourceEntryName(id));
	}

}
