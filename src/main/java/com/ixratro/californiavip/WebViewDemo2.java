/*
 * Shows the page from the SocializerLink intent extra in a WebView under a Socializer subtitle, in
 * the same child-screen frame as the other web screens. Initialize sets up the header, inflates
 * the webview1 layout, builds and configures the WebView, and loads the link. The private
 * WebViewClient keeps navigation in the view, and onKeyDown steps back through the history before
 * closing the screen.
 */
package com.ixratro.californiavip;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class WebViewDemo2 extends Base{
	private LinearLayout llHomeAboutUsView,llweb;
	private WebView webView;
	private String url="";
	
	public void Initialize() {
		btnLeft.setVisibility(View.GONE);
		btnRight.setVisibility(View.GONE);	
		
		try{
			// A missing extra throws here; the catch leaves url at its empty starting value.
			url = getIntent().getExtras().get("SocializerLink").toString();
		}
		catch(Exception ex)
		{}
		if(!url.startsWith("http://") && !url.startsWith("https://"))
			url = "http://" + url;
		
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.social1);
		tvSubTitle.setVisibility(View.VISIBLE);
		tvSubTitle.setText("Socializer");
		btnLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((AnimatedActivity)getParent()).finishChildActivity(null);
			}
		});
		
		llHomeAboutUsView=(LinearLayout) inflater.inflate(R.layout.webview1, null);
		llBody.addView(llHomeAboutUsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, -1));
		llweb=(LinearLayout) llHomeAboutUsView.findViewById(R.id.llwebview_compontent);
		
		webView = new WebView(getParent());
		llweb.addView(webView);
		
		WebSettings webSettings = webView.getSettings();
	    webSettings.setJavaScriptEnabled(true);
	    webSettings.setBuiltInZoomControls(true);
	    webView.requestFocusFromTouch();
	    // Replaces the whole default user agent string, so sites receive this fixed value instead
	    // of the browser's usual one.
	    webSettings.setUserAgentString("sampleapps");
	    webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
	    webSettings.setUseWideViewPort(true);
	    webSettings.setLoadsImagesAutomatically(true);
	    webSettings.setLoadWithOverviewMode(true); 
	    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
	    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	         
	    webView.requestFocus(View.FOCUS_DOWN);
	    // Installing a WebChromeClient gives the WebView default handling for browser UI events
	    // such as JavaScript dialogs.
	    webView.setWebChromeClient(new WebChromeClient()); 
	    webView.setWebViewClient(new SldWebViewClient());
	        
	    if(!url.equalsIgnoreCase(""))
	    {
	        	webView.loadUrl(url);
	    }
	    else
	    {
	        	webView.loadUrl("http://www.gmail.com");
	    }
	}
	
	/**
	 * Loads followed links in this same view; true marks the navigation as handled by the host.
	 */
	private class SldWebViewClient extends WebViewClient {
		
		@Override
	       public boolean shouldOverrideUrlLoading(WebView view, String url) {

			       view.loadUrl(url);
	        	   return true;
	         }
		
	      
	    }
	
	/**
	 * Back goes back in the page history while that is possible, then closes this child screen;
	 * both cases are consumed.
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()){
        	webView.goBack();	
        	
        } else if(keyCode ==KeyEvent.KEYCODE_BACK){
        	((AnimatedActivity)getParent()).finishChildActivity(null);
        } else {
            return super.onKeyDown(keyCode,event);
        }
        return true;
    }
}
