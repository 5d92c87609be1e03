/*
 * Drives MainActivity under Robolectric through the static index that ListMobileActivity sets,
 * presses its next and back buttons, and checks the number label, the drawable resource shown,
 * toasts, and the lines the ad stubs log under the Ads tag. Each screen opens by writing the index
 * first, so the activity sees it when it is set up. Presses then drain the main looper, so posted
 * work such as an interstitial load runs before the checks.
 */
package com.lorlalor.GirlsHijabFreeApp.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalor.GirlsHijabFreeApp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Sets the shared static before building, since setup runs onCreate; each open overwrites
	 * whatever value an earlier open or test left behind.
	 */
	private static MainActivity open(int value) {
		ListMobileActivity.value = value;
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void press(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		// Idling runs whatever the click posted to the main looper, for example the stub
		// interstitial's load callback.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertScreen(MainActivity activity, String label, int scarf) {
		assertEquals(label, ((TextView) activity.findViewById(R.id.usethis)).getText().toString());
		ImageView image = activity.findViewById(R.id.imageView1);
		// Compares the resource id the drawable was created from, e.g. R.drawable.scarf3 for label
		// 3.
		assertEquals(scarf, shadowOf(image.getDrawable()).getCreatedFromResId());
	}

	private static List<String> adLog() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			lines.add(item.msg);
		}
		return lines;
	}

	@Test
	public void opensAtStoredIndexAndNextMovesOn() {
		MainActivity activity = open(2);
		assertScreen(activity, "3", R.drawable.scarf3);
		// The banner request carries no test devices, unlike the interstitial request checked
		// below.
		assertEquals("[banner: ad request, test devices []]", adLog().toString());

		press(activity, R.id.nextmove);
		assertScreen(activity, "4", R.drawable.scarf4);
	}

	@Test
	public void nextStepsOnePositionAtATime() {
		MainActivity activity = open(0);
		assertScreen(activity, "1", R.drawable.scarf1);
		press(activity, R.id.nextmove);
		assertScreen(activity, "2", R.drawable.scarf2);
		press(activity, R.id.nextmove);
		assertScreen(activity, "3", R.drawable.scarf3);
	}

	@Test
	public void backUndoesNextWithLabelAndIsIgnoredAtZero() {
		MainActivity activity = open(5);
		press(activity, R.id.nextmove);
		assertScreen(activity, "7", R.drawable.scarf7);
		press(activity, R.id.back);
		assertScreen(activity, "6", R.drawable.scarf6);
		press(activity, R.id.back);
		assertScreen(activity, "5", R.drawable.scarf5);

		// At 0 back is ignored, so the next press reaches position 1 rather than 0.
		activity = open(0);
		press(activity, R.id.back);
		press(activity, R.id.nextmove);
		assertScreen(activity, "2", R.drawable.scarf2);
	}

	@Test
	public void nextPastFortyToastsAndStaysOnTheLast() {
		// Index 38 shows label 39, one step below the last.
		MainActivity activity = open(38);
		press(activity, R.id.nextmove);
		assertScreen(activity, "40", R.drawable.scarf40);
		press(activity, R.id.nextmove);
		assertEquals("End of Page", ShadowToast.getTextOfLatestToast());
		assertScreen(activity, "40", R.drawable.scarf40);

		press(activity, R.id.back);
		assertScreen(activity, "39", R.drawable.scarf39);
	}

	@Test
	public void fifthPositionRequestsAnInterstitialAndShowsItOnceLoaded() {
		MainActivity activity = open(3);
		// Clicked without idling, so the posted load has not run yet and only the banner and
		// request lines exist.
		activity.findViewById(R.id.nextmove).performClick();
		String request = "interstitial ca-app-pub-0000000000000000/0000000000: ad request, test devices [emulator]";
		assertEquals(2, adLog().size());
		assertEquals(request, adLog().get(1));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("interstitial shown: ca-app-pub-0000000000000000/0000000000", adLog().get(2));

		// Position 10 requests two; the first loads before the newest, so it is skipped.
		ShadowLog.clear();
		activity = open(8);
		press(activity, R.id.nextmove);
		assertEquals(request, adLog().get(1));
		assertEquals(request, adLog().get(2));
		// The banner line, two requests and a single shown line make four.
		assertEquals(4, adLog().size());
	}

}
