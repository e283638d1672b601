/*
 * Lists the user's push and alert messages and opens whatever each message links to. Initialize
 * shows a loading dialog and starts a worker thread that, while the static
 * isPhshAlertMessageUpdated flag is set, refills the static vectPushAlertMessage from the
 * PushAndAlertMessagesV2 feed. The thread then posts run_featured to the UI thread, which builds
 * the ListView and dismisses the dialog. Because the vector and flag are static, later openings
 * reuse the cached messages until the flag is set again. HomeMessagesListAdapter picks each row's
 * layout and click action from the message's EventId and LinkName.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.OffersBusinessLayer;
import com.ixratro.businesslayer.xmlparsers.XMLPushAndAlertMessagesV2;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.common.DrawableManager;
import com.ixratro.common.Tools;
import com.ixratro.objects.AlertType;
import com.ixratro.objects.Offer;
import com.ixratro.objects.PushAlertMessage;
import com.ixratro.utilities.xmlparsers.ParserManager;
import com.ixratro.utilities.xmlparsers.XMLParser;

import java.util.Vector;

import javax.xml.parsers.FactoryConfigurationError;

public class HomeMessages extends Base {
	private LinearLayout llHomeView, llMsgList;
	private ProgressDialog prog_img;
	private HomeMessagesListAdapter homeMessagesListAdapter;
	private ListView lvMessages;

	private OffersBusinessLayer offersBusinessLayer;

	/**
	 * Shared across instances; the worker thread replaces it and showlist hands it to the adapter,
	 * so it must be filled before run_featured runs.
	 */
	public static Vector<PushAlertMessage> vectPushAlertMessage = new Vector<PushAlertMessage>();
	public Vector<AlertType> vectAlertType = new Vector<AlertType>();
	/**
	 * Starts true so the first opening fetches; once a sync succeeds it is false and openings show
	 * the cached list.
	 */
	public static boolean isPhshAlertMessageUpdated = true;

	private TextView tvCreationDate, tvMessageText;

	@Override
	public void Initialize() {

		offersBusinessLayer = new OffersBusinessLayer();

		drawableManager = new DrawableManager(HomeMessages.this);
		getBackgroundImage("Alert", 1);
		prog_img = new ProgressDialog(getParent());
		if (prog_img != null && prog_img.isShowing()) {
			prog_img.dismiss();
		}
		prog_img.setTitle("");
		prog_img.setMessage("Loading...");
		// A failure to show the dialog is ignored and loading continues.
		try {
			prog_img.show();
		} catch (Exception e) {
			e.getStackTrace();
		}
		llAlerts = (LinearLayout) findViewById(R.id.llAlerts);
		llAlerts.setVisibility(View.VISIBLE);
		btnRight.setVisibility(View.GONE);
		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.home);
		btnLeft.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				((AnimatedActivity) getParent()).finishChildActivity(null);

			}
		});
		tvTitle.setText(AppConstants.objUserInfo.BusinessName);
		llHomeView = (LinearLayout) inflater.inflate(R.layout.home_msg, null);
		llBody.addView(llHomeView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		llMsgList = (LinearLayout) llHomeView.findViewById(R.id.llMsgList);

		Thread t = new Thread() {

			public void run() {

				// When the flag is false no network call is made and the list is built from the
				// messages already held.
				if (isPhshAlertMessageUpdated) {
					vectPushAlertMessage.clear();
					// Runs the network fetch on this worker thread; on failure the dialog below
					// closes this screen when OK is tapped, but run_featured still runs
					// afterwards.
					final boolean synced = parsingOfAlrtMessages();
					if (!synced) {
						runOnUiThread(new Runnable() {
							public void run() {
								if (prog_img != null
										&& prog_img.isShowing()) {
									prog_img.dismiss();
								}

								final AlertDialog alertDialog = new AlertDialog.Builder(
										getParent()).create();
								alertDialog.setTitle("Unable to Sync.");
								alertDialog
										.setMessage("Unable to sync App and collect recent changes to the App");
								alertDialog.setButton("OK",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												alertDialog
														.dismiss();
												((AnimatedActivity) getParent())
														.finishChildActivity(null);
											}
										});

								alertDialog.show();
							}
						});
					}
					// Cleared only after a successful sync, so a failed sync is retried on the
					// next opening.
					if (synced) {
						isPhshAlertMessageUpdated = false;
					}
				}
				// Posted in every case, so the dialog is dismissed and a list is built even after
				// a failed or skipped sync.
				runOnUiThread(run_featured);
			}
		};
		t.start();

	}

	Runnable run_featured = new Runnable() {

		public void run() {

			showlist();

			if (prog_img != null && prog_img.isShowing()) {
				prog_img.dismiss();
			}
		}
	};

	/**
	 * Creates a fresh ListView each time it runs and adds it to llMsgList, so the adapter field
	 * points at the adapter of the latest list.
	 */
	private void showlist() {
		lvMessages = new ListView(HomeMessages.this);
		lvMessages.setPadding(0, 0, 0, 0);
		lvMessages.setDivider(null);
		lvMessages.setDividerHeight(0);
		lvMessages.setCacheColorHint(0);
		lvMessages.setFadingEdgeLength(0);
		lvMessages.setVerticalScrollBarEnabled(false);
		lvMessages.setSmoothScrollbarEnabled(true);
		lvMessages.setScrollingCacheEnabled(false);
		lvMessages.setSelector(R.drawable.transparent);
		llMsgList.addView(lvMessages, new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));

		homeMessagesListAdapter = new HomeMessagesListAdapter(
				vectPushAlertMessage);
		lvMessages.setAdapter(homeMessagesListAdapter);

	}

	/**
	 * Returns true only when a network is up and the parse completes; with no network it returns
	 * false without touching the vector.
	 */
	private boolean parsingOfAlrtMessages() {
		boolean result = false;
		if (isInternetOn()) {
			XMLParser parser = ParserManager
					.getParser(ParserManager.ParserType.ANDROID_SAX);
			// The request body carries the user id and an empty LastSyncDate value.
			String xmlString = "UserId=" + AppUrls.UserId_x
					+ "&LastSyncDate=";

			try {
				XMLPushAndAlertMessagesV2 xmlPushAndAlertMessagesV2 = new XMLPushAndAlertMessagesV2();
				parser.parse("PushAndAlertMessagesV2", xmlString,
						xmlPushAndAlertMessagesV2, HomeMessages.this);
				// A clone of the parser's vector replaces the static field, so the list the
				// adapter gets is not the parser's own object.
				vectPushAlertMessage = ((Vector<PushAlertMessage>) xmlPushAndAlertMessagesV2.vectPushAlertMessage
						.clone());

				// An empty result gets one placeholder message with EventId "-1", which the
				// adapter draws as the no-alerts row instead of an empty list.
				if (vectPushAlertMessage.size() == 0) {
					PushAlertMessage pushAlertMessage = new PushAlertMessage();
					pushAlertMessage.MessageText = "No alerts - check again soon!";
					pushAlertMessage.EventId = "-1";
					vectPushAlertMessage.add(pushAlertMessage);
				}
				result = true;

			} catch (FactoryConfigurationError e) {
				result = false;
				e.printStackTrace();

			} catch (Exception e) {
				result = false;
				e.printStackTrace();
			}

		}
		return result;
	}

	// network type 0 is mobile, 1 is Wi-Fi
	public final boolean isInternetOn() {

		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Connected or connecting on either mobile or Wi-Fi counts as online; every other
		// combination, including the disconnected branch below, returns false.
		if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTED
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.CONNECTED) {

			return true;

		} else if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == android.net.NetworkInfo.State.DISCONNECTED
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == android.net.NetworkInfo.State.DISCONNECTED) {

			return false;
		}
		return false;

	}

	/**
	 * Holds the vector it is given without copying, so it reflects later changes to that same
	 * object.
	 */
	public class HomeMessagesListAdapter extends BaseAdapter {
		private Vector<PushAlertMessage> vecPushAlertMessage = new Vector<PushAlertMessage>();

		public HomeMessagesListAdapter(
				Vector<PushAlertMessage> vectPushAlertMessage) {
			vecPushAlertMessage = vectPushAlertMessage;
		}

		public int getCount() {
			return (vecPushAlertMessage != null ? vecPushAlertMessage.size()
					: 0);
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Inflates a new row on each call without reusing convertView. A message with EventId "-1"
		 * gets the plain no-alerts row; any other gets the message row, whose arrow and click
		 * action depend on LinkName being Event, Offer, Website or None, compared ignoring case.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			final PushAlertMessage pushAlertMessage = vecPushAlertMessage
					.get(position);
			final View view;

			if (pushAlertMessage.EventId.equalsIgnoreCase("-1")) {
				view = inflater.inflate(R.layout.menucategorynotes_cell, null);
				TextView tvCategoryName = (TextView) view
						.findViewById(R.id.tvCategoryName);
				tvCategoryName.setText("No alerts - check again soon!");
				tvCategoryName.setTextColor(Color
						.parseColor(AppConstants.customCollection.MainLabel));
				AppConstants.getFontStyle(tvCategoryName);
				view.setBackgroundResource(0);
			} else {

				view = inflater.inflate(R.layout.home_messages_cell, null);
				final LinearLayout llArrow = (LinearLayout) view
						.findViewById(R.id.llArrow);
				View lineSeperator = view
						.findViewById(R.id.lineSeperator);
				lineSeperator.setBackgroundColor(Color
						.parseColor(AppConstants.customCollection.LineSeparator));
				// These text views are activity fields overwritten on every getView call, so after
				// drawing they point at the last row inflated.
				tvCreationDate = (TextView) view
						.findViewById(R.id.TextViewCreationDate);
				tvMessageText = (TextView) view.findViewById(R.id.tvMessageText);
				// Keeps the first ten characters of CreationDate for Tools.changingDateFormat; a
				// value shorter than ten characters throws StringIndexOutOfBoundsException.
				final String creationDate = pushAlertMessage.CreationDate
						.substring(0, 10);
				tvCreationDate
						.setText(Tools.changingDateFormat(creationDate));
				tvMessageText.setText(pushAlertMessage.MessageText);
				tvMessageText.setTextColor(Color
						.parseColor(AppConstants.customCollection.MainLabel));
				tvCreationDate.setTextColor(Color
						.parseColor(AppConstants.customCollection.MainLabel));

				AppConstants.getFontStyle(tvMessageText);
				AppConstants.getFontStyle(tvCreationDate);
				
				if (pushAlertMessage.LinkName.equalsIgnoreCase("Event")) {
					llArrow.setVisibility(View.VISIBLE);

					// The event id rides in the view's tag so the listener reads it back from the
					// clicked view.
					view.setTag(pushAlertMessage.EventId);
					view.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							
							AppConstants.setDelay(v);
							
							// Looks up the offer record by event id and passes it as the
							// serializable "OfferEvent" extra to HomeEventDetail, opened as a
							// child of the parent AnimatedActivity.
							Offer offerobj = offersBusinessLayer
									.SelectOffer(v.getTag().toString());

							Intent intent = new Intent(
									HomeMessages.this,
									HomeEventDetail.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("OfferEvent", offerobj);
							intent.putExtras(bundle);
							((AnimatedActivity) getParent())
									.startChildActivity(
											"HomeEventDetail", intent);
						}
					});
				} else if (pushAlertMessage.LinkName.equalsIgnoreCase("Offer")) {
					llArrow.setVisibility(View.VISIBLE);
					view.setTag(pushAlertMessage.OfferId);
					view.setOnClickListener(new View.OnClickListener() {

						public void onClick(View v) {
							// Hands the offer id from the tag to TabActivityDemo.getOffers, with
							// no click delay unlike the other branches.
							TabActivityDemo.getOffers(v.getTag().toString());
							
						}
					});
				} else if (pushAlertMessage.LinkName.equalsIgnoreCase("Website")) {

					// The URL goes to WebViewDemo as the "SocializerLink" extra with "Alert" as
					// the activity name.
					view.setTag(pushAlertMessage.WebsiteUrl);
					llArrow.setVisibility(View.VISIBLE);
					view.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							AppConstants.setDelay(v);
							Intent intent = new Intent(HomeMessages.this,
									WebViewDemo.class);
							intent
									.putExtra("SocializerLink", v.getTag()
											.toString());
							intent.putExtra("ActivityName", "Alert");
							((AnimatedActivity) getParent())
									.startChildActivity(
											"FindUsLocationDetailActivity",
											intent);
						}
					});
				}

				else if (pushAlertMessage.LinkName.equalsIgnoreCase("None")) {
					// A None link hides the arrow, clears the background and sets no click
					// listener; a LinkName outside the four values keeps the layout's arrow state
					// and also gets no listener.
					llArrow.setVisibility(View.GONE);
					view.setBackgroundResource(0);
				}


			}
			return view;
		}

		/**
		 * Swaps in a new vector, then notifies the activity's homeMessagesListAdapter field, which
		 * is this adapter only when it is the one showlist created last.
		 */
		public void refreshListView(Vector<PushAlertMessage> vecPushAlertMessage) {
			this.vecPushAlertMessage = vecPushAlertMessage;
			homeMessagesListAdapter.notifyDataSetChanged();
		}
	}

}
