/*
 * Checks the ad counter that the outlet screens share, kept as a string under "ads" in the "ads"
 * preferences. Each label tap adds one, and the second tap from 0 shows the ad toast and puts the
 * count back to 0. A stored count above 2 goes to 0 on the next tap without a toast.
 */
package com.midelio.periodicosmexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdCounterTest {
	
	private SharedPreferences ads;
	
	@Before
	public void seedCounter() {
		// As MainActivity seeds it on first launch.
		ads = RuntimeEnvironment.getApplication().getSharedPreferences("ads", Activity.MODE_PRIVATE);
		// commit rather than apply, so the value is written before the screen reads it.
		ads.edit().putString("ads", "0").commit();
	}
	
	@Test
	public void everySecondOpenShowsTheAd() {
		GeneralActivity general = Robolectric.buildActivity(GeneralActivity.class).setup().get();
		general.findViewById(R.id.textview_jornada).performClick();
		assertEquals("1", ads.getString("ads", ""));
		assertFalse(ShadowToast.showedToast("Anuncio Publicitario"));
		
		general.findViewById(R.id.textview_jornada).performClick();
		assertTrue(ShadowToast.showedToast("Anuncio Publicitario"));
		assertEquals("0", ads.getString("ads", ""));
	}
	
	@Test
	public void storedCountAboveTwoGoesBackToZero() {
		ads.edit().putString("ads", "5").commit();
		Robolectric.buildActivity(ModaActivity.class).setup().get().findViewById(R.id.textview_vogue).performClick();
		assertEquals("0", ads.getString("ads", ""));
		assertFalse(ShadowToast.showedToast("Anuncio Publicitario"));
	}
	
	@Test
	public void counterIsSharedByAllScreens() {
		// One tap on Regional and one on Deporte add up to the showing tap, so both screens read
		// and write the same stored count.
		Robolectric.buildActivity(RegionalActivity.class).setup().get().findViewById(R.id.textview_norte).performClick();
		Robolectric.buildActivity(DeporteActivity.class).setup().get().findViewById(R.id.textview_record).performClick();
		assertTrue(ShadowToast.showedToast("Anuncio Publicitario"));
		assertEquals("0", ads.getString("ads", ""));
	}
}
