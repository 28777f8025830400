package com.midelio.periodicosmexico;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import compat.CompatActivity;

/**
 * Shows the page named by the "url" extra inside the app.
 */
public class WebActivity extends CompatActivity {
	
	private WebView webView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		webView = (WebView) findViewById(R.id.webview1);
		// A WebViewClient keeps links that the page opens inside this view.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
