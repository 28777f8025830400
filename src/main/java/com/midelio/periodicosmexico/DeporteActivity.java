/*
 * Shows a screen of sports news sources. Tapping a source label puts its address into one shared
 * intent under the "url" extra and hands off to open_web_with_ad, which may show an ad before
 * starting WebActivity. onCreate must set the layout before initialize looks up views and wires
 * listeners, and initializeLogic then styles those views, so the three run in that order. A tap
 * counter kept in the "ads" preferences decides when an ad appears. EconomiaActivity reads and
 * writes the same file and key, so taps on both screens add to one count.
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
 * Lists sports news sources. Tapping a label stores its URL and opens WebActivity through
 * open_web_with_ad.
 */
public class DeporteActivity extends Activity {
	
	/**
	 * Reused for every tap. Each click overwrites the "url" extra before the intent starts, so
	 * only the latest address is sent.
	 */
	private Intent webIntent = new Intent();
	
	private LinearLayout linearLayout1;
	private LinearLayout barLayout;
	private ScrollView scrollView;
	private LinearLayout linearLayout13;
	private ImageView backButton;
	private TextView titleText;
	private LinearLayout linearLayout3;
	private LinearLayout linearLayout11;
	private TextView subtitleText;
	private LinearLayout linearLayout4;
	private LinearLayout linearLayout5;
	private LinearLayout linearLayout6;
	private LinearLayout linearLayout7;
	private LinearLayout linearLayout14;
	private TextView milenioText;
	private TextView medioTiempoText;
	private TextView elSigloText;
	private TextView espnText;
	private TextView recordText;
	private TextView estadioText;
	private TextView canchaText;
	private TextView estoText;
	private TextView ovacionesText;
	private TextView monkeyText;
	
	/**
	 * Holds the tap counter as a numeric string under the key "ads".
	 */
	private SharedPreferences adPrefs;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initialize, since findViewById only finds views in the layout that has
		// been set.
		setContentView(R.layout.deporte);
		initialize(savedInstanceState);
		initializeLogic();
		// Starts the ad SDK once the views are ready; in this class an ad is shown only from
		// open_web_with_ad.
		com.startapp.sdk.adsbase.StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		
	}
	
	/**
	 * Looks up each view by id and casts it to its widget type, then attaches the click handlers;
	 * the saved-state bundle is not read.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linearLayout1 = (LinearLayout) findViewById(R.id.linear1);
		barLayout = (LinearLayout) findViewById(R.id.barra);
		scrollView = (ScrollView) findViewById(R.id.vscroll1);
		linearLayout13 = (LinearLayout) findViewById(R.id.linear13);
		backButton = (ImageView) findViewById(R.id.imageview1);
		titleText = (TextView) findViewById(R.id.textview1);
		linearLayout3 = (LinearLayout) findViewById(R.id.linear3);
		linearLayout11 = (LinearLayout) findViewById(R.id.linear11);
		subtitleText = (TextView) findViewById(R.id.textview2);
		linearLayout4 = (LinearLayout) findViewById(R.id.linear4);
		linearLayout5 = (LinearLayout) findViewById(R.id.linear5);
		linearLayout6 = (LinearLayout) findViewById(R.id.linear6);
		linearLayout7 = (LinearLayout) findViewById(R.id.linear7);
		linearLayout14 = (LinearLayout) findViewById(R.id.linear14);
		milenioText = (TextView) findViewById(R.id.textview_milenio);
		medioTiempoText = (TextView) findViewById(R.id.textview_mediotiempo);
		elSigloText = (TextView) findViewById(R.id.textview_els);
		espnText = (TextView) findViewById(R.id.textviewespn);
		recordText = (TextView) findViewById(R.id.textview_record);
		estadioText = (TextView) findViewById(R.id.textview_obf);
		canchaText = (TextView) findViewById(R.id.textview_cancha);
		estoText = (TextView) findViewById(R.id.textview_esto);
		ovacionesText = (TextView) findViewById(R.id.textview_ovaciones);
		monkeyText = (TextView) findViewById(R.id.textview_mokey);
		// MODE_PRIVATE keeps the file to this app; the file and the counter key inside it are both
		// named "ads".
		adPrefs = getSharedPreferences("ads", Activity.MODE_PRIVATE);
		
		// The back image closes this screen and returns to whatever started it.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Every source label follows the same pattern: set the address, then open it through the
		// shared ad step.
		milenioText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.milenio.com/deportes");
				open_web_with_ad();
			}
		});
		
		medioTiempoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.mediotiempo.com/");
				open_web_with_ad();
			}
		});
		
		elSigloText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.elsiglodedurango.com.mx/noticias/deportes.html");
				open_web_with_ad();
			}
		});
		
		espnText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.espn.com.mx/");
				open_web_with_ad();
			}
		});
		
		recordText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.record.com.mx/");
				open_web_with_ad();
			}
		});
		
		estadioText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.estadiodeportes.mx/");
				open_web_with_ad();
			}
		});
		
		canchaText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.cancha.com/Defaultr.htm");
				open_web_with_ad();
			}
		});
		
		estoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.esto.com.mx/");
				open_web_with_ad();
			}
		});
		
		ovacionesText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://ovaciones.com/");
				open_web_with_ad();
			}
		});
		
		monkeyText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				webIntent.putExtra("url", "https://www.monkeymotor.net/?m=1");
				open_web_with_ad();
			}
		});
	}
	
	private void initializeLogic() {
		// The font asset is loaded again on each createFromAsset call.
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		// Elevation is given in pixels and makes the top bar cast a shadow.
		barLayout.setElevation(10);
		scrollView.setVerticalScrollBarEnabled(false);
		// Styles the source labels, first with rounded grey backgrounds and then with the bold
		// asset font.
		button_corners();
		text_fonts();
	}
	
	
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	private void text_fonts() {
		// The style argument asks for bold on top of the loaded face, the same for every source
		// label.
		milenioText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		medioTiempoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		elSigloText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		espnText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		recordText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		estadioText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		canchaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		estoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		ovacionesText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		monkeyText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
	}
	
	
	private void button_corners() {
		// Builds a fresh drawable for each label so no two views share one background object. The
		// colour is opaque light grey in ARGB form, and the corner radius is in pixels.
		GradientDrawable corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		milenioText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		medioTiempoText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		elSigloText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		espnText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		recordText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		estadioText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		canchaText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		estoText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		ovacionesText.setBackground(corners);
		
		corners=new GradientDrawable();
		corners.setColor(0xFFEEEEEE);
		corners.setCornerRadius(15);
		monkeyText.setBackground(corners);
	}
	
	
	private void open_web_with_ad() {
		// Reads the counter, adds one and writes it back as a whole number, so a stored "1"
		// becomes "2" rather than "2.0". commit writes synchronously, so the checks below read the
		// new value.
		adPrefs.edit().putString("ads", String.valueOf((long)(Double.parseDouble(adPrefs.getString("ads", "")) + 1))).commit();
		// Shows an ad on every second tap. From 0, the first tap stores 1 with no ad; the second
		// stores 2, which shows the notice and the ad and resets the count to 0.
		if (adPrefs.getString("ads", "").equals("2")) {
			util.MessageUtil.showMessage(getApplicationContext(),"Anuncio Publicitario");
			com.startapp.sdk.adsbase.StartAppAd.showAd(this);
			adPrefs.edit().putString("ads", "0").commit();
		}
		// Catches a count already above 2: a stored 5 becomes 6 on this tap and is reset to 0 with
		// no ad, putting the counter back in its 0 to 2 cycle.
		if (Double.parseDouble(adPrefs.getString("ads", "")) > 2) {
			adPrefs.edit().putString("ads", "0").commit();
		}
		// Runs whether or not an ad was shown, so every tap ends by opening the page.
		webIntent.setClass(getApplicationContext(), WebActivity.class);
		// If WebActivity is already in the task, the activities above it are cleared rather than
		// another instance being stacked on top.
		webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(webIntent);
	}
	
}
