package com.midelio.periodicosmexico;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one HTTP request on a background thread and hands the answer to the callback on the UI
 * thread.
 */
public class NewsApiClient {
	
	public interface NewsCallback {
		void onSuccess(String tag, String body);
		void onFailure(String tag, String body);
	}
	
	private final Activity activity;
	
	public NewsApiClient(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Every answer goes to onSuccess with its body, whatever its status code; only a request that
	 * gets no answer goes to onFailure, with the exception's message.
	 */
	public void startRequest(final String method, final String url, final String tag, final NewsCallback callback) {
		// Each call starts its own thread, so answers to overlapping requests can arrive in any
		// order; the tag tells them apart.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					// getInputStream throws on a status of 400 or more, so error bodies come from
					// getErrorStream, which gives null when there is no body.
					InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
					final String body = in == null ? "" : readAll(in);
					connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(tag, body);
						}
					});
				} catch (final IOException e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// getMessage may be null, so onFailure can get a null body.
							callback.onFailure(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
	
	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
		in.close();
		// Decoded as UTF-8 whatever charset the response declares.
		return out.toString("UTF-8");
	}
}
