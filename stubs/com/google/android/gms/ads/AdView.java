// Stand-in for the Google Mobile Ads SDK's banner view, which no registry here serves: it makes no
// network request and shows nothing; loadAd only logs the request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		Log.i("Ads", "banner: " + adRequest);
	}

}
