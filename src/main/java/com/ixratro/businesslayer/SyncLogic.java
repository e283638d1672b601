package com.ixratro.businesslayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiManager.WifiLock;
import android.os.PowerManager;
import android.util.Log;

import com.ixratro.businesslayer.xmlparsers.XMLFetchBackgroundImageInfo;
import com.ixratro.businesslayer.xmlparsers.XMLFetchCustomCollection;
import com.ixratro.businesslayer.xmlparsers.XMLFetchFoodItemIds;
import com.ixratro.businesslayer.xmlparsers.XMLFetchFoodItemsByUserIdWithOutLoc;
import com.ixratro.businesslayer.xmlparsers.XMLFetchMenuTypeAndCategory;
import com.ixratro.businesslayer.xmlparsers.XMLFetchOffersAndType;
import com.ixratro.businesslayer.xmlparsers.XMLFetchUserDetails;
import com.ixratro.businesslayer.xmlparsers.XMLFetchUserLocations;
import com.ixratro.businesslayer.xmlparsers.XMLGetModifiedTable;
import com.ixratro.businesslayer.xmlparsers.XMLMediaPhotoLibrary;
import com.ixratro.businesslayer.xmlparsers.XMLUserSocializer;
import com.ixratro.businesslayer.xmlparsers.XMLiPhoneUserLogin;
import com.ixratro.businesslayer.xmlparsers.XMliPhoneUserRegister;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;
import com.ixratro.controls.SyncListener;
import com.ixratro.controls.SyncResult;
import com.ixratro.objects.CustomCollection;
import com.ixratro.utilities.xmlparsers.ParserManager;
import com.ixratro.utilities.xmlparsers.ParserManager.ParserType;
import com.ixratro.utilities.xmlparsers.XMLParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Vector;

import javax.xml.parsers.FactoryConfigurationError;

/**
 * 
 * Synchronizing all the static tables with the server
 *
 */
public class SyncLogic {

	private SyncListener syncListener;
	public XMLParser parser;
	public Context context;
	public WifiLock wifiLock;
	PowerManager.WakeLock wl;
	PowerManager pm;
	public WifiManager wm;
	private syncManager syncmanager;

	public boolean isCheckingForUpdates = false;

	public SyncLogic(Context context) {
		this.context = context;
	}

	/**
	 * Initializing the sync listener
	 * 
	 * @param syncListener
	 */
	public void setSyncListener(SyncListener syncListener) {
		this.syncListener = syncListener;

	}

	/**
	 * Fetches the modified tables since the given date
	 * 
	 * @param modifiedDate
	 * @return true if the modified tables were fetched, otherwise false
	 */
	public boolean checkForAnyUpdates(String modifiedDate) {
		return checkForAnyUpdatesParse(modifiedDate);
	}

	/**
	 * Parsing for the modified table
	 *
	 * @param modifiedDate
	 * @return false when there is no internet or parsing failed
	 */
	private boolean checkForAnyUpdatesParse(String modifiedDate) {
		boolean result = false;
		if (isInternetOn()) {
			// Getting the parser
			parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			// The date goes into the query string without encoding, so spaces or '&' in it change
			// the request.
			String xmlData = "UserId=" + AppUrls.UserId_x + "&modDate="
					+ modifiedDate;

			try {

				// Create a object to the fetch modified table
				XMLGetModifiedTable xmlObj = new XMLGetModifiedTable();
				// Passing the service name, the parameters, the handler and
				// the context
				parser.parse("GetModifiedTable", xmlData, xmlObj, context);
				result = true;
			} catch (Exception e) {
				result = false;
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 
	 * Aborting the XML Parser
	 * 
	 * @throws IOException
	 */
	private void AbortRefreshProcess() throws IOException {

		// Consumes the abort request: the flag is cleared before throwing, so one abort stops only
		// one download.
		if (AppConstants.IsRefreshProcessAborting) {
			AppConstants.IsRefreshProcessAborting = false;
			throw new IOException("Dowload Failed");
		}
	}

	
	/**
	 * Downloading the general media photos
	 * 
	 * @param string
	 * @return
	 */
	public boolean callServerForGeneralMediaPhotos(String string) {
		
		boolean result = false;
		if (isInternetOn()) {
			// Getting the parser
			parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			String xmlData = "UserId=" + AppUrls.UserId_x + "&LocId=&LastModDate="
					+ string ;
			try {
				XMLMediaPhotoLibrary xmlObj = new XMLMediaPhotoLibrary();
				// Passing the service name, the parameters, the handler and
				// the context
				parser.parse("MediaPhotoLibrary", xmlData, xmlObj, context);
				result = true;
			} catch (Exception ex) {
				ex.printStackTrace();
				result = false;
			}
		}
		
		return result;
	}
	/**
	 * 
	 * In this method we are downloading data from all the tables, each one in
	 * its own background thread.
	 * 
	 * @return false
	 */
	public boolean downloadDataForTheFirstTime() {

		try {
			// going to lock the wifi service
			wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

			// Each call creates and acquires a new lock and overwrites the field, so a lock from
			// an earlier call that was not released can no longer be reached by releaseLock; call
			// releaseLock before calling this again.
			wifiLock = wm.createWifiLock("Locking Wifi For refresh");
			wifiLock.acquire();
			// for waking up cpu
			pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);

			// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on as well as the CPU for as long as the
			// download runs, until releaseLock is called.
			wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag");

			wl.acquire();

			parser = ParserManager.getParser(ParserType.ANDROID_SAX);

			// Resetting the abort flag of the refresh process
			AppConstants.IsRefreshProcessAborting = false;
			syncmanager = new syncManager();
			String strDate = syncmanager.getDateOfSyncObj("UserInfo");

			// The other tables are downloaded only after the user details succeed, because the
			// food location thread depends on objUserInfo and its DefaultLocation.
			if(callServerForUserDetails(strDate)){
				//Location Info
				new Thread(new Runnable() {
					public void run() {
						String strDate = "";
						callServerForLocations(strDate);
						System.gc();		
					}
				}).start();

				// Fetch Food Locations
				new Thread(new Runnable() {
					// These threads all run at once; each call takes its own parser in a local
					// variable, so no thread parses with a parser obtained by another thread.
					public void run() {
						if(AppConstants.objUserInfo == null){
							callServerForUserDetailsData();
						}
						// If callServerForUserDetailsData failed, objUserInfo is still null and
						// the food item ids are requested without a location.
						String sellocid = AppConstants.objUserInfo != null ? AppConstants.objUserInfo.DefaultLocation : "";
						callServerForFoodLocationRelation(sellocid, "");
						System.gc();		
					}
				}).start();

				// Fetch Custom Collection
				new Thread(new Runnable() {
					public void run() {
						callServerForCustomColors();
						callServerForBackgroundImage();
						System.gc();		
					}
				}).start();

				// Fetch Offers
				new Thread(new Runnable() {
					public void run() {
						callServerForOffers("");
						System.gc();		
					}
				}).start();


				// Fetch Menus
				new Thread(new Runnable() {
					public void run() {
						callServerForMenus("");
						System.gc();		
					}
				}).start();

				new Thread(new Runnable() {
					public void run() {
						callServerForFoodItems("");
						System.gc();	
					}
				}).start();
			}else{
				if (syncListener != null)
					syncListener.onSyncInterrupt();
			}

		} catch (FactoryConfigurationError e) {
			e.printStackTrace();

		} catch (Exception e) {

			e.printStackTrace();

		}
		// Always returns false because the downloads finish later on their own threads; completion
		// is reported per table through syncListener.onSyncCompleted, not through this value.
		return false;

	}
	/**
	 * The modules are
	 * 
	 * BackgroundImageInfo, UserInfo, LocationInfo, FoodItemInfo, MenuTypeInfo,
	 * OfferInfo, FoodItemIdsInfo, CustomColor, MediaInfo
	 * 
	 * The given comma separated modules are looped and the service of each
	 * module is called, then the data is loaded from the local tables
	 * 
	 * @param modules
	 * @param datetosend
	 * @return
	 */
	public boolean callTheServicesBasedOnModule(String modules, String datetosend) {
		// Each module overwrites result, so the loop value only reflects the last matching module,
		// and it is then replaced by the outcome of reading the local tables.
		boolean result = false;
		try {
			// going to lock the wifi service
			wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

			wifiLock = wm.createWifiLock("Locking Wifi For refresh");
			wifiLock.acquire();
			// for waking up cpu
			pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);

			wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Tag");

			wl.acquire();

			parser = ParserManager.getParser(ParserType.ANDROID_SAX);

			// Resetting the abort flag of the refresh process
			AppConstants.IsRefreshProcessAborting = false;

			// An empty module list skips both the downloads and the reload from local tables and
			// returns false; the locks are still acquired.
			if (!modules.equalsIgnoreCase("")) {

				String strDate = "";
				// Names are matched ignoring case but not trimmed, so "UserInfo, LocationInfo"
				// will not match the second module because of the leading space.
				String[] requestedModules = modules.split(",");
				isCheckingForUpdates = true;
				for (int j = 0; j < requestedModules.length; j++) {
					if (requestedModules[j]
							.equalsIgnoreCase("BackgroundImageInfo")) {
						result = callServerForBackgroundImage();
					}

					if (requestedModules[j]
							.equalsIgnoreCase("UserInfo")) {
						// UserInfo and LocationInfo send their own stored sync dates, while the
						// other modules use the datetosend passed by the caller.
						syncmanager = new syncManager();
						strDate = syncmanager
								.getDateOfSyncObj("UserInfo");
						result = callServerForUserDetails(strDate);
					}

					if (requestedModules[j]
							.equalsIgnoreCase("LocationInfo")) {
						syncmanager = new syncManager();
						strDate = syncmanager.getDateOfSyncObj("LocationInfo");
						result = callServerForLocations(strDate);
					}

					// Fetch the food items
					if (requestedModules[j]
							.equalsIgnoreCase("FoodItemInfo")) {
						result = callServerForFoodItems(datetosend);
					}

					if (requestedModules[j]
							.equalsIgnoreCase("MenuTypeInfo")) {
						result = callServerForMenus(datetosend);
					}

					if (requestedModules[j]
							.equalsIgnoreCase("OfferInfo")) {
						result = callServerForOffers(datetosend);
					}

					if (requestedModules[j]
							.equalsIgnoreCase("FoodItemIdsInfo")) {
						if(AppConstants.objUserInfo == null){
							callServerForUserDetailsData();
						}
						// The selected location id is read after loading the user details from
						// sqlite, which also sets AppConstants.selLocationId.
						result = callServerForFoodLocationRelation(AppConstants.getSelectedLocationId(), "");
					}


					// Fetch Custom Colors
					if (requestedModules[j]
							.equalsIgnoreCase("CustomColor")) {
						result = callServerForCustomColors();
					}

					// Media Photo Library
					if (requestedModules[j]
							.equalsIgnoreCase("MediaInfo")) {
						// Media is not downloaded from this module; it always counts as failed.
						result = false;
					}
				}

				System.gc();

				result = getDataFromTables();

			}

		} catch (FactoryConfigurationError e) {
			e.printStackTrace();

		} catch (Exception e) {

			e.printStackTrace();

		}
		return result;
	}

	/**
	 * Releasing the wifi and wake clock
	 */
	public void releaseLock() {
		// Both locks are checked for null and isHeld, so calling this twice or before any download
		// is harmless.
		if (wifiLock != null)
			if (wifiLock.isHeld()) {
				Log.d("Wifi", "Release wifi lock");
				wifiLock.release();
			}

		if (wl != null)
			if (wl.isHeld()) {
				wl.release();
			}
	}

	/**
	 * 
	 * Calling for pagemanager
	 * 
	 * @return
	 */
	public boolean callServerForBackgroundImage() {
		boolean isResult = false;
		if (isInternetOn()) {
			// Getting the parser
			XMLParser parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			String xmlData = "UserId=" + AppUrls.UserId_x + "&LastSyncDate=";
			try {

				XMLFetchBackgroundImageInfo xmlObj = new XMLFetchBackgroundImageInfo();
				// Passing the service name, the parameters, the handler and
				// the context
				parser.parse("BackgroundImage_Info", xmlData, xmlObj, context);
				isResult = true;
				// The listener is told about both success and failure with the service name, so a
				// screen can track each table separately.
				if (syncListener != null) {
					SyncResult result = new SyncResult();
					result.synTableName = "BackgroundImage_Info";
					result.isSyncCompleted = true;
					syncListener.onSyncCompleted(result);
				}

			} catch (Exception e) {
				isResult = false;
				if (syncListener != null) {
					SyncResult result = new SyncResult();
					result.synTableName = "BackgroundImage_Info";
					result.isSyncCompleted = false;
					syncListener.onSyncCompleted(result);
				}

				e.printStackTrace();
			}
		}

		return isResult;
	}

	public boolean callServerForRegister(String firstName, String lastName,
			String Email, String pass, String emailPromotion, String dob,
			String zip, String Deviceid) {

		boolean result = false;
		if (isInternetOn()) {
			// Getting the parser
			parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			// Values are URL encoded, so an '&' or '=' in a name, email or password stays
			// inside its own parameter.
			String xmlData = "RestoId=" + AppUrls.UserId_x + "&FirstName="
					+ encodeValue(firstName) + "&LastName=" + encodeValue(lastName) + "&Email=" + encodeValue(Email)
					+ "&Password=" + encodeValue(pass) + "&EmailPromotions="
					+ encodeValue(emailPromotion) + "&DOB=" + encodeValue(dob) + "&ZipCode=" + encodeValue(zip)
					+ "&DeviceToken=" + encodeValue(Deviceid);
			try {

				XMliPhoneUserRegister xmlObj = new XMliPhoneUserRegister();
				parser.parse("iPhoneUserRegister", xmlData, xmlObj, context);
				result = true;

			} catch (Exception e) {
				result = false;

				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Fetching the data from sqlite for pagemanager
	 * 
	 * @return
	 */
	public boolean callServerForBackgroundImageData() {
		boolean result = false;
		try {
			// Loads from sqlite only; no network is used despite the method name.
			BackgroundImageManager objBgImageManager = new BackgroundImageManager();
			// A clone is stored so later changes to the list returned by SelectAll do not show in
			// AppConstants.vectPageInfo.
			AppConstants.vectPageInfo = (Vector) objBgImageManager
					.SelectAll().clone();
			if (AppConstants.vectPageInfo.size() > 0) {
				result = true;
			}

		} catch (Exception e) {
			result = false;

			e.printStackTrace();

		}
		return result;
	}

	/**
	 * Logging the user in
	 * 
	 * @param email
	 * @param password
	 * @return
	 */
	public boolean callServerForLogin(String email, String password) {
		boolean result = false;
		// Unlike the other calls, login does not check isInternetOn first, so with no network it
		// fails inside the parse and returns false.
		parser = ParserManager.getParser(ParserType.ANDROID_SAX);
		String xmlData = "RestoId=" + AppUrls.UserId_x + "&Email=" + encodeValue(email)
				+ "&Password=" + encodeValue(password);
		try {

			XMLiPhoneUserLogin xmlObj = new XMLiPhoneUserLogin();
			parser.parse("iPhoneUserLogin", xmlData, xmlObj, context);
			result = true;

		} catch (Exception e) {
			result = false;

			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Asks the server whether the email belongs to a registered user
	 *
	 * @param email
	 * @return true if the server knows the email
	 */
	public boolean callServerForForgotPassword(String email) {
		boolean result = false;
		parser = ParserManager.getParser(ParserType.ANDROID_SAX);
		String xmlData = "RestoId=" + AppUrls.UserId_x + "&Email=" + encodeValue(email);
		try {

			XMLiPhoneUserLogin xmlObj = new XMLiPhoneUserLogin();
			parser.parse("iPhoneUserForgotPassword", xmlData, xmlObj, context);
			result = true;

		} catch (Exception e) {
			result = false;

			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Fetching the socializer details
	 *
	 * @return
	 */
	public boolean callServerForSocializer() {
		boolean result = false;
		if (isInternetOn()) {
			// Getting the parser
			parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			String xmlData = "UserId=" + AppUrls.UserId_x;
			try {

				XMLUserSocializer xmlObj = new XMLUserSocializer();
				parser.parse("UserSocializer", xmlData, xmlObj, context);
				result = true;

			} catch (Exception e) {
				result = false;

				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Fetching the User details
	 * 
	 * @return
	 */
	private boolean callServerForUserDetails(String strDate) {
		boolean result = false;
		if (isInternetOn()) {
			// Getting the parser
			parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			String xmlData = "UserId=" + AppUrls.UserId_x + "&ModDate=" + strDate;
			try {

				XMLFetchUserDetails xmlObj = new XMLFetchUserDetails();
				parser.parse("FetchUserDetails", xmlData, xmlObj, context);
				result = true;

			} catch (Exception e) {
				e.printStackTrace();
				result = false;
			}
		}

		return result;
	}

	/**
	 * Fetching User details from sqlite
	 * 
	 * @return
	 */
	private boolean callServerForUserDetailsData() {
		boolean result = false;
		UserAcountBusinessLayer objUserAccBL = new UserAcountBusinessLayer();

		try {
			AppConstants.objUserInfo = objUserAccBL.getUserInfo();
			// Called for its side effect of setting AppConstants.selLocationId, which is logged
			// next; Log.e throws if that id is null, which makes this method return false.
			AppConstants.getSelectedLocationId();
			Log.e("loc id", AppConstants.selLocationId);
			result = true;

		} catch (Exception e) {
			result = false;

			e.printStackTrace();

		}

		return result;
	}

	/**
	 * Fetching the locations
	 * 
	 * @return
	 */
	private boolean callServerForLocations(String strDate) {
		boolean result = false;
		if (isInternetOn()) {
			// Getting the parser
			XMLParser parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			String xmlData = "UserId=" + AppUrls.UserId_x + "&modDate="
					+ strDate;

			try {

				XMLFetchUserLocations xmlObj = new XMLFetchUserLocations();
				// Passing the service name, the parameters, the handler and
				// the context
				parser.parse("FetchUserLocations", xmlData, xmlObj,
						context);
				result = true;
				if (syncListener != null) {
					SyncResult result1 = new SyncResult();
					result1.synTableName = "FetchUserLocations";
					result1.isSyncCompleted = true;
					syncListener.onSyncCompleted(result1);
				}

			} catch (Exception e) {
				result = false;
				if (syncListener != null) {
					SyncResult result1 = new SyncResult();
					result1.synTableName = "FetchUserLocations";
					result1.isSyncCompleted = false;
					syncListener.onSyncCompleted(result1);
				}

				e.printStackTrace();

			}
		}

		return result;
	}

	/**
	 * Fetching the locations from sqlite
	 * 
	 * @return
	 */
	private boolean callServerForLocationsData() {
		boolean result = false;
		LocationBusinessLayer objLocationBL = new LocationBusinessLayer();

		try {

			AppConstants.vectLocationObject = (Vector) objLocationBL.SelectAll().clone();
			if (AppConstants.vectLocationObject.size() > 0) {
				result = true;
			}
		} catch (Exception e) {
			result = false;

			e.printStackTrace();

		}

		return result;
	}

	/**
	 * Getting the food items
	 * 
	 * @return
	 */
	private boolean callServerForFoodItems(String datetosend) {
		boolean result = false;
		if (isInternetOn()) {
			// Getting the parser
			XMLParser parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			String xmlData = "UserId=" + AppUrls.UserId_x + "&ModDate=" + datetosend;
			try {

				XMLFetchFoodItemsByUserIdWithOutLoc xmlObj = new XMLFetchFoodItemsByUserIdWithOutLoc();
				// Passing the service name, the parameters, the handler and
				// the context
				parser.parse("FetchFoodItemsByUserIdWithOutLoc", xmlData,
						xmlObj, context);
				result = true;
				if (syncListener != null) {
					SyncResult result1 = new SyncResult();
					result1.synTableName = "FetchFoodItemsByUserIdWithOutLoc";
					result1.isSyncCompleted = true;
					syncListener.onSyncCompleted(result1);
				}

			} catch (Exception e) {
				result = false;
				if (syncListener != null) {
					SyncResult result1 = new SyncResult();
					result1.synTableName = "FetchFoodItemsByUserIdWithOutLoc";
					result1.isSyncCompleted = false;
					syncListener.onSyncCompleted(result1);
				}

				e.printStackTrace();

			}
		}

		return result;
	}

	/**
	 * Get all the Food Items for the SElected Locaton
	 * 
	 * @return
	 */
	private boolean callServerForFoodItemsData() {

		boolean result;
		try {

			FoodItemsManager objFoodItemsManager = new FoodItemsManager();
			// Returns true even when no food items are found, unlike the other loaders that need
			// at least one row.
			AppConstants.vectFoodItemsList = (Vector) objFoodItemsManager.selectFoodItemsBySelectedLocation().clone();

			result = true;
		} catch (Exception e) {
			result = false;

			e.printStackTrace();

		}
		return result;

	}

	/**
	 * Fetching the menus
	 * 
	 * @return
	 */
	private boolean callServerForMenus(String datetosend) {
		boolean result = false;
		if (isInternetOn()) {
			// Getting the parser
			XMLParser parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			String xmlData = "UserId=" + AppUrls.UserId_x + "&ModDate="
					+ datetosend;
			try {
				XMLFetchMenuTypeAndCategory xmlObj = new XMLFetchMenuTypeAndCategory();
				// Passing the service name, the parameters, the handler and
				// the context
				parser.parse("FetchMenuTypeAndCategory", xmlData,
						xmlObj, context);
				result = true;
				if (syncListener != null) {
					SyncResult result1 = new SyncResult();
					result1.synTableName = "FetchMenuTypeAndCategory";
					result1.isSyncCompleted = true;
					syncListener.onSyncCompleted(result1);
				}

			} catch (Exception e) {
				result = false;
				if (syncListener != null) {
					SyncResult result1 = new SyncResult();
					result1.synTableName = "FetchMenuTypeAndCategory";
					result1.isSyncCompleted = false;
					syncListener.onSyncCompleted(result1);
				}

				e.printStackTrace();

			}
		}

		return result;
	}

	/**
	 * Fetching the Offers
	 * 
	 * @return
	 */
	private boolean callServerForOffers(String datetosend) {
		boolean result = false;
		if (isInternetOn()) {
			// Getting the parser
			XMLParser parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			String xmlData = "UserId=" + AppUrls.UserId_x + "&ModDate="
					+ datetosend;
			try {

				XMLFetchOffersAndType xmlObj = new XMLFetchOffersAndType();
				// Passing the service name, the parameters, the handler and
				// the context
				parser.parse("FetchOffersAndType", xmlData,
						xmlObj, context);
				result = true;
				if (syncListener != null) {
					SyncResult result1 = new SyncResult();
					result1.synTableName = "FetchOffersAndType";
					result1.isSyncCompleted = true;
					syncListener.onSyncCompleted(result1);
				}

			} catch (Exception e) {
				result = false;
				if (syncListener != null) {
					SyncResult result1 = new SyncResult();
					result1.synTableName = "FetchOffersAndType";
					result1.isSyncCompleted = false;
					syncListener.onSyncCompleted(result1);
				}

				e.printStackTrace();

			}
		}

		return result;
	}

	/**
	 * Fetching the offers from the sqlite
	 * 
	 * @return
	 */
	private boolean callServerForOffersData() {

		boolean result;
		OffersBusinessLayer obj = new OffersBusinessLayer();
		OfferTypeBusinessLayer objOfferTypeBusinessLayer = new OfferTypeBusinessLayer();
		try {
			AppConstants.vecaOffersList = (Vector) obj.SelectAll()
					.clone();

			// Offers alone decide the result unless offer types are present, in which case the
			// result is true even with no offers.
			if (AppConstants.vecaOffersList.size() > 0)
				result = true;
			else
				result = false;

			AppConstants.vecaOfferTypesList = (Vector) objOfferTypeBusinessLayer
					.SelectAll().clone();

			if (AppConstants.vecaOfferTypesList.size() > 0)
				result = true;

		} catch (Exception e) {

			e.printStackTrace();
			result = false;

		}

		return result;
	}
	public boolean setSelectedLocationintable(String strselectlocId){
		
		return callServerForFoodLocationRelation(strselectlocId, "");
		
	}
	/**
	 * Get food Locations
	 * 
	 * @return
	 */
	private boolean callServerForFoodLocationRelation(String locId, String strDate) {

		boolean result = false;
		if (isInternetOn()) {
			// Getting the parser
			XMLParser parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			// Without loaded user info the request goes out with an empty LocId and no modDate, so
			// locId and strDate are ignored in that case.
			String xmlData = "UserId=" + AppUrls.UserId_x + "&LocId=";
			if(AppConstants.objUserInfo != null)
				xmlData = "UserId=" + AppUrls.UserId_x + "&LocId=" + locId + "&modDate=" + strDate; 
			try {

				XMLFetchFoodItemIds xmlObj = new XMLFetchFoodItemIds();
				parser.parse("FetchFoodItemIds",
						xmlData, xmlObj, context);
				result = true;
				if (syncListener != null) {
					SyncResult result1 = new SyncResult();
					result1.synTableName = "FetchFoodItemIds";
					result1.isSyncCompleted = true;
					syncListener.onSyncCompleted(result1);
				}

			} catch (Exception e) {
				result = false;
				if (syncListener != null) {
					SyncResult result1 = new SyncResult();
					result1.synTableName = "FetchFoodItemIds";
					result1.isSyncCompleted = false;
					syncListener.onSyncCompleted(result1);
				}

				e.printStackTrace();

			}
		}

		return result;
	}

	/**
	 * NotImplemented
	 * 
	 * @return
	 */
	private boolean callServerForFoodLocationRelationData() {
		return true;
	}

	/**
	 * Getting colors from server
	 * 
	 * @return
	 */
	private boolean callServerForCustomColors() {
		boolean isResult = false;
		if (isInternetOn()) {
			// Getting the parser
			XMLParser parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			String xmlData = "UserId=" + AppUrls.UserId_x;
			try {

				XMLFetchCustomCollection xmlObj = new XMLFetchCustomCollection();
				// Passing the service name, the parameters, the handler and
				// the context
				parser.parse("CustomCollection", xmlData,
						xmlObj, context);

				// The listener is told before isResult is set; if the listener throws, the catch
				// reports the same table again as failed.
				if (syncListener != null) {
					SyncResult result = new SyncResult();
					result.synTableName = "CustomCollection";
					result.isSyncCompleted = true;
					syncListener.onSyncCompleted(result);

				}
				isResult = true;
			} catch (Exception e) {
				isResult = false;
				if (syncListener != null) {
					SyncResult result = new SyncResult();
					result.synTableName = "CustomCollection";
					result.isSyncCompleted = false;
					syncListener.onSyncCompleted(result);

				}

				e.printStackTrace();

			}
		}

		return isResult;
	}

	/**
	 * Getting color Info from the Sqlite
	 */
	private boolean callServerForCustomColorsData() {
		boolean result = false;
		CustomCollectionManager objCustomCollectionManager = new CustomCollectionManager();
		try {

			// Get Custom Collection
			AppConstants.customCollection = objCustomCollectionManager
					.SelectAllCustoms();
			// A missing collection is replaced with an empty one, so customCollection is never
			// left null and this returns true whenever the read does not throw.
			if (AppConstants.customCollection != null) {
				result = true;
			} else {
				AppConstants.customCollection = new CustomCollection();
				result = true;
			}
		} catch (Exception e) {
			result = false;
			AppConstants.customCollection = new CustomCollection();

			e.printStackTrace();

		}
		return result;
	}

	private boolean callServerForMediaData() {

		boolean result = false;
		GeneralMediaManager objMediaLibObj = new GeneralMediaManager();

		try {
			AppConstants.vectGeneralMedia = (Vector) objMediaLibObj
					.SelectAll().clone();

			if (AppConstants.vectGeneralMedia.size() > 0)
				result = true;
			else
				result = false;

			if (AppConstants.vectGeneralMedia.size() > 0) {

				result = true;
			}

		} catch (Exception e) {

			e.printStackTrace();

		}
		return result;
	}

	private boolean callServerKeywordTable() {
		boolean result = false;
		if (isInternetOn()) {
			KeyWordTableManager objKeyWordTableManager = new KeyWordTableManager();
			// Getting the parser
			parser = ParserManager.getParser(ParserType.ANDROID_SAX);
			String xmlData = "UserId=" + AppUrls.UserId_x;
			try {

				XMLFetchCustomCollection xmlObj = new XMLFetchCustomCollection();
				// Passing the service name, the parameters, the handler and
				// the context
				parser.parse("CustomCollection", xmlData,
						xmlObj, context);

				// The keyword table is filled by the parser as a side effect of the
				// CustomCollection response and is saved only when it has rows.
				if (AppConstants.vectKeywordTable != null
						&& AppConstants.vectKeywordTable.size() > 0)
					objKeyWordTableManager.InsertDetails(AppConstants.vectKeywordTable);

				result = true;

			} catch (Exception e) {
				result = false;

				e.printStackTrace();

			}
		}

		return result;
	}

	/**
	 * This method is used to check for the internet access status. We are going
	 * to call this method, when ever we are going to call webservice
	 * 
	 * @return return true if it is connected to internet otherwise false
	 */

	public final boolean isInternetOn() {
		boolean value = false;
		ConnectivityManager connec = (ConnectivityManager) context
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);

		// Network types 0 and 1 are TYPE_MOBILE and TYPE_WIFI in ConnectivityManager; either one
		// connected or still connecting counts as online, so a call may go out before the link is
		// fully up.
		if ((AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTED)
				|| (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.CONNECTING)
				|| (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTING)
				|| (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.CONNECTED))

		{
			value = true;

		} else if ((AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_MOBILE) == NetworkInfo.State.DISCONNECTED)
				|| (AppConstants.getNetworkState(connec, ConnectivityManager.TYPE_WIFI) == NetworkInfo.State.DISCONNECTED)) {
			value = false;

		}
		return value;

	}

	private static String encodeValue(String value) {
		if (value == null)
			return null;
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	public boolean callTheLocalData() {
		return getDataFromTables();
	}

	// get data from tables
	private boolean getDataFromTables() {

		// On the first start nothing but the food items is loaded from sqlite, since the local
		// tables may not be filled yet.
		if (!AppConstants.isAppStartFirstTime)
			callServerForBackgroundImageData();

		// Get Custom Color details
		if (!AppConstants.isAppStartFirstTime)
			callServerForCustomColorsData();

		// Get user details
		if (!AppConstants.isAppStartFirstTime)
			callServerForUserDetailsData();

		// Get Offers
		if (!AppConstants.isAppStartFirstTime)
			callServerForOffersData();

		// Get Locations
		if (!AppConstants.isAppStartFirstTime)
			callServerForLocationsData();

		// Get All the food items for selected Location
		return callServerForFoodItemsData();

	}
}
