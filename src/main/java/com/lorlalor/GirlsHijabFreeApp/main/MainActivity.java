/*
 * Runs a viewer that shows one of 40 scarf drawables in an ImageView, moved through with back and
 * next buttons, with a one-based position label, a banner ad and full-screen interstitials. Both
 * buttons share the zero-based scarfIndex: the start and back paths draw through showScarfAtIndex
 * and set the label themselves, while next goes through the one-based showScarfAtPosition, which
 * also sets the label and requests an interstitial at every fifth position. requestInterstitial
 * creates and loads an ad whose load callback goes straight to displayInterstitial. resizeBitmap
 * scales a bitmap into bmd, and the touch listener consumes nothing.
 */
package com.lorlalor.GirlsHijabFreeApp.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlalor.GirlsHijabFreeApp.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Registers itself as the touch listener of the scarf image in onCreate, so onTouch at the end
 * decides what a touch on the picture does.
 */
public class MainActivity extends Activity implements
		View.OnTouchListener {

	ImageButton backButton, nextButton;
	static ImageView sender;
	ImageView pic;
	Bitmap bitmapOrg;
	Drawable res;
	/**
	 * Holds the ad from the latest requestInterstitial call and stays null until the first one.
	 */
	private InterstitialAd interstitial;
	/**
	 * Static, so every instance of this activity shares it; the shown code sets it only here, to
	 * 1, and only the back handler reads it.
	 */
	static int imagecount = 1;
	int imgw, imgh;
	/**
	 * Shows the one-based position, always written as one more than the zero-based index it stands
	 * for.
	 */
	TextView positionLabel = null;// useThis
	/**
	 * Zero-based index of the current scarf, changed only by the two buttons after the start value
	 * is read; the next handler clamps it back to 39 when it leaves 0..39.
	 */
	int scarfIndex;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();

	protected static final Context Context = null;
	PointF start = new PointF();
	PointF mid = new PointF();
	/**
	 * Written only by resizeBitmap, with the scaled drawable it builds.
	 */
	BitmapDrawable bmd;
	float oldDist = 1f;
	private static final String TAG = "Touch";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The start value is zero-based, as the label below adds one to it; it is read before any
		// drawing so the first image and the label agree.
		scarfIndex = ListMobileActivity.value;
		setContentView(R.layout.activity_main);

		// The banner loads once, here, with a plain request, apart from the interstitials
		// requested in showScarfAtPosition.
		AdView adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		positionLabel = findViewById(R.id.usethis);
		// A start index of 0 shows the text 1.
		positionLabel.setText("" + (scarfIndex + 1));

		pic = findViewById(R.id.imageView1);
		pic.setOnTouchListener(this);
		backButton = findViewById(R.id.back);
		nextButton = findViewById(R.id.nextmove);
		// Must come after pic is assigned above, since the drawing method writes into it; a start
		// index outside 0..39 draws nothing, though the label still shows index plus one.
		showScarfAtIndex(scarfIndex);

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back acts only while scarfIndex is 1..40, so the lowest value it can reach is 0.
				// At 0, or above 40, the press is ignored.
				if (scarfIndex >= 1 && scarfIndex < 41) {
					
					scarfIndex--;
					// The check reads the static field, not scarfIndex. The parameter named
					// imagecount in showScarfAtPosition shadows it, so that call never changes what
					// this tests.
					if (imagecount <= 0) {
						Toast.makeText(MainActivity.this,
								"Starting Page Please Click on Next",
								Toast.LENGTH_SHORT).show();
						// Sets the index to 1 without redrawing the image or label, so the next
						// back press steps to 0.
						scarfIndex = 1;
						
					} else {
						// showScarfAtIndex takes the zero-based index, so stepping back from 5 to 4
						// shows scarf5, and the label follows as position 5.
						showScarfAtIndex(scarfIndex);
						scarfdateNum(scarfIndex + 1);
					}
				}
			}
		});
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				scarfIndex++;
				// The increment comes before the check, so the range applies to the new value. Any
				// value reached outside 0..39, including one from a negative start, becomes 39
				// after the toast.
				if (scarfIndex >= 0 && scarfIndex < 40) {
					// showScarfAtPosition is one-based, so index i is passed on as position i + 1.
					if (scarfIndex == 1) {
						// For index 1 this passes 2, the same value the else branch would compute.
						showScarfAtPosition(2);
					} else {

						showScarfAtPosition(scarfIndex + 1);
					}
				} else {
					Toast.makeText(MainActivity.this, "End of Page",
							Toast.LENGTH_LONG).show();
					// Clamped to the last index so that the next back press falls inside its
					// 1..40 range again.
					scarfIndex = 39;
					
				}
			}
		});
	}

	/**
	 * Maps zero-based index i to drawable scarf i+1, so 4 gives scarf5. Any index outside 0..39
	 * matches no case and leaves the current image as it was. Only the image is set, so callers
	 * update the label themselves, as onCreate and the back handler do.
	 */
	private void showScarfAtIndex(int index) {
		switch (index) {
		case 0:
			res = getResources().getDrawable(R.drawable.scarf1);
			pic.setImageDrawable(res);
			break;
		case 1:
			res = getResources().getDrawable(R.drawable.scarf2);
			pic.setImageDrawable(res);
			break;
		case 2:
			res = getResources().getDrawable(R.drawable.scarf3);
			pic.setImageDrawable(res);
			break;
		case 3:
			res = getResources().getDrawable(R.drawable.scarf4);
			pic.setImageDrawable(res);
			break;
		case 4:
			res = getResources().getDrawable(R.drawable.scarf5);
			pic.setImageDrawable(res);
			break;
		case 5:
			res = getResources().getDrawable(R.drawable.scarf6);
			pic.setImageDrawable(res);
			break;
		case 6:
			res = getResources().getDrawable(R.drawable.scarf7);
			pic.setImageDrawable(res);
			break;
		case 7:
			res = getResources().getDrawable(R.drawable.scarf8);
			pic.setImageDrawable(res);
			break;
		case 8:
			res = getResources().getDrawable(R.drawable.scarf9);
			pic.setImageDrawable(res);
			break;
		case 9:
			res = getResources().getDrawable(R.drawable.scarf10);
			pic.setImageDrawable(res);
			break;
		case 10:
			res = getResources().getDrawable(R.drawable.scarf11);
			pic.setImageDrawable(res);
			break;
		case 11:
			res = getResources().getDrawable(R.drawable.scarf12);
			pic.setImageDrawable(res);
			break;
		case 12:
			res = getResources().getDrawable(R.drawable.scarf13);
			pic.setImageDrawable(res);
			break;
		case 13:
			res = getResources().getDrawable(R.drawable.scarf14);
			pic.setImageDrawable(res);
			break;
		case 14:
			res = getResources().getDrawable(R.drawable.scarf15);
			pic.setImageDrawable(res);
			break;
		case 15:
			res = getResources().getDrawable(R.drawable.scarf16);
			pic.setImageDrawable(res);
			break;
		case 16:
			res = getResources().getDrawable(R.drawable.scarf17);
			pic.setImageDrawable(res);
			break;
		case 17:
			res = getResources().getDrawable(R.drawable.scarf18);
			pic.setImageDrawable(res);
			break;
		case 18:
			res = getResources().getDrawable(R.drawable.scarf19);
			pic.setImageDrawable(res);
			break;
		case 19:
			res = getResources().getDrawable(R.drawable.scarf20);
			pic.setImageDrawable(res);
			break;
		case 20:
			res = getResources().getDrawable(R.drawable.scarf21);
			pic.setImageDrawable(res);
			break;
		case 21:
			res = getResources().getDrawable(R.drawable.scarf22);
			pic.setImageDrawable(res);
			break;
		case 22:
			res = getResources().getDrawable(R.drawable.scarf23);
			pic.setImageDrawable(res);
			break;
		case 23:
			res = getResources().getDrawable(R.drawable.scarf24);
			pic.setImageDrawable(res);
			break;
		case 24:
			res = getResources().getDrawable(R.drawable.scarf25);
			pic.setImageDrawable(res);
			break;
		case 25:
			res = getResources().getDrawable(R.drawable.scarf26);
			pic.setImageDrawable(res);
			break;
		case 26:
			res = getResources().getDrawable(R.drawable.scarf27);
			pic.setImageDrawable(res);
			break;
		case 27:
			res = getResources().getDrawable(R.drawable.scarf28);
			pic.setImageDrawable(res);
			break;
		case 28:
			res = getResources().getDrawable(R.drawable.scarf29);
			pic.setImageDrawable(res);
			break;
		case 29:
			res = getResources().getDrawable(R.drawable.scarf30);
			pic.setImageDrawable(res);
			break;
		case 30:
			res = getResources().getDrawable(R.drawable.scarf31);
			pic.setImageDrawable(res);
			break;
		case 31:
			res = getResources().getDrawable(R.drawable.scarf32);
			pic.setImageDrawable(res);
			break;
		case 32:
			res = getResources().getDrawable(R.drawable.scarf33);
			pic.setImageDrawable(res);
			break;
		case 33:
			res = getResources().getDrawable(R.drawable.scarf34);
			pic.setImageDrawable(res);
			break;
		case 34:
			res = getResources().getDrawable(R.drawable.scarf35);
			pic.setImageDrawable(res);
			break;
		case 35:
			res = getResources().getDrawable(R.drawable.scarf36);
			pic.setImageDrawable(res);
			break;
		case 36:
			res = getResources().getDrawable(R.drawable.scarf37);
			pic.setImageDrawable(res);
			break;
		case 37:
			res = getResources().getDrawable(R.drawable.scarf38);
			pic.setImageDrawable(res);
			break;
		case 38:
			res = getResources().getDrawable(R.drawable.scarf39);
			pic.setImageDrawable(res);
			break;
		case 39:
			res = getResources().getDrawable(R.drawable.scarf40);
			pic.setImageDrawable(res);
			break;
		}
	}

	/**
	 * Position p from 1 to 40 shows drawable scarf p and writes p to the label through
	 * scarfdateNum; the if blocks are separate, but at most one can match a given value. Positions
	 * 5, 10, 15, 20, 25, 30, 35 and 40 also call requestInterstitial, so walking forward with next
	 * requests an ad every fifth scarf, while back never does. Any other value changes nothing,
	 * and the result is true in every case.
	 */
	public boolean showScarfAtPosition(int imagecount) {

		if (imagecount == 1) {
			res = getResources().getDrawable(R.drawable.scarf1);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 2) {
			res = getResources().getDrawable(R.drawable.scarf2);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 3) {
			res = getResources().getDrawable(R.drawable.scarf3);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 4) {
			res = getResources().getDrawable(R.drawable.scarf4);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 5) {
			res = getResources().getDrawable(R.drawable.scarf5);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
			requestInterstitial();
		}
		if (imagecount == 6) {
			res = getResources().getDrawable(R.drawable.scarf6);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 7) {
			res = getResources().getDrawable(R.drawable.scarf7);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 8) {
			res = getResources().getDrawable(R.drawable.scarf8);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 9) {
			res = getResources().getDrawable(R.drawable.scarf9);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 10) {
			// Position 10 requests before and after the image swap, so two ads start loading and
			// the field ends up holding the second. Each load callback calls displayInterstitial,
			// which checks whichever ad the field holds at that moment.
			requestInterstitial();
			res = getResources().getDrawable(R.drawable.scarf10);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
			requestInterstitial();
		}
		if (imagecount == 11) {
			res = getResources().getDrawable(R.drawable.scarf11);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 12) {
			res = getResources().getDrawable(R.drawable.scarf12);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 13) {
			res = getResources().getDrawable(R.drawable.scarf13);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 14) {
			res = getResources().getDrawable(R.drawable.scarf14);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 15) {
			res = getResources().getDrawable(R.drawable.scarf15);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
			requestInterstitial();
		}

		if (imagecount == 16) {
			res = getResources().getDrawable(R.drawable.scarf16);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 17) {
			res = getResources().getDrawable(R.drawable.scarf17);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 18) {
			res = getResources().getDrawable(R.drawable.scarf18);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 19) {
			res = getResources().getDrawable(R.drawable.scarf19);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 20) {
			res = getResources().getDrawable(R.drawable.scarf20);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
			requestInterstitial();
		}

		if (imagecount == 21) {
			res = getResources().getDrawable(R.drawable.scarf21);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 22) {
			res = getResources().getDrawable(R.drawable.scarf22);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 23) {
			res = getResources().getDrawable(R.drawable.scarf23);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 24) {
			res = getResources().getDrawable(R.drawable.scarf24);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 25) {
			res = getResources().getDrawable(R.drawable.scarf25);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
			requestInterstitial();
		}
		if (imagecount == 26) {
			res = getResources().getDrawable(R.drawable.scarf26);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 27) {
			res = getResources().getDrawable(R.drawable.scarf27);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 28) {
			res = getResources().getDrawable(R.drawable.scarf28);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 29) {
			res = getResources().getDrawable(R.drawable.scarf29);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 30) {
			res = getResources().getDrawable(R.drawable.scarf30);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
			requestInterstitial();
		}
		if (imagecount == 31) {
			res = getResources().getDrawable(R.drawable.scarf31);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 32) {
			res = getResources().getDrawable(R.drawable.scarf32);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 33) {
			res = getResources().getDrawable(R.drawable.scarf33);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 34) {

			res = getResources().getDrawable(R.drawable.scarf34);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 35) {
			res = getResources().getDrawable(R.drawable.scarf35);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
			requestInterstitial();
		}
		if (imagecount == 36) {
			res = getResources().getDrawable(R.drawable.scarf36);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 37) {
			res = getResources().getDrawable(R.drawable.scarf37);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}
		if (imagecount == 38) {
			res = getResources().getDrawable(R.drawable.scarf38);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 39) {
			res = getResources().getDrawable(R.drawable.scarf39);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
		}

		if (imagecount == 40) {

			res = getResources().getDrawable(R.drawable.scarf40);
			pic.setImageDrawable(res);
			scarfdateNum(imagecount);
			requestInterstitial();
		}
		return true;
	}

	/**
	 * Each call builds a new ad object and overwrites the field, so displayInterstitial can only
	 * reach the latest one. The request marks the emulator as a test device. The listener attached
	 * after loadAd calls displayInterstitial on load, so a loaded ad is shown at once rather than
	 * kept for later.
	 */
	public void requestInterstitial() {

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				displayInterstitial();
			}
		});
	}

	/**
	 * The field is null until requestInterstitial has run once, so this must not be called before
	 * that. An ad that has not loaded yet is skipped, not queued.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Scales the bitmap to about 750 by 800 pixels with separate x and y factors, so the aspect
	 * ratio is not kept: a 1500 by 1000 source gets factors 0.5 and 0.8. The filtered result is
	 * wrapped in a new drawable stored in bmd. The parameter shadows the bitmapOrg field and the
	 * local matrix shadows the matrix field, so neither field changes.
	 */
	private void resizeBitmap(Bitmap bitmapOrg) {

		int width = bitmapOrg.getWidth();
		int height = bitmapOrg.getHeight();
		int newWidth = 750;
		int newHeight = 800;

		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapOrg, 0, 0, width,
				height, matrix, true);

		bmd = new BitmapDrawable(resizedBitmap);

	}

	/**
	 * Writes the one-based position as plain decimal text, so index 4 is labelled 5. It is the
	 * label update on the next path and the back path alike.
	 */
	public void scarfdateNum(int number) {

		positionLabel.setText(Integer.toString(number));

	}

	/**
	 * Returns false, so this listener consumes no touch and each event goes on to the view's own
	 * handling; the matrix, point and distance fields are not read or written here.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}
