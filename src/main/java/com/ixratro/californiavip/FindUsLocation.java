/*
 * Shows one selected location on a Google map at zoom level 18, centered on a pin with a balloon
 * that gives the location's name and street address. onCreate reads the location from the
 * launching intent, then initMapView creates the map controller before setMapPoints uses the map
 * to add the balloon and the pin overlay. Tapping the balloon offers directions in a browser or
 * maps app, starting from the static coordinates held by FindUsActivity. The back button asks the
 * hosting AnimatedActivity to close this child screen and resets the other find-us screens through
 * their static instances.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.LocationBusinessLayer;
import com.ixratro.common.AppConstants;
import com.ixratro.objects.LocationObject;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.google.android.maps.Overlay;
import com.google.android.maps.OverlayItem;

import java.util.List;

public class FindUsLocation extends MapActivity {
	private MapView map;
	private MapController controller;
	
	private FindUsSelectedHelloItemizedOverlay itemizedOverlay;
	public LayoutInflater inflater;

	private List<Overlay> mapOverlays;

	private double latitude;
	private double longitude;	
	
	private Button btnLocs;
	private TextView tvTitle;
	private TextView tvSubTitle;
	
	/**
	 * Filled from the "SelectedLocation" intent extra; setMapPoints reads its coordinates, name,
	 * street, city and id.
	 */
	private LocationObject locationObject;

	public LinearLayout llMap;
	com.ixratro.common.LocationUtility locationUtility=new com.ixratro.common.LocationUtility();
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_us_btn);
		
		btnLocs = (Button) findViewById(R.id.btnLocs);
		
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvSubTitle = (TextView) findViewById(R.id.tvSubTitle);
		
		// The layout's default title stays unless user info exists and its business name is
		// non-empty.
		if ((AppConstants.objUserInfo!=null) && (!AppConstants.objUserInfo.BusinessName.equalsIgnoreCase(""))){
			tvTitle.setText(AppConstants.objUserInfo.BusinessName);
		}
		new LocationBusinessLayer();
		
		btnLocs.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// This screen runs inside an AnimatedActivity parent, which closes the child
				// screen through this call.
				AnimatedActivity act = (AnimatedActivity) FindUsLocation.this.getParent();
				act.finishChildActivity(null);
				
				// Each static instance is non-null only once that screen has stored itself, so
				// each reset is skipped when its screen is absent.
				if ( FindUsActivity.findUsActivity!= null){
					FindUsActivity.findUsActivity.setDefaultValues();
				}
				if ( FindUsListActivity.findUsListActivity!= null){
					FindUsListActivity.findUsListActivity.setDefaultValues();
				}

			}
			
		});

		Bundle bundles = getIntent().getExtras();
		
		if (bundles != null) {
			this.locationObject = (LocationObject) getIntent().getExtras().get("SelectedLocation");
		}
		Drawable marker=getResources().getDrawable(R.drawable.ico_carte_pin);
	    marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
	    
	    // initMapView must run first because setMapPoints reads the map field it assigns.
	    initMapView();
		setMapPoints();		
	}

	
	
	private void initMapView() {
		map = (MapView)(Object) findViewById(R.id.map);
	    controller = map.getController();
	    map.setBuiltInZoomControls(true);
		controller.setZoom(18);
	}
	

	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		
		if (keyCode == KeyEvent.KEYCODE_S) {
			map.setStreetView(!map.isStreetView());
		}else if (keyCode == KeyEvent.KEYCODE_Z) {
			map.displayZoomControls(true);
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	/**
	 * Converts degrees to the integer microdegrees GeoPoint expects, truncating toward zero:
	 * 34.052235 becomes 34052235 and -118.2437 becomes -118243700.
	 */
	private GeoPoint getPoint(double lat, double lon) {
		return (new GeoPoint((int)(lat * 1000000.0), (int)(lon * 1000000.0)));
	}

	private void   setMapPoints(){
		MapController mc = map.getController();
		mapOverlays=map.getOverlays();
		Drawable marker=getResources().getDrawable(R.drawable.ico_carte_pin);
		 GeoPoint point1 = getPoint(locationObject.Latitude, locationObject.Longitude);

			// Balloon view showing the location name and address
			CustomView customView = new CustomView(map.getContext());
        map.addView(customView);                                    
        customView.setBackgroundResource(R.drawable.balloon_overlay_bg_selector);
        // Clears the balloon before its two text views are added, so it holds only the name and
        // the address.
        customView.removeAllViews();
        customView.bringToFront();
        customView.setVisibility(View.VISIBLE);
        
        TextView tv1 = new TextView(map.getContext());    
        tv1.setText("");
        tv1.setText(""+locationObject.LocationName);
		tv1.setTextColor(Color.WHITE);
		 tv1.setTextSize(14.0f);
		 AppConstants.getFontStyle(tv1);
		tv1.setTypeface(Typeface.DEFAULT_BOLD);
       	// Absolute positions inside the balloon: the name sits at x=10, y=20 and the address at
       	// y=50, capped at 260 px wide to fit the 270 px balloon.
       	customView.addView(tv1, new AbsoluteLayout.LayoutParams(
        		LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 10, 20));
       	
       	 TextView tv2 = new TextView(map.getContext());    
         tv2.setText("");
         String txt= locationObject.Street + ", "+ locationObject.City;
         tv2.setText(txt);
 		 tv2.setTextColor(Color.WHITE);
 		tv2.setTextSize(10.0f);
 		tv2.setWidth(260);
 				AppConstants.getFontStyle(tv2);
		 tv2.setTypeface(Typeface.DEFAULT_BOLD);
        	customView.addView(tv2, new AbsoluteLayout.LayoutParams(
         		LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 10, 50));

	        // A 270 by 110 balloon is anchored at the pin with offset -135, -140. This centers it
	        // horizontally and places its bottom 30 px above the point, leaving room for the pin.
	        MapView.LayoutParams layParam=new MapView.LayoutParams(
	        		270, 110,point1, -135,-140,
	        		Gravity.LEFT | Gravity.TOP);
        customView.setLayoutParams(layParam);
        customView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                // Offer to leave the app and open directions in Google Maps
            	AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(FindUsLocation.this.getParent());
            	alertDialog1.setTitle("Warning");
            	alertDialog1.setMessage("Would you like to leave this app and get directions to this Location?");
            	alertDialog1.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            		public void onClick(DialogInterface dialog, int which) {
            			// The start point comes from FindUsActivity's static coordinates and the
            			// destination from the selected location, for example
            			// saddr=34.05,-118.24&daddr=34.06,-118.25.
            			double saddr1 = FindUsActivity.latitude;
            			double saddr2 = FindUsActivity.longitude ;
            			
            			double daddr1 =  FindUsLocation.this.locationObject.Latitude ;
            			double daddr2 =  FindUsLocation.this.locationObject.Longitude ;
            			
            			Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
            					Uri.parse("http://maps.google.com/maps?saddr=" + saddr1 +"," + saddr2
            							+ "&daddr=" + daddr1+","+daddr2));
            			startActivity(intent); 
            			 // After the map request starts, the whole process is terminated, so no
            			 // code after this point runs.
            			 System.exit(0);
            		}
            	});
            	alertDialog1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                       dialog.dismiss();
                    }
                });
            	// Showing Alert Message
            	alertDialog1.show();
            }
           
        });

		// The overlay receives the balloon view together with the map and its controller.
		itemizedOverlay=new FindUsSelectedHelloItemizedOverlay(marker, map.getContext(),map,mc,customView);
	    // The pin item uses the location id as its title and the city as its snippet.
	    OverlayItem item1=new OverlayItem(point1, locationObject.LocationId, locationObject.City);		
		 
	    itemizedOverlay.addOverlay(item1);
	    
	    mapOverlays.add(itemizedOverlay);
	    
	        // Starts an animated pan to the pin, then sets the center at once and invalidates the
	        // map so it redraws with the new overlay and balloon.
	        mc.animateTo(point1);	    
		    map.getController().setCenter(point1);
		    map.invalidate();
		    
	}


}
