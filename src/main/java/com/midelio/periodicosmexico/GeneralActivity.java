/*
 * Shows a screen of sixteen tappable news-outlet labels and opens the chosen site in WebActivity.
 * onCreate inflates the layout, bindViews looks up every view and attaches the click listeners,
 * and configureViews then styles the labels, so the fields are usable only after bindViews has
 * run. Each label's listener writes its address into the shared webIntent under the "url" extra
 * and calls openNewsWebPage. That method bumps a page counter kept in the "ads" preferences file,
 * shows a StartApp ad when the counter reaches two, and then launches the web screen. MainActivity
 * writes "0" into the same counter when it finds it empty.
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

public class GeneralActivity extends Activity {
	
	private LinearLayout mainLayout;
	private LinearLayout toolbarLayout;
	private ScrollView scrollView;
	private ImageView backButton;
	private TextView titleText;
	private LinearLayout headerLayout;
	private LinearLayout footerLayout;
	private TextView subtitleText;
	private LinearLayout newsLayout1;
	private LinearLayout newsLayout2;
	private LinearLayout newsLayout3;
	private LinearLayout newsLayout4;
	private LinearLayout newsLayout5;
	private LinearLayout newsLayout6;
	private LinearLayout newsLayout7;
	private LinearLayout newsLayout8;
	private TextView universalText;
	private TextView debateText;
	private TextView milenioText;
	private TextView laPrensaText;
	private TextView procesoText;
	private TextView sdpNoticiasText;
	private TextView publimetroText;
	private TextView cronicaText;
	private TextView unoMasUnoText;
	private TextView elSolText;
	private TextView magentaText;
	private TextView jornadaText;
	private TextView amanecerText;
	private TextView excelsiorText;
	private TextView heraldoText;
	private TextView reformaText;
	/**
	 * Counter stored as a whole-number string under key "ads" in the "ads" preferences file.
	 * MainActivity writes "0" into it when it is empty.
	 */
	private SharedPreferences adsPreferences;
	
	/**
	 * One Intent is reused by all sixteen listeners. Each click overwrites its "url" extra before
	 * openNewsWebPage starts WebActivity with it, so the extra always holds the last label tapped.
	 */
	private Intent webIntent = new Intent();
	
	
	/**
	 * Loads the font asset anew for each of the sixteen labels and applies it in bold style. A
	 * missing asset at that path makes createFromAsset throw.
	 */
	private void applyNewsTypeface() {
		universalText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		debateText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		milenioText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		laPrensaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		procesoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		sdpNoticiasText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		publimetroText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		cronicaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		unoMasUnoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		elSolText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		magentaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		jornadaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		amanecerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		excelsiorText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		heraldoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		reformaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
	}
	
	
	private void openNewsWebPage() {
		// Count opened pages; every second one shows an ad and resets the counter
		adsPreferences.edit().putString("ads", String.valueOf((long)(Double.parseDouble(adsPreferences.getString("ads", "")) + 1))).commit();
		// Trace: a stored "1" becomes "2" above, an ad is shown and the counter goes back to "0".
		// A stored "0" becomes "1" and no ad is shown.
		if (adsPreferences.getString("ads", "").equals("2")) {
			util.MessageUtil.showMessage(getApplicationContext(), "Anuncio Publicitario");
			StartAppAd.showAd(this);
			adsPreferences.edit().putString("ads", "0").commit();
		}
		
		// Handles counts that are already past two, such as a stored "5" read back as 6, by
		// resetting them to "0" without an ad.
		if (Double.parseDouble(adsPreferences.getString("ads", "")) > 2) {
			adsPreferences.edit().putString("ads", "0").commit();
		}
		
		// FLAG_ACTIVITY_CLEAR_TOP brings an existing WebActivity in the task to the front and
		// clears the activities above it, so repeated taps do not pile up copies of the web
		// screen.
		webIntent.setClass(getApplicationContext(), WebActivity.class);
		webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(webIntent);
	}
	
	
	/**
	 * Gives the view its own rounded light-grey rectangle. Creating a new GradientDrawable on each
	 * call keeps the views from sharing one drawable's state. The corner radius of 15 is in
	 * pixels, so it looks smaller on denser screens.
	 */
	private void applyCardBackground(View view) {
		GradientDrawable cardShape = new GradientDrawable();
		cardShape.setColor(Color.parseColor("#EEEEEE"));
		cardShape.setCornerRadius(15);
		view.setBackground(cardShape);
	}
	
	
	/**
	 * Applies the card background to the same sixteen labels that get the font and the click
	 * listeners. A label added to the layout has to be added in all three places.
	 */
	private void applyCardBackgrounds() {
		applyCardBackground(universalText);
		applyCardBackground(debateText);
		applyCardBackground(milenioText);
		applyCardBackground(laPrensaText);
		applyCardBackground(procesoText);
		applyCardBackground(sdpNoticiasText);
		applyCardBackground(publimetroText);
		applyCardBackground(cronicaText);
		applyCardBackground(unoMasUnoText);
		applyCardBackground(elSolText);
		applyCardBackground(magentaText);
		applyCardBackground(jornadaText);
		applyCardBackground(amanecerText);
		applyCardBackground(excelsiorText);
		applyCardBackground(heraldoText);
		applyCardBackground(reformaText);
	}
	
	
	/**
	 * Must run after setContentView, because findViewById searches the inflated layout and returns
	 * null for ids it does not hold. Besides caching the views, it opens the "ads" preferences and
	 * registers every click listener.
	 */
	private void bindViews(Bundle savedInstanceState) {
		mainLayout = (LinearLayout) findViewById(R.id.linear1);
		toolbarLayout = (LinearLayout) findViewById(R.id.barra);
		scrollView = (ScrollView) findViewById(R.id.vscroll1);
		backButton = (ImageView) findViewById(R.id.imageview1);
		titleText = (TextView) findViewById(R.id.textview2);
		headerLayout = (LinearLayout) findViewById(R.id.linear2);
		footerLayout = (LinearLayout) findViewById(R.id.linear16);
		subtitleText = (TextView) findViewById(R.id.textview3);
		newsLayout1 = (LinearLayout) findViewById(R.id.linear3);
		newsLayout2 = (LinearLayout) findViewById(R.id.linear4);
		newsLayout3 = (LinearLayout) findViewById(R.id.linear5);
		newsLayout4 = (LinearLayout) findViewById(R.id.linear6);
		newsLayout5 = (LinearLayout) findViewById(R.id.linear8);
		newsLayout6 = (LinearLayout) findViewById(R.id.linear9);
		newsLayout7 = (LinearLayout) findViewById(R.id.linear10);
		newsLayout8 = (LinearLayout) findViewById(R.id.linear11);
		universalText = (TextView) findViewById(R.id.textview_universal);
		debateText = (TextView) findViewById(R.id.textview_debate);
		milenioText = (TextView) findViewById(R.id.textview_milenio);
		laPrensaText = (TextView) findViewById(R.id.textview_laprensa);
		procesoText = (TextView) findViewById(R.id.textview_proceso);
		sdpNoticiasText = (TextView) findViewById(R.id.textview_sdpnoticias);
		publimetroText = (TextView) findViewById(R.id.textview_punlimetro);
		cronicaText = (TextView) findViewById(R.id.textview_cronica);
		unoMasUnoText = (TextView) findViewById(R.id.textview_unomasuno);
		elSolText = (TextView) findViewById(R.id.textview_elsol);
		magentaText = (TextView) findViewById(R.id.textview_magenta);
		jornadaText = (TextView) findViewById(R.id.textview_jornada);
		amanecerText = (TextView) findViewById(R.id.textview_amanecer);
		excelsiorText = (TextView) findViewById(R.id.textview_exserlsior);
		heraldoText = (TextView) findViewById(R.id.textview_heraldo);
		reformaText = (TextView) findViewById(R.id.textview_reformas);
		adsPreferences = getSharedPreferences("ads", MODE_PRIVATE);
		
		// The back image only finishes this activity, which returns to whichever screen started
		// it.
		backButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Every label listener follows the same two steps: set the url extra, then call
		// openNewsWebPage, which sends the shared webIntent carrying that extra.
		universalText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.eluniversal.com.mx/mobile");
				openNewsWebPage();
			}
		});
		
		debateText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.debate.com.mx/");
				openNewsWebPage();
			}
		});
		
		milenioText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.milenio.com/");
				openNewsWebPage();
			}
		});
		
		laPrensaText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.la-prensa.com.mx/");
				openNewsWebPage();
			}
		});
		
		procesoText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.proceso.com.mx/");
				openNewsWebPage();
			}
		});
		
		sdpNoticiasText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.sdpnoticias.com/");
				openNewsWebPage();
			}
		});
		
		publimetroText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.publimetro.com.mx/mx/");
				openNewsWebPage();
			}
		});
		
		cronicaText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.cronica.com.mx/");
				openNewsWebPage();
			}
		});
		
		unoMasUnoText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.unomasuno.com.mx/");
				openNewsWebPage();
			}
		});
		
		elSolText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.elsoldemexico.com.mx/");
				openNewsWebPage();
			}
		});
		
		magentaText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://codigomagenta.com.mx/");
				openNewsWebPage();
			}
		});
		
		jornadaText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.jornada.com.mx/");
				openNewsWebPage();
			}
		});
		
		amanecerText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.diarioamanecer.com.mx/");
				openNewsWebPage();
			}
		});
		
		excelsiorText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://m.excelsior.com.mx/");
				openNewsWebPage();
			}
		});
		
		heraldoText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://heraldodemexico.com.mx/");
				openNewsWebPage();
			}
		});
		
		reformaText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://iphone.reforma.com/aplicaciones/home/");
				openNewsWebPage();
			}
		});
	}
	
	
	/**
	 * Relies on bindViews having filled the fields. The title gets the same bold font as the
	 * labels. The toolbar elevation of 10 is in pixels and draws a shadow under the bar. Hiding
	 * the vertical scrollbar leaves scrolling itself enabled.
	 */
	private void configureViews() {
		applyNewsTypeface();
		applyCardBackgrounds();
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		toolbarLayout.setElevation(10);
		scrollView.setVerticalScrollBarEnabled(false);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflating the layout, binding the views and styling them must run in this order. The ad
		// SDK is initialised last, before any tap can reach StartAppAd.showAd.
		setContentView(R.layout.general);
		bindViews(savedInstanceState);
		configureViews();
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only forwards to the superclass; no request codes are handled here.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
