/*
 * Starts the app's launcher activity as named in the manifest and checks that it is SplashScreen.
 * The splash animates through frames, changes its background twice and then opens Main. Timing is
 * followed with Screens.pass, and the background is identified by the drawable resource it was
 * created from. A key press ends the splash early.
 */
package com.weltanor.guesscarbuzz.code;

import static com.weltanor.guesscarbuzz.code.Screens.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	private Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> screen = Class.forName(launcher.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, launcher).setup().get();
	}

	private int background(Activity splash) {
		return shadowOf(splash.findViewById(R.id.splash_layout).getBackground()).getCreatedFromResId();
	}

	@Test
	public void splashAnimatesThenHandsOverToMain() throws Exception {
		Activity splash = launch();
		assertTrue(splash instanceof SplashScreen);
		// After 1 s the background is one of the animation frames. After 7 s in all it is splash2
		// with nothing started yet, and after 16 s it is splash3 with Main started.
		pass(1000);
		// The frames' ids run by name from image1 to image9, so this range holds all 22.
		assertTrue(background(splash) >= R.drawable.image1 && background(splash) <= R.drawable.image9);
		pass(6000);
		assertEquals(R.drawable.splash2, background(splash));
		assertNull(shadowOf(splash).getNextStartedActivity());

		pass(9000);
		assertEquals(R.drawable.splash3, background(splash));
		assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aKeyEndsTheSplash() throws Exception {
		Activity splash = launch();
		// For Back, the test checks only that the splash finishes, not which screen comes next.
		Screens.pressBack(splash);
		assertTrue(splash.isFinishing());

		// Any other key goes to the home menu at once, not up to 15 s later over whatever shows.
		Activity skipped = launch();
		skipped.onKeyDown(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
		assertTrue(skipped.isFinishing());
		assertEquals(Main.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
	}
}
