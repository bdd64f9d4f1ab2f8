/*
 * Main game activity that turns integer player-status codes into ad, share, exit and vibration
 * actions. The static callBackPlayerStatus maps a status to a message code and sends it to the
 * static handler, whose handleMessage calls the banner, interstitial and share helpers of
 * gameAttAct on the handler's thread. handler is only assigned in onCreate, after initAds, so
 * status calls are served only once onCreate has run. The native library named game is loaded when
 * the class is initialized.
 */
package com.garderio.wjSniper;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;

public class wjSniper extends gameAttAct {
	private static final int HANDLER_SHOW_BANNER = 1;
	private static final int HANDLER_SHOW_INTERSTITIAL = 2;
	private static final int HANDLER_SHOW_BANNER_INTERSTITIAL = 3;
	private static final int HANDLER_NO_ADS = 0;
	private static final int HANDLER_NULL = -1;
	private static final int HANDLER_FINISH = 200;
	private static final int HANDLER_SHARE = 1000;
	private static final int HANDLER_SHOW_BANNER_RANDOM_INTERSTITIAL = 131;
	/**
	 * Static so the static callBackPlayerStatus can reach it; each onCreate replaces it.
	 */
	private static Handler handler;
	private Vibrator vibrator;

	private void createHandle() {
		handler = new Handler() {
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case HANDLER_SHOW_BANNER: {
					setShowBanner(true);
					setShowInterstitialAd(false);
				}
					break;
				case HANDLER_SHOW_INTERSTITIAL: {
					setShowBanner(false);
					setShowInterstitialAd(true);
					// Loads a fresh interstitial with a 10% chance; it shows on arrival because
					// the flag was just set.
					randomStartSmartWallAd();
					setShowBanner(false);
				}
					break;
				case HANDLER_SHOW_BANNER_RANDOM_INTERSTITIAL: {
					setShowBanner(true);
					setShowInterstitialAd(true);
					randomStartSmartWallAd();
				}
					break;
				case HANDLER_SHOW_BANNER_INTERSTITIAL: {
					setShowBanner(true);
					setShowInterstitialAd(true);
					// Always loads a fresh interstitial, unlike the random cases.
					createAdmobInterstitialAd();
				}
					break;
				case HANDLER_FINISH: {
					createAdmobInterstitialAd();
					finish();
				}
					break;
				case HANDLER_SHARE: {
					shareOther();
				}
					break;
				case HANDLER_NO_ADS: {
					setShowBanner(false);
					setShowInterstitialAd(false);
					setShowBanner(false);
					setShowBanner(false);
				}
					break;
				default: {
					
				}

				}
				// Runs for every message after the switch: 10250 matches no case and vibrates for
				// 250 ms, while 1000 shares without vibrating.
				;
				// values above 10000 carry a vibration time
				if (msg.what > 10000)
					myVibrate(msg.what - 10000);

			};
		};
	}

	private void myVibrate(int intVibrantTime) {
		vibrator.vibrate(intVibrantTime);
	}

	private void shareOther() {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		// Add data to the intent, the receiving app will decide what to do with
		// it.
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				"One of my favorite Android App:" + getString(R.string.app_name));
		shareIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"This is one of my favorite app download recently, I highly recommend it to you."
								+ "https://play.google.com/store/apps/details?id="
								+ getPackageName());

		startActivity(Intent.createChooser(shareIntent, getTitle()));
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 振动
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		initAds();
		createHandle();

	}

	/**
	 * Codes 2, 3, 7, 8 and 9 give a banner plus a random interstitial, 4 and 5 hide the banner
	 * with a random interstitial, and 6 and 11 turn ads off. 1 ends the activity and 10 shares.
	 * Values above 10000 pass through for vibration, and all else becomes HANDLER_NULL, which the
	 * switch ignores.
	 */
	static void callBackPlayerStatus(int playerStatus) {
		Message msg = new Message();

		if (playerStatus == 2) {
			msg.what = HANDLER_SHOW_BANNER_RANDOM_INTERSTITIAL;
		} else if (playerStatus == 3 || playerStatus == 9 || playerStatus == 8||playerStatus == 7) {
			msg.what = HANDLER_SHOW_BANNER_RANDOM_INTERSTITIAL;
		} else if (playerStatus == 4 || playerStatus == 5) {
			msg.what = HANDLER_SHOW_INTERSTITIAL;
		} else if (playerStatus == 6 || playerStatus == 11) {
			msg.what = HANDLER_NO_ADS;
		} else if (playerStatus == 1) {
			msg.what = HANDLER_FINISH;
		} else if (playerStatus == 10) {
			msg.what = HANDLER_SHARE;
		} else if (playerStatus > 10000) {
			msg.what = playerStatus;
		} else {
			msg.what = HANDLER_NULL;
		}
		// Sending rather than calling directly moves the work to the thread that created handler.
		handler.sendMessage(msg);

	}

	static {
		System.loadLibrary("game");
	}

}
