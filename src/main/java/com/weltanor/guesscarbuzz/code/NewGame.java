package com.weltanor.guesscarbuzz.code;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weltanor.guesscarbuzz.playerDetails.HighScorerList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**This activity implements the gaming part of the application.There are two levels of the 
 * game: Easy and Tough.There is a timer which counts for 20 seconds in easy level and 10 seconds
 * in tough level. If the time is over and player fails to guess the brand name within the specified
 * time then its corresponding score is deducted by 100.A person image and its corresponding 4 options 
 * are displayed, from which player has to guess the brand name of that person. Different levels of 
 * helps are available to help the player for this.Scores once earned are displayed on the top always.
 * At the end of the 20 question game, the player gets a chance to enter his/hers name in the highest
 * score list if they are eligible for it.
 */
public class NewGame extends Activity implements OnClickListener,OnFocusChangeListener{
	GameControler gameControler = new GameControler();
	
	/*GUI*/
	ImageView personBox;
	TextView questionView;
	TextView quetNoStatusTextView;
	TextView scoreStatusTextView;
	TextView option1;
	TextView option2;
	TextView option3;
	TextView option4;
	TextView timerTextView;
	ProgressBar timerProgressBar;
	Button backButton;
	Button needHelpButton;
	TextView helpTextView[]=new TextView[Constant.TOTAL_HELP_BUTTONS];
	
	/*Miscellaneous*/ 
	private TimerHandler timerHandler;

	private HelpTimerHandler helpTimerHandler;
	private Timer timer;
	private Timer helpTimer;
	private int difficultyLevel;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		//	Remove title bar
	    super.onCreate(savedInstanceState);
	    // requestWindowFeature must run before setContentView below, or Android throws; the
	    // fullscreen flag only needs the window.
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , 
	    WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    
	    // This tells us when user comes here after pausing the application
	    //i.e. when use does not go to description screen
	    GameControler.onPaused = false;
	    
	    /*Retrieve the extra information ( we want to find whether this is 
		easy game or it is tough game)*/
		difficultyLevel = getIntent().getIntExtra("DIFF_LEVEL", 0);
		
	    // onPaused was cleared above, so the onResume that follows creation does not throw away
	    // the first person.
	    setContentView(R.layout.game);
	    startNewGame();
	}
	
	 
	
	/**In what situation NewGame.java will be displayed in front?
	 * 1) By clicking on the back button of Description.java 
	 * 2) By coming back from pause activity. 
	 * 3) By coming back from memory full/sleep (anything which pauses the activity);
	 * In order to read what is done is done on onResumed() and onPaused(), 
	 * go to the related comments.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Clearing onPaused and stopping the countdown first keeps a late TimeOver from firing
	    // after gameOver() has moved on.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	        // Back Key is pressed: stop the timer and end the game.
	    	GameControler.onPaused=false;
	    	if(timer!=null){
				timer.cancel();
				timer=null;
	    	}
			gameOver();	        
	    }

	    return super.onKeyDown(keyCode, event);
	}

	@Override
	/**Changes the view of the components as per new state 
	 * i.e Off Focussing, On Focussing
	*/
	public void onFocusChange(View v, final boolean state) {
		if(state)
		{
			switch(v.getId()){
			case R.id.option_1:
			case R.id.option_2:
			case R.id.option_3:
			case R.id.option_4:
				v.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_option));
				break;
			}
		}
		else
		{
			switch(v.getId())
			{
				case R.id.option_1:
				case R.id.option_2:
				case R.id.option_3:
				case R.id.option_4:
					v.setBackgroundDrawable(getResources().getDrawable(R.drawable.option));
					break;
			}
		}
	}



	/**
	 * Cancelling here means no time penalty lands while the screen is hidden; the flag tells
	 * onResume to skip this person.
	 */
	@Override
	public void onPause(){
		super.onPause();
		//This makes sure that we will go to next person when we come back from onResumed().
		GameControler.onPaused=true;
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		Log.i("Game Paused","timer set to null...");
	}
	
	@Override
	public void onResume(){
		super.onResume();
		// The interrupted person is dropped and a fresh one is started with a full timer; it still
		// counts toward the 20.
		if(GameControler.onPaused){
			GameControler.onPaused=false;
			gameControler.removePersonObject();
			startNewPerson();
		}
	}

	@Override
	/**ON CLICK listener
	 */
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.back_button:
			v.setBackgroundDrawable(getResources().getDrawable
					(R.drawable.on_click_back_button));
			GameControler.onPaused=false;
			if(timer!=null){
				timer.cancel();
				timer=null;
			}
			gameOver();
			break;
			
		// The help is applied 100 ms later through a one-shot Timer; HelpTimerHandler hands the work
		// back to the UI thread.
		case R.id.need_help_button:
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_need_help));
			helpTimerHandler = null;
			if(helpTimer!=null){
				helpTimer.cancel();
			}
			helpTimer= null;
    		helpTimerHandler = new HelpTimerHandler();
    		helpTimer = new Timer();
    		helpTimer.schedule(helpTimerHandler, 100);
    		break;
			
		// The "optionN" key must match the option keys ParsePerson stores in Item.lists.
		case R.id.option_1:
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_option));
			gameControler.verifyOptionChoosed("option1");
			displayResultView();
			break;
			
		case R.id.option_2:
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_option));
			gameControler.verifyOptionChoosed("option2");
			displayResultView();
			break;
			
		case R.id.option_3:
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_option));
			gameControler.verifyOptionChoosed("option3");
			displayResultView();
			break;
			
		case R.id.option_4:
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_option));
			gameControler.verifyOptionChoosed("option4");
			displayResultView();
			break;
		}
		
	}
	
	/**
	 * setDifficultyFlag must run before startNewPerson, because the timer views and tasks read
	 * isEasyGame.
	 */
	private void startNewGame() {
		/*This method initializes variables according to the difficulty level 
		 * and parse the cars list */
		gameControler.setStaticPersonList(parsePerson());
		gameControler.setDynamicPersonList(gameControler.getStaticPersonList());
		GameControler.personCount=0;
		gameControler.setTotalScore(0);
		setDifficultyFlag();
		startNewPerson();
		
	}



	/**Parse the cars.xml (list of persons)
	 * @return returns a list of persons in the form of arraylist
	 */
	private ArrayList<ParsePerson.Item> parsePerson() {
		// Returns null if parsing fails or the file has no root or item elements;
		// ParsePerson.parse closes the stream.
		InputStream is = getResources().openRawResource(R.raw.cars);
		
		 ArrayList<ParsePerson.Item> list = null;
		 try
     	{
			ParsePerson pp = new ParsePerson();			    	    			
			pp.parse(is);			
			ParsePerson.RssFeed rf = pp.getFeed();
			list = rf.getItems();
     	}
     	catch(Exception e)
     	{
     		Log.e("ERROR", "Exception in NewGame>parsePerson()");
     	}
     	
     	return list;
	}



	/** Behaviour:
	 * If ( No of persons is less than 20) then it takes next person and prepare for 
	 * display, otherwise take to the gameover() method
	 */
	private void startNewPerson() {
		// A game is 20 persons, and personCount is raised only after a person is shown. Order
		// matters: the timer views must exist before the task posts updates to them, and a person
		// must be chosen before the image and texts are read.
		if(GameControler.personCount<Constant.TOTAL_PERSONS_PER_PALYER)
		{
			initTimerViews();
			initTimerTasks();
			gameControler.initializeForNewPerson();
			gameControler.chooseRandomPersonObject();
			initializeViews(); 
			// A missing image asset is only logged; the question and options still show.
			try{  
				setPersonImageView();
			}
			catch(Exception e)
			{
				Log.e("IMAGE","cannot load "+((ParsePerson.Item) GameControler.getThisPersonObject()).lists.get("image"));
			}
			setQuestionAndOptionsView();
			
			setScoreView();
			if(GameControler.isEasyGame)
			gameControler.setEasyGameHelper();
			else
			gameControler.setToughGameHelper();
			setHelpButtonView();
			
			GameControler.personCount++;
			quetNoStatusView();
			Log.i("This Person count",""+GameControler.personCount);
		}
		else
		{
			gameOver();
		}
	}
	
	
	/**
	 * The bar's maximum equals the starting count, so it begins full and drains one step per
	 * second.
	 */
	private void initTimerViews() {
		
		timerTextView = (TextView) findViewById(R.id.timer_text);
		timerProgressBar = (ProgressBar) findViewById(R.id.progress_bar);
		
		if(GameControler.isEasyGame)
		{
			timerProgressBar.setMax(Constant.EASY_GAME_TIMER_MAX);
			timerProgressBar.setProgress(Constant.EASY_GAME_TIMER_MAX);
		}
		else
		{
			timerProgressBar.setMax(Constant.TOUGH_GAME_TIMER_MAX);
			timerProgressBar.setProgress(Constant.TOUGH_GAME_TIMER_MAX);
		}
		
	}
	
	/**
	 * A TimerTask runs only once, and a cancelled Timer cannot be reused, so both are made new for
	 * each person. With delay 0 the first tick runs at once. In easy mode, ticks at 0 s to 19 s
	 * show 19 down to 0, and the tick at 20 s finds 0 and ends the turn.
	 */
	private void initTimerTasks() {
				
		timerHandler = new TimerHandler();
		
		if(GameControler.isEasyGame)
			timerHandler.setCurrentTime(Constant.EASY_GAME_TIMER_MAX);
		else
			timerHandler.setCurrentTime(Constant.TOUGH_GAME_TIMER_MAX);
		
		GameControler.isTimeOver=false;	
		timer = new Timer();
		timer.schedule(timerHandler, 0, 1000);	
		
	}

	/**
	 * run() executes on the Timer thread. The views are touched only in Runnables posted to the UI
	 * thread.
	 */
	private class TimerHandler extends  TimerTask {
		
		private int currentValue;

	    private Runnable r = new Runnable() {
	         public void run() {
	        		timerTextView.setTextColor(Color.WHITE);
	        		SpannableString content = new SpannableString("" +currentValue);
	        		content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);
	        		timerTextView.setText(content);
	        		timerProgressBar.setProgress(currentValue);
	         }
	      };
      private Runnable timeOver = new Runnable() {
	         public void run() {
	        	 Log.i("Calling TimeOver","In Runnable ...");
	        	 TimeOver();
	         }
	      };

		@Override
		/**This Timer Task has been started from initTimerTasks() via timer.schedule() method .
		 * It executes every 1000 milliseconds, counting currentValue down to 0,
		 * and then calls TimeOver() on the UI thread.
		 */
		public void run() {
			
			Log.i("TIMER",currentValue+"");
			if (currentValue > 0) {
				currentValue--;
				runOnUiThread(r);
			} else 
	        {
	        	// After the null check and clearing of timer, TimeOver is posted at most once per
	        	// countdown. timer is read once, as the UI thread may clear it meanwhile.
	        	Timer countdown = timer;
	        	if(countdown!=null){
					countdown.cancel();
					timer=null;
		            runOnUiThread(timeOver);
				}
	        }
		}
		public void setCurrentTime(int currentTime) {
			this.currentValue = currentTime;
		}
	}
		
	/**
	 * This is a one-shot task: it releases its timer and then runs needMoreHelpView on the UI
	 * thread.
	 */
	private class HelpTimerHandler extends TimerTask {
		 private Runnable r = new Runnable() {
	         public void run() {
	        	needMoreHelpView();
	         }
	      };
	      

		@Override
		public void run() {
			helpTimer.cancel();
			helpTimer=null;
			runOnUiThread(r);
		}
	}


	
	/**Initialize all the GUI related to playing game.
	 * 
	 */
	private void initializeViews() {
		personBox = (ImageView) findViewById(R.id.image_view);
		questionView = (TextView) findViewById(R.id.question_text);
		quetNoStatusTextView = (TextView) findViewById(R.id.question_no_text);
		scoreStatusTextView = (TextView) findViewById(R.id.score_status_text);
		option1 = (TextView) findViewById(R.id.option_1);
		option2 = (TextView) findViewById(R.id.option_2);
		option3 = (TextView) findViewById(R.id.option_3);
		option4 = (TextView) findViewById(R.id.option_4);
		option1.setBackgroundDrawable(getResources().getDrawable(R.drawable.option));
		option2.setBackgroundDrawable(getResources().getDrawable(R.drawable.option));
		option3.setBackgroundDrawable(getResources().getDrawable(R.drawable.option));
		option4.setBackgroundDrawable(getResources().getDrawable(R.drawable.option));
		backButton = (Button) findViewById(R.id.back_button);
		needHelpButton = (Button) findViewById(R.id.need_help_button);
		helpTextView[0]=(TextView) findViewById(R.id.help_1);
		helpTextView[1]=(TextView) findViewById(R.id.help_2);
		helpTextView[2]=(TextView) findViewById(R.id.help_3);
		helpTextView[3]=(TextView) findViewById(R.id.help_4);
		helpTextView[4]=(TextView) findViewById(R.id.help_5);
		helpTextView[5]=(TextView) findViewById(R.id.help_6);
		helpTextView[6]=(TextView) findViewById(R.id.help_7);
		helpTextView[7]=(TextView) findViewById(R.id.help_8);
		helpTextView[8]=(TextView) findViewById(R.id.help_9);
		helpTextView[9]=(TextView) findViewById(R.id.help_10);
		helpTextView[10]=(TextView) findViewById(R.id.help_11);
		helpTextView[11]=(TextView) findViewById(R.id.help_12);
		helpTextView[12]=(TextView) findViewById(R.id.help_13);
		helpTextView[13]=(TextView) findViewById(R.id.help_14);
		helpTextView[14]=(TextView) findViewById(R.id.help_15);
		helpTextView[15]=(TextView) findViewById(R.id.help_16);
		helpTextView[16]=(TextView) findViewById(R.id.help_17);
		helpTextView[17]=(TextView) findViewById(R.id.help_18);
		helpTextView[18]=(TextView) findViewById(R.id.help_19);
		helpTextView[19]=(TextView) findViewById(R.id.help_20);

		// The help boxes cannot take focus, so focus moves only among the options and buttons.
		for(int i =0;i<Constant.TOTAL_HELP_BUTTONS;i++){
			helpTextView[i].setGravity(Gravity.CENTER);
			helpTextView[i].setFocusable(false);
			helpTextView[i].setBackgroundResource(R.drawable.help);
		}
		option1.setOnClickListener(this);
		option2.setOnClickListener(this);
		option3.setOnClickListener(this);
		option4.setOnClickListener(this);
		backButton.setOnClickListener(this);
		needHelpButton.setOnClickListener(this);
		option1.setOnFocusChangeListener(this);
		option2.setOnFocusChangeListener(this);
		option3.setOnFocusChangeListener(this);
		option4.setOnFocusChangeListener(this);
	}

	
	@SuppressWarnings("unchecked")
	/**Takes Image name from the Chosen Object and display the same on the image_view
	 */
	private void setPersonImageView() throws IOException {
		// The "image" value is used as a path under assets; an IOException is passed to
		// startNewPerson.
		ParsePerson.Item personItem = (ParsePerson.Item) GameControler.getThisPersonObject();
		InputStream image = getAssets().open(personItem.lists.get("image").toString());
		Drawable d =Drawable.createFromStream(image,"src");
		image.close();
		personBox.setImageDrawable(d);
	}

	
	/**Takes Question, Options from the current person object and display the same*/
	private void setQuestionAndOptionsView(){
		ParsePerson.Item personItem = (ParsePerson.Item) GameControler.getThisPersonObject();
		
		questionView.setTextSize(20);
		questionView.setTextColor(Color.WHITE);
		questionView.setGravity(Gravity.BOTTOM);
		
		option1.setGravity(Gravity.CENTER_HORIZONTAL);
		option2.setGravity(Gravity.CENTER_HORIZONTAL);
		option3.setGravity(Gravity.CENTER_HORIZONTAL);
		option4.setGravity(Gravity.CENTER_HORIZONTAL);
		
		option1.setGravity(Gravity.FILL_HORIZONTAL);
		option2.setGravity(Gravity.FILL_HORIZONTAL);
		option3.setGravity(Gravity.FILL_HORIZONTAL);
		option4.setGravity(Gravity.FILL_HORIZONTAL);
		
		option1.setTextColor(Color.BLACK);
		option2.setTextColor(Color.BLACK);
		option3.setTextColor(Color.BLACK);
		option4.setTextColor(Color.BLACK);
		
		questionView.setText((CharSequence) personItem.lists.get("question"));
		option1.setText(personItem.lists.get("option1").toString().trim());
		option2.setText(personItem.lists.get("option2").toString().trim());
		option3.setText(personItem.lists.get("option3").toString().trim());
		option4.setText(personItem.lists.get("option4").toString().trim());
	}
	
	private void setScoreView()
	{
		scoreStatusTextView.setTextColor(Color.WHITE);
		// The label shows the raw total, which can be negative, as in "    SCORE:-100".
		SpannableString content = new SpannableString("    SCORE:" +GameControler.getTotalScore());
		content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);
		scoreStatusTextView.setText(content);
	}

	private void quetNoStatusView(){
		quetNoStatusTextView.setTextColor(Color.WHITE);
		SpannableString content = new SpannableString(" Q:"+GameControler.personCount+"/"+Constant.TOTAL_PERSONS_PER_PALYER);
		content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);
		quetNoStatusTextView.setText(content);
		
	}
	
	
	/**
	 * INVISIBLE keeps each box's space, so the remaining boxes do not shift when some are hidden.
	 */
	private void setHelpButtonView() {
			
		for(int position = 0;position<Constant.TOTAL_HELP_BUTTONS;position++){
			
			if(gameControler.gameHelperVisibilty[position]){
				helpTextView[position].setVisibility(TextView.VISIBLE);
			}
			else {
				helpTextView[position].setVisibility(TextView.INVISIBLE);
			}
		}
	} 

	/**
	 * This runs on the UI thread through HelpTimerHandler; the labels are redrawn after
	 * needMoreHelp() and the button's normal background is restored.
	 */
	private void needMoreHelpView() {
		gameControler.setHelpTaken(true); 
		gameControler.needMoreHelp();
		setHelpButtonView();
		quetNoStatusView();
		setScoreView();
		needHelpButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.need_help));
	}
	
	/*set the difficulty level of the game*/
	private void setDifficultyFlag(){
		// 0 is also the default when the intent has no DIFF_LEVEL extra, so a missing level means
		// easy. gameLevel selects the high score list in gameOver.
		if (difficultyLevel == 0)
		{
			GameControler.isEasyGame=true;
			GameControler.gameLevel = "EASY";
		}
		else		
		{
			GameControler.isEasyGame=false;
			GameControler.gameLevel = "TOUGH";
		}
	}
	
	
	/**
	 * The countdown is stopped so no time penalty is applied while Description is in front.
	 */
	private void displayResultView(){
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		Intent resultView = new Intent(this,Description.class);
		startActivity(resultView);
	}
	
	/**
	 * Deducts 100 with no lower bound, so 0 becomes -100. isTimeOver is set before Description
	 * starts.
	 */
	public void TimeOver()
	{
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		gameControler.setTotalScore(GameControler.getTotalScore()-Constant.DEDUCT_ON_TIME_OVER);
		GameControler.isTimeOver=true;
		Intent resultView = new Intent(this,Description.class);
		startActivity(resultView);
	}
	
	/**
	 * finish() only marks this activity to close; the next activity still starts. Scores are
	 * checked against the list for the current level.
	 */
	public void gameOver()
	{
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		Log.i("GAME OVER","below are the details...,");
		Log.i("PARAM2","No of Persons Viewed: "+GameControler.personCount);
		Log.i("PARAM3","Total score\t: "+GameControler.getTotalScore());
		HighScorerList highscores = new HighScorerList(getApplicationContext(), GameControler.gameLevel);
		
		if ( highscores.canAddScore( GameControler.getTotalScore() ) )
		{
			Log.i("TAG","In GameOver(), canAddScore=true...");
			Intent intent = new Intent(this, RegisterPlayer.class );
			finish();
			startActivity(intent);
		}
		else
		{
			Log.i("TAG","In GameOver(), canAddScore=false...");
			Intent intent = new Intent(this, FailToRegister.class );
			finish();
			startActivity(intent);
		}
		
	}
}
