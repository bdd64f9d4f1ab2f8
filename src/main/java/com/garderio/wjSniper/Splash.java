/*
 * Shows the splash layout for two seconds and then replaces itself with the wjSniper activity.
 */
package com.garderio.wjSniper;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public class Splash extends Activity {

	Handler mHandler = new Handler();
	int m_banner_show = 1;
	int mCurrentapiVersion;

	Runnable mRunnable = new Runnable() {
		public void run() {
			launchMain2();

		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// 获取当前系统的android版本号
		mCurrentapiVersion = android.os.Build.VERSION.SDK_INT;

		mHandler.postDelayed(mRunnable, 2000);

	}

	@Override
	protected void onDestroy() {
		// Removing the pending runnable keeps a splash that was closed early from still launching
		// the game.
		mHandler.removeCallbacks(mRunnable);
		super.onDestroy();
	}

	public void launchMain2() {
		finish();
		Intent i = new Intent(Splash.this, wjSniper.class);
		startActivity(i);
	}

}
