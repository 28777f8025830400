/*
 * Drives the menu screen through its section panels, its info and share icons, and the back dialog
 * that offers rating, leaving or staying. Each test gets a fresh menu from the setup method.
 * Started activities are read back with getNextStartedActivity, which hands out each recorded
 * intent once.
 */
package com.midelio.periodicosmexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
	
	/**
	 * Store page that both the share text and the rate button must point at.
	 */
	private static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.midelio.periodicosmexico";
	
	private MenuActivity menu;
	
	@Before
	public void openMenu() {
		menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
	}
	
	@Test
	public void eachPanelOpensItsSection() {
		// NoticiasActivity asks the news API when it opens; with no replacement running the
		// request fails here instead of leaving the machine.
		LocalNewsApi.install();
		// Panels and screens pair by index; the sixth panel, panel_foro, opens NoticiasActivity.
		int[] panels = {R.id.panel_general, R.id.panel_regional, R.id.panel_economia, R.id.panel_deporte, R.id.panel_celebridad, R.id.panel_foro};
		Class<?>[] screens = {GeneralActivity.class, RegionalActivity.class, EconomiaActivity.class, DeporteActivity.class, ModaActivity.class, NoticiasActivity.class};
		for (int i = 0; i < panels.length; i++) {
			menu.findViewById(panels[i]).performClick();
			Intent started = shadowOf(menu).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// Checked by equality, not as a bit test: the intent carries FLAG_ACTIVITY_CLEAR_TOP
			// and no other flag.
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
			// The screen builds from its layout, each view it looks up present.
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup();
		}
	}
	
	@Test
	public void infoIconShowsWhatTheAppDoes() {
		menu.findViewById(R.id.imageview8).performClick();
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(info.isShowing());
		// The dialog's content view holds the description text as its first child.
		TextView text = (TextView) ((ViewGroup) shadowOf(info).getView()).getChildAt(0);
		assertTrue(text.getText().toString().startsWith("Periódicos Mexicanos reúne"));
	}
	
	@Test
	public void shareIconOffersTheShareText() {
		menu.findViewById(R.id.imageview1).performClick();
		Intent chooser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		// The chooser wraps the real ACTION_SEND intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.startsWith("Hola, Descarga la aplicación *Periódicos Mexicanos*"));
		assertTrue(text.endsWith(STORE_URL));
	}
	
	@Test
	public void backAsksToRateLeaveOrStay() {
		// Cancelar only closes the dialog: the menu stays open and starts nothing.
		assertEquals("Cancelar", pressBackAndTap(AlertDialog.BUTTON_NEGATIVE));
		assertFalse(menu.isFinishing());
		assertNull(shadowOf(menu).getNextStartedActivity());
		
		assertEquals("Calificar ahora", pressBackAndTap(AlertDialog.BUTTON_POSITIVE));
		Intent rate = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(STORE_URL, rate.getDataString());
		// Rating opens the store page but leaves the menu open.
		assertFalse(menu.isFinishing());
		
		assertEquals("Salir", pressBackAndTap(AlertDialog.BUTTON_NEUTRAL));
		assertTrue(menu.isFinishing());
	}
	
	/**
	 * Presses back, checks the dialog titled IMPORTANTE and taps the button of the given kind. It
	 * returns that button's label so the caller also checks which text sits on it. Each call
	 * fetches the latest dialog, so the three presses in backAsksToRateLeaveOrStay each act on a
	 * newly shown one.
	 */
	private String pressBackAndTap(int which) {
		menu.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("IMPORTANTE", shadowOf(dialog).getTitle().toString());
		Button button = dialog.getButton(which);
		button.performClick();
		// Runs the queued main-looper work so the dismissal has happened before isShowing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		return button.getText().toString();
	}
}
