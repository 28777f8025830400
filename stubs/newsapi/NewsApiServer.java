// Stand-in for the news API (newsapi.org), a server that can't be reached here. It serves
// GET /v2/top-headlines on 127.0.0.1 from articles.json beside this file: the articles of the
// country named by the "country" parameter, as compact JSON in the API's own shape.
package newsapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class NewsApiServer {
	
	private final JsonObject articlesByCountry;
	private final HttpServer server;
	
	/**
	 * Reads the data file, an object of article arrays keyed by country code, and starts
	 * serving on a free port of 127.0.0.1.
	 */
	public NewsApiServer(Path dataFile) throws IOException {
		articlesByCountry = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/v2/top-headlines", this::topHeadlines);
		server.start();
	}
	
	public int getPort() {
		return server.getAddress().getPort();
	}
	
	public void stop() {
		server.stop(0);
	}
	
	private void topHeadlines(HttpExchange exchange) throws IOException {
		JsonArray articles = new JsonArray();
		String query = exchange.getRequestURI().getRawQuery();
		// Every parameter but country is ignored, apiKey included; newsapi.org answers 401 with
		// status "error" when the key is missing.
		for (String parameter : query == null ? new String[0] : query.split("&")) {
			String[] pair = parameter.split("=", 2);
			if (pair.length == 2 && pair[0].equals("country") && articlesByCountry.has(pair[1])) {
				articles = articlesByCountry.getAsJsonArray(pair[1]);
			}
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("status", "ok");
		answer.addProperty("totalResults", articles.size());
		answer.add("articles", articles);
		// JsonElement.toString writes compact JSON that keeps null members.
		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
