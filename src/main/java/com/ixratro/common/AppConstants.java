/*
 * Holds the app's global state as static fields that every screen reads and writes: the screen
 * size, the synced tables kept as vectors, the selected location, navigation flags and settings.
 * The helpers derive scale factors from the stored screen size, apply the server-chosen font,
 * block repeated clicks for a short time and read the state of a network type. Nothing here is
 * synchronised, and most vectors start null until they are filled, so callers must run after the
 * data is loaded and must check for null where a table may be missing.
 */
package com.ixratro.common;

import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.ixratro.objects.Article;
import com.ixratro.objects.CustomCollection;
import com.ixratro.objects.FansMedia;
import com.ixratro.objects.FavFoodTable;
import com.ixratro.objects.FoodItemImages;
import com.ixratro.objects.FoodItemMedia;
import com.ixratro.objects.FoodItems;
import com.ixratro.objects.FoodItempairings;
import com.ixratro.objects.GeneralMedia;
import com.ixratro.objects.IPhoneUserDetails;
import com.ixratro.objects.IPhoneUserSocializer;
import com.ixratro.objects.LocationMedia;
import com.ixratro.objects.LocationObject;
import com.ixratro.objects.MediaCategory;
import com.ixratro.objects.MenuCategory;
import com.ixratro.objects.MenuDesc;
import com.ixratro.objects.MenuType;
import com.ixratro.objects.MenuTypeCatId;
import com.ixratro.objects.ModifiedModules;
import com.ixratro.objects.MyLocationId;
import com.ixratro.objects.Offer;
import com.ixratro.objects.OfferType;
import com.ixratro.objects.PageInfo;
import com.ixratro.objects.RSSFeed;
import com.ixratro.objects.Register;
import com.ixratro.objects.SearchKeyword;
import com.ixratro.objects.StaffMembers;
import com.ixratro.objects.UserDetails;
import com.ixratro.objects.WikiInfoObjects;
import com.ixratro.objects.foodCategoryRelation;
import com.ixratro.objects.foodMenuRelation;
import com.ixratro.objects.foodcomment;

import java.io.File;
import java.util.Vector;

/**
 * State shared by every screen: the device size, the synced data, the selected location and the
 * settings.
 */
public class AppConstants {

	// Name of the preferences file, and the key of the login status in it.
	public static final String Appname = "CaliforniaVIP";
	public static final String APP_STATUS = "APP_STATUS";

	/**
	 * These stay at the 320 x 480 base until they are set to the real screen, so the ratio helpers
	 * give 1 before that.
	 */
	public static int DEVICE_WIDTH = 320;
	public static int DEVICE_HEIGHT = 480;
	public static File appCacheDir;

	public static UserDetails objUserInfo;
	public static CustomCollection customCollection;
	public static ModifiedModules modifiedModules;

	public static boolean isAppStartFirstTime = false;
	/**
	 * FindUsTest waits for IS_HOME to turn true as the sign that a newly chosen location has been
	 * stored.
	 */
	public static boolean IS_HOME = false, IS_MENU = false, IS_OFFER = false;
	public static boolean IsRefreshProcessAborting = false;
	public static boolean settings_AllowUseofcurrentlocation = true;
	public static boolean settings_AcceptPushTextNotfi = false;

	public static String selLocationId;
	public static String selectedAlrtOfferId = "";

	public static Vector<PageInfo> vectPageInfo;
	public static Vector<FoodItems> vectFoodItems;
	public static Vector<FoodItems> vectFoodItemsList;
	public static Vector<GeneralMedia> vectGeneralMedia;
	public static Vector<LocationMedia> vectLocationMedia;
	public static Vector<LocationObject> vectLocationObject;
	public static Vector<LocationObject> vecCatSubList;
	public static Vector<Offer> vecaOffersList;
	public static Vector<OfferType> vecaOfferTypesList;
	/**
	 * Only this vector, vecMenuType and vectArticle start as empty vectors; the other tables are
	 * null until assigned, so readers of those must check for null.
	 */
	public static Vector<FoodItemImages> vectFoodItemImages = new Vector<FoodItemImages>();
	public static Vector<MenuType> vecMenuType = new Vector<MenuType>();
	public static Vector<MenuCategory> vecMenuCategory;
	public static Vector<SearchKeyword> vectKeywordTable;
	public static Vector<IPhoneUserSocializer> vectIPhoneUserSocializer;
	public static Vector<IPhoneUserDetails> vectIPhoneUserDetails;
	public static Vector<FoodItemMedia> vectFoodItemMedia;
	public static Vector<FansMedia> vectFanMedia;
	public static Vector<FansMedia> vectFansMedia;
	public static Vector<MediaCategory> vectMediaCategories;
	public static Vector<Article> vectArticle = new Vector<Article>();
	public static Vector<StaffMembers> vectStaffMembers;
	public static Vector<Register> vectRegister;
	public static Vector<RSSFeed> vectRSSFeed;
	public static Vector<MyLocationId> vectMyLocationId;
	public static Vector<MenuTypeCatId> vectMenuTypeCatId;
	public static Vector<MenuDesc> vectMenuDesc;
	public static Vector<foodMenuRelation> vectfoodMenuRelation;
	public static Vector<FoodItempairings> vectfoodItempairing;
	public static Vector<WikiInfoObjects> vectWikiInfo;
	public static Vector<foodcomment> vectfoodcomment;
	public static Vector<foodCategoryRelation> vectfoodCategoryRelation;
	public static Vector<FavFoodTable> vectFavFoodTable;

	/**
	 * The location chosen in Find Us, or else the user's default location, which is where the
	 * selection is stored.
	 */
	public static String getSelectedLocationId() {
		// The fallback is stored, so once a default location is taken, later changes to
		// objUserInfo.DefaultLocation are not seen until selLocationId is set back to null; with
		// no user info yet, null is returned and the fallback is tried again on the next call.
		if (selLocationId == null && objUserInfo != null)
			selLocationId = objUserInfo.DefaultLocation;
		return selLocationId;
	}

	// The server's font style names a font family.
	public static void getFontStyle(TextView textView) {
		// customCollection must be set before this is called, or the dereference throws a
		// NullPointerException.
		textView.setTypeface(Typeface.create(customCollection.FontStyle, Typeface.NORMAL));
	}

	// Notes are set apart from the list texts in italics.
	public static void getFontStyleForMenuNote(TextView textView) {
		textView.setTypeface(Typeface.create(customCollection.FontStyle, Typeface.ITALIC));
	}

	/**
	 * Stops a double tap: the view takes no clicks for 300 ms.
	 */
	public static void setDelay(final View view) {
		view.setClickable(false);
		// A Handler made this way posts to the calling thread's looper, so the call has to come
		// from the UI thread or another looper thread; the runnable holds the view until it runs.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				view.setClickable(true);
			}
		}, 300);
	}

	/**
	 * This applies the same 300 ms block as setDelay.
	 */
	public static void setDelay1(View view) {
		setDelay(view);
	}

	public static void setDelayImage(View view) {
		setDelay(view);
	}

	// Positions and sizes in the code are given against a 320 x 480 screen.
	public static float getDeviceWidthRatio() {
		// Float division keeps the fraction: a screen 480 wide gives 480 / 320 = 1.5, where
		// integer division would give 1.
		return DEVICE_WIDTH / 320f;
	}

	public static float getDeviceHeightRatio() {
		// A screen 800 high gives 800 / 480, about 1.67, so a 68 px height becomes 113 after an
		// int cast.
		return DEVICE_HEIGHT / 480f;
	}

	// A device without the given network type, such as a Wi-Fi-only tablet without a mobile
	// network, gives UNKNOWN.
	public static NetworkInfo.State getNetworkState(ConnectivityManager connec, int type) {
		NetworkInfo info = connec.getNetworkInfo(type);
		return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
	}
}
