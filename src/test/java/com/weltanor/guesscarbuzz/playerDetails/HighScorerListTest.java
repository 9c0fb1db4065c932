/*
 * Checks how HighScorerList keeps up to ten scores per level. Each list is re-read through a new
 * instance, so what persists is checked rather than the first object alone. full() fills the EASY
 * list with the ten scores 100 to 1000.
 */
package com.weltanor.guesscarbuzz.playerDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HighScorerListTest {

	private final Context context = RuntimeEnvironment.getApplication();

	private static String names(HighScorerList list) {
		StringBuilder out = new StringBuilder();
		for (HighScorer scorer : list.getScoreList()) {
			out.append(scorer.getName()).append(':').append(scorer.getScore()).append(' ');
		}
		return out.toString().trim();
	}

	private HighScorerList full() {
		HighScorerList easy = new HighScorerList(context, "EASY");
		for (int score = 100; score <= 1000; score += 100) {
			easy.addToHighScoreList("P" + score, score);
		}
		return easy;
	}

	@Test
	public void scoresAreKeptHighToLowWithAnEqualScoreAfterTheOthersPerLevel() {
		HighScorerList easy = new HighScorerList(context, "EASY");
		easy.addToHighScoreList("Ann", 3000);
		easy.addToHighScoreList("Bob", 9000);
		easy.addToHighScoreList("Cid", 3000);
		easy.addToHighScoreList("Dee", -200);

		// Cid ties Ann at 3000 and is listed after her, and a negative score is still kept. TOUGH,
		// never written, reads as null.
		assertEquals("Bob:9000 Ann:3000 Cid:3000 Dee:-200", names(new HighScorerList(context, "EASY")));
		assertNull(new HighScorerList(context, "TOUGH").getScoreList());
	}

	@Test
	public void aFullListTakesAHigherScoreAndDropsItsLowest() {
		HighScorerList easy = full();
		assertTrue(easy.addToHighScoreList("New", 550));

		ArrayList<HighScorer> kept = new HighScorerList(context, "EASY").getScoreList();
		assertEquals(10, kept.size());
		// 550 goes below the five scores 1000 to 600, at index 5, and the lowest score, 100, is
		// dropped, leaving 200 last. A score equal to that lowest is then refused.
		assertEquals("New", kept.get(5).getName());
		assertEquals(200, kept.get(9).getScore());

		assertFalse(easy.addToHighScoreList("Low", 200));
		assertEquals(10, new HighScorerList(context, "EASY").getScoreList().size());
	}

	@Test
	public void onlyAFullListRefusesAScoreNotAboveItsLowest() {
		HighScorerList easy = new HighScorerList(context, "EASY");
		// An empty list accepts any score, even -500. A full one needs more than its lowest, so
		// 100 fails and 101 passes.
		assertTrue(easy.canAddScore(-500));

		easy = full();
		assertFalse(easy.canAddScore(100));
		assertTrue(easy.canAddScore(101));
	}
}
