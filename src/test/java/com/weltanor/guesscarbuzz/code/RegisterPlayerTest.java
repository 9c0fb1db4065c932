/*
 * Takes RegisterPlayer from a finished game to each place it can lead: the high-score list, the
 * request for a name, the home menu or the failure screen. finishGame earns one right answer of
 * 1000 points and then ends the game with Back. submit types a name, presses register, waits out
 * the button's delay and returns the next started screen.
 */
package com.weltanor.guesscarbuzz.code;

import static com.weltanor.guesscarbuzz.code.Screens.pass;
import static com.weltanor.guesscarbuzz.code.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.weltanor.guesscarbuzz.playerDetails.HighScorerList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RegisterPlayerTest {

	/** Plays one right answer at the level, then ends the game with Back. */
	private RegisterPlayer finishGame(int level) {
		ActivityController<NewGame> game = Screens.play(level);
		NewGame screen = game.get();
		screen.findViewById(Screens.option(screen, true)).performClick();
		// Pausing and resuming brings the game back from Description, as Android would, before
		// Back ends it.
		game.pause().resume();
		Screens.pressBack(screen);
		Intent next = Screens.afterGame(screen);
		assertEquals(RegisterPlayer.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(RegisterPlayer.class, next).setup().get();
	}

	private static Intent submit(RegisterPlayer register, String name) {
		((EditText) register.findViewById(R.id.player_name_view)).setText(name);
		register.findViewById(R.id.reg_button).performClick();
		pass(300);
		return shadowOf(register).getNextStartedActivity();
	}

	@Test
	public void aNamedScoreGoesOnTheLevelsListAndIsShown() {
		RegisterPlayer register = finishGame(1);
		assertEquals("1000", Screens.text(register, R.id.player_score));

		// The spaces around the name are dropped before it is saved. The level the game was played
		// at, 1, is passed on, so the TOUGH list is shown.
		Intent scores = submit(register, "  Zoe ");
		assertTrue(register.isFinishing());
		assertEquals(DispalyHighScore.class.getName(), scores.getComponent().getClassName());
		assertEquals(1, scores.getIntExtra("DIFF_LEVEL", -1));
		DispalyHighScore list = Robolectric.buildActivity(DispalyHighScore.class, scores).setup().get();
		assertTrue(texts(list).contains("High scorers in TOUGH Game"));
		assertTrue(texts(list).contains("1.  Zoe\n1000\n"));
	}

	@Test
	public void aBlankNameAsksForOneAndStaysToRegister() {
		RegisterPlayer register = finishGame(0);
		Intent ask = submit(register, "   ");
		assertEquals(NullName.class.getName(), ask.getComponent().getClassName());
		// A blank name leaves RegisterPlayer open under NullName and saves nothing, so the EASY
		// list stays null.
		assertFalse(register.isFinishing());

		NullName nullName = Robolectric.buildActivity(NullName.class, ask).setup().get();
		assertTrue(texts(nullName).contains(nullName.getString(R.string.null_name_text)));
		nullName.findViewById(R.id.ok_button).performClick();
		assertTrue(nullName.isFinishing());
		assertEquals(null, new HighScorerList(RuntimeEnvironment.getApplication(), "EASY").getScoreList());
	}

	@Test
	public void cancelAndBackGoHome() {
		RegisterPlayer register = finishGame(0);
		register.findViewById(R.id.dont_reg_button).performClick();
		pass(300);
		assertTrue(register.isFinishing());
		assertEquals(Main.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

		// A second game is needed for the Back case because the first RegisterPlayer has already
		// finished.
		RegisterPlayer again = finishGame(0);
		Screens.pressBack(again);
		assertTrue(again.isFinishing());
		assertEquals(Main.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aSubmitThatNoLongerReachesTheListFails() {
		RegisterPlayer register = finishGame(0);
		HighScorerList easy = new HighScorerList(RuntimeEnvironment.getApplication(), "EASY");
		// The list fills only after RegisterPlayer has opened with 1000, so the submit must check
		// again. Since 1000 is not above the lowest of ten 5000s, FailToRegister opens.
		for (int i = 0; i < 10; i++) {
			easy.addToHighScoreList("Pro" + i, 5000);
		}
		Intent next = submit(register, "Zoe");
		assertEquals(FailToRegister.class.getName(), next.getComponent().getClassName());
		assertTrue(register.isFinishing());
	}
}
