/*
 * For each outlet label in the table, opens its screen by class name and checks that the label is
 * drawn like the others. It taps the label and checks that WebActivity starts for the site's
 * address, with only FLAG_ACTIVITY_CLEAR_TOP set, and loads exactly that address. The screen's
 * back arrow must then finish the list screen.
 */
package com.midelio.periodicosmexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class OutletListsTest {
	
	/**
	 * Each row is a screen class name, a label view id and the expected address; the index in the
	 * test name tells the two EconomiaActivity rows apart.
	 */
	@ParameterizedRobolectricTestRunner.Parameters(name = "{0} {index}")
	public static Collection<Object[]> screens() {
		return Arrays.asList(new Object[][] {
			{"GeneralActivity", R.id.textview_milenio, "https://www.milenio.com/"},
			{"RegionalActivity", R.id.textview_sinembargo, "http://www.sinembargo.mx"},
			{"EconomiaActivity", R.id.textview_lideres, "https://expansion.mx/"},
			{"EconomiaActivity", R.id.textview_expansion, "https://expansion.mx/"},
			{"DeporteActivity", R.id.textview_milenio, "https://www.milenio.com/deportes"},
			{"ModaActivity", R.id.textview_informdor, "https://www.informador.mx/farandula-t31"},
		});
	}
	
	private final String screen;
	private final int label;
	private final String url;
	
	public OutletListsTest(String screen, int label, String url) {
		this.screen = screen;
		this.label = label;
		this.url = url;
	}
	
	@Test
	public void labelOpensItsSiteInWebActivityAndBackArrowCloses() throws ClassNotFoundException {
		// Class.forName needs the full name, so the simple screen name gets the package prefix.
		Activity list = Robolectric.buildActivity(Class.forName("com.midelio.periodicosmexico." + screen).asSubclass(Activity.class)).setup().get();
		// The counter as MainActivity seeds it on first launch.
		list.getSharedPreferences("ads", Activity.MODE_PRIVATE).edit().putString("ads", "0").commit();
		
		TextView site = list.findViewById(label);
		// Shown like every other label: the rounded card and the bold asset font.
		assertEquals(View.VISIBLE, site.getVisibility());
		assertTrue(site.getBackground() instanceof GradientDrawable);
		assertEquals(Typeface.BOLD, site.getTypeface().getStyle());
		site.performClick();
		Intent started = shadowOf(list).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(url, started.getStringExtra("url"));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
		
		// Builds WebActivity from the very intent the tap started, so the loaded address comes
		// from its url extra.
		WebActivity web = Robolectric.buildActivity(WebActivity.class, started).setup().get();
		WebView page = web.findViewById(R.id.webview1);
		assertEquals(url, shadowOf(page).getLastLoadedUrl());
		
		// On these list screens imageview1 is the back arrow.
		list.findViewById(R.id.imageview1).performClick();
		assertTrue(list.isFinishing());
	}
}
