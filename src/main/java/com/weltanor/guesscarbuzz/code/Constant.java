/*
 * Holds the shared game settings in one place: the map keys used to read each person's parsed item
 * fields, the scoring and help-masking amounts that GameControler applies, the per-difficulty
 * limits, and the result and about texts shown on screen.
 */
package com.weltanor.guesscarbuzz.code;

public class Constant {

	public static final int SPLASH_TRIGGER_TIME = 200;
	public static final int SPLASH_MAX_TIME = 75;

	/**
	 * Keys into each Item's lists map: Description reads IMAGE_SOURCE and DESCRIPTION, and
	 * GameControler compares the entry under the chosen option key against the entry under ANSWER.
	 */
	public static final String QUESTION = "question";
	public static final String OPTION1 = "option1";
	public static final String OPTION2 = "option2";
	public static final String OPTION3 = "option3";
	public static final String OPTION4 = "option4";
	/**
	 * Passed as the source name when Description builds the person Drawable from an asset stream.
	 */
	public static final String SOURCE = "src";
	public static final String IMAGE_SOURCE = "image";
	public static final String ANSWER = "answer";
	public static final String VALUE = "value";
	public static final String ITEM = "item";
	public static final String ROOT = "root";
	public static final String DESCRIPTION = "desc";
	public static final String IS_RIGHT = "isRight";
	public static final int TOTAL_PERSONS_PER_PALYER = 20;
	/**
	 * Sizes the help-button visibility array and NewGame's help boxes, so it must match the 20
	 * help views in the game layout.
	 */
	public static final int TOTAL_HELP_BUTTONS = 20;

	public static final String GAME_COMPLEXITY_EASY = "EASY";
	public static final String GAME_COMPLEXITY_TOUGH = "TOUGH";

	/**
	 * Scoring as GameControler applies it: a right guess adds PERSON_WEIGHT, a wrong one subtracts
	 * ON_WRONG_DEDUCT_POINT, and each needMoreHelp that hides buttons subtracts DEDUCT_POINT; for
	 * example, starting at 0, one help and then a right guess gives 0 - 100 + 1000 = 900.
	 */
	public static final int PERSON_WEIGHT = 1000;
	public static final int DEDUCT_POINT = 100;
	public static final int DEDUCT_ON_TIME_OVER = 100;
	public static final int ON_WRONG_DEDUCT_POINT = 200;
	public static final int EASY_GAME_MASK_HELP = 4; // This is the number of
														// the need help button
														// beneath the image
														// view will be masked.
	public static final int TOUGH_GAME_MASK_HELP = 2;
	public static final int EASY_GAME_TIMER_MAX = 20;
	public static final int TOUGH_GAME_TIMER_MAX = 10;

	/**
	 * Description shows exactly one of these three texts, and it checks TIME_OVER first.
	 */
	public static final String WRONG_GUESS = "YOU ARE WRONG!\n";
	public static final String RIGHT_GUESS = "YOU ARE RIGHT,CONGRATULATIONS!\n";
	public static final String TIME_OVER = "TIME OVER!\n";

	/**
	 * The point values in this text are written out literally rather than built from PERSON_WEIGHT
	 * and the deduction constants, so changing those constants also means editing this text.
	 */
	public static final String ABOUT_GAME_TEXT = "\t" +
			"Welcome to GUESS CAR game!\n" +
			"\n\t" +
			"This game makes you realize how observant you are.You have to guess the name of the car in the background.You might take help by clicking on NEED HELP button,which will allow you to see the part of the image beneath itself.\n" +
			"\n\t" +
			"Each car got 1000 points. Upon right guess you willget full points. Upon taking HELP, you will loose 100 point.Up on time over, you loose 100 points. If you opted wrong car, you loose 200 points";
}
