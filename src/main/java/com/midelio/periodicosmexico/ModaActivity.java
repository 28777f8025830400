/*
 * Lists six fashion and celebrity sites as tappable text cards; each tap stores that site's
 * address in a shared intent and opens it in WebActivity. onCreate runs bindViews to look up views
 * and wire handlers, then setupViews to give the cards light rounded backgrounds and the bold
 * font, then starts the StartApp SDK. Every page opening goes through openWebWithAds, which keeps
 * a counter in the private "ads" preferences file and shows an interstitial ad only when that
 * counter reaches two.
 */
package com.midelio.periodicosmexico;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import util.MessageUtil;

public class ModaActivity extends Activity {

	private LinearLayout mainLayout;
	private LinearLayout toolbar;
	private ScrollView scrollView;
	private LinearLayout listLayout;
	private ImageView backButton;
	private TextView titleText;
	private LinearLayout headerLayout;
	private LinearLayout contentLayout;
	private TextView subtitleText;
	private LinearLayout firstRowLayout;
	private LinearLayout secondRowLayout;
	private LinearLayout thirdRowLayout;
	private TextView lamodaText;
	private TextView vogueText;
	private TextView glamourText;
	private TextView carasText;
	private TextView bazaarText;
	private TextView informadorText;

	/**
	 * Holds the ad counter as a number string under the key "ads"; being preferences, it persists
	 * across launches of this activity.
	 */
	private SharedPreferences adPrefs;

	/**
	 * Reused for every site: each handler overwrites the "url" extra and openWebWithAds sets class
	 * and flags again, so only the latest address is sent.
	 */
	private Intent webIntent = new Intent();

	
	private void applyTypefaces() {
		lamodaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		vogueText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		glamourText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		carasText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		bazaarText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		informadorText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
	}
	
	
	/**
	 * Bumps the counter, shows an ad when it reaches 2, then opens WebActivity in every case.
	 * Trace from 0: the first tap stores 1, no ad; the second stores 2, so the toast and ad appear
	 * and 0 is stored; the third starts again at 1.
	 */
	private void openWebWithAds() {
		// Count opened pages and show an interstitial ad on every second one
		adPrefs.edit().putString("ads", String.valueOf((long)(Double.parseDouble(adPrefs.getString("ads", "")) + 1))).commit();
		if (adPrefs.getString("ads", "").equals("2")) {
			MessageUtil.showMessage(getApplicationContext(), "Anuncio Publicitario");
			StartAppAd.showAd(this);
			adPrefs.edit().putString("ads", "0").commit();
		}
		// A stored value above 2 would never equal "2", so it is reset to 0 here to let counting
		// resume; without this the ad would not show again.
		if (Double.parseDouble(adPrefs.getString("ads", "")) > 2) {
			adPrefs.edit().putString("ads", "0").commit();
		}
		webIntent.setClass(getApplicationContext(), WebActivity.class);
		// With CLEAR_TOP, an existing WebActivity in this task has the activities above it closed
		// instead of another copy being stacked.
		webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(webIntent);
	}
	
	/**
	 * Light grey with 15-pixel corners; each view gets its own drawable, so the six cards never
	 * share one background object.
	 */
	private void applyCardBackground(View view) {
		GradientDrawable cardShape = new GradientDrawable();
		cardShape.setColor(Color.parseColor("#EEEEEE"));
		cardShape.setCornerRadius(15);
		view.setBackground(cardShape);
	}
	
	private void styleCards() {
		applyCardBackground(lamodaText);
		applyCardBackground(vogueText);
		applyCardBackground(glamourText);
		applyCardBackground(carasText);
		applyCardBackground(bazaarText);
		applyCardBackground(informadorText);
	}
	
	/**
	 * Must follow setContentView; the preferences handle is also fetched here, before any card tap
	 * can reach openWebWithAds.
	 */
	private void bindViews(Bundle savedInstanceState) {
		mainLayout = (LinearLayout) findViewById(R.id.linear1);
		toolbar = (LinearLayout) findViewById(R.id.barra);
		scrollView = (ScrollView) findViewById(R.id.vscroll1);
		listLayout = (LinearLayout) findViewById(R.id.linear10);
		backButton = (ImageView) findViewById(R.id.imageview1);
		titleText = (TextView) findViewById(R.id.textview1);
		headerLayout = (LinearLayout) findViewById(R.id.linear3);
		contentLayout = (LinearLayout) findViewById(R.id.linear9);
		subtitleText = (TextView) findViewById(R.id.textview2);
		firstRowLayout = (LinearLayout) findViewById(R.id.linear4);
		secondRowLayout = (LinearLayout) findViewById(R.id.linear5);
		thirdRowLayout = (LinearLayout) findViewById(R.id.linear6);
		lamodaText = (TextView) findViewById(R.id.textview_lamoda);
		vogueText = (TextView) findViewById(R.id.textview_vogue);
		glamourText = (TextView) findViewById(R.id.textview_glamour);
		carasText = (TextView) findViewById(R.id.textview_caras);
		bazaarText = (TextView) findViewById(R.id.textview_bazaar);
		informadorText = (TextView) findViewById(R.id.textview_informdor);
		adPrefs = getSharedPreferences("ads", MODE_PRIVATE);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				// Closes this screen and returns to whichever activity started it.
				finish();
			}
		});
		
		lamodaText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				// Each site handler only sets the address; the counting, the ad and the launch all
				// happen in openWebWithAds.
				webIntent.putExtra("url", "https://eslamoda.com/mexico");
				openWebWithAds();
			}
		});
		
		vogueText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.vogue.mx/");
				openWebWithAds();
			}
		});
		
		glamourText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.glamour.mx/");
				openWebWithAds();
			}
		});
		
		carasText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.caras.com.mx/");
				openWebWithAds();
			}
		});
		
		bazaarText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.harpersbazaar.mx/");
				openWebWithAds();
			}
		});
		
		informadorText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.informador.mx/farandula-t31");
				openWebWithAds();
			}
		});
	}
	
	
	/**
	 * Must run after bindViews, since every field it styles is filled there.
	 */
	private void setupViews() {
		styleCards();
		applyTypefaces();
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		toolbar.setElevation(10);
		scrollView.setVerticalScrollBarEnabled(false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moda);
		bindViews(savedInstanceState);
		setupViews();
		// The ad SDK is started once the screen is built, before any card can be tapped to show an
		// ad.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
