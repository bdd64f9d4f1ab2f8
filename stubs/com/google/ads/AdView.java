// Stand-in for the ad service's banner: a plain solid strip of the banner's size. No ad is fetched.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
	private final AdSize size;

	/**
	 * The ad unit id is ignored; the library's banner loads its ads from that unit.
	 */
	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		setBackgroundColor(Color.rgb(255, 200, 0));
	}

	public void loadAd(AdRequest request) {
		// The strip itself stands for the ad, so there is nothing to fetch.
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (size.width * density), (int) (size.height * density));
	}
}
