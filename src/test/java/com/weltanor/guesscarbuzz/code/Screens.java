package com.weltanor.guesscarbuzz.code;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weltanor.guesscarbuzz.code.ParsePerson.Item;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Steps the app's screens as a player would, for the job tests. */
final class Screens {

	static final int[] OPTIONS = { R.id.option_1, R.id.option_2, R.id.option_3, R.id.option_4 };

	private Screens() {
	}

	/** Opens the game the way the home menu does, through the level dialog. */
	static ActivityController<NewGame> play(int level) {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		return Robolectric.buildActivity(NewGame.class, pickLevel(main, R.id.new_game_button, level)).setup();
	}

	/** The option that holds the current car's answer, or a wrong one. */
	static int option(NewGame screen, boolean right) {
		String answer = ((Item) GameControler.getThisPersonObject()).lists.get(Constant.ANSWER).toString();
		for (int id : OPTIONS) {
			if (text(screen, id).equalsIgnoreCase(answer) == right) {
				return id;
			}
		}
		throw new AssertionError("no such option");
	}

	/** Lets the app's Timer tasks run for ms of real time, then runs what they posted to the UI thread. */
	static void pass(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a home menu button that opens the difficulty dialog and picks the level there. */
	static Intent pickLevel(Main main, int buttonId, int level) {
		main.findViewById(buttonId).performClick();
		pass(300);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(level);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(main).getNextStartedActivity();
	}

	/** The screen that the game opened when it ended, past the Description screens before it. */
	static Intent afterGame(NewGame screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		while (next.getComponent().getClassName().equals(Description.class.getName())) {
			next = shadowOf(screen).getNextStartedActivity();
		}
		return next;
	}

	static void pressBack(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** The texts of every TextView on the screen, one a line. */
	static String texts(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			out.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
