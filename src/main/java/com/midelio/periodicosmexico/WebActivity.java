package com.midelio.periodicosmexico;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the page named by the "url" extra inside the app.
 */
public class WebActivity extends Activity {
	
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		webView = (WebView) findViewById(R.id.webview1);
		// A WebViewClient keeps links that the page opens inside this view.
		webView.setWebViewClient(new WebViewClient());
		// The key "url" must match the one the list screens put in the intent.
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
