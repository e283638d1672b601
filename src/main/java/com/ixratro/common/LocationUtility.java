package com.ixratro.common;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * Asks the device for its position and hands each fix to a LocationResult until
 * stopGpsLocUpdation is called.
 */
public class LocationUtility {

	public interface LocationResult {
		public void gotLocation(Location location);
	}

	private LocationManager locationManager;
	private LocationResult locationResult;

	/**
	 * The same listener instance is passed to removeUpdates, which stops both providers.
	 */
	private final LocationListener locationListener = new LocationListener() {
		public void onLocationChanged(Location location) {
			locationResult.gotLocation(location);
		}
	};

	/**
	 * Starts updates from GPS and from the network, and answers at once with the last known GPS
	 * fix, if any. Returns false when the app may not use the position.
	 */
	public boolean getLocation(Context context, LocationResult result) {
		// A second call replaces the receiver. Later fixes go only to the newest one.
		locationResult = result;
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		try {
			// Disabled providers are skipped. The 0, 0 arguments ask for every fix, with no
			// minimum time or distance.
			for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER })
				if (locationManager.isProviderEnabled(provider))
					locationManager.requestLocationUpdates(provider, 0, 0, locationListener);
			// Only the last GPS fix is reported, never the network's. If neither provider is
			// enabled, this may be the only answer, or there may be none.
			Location lastFix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (lastFix != null)
				result.gotLocation(lastFix);
		} catch (SecurityException e) {
			return false;
		}
		return true;
	}

	/**
	 * Does nothing if getLocation never ran.
	 */
	public void stopGpsLocUpdation() {
		if (locationManager != null)
			locationManager.removeUpdates(locationListener);
	}
}
