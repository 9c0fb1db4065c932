/*
 * Runs the home menu. A click shows the button's pressed drawable and schedules a one-shot 100 ms
 * TimerTask, which moves to the UI thread and acts on the stored selected view. New game and high
 * score first ask for a difficulty, then finish this activity and start the next one with the
 * chosen index as DIFF_LEVEL; About is started on top of this activity. Focus changes swap each
 * button between its highlighted and normal drawables.
 */
package com.weltanor.guesscarbuzz.code;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

public class Main extends Activity implements OnClickListener,OnFocusChangeListener {
	View newGameButton, aboutButton, exitButton, highScoreButton;
	/**
	 * Set in onClick and read later by onClickSwitch on the UI thread, so the action follows the
	 * most recent click.
	 */
	private View selectedView = null;
	/**
	 * At most one pending timer: each click cancels the previous one before scheduling its own.
	 */
	private Timer timer;
	private TimerHandler timerHandler;
	Boolean paused = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// No Title.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		initViews();
	}

	public void initViews() {
		setContentView(R.layout.home);
		newGameButton = findViewById(R.id.new_game_button);
		newGameButton.setOnClickListener(this);
		newGameButton.setOnFocusChangeListener(this);

		aboutButton = findViewById(R.id.about_button);
		aboutButton.setOnClickListener(this);
		aboutButton.setOnFocusChangeListener(this);

		highScoreButton = findViewById(R.id.high_score_button);
		highScoreButton.setOnClickListener(this);
		highScoreButton.setOnFocusChangeListener(this);
		
		exitButton = findViewById(R.id.exit_button);
		exitButton.setOnClickListener(this);
		exitButton.setOnFocusChangeListener(this);
	}

	// On click Response for the menu buttons
	public void onClick(View v) {

		// Set global selected view
		selectedView = v;

		// Set timer, timerhandler etc. A click within 100 ms of the last one replaces it.
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
		timerHandler = null;
		// A java.util.Timer cannot schedule again after cancel, so each click needs a new Timer
		// and TimerTask.
		timer = new Timer();
		timerHandler = new TimerHandler();

		switch (v.getId()) {
		case R.id.new_game_button:
			v.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.on_click_new_game2));
			// The 100 ms delay gives the pressed drawable time to appear before the action runs.
			timer.schedule(timerHandler, 100);
			break;
		case R.id.about_button:
			v.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.on_click_about_game2));
			timer.schedule(timerHandler, 100);
			break;
		case R.id.high_score_button:
			v.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.on_click_high_score2));
			timer.schedule(timerHandler, 100);
			break;
		case R.id.exit_button:
			v.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.on_click_exit));
			// Exit cancels the new timer at once and finishes without waiting for the delay.
			timer.cancel();
			timer = null;
			timerHandler = null;
			finish();
			break;
		}
	}

	/**
	 * The index of the tapped dialog item is passed on as the difficulty; DispalyHighScore reads 0
	 * as easy and any other value as tough.
	 */
	public void openNewGame() {
		new AlertDialog.Builder(Main.this)
				.setTitle(R.string.diff_label)
				.setItems(R.array.difficulty,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int difficultyLevel) {
								startGame(difficultyLevel);
							}
						}).show();
	}

	private void startGame(int difficultyLevel) {

		Intent i = new Intent(Main.this, NewGame.class);
		i.putExtra("DIFF_LEVEL", difficultyLevel);
		// Main finishes itself before the game starts, so the following screen must start Main
		// again to return to the menu, as DispalyHighScore does.
		finish();
		startActivity(i);
	}

	private void openScoreView() {
		
		new AlertDialog.Builder(Main.this)
				.setTitle(R.string.diff_label)
				.setItems(R.array.difficulty,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int difficultyLevel) {
								showHighScore(difficultyLevel);
							}
						}).show();
	}

	private void showHighScore(int difficultyLevel) {

		Intent i = new Intent(Main.this, DispalyHighScore.class);
		i.putExtra("DIFF_LEVEL", difficultyLevel);
		finish();
		startActivity(i);
	}

	/**
	 * A focused button gets the same drawable as a pressed one, and losing focus restores its
	 * normal drawable.
	 */
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			switch (view.getId()) {
			case R.id.new_game_button:
				view.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.on_click_new_game2));
				break;
			case R.id.about_button:
				view.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.on_click_about_game2));
				break;
			case R.id.high_score_button:
				view.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.on_click_high_score2));
				break;
			case R.id.exit_button:
				view.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.on_click_exit));
				break;
			}
		} else {
			switch (view.getId()) {
			case R.id.new_game_button:
				view.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.new_game2));
				break;
			case R.id.about_button:
				view.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.about_game2));
				break;
			case R.id.high_score_button:
				view.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.high_score2));
				break;
			case R.id.exit_button:
				view.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.exit_game2));
				break;
			}
		}
	}
	
	/**
	 * Runs on the Timer's own background thread, not the UI thread.
	 */
	private class TimerHandler extends TimerTask {

		private Runnable r = new Runnable() {

			public void run() {
				onClickSwitch();
			}

			
		};

		@Override
		public void run() {
			// Cancelling after this single run ends the Timer's thread.
			timer.cancel();
			timer = null;
			// Views and dialogs may only be touched on the UI thread, so the action is posted
			// there.
			runOnUiThread(r);
		}

	}

	/**
	 * Restores the normal drawable first, so the button does not stay highlighted once the dialog
	 * or next screen appears.
	 */
	private void onClickSwitch() {

		timer = null;
		timerHandler = null;
		switch (selectedView.getId()) {
		case R.id.new_game_button:
			selectedView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.new_game2));
			openNewGame();
			break;
		case R.id.about_button:
			selectedView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.about_game2));
			Intent i = new Intent(Main.this, About.class);
			startActivity(i);
			break;
		case R.id.high_score_button:
			selectedView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.high_score2));
			openScoreView();
			break;
		case R.id.exit_button:
			selectedView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.exit_game2));
			finish();
			break;
		}
	}
}
