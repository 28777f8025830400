/*
 * Shows a scrolling screen of sixteen news outlet labels; tapping one opens that outlet's fixed
 * address in WebActivity. onCreate loads the layout, bindViews finds every view and attaches the
 * click listeners, and setupScreen then applies the rounded backgrounds and the bold asset font.
 * Each label's listener writes its address into the shared webIntent and calls openWebPage, which
 * first advances an ad counter kept in the "ads" preferences, the same file and key
 * NoticiasActivity updates, and shows a StartApp ad when that counter reaches 2.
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

public class RegionalActivity extends Activity {
	
	private LinearLayout rootLayout;
	private LinearLayout toolbar;
	private ScrollView scrollView;
	private LinearLayout headerCard;
	private ImageView backButton;
	private TextView titleText;
	private LinearLayout cardRow4;
	private LinearLayout cardRow13;
	private TextView subtitleText;
	private LinearLayout cardRow5;
	private LinearLayout cardRow6;
	private LinearLayout cardRow7;
	private LinearLayout cardRow8;
	private LinearLayout cardRow9;
	private LinearLayout cardRow10;
	private LinearLayout cardRow17;
	private LinearLayout cardRow18;
	/**
	 * The sixteen TextViews from here on are the tappable outlet labels; each gets a background, a
	 * font and a click listener.
	 */
	private TextView eldeformaText;
	private TextView diarioMexicoText;
	private TextView uniradioText;
	private TextView irapuatoText;
	private TextView informativoText;
	private TextView chilangoText;
	private TextView expresoText;
	private TextView vanguardiaText;
	private TextView imparcialText;
	private TextView cuartoPoderText;
	private TextView aristeguiText;
	private TextView colimaText;
	private TextView norteText;
	private TextView elSigloText;
	private TextView sinEmbargoText;
	private TextView politicoText;
	private SharedPreferences adsPrefs;
	/**
	 * One Intent shared by every label; a tap overwrites its "url" extra, so only the address of
	 * the latest tap is sent.
	 */
	private Intent webIntent = new Intent();
	/**
	 * All sixteen outlet labels use the same asset font in bold. The asset is loaded
	 * again on each call.
	 */
	private void applyFonts() {
		eldeformaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		diarioMexicoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		uniradioText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		irapuatoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		informativoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		chilangoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		expresoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		vanguardiaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		imparcialText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		cuartoPoderText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		colimaText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		aristeguiText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		norteText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		elSigloText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		sinEmbargoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		politicoText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		
	}
	// Counts opened pages and shows an ad every second one before opening the web view
	private void openWebPage() {
		// Same counter logic as NoticiasActivity: the stored text is parsed as a double, increased
		// and saved back as a whole number, so "1" becomes "2" and the check below then shows the
		// ad and stores "0". Because the preference file is shared, a tap on either screen moves
		// the same count.
		adsPrefs.edit().putString("ads", String.valueOf((long)(Double.parseDouble(adsPrefs.getString("ads", ""))+1))).commit();
		if (adsPrefs.getString("ads", "").equals("2")) {
			util.MessageUtil.showMessage(getApplicationContext(), "Anuncio Publicitario");
			StartAppAd.showAd(RegionalActivity.this);
			adsPrefs.edit().putString("ads", "0").commit();
		}
		// A stored count above 2, such as "4" raised to "5", drops back to "0" with no ad.
		if (Double.parseDouble(adsPrefs.getString("ads", "")) > 2) {
			adsPrefs.edit().putString("ads", "0").commit();
		}
		// With FLAG_ACTIVITY_CLEAR_TOP, if a WebActivity is already in this task, the activities
		// above it are closed and this Intent is delivered to it at the top instead of stacking
		// another copy.
		webIntent.setClass(getApplicationContext(), WebActivity.class);
		webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(webIntent);
	}
	/**
	 * Light grey rounded background with no elevation, unlike the white elevated cards in
	 * NoticiasActivity; the corner radius 15 is in pixels.
	 */
	private void styleCard(final View _view) {
		GradientDrawable card = new GradientDrawable();
		card.setColor(Color.parseColor("#EEEEEE"));
		card.setCornerRadius(15);
		_view.setBackground(card);
	}
	
	
	
	
	/**
	 * Applies that background to the outlet labels themselves, not to the row layouts holding
	 * them; the set of sixteen matches applyFonts and the listeners in bindViews.
	 */
	private void styleAllCards() {
		styleCard(eldeformaText);
		styleCard(diarioMexicoText);
		styleCard(uniradioText);
		styleCard(irapuatoText);
		styleCard(informativoText);
		styleCard(chilangoText);
		styleCard(expresoText);
		styleCard(vanguardiaText);
		styleCard(imparcialText);
		styleCard(cuartoPoderText);
		styleCard(aristeguiText);
		styleCard(colimaText);
		styleCard(norteText);
		styleCard(elSigloText);
		styleCard(sinEmbargoText);
		styleCard(politicoText);
	}
	
	
	/**
	 * Every field used by setupScreen, styleAllCards and applyFonts is assigned here, so this must
	 * run before them or those calls would reach null views. The savedState argument is not read.
	 */
	private void bindViews(Bundle savedState) {
		rootLayout = findViewById(R.id.linear1);
		toolbar = findViewById(R.id.barra);
		scrollView = findViewById(R.id.vscroll1);
		headerCard = findViewById(R.id.linear16);
		backButton = findViewById(R.id.imageview1);
		titleText = findViewById(R.id.textview1);
		cardRow4 = findViewById(R.id.linear4);
		cardRow13 = findViewById(R.id.linear13);
		subtitleText = findViewById(R.id.textview2);
		cardRow5 = findViewById(R.id.linear5);
		cardRow6 = findViewById(R.id.linear6);
		cardRow7 = findViewById(R.id.linear7);
		cardRow8 = findViewById(R.id.linear8);
		cardRow9 = findViewById(R.id.linear9);
		cardRow10 = findViewById(R.id.linear10);
		cardRow17 = findViewById(R.id.linear17);
		cardRow18 = findViewById(R.id.linear18);
		eldeformaText = findViewById(R.id.textview_deforma);
		diarioMexicoText = findViewById(R.id.textview_mx);
		uniradioText = findViewById(R.id.textview_uni);
		irapuatoText = findViewById(R.id.textview_irapuato);
		informativoText = findViewById(R.id.textview_informativo);
		chilangoText = findViewById(R.id.textview_chilango);
		expresoText = findViewById(R.id.textview_expreso);
		vanguardiaText = findViewById(R.id.textview_vanguardia);
		imparcialText = findViewById(R.id.textview_imparcial);
		cuartoPoderText = findViewById(R.id.textview_cuartopodrr);
		aristeguiText = findViewById(R.id.textview_aristegui);
		colimaText = findViewById(R.id.textview_colima);
		norteText = findViewById(R.id.textview_norte);
		elSigloText = findViewById(R.id.textview_elsiglo);
		sinEmbargoText = findViewById(R.id.textview_sinembargo);
		politicoText = findViewById(R.id.textview_politico);
		// Opened with the same name and mode as in NoticiasActivity, so both screens read and
		// write one ad counter.
		adsPrefs = getSharedPreferences("ads", MODE_PRIVATE);
		
		// The back icon only finishes this screen, returning to whatever launched it.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		// Each outlet listener follows the same two steps: set the "url" extra on webIntent, then
		// call openWebPage, which starts WebActivity with that Intent. The extra has to be set
		// first, because openWebPage takes no address argument and sends whatever extra the Intent
		// holds at that moment.
		eldeformaText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://eldeforma.com/");
				openWebPage();
			}
		});
		
		diarioMexicoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://www.diariodemexico.com/");
				openWebPage();
			}
		});
		
		uniradioText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://www.uniradioinforma.com/");
				openWebPage();
			}
		});
		
		irapuatoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://www.elsoldeirapuato.com.mx/");
				openWebPage();
			}
		});
		
		informativoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://planoinformativo.com/");
				openWebPage();
			}
		});
		
		chilangoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://www.chilango.com/");
				openWebPage();
			}
		});
		
		expresoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://www.expreso.com.mx/");
				openWebPage();
			}
		});
		
		vanguardiaText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://vanguardia.com.mx/");
				openWebPage();
			}
		});
		
		imparcialText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://www.elimparcial.com/");
				openWebPage();
			}
		});
		
		cuartoPoderText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://www.cuartopoder.mx/");
				openWebPage();
			}
		});
		
		aristeguiText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://aristeguinoticias.com/");
				openWebPage();
			}
		});
		
		colimaText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://diariodecolima.com/");
				openWebPage();
			}
		});
		
		norteText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://iphone.elnorte.com/aplicaciones/home/");
				openWebPage();
			}
		});
		
		elSigloText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://www.elsiglodetorreon.com.mx/");
				openWebPage();
			}
		});
		
		sinEmbargoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "http://www.sinembargo.mx");
				openWebPage();
			}
		});
		
		politicoText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				webIntent.putExtra("url", "https://www.animalpolitico.com/");
				openWebPage();
			}
		});
		
	}
	
	
	private void setupScreen() {
		// The title gets the same bold asset font as the outlet labels, loaded separately here
		// rather than shared with applyFonts.
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		// setElevation takes pixels, so the toolbar's shadow depth is not scaled for screen
		// density.
		toolbar.setElevation(10);
		scrollView.setVerticalScrollBarEnabled(false);
		styleAllCards();
		applyFonts();
	}
	
	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		// setContentView must come before bindViews, since findViewById only finds views of the
		// layout already set.
		setContentView(R.layout.regional);
		bindViews(savedState);
		setupScreen();
		// StartAppSDK is initialised after the screen is built; the ad call in openWebPage only
		// happens after a tap, once onCreate has finished.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
	}
	
	
	
	/**
	 * onActivityResult only delegates to the superclass; no request codes are handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
}
