/*
 * Shows the outcome of one guess by reading GameControler's static state: the time-over flag, the
 * right-answer flag and the current person item. A right, in-time answer also shows the person's
 * asset image and description text, and any other outcome hides both views. Continue just finishes
 * the activity and returns to the one beneath it.
 */
package com.weltanor.guesscarbuzz.code;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltanor.guesscarbuzz.code.ParsePerson.Item;

import java.io.IOException;
import java.io.InputStream;

public class Description extends Activity implements OnClickListener {

	TextView resultTextView;

	TextView descTextView;

	ImageView personImageView;

	Button continueButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// No Title.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Android requires window features to be requested before setContentView, so this order
		// must be kept.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.description);

		// Runs after setContentView, because findViewById returns null until the layout is
		// inflated.
		initViews();
	}

	private void initViews() {
		continueButton = (Button) findViewById(R.id.continue_button);
		resultTextView = (TextView) findViewById(R.id.result_text_view);
		personImageView = (ImageView) findViewById(R.id.person_view);
		descTextView = (TextView) findViewById(R.id.desc_text_view);
		
		// Set On Click Listener for the continue button
		continueButton.setOnClickListener(this);

		// Set Text view,image View, description view etc..
		setViews();
	}

	// On click Response for Continue
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.continue_button:
			v.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.on_click_continue));
			finish();
			break;
		}
	}

	private void setViews() {

		// Set the result text in the windows.
		setResultTextView();

		// Set the person Image and description for the particular person.
		if (GameControler.getIsRightAnswerOpted()
				&& !GameControler.isTimeOver) {
			// If the image fails to load, the failure is only logged, and the description is still
			// set below.
			try {
				setPersonView();
			} catch (Exception e) {
				Log.i("Image ERROR", "Cannot display person image:"
						+ ((Item) GameControler.getThisPersonObject()).lists
								.get(Constant.IMAGE_SOURCE).toString());
			}
			setDescriptionView();
		} else {
			personImageView.setVisibility(View.INVISIBLE);
			descTextView.setVisibility(View.INVISIBLE);
		}

	}

	private void setResultTextView() {

		if (GameControler.isTimeOver) {
			resultTextView.setText(Constant.TIME_OVER);
		} else if (GameControler.getRightAnswerOpted()) {
			resultTextView.setText(Constant.RIGHT_GUESS);
		} else {
			resultTextView.setText(Constant.WRONG_GUESS);
		}
		resultTextView.setTextColor(Color.WHITE);
	}

	/**
	 * The item's image entry is an asset path; the stream is closed once the Drawable has been
	 * decoded from it.
	 */
	private void setPersonView() throws IOException {
		Item personItem = (Item) GameControler.getThisPersonObject();
		InputStream image = getAssets().open(
				personItem.lists.get(Constant.IMAGE_SOURCE).toString());
		Drawable d = Drawable.createFromStream(image, Constant.SOURCE);
		image.close();
		personImageView.setImageDrawable(d);
	}

	private void setDescriptionView() {
		descTextView.setTextColor(Color.WHITE);
		descTextView.setText(((Item) GameControler.getThisPersonObject()).lists
				.get(Constant.DESCRIPTION).toString());
	}
}
