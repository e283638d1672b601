/*
 * Builds a settings screen inside the shared body layout of Base and switches that body between
 * three views: the settings toggles, the terms of service text and an in-app web page. Initialize
 * sets up the home button and schedules a one-time login prompt, then calls showSettingView. From
 * there, the powered-by image and the terms button switch views, and the right title button, which
 * is clickable only on the two secondary views, returns to settings. The location and text-push
 * toggles write static flags in AppConstants, and showSettingView reads those flags to draw the
 * toggle images on every rebuild. onKeyDown steps back through the web page history before normal
 * back handling.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.DrawableManager;
import com.urbanairship.push.PushManager;

public class HomeSettings extends Base {

	private LinearLayout llHomeSettingsView, llHomePowerdByView;
	private TextView tvLoc, tvBadNot, tvPusNot;
	private TextView tvTerms, tvTermsOfService;
	private ImageView btnOnCurrentLoc, btnOffCurrentLoc, btnOnBadgeNotif, btnOffBadgeNotif;
	private ImageView btnOnTextNotif, btnOffTextNotif, btnPoweredBy;
	private Button btnTermsofService;

	/**
	 * Stays null until showPowerdBy first runs, which is why onKeyDown checks it before asking for
	 * history.
	 */
	private WebView webView;
	private String url = "";

	/**
	 * Preferences file named by AppConstants.Appname; in this screen it holds only the
	 * login-prompt status.
	 */
	private SharedPreferences myPrefs;
	private SharedPreferences.Editor myPrefsEdit;

	@Override
	public void Initialize() {
		drawableManager= new DrawableManager(HomeSettings.this);
		llBodymain.setBackgroundResource(R.drawable.bg);

		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.home);
		// The home button closes this screen by asking the AnimatedActivity host that contains it
		// to finish its current child.
		btnLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				((AnimatedActivity) getParent()).finishChildActivity(null);

			}
		});
		myPrefs = getSharedPreferences(AppConstants.Appname, MODE_PRIVATE);
		myPrefsEdit = myPrefs.edit();

		// Read before the delay, so the prompt decision uses the status as it stood when
		// Initialize ran.
		final String APP = myPrefs.getString(AppConstants.APP_STATUS, "false");

			// Offer the login once, shortly after the screen is shown
			final Handler myHandler = new Handler();
			// Either dialog button stores "true", so the login prompt appears only while the
			// stored status is "false", ignoring case. A new install has no value yet, which reads
			// as "false", so the first visit offers the login once.
			final Runnable myRunnable = new Runnable() {
				public void run() {
					if (APP.equalsIgnoreCase("false")) {
						// The dialog is built on the parent activity, the host window that
						// contains this child screen.
						AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(HomeSettings.this.getParent());
						alertDialog1.setTitle("Please Login");
						alertDialog1.setMessage("To maximize your App enjoyment, create a login to access food and staff popularity and reviews!");
						alertDialog1.setPositiveButton("Login", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The status is committed before the login screen starts, so
								// returning here does not prompt again.
								myPrefsEdit.putString(AppConstants.APP_STATUS, "true");
								myPrefsEdit.commit();
								Intent startLogin = new Intent(HomeSettings.this, MenuSendMail.class);
								((AnimatedActivity)getParent()).startChildActivity("MenuSendMail", startLogin);
							}
						});
						alertDialog1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								myPrefsEdit.putString(AppConstants.APP_STATUS, "true");
								myPrefsEdit.commit();
							}
						});

						alertDialog1.show();
					}

				}
			};
			// The prompt runs half a second later on the thread whose looper the Handler was
			// created on.
			myHandler.postDelayed(myRunnable, 500);
		showSettingView();
	}

	private void showSettingView() {
		// Each call rebuilds the body from scratch, so the listeners below are attached to freshly
		// inflated views every time settings is shown again.
		llBody.removeAllViews();
		LocationBusinessLayer obj = new LocationBusinessLayer();
		// The subtitle shows the name of the currently selected location, looked up by its id.
		tvSubTitle.setText(obj.selectLocationName(AppConstants.getSelectedLocationId()));


		// On the settings view the right title button shows the settings image but does nothing;
		// the other two views make it clickable again.
		btnRight.setBackgroundResource(R.drawable.settings2);
		btnRight.setClickable(false);

		llHomeSettingsView = new LinearLayout(this);
		llHomeSettingsView = (LinearLayout) inflater.inflate(R.layout.home_settings, null);
		llBody.addView(llHomeSettingsView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		// The activity-wide findViewById finds these views only because the inflated layout was
		// added to llBody just above.
		btnOnCurrentLoc = (ImageView) findViewById(R.id.btnOnCurrentLoc);
		btnOffCurrentLoc = (ImageView) findViewById(R.id.btnOffCurrentLoc);
		btnOnBadgeNotif = (ImageView) findViewById(R.id.btnOnBadgeNotif);
		btnOffBadgeNotif = (ImageView) findViewById(R.id.btnOffBadgeNotif);
		btnTermsofService = (Button) findViewById(R.id.btnTermsofService);
		btnOnTextNotif = (ImageView) findViewById(R.id.btnOnTextNotif);
		btnOffTextNotif = (ImageView) findViewById(R.id.btnOffTextNotif);
		btnPoweredBy = (ImageView) findViewById(R.id.btnPoweredBy);
		tvLoc = (TextView) findViewById(R.id.tvLoc);
		tvBadNot = (TextView) findViewById(R.id.tvBadNot);
		tvPusNot = (TextView) findViewById(R.id.tvPusNot);

		// MainLabel must be a string that Color.parseColor accepts, such as #RRGGBB, or parseColor
		// throws.
		tvLoc.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvBadNot.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvPusNot.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));

		tvLoc.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>Allow Use of current Location</font>"));
		tvBadNot.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>Accept Push Badge Notification</font>"));
		tvPusNot.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>Accept Push Text Notification</font>"));
		AppConstants.getFontStyle(tvLoc);
		AppConstants.getFontStyle(tvBadNot);
		AppConstants.getFontStyle(tvPusNot);

		btnPoweredBy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AppConstants.setDelay(v);
				showPowerdBy();
			}
		});
		btnTermsofService.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AppConstants.setDelay(v);
				showTermsOfServices();
			}
		});

		// Images reflect the static flags: on1 and off1 mark enabled, on2 and off2 mark disabled.
		// The badge pair gets no initial image here.
		if (AppConstants.settings_AllowUseofcurrentlocation) {
			btnOnCurrentLoc.setBackgroundResource(R.drawable.on1);
			btnOffCurrentLoc.setBackgroundResource(R.drawable.off1);
		} else {
			btnOnCurrentLoc.setBackgroundResource(R.drawable.on2);
			btnOffCurrentLoc.setBackgroundResource(R.drawable.off2);
		}
		if (AppConstants.settings_AcceptPushTextNotfi) {
			btnOnTextNotif.setBackgroundResource(R.drawable.on1);
			btnOffTextNotif.setBackgroundResource(R.drawable.off1);
		} else {
			btnOnTextNotif.setBackgroundResource(R.drawable.on2);
			btnOffTextNotif.setBackgroundResource(R.drawable.off2);
		}

		btnOnCurrentLoc.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The choice lives in the static AppConstants flag, which showSettingView reads on
				// its next rebuild.
				AppConstants.settings_AllowUseofcurrentlocation = true;
				btnOnCurrentLoc.setBackgroundResource(R.drawable.on1);
				btnOffCurrentLoc.setBackgroundResource(R.drawable.off1);

			}
		});
		btnOffCurrentLoc.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AppConstants.settings_AllowUseofcurrentlocation = false;
				btnOnCurrentLoc.setBackgroundResource(R.drawable.on2);
				btnOffCurrentLoc.setBackgroundResource(R.drawable.off2);

			}
		});
		btnOnBadgeNotif.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				btnOnBadgeNotif.setBackgroundResource(R.drawable.on1);
				btnOffBadgeNotif.setBackgroundResource(R.drawable.off1);
			}
		});
		btnOffBadgeNotif.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				btnOnBadgeNotif.setBackgroundResource(R.drawable.on2);
				btnOffBadgeNotif.setBackgroundResource(R.drawable.off2);
			}
		});
		btnOnTextNotif.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				// Push is turned on in the Urban Airship PushManager first, then the flag and
				// images follow.
				PushManager.enablePush();
				AppConstants.settings_AcceptPushTextNotfi = true;
				btnOnTextNotif.setBackgroundResource(R.drawable.on1);
				btnOffTextNotif.setBackgroundResource(R.drawable.off1);

			}
		});
		btnOffTextNotif.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				PushManager.disablePush();

				// This also clears every notification the app has already posted, so turning push
				// off leaves none showing.
				NotificationManager nm = (NotificationManager) HomeSettings.this.getSystemService(Context.NOTIFICATION_SERVICE);
				nm.cancelAll();

				AppConstants.settings_AcceptPushTextNotfi = false;
				btnOnTextNotif.setBackgroundResource(R.drawable.on2);
				btnOffTextNotif.setBackgroundResource(R.drawable.off2);
			}
		});
	}

	private void showTermsOfServices() {
		llBody.removeAllViews();

		// The right button becomes the way back to settings; showSettingView turns its click off
		// again.
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setBackgroundResource(R.drawable.home_settings_img);
		btnRight.setClickable(true);
		btnRight.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showSettingView();
			}
		});

		llHomeSettingsView = new LinearLayout(this);
		llHomeSettingsView = (LinearLayout) inflater.inflate(R.layout.home_termsofservice, null);
		llBody.addView(llHomeSettingsView, new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		// btnPoweredBy is looked up within the new terms layout, replacing the reference held from
		// the settings layout.
		btnPoweredBy = (ImageView) llHomeSettingsView.findViewById(R.id.btnPoweredBy);
		tvTerms = (TextView) findViewById(R.id.tvTerms);
		tvTermsOfService = (TextView) findViewById(R.id.tvTermsOfService);

		tvTermsOfService.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		tvTermsOfService.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>Terms of Service :-</font>"));
		AppConstants.getFontStyle(tvTermsOfService);

		tvTerms.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		// The terms body is the tos text from AppConstants.objUserInfo wrapped in the same font
		// tag, so any HTML inside it is rendered by Html.fromHtml.
		tvTerms.setText(Html.fromHtml("<font style='" + AppConstants.customCollection.FontStyle + "'>" + AppConstants.objUserInfo.tos + "</font>"));
		AppConstants.getFontStyle(tvTerms);


		btnPoweredBy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AppConstants.setDelay(v);
				showPowerdBy();
			}
		});

	}

	private void showPowerdBy() {
		llBody.removeAllViews();

		btnRight.setVisibility(View.VISIBLE);
		btnRight.setBackgroundResource(R.drawable.home_settings_img);
		btnRight.setClickable(true);
		btnRight.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				showSettingView();
			}
		});

		tvSubTitle.setText("website");
		url = "m.vendor.example";
		if (!url.startsWith("http://") && !url.startsWith("https://"))
			url = "http://" + url;
		llHomePowerdByView = (LinearLayout) inflater.inflate(R.layout.webview, null);
		llBody.addView(llHomePowerdByView, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		webView = (WebView) llHomePowerdByView.findViewById(R.id.webview_compontent);
		// JavaScript and the built-in zoom controls are enabled for the page shown.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		// Without this client, tapping a link would hand the URL to another app instead of loading
		// it here.
		webView.setWebViewClient(new SldWebViewClient());

		if (!(url.equalsIgnoreCase(""))) {
			webView.loadUrl(url);
		} else
			webView.loadUrl("http://www.google.com");
	}

	/**
	 * Loading each requested URL in the same view and returning true keeps link navigation inside
	 * the WebView, whose history onKeyDown then lets the user step back through.
	 */
	private class SldWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back navigates inside the web page before leaving the screen
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
