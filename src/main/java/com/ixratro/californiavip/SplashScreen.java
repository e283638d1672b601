/*
 * Runs at launch: it records the screen size and cache directory, starts a location lookup, and
 * reads the saved isDownloaded flag to choose a start-up path. On a first run with a network, it
 * shows a progress dialog and starts the full download on a background thread. Results then come
 * back through onSyncCompleted, which waits for seven of them before saving the flag and opening
 * TabActivityDemo. On later runs a background thread opens the database and asks the server for
 * changes since the stored UserInfo sync time. It syncs any changed modules, or else loads local
 * data, then opens the tabs. onSyncInterrupt clears the flag so the next launch tries the full
 * download again.
 */
package com.ixratro.californiavip;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.ixratro.businesslayer.SyncLogic;
import com.ixratro.businesslayer.syncManager;
import com.ixratro.common.AppConstants;
import com.ixratro.controls.SyncListener;
import com.ixratro.controls.SyncResult;
import com.ixratro.database.DatabaseHelper;
import com.ixratro.objects.SyncObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Receives location fixes in gotLocation and sync progress in onSyncCompleted and onSyncInterrupt.
 */
public class SplashScreen extends Activity implements
		com.ixratro.common.LocationUtility.LocationResult, SyncListener {
	/**
	 * Shared between the UI thread and worker paths; each path dismisses any showing instance
	 * before replacing it or leaving.
	 */
	private ProgressDialog progressdialog = null;
	syncManager syncmanager;
	private AlertDialog alrt;
	SharedPreferences myPrefs;
	SharedPreferences.Editor myPrefsEdit;
	private boolean isNetAvailable;
	/**
	 * Gathers one SyncResult per onSyncCompleted call during the first download; the seventh
	 * result ends it.
	 */
	private Vector<SyncResult> vecSync;
	/**
	 * Local copy of the saved flag; only "true" and "false" are ever written, by the sync
	 * callbacks.
	 */
	private String isDownloaded = "";
	private SyncLogic syncLogic;
	com.ixratro.common.LocationUtility locationUtility = new com.ixratro.common.LocationUtility();
	/**
	 * Stays empty unless the server reports changed modules, and empty selects the local-data
	 * path.
	 */
	private String modifiedName = "";
	/**
	 * Last sync time stored for the UserInfo module, sent to the server as the starting point for
	 * changes.
	 */
	private String strDate = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.splashscreenlayout);

		TabActivityDemo.tabActivityDemo = true;
		// Created once and reused later for the "IN SYNC" notice shown while local data loads.
		alrt = new AlertDialog.Builder(this).create();
		vecSync = new Vector<SyncResult>();

		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		AppConstants.DEVICE_WIDTH = display.getWidth();
		AppConstants.DEVICE_HEIGHT = display.getHeight();

		AppConstants.appCacheDir = getCacheDir();
		// The result arrives asynchronously in gotLocation and does not hold up start-up.
		locationUtility.getLocation(this, this);

		myPrefs = getSharedPreferences(AppConstants.Appname, MODE_PRIVATE);
		myPrefsEdit = myPrefs.edit();
		syncLogic = new SyncLogic(this);
		syncmanager = new syncManager();

		if (myPrefs.getString("isDownloaded", "") != null) {
			// Reads the flag with "false" as the default, so an absent key also counts as a first
			// run.
			isDownloaded = myPrefs.getString("isDownloaded", "false");
		}

		Log.e("isDownloaded", isDownloaded);

		if (isDownloaded.equalsIgnoreCase("")
				|| isDownloaded.equalsIgnoreCase("false")) {
			AppConstants.isAppStartFirstTime = true;
			// Without a connection the first download cannot start, so the alert below closes the
			// activity when OK is pressed.
			if (isInternetOn()) {					
					
					if (progressdialog != null && progressdialog.isShowing())
						progressdialog.dismiss();
					try {					
						progressdialog = new ProgressDialog(this);
						progressdialog.setMessage("SYNCING...");
						// The dialog can be cancelled with back, but the download thread keeps
						// running regardless.
						progressdialog.setCancelable(true);
						progressdialog.show();
						
					} catch (Exception e) {
					}
					// Registered before the download thread starts, so results reported through
					// SyncListener reach onSyncCompleted or onSyncInterrupt.
					syncLogic.setSyncListener(this);
					new Thread(new Runnable() {
						@Override
						public void run() {

							getDataBase();
							syncLogic.downloadDataForTheFirstTime();
							syncLogic.callTheLocalData();

						}
					}).start();
			} else

			{
				// The alert is built without a cancel handler, so only its OK button calls finish.
				final AlertDialog alertDialog = new AlertDialog.Builder(
						SplashScreen.this).create();
				alertDialog.setTitle("Unable to Sync.");
				alertDialog
						.setMessage("Unable to sync App and collect recent changes to the App");
				alertDialog.setButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								alertDialog.dismiss();
								finish();
							}
						});
				alertDialog.show();
			}
		} else if (isDownloaded.equalsIgnoreCase("true")) {

			// Later launches do all database and network work on this thread and post UI changes
			// through runOnUiThread.
			new Thread(new Runnable() {

				@Override
				public void run() {
					getDataBase();
					DatabaseHelper.openDataBase();
					if (isInternetOn()) {
						// Only asks the server when online; offline, modifiedName stays empty and
						// start-up continues from local data.
						strDate = syncmanager.getDateOfSyncObj("UserInfo");
						Log.e("user Info", strDate);
						boolean isServerisOn;
						
							isServerisOn = syncLogic.checkForAnyUpdates(strDate);
							if (isServerisOn) {
								modifiedName = AppConstants.modifiedModules.ModulesModified;
								Log.e("hello", AppConstants.modifiedModules.ModulesModified);
							}						
					}

					
					if (!modifiedName.equalsIgnoreCase("")) {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (progressdialog != null
										&& progressdialog.isShowing())
									progressdialog.dismiss();
								// Replaces any progress dialog that is showing with a fresh
								// non-titled one while the changed modules sync.
								progressdialog = ProgressDialog.show(
										SplashScreen.this, "", "SYNCING...");
							}
						});
						
						new Thread(new Runnable() {
							
							@Override
							public void run() {
							
								// Syncs only the modules the update check named, fetching changes
								// since strDate.
								if (syncLogic.callTheServicesBasedOnModule(
										modifiedName, strDate)) {
									// Stores the server's date as the new UserInfo sync time, so
									// the next launch asks only for changes after it.
									SyncObject objSync = new SyncObject();
									objSync.module = "UserInfo";
									objSync.lastSyncTime = AppConstants.modifiedModules.serverdate;
									Log.e("modserver time", AppConstants.modifiedModules.serverdate);
                				
									syncmanager.insertSync(objSync);
									
												runOnUiThread(new Runnable() {
													
													@Override
													public void run() {
														


														// Opens the tab host on its first tab (selectedId 0)
														// and finishes the splash so back does not return to
														// it.
														Intent intent = new Intent(
																SplashScreen.this,
																TabActivityDemo.class);
														intent.putExtra(
																"selectedId", 0);
														startActivity(intent);
														finish();
														if (progressdialog != null
																&& progressdialog
																		.isShowing())
															progressdialog
																	.dismiss();
													}
												});
												}

								else {

									if (progressdialog != null
											&& progressdialog.isShowing())
										progressdialog.dismiss();

									runOnUiThread(new RunShowDialogMsg(
											"Unable to Sync.",
											"Unable to sync App and collect recent changes to the App."));
								}
								
								// Runs after both success and failure, so the sync lock is
								// released either way.
								if(syncLogic != null) syncLogic.releaseLock();
								
							}
						}).start();
					}
					// No updates
					else {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								alrt.setMessage("IN SYNC");
								try {
									alrt.show();
								} catch (Exception e) {

								}

							}
						});

						new Thread(new Runnable() {
							public void run() {

								// When local data loads, calendar events are loaded too before the
								// tabs open; otherwise an error dialog stays on the splash screen.
								if (syncLogic.callTheLocalData()) {
									CalendarActivity
											.getEventData();
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Intent intent = new Intent(
													SplashScreen.this,
													TabActivityDemo.class);
											intent.putExtra("selectedId", 0);
											startActivity(intent);
											finish();
											alrt.dismiss();
										}
									});
								}

								else {
									alrt.dismiss();
									runOnUiThread(new RunShowDialogMsg(
											"Unable to In Sync.",
											"Unable to sync App and collect recent changes to the App."));
								}

							}

						}).start();
					}
				}
			}).start();

		}

	}

	/**
	 * Any failure while creating the database is only logged.
	 */
	public void createDataBase() {
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		try {
			dbHelper.createDataBase();
		} catch (Exception e) {
			Log.e("Database Error MSG", "" + e);
		}
	}

	/**
	 * Sends a GET request to the given URL and returns the text of the ToSink element under Main
	 * in the XML reply. It returns "" when there is no such element or when parsing fails.
	 */
	public String postUpdate(String strLoginUrlWithParam) {
		InputStream MainInputStream = null;
		String strResult = "";
		// Only spaces, '#' and '+' are escaped; for example "a b#c+d" becomes "a%20b%23c%2Bd".
		// Each escape begins with '%', which no later step replaces, so the order of these steps
		// does not matter.
		strLoginUrlWithParam = strLoginUrlWithParam.replace(" ", "%20");
		strLoginUrlWithParam = strLoginUrlWithParam.replace("#", "%23");
		strLoginUrlWithParam = strLoginUrlWithParam.replace("+", "%2B");
		Log.e("Icheck insert path", strLoginUrlWithParam);

		Document xmlDoc;
		URL urlLogin;
		try {
			String requestURL = strLoginUrlWithParam;
			urlLogin = new URL(requestURL);
			HttpURLConnection loginURLConnection = (HttpURLConnection) urlLogin
					.openConnection();
			loginURLConnection.setDoInput(true);
			loginURLConnection.setDoOutput(true);
			loginURLConnection.setUseCaches(false);
			loginURLConnection.setRequestMethod("GET");
			loginURLConnection.setRequestProperty("Content-Type",
					"application/xml");
			MainInputStream = loginURLConnection.getInputStream();

			DocumentBuilderFactory dbFactory = DocumentBuilderFactory
					.newInstance();
			// do not expand entities from the server response
			dbFactory.setExpandEntityReferences(false);
			DocumentBuilder dBuilder;

			dBuilder = dbFactory.newDocumentBuilder();
			xmlDoc = dBuilder.parse(MainInputStream);
			// Every Main element and each child is scanned, so if several ToSink elements appear
			// the last one wins.
			NodeList xmlMsgRoot = xmlDoc.getElementsByTagName("Main");
			for (int i = 0; i < xmlMsgRoot.getLength(); i++) {

				NodeList properties = xmlMsgRoot.item(i).getChildNodes();
				for (int j = 0; j < properties.getLength(); j++) {
					Node child = properties.item(j);
					String childName = child.getNodeName();
					if (childName.equalsIgnoreCase("ToSink")) {
						// An empty ToSink element has no first child and gives "".
						Node firstChild = child.getFirstChild();
						strResult = firstChild != null ? firstChild.getNodeValue() : "";
					}
				}
			}

		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (FactoryConfigurationError e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {

			// Network failures post an alert through runOnUiThread, so this method can be called
			// from a worker thread.
			this.runOnUiThread(new RunShowDialogMsg("Unable to Sync.",
					"Unable to sync App and collect recent changes to the App."));
		}
		return strResult;

	}

	/**
	 * Checks network types 0 and 1 by index; connecting counts as available. getNetworkInfo
	 * returns null on devices without that network type, which counts as absent.
	 */
	public final boolean isInternetOn() {
		boolean isNetPresent = false;
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// States other than connected, connecting or disconnected, for example suspended or
		// unknown, leave the result false.
		if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED) {
			isNetPresent = true;
		} else if (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED
				|| AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED) {
			isNetPresent = false;
		}

		return isNetPresent;
	}

	/**
	 * Prepares the database through DatabaseHelper.Load; a failure is only logged, and callers go
	 * on either way.
	 */
	public void getDataBase() {

		Log.e("", DatabaseHelper.DB_PATH);
		DatabaseHelper dbHelper = new DatabaseHelper(this);
		try {
			dbHelper.Load();
		} catch (Exception e) {
			Log.e("Database Error MSG", "" + e);

		}
	}

	@Override
	public void gotLocation(Location loc) {

		// A null fix is ignored and updates keep running; the first non-null fix stops GPS
		// updates.
		if (loc != null) {
			locationUtility.stopGpsLocUpdation();

			// The coordinates go into FindUsActivity's static fields, where other screens can read
			// them without a callback.
			FindUsActivity.latitude = loc.getLatitude();
			FindUsActivity.longitude = loc.getLongitude();
			DecimalFormat df = new DecimalFormat("#.######", new DecimalFormatSymbols(Locale.US));

			// Rounding through DecimalFormat keeps at most six decimals; for example 34.05223456
			// becomes 34.052235. The format always uses '.' as decimal separator, which the parse expects.
			FindUsActivity.latitude = Double.parseDouble(df
					.format(FindUsActivity.latitude));
			FindUsActivity.longitude = Double.parseDouble(df
					.format(FindUsActivity.longitude));

			String latLongString = "lat= "
					+ df.format(FindUsActivity.latitude) + " long= "
					+ df.format(FindUsActivity.longitude);

			Log.e("location", "" + latLongString);

		}

	}

	/**
	 * Declared synchronized so results that arrive at the same time are added one by one and each
	 * count is checked once. The check is exact, so only the call that brings the count to seven
	 * completes the download.
	 */
	@Override
	public synchronized void onSyncCompleted(SyncResult result) {

		Log.e("SyncTabel:" + result.synTableName, "isSyncCompleted"
				+ result.isSyncCompleted);
		vecSync.add(result);
		if (vecSync.size() == 7) {	
				if(syncLogic != null) syncLogic.releaseLock();
				// One failed table fails the whole download; for example, six successes and one
				// failure save "false" and show the error alert.
				boolean isSyncCompleted = true;
				for (SyncResult res : vecSync) {
	
					if (!res.isSyncCompleted)
						isSyncCompleted = false;
				}
				if (!isSyncCompleted) {
					if (progressdialog != null && progressdialog.isShowing())
						progressdialog.dismiss();
	
					runOnUiThread(new RunShowDialogMsg("Unable to Sync.",
							"Unable to sync App and collect recent changes to the App."));
					// Saving "false" makes the next launch repeat the full first download.
					myPrefsEdit.putString("isDownloaded", "false");
					myPrefsEdit.commit();
					return;
				}			
				// The flag is committed before local data loads, so later launches take the
				// update-check path.
				myPrefsEdit.putString("isDownloaded", "true");
				myPrefsEdit.commit();
				syncLogic.callTheLocalData();		
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(SplashScreen.this,
							TabActivityDemo.class);
					intent.putExtra("selectedId", 0);
					startActivity(intent);
					finish();
					AppConstants.IS_HOME = false;
					if (progressdialog != null && progressdialog.isShowing())
						progressdialog.dismiss();
				}
			});
		}
	}

	/**
	 * Shows a titled alert that can only be closed with its OK button; it must run on the UI
	 * thread, so callers pass it to runOnUiThread.
	 */
	class RunShowDialogMsg implements Runnable {
		private String strMsg, titleMsg;

		public RunShowDialogMsg(String titleMsg, String strMsg) {
			this.strMsg = strMsg;
			this.titleMsg = titleMsg;
		}

		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					SplashScreen.this);
			builder.setCancelable(false);
			builder.setMessage(strMsg);
			builder.setTitle(titleMsg);
			builder.setPositiveButton(" OK ", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}

			});
			builder.show();

		}
	}

	@Override
	public void onSyncInterrupt() {
		// Releases the sync lock and dismisses progress before reporting, matching the failure
		// path in onSyncCompleted.
		if(syncLogic != null) syncLogic.releaseLock();
		if (progressdialog != null && progressdialog.isShowing())
			progressdialog.dismiss();

		runOnUiThread(new RunShowDialogMsg("Unable to Sync.",
				"Unable to sync App and collect recent changes to the App."));
		// Resetting the flag sends the next launch back through the full first download.
		myPrefsEdit.putString("isDownloaded", "false");
		myPrefsEdit.commit();
		
	}

}
