/*
 * Shows the player's final score from GameControler and lets them either submit a name to the high
 * score list or go back to Main. A click on either button swaps in a pressed background, and a
 * java.util.Timer fires TimerHandler 100 ms later. That task moves to the UI thread through
 * runOnUiThread and calls onClickSwitch, which acts on selectedView, so onClick must record the
 * view before the timer fires. A non-empty name is handed to HighScorerList for the current
 * GameControler.gameLevel, and whether it was added decides the next screen.
 */
package com.weltanor.guesscarbuzz.code;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.weltanor.guesscarbuzz.playerDetails.HighScorerList;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterPlayer extends Activity implements View.OnClickListener, View.OnFocusChangeListener {
	
	EditText playerNameTextView;
	TextView playerScore;
	Button dontRegButton;
	Button regMeButton;
	TextView playerNameLabel;
	TextView playerScoreLabel;
	
	private Timer timer;
	private TimerHandler timerHandler;
	/**
	 * Last clicked button, read by onClickSwitch when the delayed task runs; it stays null until
	 * the first click.
	 */
	private View selectedView = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	        WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        // requestWindowFeature has to run before setContentView, because the platform rejects
	        // window features once content has been added.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        
	        setContentView(R.layout.register_user);
	        
	        dontRegButton = (Button) findViewById(R.id.dont_reg_button);
	        regMeButton = (Button) findViewById(R.id.reg_button);
	        playerNameTextView = (EditText) findViewById(R.id.player_name_view);
	        playerScore = (TextView) findViewById(R.id.player_score);
	        
	        playerNameLabel = (TextView) findViewById(R.id.player_name_label);
	        playerScoreLabel = (TextView) findViewById(R.id.player_score_label);
	        
	        playerNameLabel.setTextColor(Color.WHITE);
	        playerScoreLabel.setTextColor(Color.WHITE);
	        playerScore.setTextColor(Color.WHITE);
	        
	        // Concatenating with an empty string turns the int total into text, e.g. 120 becomes
	        // "120".
	        playerScore.setText("" + GameControler.getTotalScore());
	        
	        dontRegButton.setOnClickListener(this);
	        regMeButton.setOnClickListener(this);
	        // Focus listeners give keypad navigation the same pressed look that a click gets.
	        dontRegButton.setOnFocusChangeListener(this);
	        regMeButton.setOnFocusChangeListener(this);
	        
	 }

	@Override
	public void onClick(View view) {

		selectedView = view;
		// A click within 100 ms of the last one replaces it.
		if(timer != null) {
			timer.cancel();
		}
		timer = null;
    	timerHandler = null;
		// A fresh Timer is made for each click because a cancelled java.util.Timer cannot schedule
		// further tasks.
		timer  = new Timer();
        timerHandler = new TimerHandler();
		
		switch (view.getId()) {
		case R.id.reg_button : 
			view.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_submit));
			// The 100 ms delay keeps the pressed drawable on screen briefly before the action
			// runs.
			timer.schedule(timerHandler, 100);
			break;
			
		case R.id.dont_reg_button : 
			view.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_cancel));
			timer.schedule(timerHandler, 100);
			break;
		}
	}
	
	private void varifySubmission() {
		
		// Trimming makes a name of only spaces count as empty, which sends the player to NullName.
		String name = playerNameTextView.getText().toString().trim();
		int score = GameControler.getTotalScore();
		
		if(name.length() > 0) {
			HighScorerList highScorer = new HighScorerList(getApplicationContext(),GameControler.gameLevel);
			Boolean added = highScorer.addToHighScoreList(name, score);
			if(added) {
				int diffLevel;
				// Any level other than EASY, ignoring case, maps to 1, so DispalyHighScore
				// receives 0 or 1 in the DIFF_LEVEL extra.
				if(GameControler.gameLevel.equalsIgnoreCase("EASY")) {
					diffLevel = 0;
				}
				else {
					diffLevel = 1;
				}
				
				Intent intent =  new Intent(this, DispalyHighScore.class);
				intent.putExtra("DIFF_LEVEL", diffLevel);
				finish();
				startActivity(intent);
			}
			else {
				Intent intent =  new Intent(this, FailToRegister.class);
				finish();
				startActivity(intent);
			}
		}
		else {
			// Unlike the other two outcomes, this activity is not finished, so it stays beneath
			// NullName.
			Intent intent =  new Intent(this, NullName.class);
			startActivity(intent);
		}
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { 
        	startMainActivity();
        }
		return super.onKeyDown(keyCode, event);
	}
    
    private void startMainActivity() {
		Intent intent =  new Intent(this, Main.class);
		finish();
        startActivity(intent);
	}
    
    /***
     * Changes the focused menu button background.
     */
	public void onFocusChange(View view, boolean hasFocus) {
		
		if(hasFocus){
			switch (view.getId()) { 
			case R.id.reg_button :
				view.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_submit));
				break;

			case R.id.dont_reg_button :
				view.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_cancel));
				break;
			}
		}
		else{
			switch (view.getId()) { 
			case R.id.reg_button :
				view.setBackgroundDrawable(getResources().getDrawable(R.drawable.submit));
				break;

			case R.id.dont_reg_button :
				view.setBackgroundDrawable(getResources().getDrawable(R.drawable.cancel));
				break;
			}
		}
	}	
	
	private void onClickSwitch() {
		
		// Clearing the fields means the next click starts with a new Timer and task.
		timer = null;
    	timerHandler = null;
    	
		switch (selectedView.getId()) { 
		case R.id.reg_button :
			selectedView.setBackgroundDrawable(getResources().getDrawable(R.drawable.submit));
			varifySubmission();
			break;
			
		case R.id.dont_reg_button :
			selectedView.setBackgroundDrawable(getResources().getDrawable(R.drawable.about_game2));
			startMainActivity();
			break;
		}
	}
	
	private class TimerHandler extends TimerTask {
	       public void run() {
	           // Runs on the Timer's own thread. Cancelling the timer ends that thread after this
	           // one task, and the view work is posted to the UI thread because views may only be
	           // changed there.
	           timer.cancel();
	           timer = null;
	           runOnUiThread(switchRunnable);
	       }
	        private Runnable switchRunnable = new Runnable() {
	            public void run() {
	            	onClickSwitch();
	            }
	        };
	    }
}
