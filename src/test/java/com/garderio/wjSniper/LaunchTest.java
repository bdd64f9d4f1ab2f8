/*
 * Checks under Robolectric that the launcher intent opens Splash. Splash shows an image, then
 * within 2000 ms of simulated main-looper time finishes and starts wjSniper. The game's banner
 * must then be visible and actually on screen. The intent Splash started is reused to build the
 * game, so the whole chain runs as the launcher would drive it.
 */
package com.garderio.wjSniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launcherShowsSplashThenOpensTheGameWithItsBanner() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.garderio.wjSniper");
		// getLaunchIntentForPackage reads the launcher activity from the manifest; if none is
		// declared it returns null and this line fails with a NullPointerException.
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());

		Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof ImageView);
		assertFalse(splash.isFinishing());

		// idleFor moves the paused main looper's clock forward and runs every task due by then, so
		// Splash's delay must be 2000 ms or less for the next assertion to hold.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertTrue(splash.isFinishing());
		// The intent recorded by startActivity is taken from the shadow and used below to build
		// the game, as the system would.
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(wjSniper.class.getName(), next.getComponent().getClassName());

		wjSniper game = Robolectric.buildActivity(wjSniper.class, next).setup().get();
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		assertTrue(game.adView.isShown());
	}
}
