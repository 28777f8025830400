/*
 * Shows a screen of economy news sources. Tapping a source label stores its address in one reused
 * intent and passes through open_web_with_ad, which counts taps in the "ads" preferences, may show
 * an ad, and then starts WebActivity. onCreate sets the layout, initialize binds views and
 * listeners, and initializeLogic styles them; each step needs the one before. The tap count lives
 * in the same preferences file and key that DeporteActivity uses, so both screens share it.
 */
package com.midelio.periodicosmexico;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Lists economy news sources. Tapping a label stores its URL and opens WebActivity through
 * open_web_with_ad.
 */
public class EconomiaActivity extends Activity {
	
	/**
	 * A single intent carries whichever address was tapped last, because the "url" extra is
	 * replaced on each click.
	 */
	private Intent webIntent = new Intent();
	
	private LinearLayout linearLayout1;
	private LinearLayout barLayout;
	private ScrollView scrollView;
	private LinearLayout linearLayout11;
	private ImageView backButton;
	private TextView titleText;
	private LinearLayout linearLayout4;
	private LinearLayout linearLayout9;
	private TextView subtitleText;
	private LinearLayout linearLayout5;
	private LinearLayout linearLayout6;
	private LinearLayout linearLayout7;
	private LinearLayout linearLayout12;
	private TextView forbesText;
	private TextView lideresText;
	private TextView financieroText;
	private TextView lidereText;
	private TextView dineroText;
	private TextView altoNivelText;
	private TextView fortunaText;
	private TextView expansionText;
	
	private SharedPreferences adPrefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run first so that the view lookups in initialize find this layout's widgets.
		setContentView(R.layout.economia);
		initialize(savedInstanceState);
		initializeLogic();
		// The ad SDK starts once the views are set up; showAd is called only from
		// open_web_with_ad.
		com.startapp.sdk.adsbase.StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		
	}
	
	/**
	 * Binds each widget by id with a cast to its type and registers the click handlers; the bundle
	 * parameter is not used.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linearLayout1 = (LinearLayout) findViewById(R.id.linear1);
		barLayout = (LinearLayout) findViewById(R.id.barra);
		scrollView = (ScrollView) findViewById(R.id.vscroll1);
		linearLayout11 = (LinearLayout) findViewById(R.id.linear11);
		backButton = (ImageView) findViewById(R.id.imageview1);
		titleText = (TextView) findViewById(R.id.textview1);
		linearLayout4 = (LinearLayout) findViewById(R.id.linear4);
		linearLayout9 = (LinearLayout) findViewById(R.id.linear9);
		subtitleText = (TextView) findViewById(R.id.textview2);
		linearLayout5 = (LinearLayout) findViewById(R.id.linear5);
		linearLayout6 = (LinearLayout) findViewById(R.id.linear6);
		linearLayout7 = (LinearLayout) findViewById(R.id.linear7);
		linearLayout12 = (LinearLayout) findViewById(R.id.linear12);
		forbesText = (TextView) findViewById(R.id.textview_forbes);
		lideresText = (TextView) findViewById(R.id.textview_lideres);
		financieroText = (TextView) findViewById(R.id.textview_financiero);
		lidereText = (TextView) findViewById(R.id.textview_lidere);
		dineroText = (TextView) findViewById(R.id.textview_dinero);
		altoNivelText = (TextView) findViewById(R.id.textview_an);
		fortunaText = (TextView) findViewById(R.id.textview_fortuna);
		expansionText = (TextView) findViewById(R.id.textview_expansion);
		// Private mode keeps the file to this app; the counter key inside it is also "ads".
		adPrefs = getSharedPreferences("ads", Activity.MODE_PRIVATE);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Each source handler sets the "url" extra, then defers to open_web_with_ad for counting
		// and navigation.
		forbesText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.forbes.com.mx/");
				open_web_with_ad();
			}
		});
		
		lideresText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://expansion.mx/");
				open_web_with_ad();
			}
		});
		
		financieroText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.elfinanciero.com.mx/");
				open_web_with_ad();
			}
		});
		
		lidereText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://lideresmexicanos.com/");
				open_web_with_ad();
			}
		});
		
		dineroText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://m.dineroenimagen.com/");
				open_web_with_ad();
			}
		});
		
		altoNivelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.altonivel.com.mx/");
				open_web_with_ad();
			}
		});
		
		fortunaText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://revistafortuna.com.mx/contenido/");
				open_web_with_ad();
			}
		});
		
		expansionText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://expansion.mx/");
				open_web_with_ad();
			}
		});
	}
	
	private void initializeLogic() {
		// Applies the rounded backgrounds and label fonts before styling the title and the bar.
		button_corners();
		text_fonts();
		// Bold, matching the source labels styled in text_fonts.
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		// Raises the top bar with an elevation of 10 pixels so it casts a shadow.
		barLayout.setElevation(10);
		// Hides the vertical scrollbar while leaving scrolling itself enabled.
		scrollView.setVerticalScrollBarEnabled(false);
	}
	
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	private void button_corners() {
		
		// Gives each label its own drawable: an opaque light grey fill in ARGB form with corners
		// rounded to 15 pixels.
		GradientDrawable corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		forbesText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		lideresText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		financieroText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		lidereText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		altoNivelText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		fortunaText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		dineroText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		expansionText.setBackground(corners);
	}
	
	
	private void text_fonts() {
		// Loads the asset font separately for each label and applies it in bold.
		forbesText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		lideresText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		financieroText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		lidereText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		dineroText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		altoNivelText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		fortunaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		expansionText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		
	}
	
	
	private void open_web_with_ad() {
		// Increments the stored counter. The string is parsed as a double, one is added, and the
		// cast to long stores "3" rather than "3.0". commit finishes writing before the next read.
		adPrefs.edit().putString("ads", String.valueOf((long)(Double.parseDouble(adPrefs.getString("ads", "")) + 1))).commit();
		// When the count reaches exactly 2, the notice and the ad are shown and the counter
		// resets. Since the count is shared, this happens on every second tap across both screens.
		if (adPrefs.getString("ads", "").equals("2")) {
			util.MessageUtil.showMessage(getApplicationContext(),"Anuncio Publicitario");
			com.startapp.sdk.adsbase.StartAppAd.showAd(this);
			adPrefs.edit().putString("ads", "0").commit();
		}
		// Resets any larger count to 0 without an ad; for example, a stored 4 becomes 5 on this
		// tap and is then cleared.
		if (Double.parseDouble(adPrefs.getString("ads", "")) > 2) {
			adPrefs.edit().putString("ads", "0").commit();
		}
		// The page opens after the counter logic on every tap, with or without an ad.
		webIntent.setClass(getApplicationContext(), WebActivity.class);
		// Clears any activities above an existing WebActivity in the task instead of stacking
		// another instance.
		webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(webIntent);
	}
	
}
