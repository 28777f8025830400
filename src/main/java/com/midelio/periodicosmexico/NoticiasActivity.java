/*
 * Fetches Mexican top headlines from a news API, cuts the JSON wrapper off by string edits, parses
 * the remaining article array with Gson and shows each article as a white card in a list. onCreate
 * wires the views and callback in initViews, then loadHeadlines starts the request. The callback's
 * onSuccess fills articles and builds a NewsAdapter over it. Tapping a card stores that article's
 * url on the shared webIntent and calls openArticle, which advances an ad counter kept in the
 * "ads" preferences before starting WebActivity.
 */
package com.midelio.periodicosmexico;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.HashMap;

public class NoticiasActivity extends Activity {
	
	
	private HashMap<String, Object> response = new HashMap<>();
	private String trimmedJson = "";
	private double ratio = 0;
	private String withoutSuffix = "";
	private String withoutSource = "";
	private String fillerText = "";
	private String nullsReplaced = "";
	private String jsonArray = "";
	private String placeholderText = "";
	private ArrayList<HashMap<String, Object>> articles = new ArrayList<>();
	
	private ListView newsList;
	private ImageView backButton;
	private TextView resultCountText;
	
	private NewsApiClient newsApi;
	private SharedPreferences adsPrefs;
	private Intent webIntent = new Intent();
	private Intent shareIntent = new Intent();
	private NewsApiClient.NewsCallback newsCallback;
	
	/**
	 * Gives the view a white rounded background plus elevation, both converted from double to
	 * float; getView calls it on every bind, so recycled rows are restyled each time.
	 */
	private void styleCard(View view, double elevation, double radius) {
		view.setElevation((float)elevation);
		GradientDrawable card = new GradientDrawable();
		card.setColor(Color.parseColor("#FFFFFF"));
		card.setCornerRadius((float)radius);
		view.setBackground(card);
	}
	
	
	// Counts opened articles and shows an ad every second one before opening the web view
	private void openArticle() {
		// The counter is stored as text, parsed as a double, increased and written back as a whole
		// number: stored "1" becomes 1.0 + 1 = 2.0, is cast to 2 and saved as "2", which the next
		// check turns into an ad and a reset to "0".
		adsPrefs.edit().putString("ads", String.valueOf((long)(Double.parseDouble(adsPrefs.getString("ads", ""))+1))).commit();
		if (adsPrefs.getString("ads", "").equals("2")) {
			util.MessageUtil.showMessage(getApplicationContext(), "Anuncio Publicitario");
			StartAppAd.showAd(NoticiasActivity.this);
			adsPrefs.edit().putString("ads", "0").commit();
		}
		// A stored value above 2, such as "5" raised to "6", is reset to "0" without an ad, so the
		// counter returns to its 0 to 1 cycle.
		if (Double.parseDouble(adsPrefs.getString("ads", "")) > 2) {
			adsPrefs.edit().putString("ads", "0").commit();
		}
		// webIntent is one Intent reused for every tap; its "url" extra was set by the caller just
		// before this method and is overwritten on each tap.
		webIntent.setClass(getApplicationContext(), WebActivity.class);
		webIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(webIntent);
	}
	
	
	private void initViews(Bundle savedState) {
		newsList = findViewById(R.id.listview1);
		newsApi = new NewsApiClient(this);
		backButton = findViewById(R.id.imageview1);
		// The file and key "ads" are the same ones RegionalActivity uses, so opens on both screens
		// move one shared counter.
		adsPrefs = getSharedPreferences("ads", MODE_PRIVATE);
		resultCountText = findViewById(R.id.txt_numero);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		
		newsCallback = new NewsApiClient.NewsCallback() {
			@Override
			public void onSuccess(String tag, String body) {
				// Gson reads the body into a map of generic objects, so numbers such as
				// totalResults come back as doubles and status as a string.
				response = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>(){}.getType());
				if (response.get("status").toString().equals("ok")) {
					// totalResults arrives as a double such as 38.0; casting to long shows "38".
					// This text must be set before the next step, which builds the wrapper prefix
					// from it, e.g. {"status":"ok","totalResults":38,"articles":[.
					resultCountText.setText(String.valueOf((long)(Double.parseDouble(response.get("totalResults").toString()))));
					// Strips the response wrapper by text so only the articles array remains
					trimmedJson = body.replace("{\"status\":\"ok\",\"totalResults\":".concat(resultCountText.getText().toString().concat(",\"articles\":[")), "");
					// Articles whose source object matches this exact text, spacing included, lose
					// their source field and open with a bare "{"; all others keep theirs.
					withoutSource = trimmedJson.replace("{\"source\": {\"id\": \"google-news-ar\",\"name\": \"Informador.mx\"},", "{");
					// Only the "]}" that closes the wrapper at the end is removed; one inside an
					// article's text stays.
					withoutSuffix = withoutSource.replaceAll("\\]\\}$", "");
					// Every JSON null value is replaced with "anonimo", so title, description and
					// url never reach toString() as null. The letters "null" inside a string value
					// stay.
					nullsReplaced = withoutSuffix.replaceAll(":null([,}])", ":anonimo$1");
					// The brackets are put back so that Gson receives a JSON array of article
					// objects. Gson reads leniently, so the unquoted anonimo is taken as a string.
					jsonArray = "[".concat(nullsReplaced.concat("]"));
					// The parsed list replaces the old one, so each successful response shows only
					// its own articles.
					articles = new Gson().fromJson(jsonArray, new TypeToken<ArrayList<HashMap<String, Object>>>(){}.getType());
					newsList.setAdapter(new NewsAdapter(articles));
					((BaseAdapter)newsList.getAdapter()).notifyDataSetChanged();
				}
			}
			
			// A failed request changes nothing: the list and the count keep whatever they showed
			// before.
			@Override
			public void onFailure(String tag, String body) {
			}
		};
		
	}
	
	
	private void loadHeadlines() {
		// The tag "A" is handed back to both callback methods, which do not read it;
		// disableScrollBars runs right after the request is started.
		newsApi.startRequest("GET", "https://newsapi.org/v2/top-headlines?country=mx&apiKey=YOUR_NEWSAPI_KEY", "A", newsCallback);
		disableScrollBars(newsList);
	}
	
	@Override
	protected void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setContentView(R.layout.noticias);
		// initViews must run first: it creates newsApi and newsCallback, which loadHeadlines
		// passes to the request.
		initViews(savedState);
		loadHeadlines();
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
	}
	
	private void disableScrollBars(View view) {
		view.setVerticalScrollBarEnabled(false);
		view.setHorizontalScrollBarEnabled(false);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	
	/**
	 * Adapter over the article maps; item ids are simply the row positions.
	 */
	public class NewsAdapter extends BaseAdapter {
		ArrayList<HashMap<String, Object>> items;
		public NewsAdapter (ArrayList<HashMap<String, Object>> data){
			items = data;
		}
		@Override
		public int getCount() {
			return items.size();
		}
		@Override
		public HashMap<String, Object> getItem(int n) {
			return items.get(n);
		}
		@Override
		public long getItemId(int n) {
			return n;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE );
			View view = convertView;
			if (view == null) {
				// A new row is inflated from the noti layout only when the list has no recycled
				// view to reuse; otherwise the old row's views are refilled.
				view = inflater.inflate(R.layout.noti, null);   
			}
			
			final LinearLayout card = view.findViewById(R.id.linear1);
			final TextView title = view.findViewById(R.id.txt_titulo);
			final LinearLayout detailRow = view.findViewById(R.id.linear2);
			final ImageView image = view.findViewById(R.id.imageview1);
			final TextView description = view.findViewById(R.id.txt_descripcion);
			
			
			// Rows read the activity's articles list, which is the same list this adapter was
			// built with in onSuccess.
			title.setText(articles.get(position).get("title").toString());
			description.setText(articles.get(position).get("description").toString());
			com.bumptech.glide.Glide.with(getApplicationContext()).load(Uri.parse(articles.get(position).get("urlToImage").toString())).into(image);
			styleCard(card, 5, 20);
			card.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// position is captured by the listener, so the url written to the shared
					// webIntent is that of the tapped card, set before openArticle reads it.
					webIntent.putExtra("url", articles.get(position).get("url").toString());
					openArticle();
				}
			});
			return view;
		}
		
	}
	
}
