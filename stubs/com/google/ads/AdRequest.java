// Stand-in for the AdMob SDK: a request for an ad.
package com.google.ads;

public class AdRequest {
	public static final String TEST_EMULATOR = "TEST_EMULATOR";

	public enum ErrorCode {
		NETWORK_ERROR
	}

	public AdRequest addTestDevice(String device) {
		return this;
	}
}
