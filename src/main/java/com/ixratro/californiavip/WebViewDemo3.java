/*
 * Opens the link passed as the SocializerLink intent extra in a WebView under a Reservation
 * subtitle, with a back button. Initialize normalises the link and wires the button to close the
 * child screen through the parent AnimatedActivity. It then inflates the webview1 layout, builds
 * the WebView in its container and loads the page. The touch listener gives the view focus on
 * touch, the private WebViewClient keeps link navigation in the view, and onKeyDown uses the
 * WebView history before closing.
 */
package com.ixratro.californiavip;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

public class WebViewDemo3 extends Base{
	private LinearLayout llHomeAboutUsView,llweb;
	private WebView webView;
	private String url="";
	
	public void Initialize() {
		btnLeft.setVisibility(View.GONE);
		btnRight.setVisibility(View.GONE);	
		
		try{
			// A missing extras bundle or value throws; the catch leaves url empty.
			url = getIntent().getExtras().get("SocializerLink").toString();
		}
		catch(Exception ex)
		{}
		if(!url.startsWith("http://") && !url.startsWith("https://"))
			url = "http://" + url;
		
		tvSubTitle.setText("Reservation");
		
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.back1);
		
		btnLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((AnimatedActivity)getParent()).finishChildActivity(null);
			}
		});
		
		llHomeAboutUsView=(LinearLayout) inflater.inflate(R.layout.webview1, null);
		// The -1 height is the LayoutParams fill value, so the page fills the body.
		llBody.addView(llHomeAboutUsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, -1));
		llweb=(LinearLayout) llHomeAboutUsView.findViewById(R.id.llwebview_compontent);
		
		// The WebView is built with the parent activity as its context.
		webView = new WebView(getParent());
		llweb.addView(webView);
		
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// No caching: each load comes from the network.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		
        webView.requestFocus(View.FOCUS_DOWN);
		// Take focus on touch so page inputs can receive key events
		webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) 
                {
                   case MotionEvent.ACTION_DOWN:
                   case MotionEvent.ACTION_UP:
                   case MotionEvent.ACTION_OUTSIDE:
                   case MotionEvent.ACTION_MASK:
                       if (!v.hasFocus()) 
                       {
                           v.requestFocus();
                       }
                       break;
                }
                // Returning false lets the WebView still handle the touch.
                return false;
            }
        });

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
	 * Followed links load in this same view; returning true marks them as handled.
	 */
	private class SldWebViewClient extends WebViewClient {
		
		@Override
	       public boolean shouldOverrideUrlLoading(WebView view, String url) {

			       view.loadUrl(url);
	        	   return true;
	         }
	      
	    }
	
	/**
	 * Back first goes back in page history, then closes the screen via the parent; both cases
	 * return true.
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
