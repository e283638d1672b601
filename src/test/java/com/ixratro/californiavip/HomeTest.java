/*
 * Checks two Home actions in the running app: a simulated shake that toggles the tip calculator in
 * and out of the Home screen, and tell a friend, which starts a mail intent carrying a linked
 * text. Setup registers a shadow accelerometer and then starts the app, and home holds tab 0 for
 * every step. shake feeds alternating readings through the shadow sensor manager while moving the
 * main looper's clock. It then checks that only one distinct listener is registered, so repeated
 * toggles do not stack listeners.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

/**
 * The tip calculator that a shake opens, and tell a friend.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	private Activity home;
	/**
	 * Created per test instance, since JUnit builds a new instance for each test, and registered
	 * with the sensor manager in reset.
	 */
	private Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

	@Before
	public void reset() throws Exception {
		AppHost.reset();
		AppHost.returningUser();
		// The sensor is added before AppHost.start, so it already exists when the app starts.
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		AppHost.start();
		home = AppHost.tab(0);
	}

	// A shake as a phone sends it, after a pause: strong readings about 60 ms apart over half a second.
	private void shake() {
		SensorManager sensors = (SensorManager) home.getSystemService(Context.SENSOR_SERVICE);
		// Runs posted tasks and moves the clock two seconds, which keeps this shake apart from any
		// shake before it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		for (int i = 0; i < 8; i++) {
			// Even steps send +25 on x and odd steps send −20, with z held at 9.8. That gives
			// eight readings of alternating direction spanning 420 ms. The timestamps follow the
			// clock that idleFor advances.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { i % 2 == 0 ? 25 : -20, 0, 9.8f }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
		}
		// Copying into a HashSet counts a listener registered twice as one.
		assertEquals(1, new HashSet<Object>(shadowOf(sensors).getListeners()).size());
	}

	@Test
	public void aShakeOpensTheTipCalculatorAndTheNextReturnsHome() {
		shake();
		EditText bill = (EditText) home.findViewById(R.id.home_tip_bill);
		AppHost.click(home.findViewById(R.id.home_tip_15));
		assertEquals("Please Enter Bill Amount", bill.getError().toString());
		// A lone "." must also be rejected. The error is cleared first so the next assert sees an
		// error raised by the second click, not left over from the first.
		bill.setText(".");
		bill.setError(null);
		AppHost.click(home.findViewById(R.id.home_tip_15));
		assertEquals("Please Enter Bill Amount", bill.getError().toString());
		bill.setText("40");
		AppHost.click(home.findViewById(R.id.home_tip_15));
		// 15 percent of 40 is 6 and 5 percent of 40 is 2, both shown without decimals.
		assertEquals("6", ((TextView) home.findViewById(R.id.home_tip)).getText().toString());
		AppHost.click(home.findViewById(R.id.home_tip_5));
		assertEquals("2", ((TextView) home.findViewById(R.id.home_tip)).getText().toString());

		// The second shake removes the calculator and brings back the Extras button. The third
		// shake shows the calculator again.
		shake();
		assertEquals(null, home.findViewById(R.id.home_tip_bill));
		assertTrue(home.findViewById(R.id.btnExtras) != null);
		shake();
		assertTrue(home.findViewById(R.id.home_tip_bill) != null);
	}

	@Test
	public void tellAFriendOpensTheMailWithTheAppLink() {
		AppHost.click(home.findViewById(R.id.btnTellAFriend));
		AppHost.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
		Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("com.google.android.gm.ComposeActivityGmail", mail.getComponent().getClassName());
		Spanned text = (Spanned) mail.getCharSequenceExtra(Intent.EXTRA_TEXT);
		assertEquals("CLICK HERE TO DOWNLOAD IT!", text.toString());
		// The text must be a Spanned whose first URLSpan holds the link, while its visible text is
		// only the call to action.
		assertEquals("http://apps.example.org/demo-bistro", text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
	}
}
