/*
 * Checks the splash screen: it seeds the ad counter with "0" and, about two seconds later, opens
 * the menu and finishes, unless it was closed first.
 */
package com.midelio.periodicosmexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	@Test
	public void splashSeedsAdCounterThenOpensMenuAfterTwoSeconds() throws InterruptedException {
		MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("0", splash.getSharedPreferences("ads", Context.MODE_PRIVATE).getString("ads", ""));
		
		// The Timer runs on real time.
		Thread.sleep(2300);
		shadowOf(Looper.getMainLooper()).idle();
		
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
	
	@Test
	public void splashLeftWithinTwoSecondsOpensNoMenu() throws InterruptedException {
		ActivityController<MainActivity> splash = Robolectric.buildActivity(MainActivity.class).setup();
		// Takes the splash through pause, stop and destroy well before the delay ends.
		splash.pause().stop().destroy();
		
		Thread.sleep(2300);
		shadowOf(Looper.getMainLooper()).idle();
		
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
