/*
 * Keeps a top-ten score table for one difficulty, stored in a SharedPreferences file named by the
 * complexity string. The constructor loads saved entries into a list sorted by descending score
 * and caches its lowest and highest scores. addToHighScoreList inserts an entry, rewrites the file
 * from the list, then reloads the list and both cached values. canAddScore checks a score against
 * the cached lowest one.
 */
package com.weltanor.guesscarbuzz.playerDetails;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;

public class HighScorerList {
	public static int i;
	private final int MAX_SCORE_LIST = 10;
	private ArrayList<HighScorer> scoreList = new ArrayList<HighScorer>();
	/**
	 * Key prefixes; slot i is stored under the prefix followed by the index, e.g. name0 and score0
	 * for the top entry.
	 */
	private final String PLAYER_NAME = "name";
	private final String PLAYER_SCORE = "score";
	private Context context;
	private int maxScore, leastScore;
	private String complexity;
	private SharedPreferences sharedPreferences;

	public HighScorerList(Context context, String complexity) {
		this.context = context;
		this.complexity = complexity;
		sharedPreferences = this.context.getSharedPreferences(this.complexity,
				Context.MODE_PRIVATE);
		// The list must be loaded first because both cached scores are computed from it.
		setScoreList();
		setLeastScore();
		setMaxScore();
	}

	public boolean addToHighScoreList(String name, int score) {

		Log.i("TAG", "NAME TO BE ADDED:" + name + "," + score);
		boolean added = false;
		int sizeBefore = scoreList.size();
		Log.i("TAG", "Size Before adding: " + sizeBefore);
		// On a full list the entry goes before the first lower score, briefly making eleven
		// entries; if none is lower, nothing is added.
		if (scoreList.size() >= MAX_SCORE_LIST) {
			for (int i = 0; i < MAX_SCORE_LIST; i++) {
				if (score > scoreList.get(i).getScore() && !added) {
					scoreList.add(i, new HighScorer(name, score));
					added = true;
					Log.i("TAG", "[SCORELIST WAS FULL]");
					Log.i("TAG", "Inserted to scoreList successfully...");
					break;
				}
			}
		} else {
			if (sizeBefore != 0) {
				// Strict comparison keeps ties in arrival order: adding 30 to [50, 30] passes both
				// entries and is appended, giving [50, 30, 30].
				for (int i = 0; i < scoreList.size(); i++) {
					if (score > scoreList.get(i).getScore() && !added) {
						scoreList.add(i, new HighScorer(name, score));
						added = true;
						Log.i("TAG",
								"[SCORELIST WAS NOT FULL,INSERTED IN MIDDLE.]");
						Log.i("TAG", "Inserted to scoreList successfully...");
					}
				}

				if (!added) {
					scoreList.add(new HighScorer(name, score));
					added = true;
					Log.i("TAG", "[SCORELIST WAS NOT FULL, INSERTED AT THE END]");
					Log.i("TAG", "Added to scoreList successfully...");
				}
			} else {
				scoreList.add(new HighScorer(name, score));
				added = true;
				Log.i("TAG", "[SCORELIST WAS EMPTY]");
				Log.i("TAG", "Added to scoreList successfully...");
			}
		}

		Log.i("TAG", "Size after adding: " + scoreList.size());

		try {

			int size = scoreList.size();
			Log.i("TAG", "Clearing SharedPref..");
			// Clearing first removes every key in this complexity's file, so only the slots
			// written below remain.
			clearSharedPref();
			Log.i("TAG", "Cleared SharedPref..");
			Log.i("TAG", "Updating new scoreList to SharedPref...");

			for (int i = 0; i < size; i++) {
				// Only ten slots are saved; after a full-list insert the eleventh entry, at index
				// 10, is removed instead.
				if (i < MAX_SCORE_LIST) {

					SharedPreferences.Editor editor = sharedPreferences.edit();
					editor.putString(PLAYER_NAME + i, scoreList.get(i).getName());
					editor.putInt(PLAYER_SCORE + i, scoreList.get(i).getScore());
					editor.commit();

				} else {
					scoreList.remove(i);
					Log.i("Removing", "From list.." + i);
				}
			}
			Log.i("TAG", "Updated new scoreList to SharedPref...");
			Log.i("TAG", "Updating scoreList, leastScore & maxScore..");
			// Reloading rebuilds the list from what was saved and refreshes both cached scores.
			setScoreList();
			setLeastScore();
			setMaxScore();


		} catch (Exception e) {
			Log.i("Exception", "error adding scorelist to shared pref..");

		}

		return added;

	}

	public ArrayList<HighScorer> getScoreList(){
		
		// Returns the live list, not a copy, or null when it is empty.
		return (scoreList.size() > 0) ? scoreList : null;
	}
	
	/**
	 * Reads the ten slots, skips those without a name and inserts each before the first lower
	 * score, keeping descending order whatever the slot order.
	 */
	private void setScoreList() {
		try {

			if (scoreList.size() > 0)
				scoreList.removeAll(scoreList);

			for (int i = 0; i < MAX_SCORE_LIST; i++) {
				String name = sharedPreferences.getString(PLAYER_NAME + i,
						null);
				int score = sharedPreferences.getInt(PLAYER_SCORE + i, 0);

				if (name != null) {
					Boolean inserted = false;
					for (int j = 0; j < scoreList.size() && scoreList.size() > 0; j++) {
						if (score > scoreList.get(j).getScore() && !inserted) {
							scoreList.add(j, new HighScorer(name, score));
							inserted = true;
							Log.i("TAG", "POS:" + i + ", NAME:" + name
									+ ",SCORE:" + score
									+ ">>>> added to scoreList.");
							break;
						}
					}

					if (!inserted) {
						scoreList.add(new HighScorer(name, score));
						Log.i("TAG", "POS:" + i + ", NAME:"
								+ scoreList.get(i).getName() + ",SCORE:"
								+ scoreList.get(i).getScore()
								+ ">> added to scoreList.");
					}

				}

			}

		} catch (Exception e) {
			Log.i("Exception", "error reading score");
		}
	
	}

	private void setMaxScore() {
		if(scoreList.size() > 0) {
			maxScore = scoreList.get(0).getScore();
			for (HighScorer hs : scoreList) {
				if (maxScore < hs.getScore())
					maxScore = hs.getScore();
			}
		}else{
			// With no entries the highest score falls back to 21000.
			maxScore = 21000;
		}
		Log.i("TAG", "MAXSCORE:" + maxScore);

	}

	private void setLeastScore() {

		if(scoreList.size() > 0) {
			leastScore = scoreList.get(0).getScore();
			for (HighScorer hs : scoreList) {
				if (leastScore > hs.getScore())
					leastScore = hs.getScore();

			}
		}else{
			leastScore = 0;
		}
		Log.i("TAG", "LEASTSCORE:" + leastScore);

	}

	public int getMaxScore() {
		return maxScore;
	}

	public int getLeastScore() {
		return leastScore;
	}

	public void clearSharedPref() {

		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear();
		editor.commit();
	}
	

	/**
	 * True while fewer than ten entries exist; when full the score must exceed the cached lowest,
	 * so tying last place is rejected.
	 */
	public Boolean canAddScore(int score){
		Boolean canAdd = false;
		if(scoreList.size() < MAX_SCORE_LIST){
			canAdd = true;
		}else {
			if(score > leastScore){
				canAdd = true;
			}
		}
		return canAdd;
	}
	
	

}
