/*
 * Shows a web page inside the hosting child-activity frame, with the header chosen by the
 * ActivityName intent extra. Initialize reads that extra and picks the page address, either from
 * the SocializerLink extra or from AppConstants.objUserInfo, then sets the subtitle and header
 * buttons. It then inflates the webview1 layout, builds a WebView in its container and loads the
 * address. The private WebViewClient keeps link navigation inside the same view, and onKeyDown
 * walks the WebView history back before closing the screen through the parent AnimatedActivity.
 * Initialize must run before onKeyDown, since webView is only assigned there.
 */
package com.ixratro.californiavip;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.ixratro.common.AppConstants;

/**
 * Runs as a child screen of an AnimatedActivity parent; btnLeft, btnRight, tvSubTitle, llBody and
 * inflater are not declared here and come from Base.
 */
public class WebViewDemo extends Base{
	/**
	 * The inflated page wrapper that is added to llBody, and the inner container inside it that
	 * holds the WebView.
	 */
	private LinearLayout llHomeAboutUsView,llweb;
	private WebView webView;
	/**
	 * ActivityName selects the branch in Initialize; url starts empty, so a branch that fails to
	 * read its extra leaves it blank.
	 */
	private String ActivityName="",url="";
	/**
	 * Subtitle used only by the WebLink branch; it stays null if reading it fails.
	 */
	private String ItemName;
	
	@Override
	public void Initialize() {
		// If getExtras() or getString() returns null, the chained call throws; the catch turns
		// that into an empty name, which falls through to the final else branch.
		try
		{
			ActivityName=getIntent().getExtras().getString("ActivityName").toString();
		}
		catch(Exception ex)
		{
			ActivityName="";
		}
		
		// Both header buttons start hidden; each branch shows only the buttons it uses.
		btnLeft.setVisibility(View.GONE);
		btnRight.setVisibility(View.GONE);	
		
		// Names are compared ignoring case, so checkmypoints matches as well.
		if(ActivityName.equalsIgnoreCase("CheckMyPoints"))
		{
			// This link comes from the stored user info rather than from the intent.
			url = AppConstants.objUserInfo.CheckPointsLink;
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.rewardsbutton);
			tvSubTitle.setText("Check My Points");
			
			// Closes this child screen through the hosting AnimatedActivity rather than finishing
			// the activity directly.
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
			
		}
		else if(ActivityName.equalsIgnoreCase("WebLink"))
		{
			try{
				// Read with get(...).toString(), so a non-String extra is turned into text; a
				// missing extra throws and leaves url empty.
				url = getIntent().getExtras().get("SocializerLink").toString();
				ItemName = getIntent().getExtras().getString("ItemName").toString();
			}
			catch(Exception ex)
			{}
			
			tvSubTitle.setText(ItemName);
			
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.details);
			
			btnRight.setVisibility(View.VISIBLE);
			btnRight.setBackgroundResource(R.drawable.faves);
			// Opens the favourites list as another child screen of the same host, tagged with type
			// "details".
			btnRight.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AppConstants.setDelay(v);
					Intent intent1= new Intent(WebViewDemo.this, FavouriteFoodItemsListActivity.class);
					intent1.putExtra("type", "details");
					((AnimatedActivity)getParent()).startChildActivity("WebViewDemo", intent1);
				}
			});
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else if(ActivityName.equalsIgnoreCase("PoweredBy"))
		{
			// Fixed address, not taken from the intent.
			url = "www.sampleapps.example";
			
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			
			tvSubTitle.setText("website");
			
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.home);
			btnRight.setVisibility(View.VISIBLE);
			
			// In this branch the left (home) button gets the click handler that closes this screen.
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else if(ActivityName.equalsIgnoreCase("OnlineOrder"))
		{
			// There is no try around this read, so a missing extras bundle or SocializerLink value
			// throws out of Initialize.
			url = getIntent().getExtras().get("SocializerLink").toString();
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.home);
			tvSubTitle.setText("Website");
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else if(ActivityName.equalsIgnoreCase("Enroll"))
		{
			// Like CheckMyPoints, the Enroll and GiftCard branches read their links from the
			// stored user info.
			url = AppConstants.objUserInfo.EnrollLink;
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.rewardsbutton);
			tvSubTitle.setText("Enroll");
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else if(ActivityName.equalsIgnoreCase("GiftCard"))
		{
			url = AppConstants.objUserInfo.GiftCardLink;
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.rewardsbutton);
			tvSubTitle.setText("Gift Card Value");
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else if(ActivityName.equalsIgnoreCase("WebSite"))
		{	
			try{
				url = getIntent().getExtras().get("SocializerLink").toString();
			}
			catch(Exception ex)
			{}
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			
			tvSubTitle.setText("Website");
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.info1);
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else if(ActivityName.equalsIgnoreCase("Yelp"))
		{	
			try{
				url = getIntent().getExtras().get("SocializerLink").toString();
			}
			catch(Exception ex)
			{}
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			
			tvSubTitle.setText("Yelp");
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.info1);
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else if(ActivityName.equalsIgnoreCase("Reservation"))
		{
			try{
				url = getIntent().getExtras().get("SocializerLink").toString();
			}
			catch(Exception ex)
			{}
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			
			tvSubTitle.setText("Reservation");
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.info1);
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else if(ActivityName.equalsIgnoreCase("Search"))
		{	
			try{
				url = getIntent().getExtras().get("SocializerLink").toString();
			}
			catch(Exception ex)
			{}
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			
			tvSubTitle.setText("Citysearch");
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.info1);
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else if(ActivityName.equalsIgnoreCase("Offers"))
		{	
			try{
				// Unlike the other intent-link branches, no scheme is added here, so the link is
				// loaded exactly as passed.
				url = getIntent().getExtras().get("SocializerLink").toString();
			}
			catch(Exception ex)
			{}
			
			tvSubTitle.setText("Website");
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.info1);
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v){
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else if(ActivityName.equalsIgnoreCase("WWW"))
		{	
			try{
				url = getIntent().getExtras().get("SocializerLink").toString();
			}
			catch(Exception ex)
			{}
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			
			tvSubTitle.setText("Event Details");
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.eventdetails);
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else if(ActivityName.equalsIgnoreCase("Tickets"))
		{	
			try{
				url = getIntent().getExtras().get("SocializerLink").toString();
			}
			catch(Exception ex)
			{}
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			
			tvSubTitle.setText("Get Tickets");
			btnLeft.setVisibility(View.VISIBLE);
			btnLeft.setBackgroundResource(R.drawable.eventdetails);
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}
		else
		{	
			// Fallback for an unknown or missing ActivityName: it loads SocializerLink with the
			// info button and leaves the subtitle as it was.
			try{
				url = getIntent().getExtras().get("SocializerLink").toString();
			}
			catch(Exception ex)
			{}
			if(!url.startsWith("http://") && !url.startsWith("https://"))
				url = "http://" + url;
			btnLeft.setBackgroundResource(R.drawable.info1);
			btnLeft.setVisibility(View.VISIBLE);
			
			btnLeft.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					((AnimatedActivity)getParent()).finishChildActivity(null);
				}
			});
		}	
		
		llHomeAboutUsView=(LinearLayout) inflater.inflate(R.layout.webview1, null);
		// The -1 height is the LayoutParams fill value, so the page takes the whole body area.
		llBody.addView(llHomeAboutUsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, -1));
		llweb=(LinearLayout) llHomeAboutUsView.findViewById(R.id.llwebview_compontent);
		
		// The WebView is built with the parent activity as its context and added to the layout's
		// container in code.
		webView = new WebView(getParent());
		llweb.addView(webView);
		
		// Enables JavaScript and built-in zoom; wide viewport with overview mode zooms wide pages
		// out to fit the screen width.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// LOAD_NO_CACHE fetches each page from the network and ignores cached copies.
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
                // Returning false leaves the event to the WebView, so scrolling and link taps
                // still work after focus is taken.
                return false;
            }
        });

		
		webView.setWebViewClient(new SldWebViewClient());
			
		// Every branch that prepends a scheme leaves url non-empty, so the else branch runs only
		// for WebLink or Offers when no link was read.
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
	 * Loads each link the page follows into this same WebView; returning true tells the WebView
	 * that the host has handled the navigation.
	 */
	private class SldWebViewClient extends WebViewClient {
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){

			view.loadUrl(url);
			return true;
		}
	}

	/**
	 * Back steps through the WebView history first: after following two links, two presses return
	 * to the first page and a third closes this screen via the parent. Back is consumed (true) in
	 * both cases, and other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode,KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();	
		} else if(keyCode ==KeyEvent.KEYCODE_BACK){
			((AnimatedActivity)getParent()).finishChildActivity(null);
		} else {
			return super.onKeyDown(keyCode,event);
		}
		return true;
	}
	
}
