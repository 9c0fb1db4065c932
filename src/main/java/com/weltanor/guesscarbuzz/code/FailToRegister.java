package com.weltanor.guesscarbuzz.code;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Tells the player that the score did not reach the high-score list. Its callers finished
 * themselves before opening it, so the home button starts Main anew.
 */
public class FailToRegister extends Activity implements OnClickListener {

	Button homeButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// No Title.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.fail_to_reg);

		homeButton = (Button) findViewById(R.id.home_button);
		homeButton.setOnClickListener(this);
	}

	public void onClick(View v) {
		v.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_home));
		Intent i = new Intent(FailToRegister.this, Main.class);
		finish();
		startActivity(i);
	}
}
