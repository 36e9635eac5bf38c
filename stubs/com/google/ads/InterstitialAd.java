// Stand-in for the AdMob SDK: loads only while a network is connected, and shows as a
// full-screen dialog of one solid colour.
package com.google.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class InterstitialAd implements Ad {
	private final Activity activity;
	private AdListener listener;

	/**
	 * This stub ignores the ad unit ID, unlike the AdMob SDK, which loads ads for that unit.
	 */
	public InterstitialAd(Activity activity, String adUnitId) {
		this.activity = activity;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			NetworkInfo network = ((ConnectivityManager) activity
					.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (network == null || !network.isConnected())
				listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NETWORK_ERROR);
			else
				listener.onReceiveAd(this);
		});
	}

	public void show() {
		Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		View view = new View(activity);
		view.setBackgroundColor(0xFFCC6633);
		dialog.setContentView(view);
		dialog.setOnDismissListener(d -> listener.onDismissScreen(this));
		dialog.show();
		listener.onPresentScreen(this);
	}
}
