package com.weltanor.guesscarbuzz.code;

import android.util.Log;

import com.weltanor.guesscarbuzz.code.ParsePerson.Item;

import java.util.ArrayList;
import java.util.Random;

/**
 * Most state is static and shared with other screens through static getters. The person list and
 * help array belong to one instance.
 */
public class GameControler {
	private static ArrayList<Item> staticPersonList;
	private ArrayList<Item> dynamicPersonList;
	public static int personCount;
	public static String gameLevel;
	public static boolean isEasyGame;
	private static boolean isRightAnswerOpted;
	private boolean helpTaken;
	private static int totalScored;
	private static int maxScore;

	private static Object thisPersonObject;

	/**
	 * Elements start as null and unboxing them throws. initializeGameHelper must run before any
	 * help method or getVisibleHelpButtonCount.
	 */
	public Boolean[] gameHelperVisibilty = new Boolean[Constant.TOTAL_HELP_BUTTONS];
	public Random random = new Random();
	public static boolean isTimeOver;
	public static boolean onPaused;

	public static boolean getIsRightAnswerOpted() {
		return isRightAnswerOpted;
	}

	public void initializeForNewPerson() {
		setHelpTaken(false);
	}

	// Set static person item data....set once
	public void setStaticPersonList(ArrayList<Item> staticPersonList) {
		GameControler.staticPersonList = staticPersonList;
	}

	public ArrayList<Item> getStaticPersonList() {
		return GameControler.staticPersonList;
	}

	public void setRightAnswerOpted(boolean rightAnswer) {
		isRightAnswerOpted = rightAnswer;
	}

	public static boolean getRightAnswerOpted() {
		return isRightAnswerOpted;
	}

	// Persons still to be played; each played person is removed from this list.
	public void setDynamicPersonList(ArrayList<Item> dynamicPersonList) {
		this.dynamicPersonList = dynamicPersonList;
	}

	public ArrayList<Item> getDynamicPersonList() {
		return dynamicPersonList;
	}

	public void setThisPersonObject(Object personObject) {
		thisPersonObject = personObject;
	}

	public static Object getThisPersonObject() {
		return thisPersonObject;
	}

	public void setHelpTaken(boolean helpTaken) {
		this.helpTaken = helpTaken;
	}

	public boolean getHelpTaken(boolean helpTaken) {
		return this.helpTaken;

	}

	public static int getTotalScore() {
		return totalScored;
	}

	public void setTotalScore(int score) {
		totalScored = score;
	}

	public int getMaxScore() {
		return GameControler.maxScore;
	}

	/**
	 * range must be positive, since Random.nextInt throws on zero or less.
	 */
	public int getRandomNoWithIn(int range) {
		return random.nextInt(range);
	}

	/**
	 * Redraws random slots until EASY_GAME_MASK_HELP distinct visible ones are hidden, so repeated
	 * draws on a hidden slot do not count.
	 */
	public void setEasyGameHelper() {
		int i = 0;
		initializeGameHelper();
		while (i < Constant.EASY_GAME_MASK_HELP) {
			int location = getRandomNoWithIn(Constant.TOTAL_HELP_BUTTONS);
			if (gameHelperVisibilty[location]) {
				gameHelperVisibilty[location] = false;// hides Need help button
														// at that location
				i++;
			}
		}
	}

	public void setToughGameHelper() {
		int i = 0;
		initializeGameHelper();
		while (i < Constant.TOUGH_GAME_MASK_HELP) {
			int location = getRandomNoWithIn(Constant.TOTAL_HELP_BUTTONS);
			if (gameHelperVisibilty[location]) {
				gameHelperVisibilty[location] = false;// hides Need help button
														// at that location
				i++;
			}
		}
	}

	private void initializeGameHelper() {

		for (int m = 0; m < gameHelperVisibilty.length; m++) {
			gameHelperVisibilty[m] = true;
		}

	}

	public int getRandomLocation(int totalPerson) {
		return getRandomNoWithIn(totalPerson);
	}

	/*
	 * Choose a person object randomly from personList
	 */
	public void chooseRandomPersonObject() {

		// An empty list makes nextInt(0) throw, so callers must stop before every person has been
		// removed.
		int totalPerson = getDynamicPersonList().size();// decreases as persons
														// are removed
		// And set the person object as the current one.
		int personLocation = getRandomLocation(totalPerson);
		setThisPersonObject(getDynamicPersonList().get(personLocation));
		Log.i("Choosed person", ""
				+ ((Item) getThisPersonObject()).lists.get("image").toString());
	}

	/*
	 * If user needs more Helps, hide two more help buttons and deduct points.
	 */
	public void needMoreHelp() {
		boolean helpTakenOnce = false;
		int i = 0, location = 0;
		// With fewer than two visible buttons nothing is hidden and no points are taken. Otherwise
		// two are hidden for 100 points, e.g. 16 visible becomes 14 and 900 becomes 800.
		if (getVisibleHelpButtonCount() > 0) {
			if (getVisibleHelpButtonCount() >= 2) {

				while (i < 2) {
					location = getRandomNoWithIn(Constant.TOTAL_HELP_BUTTONS);
					if (gameHelperVisibilty[location]) {
						gameHelperVisibilty[location] = false;// hides Need help
																// button at
																// that location
						helpTakenOnce = true;
						i++;
					}
				}
				if (helpTakenOnce)// if i is incremented
					setTotalScore(getTotalScore() - Constant.DEDUCT_POINT);
			}
		}
	}

	// Counts the help buttons that are still visible.
	public int getVisibleHelpButtonCount() {
		int avlButtonCount = 0;
		for (int i = 0; i < this.gameHelperVisibilty.length; i++) {
			if (this.gameHelperVisibilty[i])
				avlButtonCount++;
		}

		return avlButtonCount;
	}

	/*
	 * Verify the option choosed by user... right or wrong and assign score.
	 */
	public void verifyOptionChoosed(String value) {
		// value is the lists key of the chosen option, such as Constant.OPTION1. Its text is
		// matched to the answer ignoring case.
		Item thisObject = (Item) getThisPersonObject();
		String chosen = thisObject.lists.get(value).toString();
		String answer = thisObject.lists.get(Constant.ANSWER).toString();
		if (chosen.equalsIgnoreCase(answer)) {
			// Set Right/yes Answer
			setRightAnswerOpted(true);
			setTotalScore(getTotalScore() + Constant.PERSON_WEIGHT);
		} else {
			// Set Wrong answer.
			setRightAnswerOpted(false);
			setTotalScore(getTotalScore() - Constant.ON_WRONG_DEDUCT_POINT);
		}

	}

	public void removePersonObject() {
		try {
			Log.i("LENGTH 1ST", "" + getDynamicPersonList().size());
			// Removes the current person so it cannot be chosen again. Removing an object not in
			// the list leaves the list unchanged.
			getDynamicPersonList().remove(getThisPersonObject());
			Log.i("LENGTH 2ND", "" + getDynamicPersonList().size());
		} catch (Exception e) {
			Log.e("ERROR", "Can not remove personObject...in<NewGame-removePersonObject>");
		}

	}
}
