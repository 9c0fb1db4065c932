package com.weltanor.guesscarbuzz.code;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows how the game is played and scored. Main stays open under this screen, so the home button
 * only finishes.
 */
public class About extends Activity implements OnClickListener {

	TextView aboutDetailTextView;

	Button homeButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// No Title.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);

		aboutDetailTextView = (TextView) findViewById(R.id.about_detail);
		aboutDetailTextView.setText(Constant.ABOUT_GAME_TEXT);

		homeButton = (Button) findViewById(R.id.about_home_button);
		homeButton.setOnClickListener(this);
	}

	public void onClick(View v) {
		v.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_home));
		finish();
	}
}
