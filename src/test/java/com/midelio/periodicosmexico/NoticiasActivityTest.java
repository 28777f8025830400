/*
 * Runs the news screen against a local server that answers from the articles data file. It checks
 * that headlines arrive as list rows and that a tapped row opens its article in WebActivity. It
 * also checks that a request with no answer leaves the screen empty. Setup starts the server,
 * publishes its port in newsapi.port and routes newsapi.org requests to it; teardown stops the
 * server and clears the port.
 */
package com.midelio.periodicosmexico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.nio.file.Paths;

import newsapi.NewsApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoticiasActivityTest {
	
	private NewsApiServer server;
	
	@Before
	public void startNewsApi() throws IOException {
		// The path is relative to the working directory of the test run.
		server = new NewsApiServer(Paths.get("stubs/newsapi/articles.json"));
		System.setProperty("newsapi.port", String.valueOf(server.getPort()));
		LocalNewsApi.install();
	}
	
	@After
	public void stopNewsApi() {
		server.stop();
		// With the port cleared, any later newsapi.org request in this JVM fails instead of going
		// to the stopped server.
		System.clearProperty("newsapi.port");
	}
	
	@Test
	public void listsMexicanHeadlinesAndOpensTheTappedOne() throws InterruptedException {
		NoticiasActivity noticias = Robolectric.buildActivity(NoticiasActivity.class).setup().get();
		// Seeds the ad counter as first launch does, before the row tap below.
		noticias.getSharedPreferences("ads", Activity.MODE_PRIVATE).edit().putString("ads", "0").commit();
		TextView count = noticias.findViewById(R.id.txt_numero);
		// Polls up to 100 times, about 5 s, until the count text is filled; an answer that never
		// comes fails the equality below instead of hanging.
		for (int i = 0; i < 100 && count.length() == 0; i++) {
			waitForAnswer();
		}
		assertEquals("3", count.getText().toString());
		
		ListView list = noticias.findViewById(R.id.listview1);
		ListAdapter rows = list.getAdapter();
		assertEquals(3, rows.getCount());
		String[] titles = {"Lluvias intensas en el centro del país durante el fin de semana", "El peso cierra la semana con ganancias frente al dólar", "La Liga MX define a sus finalistas"};
		// The second row shows "anonimo" where the first and third show their description text.
		String[] descriptions = {"Protección Civil pide tomar precauciones ante las tormentas previstas.", "anonimo", "Los dos mejores equipos del torneo se enfrentarán en la final."};
		for (int i = 0; i < 3; i++) {
			View row = rows.getView(i, null, list);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.txt_titulo)).getText().toString());
			assertEquals(descriptions[i], ((TextView) row.findViewById(R.id.txt_descripcion)).getText().toString());
		}
		
		rows.getView(2, null, list).findViewById(R.id.linear1).performClick();
		Intent started = shadowOf(noticias).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("https://www.record.com.mx/futbol-liga-mx/finalistas", started.getStringExtra("url"));
	}
	
	@Test
	public void requestWithNoAnswerLeavesTheListEmpty() throws InterruptedException {
		// Stopped before the screen opens, so its request finds nothing listening and ends in
		// failure.
		server.stop();
		NoticiasActivity noticias = Robolectric.buildActivity(NoticiasActivity.class).setup().get();
		for (int i = 0; i < 10; i++) {
			waitForAnswer();
		}
		assertEquals("", ((TextView) noticias.findViewById(R.id.txt_numero)).getText().toString());
		assertNull(((ListView) noticias.findViewById(R.id.listview1)).getAdapter());
	}
	
	/**
	 * The sleep gives the request thread time to run; idle then delivers what that thread posted
	 * to the main looper.
	 */
	private static void waitForAnswer() throws InterruptedException {
		Thread.sleep(50);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
