/*
 * Builds the app's home screen inside a host screen. homeView fills the shared body area with
 * action buttons, placing each at coordinates from AppConstants.objUserInfo scaled from a 320 by
 * 480 layout, and adds an Extras toggle that reveals feature panels. When the tip calculator is
 * enabled, an accelerometer shake listener switches the body to calViewShake's calculator. A shake
 * or the left button there calls homeView again, which rebuilds everything and replaces the
 * listener. Child screens open through the parent AnimatedActivity's startChildActivity, and
 * onResume and onStop register and unregister the current shake listener.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.common.ShakeEventListener;

import java.text.DecimalFormat;

/**
 * This is First Activity of Home. This Activity Contains Call, Reserve, Tell A
 * Friend, Extras, SOC Buttons.
 */
public class HomeActivity extends BaseForHome

{

	/**
	 * Null until homeView first sets up the tip calculator; onResume and onStop check it before
	 * touching the sensor.
	 */
	private SensorManager mSensorManager;
	/**
	 * Replaced by a new instance on each homeView pass that enables the calculator; calViewShake
	 * changes its callback rather than creating a new one.
	 */
	private ShakeEventListener mSensorListener;
	private Button btnExtras, btnReservation, btnOnlineOrder, btnTellAFriend,
			btnCall, btnTip5, btnTip10, btnTip15, btnTip20;
	private LinearLayout llEventCalendar, llSocializer, llMedia, llMessages,
			llLoyalty, llHomeView, llHomeCalView;
	private TextView btnTipCalculator;

	/**
	 * Holds the most recent click-sound player from the Extras button; each press creates a new
	 * one and overwrites this reference.
	 */
	private MediaPlayer mp;

	/**
	 * drawableManager must exist before homeView runs, because homeView uses it to load the remote
	 * button icons.
	 */
	@Override
	public void Initialize() {
		drawableManager = new DrawableManager(this);
		homeView();
	}

	/**
	 * Function To Display Default View on this Activity
	 */
	private void homeView() {

		getBackgroundHomeImage("HomDefaultImage");
		// Clearing the body first lets homeView be called again from the calculator view without
		// stacking a second home layout on top.
		llBody.removeAllViews();

		// Setting View Elements According to Requirements
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setDelay();
				Intent homeSet = new Intent(HomeActivity.this,
						HomeSettings.class);
				((AnimatedActivity) getParent()).startChildActivity(
						"HomeSettings", homeSet);
			}
		});

		// calViewShake swaps this button to a home icon, so homeView resets both its icon and its
		// listener each time.
		btnLeft.setBackgroundResource(R.drawable.info_icon);
		btnLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setDelay();
				Intent intent = new Intent(HomeActivity.this,
						HomeAboutUs.class);
				((AnimatedActivity) getParent()).startChildActivity(
						"HomeAboutUs", intent);
			}
		});

		// Setting View Elements According to UI And User Page Preferences

		// Setting All view to home_view1.xml
		llHomeView = (LinearLayout) inflater.inflate(R.layout.home_view1, null);
		llBody.addView(llHomeView, new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		// Finding Id's for Button, TextView or Linear lay out
		btnTipCalculator = (TextView) llHomeView
				.findViewById(R.id.btnTipCalculator);
		// Setting View Properties
		// The screen keeps one shake listener, so the one an earlier home view registered goes.
		if (mSensorManager != null)
			mSensorManager.unregisterListener(mSensorListener);
		// Shake setup runs only when TipCal is "1" and the position is Top or Bottom. Top shows
		// the hint in btnTipCalculator, Bottom shows it through footnoteHome, and any other
		// position hides the footer without registering a listener.
		if (AppConstants.objUserInfo.TipCal.equalsIgnoreCase("1")) {
			// if TipPosition = top then set tip cal value
			if (AppConstants.objUserInfo.ShakeViewPosition
					.equalsIgnoreCase("Top")) {
				btnTipCalculator.setVisibility(View.VISIBLE);
				headnote("Shake Phone for a Secret Tip Calculator");
				mSensorListener = new ShakeEventListener();
				mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
				mSensorManager.registerListener(mSensorListener,
						mSensorManager
								.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_UI);

				mSensorListener
						.setOnShakeListener(new ShakeEventListener.OnShakeListener() {
							public void onShake() {
								new Handler().postDelayed(new Runnable() {
									public void run() {
									}
								}, 300);
								// The switch to the calculator happens right away inside the shake
								// callback; it does not wait for the posted 300 ms runnable.
								calViewShake();
							}
						});

			}
			// if TipPosition = Bottom then set tip cal value
			else if (AppConstants.objUserInfo.ShakeViewPosition
					.equalsIgnoreCase("Bottom")) {

				// Same registration as the Top branch; only the place where the hint text appears
				// differs.
				footnoteHome("Shake Phone for Secret Tip Calculator");
				mSensorListener = new ShakeEventListener();
				mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
				mSensorManager.registerListener(mSensorListener,
						mSensorManager
								.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_UI);

				mSensorListener
						.setOnShakeListener(new ShakeEventListener.OnShakeListener() {
							public void onShake() {
								new Handler().postDelayed(new Runnable() {
									public void run() {
									}
								}, 300);
								calViewShake();
							}
						});
			} else {
				llFootNote.setVisibility(View.GONE);
			}

		}
		// Finding Id's for Button, TextView or LinearLayout
		btnTellAFriend = (Button) llHomeView.findViewById(R.id.btnTellAFriend);
		btnCall = (Button) llHomeView.findViewById(R.id.btnCall);
		btnOnlineOrder = (Button) llHomeView.findViewById(R.id.btnOnlineOrder);

		btnExtras = (Button) llHomeView.findViewById(R.id.btnExtras);
		btnReservation = (Button) llHomeView.findViewById(R.id.btnReservation);
		llSocializer = (LinearLayout) llHomeView.findViewById(R.id.llSocializer);
		llLoyalty = (LinearLayout) llHomeView.findViewById(R.id.llLoyalty);
		llMedia = (LinearLayout) llHomeView.findViewById(R.id.llMedia);
		llMessages = (LinearLayout) llHomeView.findViewById(R.id.llMessages);
		llEventCalendar = (LinearLayout) llHomeView
				.findViewById(R.id.llEventCalendar);

		// The Extras panels start hidden; INVISIBLE keeps their space in the layout until the
		// Extras button shows them.
		llSocializer.setVisibility(View.INVISIBLE);
		llLoyalty.setVisibility(View.INVISIBLE);
		llMedia.setVisibility(View.INVISIBLE);
		llMessages.setVisibility(View.INVISIBLE);
		llEventCalendar.setVisibility(View.INVISIBLE);
		LocationBusinessLayer busiLocation = new LocationBusinessLayer();
		// An empty number for the selected location leaves the call button with whatever
		// visibility the layout gives it. A non-empty number is stored in the button's tag so the
		// click handler can read it back.
		String phonenum = busiLocation
				.selectLocationPhoneNo(AppConstants.getSelectedLocationId());
		AbsoluteLayout.LayoutParams params2;
		if (AppConstants.objUserInfo.isCallUs == 1) {
			if (!phonenum.equalsIgnoreCase("")) {
				btnCall.setVisibility(View.VISIBLE);
				btnCall.setTag(phonenum);

				params2 = (AbsoluteLayout.LayoutParams) btnCall
						.getLayoutParams();

				// X values are authored for a 320 px wide screen and scaled with integer math,
				// multiplying first: CallusX "160" on a 480 px wide device gives 160 * 480 / 320 =
				// 240. An empty string places the button at 0, and other non-numeric text makes
				// parseInt throw NumberFormatException.
				if (!AppConstants.objUserInfo.CallusX.equalsIgnoreCase(""))
					params2.x = (Integer.parseInt(AppConstants.objUserInfo.CallusX)
							* AppConstants.DEVICE_WIDTH / 320);
				else
					params2.x = 0;

				// Y goes through getYcoordinateValue, which both scales and caps it.
				if (!AppConstants.objUserInfo.CallusY.equalsIgnoreCase(""))
					params2.y = getYcoordinateValue(Integer
							.parseInt(AppConstants.objUserInfo.CallusY));
				else
					params2.y = 0;

				btnCall.setLayoutParams(params2);

				// Icons are fetched at 65 by 65 from the upload path; with no icon name, the
				// layout's own background stays.
				if (!AppConstants.objUserInfo.CallusIcon.equalsIgnoreCase(""))
					drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePath
							+ AppConstants.objUserInfo.CallusIcon, btnCall,
							65, 65);
			}

		}
		// Tell a Friend follows the same placement rules as the call button but depends only on
		// its flag, not on a stored value.
		if (AppConstants.objUserInfo.isTellAFriend == 1) {
			btnTellAFriend.setVisibility(View.VISIBLE);

			params2 = (AbsoluteLayout.LayoutParams) btnTellAFriend
					.getLayoutParams();

			if (!AppConstants.objUserInfo.TellFriendX.equalsIgnoreCase(""))
				params2.x = (Integer.parseInt(AppConstants.objUserInfo.TellFriendX)
						* AppConstants.DEVICE_WIDTH / 320);
			else
				params2.x = 0;

			if (!AppConstants.objUserInfo.TellFriendY.equalsIgnoreCase(""))
				params2.y = getYcoordinateValue(Integer
						.parseInt(AppConstants.objUserInfo.TellFriendY));
			else
				params2.y = 0;

			btnTellAFriend.setLayoutParams(params2);
			if (!AppConstants.objUserInfo.tellFriendIcon.equalsIgnoreCase(""))
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePath
						+ AppConstants.objUserInfo.tellFriendIcon,
						btnTellAFriend, 65, 65);
		}
		// CheckingLocation Contain Reservation URL or Not
		LocationBusinessLayer locationReservationUrl = new LocationBusinessLayer();
		// Both links come from the selected location; an empty result leaves that button
		// unconfigured and its tag unset.
		String lUrl = locationReservationUrl
				.selectLocationReservationUrl(AppConstants
						.getSelectedLocationId());
		// CheckingLocation Contain Online Order Link or Not
		String oUrl = locationReservationUrl
				.selectLocationOrderLink(AppConstants.getSelectedLocationId());

		// if Url is available set visibility, tag and layout according to user
		// selected page
		if (!lUrl.equalsIgnoreCase("")) {
			btnReservation.setVisibility(View.VISIBLE);
			// The URL is carried in the tag to the click handler below.
			btnReservation.setTag(lUrl);

			params2 = (AbsoluteLayout.LayoutParams) btnReservation
					.getLayoutParams();

			if (!AppConstants.objUserInfo.ReservationLinkX.equalsIgnoreCase(""))
				params2.x = (Integer
						.parseInt(AppConstants.objUserInfo.ReservationLinkX)
						* AppConstants.DEVICE_WIDTH / 320);
			else
				params2.x = 0;

			if (!AppConstants.objUserInfo.ReservationLinkY.equalsIgnoreCase(""))
				params2.y = getYcoordinateValue(Integer
						.parseInt(AppConstants.objUserInfo.ReservationLinkY));
			else
				params2.y = 0;
			btnReservation.setLayoutParams(params2);
			if (!AppConstants.objUserInfo.ReservationLinkIcon
					.equalsIgnoreCase(""))
				drawableManager.fetchDrawableOnThreadView(
						AppUrls.uploadImagePath
								+ AppConstants.objUserInfo.ReservationLinkIcon,
						btnReservation, 65, 65);

		}
		if (!oUrl.equalsIgnoreCase("")) {
			btnOnlineOrder.setVisibility(View.VISIBLE);
			btnOnlineOrder.setTag(oUrl);
			if (!AppConstants.objUserInfo.OnlineOrderIcon.equalsIgnoreCase(""))
				drawableManager.fetchDrawableOnThreadView(AppUrls.uploadImagePath
						+ AppConstants.objUserInfo.OnlineOrderIcon,
						btnOnlineOrder, 65, 65);
			params2 = (AbsoluteLayout.LayoutParams) btnOnlineOrder
					.getLayoutParams();
			if (!AppConstants.objUserInfo.OnlineOrderX.equalsIgnoreCase(""))
				params2.x = (Integer.parseInt(AppConstants.objUserInfo.OnlineOrderX)
						* AppConstants.DEVICE_WIDTH / 320);
			else
				params2.x = 0;

			if (!AppConstants.objUserInfo.OnlineOrderY.equalsIgnoreCase(""))
				params2.y = getYcoordinateValue(Integer
						.parseInt(AppConstants.objUserInfo.OnlineOrderY));
			else
				params2.y = 0;
			btnOnlineOrder.setLayoutParams(params2);

		}

		// Setting Onclicks for all buttons
		btnReservation.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The reservation URL is passed to WebViewDemo3 under the SocializerLink key, and
				// the child is started under the name HomeActivity.
				String resURL = v.getTag().toString();
				Intent intent = new Intent(HomeActivity.this,
						WebViewDemo3.class);
				intent.putExtra("SocializerLink", resURL);
				((AnimatedActivity) getParent()).startChildActivity(
						"HomeActivity", intent);
			}
		});

		btnOnlineOrder.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				String orderURL = v.getTag().toString();
				AppConstants.setDelay(v);
				Intent intent = new Intent(HomeActivity.this, WebViewDemo.class);
				// ActivityName is passed as "OnlineOrder", and the URL uses the same
				// SocializerLink key as the reservation flow.
				intent.putExtra("ActivityName", "OnlineOrder");
				intent.putExtra("SocializerLink", orderURL);
				((AnimatedActivity) getParent()).startChildActivity(
						"HomeActivity", intent);
			}
		});

		btnCall.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AppConstants.setDelay(v);
				// The number is read from the tag set during homeView.
				final String phonenum = v.getTag().toString();
				AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(
						getParent());
				alertDialog1.setTitle(AppConstants.objUserInfo.BusinessName);
				alertDialog1.setMessage("Call " + phonenum + "?");
				// The buttons are swapped against their usual roles: the positive slot is labelled
				// No and only dismisses, while the negative slot, labelled Yes, dials. Keep each
				// label paired with its action if either one is moved.
				alertDialog1.setPositiveButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				alertDialog1.setNegativeButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {

								String url = "tel:" + phonenum;
								// ACTION_CALL places the call directly rather than opening the
								// dialer; Android requires the CALL_PHONE permission for it.
								Intent intent = new Intent(Intent.ACTION_CALL,
										Uri.parse(url));
								startActivity(intent);
							}
						});

				alertDialog1.show();
			}
		});

		btnTellAFriend.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(
						getParent());
				alertDialog1.setTitle("Tell a Friend");
				alertDialog1.setMessage("Do you want to open email?");
				alertDialog1.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Actions On Yes Click: open the Gmail composer with the app's link
								CharSequence text = Html.fromHtml("<a href="
										+ AppConstants.objUserInfo.sTellaFriend
										+ ">CLICK HERE TO DOWNLOAD IT!</a>");
								// Html.fromHtml turns the anchor into a styled CharSequence, so
								// the mail body shows the link text and carries sTellaFriend as
								// its target.
								Intent int_email = new Intent(
										android.content.Intent.ACTION_SEND);
								int_email.putExtra(android.content.Intent.EXTRA_TEXT, text);
								int_email.setType("plain/html");
								int_email.putExtra(
										android.content.Intent.EXTRA_EMAIL,
										new String[] { "" });
								int_email
										.putExtra(
												android.content.Intent.EXTRA_CC,
												new String[] { "" });
								int_email
										.putExtra(
												android.content.Intent.EXTRA_EMAIL,
												new String[] { "" });
								int_email.putExtra(
										android.content.Intent.EXTRA_SUBJECT,
										new String[] { "" });
								// setClassName sends the intent straight to Gmail's compose screen
								// instead of letting the user pick a mail app.
								int_email
										.setClassName(
												"com.google.android.gm",
												"com.google.android.gm.ComposeActivityGmail");
								startActivity(int_email);

							}
						});
				alertDialog1.setNegativeButton("No",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				alertDialog1.show();
			}
		});
		// Tag 1 means the panels are hidden; resetting it on every homeView pass matches the
		// INVISIBLE state set above.
		btnExtras.setTag(1);
		btnExtras.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try {
					// The click sound is optional: any failure creating or starting it is
					// swallowed so the toggle still runs.
					mp = MediaPlayer.create(getApplicationContext(),
							R.raw.mouseclick);
					mp.start();
				} catch (Throwable t) {

				}
				int status = (Integer) v.getTag();
				if (status == 1) {
					// Showing uses GONE for features switched off in objUserInfo, so their space
					// collapses; this branch always sets the event calendar and messages to
					// visible.
					llEventCalendar.setVisibility(View.VISIBLE);
					if (AppConstants.objUserInfo.IsSocializer
							.equalsIgnoreCase("1")) {
						llSocializer.setVisibility(View.VISIBLE);
					} else {
						llSocializer.setVisibility(View.GONE);
					}

					if (AppConstants.objUserInfo.IsLoyalty
							.equalsIgnoreCase("1")) {
						llLoyalty.setVisibility(View.VISIBLE);
					} else {
						llLoyalty.setVisibility(View.GONE);
					}

					if (AppConstants.objUserInfo.isMediaManager
							.equalsIgnoreCase("1")) {
						llMedia.setVisibility(View.VISIBLE);
					} else {
						llMedia.setVisibility(View.GONE);
					}

					llMessages.setVisibility(View.VISIBLE);
					v.setTag(0);
				} else {
					// Hiding sets all five panels to INVISIBLE, restoring the starting state.
					llEventCalendar.setVisibility(View.INVISIBLE);
					llSocializer.setVisibility(View.INVISIBLE);
					llLoyalty.setVisibility(View.INVISIBLE);
					llMedia.setVisibility(View.INVISIBLE);
					llMessages.setVisibility(View.INVISIBLE);
					v.setTag(1);
				}
			}

		});
		llSocializer.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setDelay();
				Intent intent = new Intent(HomeActivity.this, HomeSocial.class);
				((AnimatedActivity) getParent()).startChildActivity(
						"HomeSocializer", intent);

			}
		});

		llLoyalty.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setDelay();
				Intent i = new Intent(HomeActivity.this, HomeLoyalty.class);
				((AnimatedActivity) getParent()).startChildActivity(
						"HomeLoyalty", i);
			}
		});

		llMessages.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setDelay();
				Intent i = new Intent(HomeActivity.this, HomeMessages.class);
				((AnimatedActivity) getParent()).startChildActivity(
						"HomeMessages", i);
			}
		});

		llMedia.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				setDelay();
				// GroupByMedia 1 opens the category list first; any other value goes straight to
				// the flat media list.
				if (AppConstants.objUserInfo.GroupByMedia == 1) {
					Intent i = new Intent(HomeActivity.this,
							HomeMediaCategory.class);
					((AnimatedActivity) getParent()).startChildActivity(
							"HomeMediaCategory", i);
				} else {
					Intent i = new Intent(HomeActivity.this, HomeMedia.class);
					((AnimatedActivity) getParent()).startChildActivity(
							"HomeMedia", i);
				}
			}
		});

		llEventCalendar.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				setDelay();
				// The calendar is started under the name HomeSocializer, the same name the
				// socializer panel uses.
				Intent intent = new Intent(HomeActivity.this,
						CalendarActivity.class);
				((AnimatedActivity) getParent()).startChildActivity(
						"HomeSocializer", intent);

			}
		});
	}

	/**
	 * Scales a y position from a 480 px high layout to the device and caps it
	 * near the lower part of the screen.
	 */
	private int getYcoordinateValue(int parseInt) {
		int height = AppConstants.DEVICE_HEIGHT;
		// Worked example on an 800 px high device: y 200 gives 800 * 200 / 480 = 333, which is
		// under the threshold 800 * 3 / 5 - 100 = 380, so 333 is kept. Y 300 gives 500, which is
		// over 380, so it becomes 800 * 3 / 5 - 80 = 400. Any scaled value above 380 returns 400.
		int newY = height * parseInt / 480;
		newY = newY > (height * 3 / 5 - 100) ? (height * 3 / 5 - 80) : newY;

		return newY;
	}

	public void headnote(String str) {
		// Both colors come from customCollection strings; Color.parseColor throws
		// IllegalArgumentException if either one is not a valid color string.
		btnTipCalculator.setText(str);
		AppConstants.getFontStyle(btnTipCalculator);
		btnTipCalculator.setTextColor(Color
				.parseColor(AppConstants.customCollection.DivideBarText));
		btnTipCalculator.setBackgroundColor(Color
				.parseColor(AppConstants.customCollection.LargeDivide));
	}

	private void calViewShake() {
		Animation refreshButtonTransition = AnimationUtils.loadAnimation(this,
				R.anim.slide_right_cal);
		// The slide_right_cal animation is set on the body, which then receives the calculator
		// layout.
		llBody.setAnimation(refreshButtonTransition);
		llFootNote.setVisibility(View.GONE);
		getBackgroundImage("shake", 3);
		llFootNote.setVisibility(View.GONE);

		llBody.removeAllViews();
		// The left button becomes a home button for as long as the calculator is shown; homeView
		// puts back the info icon and its listener.
		btnLeft.setBackgroundResource(R.drawable.home);
		btnLeft.setTextColor(Color.WHITE);
		btnLeft.setTypeface(Typeface.DEFAULT_BOLD);
		btnLeft.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				new Handler().postDelayed(new Runnable() {
					public void run() {
					}
				}, 300);
				homeView();
			}
		});
		// Settings is hidden here, and homeView makes it visible again.
		btnRight.setVisibility(View.GONE);

		llHomeCalView = (LinearLayout) inflater.inflate(
				R.layout.home_tipcalculator, null);
		llBody.addView(llHomeCalView, new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// While the calculator is shown, the next shake returns to the home view. homeView then
		// puts a fresh listener in place of this one.
		mSensorListener.setOnShakeListener(new ShakeEventListener.OnShakeListener() {
			public void onShake() {

				homeView();

			}
		});
		// findViewById searches the activity's whole view tree, which now holds the calculator
		// layout added just above, so these lookups must come after addView.
		btnTip5 = (Button) findViewById(R.id.home_tip_5);
		btnTip10 = (Button) findViewById(R.id.home_tip_10);
		btnTip15 = (Button) findViewById(R.id.home_tip_15);
		btnTip20 = (Button) findViewById(R.id.home_tip_20);
		final EditText homeBill = (EditText) findViewById(R.id.home_tip_bill);
		final TextView homeTip = (TextView) findViewById(R.id.home_tip);
		// Each tip button computes the bill minus the bill times (1 - rate), which equals the
		// rate's share of the bill. For a bill of 40, 40 - 40 * .95 = 40 - 38 = 2, shown as "2"
		// because "#.##" drops zero decimals and keeps at most two.
		btnTip5.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (homeBill.getText().toString() != null
						&& homeBill.getEditableText().toString().trim()
								.length() == 0) {
					homeBill.setError("Please Enter Bill Amount");
				} else try {
					// Only blank input is rejected above. Text that is not a number is
					// caught below.
					Double billAmount = Double.parseDouble(homeBill.getText()
							.toString());
					Double tip = billAmount * .95;
					tip = billAmount - tip;
					DecimalFormat df = new DecimalFormat("#.##");
					homeTip.setText(df.format(tip));
					AppConstants.getFontStyle(homeTip);
				} catch (NumberFormatException e) {
					homeBill.setError("Please Enter Bill Amount");
				}

			}
		});
		// Same as the 5% button with factor .9, giving 10%: a bill of 10 gives 10 - 9 = 1.
		btnTip10.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (homeBill.getText().toString() != null
						&& homeBill.getEditableText().toString().trim()
								.length() == 0) {
					homeBill.setError("Please Enter Bill Amount");
				} else try {
					Double billAmount = Double.parseDouble(homeBill.getText()
							.toString());
					Double tip = billAmount * .9;
					tip = billAmount - tip;
					DecimalFormat df = new DecimalFormat("#.##");
					homeTip.setText(df.format(tip));
					AppConstants.getFontStyle(homeTip);
				} catch (NumberFormatException e) {
					homeBill.setError("Please Enter Bill Amount");
				}

			}
		});
		// 15%: a bill of 10 gives 10 - 8.5 = 1.5, displayed as "1.5".
		btnTip15.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (homeBill.getText().toString() != null
						&& homeBill.getEditableText().toString().trim()
								.length() == 0) {
					homeBill.setError("Please Enter Bill Amount");
				} else try {
					Double billAmount = Double.parseDouble(homeBill.getText()
							.toString());
					Double tip = billAmount * .85;
					tip = billAmount - tip;
					DecimalFormat df = new DecimalFormat("#.##");
					homeTip.setText(df.format(tip));
					AppConstants.getFontStyle(homeTip);
				} catch (NumberFormatException e) {
					homeBill.setError("Please Enter Bill Amount");
				}

			}
		});
		// 20%: a bill of 50 gives 50 - 40 = 10.
		btnTip20.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				if (homeBill.getText().toString() != null
						&& homeBill.getEditableText().toString().trim()
								.length() == 0) {
					homeBill.setError("Please Enter Bill Amount");
				} else try {
					Double billAmount = Double.parseDouble(homeBill.getText()
							.toString());
					Double tip = billAmount * .8;
					tip = billAmount - tip;
					DecimalFormat df = new DecimalFormat("#.##");
					homeTip.setText(df.format(tip));
					AppConstants.getFontStyle(homeTip);
				} catch (NumberFormatException e) {
					homeBill.setError("Please Enter Bill Amount");
				}

			}
		});

	}

	/*
	 * Function Called on Every Time Activity Visible
	 * 
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Re-registers the current listener when the position is Top or Bottom. mSensorManager
		// stays null if homeView never enabled the calculator, and then nothing happens.
		if (AppConstants.objUserInfo.ShakeViewPosition
				.equalsIgnoreCase("Bottom")
				|| AppConstants.objUserInfo.ShakeViewPosition
						.equalsIgnoreCase("Top")) {
			if (mSensorManager != null) {
				mSensorManager.registerListener(mSensorListener,
						mSensorManager
								.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
						SensorManager.SENSOR_DELAY_UI);
			}
		}
	}

	@Override
	protected void onStop() {

		// Mirrors onResume, so the accelerometer is not read while the screen is stopped;
		// unregistering happens before super.onStop.
		if (AppConstants.objUserInfo.ShakeViewPosition
				.equalsIgnoreCase("Bottom")
				|| AppConstants.objUserInfo.ShakeViewPosition
						.equalsIgnoreCase("Top")) {
			if (mSensorManager != null) {
				mSensorManager.unregisterListener(mSensorListener);
			}
		}
		super.onStop();
	}

	/**
	 * Disables the navigation buttons for 300 ms to prevent double taps.
	 */
	public void setDelay() {
		// btnReservation and btnExtras are not in this set and stay clickable.
		llSocializer.setClickable(false);
		llLoyalty.setClickable(false);
		llMessages.setClickable(false);
		llMedia.setClickable(false);
		llEventCalendar.setClickable(false);
		btnLeft.setClickable(false);
		btnRight.setClickable(false);
		btnCall.setClickable(false);
		btnOnlineOrder.setClickable(false);
		btnTellAFriend.setClickable(false);
		// The Handler is created on the calling thread, which is the UI thread for click handlers,
		// so the re-enabling runs there too.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				llSocializer.setClickable(true);
				llLoyalty.setClickable(true);
				llMessages.setClickable(true);
				llMedia.setClickable(true);
				llEventCalendar.setClickable(true);
				btnLeft.setClickable(true);
				btnRight.setClickable(true);
				btnCall.setClickable(true);
				btnOnlineOrder.setClickable(true);
				btnTellAFriend.setClickable(true);
			}
		}, 300);

	}
}
