/*
 * Robolectric tests for the ad code of the HelloCpp activity, driven through the static
 * AdmobExample and HelloCpp.showAD calls and checked by the views and dialogs that appear.
 * AdmobExample keeps static state across tests, so launch() resets it before building the
 * activity. The stubbed InterstitialAd posts its load result to the main looper, so tests idle the
 * looper before they check a dialog or the flag.
 */
package org.cocos2dx.HeroRunRunRun;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdmobExampleTest {
	private static HelloCpp launch() {
		AdmobExample.exitAd();
		AdmobExample.clearAdState();
		HelloCpp activity = Robolectric.buildActivity(HelloCpp.class).setup().get();
		// The interstitial's load callback is only posted during setup, so it runs here, before
		// any test checks for a dialog.
		idle();
		return activity;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static ViewGroup content(HelloCpp activity) {
		return activity.findViewById(android.R.id.content);
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void launchShowsBannerAndInterstitial() {
		HelloCpp activity = launch();
		assertEquals(1, content(activity).getChildCount());
		View banner = content(activity).getChildAt(0);
		assertTrue(banner instanceof AdView);
		// Under xxhdpi the density is 3, so 95 dp is 285 px: the banner's top must sit 285 px
		// above the display's bottom.
		assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight() - 95 * 3, banner.getY(), 0);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(AdmobExample.closedAdmobInterstitials());
	}

	@Test
	public void showAdWaitsForDismissal() {
		launch();
		android.app.Dialog first = ShadowDialog.getLatestDialog();
		HelloCpp.showAD();
		idle();
		// A showAD call while the first interstitial is still up must not open a second dialog.
		assertSame(first, ShadowDialog.getLatestDialog());
		first.dismiss();
		idle();
		assertFalse(AdmobExample.closedAdmobInterstitials());
		HelloCpp.showAD();
		idle();
		assertNotSame(first, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		AdmobExample.clearAdState();
		assertFalse(AdmobExample.closedAdmobInterstitials());
	}

	@Test
	public void failedLoadSetsFlagAndShowsNothing() {
		Context context = RuntimeEnvironment.getApplication();
		// With no active network, the stubbed loadAd reports NETWORK_ERROR instead of receiving an
		// ad.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		launch();
		AdmobExample.clearAdState();
		HelloCpp.showAD();
		idle();
		// After a failed load, no dialog is shown, either at launch or on showAD.
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(AdmobExample.closedAdmobInterstitials());
	}

	@Test
	public void newBannerReplacesOldAndExitRemovesIt() {
		HelloCpp activity = launch();
		AdmobExample.showAdmobBaners(activity, "a", "b");
		idle();
		// The second banner takes the place of the first one, so the count stays 1.
		assertEquals(1, content(activity).getChildCount());
		AdmobExample.exitAd();
		// exitAd removes the banner at once, with no idle needed.
		assertEquals(0, content(activity).getChildCount());
	}
}
