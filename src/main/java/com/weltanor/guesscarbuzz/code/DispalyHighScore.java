/*
 * Builds the high-score screen for one difficulty entirely in code, with no layout file. The
 * DIFF_LEVEL extra is mapped to a difficulty string, which both the header and HighScorerList use.
 * Rows are added to a vertical layout inside a fixed-height ScrollView, and the home button is
 * added beneath it. The home button and Back both finish this screen and start a new Main, since
 * Main finished itself when it opened this one.
 */
package com.weltanor.guesscarbuzz.code;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weltanor.guesscarbuzz.playerDetails.HighScorer;
import com.weltanor.guesscarbuzz.playerDetails.HighScorerList;

import java.util.ArrayList;

public class DispalyHighScore extends Activity {
	
	LinearLayout mainLinearLayout;
	
	LinearLayout subLinearLayout;

	HighScorerList highScoreList;
	
	Button homeButton;
	
	ScrollView scrollView;

	ArrayList<HighScorer> scoreList;

	private String gameDifficulty;

	@SuppressWarnings("unused")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// No Title.
        getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Get the difficulty level from previous call.
		int diffLevel=getIntent().getIntExtra("DIFF_LEVEL", 0);
		// Must run before setHeader and setScoreView, since both read gameDifficulty.
		setDifficultyString(diffLevel);
		
		mainLinearLayout=new LinearLayout(this);
		mainLinearLayout.setBackgroundResource(R.drawable.guess_car_theme);
		
		mainLinearLayout.setOrientation(LinearLayout.VERTICAL);
		
		setHeader();
		
		scrollView=new ScrollView(this);
		// Caps the score list at 230 dp tall, so longer lists scroll while the home button stays
		// visible below.
		LayoutParams scrollParams=new LayoutParams(LayoutParams.WRAP_CONTENT, getRelativeDIP(230));
		
		subLinearLayout=new LinearLayout(this);
		subLinearLayout.setOrientation(LinearLayout.VERTICAL);
		
		setScoreView();

		scrollView.addView(subLinearLayout);
		mainLinearLayout.addView(scrollView,scrollParams);
	
		// Added after the scroll view, so the button sits below the list in the vertical layout.
		setHomeButton();
		
		setContentView(mainLinearLayout);
		
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts Main first, then lets the default Back handling run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishThisAcitivity();
        }
        return super.onKeyDown(keyCode, event);
    }
	
	private void setHomeButton() {
		homeButton=new Button(this);
		
		homeButton.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_home));
				finishThisAcitivity();
			}
		});
		
		homeButton.setBackgroundResource(R.drawable.home);
		LayoutParams homeParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		homeParams.gravity=Gravity.CENTER_HORIZONTAL;
		mainLinearLayout.addView(homeButton, homeParams);		
	}
	
	/**
	 * The activity finishes before starting Main, so Back from Main does not return here.
	 */
	private void finishThisAcitivity() {
		Intent i=new Intent(DispalyHighScore.this,Main.class);
		finish();
		startActivity(i);
	}

	private void setDifficultyString(int diffLevel) {
		if(diffLevel==0){
			gameDifficulty=Constant.GAME_COMPLEXITY_EASY;
		}else{
			gameDifficulty=Constant.GAME_COMPLEXITY_TOUGH;
		}
		
	}

	private void setHeader() {
		TextView tv=new TextView(this);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		
		
		SpannableString content = new SpannableString("High scorers in "+gameDifficulty+" Game");
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(20);
		tv.setText(content);
		
		
		LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(getRelativeDIP(20), getRelativeDIP(60), getRelativeDIP(10), getRelativeDIP(10));
		mainLinearLayout.addView(tv,params);
		
	}
	
	private void setScoreView() {
		// Scores are stored per difficulty string, so EASY and TOUGH lists are separate; a null
		// list shows the no-score message.
		highScoreList = new HighScorerList(this.getApplicationContext(),gameDifficulty);
		scoreList = highScoreList.getScoreList();

		// A non-null but empty list adds no rows and shows no message, leaving the area blank.
		if (scoreList != null) {
			prepareScoreList();
		} else {
			setNoScoreMessage();
		}
	}

	private void prepareScoreList() {
		
		for (int i = 0; i < scoreList.size(); i++) {

			LinearLayout linearRow=new LinearLayout(this);
			LayoutParams rowParams=new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			rowParams.setMargins(getRelativeDIP(20), getRelativeDIP(5), getRelativeDIP(10), getRelativeDIP(5));
			linearRow.setOrientation(LinearLayout.HORIZONTAL);
			
			TextView textviewName=new TextView(this);
			textviewName.setTextColor(Color.WHITE);
			textviewName.setTextSize(20);
			textviewName.setGravity(Gravity.LEFT);
			LayoutParams nameParams=new LayoutParams(getRelativeDIP(160), LayoutParams.WRAP_CONTENT);
			// Pads single-digit ranks so names line up: rank 3 gives "3.  name", while rank 12
			// gives "12.name".
			textviewName.setText( (i+1)+"."+ ((i+1)>9?"":"  ") + scoreList.get(i).getName());
			
			TextView textviewScore=new TextView(this);
			textviewScore.setTextColor(Color.WHITE);
			textviewScore.setTextSize(20);
			textviewScore.setGravity(Gravity.RIGHT);
			// Together with the 160 dp name column, each row is 270 dp wide, plus the 20 and 10 dp
			// side margins.
			LayoutParams scoreParams=new LayoutParams(getRelativeDIP(110), LayoutParams.WRAP_CONTENT);
			textviewScore.setText(""+scoreList.get(i).getScore());
		
			linearRow.addView(textviewName, nameParams);
			linearRow.addView(textviewScore,scoreParams);
			
			subLinearLayout.addView(linearRow,rowParams);
		}

	}

	private void setNoScoreMessage() {
		TextView textview=new TextView(this);
		textview.setTextColor(Color.WHITE);
		textview.setTextSize(20);
		textview.setGravity(Gravity.CENTER_HORIZONTAL);
		textview.setText("There is no High Score yet!");
		LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(getRelativeDIP(30), getRelativeDIP(30), getRelativeDIP(10), getRelativeDIP(0));
		subLinearLayout.addView(textview,params);
		
	}
	
	/**
	 * Converts dp to pixels and rounds to the nearest pixel; for example, at density 1.5, 5 dp
	 * gives 7.5 + 0.5 = 8.0, so 8 px rather than a truncated 7.
	 */
	private int getRelativeDIP(float dp) {
		// Get the screen's density scale
		final float scale = getBaseContext().getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (dp * scale + 0.5f);
	}
	
	
	
}
