package com.ixratro.common;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;

/**
 * Reads the accelerometer and reports a shake: a reading that departs from gravity by more than
 * SHAKE_FORCE. The readings of one shake within SHAKE_GAP count once, and a listener made during
 * a shake does not count that shake.
 */
public class ShakeEventListener implements SensorEventListener {

	private static final float SHAKE_FORCE = 8f;
	/**
	 * 1,000,000,000 ns is one second.
	 */
	private static final long SHAKE_GAP = 1000000000L;

	private OnShakeListener mShakeListener;
	/**
	 * Starting from now means a shake in the first second of this listener's life doesn't count.
	 */
	private long lastShake = SystemClock.elapsedRealtimeNanos();

	public interface OnShakeListener {
		public void onShake();
	}

	public void setOnShakeListener(OnShakeListener listener) {
		mShakeListener = listener;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		// At rest the magnitude is about 9.81, so force is about 0. A reading of (0, 0, 20) gives
		// about 10.2 and counts. Free fall gives about -9.81, whose absolute value also passes 8.
		double force = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
		// The event time is in nanoseconds, on the clock of elapsedRealtimeNanos.
		if (Math.abs(force) > SHAKE_FORCE && event.timestamp - lastShake > SHAKE_GAP) {
			// Only a counted shake resets the gap.
			lastShake = event.timestamp;
			if (mShakeListener != null)
				mShakeListener.onShake();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
