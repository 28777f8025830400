package com.midelio.periodicosmexico;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Sends the app's https requests for newsapi.org to the local replacement on the port in the
 * "newsapi.port" property. Any other https request fails, so no test reaches the outside network.
 */
final class LocalNewsApi {
	
	static void install() {
		// A JVM takes one factory; the guard is a system property, as each Robolectric sandbox
		// loads this class again.
		if (System.getProperty("newsapi.routed") != null) {
			return;
		}
		// Returning null leaves every other protocol to the JDK's own handlers.
		URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
			@Override
			protected URLConnection openConnection(URL url) throws IOException {
				// Read at each connection, so a test may set a new port after install.
				Integer port = Integer.getInteger("newsapi.port");
				if (!"newsapi.org".equals(url.getHost()) || port == null) {
					throw new IOException("no outside network in tests: " + url);
				}
				// getFile keeps path and query; http is not routed, so this URL does not come back
				// here.
				return new URL("http", "127.0.0.1", port, url.getFile()).openConnection();
			}
		});
		System.setProperty("newsapi.routed", "true");
	}
}
