/*
 * Splash screen that styles two labels with the bundled font and makes sure the "ads" counter read
 * by GeneralActivity holds a number. After 2000 ms it opens MenuActivity and closes itself, and
 * onDestroy cancels the timer.
 */
package com.midelio.periodicosmexico;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends Activity {
	
	private LinearLayout rootLayout;
	private LinearLayout contentLayout;
	private TextView titleText;
	private ImageView logoImage;
	private TextView subtitleText;
	private SharedPreferences spPreferences;
	private TimerTask splashTask;
	/**
	 * A Timer starts its own background thread when it is created, and that thread lives until
	 * cancel is called.
	 */
	private Timer splashTimer = new Timer();
	private Intent menuIntent = new Intent();
	private SharedPreferences adsPreferences;
	
	
	private void bindViews(Bundle savedInstanceState) {
		rootLayout = (LinearLayout) findViewById(R.id.linear1);
		contentLayout = (LinearLayout) findViewById(R.id.linear2);
		titleText = (TextView) findViewById(R.id.textview2);
		logoImage = (ImageView) findViewById(R.id.imageview1);
		subtitleText = (TextView) findViewById(R.id.textview1);
		spPreferences = getSharedPreferences("sp", MODE_PRIVATE);
		adsPreferences = getSharedPreferences("ads", MODE_PRIVATE);
	}
	
	
	private void startSplashTimer() {
		subtitleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		// getString returns the "" default when the key is absent, so on first launch "0" is
		// stored, which gives GeneralActivity's parseDouble a number to read.
		if (adsPreferences.getString("ads", "").equals("")) {
			adsPreferences.edit().putString("ads", "0").commit();
		}
		splashTask = new TimerTask() {
			@Override
			public void run() {
				// Timer callbacks run on the timer thread, so starting the activity and finishing
				// are passed to the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						menuIntent.setClass(getApplicationContext(), MenuActivity.class);
						menuIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(menuIntent);
						// Finishing removes the splash from the back stack, so pressing Back on
						// the menu does not return here.
						finish();
					}
				});
			}
		};
		// Runs once, 2000 ms after scheduling.
		splashTimer.schedule(splashTask, 2000);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		bindViews(savedInstanceState);
		startSplashTimer();
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash before the 2000 ms are up opens no menu and releases the timer thread.
		splashTimer.cancel();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
