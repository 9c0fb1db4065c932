/*
 * Plays a timed splash sequence, then opens Main. A Timer fires TimerHandler every
 * Constant.SPLASH_TRIGGER_TIME ms from the start, counting currentValue down from
 * Constant.SPLASH_MAX_TIME, and each tick posts a background change to the UI thread. Ticks above
 * 50 step through the 22 car images, ticks 50 to 26 show splash2, and ticks 25 to 1 show splash3.
 * At zero the task cancels the timer and TimeOver finishes the splash and starts Main; a non-back
 * key press triggers TimeOver early.
 */
package com.weltanor.guesscarbuzz.code;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends Activity {

	/**
	 * The index is static and so shared by every instance, which is why onCreate resets it to 0 so
	 * each launch starts from image1.
	 */
	private static int splashArrayIndex = 0;
    /**
     * The array order is the frame order, and its 22 entries match the bound checked in
     * setBackgroundAnimation.
     */
    private int logoArrayForAnimation[] = new int[] {
    		R.drawable.image1,
    		R.drawable.image2,
    		R.drawable.image3,
    		R.drawable.image4,
    		R.drawable.image5,
    		R.drawable.image6,
    		R.drawable.image7,
    		R.drawable.image8,
    		R.drawable.image9,
    		R.drawable.image10,
    		R.drawable.image11,
    		R.drawable.image12,
    		R.drawable.image13,
    		R.drawable.image14,
    		R.drawable.image15,
    		R.drawable.image16,
    		R.drawable.image17,
    		R.drawable.image18,
    		R.drawable.image19,
    		R.drawable.image20,
    		R.drawable.image21,
    		R.drawable.image22
    };
    
    LinearLayout splashLayout;
    
    Timer timer;
    TimerHandler timerHandler;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	        WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
	        setContentView(R.layout.main);
	        
	        this.splashArrayIndex = 0;
	        
	        splashLayout = (LinearLayout) findViewById(R.id.splash_layout);
	       
	        timerHandler = new TimerHandler();
	        timerHandler.setMaxTime(Constant.SPLASH_MAX_TIME);
	        timer = new Timer();
	        // A delay of 0 runs the first tick at once, and later ticks repeat at the fixed
	        // period.
	        timer.schedule(timerHandler, 0, Constant.SPLASH_TRIGGER_TIME);
	}
	
    /**
     * Any key finishes the splash; the back key cancels the timer first, and any other key opens
     * Main at once.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {

    	if(keyCode == KeyEvent.KEYCODE_BACK) {
    		if(timer != null) {
    			timer.cancel();
    			timer = null;
    		}
    	}
    	else {
    		TimeOver();
    	}
    	finish();
		return super.onKeyDown(keyCode, event);
    }
	
	/**
	 * Reached both from a key press and from the timeOver runnable; the null check lets only the
	 * first caller cancel the timer.
	 */
	public void TimeOver() {
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
		finish();
		final Intent resultView = new Intent(this, Main.class);
        startActivity(resultView);
	}
    
    private class TimerHandler extends TimerTask {
    	
        private int currentValue = 0;
        
        public void run() {
        	
        	Log.i("TIMER",""+currentValue);
      
            // For example, with a start value of 80, the 30 ticks from 80 down to 51 animate, but
            // only 22 images exist, so the last 8 of those ticks leave image22 showing.
            if(currentValue > 0){
            	if(currentValue > 50 ) {
            		runOnUiThread(setBackgroundAnimation);
            	}
            	else {
            		runOnUiThread(setBackground);
            	}
                currentValue--;
            }
            else {
        		// Timer is cleared here and in TimeOver, so the check stops timeOver being posted
        		// once the timer is already gone.
        		if(timer != null) {
        			timer.cancel();
        			timer = null;
        			runOnUiThread(timeOver);
        		}
            }
        }
        
        public void setMaxTime(int MaxTime) {
        	this.currentValue = MaxTime;
        }
        
        private Runnable setBackgroundAnimation = new Runnable() {
            public void run() {
            	// The bound keeps the index inside logoArrayForAnimation when the animated phase
            	// has more ticks than there are images.
            	if(splashArrayIndex < 22) {
            		splashLayout.setBackgroundResource(logoArrayForAnimation[splashArrayIndex]);
            		Log.i("Animation","setting to image["+(splashArrayIndex + 1)+"]");
            		splashArrayIndex++;
            	}
            }
        };
        
        private Runnable setBackground = new Runnable() {
            public void run() {
            	// Only two ranges are handled, so a tick that finds currentValue above 50 leaves
            	// the background unchanged.
            	if(currentValue <= 50 && currentValue > 25){
            		splashLayout.setBackgroundResource(R.drawable.splash2);
            		Log.i("Background","setting to Constant.SPLASH_BACKGROUND["+splashArrayIndex+"]");
            	}
            	else if(currentValue <= 25){
            		splashLayout.setBackgroundResource(R.drawable.splash3);
            		Log.i("Background","setting to Constant.SPLASH_BACKGROUND["+splashArrayIndex+"]");
            	}
            }
        };
        
        private Runnable timeOver = new Runnable() {
            public void run() {
            	Log.i("Calling TimeOver","In Runnable ...");
            	TimeOver();
            }
        };
    }
    
}
