/*
 * Plays NewGame through its question screen, the Description screen that follows each answer, the
 * countdown and the end of the game. Screens.play opens the game through the home menu's level
 * dialog. The controller is kept in game so a test can pause and resume the activity, as Android
 * does when Description covers it and later closes. Scores are read back through GameControler's
 * shared static state, and stopCountdown pauses any game a test leaves running.
 */
package com.weltanor.guesscarbuzz.code;

import static com.weltanor.guesscarbuzz.code.Screens.pass;
import static com.weltanor.guesscarbuzz.code.Screens.text;
import static com.weltanor.guesscarbuzz.code.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.weltanor.guesscarbuzz.code.ParsePerson.Item;
import com.weltanor.guesscarbuzz.playerDetails.HighScorerList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest {

	private ActivityController<NewGame> game;

	private NewGame play(int level) {
		game = Screens.play(level);
		return game.get();
	}

	/**
	 * Pauses a game the test left open so its countdown stops before the next test. A game that
	 * has already finished is left alone.
	 */
	@After
	public void stopCountdown() {
		if (game != null && !game.get().isFinishing()) {
			game.pause();
		}
	}

	private static int hiddenBoxes(NewGame screen) {
		int hidden = 0;
		// Relies on help_1 to help_20 having consecutive ids. Easy leaves 4 of the 20 hidden and
		// tough leaves 2, matching the 16 and 18 visible counts in GameControlerTest.
		for (int i = 0; i < 20; i++) {
			if (screen.findViewById(R.id.help_1 + i).getVisibility() == View.INVISIBLE) {
				hidden++;
			}
		}
		return hidden;
	}

	/** Back from Description, as Android pauses and resumes the game around it. */
	private Description answer(int optionId) {
		game.get().findViewById(optionId).performClick();
		// The pause comes before the started intent is read, mirroring what happens when
		// Description covers the game.
		game.pause();
		Intent result = shadowOf(game.get()).getNextStartedActivity();
		assertEquals(Description.class.getName(), result.getComponent().getClassName());
		return Robolectric.buildActivity(Description.class, result).setup().get();
	}

	@Test
	public void aQuestionShowsPictureOptionsCountdownAndHiddenBoxes() {
		NewGame screen = play(0);
		assertEquals(" Q:1/20", text(screen, R.id.question_no_text));
		assertEquals("    SCORE:0", text(screen, R.id.score_status_text));
		assertNotNull(((ImageView) screen.findViewById(R.id.image_view)).getDrawable());
		assertEquals("Which car is hidden behind the boxes?", text(screen, R.id.question_text));
		for (int id : Screens.OPTIONS) {
			assertFalse(text(screen, id).isEmpty());
		}
		Screens.option(screen, true); // one of the four is the answer
		ProgressBar countdown = (ProgressBar) screen.findViewById(R.id.progress_bar);
		assertEquals(20, countdown.getMax());
		assertEquals(4, hiddenBoxes(screen));
		// After 1.5 s of the 20-second count, the timer text must read between 15 and 19, and the
		// progress bar must show the same number.
		pass(1500);
		int left = Integer.parseInt(text(screen, R.id.timer_text));
		assertTrue(left > 14 && left < 20);
		assertEquals(left, countdown.getProgress());
	}

	@Test
	public void theToughLevelHasLessTimeAndFewerHiddenBoxes() {
		NewGame screen = play(1);
		assertEquals(10, ((ProgressBar) screen.findViewById(R.id.progress_bar)).getMax());
		assertEquals(2, hiddenBoxes(screen));
	}

	@Test
	public void needHelpHidesTwoMoreBoxesForAHundredPoints() {
		NewGame screen = play(0);
		screen.findViewById(R.id.need_help_button).performClick();
		pass(300);
		// Help raises the hidden boxes from 4 to 6 and takes the score from 0 to -100.
		assertEquals(6, hiddenBoxes(screen));
		assertEquals("    SCORE:-100", text(screen, R.id.score_status_text));
	}

	@Test
	public void aRightAnswerScoresAndDescribesTheCarThenTheNextQuestionComes() {
		NewGame screen = play(0);
		Item car = (Item) GameControler.getThisPersonObject();
		Description result = answer(Screens.option(screen, true));
		assertEquals(1000, GameControler.getTotalScore());
		assertEquals(Constant.RIGHT_GUESS, text(result, R.id.result_text_view));
		assertNotNull(((ImageView) result.findViewById(R.id.person_view)).getDrawable());
		assertEquals(car.lists.get(Constant.DESCRIPTION), text(result, R.id.desc_text_view));

		result.findViewById(R.id.continue_button).performClick();
		assertTrue(result.isFinishing());
		// Resuming the game after Description closes brings the next question, here the second,
		// with a different car.
		game.resume();
		assertEquals(" Q:2/20", text(screen, R.id.question_no_text));
		assertEquals("    SCORE:1000", text(screen, R.id.score_status_text));
		assertTrue(car != GameControler.getThisPersonObject());
	}

	@Test
	public void aWrongAnswerTakesTwoHundredAndShowsOnlyTheResult() {
		Description result = answer(Screens.option(play(0), false));
		assertEquals(-200, GameControler.getTotalScore());
		assertEquals(Constant.WRONG_GUESS, text(result, R.id.result_text_view));
		assertEquals(View.INVISIBLE, result.findViewById(R.id.person_view).getVisibility());
		assertEquals(View.INVISIBLE, result.findViewById(R.id.desc_text_view).getVisibility());
	}

	@Test
	public void whenTheCountdownEndsAHundredIsTakenAndTimeIsOver() {
		NewGame screen = play(1);
		// Tough gives 10 seconds, so waiting 11 s lets the count run out. That costs 100 and opens
		// Description with the time-over text.
		pass(11000);
		assertEquals(-100, GameControler.getTotalScore());
		Intent result = shadowOf(screen).getNextStartedActivity();
		Description description = Robolectric.buildActivity(Description.class, result).setup().get();
		assertTrue(texts(description).startsWith(Constant.TIME_OVER));
	}

	@Test
	public void theEndOfTheTwentiethQuestionOpensRegistration() {
		NewGame screen = play(0);
		for (int question = 1; question <= 20; question++) {
			assertEquals(" Q:" + question + "/20", text(screen, R.id.question_no_text));
			screen.findViewById(Screens.option(screen, true)).performClick();
			// Each right answer opens Description, and a pause and resume stands in for going
			// there and back. Twenty right answers at 1000 each give 20000.
			game.pause().resume();
		}
		assertEquals(20000, GameControler.getTotalScore());
		assertTrue(screen.isFinishing());
		Intent next = Screens.afterGame(screen);
		assertEquals(RegisterPlayer.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void backEndsTheGameAndATooLowScoreCannotRegister() {
		HighScorerList easy = new HighScorerList(RuntimeEnvironment.getApplication(), "EASY");
		// Ten scores of 5000 fill the easy list. The score of 0 at which Back ends the game is
		// therefore too low, and FailToRegister opens instead of RegisterPlayer.
		for (int i = 0; i < 10; i++) {
			easy.addToHighScoreList("Pro" + i, 5000);
		}
		NewGame screen = play(0);
		Screens.pressBack(screen);
		assertTrue(screen.isFinishing());
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(FailToRegister.class.getName(), next.getComponent().getClassName());

		FailToRegister fail = Robolectric.buildActivity(FailToRegister.class, next).setup().get();
		assertTrue(texts(fail).contains(fail.getString(R.string.fail_to_reg_label)));
		fail.findViewById(R.id.home_button).performClick();
		assertTrue(fail.isFinishing());
		assertEquals(Main.class.getName(), shadowOf(fail).getNextStartedActivity().getComponent().getClassName());
	}
}
