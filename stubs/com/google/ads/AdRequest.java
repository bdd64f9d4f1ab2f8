// Stand-in for the ad service: a request that may ask for test ads.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	/**
	 * This enum has no constants, unlike the library's error codes.
	 */
	public enum ErrorCode {
	}

	public void addTestDevice(String device) {
		// Every ad here is a plain placeholder, so a test ad needs nothing more.
	}
}
