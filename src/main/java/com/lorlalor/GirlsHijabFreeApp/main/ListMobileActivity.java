/*
 * Lists forty rows, Scarf 1 to Scarf 40, and on a tap stores the row index in a static field, then
 * starts MainActivity with a plain Intent that carries no extras.
 */
package com.lorlalor.GirlsHijabFreeApp.main;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListMobileActivity extends ListActivity {

	// Zero-based index of the tapped row, read by MainActivity when it opens.
	static int value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] rows = new String[40];
		for (int i = 0; i < rows.length; i++) {
			// Labels count from 1, so row index 2 shows Scarf 3.
			rows[i] = "Scarf " + (i + 1);
		}
		setListAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, rows));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		value = position;
		startActivity(new Intent(this, MainActivity.class));
	}

}
