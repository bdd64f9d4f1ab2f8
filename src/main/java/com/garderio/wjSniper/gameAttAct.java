/*
 * Base activity for the Cocos2d-x game that places a banner and loads interstitial ads using the
 * Google ads library. initAds builds the banner view, schedules the blink runnable and loads the
 * first interstitial. setShowBanner and createAdmobInterstitialAd depend on the objects that
 * initAds creates, so it must run first. The listener shows an interstitial on arrival only if
 * mShowInterstitialAd is 1 at that moment, and mShowBanner decides whether the blink runnable
 * toggles or hides the banner.
 */
package com.garderio.wjSniper;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

public class gameAttAct extends Cocos2dxActivity {
	protected AdView adView;
	public InterstitialAd interstitialAd;
	protected int mAdsType = 1;
	/**
	 * 1 puts the banner at the top of the screen, any other value at the bottom.
	 */
	protected int mAdsBannerTop = 1;
	private String myAdmobBannerid = "YOUR_ADMOB_PUBLISHER_ID";

	private String myAdmobInterstitialid = "YOUR_ADMOB_PUBLISHER_ID";

	/**
	 * When 1, every ad request adds the emulator as a test device.
	 */
	public int mAdmobTest = 1;
	public int mShowInterstitialAd = 1;

	Handler mHandler = new Handler();
	/**
	 * Tracks the banner visibility as last set by the blink runnable; setShowBanner does not
	 * update it.
	 */
	int m_banner_show = 1;
	int mShowBanner = 1;

	protected void setShowInterstitialAd(Boolean mOn) {
		if (mOn) {
			mShowInterstitialAd = 1;
		} else {
			mShowInterstitialAd = 0;
		}
	}

	protected void addAdmobInterstitialAd() {
		// create new interstitial ad
		interstitialAd = new InterstitialAd(this, myAdmobInterstitialid);

		// create ad request and load new interstitial ad
		AdRequest adRequest = new AdRequest();
		// add test device. It will display a test ad.
		if (mAdmobTest == 1) {
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		}
		interstitialAd.setAdListener(new MyAdmobAdLister());
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Reuses the interstitialAd made by addAdmobInterstitialAd, so that method must have run
	 * first; whether the ad shows depends on the flag when the load finishes.
	 */
	protected void createAdmobInterstitialAd() {
		// create ad request and load new interstitial ad
		AdRequest adRequest = new AdRequest();
		// add test device. It will display a test ad.
		if (mAdmobTest == 1) {
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		}
		interstitialAd.setAdListener(new MyAdmobAdLister());
		interstitialAd.loadAd(adRequest);
	}

	protected void setupAdmobAds() {
		RelativeLayout layout = new RelativeLayout(this);
		// Make RelativeLayout stay on top layer
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		if (mAdsBannerTop == 1) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			lp.addRule(RelativeLayout.ALIGN_TOP);
		} else {
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.addRule(RelativeLayout.ALIGN_BOTTOM);
		}
		addContentView(layout, lp);

		// Create AdView
		adView = new AdView(this, AdSize.BANNER, myAdmobBannerid);

		// Add the AdMobView
		adView.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.addView(adView, lp);

		// Initiate a generic request to load it with an ad
		AdRequest adRequest = new AdRequest();
		if (mAdmobTest == 1) {
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		}

		adView.loadAd(adRequest);
	}

	protected class MyAdmobAdLister implements AdListener {

		public void onReceiveAd(Ad ad) {

			// Only the current interstitialAd is shown, and only if showing is enabled when the
			// load completes; a load finishing after setShowInterstitialAd(false) is dropped.
			if (ad == interstitialAd) {
				if (mShowInterstitialAd == 1) {
					interstitialAd.show();
				}
			}

		}
        
		public void onDismissScreen(Ad arg0) {

		}

		public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {

		}

		public void onLeaveApplication(Ad arg0) {

		}

		public void onPresentScreen(Ad arg0) {

		}

	}

	private void randomStartSmartWallAdAdmob() {
		// rand is 0 to 19, so only 0 and 1 trigger a load: a 2 in 20, or 10%, chance.
		int rand = (int) (Math.random() * 20);
		if (rand < 2) {
			createAdmobInterstitialAd();
		}
	}

	protected void randomStartSmartWallAd() {
		randomStartSmartWallAdAdmob();
	}

	/**
	 * runnable 为banner条不停地闪烁
	 */
	Runnable mRunnable = new Runnable() {
		public void run() {
			// With mShowBanner set, the banner flips on each run from visible to invisible and
			// back, so a setShowBanner(true) can be undone at the next tick.
			if (mShowBanner == 1) {
				if (m_banner_show == 1) {
					adView.setVisibility(View.INVISIBLE);
					m_banner_show = 0;
				} else {
					adView.setVisibility(View.VISIBLE);

					m_banner_show = 1;
				}
			} else {
				adView.setVisibility(View.INVISIBLE);
			}

			// Reposts itself, so it runs every 30 s after the first run 2 s after initAds, until
			// onDestroy removes it.
			mHandler.postDelayed(this, 30000);
		}
	};

	protected void initBannerAds() {
		setupAdmobAds();

		mHandler.postDelayed(mRunnable, 2000);
	}

	protected void initInterstitialAds() {
		addAdmobInterstitialAd();
	}

	/**
	 * Same work as initBannerAds followed by initInterstitialAds.
	 */
	protected void initAds() {
		setupAdmobAds();

		mHandler.postDelayed(mRunnable, 2000);

		addAdmobInterstitialAd();
	}

	/**
	 * Changes visibility at once, but the blink runnable still overrides it at its next run.
	 */
	protected void setShowBanner(Boolean mOn) {
		if (mOn) {
			mShowBanner = 1;
			adView.setVisibility(View.VISIBLE);
		} else {
			mShowBanner = 0;
			adView.setVisibility(View.INVISIBLE);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	protected void onDestroy() {
		// Stops the repeating blink runnable so it no longer touches adView after the activity is
		// gone.
		mHandler.removeCallbacks(mRunnable);
		super.onDestroy();
	}
}
