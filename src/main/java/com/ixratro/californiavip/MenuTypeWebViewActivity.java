package com.ixratro.californiavip;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ixratro.businesslayer.LocationBusinessLayer;

/**
 * The selected location's web menu. The menu types screen passes its address as the "link"
 * extra; when the menu tab opens straight on this screen there is none, and the location's own
 * menu link is shown.
 */
public class MenuTypeWebViewActivity extends Base {

	@Override
	public void Initialize() {
		String url = getIntent().getStringExtra("link");
		// This screen has no right-hand button.
		btnRight.setVisibility(View.GONE);
		if (url == null) {
			// The first screen of the tab has nothing to go back to.
			url = new LocationBusinessLayer().getMenuWebLink();
			btnLeft.setVisibility(View.GONE);
		} else {
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.menu);
			btnLeft.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					((AnimatedActivity) getParent()).finishChildActivity(null);
				}
			});
		}
		if (!url.startsWith("http://") && !url.startsWith("https://"))
			url = "http://" + url;

		LinearLayout llWebView = (LinearLayout) inflater.inflate(R.layout.webview1, null);
		// -1 is the value of FILL_PARENT, so the web view fills its parent both ways.
		llBody.addView(llWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, -1));
		WebView webView = new WebView(getParent());
		((LinearLayout) llWebView.findViewById(R.id.llwebview_compontent)).addView(webView);
		webView.getSettings().setJavaScriptEnabled(true);
		// Links of the menu open in this same view.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(url);
	}
}
