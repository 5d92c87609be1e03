/*
 * Builds ListMobileActivity under Robolectric and checks its forty labelled rows, then taps the
 * third row and checks that both the static index and the started Intent's target follow the tap.
 */
package com.lorlalor.GirlsHijabFreeApp.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListMobileActivityTest {

	@Test
	public void tappingARowStoresItsIndexAndOpensTheViewer() {
		ListMobileActivity activity = Robolectric.buildActivity(ListMobileActivity.class).setup().get();
		ListView list = activity.getListView();
		assertEquals(40, list.getCount());
		assertEquals("Scarf 3", list.getItemAtPosition(2));

		// Tapping with a null view still reaches onListItemClick, so position 2 should end up in
		// value.
		list.performItemClick(null, 2, 2);
		assertEquals(2, ListMobileActivity.value);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
	}

}
