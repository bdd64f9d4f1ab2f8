/*
 * Drives wjSniper through its static player-status callback and checks how each code sets the
 * banner and interstitial modes, shares, vibrates or quits. Each test gets a freshly set-up
 * activity from start(), and every status change is followed by running due main-looper tasks so
 * any posted work lands before the asserts. Interstitials are counted as shown dialogs, because
 * the InterstitialAd stub's show() opens a Dialog. The last test covers CopyOfwjSniper on status
 * 2.
 */
package com.garderio.wjSniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WjSniperTest {
	/**
	 * Kept so a test can later run the activity through pause, stop and destroy.
	 */
	private ActivityController<wjSniper> controller;
	private wjSniper game;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(wjSniper.class).setup();
		game = controller.get();
		// Running due tasks delivers the stub interstitial's posted onReceiveAd, so every test
		// starts with one interstitial already shown.
		idle(0);
	}

	/**
	 * A value of 0 runs only tasks already due without moving the clock.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Sends one code, then runs due tasks so its effects are visible to the caller's asserts.
	 */
	private void status(int playerStatus) {
		wjSniper.callBackPlayerStatus(playerStatus);
		idle(0);
	}

	/**
	 * Robolectric resets shown dialogs between tests, so this counts from this test's start()
	 * onward.
	 */
	private int shownInterstitials() {
		return ShadowDialog.getShownDialogs().size();
	}

	@Test
	public void startLaysTheBannerOnTopAndShowsTheInterstitialThatArrives() {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) game.adView.getLayoutParams();
		// getRules is indexed by verb, and an unset rule is 0, so TRUE here means the banner is
		// pinned to the parent's top.
		assertEquals(RelativeLayout.TRUE, lp.getRules()[RelativeLayout.ALIGN_PARENT_TOP]);
		assertTrue(game.adView.isShown());
		assertEquals(1, shownInterstitials());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void bannerBlinksWhileOnAndStaysHiddenWhileOff() {
		// At 2000 ms the banner is hidden, and at 32000 ms it is visible again, so while banner
		// mode is on its visibility changes over time.
		idle(2000);
		assertEquals(View.INVISIBLE, game.adView.getVisibility());
		idle(30000);
		assertEquals(View.VISIBLE, game.adView.getVisibility());

		// Status 6 turns banner mode off; after that it stays invisible at both later checkpoints.
		status(6);
		idle(30000);
		assertEquals(View.INVISIBLE, game.adView.getVisibility());
		idle(30000);
		assertEquals(View.INVISIBLE, game.adView.getVisibility());
	}

	/**
	 * Each code is applied after the from status, so every change starts from a known mode; banner
	 * 1 must mean visible and 0 invisible.
	 */
	private void assertAdModes(int from, int[] playerStatuses, int banner, int interstitials) {
		for (int playerStatus : playerStatuses) {
			status(from);
			status(playerStatus);
			assertEquals(banner == 1 ? View.VISIBLE : View.INVISIBLE, game.adView.getVisibility());
			assertEquals(banner, game.mShowBanner);
			assertEquals(interstitials, game.mShowInterstitialAd);
		}
	}

	@Test
	public void playerStatusSetsTheAdModes() {
		// Codes 2, 3, 7, 8 and 9 turn both modes on, 4 and 5 turn only interstitials on, and 6 and
		// 11 turn both off; for example, 6 then 4 leaves mShowBanner 0 and mShowInterstitialAd 1.
		assertAdModes(6, new int[] { 2, 3, 7, 8, 9 }, 1, 1);
		assertAdModes(6, new int[] { 4, 5 }, 0, 1);
		assertAdModes(2, new int[] { 6, 11 }, 0, 0);
	}

	@Test
	public void unknownStatusChangesNothing() {
		int shown = shownInterstitials();
		// 10000 sits on the edge: it must do nothing, while codes above it vibrate.
		for (int playerStatus : new int[] { 0, -1, 10000 }) {
			status(playerStatus);
		}
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		assertEquals(1, game.mShowBanner);
		assertEquals(1, game.mShowInterstitialAd);
		assertEquals(shown, shownInterstitials());
		assertFalse(game.isFinishing());
		assertNull(shadowOf(game).getNextStartedActivity());
		// A recorded duration of 0 ms means nothing asked the vibrator to run.
		assertEquals(0, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test
	public void quitLoadsAnInterstitialAndFinishes() {
		int shown = shownInterstitials();
		status(1);
		assertTrue(game.isFinishing());
		assertEquals(shown + 1, shownInterstitials());
		// After destroy, mHandler must hold no pending mRunnable, so nothing the activity
		// scheduled outlives it.
		controller.pause().stop().destroy();
		assertFalse(game.mHandler.hasCallbacks(game.mRunnable));
	}

	@Test
	public void shareOpensAChooserWithTheStoreLink() {
		status(10);
		Intent chooser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(game.getString(R.string.app_name)));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.garderio.wjSniper"));
	}

	@Test
	public void statusAbove10000Vibrates() {
		// The test expects the amount above 10000 as the duration: 10250 gives 250 ms.
		status(10250);
		assertEquals(250, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test
	public void interstitialIsShownOnlyWhileInterstitialsAreOn() {
		// With interstitials off, a load whose ad arrives must show nothing; after status 4 turns
		// them on, the same load shows exactly one.
		for (int playerStatus : new int[] { 6, 11 }) {
			status(playerStatus);
			int shown = shownInterstitials();
			// The stub posts onReceiveAd, so idle(0) is needed before counting.
			game.createAdmobInterstitialAd();
			idle(0);
			assertEquals(shown, shownInterstitials());
		}
		status(4);
		int shown = shownInterstitials();
		game.createAdmobInterstitialAd();
		idle(0);
		assertEquals(shown + 1, shownInterstitials());
	}

	@Test
	public void copyOfTheGameAlwaysLoadsAnInterstitialOnStatus2() {
		CopyOfwjSniper copy = Robolectric.buildActivity(CopyOfwjSniper.class).setup().get();
		idle(0);
		int shown = shownInterstitials();
		// Status 2 on the copy must add exactly one shown interstitial while its banner stays on
		// screen.
		CopyOfwjSniper.callBackPlayerStatus(2);
		idle(0);
		assertTrue(copy.adView.isShown());
		assertEquals(shown + 1, shownInterstitials());
	}
}
