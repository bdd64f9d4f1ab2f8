// Stand-in for the ad service's full-screen ad: a load arrives later on the main thread, and show()
// lays a plain full-screen placeholder over the activity. No ad is fetched.
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener listener;

	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always reports success on the next main-loop turn and never calls onFailedToReceiveAd; the
	 * library fetches over the network and may fail.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				listener.onReceiveAd(InterstitialAd.this);
			}
		});
	}

	public void show() {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.holo_blue_dark);
		dialog.show();
	}
}
