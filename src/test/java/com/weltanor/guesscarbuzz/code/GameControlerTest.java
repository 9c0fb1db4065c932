/*
 * Checks GameControler's scoring, help and car-picking rules without any screen, using a small car
 * Item built by car(). The score, the current car and the right-answer flag are read through
 * static getters, so all instances share them. Each test therefore sets the score it starts from
 * before it acts.
 */
package com.weltanor.guesscarbuzz.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.weltanor.guesscarbuzz.code.ParsePerson.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameControlerTest {

	private final GameControler controler = new GameControler();

	/**
	 * Only OPTION1 and OPTION2 are filled, and the answer always goes in OPTION2, so choosing
	 * OPTION1 is the wrong guess.
	 */
	private static Item car(String answer) {
		Item item = new Item();
		item.lists.put(Constant.OPTION1, "Fiat 500");
		item.lists.put(Constant.OPTION2, answer);
		item.lists.put(Constant.ANSWER, answer);
		return item;
	}

	@Test
	public void aRightGuessAddsAThousandAndAWrongOneTakesTwoHundredBelowZero() {
		controler.setThisPersonObject(car("Ford Mustang"));
		controler.setTotalScore(0);

		controler.verifyOptionChoosed(Constant.OPTION1);
		assertFalse(GameControler.getRightAnswerOpted());
		assertEquals(-200, GameControler.getTotalScore());

		((Item) GameControler.getThisPersonObject()).lists.put(Constant.ANSWER, "FORD mustang");
		controler.verifyOptionChoosed(Constant.OPTION2);
		assertTrue(GameControler.getRightAnswerOpted());
		assertEquals(800, GameControler.getTotalScore());
	}

	@Test
	public void eachLevelHidesItsBoxesAndHelpHidesTwoMoreForAHundred() {
		controler.setEasyGameHelper();
		// Easy leaves 16 of the 20 boxes visible and tough leaves 18. Help then takes tough's 18
		// down to 16 and the score from 900 down to 800.
		assertEquals(16, controler.getVisibleHelpButtonCount());
		controler.setToughGameHelper();
		assertEquals(18, controler.getVisibleHelpButtonCount());

		controler.setTotalScore(900);
		controler.needMoreHelp();
		assertEquals(16, controler.getVisibleHelpButtonCount());
		assertEquals(800, GameControler.getTotalScore());
	}

	@Test
	public void helpWithFewerThanTwoBoxesLeftHidesNothingAndCostsNothing() {
		controler.setToughGameHelper();
		// From tough's 18 boxes, the loop helps eight times and leaves exactly 2. The next help
		// hides both and costs 100, and one more with none left changes nothing.
		while (controler.getVisibleHelpButtonCount() > 2) {
			controler.needMoreHelp();
		}
		controler.setTotalScore(500);
		controler.needMoreHelp();
		assertEquals(0, controler.getVisibleHelpButtonCount());
		assertEquals(400, GameControler.getTotalScore());

		controler.needMoreHelp();
		assertEquals(0, controler.getVisibleHelpButtonCount());
		assertEquals(400, GameControler.getTotalScore());
	}

	@Test
	public void aPlayedCarIsNotChosenAgain() {
		Item first = car("Ford Mustang"), second = car("Fiat 500");
		ArrayList<Item> cars = new ArrayList<Item>();
		cars.add(first);
		cars.add(second);
		controler.setDynamicPersonList(cars);
		controler.setThisPersonObject(first);
		// Removing the current car leaves only second in the list, so every draw must return it.
		controler.removePersonObject();
		for (int i = 0; i < 10; i++) {
			controler.chooseRandomPersonObject();
			assertSame(second, GameControler.getThisPersonObject());
		}
	}
}
