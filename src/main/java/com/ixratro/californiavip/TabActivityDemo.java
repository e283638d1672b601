/*
 * Hosts the app's four-tab navigation screen. onCreate builds one tab per TABS entry, each running
 * the activity of that name in the app package and shown with a custom indicator, then selects the
 * tab given by the launching intent's "selectedId" extra. The static tabs, tabWidget and mContext
 * fields let other classes and the static getOffers switch tabs. Each indicator's click listener
 * may reset that tab's group stack to its root screen, depending on stack depth and AppConstants
 * flags, before selecting it. onTabChanged hides the keyboard and highlights the chosen tab, and
 * onDestroy deletes cached files.
 */
package com.ixratro.californiavip;

import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.common.AppUrls;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Vector;

public class TabActivityDemo extends TabActivity implements TabHost.OnTabChangeListener{
	public static TabHost tabs;
	public static Context mContext;
	public static TabWidget tabWidget;
	public static boolean tabActivityDemo=false;
	/**
	 * Order matters: index i here is the tab index that the click listeners hard-code as 0 to 3,
	 * the tag onTabChanged matches against, and the simple class name of the activity the tab
	 * runs. TAB_NAMES must stay parallel to it.
	 */
	private static final String[] TABS = {"HomeGroupActivity","MenuGroupActivity", "OffersGroupActivity","FindUsGroupActivity"};
	private static final String[] TAB_NAMES = {"Home","Menu","Offers","Find Us"};
	protected Bitmap roundedImage;
	private String login;
	LocationBusinessLayer locationBusinessLayer;
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		locationBusinessLayer=new LocationBusinessLayer();
		mContext = TabActivityDemo.this;
		// The bitmap gets 4-pixel rounded corners and is handed to every indicator.
		Bitmap bmpImage=BitmapFactory.decodeResource(getResources(), R.drawable.bg_img);
		float cornerRadius = 4.0f;
		Bitmap roundedImage = getRoundedCornerBitmap(bmpImage, cornerRadius);
		tabs = getTabHost();
		tabWidget = tabs.getTabWidget();
		//Checking the current TabId.
		int selectedId = getIntent().getExtras().getInt("selectedId");
		String moreTabId = getIntent().getExtras().getString("moreTabId");
		login = getIntent().getExtras().getString("login");
		tabs.setOnTabChangedListener(this);
		ComponentName componentName = null;
		TabHost.TabSpec tab = null;
		for (int i = 0; i < TABS.length; i++)	{
			tab = tabs.newTabSpec(TABS[i]);  
			// For example, "MenuGroupActivity" resolves to the class PACKAGE_NAME +
			// ".MenuGroupActivity".
			componentName = new ComponentName(AppUrls.PACKAGE_NAME, AppUrls.PACKAGE_NAME+"."+TABS[i]);
			Intent intent = new Intent().setComponent(componentName);
			// Every tab's activity receives the same selectedId and moreTabId, so each group can
			// see which tab was requested at launch.
			intent.putExtra("selectedId", selectedId);
			intent.putExtra("moreTabId", moreTabId);
			tab.setContent(intent);
			// i+1 turns the zero-based index into the 1 to 4 id that picks the indicator layout.
			MyTabIndicator myTab = new MyTabIndicator(this, TAB_NAMES[i],(i+1),roundedImage);
			tab.setIndicator(myTab);
			tabs.addTab(tab);
		}
		// Clears every indicator's default background. Only the selected one gets bg_img
		// afterwards.
		for (int i = 0; i < tabs.getTabWidget().getChildCount(); i++) {
			tabs.getTabWidget().getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
		}
		// make the tab widget's bottom strip fields accessible
		try {
			// Reflection looks up private TabWidget fields. A NoSuchFieldException is caught and
			// printed, so creation carries on where the platform lacks them.
			Field mBottomLeftStrip = tabs.getTabWidget().getClass().getDeclaredField("mBottomLeftStrip");
			Field mBottomRightStrip = tabs.getTabWidget().getClass().getDeclaredField("mBottomRightStrip" );
			if (!mBottomLeftStrip.isAccessible()) {
				mBottomLeftStrip.setAccessible(true);
			}
			if (!mBottomRightStrip.isAccessible()) {
				mBottomRightStrip.setAccessible(true);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
		// set initial active tab
		tabWidget.setCurrentTab(selectedId);
		tabs.setCurrentTab(selectedId);
		tabs.getTabWidget().getChildAt(selectedId).setBackgroundResource(R.drawable.bg_img);
		// Replacing the indicator's click listener means TabHost no longer switches tabs by
		// itself, so each listener ends by selecting its tab.
		tabWidget.getChildAt(0).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// A pending IS_HOME flag forces a reset whenever the stack has any entry.
				// Otherwise a reset happens only with more than one entry. Example: size 1 with
				// IS_HOME false just switches, while size 3 rebuilds from HomeActivity.
				if(HomeGroupActivity.homeStack!=null && HomeGroupActivity.homeStack.mIdList.size()>0 && AppConstants.IS_HOME){
					HomeGroupActivity.homeStack.mActivityManager.removeAllActivities();
					HomeGroupActivity.homeStack.mAnimator.removeAllViews();
					HomeGroupActivity.homeStack.mIdList.clear();
					HomeGroupActivity.homeStack.mIntents.clear(); 
					// The serial counter returns to 0 alongside the cleared id and intent lists,
					// so the rebuilt stack starts from a consistent empty state.
					HomeGroupActivity.homeStack.mSerial = 0;
					HomeGroupActivity.homeStack.startChildActivity("OptionsActivity",new Intent(HomeGroupActivity.homeStack, HomeActivity.class));
				}else if(HomeGroupActivity.homeStack!=null && HomeGroupActivity.homeStack.mIdList.size()>1 && !AppConstants.IS_HOME){
					HomeGroupActivity.homeStack.getLocalActivityManager().removeAllActivities();
					HomeGroupActivity.homeStack.mActivityManager.removeAllActivities();
					HomeGroupActivity.homeStack.mAnimator.removeAllViews();
					HomeGroupActivity.homeStack.mIdList.clear();
					HomeGroupActivity.homeStack.mIntents.clear(); 
					HomeGroupActivity.homeStack.mSerial = 0;
					HomeGroupActivity.homeStack.startChildActivity("OptionsActivity",new Intent(HomeGroupActivity.homeStack, HomeActivity.class));
				}
				tabWidget.setCurrentTab(0);
				tabs.setCurrentTab(0);
				tabs.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.bg_img);
				// The flag is cleared, so a forced reset happens at most once per setting.
				AppConstants.IS_HOME=false;
			}
		});
		tabWidget.getChildAt(1).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view){
				if(MenuGroupActivity.menuStack!=null && MenuGroupActivity.menuStack.mIdList.size()>0 && AppConstants.IS_MENU){
					MenuGroupActivity.menuStack.mActivityManager.removeAllActivities();
					MenuGroupActivity.menuStack.mAnimator.removeAllViews();
					MenuGroupActivity.menuStack.mIdList.clear();
					MenuGroupActivity.menuStack.mIntents.clear();
					MenuGroupActivity.menuStack.mSerial = 0;
					// getGoDirect() equal to 1 makes the root menu screen the web-view variant.
					// Any other value uses MenuTypeActivity.
					if(locationBusinessLayer.getGoDirect()==1){
						MenuGroupActivity.menuStack.startChildActivity("OptionsActivity1",new Intent(MenuGroupActivity.menuStack,MenuTypeWebViewActivity.class));
					}else{
						MenuGroupActivity.menuStack.startChildActivity("OptionsActivity1",new Intent(MenuGroupActivity.menuStack,MenuTypeActivity.class));
					}
				}else if(MenuGroupActivity.menuStack!=null && MenuGroupActivity.menuStack.mIdList.size()>1 && !AppConstants.IS_MENU){
					MenuGroupActivity.menuStack.mActivityManager.removeAllActivities();
					MenuGroupActivity.menuStack.mAnimator.removeAllViews();
					MenuGroupActivity.menuStack.mIdList.clear();
					MenuGroupActivity.menuStack.mIntents.clear();
					MenuGroupActivity.menuStack.mSerial = 0;
					if(locationBusinessLayer.getGoDirect()==1){
						MenuGroupActivity.menuStack.startChildActivity("OptionsActivity1",new Intent(MenuGroupActivity.menuStack,MenuTypeWebViewActivity.class));
					}else{
						MenuGroupActivity.menuStack.startChildActivity("OptionsActivity1",new Intent(MenuGroupActivity.menuStack,MenuTypeActivity.class));
					}
				}
				tabWidget.setCurrentTab(1);
				tabs.setCurrentTab(1);
				tabs.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.bg_img);
				AppConstants.IS_MENU=false;
			}
		});
		tabWidget.getChildAt(2).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				if(OffersGroupActivity.offersStack!=null && OffersGroupActivity.offersStack.mIdList.size()>0 && AppConstants.IS_OFFER){
					// Clears any offer id stored by getOffers, so a tab click rebuilds a plain
					// Offers screen.
					AppConstants.selectedAlrtOfferId="";
					OffersGroupActivity.offersStack.mActivityManager.removeAllActivities();
					OffersGroupActivity.offersStack.mAnimator.removeAllViews();
					OffersGroupActivity.offersStack.mIdList.clear();
					OffersGroupActivity.offersStack.mIntents.clear();
					OffersGroupActivity.offersStack.mSerial = 0;
					OffersGroupActivity.offersStack.startChildActivity("OptionsActivity2",new Intent(OffersGroupActivity.offersStack,Offers.class));
				}else if(OffersGroupActivity.offersStack!=null && OffersGroupActivity.offersStack.mIdList.size()>1 && !AppConstants.IS_OFFER){
					AppConstants.selectedAlrtOfferId="";
					OffersGroupActivity.offersStack.mActivityManager.removeAllActivities();
					OffersGroupActivity.offersStack.mAnimator.removeAllViews();
					OffersGroupActivity.offersStack.mIdList.clear();
					OffersGroupActivity.offersStack.mIntents.clear();
					OffersGroupActivity.offersStack.mSerial = 0;
					OffersGroupActivity.offersStack.startChildActivity("OptionsActivity2",new Intent(OffersGroupActivity.offersStack,Offers.class));
				}
				tabWidget.setCurrentTab(2);
				tabs.setCurrentTab(2);
				tabs.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.bg_img);
				AppConstants.IS_OFFER=false;
			}
		});
		tabWidget.getChildAt(3).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Unlike the other tabs, Find Us has no flag and resets only when more than one
				// screen is stacked.
				if(FindUsGroupActivity.findUsStack!=null && FindUsGroupActivity.findUsStack.mIdList.size()>1){
					FindUsGroupActivity.findUsStack.mActivityManager.removeAllActivities();
					FindUsGroupActivity.findUsStack.mAnimator.removeAllViews();
					FindUsGroupActivity.findUsStack.mIdList.clear();
					FindUsGroupActivity.findUsStack.mIntents.clear();
					FindUsGroupActivity.findUsStack.mSerial = 0;
					// The location list is loaded once and cached in AppConstants as a cloned
					// Vector, so later clicks reuse it.
					if(AppConstants.vectLocationObject==null){
						LocationBusinessLayer objLocationBL=new LocationBusinessLayer();
						AppConstants.vectLocationObject=(Vector)objLocationBL.SelectAll().clone();
					}
					// Any count other than 1, including 0, shows the list screen. Exactly one
					// location skips the list and opens its detail screen, passing it as the
					// serializable "LocationObject" extra.
					if(AppConstants.vectLocationObject!=null && AppConstants.vectLocationObject.size()!=1){
						FindUsGroupActivity.findUsStack.startChildActivity("OptionsActivity3",new Intent(FindUsGroupActivity.findUsStack,FindUsActivity.class));
					}else if(AppConstants.vectLocationObject!=null && AppConstants.vectLocationObject.size()==1){
						Intent intent=new Intent(FindUsGroupActivity.findUsStack,FindUsLocationDetailActivity.class);
						Bundle bundleObj=new Bundle();
						bundleObj.putSerializable("LocationObject", AppConstants.vectLocationObject.get(0));
						intent.putExtras(bundleObj);
						FindUsGroupActivity.findUsStack.startChildActivity("OptionsActivity3",intent);
					}
				}
				tabWidget.setCurrentTab(3);
				tabs.setCurrentTab(3);
				tabs.getTabWidget().getChildAt(3).setBackgroundResource(R.drawable.bg_img);
			}
		});
	}

	/**
	 * Wraps one of four inflated indicator layouts chosen by tabId, which must be 1 to 4. Each
	 * gets a quarter of AppConstants.DEVICE_WIDTH, e.g. 480 gives 120 pixels, so four tabs span
	 * the screen.
	 */
	public static class MyTabIndicator extends LinearLayout {
		public MyTabIndicator(Context context, String tabText,int tabId,Bitmap bgImage) {
			super(context);
			setGravity(Gravity.CENTER);
			LinearLayout layout = null;
			if(tabId==1){
				layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tab_indicator_tab1, null);
				TextView tv = (TextView)layout.findViewById(R.id.tab_label);
				tv.setText(tabText + "");
			}else if(tabId==2){
				layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tab_indicator_tab2, null);
				TextView tv = (TextView)layout.findViewById(R.id.tab_label);
				tv.setText("" + tabText);
			}else if(tabId==3){
				layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tab_indicator_tab3, null);
				TextView tv = (TextView)layout.findViewById(R.id.tab_label);
				tv.setText("" + tabText);
			}else if(tabId==4){
				layout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.tab_indicator_tab4, null);
				TextView tv = (TextView)layout.findViewById(R.id.tab_label);
				tv.setText("" + tabText);
			}
			addView(layout, new LinearLayout.LayoutParams(AppConstants.DEVICE_WIDTH / 4, LayoutParams.WRAP_CONTENT));
		}
	}
	
	@Override
	public void onTabChanged(String tabId) {
		// Hiding the soft keyboard on every switch keeps it from staying open over another tab's
		// content.
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow( tabs.getApplicationWindowToken(), 0);
		// This assumes the widget has no more children than TABS has entries, since index i reads
		// TABS[i]. The matching tag gets bg_img and every other indicator goes transparent.
		for (int i = 0; i < tabs.getTabWidget().getChildCount(); i++) {
			if(tabId.equalsIgnoreCase(TABS[i])){
				tabs.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.bg_img);
			}else{
				tabs.getTabWidget().getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
			}
		}
	}

	/**
	 * Returns a new ARGB_8888 bitmap of the same size as the input, with corners of the given
	 * radius made transparent.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundPxRadius) {
	    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(output);

	    final int color = 0xFF424242;
	    final Paint paint = new Paint();
	    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
	    final RectF rectF = new RectF(rect);
	    final float roundPx = roundPxRadius;

	    paint.setAntiAlias(true);
	    // Clears the output to fully transparent, so everything outside the rounded rectangle
	    // stays transparent.
	    canvas.drawARGB(0, 0, 0, 0);
	    paint.setColor(color);
	    // Draws an opaque rounded rectangle as a mask. Only its alpha matters; the grey colour
	    // never shows.
	    canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

	    // SRC_IN keeps source pixels only where the mask is opaque, which cuts the input's corners
	    // to the rounded shape.
	    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
	    canvas.drawBitmap(bitmap, rect, rect, paint);

	    return output;
	}
	
	/**
	 * Static entry point for opening the Offers tab on a given offer. It relies on onCreate having
	 * set tabs and tabWidget first.
	 */
	public static void getOffers(String offerId){
		// The id is stored before Offers is restarted, so the new screen can read it from
		// AppConstants.
		AppConstants.selectedAlrtOfferId=offerId;
		// Unlike the tab click, this resets whenever the stack has any entry and ignores IS_OFFER.
		if(OffersGroupActivity.offersStack!=null && OffersGroupActivity.offersStack.mIdList.size()>0){
			OffersGroupActivity.offersStack.mActivityManager.removeAllActivities();
			OffersGroupActivity.offersStack.mAnimator.removeAllViews();
			OffersGroupActivity.offersStack.mIdList.clear();
			OffersGroupActivity.offersStack.mIntents.clear();
			OffersGroupActivity.offersStack.mSerial = 0;
			OffersGroupActivity.offersStack.startChildActivity("OptionsActivity4",new Intent(OffersGroupActivity.offersStack,Offers.class));
		}
		tabWidget.setCurrentTab(2);
		tabs.setCurrentTab(2);
		tabs.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.bg_img);
	}
	
	// delete the cached files on exit
	@Override
	protected void onDestroy() {
		super.onDestroy();
    	File del = null;
    	// With external storage mounted, the fixed folder under its root is cleaned. Otherwise the
    	// app's cache directory is used.
    	if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
    		del = new File(Environment.getExternalStorageDirectory().toString()+"/99APPS");
		} else {
			del = this.getCacheDir();
    	}
    	if(del!=null) {
	    	// listFiles returns null when the path is missing or is not a directory, and that case
	    	// is skipped. Only direct children are deleted, and delete results are ignored, so
	    	// non-empty subfolders remain.
	    	File lstFile[] = del.listFiles();
	    	if (lstFile != null) {
		    	for (int i = 0; i < lstFile.length; i++) {
		    		lstFile[i].delete();
		    	}
	    	}
    	}
	}
}
