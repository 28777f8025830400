/*
 * Shows the app's main menu: a scrolling set of six category panels, each opening its own
 * activity, plus a toolbar with an info button and a share button. onCreate inflates the layout,
 * bindViews looks up every view and attaches the click handlers, and styleViews applies the
 * bundled bold font and the rounded card backgrounds; the StartApp SDK is started last. All six
 * panels share one navIntent whose target class is replaced on each click. Pressing back opens a
 * rating prompt instead of leaving directly.
 */
package com.midelio.periodicosmexico;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.startapp.sdk.adsbase.StartAppSDK;

public class MenuActivity extends Activity {

	private LinearLayout noticiasPanel;
	private LinearLayout mainLayout;
	private LinearLayout toolbar;
	private ScrollView scrollView;
	private ImageView infoButton;
	private TextView titleText;
	private ImageView shareButton;
	private LinearLayout bannerLayout;
	private LinearLayout footerLayout;
	private LinearLayout cardLayout;
	private LinearLayout wrapperLayout;
	private LinearLayout gridLayout;
	private LinearLayout rowLayout;
	private TextView footerText;
	private LinearLayout generalPanel;
	private LinearLayout regionalPanel;
	private ImageView generalIcon;
	private TextView generalLabel;
	private ImageView regionalIcon;
	private TextView regionalLabel;
	private LinearLayout economyPanel;
	private LinearLayout sportsPanel;
	private ImageView economyIcon;
	private TextView economyLabel;
	private ImageView sportsIcon;
	private TextView sportsLabel;
	private LinearLayout celebrityPanel;
	private LinearLayout celebrityLayout;
	private ImageView celebrityIcon;
	private TextView celebrityLabel;

	/**
	 * Reused by all six panel handlers; each click overwrites the target class and flags before
	 * starting, so no earlier destination carries over.
	 */
	private Intent navIntent = new Intent();
	/**
	 * Used only by the rating button in the back-press dialog, which sets its action and data
	 * again on every tap.
	 */
	private Intent ratingIntent = new Intent();
	/**
	 * Created once in bindViews and set up again on every back press; setTitle, setMessage and the
	 * button setters replace whatever the previous press set.
	 */
	private AlertDialog.Builder exitDialogBuilder;

	
	/**
	 * Holds the last shared message; it is filled in just before each share intent is built.
	 */
	private String shareText = "";
	
	
	/**
	 * Gives a view a solid dark-grey rounded background and a shadow. Both arguments are in pixels
	 * and narrowed to float, e.g. elevation 5 and radius 20 as styleViews passes. The new drawable
	 * replaces any background from the layout, and each call makes its own shape.
	 */
	private void applyCardStyle(View view, double elevation, double radius) {
		view.setElevation((float)elevation);
		GradientDrawable cardShape = new GradientDrawable();
		cardShape.setColor(Color.parseColor("#FF505050"));
		cardShape.setCornerRadius((float)radius);
		view.setBackground(cardShape);
	}
	
	
	private void showInfoDialog() {
		// A fresh dialog is built on every tap, so one inflated view is never shown in two
		// dialogs.
		AlertDialog infoDialog = new AlertDialog.Builder(this).create();
		// Inflated with no parent; the dialog becomes its container once it is set as the view.
		View infoView = getLayoutInflater().inflate(R.layout.info, null);
		infoDialog.setView(infoView);
		infoDialog.show();
	}
	
	
	/**
	 * Must run after setContentView, because each findViewById searches the inflated menu layout
	 * and would return null before it.
	 */
	private void bindViews(Bundle savedInstanceState) {
		noticiasPanel = (LinearLayout) findViewById(R.id.panel_foro);
		mainLayout = (LinearLayout) findViewById(R.id.linear1);
		toolbar = (LinearLayout) findViewById(R.id.barra);
		scrollView = (ScrollView) findViewById(R.id.vscroll1);
		infoButton = (ImageView) findViewById(R.id.imageview8);
		titleText = (TextView) findViewById(R.id.textview1);
		shareButton = (ImageView) findViewById(R.id.imageview1);
		bannerLayout = (LinearLayout) findViewById(R.id.linear4);
		footerLayout = (LinearLayout) findViewById(R.id.linear17);
		cardLayout = (LinearLayout) findViewById(R.id.linear15);
		wrapperLayout = (LinearLayout) findViewById(R.id.linear6);
		gridLayout = (LinearLayout) findViewById(R.id.linear5);
		rowLayout = (LinearLayout) findViewById(R.id.linear11);
		footerText = (TextView) findViewById(R.id.textview8);
		generalPanel = (LinearLayout) findViewById(R.id.panel_general);
		regionalPanel = (LinearLayout) findViewById(R.id.panel_regional);
		generalIcon = (ImageView) findViewById(R.id.imageview2);
		generalLabel = (TextView) findViewById(R.id.textview2);
		regionalIcon = (ImageView) findViewById(R.id.imageview3);
		regionalLabel = (TextView) findViewById(R.id.textview3);
		economyPanel = (LinearLayout) findViewById(R.id.panel_economia);
		sportsPanel = (LinearLayout) findViewById(R.id.panel_deporte);
		economyIcon = (ImageView) findViewById(R.id.imageview4);
		economyLabel = (TextView) findViewById(R.id.textview4);
		sportsIcon = (ImageView) findViewById(R.id.imageview5);
		sportsLabel = (TextView) findViewById(R.id.textview5);
		celebrityPanel = (LinearLayout) findViewById(R.id.panel_celebridad);
		celebrityLayout = (LinearLayout) findViewById(R.id.linear14);
		celebrityIcon = (ImageView) findViewById(R.id.imageview7);
		celebrityLabel = (TextView) findViewById(R.id.textview6);
		exitDialogBuilder = new AlertDialog.Builder(this);
		
		infoButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				showInfoDialog();
			}
		});
		
		shareButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				// The message and store link are rebuilt on every tap and sent as plain text.
				shareText = "Hola, Descarga la aplicación *Periódicos Mexicanos*, navega por todos los periódicos mas reconocidos del pais desde la aplicación y mantente informado las 24 horas del día. \n *Descárgalo ahora gratis* \nhttps://play.google.com/store/apps/details?id=com.midelio.periodicosmexico";
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
				// Wrapping the intent in a chooser makes the system list the apps that accept text
				// each time, rather than reusing a remembered default.
				startActivity(Intent.createChooser(shareIntent, "Share using"));
			}
		});
		
		generalPanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				navIntent.setClass(getApplicationContext(), GeneralActivity.class);
				// With CLEAR_TOP, if the target is already in this task, the activities above it
				// are closed instead of another copy being stacked on top.
				navIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(navIntent);
			}
		});
		
		regionalPanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				navIntent.setClass(getApplicationContext(), RegionalActivity.class);
				navIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(navIntent);
			}
		});
		
		economyPanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				navIntent.setClass(getApplicationContext(), EconomiaActivity.class);
				navIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(navIntent);
			}
		});
		
		sportsPanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				navIntent.setClass(getApplicationContext(), DeporteActivity.class);
				navIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(navIntent);
			}
		});
		
		celebrityPanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				navIntent.setClass(getApplicationContext(), ModaActivity.class);
				navIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(navIntent);
			}
		});
		
		noticiasPanel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View _view) {
				navIntent.setClass(getApplicationContext(), NoticiasActivity.class);
				navIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(navIntent);
			}
		});
	}
	
	
	/**
	 * Relies on bindViews having filled every field; the same font asset is loaded anew for each
	 * label.
	 */
	private void styleViews() {
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		footerText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		generalLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		regionalLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		economyLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		sportsLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		celebrityLabel.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/station_more_block_20190903092116.ttf"), Typeface.BOLD);
		// Ten pixels puts the toolbar's shadow above the cards, whose elevation is five.
		toolbar.setElevation(10);
		scrollView.setVerticalScrollBarEnabled(false);
		
		applyCardStyle(generalPanel, 5, 20);
		applyCardStyle(regionalPanel, 5, 20);
		applyCardStyle(economyPanel, 5, 20);
		applyCardStyle(sportsPanel, 5, 20);
		applyCardStyle(celebrityPanel, 5, 20);
		applyCardStyle(noticiasPanel, 5, 20);
	}

	/**
	 * Back is overridden without calling super, so pressing it never closes the menu by itself;
	 * the activity ends only through the Salir button.
	 */
	@Override
	public void onBackPressed() {
		exitDialogBuilder.setTitle("IMPORTANTE");
		exitDialogBuilder.setMessage("Te gusta esta aplicación?\n\nPor favor, dejanos saber tu experiencia sobre esta aplicación, no te llevará mas de un minuto.\n\nCalificar   •      ★ ★ ★ ★ ★");
		exitDialogBuilder.setPositiveButton("Calificar ahora", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				ratingIntent.setAction(Intent.ACTION_VIEW);
				// Opens the app's store page for rating; the menu stays open underneath.
				ratingIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.midelio.periodicosmexico"));
				startActivity(ratingIntent);
			}
		});
		exitDialogBuilder.setNeutralButton("Salir", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				finish();
			}
		});
		// The empty handler still makes the button appear; tapping it just dismisses the dialog
		// and leaves the menu as it was.
		exitDialogBuilder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface _dialog, int _which) {
				
			}
		});
		// A new dialog is created from the shared builder on each press.
		exitDialogBuilder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		// bindViews must come before styleViews, which uses the fields it fills.
		bindViews(savedInstanceState);
		styleViews();
		// Starts the StartApp ad SDK for this activity once the menu is built.
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
	}

	/**
	 * Only forwards to the base class; no request codes are handled here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
}
