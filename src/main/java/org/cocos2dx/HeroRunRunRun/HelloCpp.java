/*
 * Game activity that loads the native hellocpp library, reports pause and resume to Umeng
 * analytics, and starts the ads in onCreate. It keeps screen density and height in static fields
 * that AdmobExample reads to place the banner. It stores itself in a static field so that showAD
 * can post work to it.
 */
package org.cocos2dx.HeroRunRunRun;

import android.os.Bundle;
import android.util.DisplayMetrics;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HelloCpp extends Cocos2dxActivity{
	static {	
		System.loadLibrary("hellocpp");
	}

	public static float ds =0;
	public static int Screenheight=0;
	
	@Override   
    protected void onPause() {   
		System.out.println("ppppppppppppppppp");
		super.onPause();   
		MobclickAgent.onPause(this);    
        }  

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	    
	public static HelloCpp instance=null;
	@Override
	 protected void onCreate(Bundle savedInstanceState){
		        
		super.onCreate(savedInstanceState);
		instance=this;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // These are set before the ad calls below, because the banner position is computed from
        // them.
        ds=dm.density;
        Screenheight=getWindowManager().getDefaultDisplay().getHeight();
        
        // The interstitial instance comes first. showAdmobBaners then replaces the singleton with
        // a banner-only one, while the earlier instance's queued load still runs on its own
        // Handler.
        AdmobExample.initAdmobActivity(this, "YOUR_ADMOB_AD_UNIT_ID");
		AdmobExample.showAdmobBaners(this, "YOUR_ADMOB_AD_UNIT_ID","YOUR_ADMOB_AD_UNIT_ID");
	}
	
	 /**
	  * Needs onCreate to have run first, because instance is null until then. Posts to the UI thread
	  * whatever thread calls it.
	  */
	 public static void  showAD(){

		 instance.runOnUiThread(new Runnable(){

		 @Override
		 public void run() {
		 AdmobExample.showAdmobInterstitials();

		 }

		 });

		System.out.print("adasdasd");

		 }

}
