/*
 * Shows AdMob ads through one shared instance. Its static calls build or replace that instance,
 * then post message 2 (banner) or 3 (interstitial) to the instance's Handler, which creates and
 * loads the ad views later on that Handler's looper. The activity sits in a static field shared by
 * every instance. isAdmobInterstitialsClosed decides whether further interstitial requests are
 * made. The banner's position reads the screen height and density from HelloCpp, so those must be
 * set before message 2 is handled.
 */
package org.cocos2dx.HeroRunRunRun;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class AdmobExample {
	/**
	 * The static methods use this without null checks, so initAdmobActivity or showAdmobBaners
	 * must run first.
	 */
	static private AdmobExample mInstanceAdmob = null;
	public AdView adView;
	private InterstitialAd interstitial;
	private LinearLayout.LayoutParams layoutParams;
	private static Activity curActivity;
	private String bannerAdUnitId="";
	private String interstitialAdUnitId="";
	/**
	 * True from when an interstitial is presented or fails to load, until it is dismissed, a new
	 * load starts, or clearAdState runs.
	 */
	private static boolean isAdmobInterstitialsClosed = false;

	private AdmobExample(Activity app) {
		curActivity = app;
	}

	/**
	 * Only the banner is destroyed. Dropping the instance lets the next showAdmobBaners or
	 * initAdmobActivity build a fresh one.
	 */
	public static void exitAd() {
		if (mInstanceAdmob != null) {
			mInstanceAdmob.destroy();
		}
		mInstanceAdmob = null;
	}

	public static void showAdmobBaners(Activity app,String bannerAdUnitId,String interstitialAdUnitId) {
		// The old banner is destroyed first, whichever activity it belongs to, and a new one is built.
		exitAd();

		if (mInstanceAdmob == null) {
			mInstanceAdmob = new AdmobExample(app);
			mInstanceAdmob.bannerAdUnitId= bannerAdUnitId;
			mInstanceAdmob.initAdmobBaners();
			// The interstitial id is only stored here, and nothing loads until
			// showAdmobInterstitials.
			mInstanceAdmob.interstitialAdUnitId=interstitialAdUnitId;
		}
	}

	public static void initAdmobActivity(Activity app,String interstitialAdUnitId) {
		// An existing instance makes this a no-op, so a later unit id is ignored.
		if (mInstanceAdmob == null) {
			mInstanceAdmob = new AdmobExample(app);
			if (mInstanceAdmob.interstitial == null) {
				mInstanceAdmob.interstitial = new InterstitialAd(app,interstitialAdUnitId);
			}
			mInstanceAdmob.initAdmobInterstitials();
		}
	}

	public static void clearAdState() {
		isAdmobInterstitialsClosed = false;
	}

	/**
	 * Requires an existing instance. Skipped while the flag is true (ad shown or failed to load)
	 * until clearAdState. An instance built by showAdmobBaners has no interstitial, so one is made
	 * here from interstitialAdUnitId.
	 */
	public static void showAdmobInterstitials() {
		if (!isAdmobInterstitialsClosed) {
			if (mInstanceAdmob.interstitial == null) {
				mInstanceAdmob.interstitial = new InterstitialAd(curActivity,mInstanceAdmob.interstitialAdUnitId);
			}
			mInstanceAdmob.initAdmobInterstitials();
		}

	}

	public  void initAdmobBaners() {
		Message msg = new Message();
		msg.what = 2;
		msg.obj = curActivity.getCurrentFocus();
		mInstanceAdmob.handler.sendMessage(msg);
	}

	public  void initAdmobInterstitials() {
		Message msg = new Message();
		msg.what = 3;
		msg.obj = curActivity.getCurrentFocus();
		mInstanceAdmob.handler.sendMessage(msg);
	}

	public static boolean closedAdmobInterstitials() {
		return isAdmobInterstitialsClosed;
	}

	public void destroy() {
		if (adView != null)
			adView.destroy();
	}

	/**
	 * It has no explicit looper, so it binds to the looper of the thread that constructs the
	 * instance.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			onHandleMessage(msg);
		};
	};

	protected void onHandleMessage(Message msg) {
		switch (msg.what) {

		case 2: {
			System.out.println("+++++++++++++++++++++++++++++++++++++++++++++");
			layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 81);
			layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
			adView = new AdView(curActivity, AdSize.BANNER, bannerAdUnitId);
			AdRequest adRequest = new AdRequest();
			adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
			adView.loadAd(adRequest);
			curActivity.addContentView(adView, layoutParams);
			// 95 dp above the bottom, in pixels from the top, so the banner stays on screen at any
			// density.
			adView.setY(HelloCpp.Screenheight - 95 * HelloCpp.ds);
			break;
		}

		// Loading starts before the listener is attached. onReceiveAd then shows the ad at once,
		// so a successful load always ends in a displayed interstitial.
		case 3: {
			isAdmobInterstitialsClosed = false;

			AdRequest adRequest = new AdRequest();
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onDismissScreen(Ad ad) {
					isAdmobInterstitialsClosed = false;
					Log.d("OK", "onDismissScreen ad");
				}

				@Override
				public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
					isAdmobInterstitialsClosed = true;
					Log.d("OK", "onFailedToReceiveAd ad");
				}

				@Override
				public void onLeaveApplication(Ad ad) {
					Log.d("OK", "onLeaveApplication ad");
				}

				@Override
				public void onPresentScreen(Ad ad) {
					isAdmobInterstitialsClosed = true;
					Log.d("OK", "onPresentScreen ad");
				}

				@Override
				public void onReceiveAd(Ad ad) {
					Log.d("OK", "Received ad");
					// Only this instance's interstitial is shown.
					if (ad == interstitial) {
						interstitial.show();
					}
				}
			});
			break;
		}
		}
	};

}
