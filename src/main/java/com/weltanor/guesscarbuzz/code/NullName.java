package com.weltanor.guesscarbuzz.code;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Asks for a name when RegisterPlayer was submitted without one. RegisterPlayer stays open under
 * this screen, so OK only finishes.
 */
public class NullName extends Activity implements OnClickListener {

	Button okButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// No Title.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.null_name);

		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setOnClickListener(this);
	}

	public void onClick(View v) {
		v.setBackgroundDrawable(getResources().getDrawable(R.drawable.on_click_submit));
		finish();
	}
}
