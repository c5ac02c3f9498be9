/*
 * Walks the app's launch path: the launcher intent opens MySplashActivity, whose content is a
 * white view, and after one second of looper time the splash starts MainActivity and finishes
 * itself. Building MainActivity from the intent the splash started then leaves MainAgent, with
 * agent id "ytm", as the agent singleton.
 */
package com.pellalix.channelagent.ytm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.pellalix.MainActivity;
import com.pellalix.channelagent.Accessor;

/**
 * The app's start, from the launcher. Also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class MySplashActivityTest {

	@Test
	public void launcherShowsWhiteSplashThenMainActivity() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		MySplashActivity splash = Robolectric.buildActivity(MySplashActivity.class, launch).setup().get();
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		assertFalse(splash.isFinishing());

		// idleFor advances the main looper clock by one second, which runs the splash's delayed
		// hand-off; earlier no activity has been started and the splash is not finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		Robolectric.buildActivity(MainActivity.class, next).setup();
		assertTrue(Accessor.Singleton() instanceof MainAgent);
		assertEquals("ytm", Accessor.Singleton().AgentId());
	}
}
