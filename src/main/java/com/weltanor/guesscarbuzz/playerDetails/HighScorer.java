/*
 * Holds one high-score table entry: a player's name and integer score, both changeable through
 * setters.
 */
package com.weltanor.guesscarbuzz.playerDetails;

public class HighScorer {
	private String NAME;
	private int SCORE;

	public HighScorer(String name, int score) {
		this.NAME = name;
		this.SCORE = score;
	}

	public String getName() {
		return NAME;
	}

	public void setName(String name) {
		this.NAME = name;
	}

	public int getScore() {
		return SCORE;
	}

	public void setScore(int score) {
		this.SCORE = score;
	}

}
