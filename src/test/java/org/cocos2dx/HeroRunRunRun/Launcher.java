/*
 * Runs as a test only so that Robolectric supplies the Android runtime. It takes three snapshots
 * of the content views, HelloCpp's static screen fields and the interstitial state. They come
 * after launch, after the launch interstitial is dismissed, and after a fresh showAD, and then it
 * pauses the activity.
 */
package org.cocos2dx.HeroRunRunRun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the game as its launcher would and prints what shows: run as mvn -q test -Dtest=Launcher. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The activity class is read from the manifest's launch intent, not named here.
		Class<? extends Activity> game = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(game, intent).setup();
		Activity activity = controller.get();
		print(activity);
		// Closes the interstitial that launch opened, so the next snapshot shows the state after
		// dismissal.
		ShadowDialog.getLatestDialog().dismiss();
		print(activity);
		HelloCpp.showAD();
		print(activity);
		// Pausing runs the activity's onPause work, such as the analytics session end.
		controller.pause();
	}

	private static void print(Activity activity) {
		// Runs posted work first, such as ad load callbacks, so the output shows its effects.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("screen height " + HelloCpp.Screenheight + ", density " + HelloCpp.ds);
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
			System.out.println(content.getChildAt(i).getClass().getSimpleName() + " at y " + content.getChildAt(i).getY());
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("interstitial showing " + (dialog != null && dialog.isShowing())
				+ ", closedAdmobInterstitials " + AdmobExample.closedAdmobInterstitials());
	}
}
