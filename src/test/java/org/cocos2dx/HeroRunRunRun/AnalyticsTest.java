/*
 * Checks that pausing HelloCpp makes Umeng analytics write a session end time to its shared
 * preferences, and that this time is no earlier than the session start.
 */
package org.cocos2dx.HeroRunRunRun;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
	@Test
	public void pauseEndsUmengSession() throws InterruptedException {
		SharedPreferences config = RuntimeEnvironment.getApplication().getSharedPreferences("umeng_general_config", 0);
		assertEquals(0, config.getLong("session_end_time", 0));
		Robolectric.buildActivity(HelloCpp.class).setup().pause();
		// Polls every 100 ms, 50 times at most, so the write has up to 5 seconds to land.
		for (int i = 0; i < 50 && config.getLong("session_end_time", 0) == 0; i++)
			Thread.sleep(100);
		// The Long.MAX_VALUE default makes this fail if no start time was stored.
		assertTrue(config.getLong("session_end_time", 0) >= config.getLong("session_start_time", Long.MAX_VALUE));
	}
}
