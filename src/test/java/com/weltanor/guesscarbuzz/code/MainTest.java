/*
 * Drives the home menu Main the way a player would and follows each button to the screen it opens.
 * The Screens helpers wait out the click delays and pick a difficulty. New Game and High Scores
 * both ask for the level in a dialog, and the item's position becomes the level number. About and
 * Exit act as soon as their delay has passed. Each test starts from a fresh Main built through its
 * whole start-up lifecycle.
 */
package com.weltanor.guesscarbuzz.code;

import static com.weltanor.guesscarbuzz.code.Screens.pass;
import static com.weltanor.guesscarbuzz.code.Screens.pickLevel;
import static com.weltanor.guesscarbuzz.code.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.weltanor.guesscarbuzz.playerDetails.HighScorerList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private Main main;

	@Before
	public void openHome() {
		main = Robolectric.buildActivity(Main.class).setup().get();
	}

	@Test
	public void newGameAsksTheLevelAndStartsTheGame() {
		assertTrue(texts(main).contains("NEW GAME"));
		main.findViewById(R.id.new_game_button).performClick();
		// The button acts only after a short timed delay, so the test sleeps past it and then runs
		// what the timer posted to the UI thread.
		pass(300);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.diff_label), shadowOf(dialog).getTitle().toString());
		ListView levels = dialog.getListView();
		assertEquals("EASY", levels.getItemAtPosition(0));
		assertEquals("TOUGH", levels.getItemAtPosition(1));

		// Position 1 is TOUGH, and the game must receive that position as its DIFF_LEVEL extra.
		// Main finishes itself so the game replaces it.
		shadowOf(dialog).clickOnItem(1);
		pass(0);
		Intent game = shadowOf(main).getNextStartedActivity();
		assertEquals(NewGame.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("DIFF_LEVEL", -1));
		assertTrue(main.isFinishing());
	}

	@Test
	public void exitFinishesTheHomeMenu() {
		main.findViewById(R.id.exit_button).performClick();
		assertTrue(main.isFinishing());

		// Exit right after another button: the pending click's timer must not crash on its thread.
		Main again = Robolectric.buildActivity(Main.class).setup().get();
		// A default handler catches the crash because the timer runs on its own thread, where a
		// failure would not reach the test. The old handler is restored in the finally block so
		// later tests keep it.
		Throwable[] crash = new Throwable[1];
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
		try {
			again.findViewById(R.id.new_game_button).performClick();
			again.findViewById(R.id.exit_button).performClick();
			pass(300);
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
		assertNull(String.valueOf(crash[0]), crash[0]);
		assertTrue(again.isFinishing());
	}

	@Test
	public void highScoresListTheChosenLevelHighToLow() {
		HighScorerList easy = new HighScorerList(RuntimeEnvironment.getApplication(), "EASY");
		easy.addToHighScoreList("Ann", 3000);
		easy.addToHighScoreList("Bob", 9000);

		// Bob was added second but has the higher score, so he must be listed first. Position 0 of
		// the dialog is EASY.
		Intent scores = pickLevel(main, R.id.high_score_button, 0);
		assertEquals(DispalyHighScore.class.getName(), scores.getComponent().getClassName());
		DispalyHighScore list = Robolectric.buildActivity(DispalyHighScore.class, scores).setup().get();
		String shown = texts(list);
		assertTrue(shown, shown.contains("High scorers in EASY Game"));
		int bob = shown.indexOf("1.  Bob\n9000\n"), ann = shown.indexOf("2.  Ann\n3000\n");
		assertTrue(shown, bob >= 0 && ann > bob);

		ViewGroup frame = (ViewGroup) list.findViewById(android.R.id.content);
		// The test reaches the home button by position, as the last child of the screen's root
		// layout, rather than by id.
		LinearLayout screen = (LinearLayout) frame.getChildAt(0);
		((Button) screen.getChildAt(screen.getChildCount() - 1)).performClick();
		assertEquals(Main.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertTrue(list.isFinishing());
	}

	@Test
	public void aLevelWithNoScoresSaysSoAndBackGoesHome() {
		Intent scores = pickLevel(main, R.id.high_score_button, 1);
		DispalyHighScore list = Robolectric.buildActivity(DispalyHighScore.class, scores).setup().get();
		assertTrue(texts(list).contains("High scorers in TOUGH Game"));
		assertTrue(texts(list).contains("There is no High Score yet!"));

		// Back on the list screen starts Main rather than only closing, just as the home button
		// does.
		Screens.pressBack(list);
		assertEquals(Main.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutShowsTheGameTextAndGoesBackHome() {
		main.findViewById(R.id.about_button).performClick();
		pass(300);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(About.class.getName(), intent.getComponent().getClassName());
		// Unlike New Game, About leaves Main open under it, so its home button only has to finish
		// About itself.
		assertFalse(main.isFinishing());

		About about = Robolectric.buildActivity(About.class, intent).setup().get();
		assertTrue(texts(about).contains(Constant.ABOUT_GAME_TEXT));
		about.findViewById(R.id.about_home_button).performClick();
		assertTrue(about.isFinishing());
	}
}
