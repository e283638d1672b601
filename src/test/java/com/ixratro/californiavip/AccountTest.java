/*
 * Robolectric tests that drive the account screens through AppHost. Every test starts from a reset
 * host, then openLogin takes the first-visit prompt to the login screen on the Home stack. Each
 * test types into fields, taps buttons, and reads either a field error or the latest alert dialog.
 * Taps that reach the server go through answer, because the request runs on a worker thread and
 * its dialog comes later. The tests cover registering then logging in across a restart, field
 * checks that stop before any server call, a refused password and the forgotten-password lookup.
 */
package com.ixratro.californiavip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The login prompt of a new install, registering, logging in and the forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	@Before
	public void reset() throws Exception {
		// Runs before every test and resets the host before starting it, so each test begins as
		// the new install that openLogin expects.
		AppHost.reset();
		AppHost.start();
	}

	// The first visit to Home offers the login, which opens the login screen.
	private Activity openLogin() {
		// The prompt does not appear at once when the host starts, so the main looper is idled for
		// half a second to let it show.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Login", shadowOf(prompt).getTitle());
		AppHost.click(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
		// The login screen is pushed onto the Home group's stack, so it is read from homeStack
		// rather than from a newly started activity.
		return AppHost.top(HomeGroupActivity.homeStack);
	}

	/**
	 * Reads whichever alert dialog was shown last, so it should only be called after answer has
	 * seen a new one appear.
	 */
	private static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	// Taps the button and waits for the dialog that answers it. The screen asks the server on a
	// worker thread, so the tap itself shows nothing yet.
	private static void answer(View button) throws Exception {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		button.performClick();
		assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
		// Compares by identity, so a new dialog counts even when its text matches the previous
		// one.
		AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
	}

	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	@Test
	public void aNewUserRegistersFromTheLoginPromptThenLogsIn() throws Exception {
		Activity login = openLogin();
		assertTrue(login instanceof MenuSendMail);
		AppHost.click(login.findViewById(R.id.btnRight));
		Activity registration = AppHost.top(HomeGroupActivity.homeStack);
		type(registration, R.id.etFirstName, "Ann");
		type(registration, R.id.etLastName, "Lee");
		type(registration, R.id.etEmail, "ann@example.org");
		type(registration, R.id.etPassword, "secret");
		type(registration, R.id.etRetypePassword, "secret");
		type(registration, R.id.etZip, "90001");
		TextView birthDate = (TextView) registration.findViewById(R.id.etBirthDate);
		// The birth date field opens its picker on a touch-down rather than a click, so a touch
		// event is sent.
		birthDate.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are zero-based here, so 0 is January and the field shows month-day-year as
		// 1-5-1990.
		picker.updateDate(1990, 0, 5);
		AppHost.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("1-5-1990", birthDate.getText().toString());
		answer(registration.findViewById(R.id.btnCreate));
		assertEquals("Welcome\nYou are logged in as\nann@example.org.", message());

		// Going back from registration returns to the login screen, which stays on the stack and
		// is reused.
		registration.onBackPressed();
		type(login, R.id.etEmail, "ann@example.org");
		type(login, R.id.etPassword, "secret");
		answer(login.findViewById(R.id.btnLogin));
		assertEquals("Welcome\nYou are logged in as\nann@example.org.", message());
		// The negative button of the welcome dialog starts TabActivityDemo.
		AppHost.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
		assertEquals(TabActivityDemo.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());

		AppHost.restartApp();
		AppHost.start();
		// After a restart, the first tab holds HomeActivity.
		assertTrue(AppHost.tab(0) instanceof HomeActivity);
	}

	@Test
	public void loginChecksItsFieldsAndRefusesAWrongPassword() throws Exception {
		Activity login = openLogin();
		EditText email = (EditText) login.findViewById(R.id.etEmail);
		EditText password = (EditText) login.findViewById(R.id.etPassword);
		// An empty email is flagged on the field without waiting, since no server request is made.
		AppHost.click(login.findViewById(R.id.btnLogin));
		assertEquals("Please Enter Email Address", email.getError().toString());
		email.setText("demo@example.org");
		AppHost.click(login.findViewById(R.id.btnLogin));
		assertEquals("Please Enter Password", password.getError().toString());
		password.setText("wrong");
		answer(login.findViewById(R.id.btnLogin));
		assertEquals("Login failure", message());
		// An ampersand stays inside the password that is sent, so the right password followed by
		// "&x" is wrong too.
		password.setText("demo123&x");
		answer(login.findViewById(R.id.btnLogin));
		assertEquals("Login failure", message());
	}

	@Test
	public void registrationChecksEachFieldInTurn() throws Exception {
		AppHost.click(openLogin().findViewById(R.id.btnRight));
		Activity registration = AppHost.top(HomeGroupActivity.homeStack);
		int[] fields = { R.id.etFirstName, R.id.etLastName, R.id.etEmail, R.id.etPassword,
				R.id.etRetypePassword, R.id.etBirthDate, R.id.etZip };
		String[] errors = { "Please Enter First Name", "Please Enter Last Name", "Please Enter Email ",
				"Please Type Password", "Please Retype Password", "Please Enter BirthDate", "Please Enter Zip" };
		// The call count is saved so the test can check that no validation failure reaches the
		// server.
		int before = AppHost.server().calls().size();
		// Each tap flags the first empty field in the order above, and filling it with x moves the
		// error to the next field, seven times in all.
		for (int i = 0; i < fields.length; i++) {
			AppHost.click(registration.findViewById(R.id.btnCreate));
			TextView field = (TextView) registration.findViewById(fields[i]);
			assertEquals(errors[i], field.getError().toString());
			field.setText("x");
		}
		((TextView) registration.findViewById(R.id.etRetypePassword)).setText("y");
		AppHost.click(registration.findViewById(R.id.btnCreate));
		assertEquals("Passwords do not match", ((TextView) registration.findViewById(R.id.etRetypePassword)).getError().toString());
		assertEquals(before, AppHost.server().calls().size());
		// With every field filled in, a registration that fails does not say it went through.
		((TextView) registration.findViewById(R.id.etRetypePassword)).setText("x");
		AppHost.setOnline(false);
		// With the host offline, the filled form is sent but the request fails.
		answer(registration.findViewById(R.id.btnCreate));
		assertEquals("Registration failure", message());
	}

	@Test
	public void forgotPasswordConfirmsOnlyARegisteredEmail() throws Exception {
		AppHost.click(openLogin().findViewById(R.id.btnForgotPassword));
		Activity forgot = AppHost.top(HomeGroupActivity.homeStack);
		EditText email = (EditText) forgot.findViewById(R.id.etEmail);
		AppHost.click(forgot.findViewById(R.id.btnResend));
		assertEquals("Please Enter Email Address", email.getError().toString());

		// An address the server does not know gets a dialog titled Invalid Email, while the demo
		// address used for login is confirmed.
		email.setText("nobody@example.org");
		answer(forgot.findViewById(R.id.btnResend));
		assertEquals("Invalid Email", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		email.setText("demo@example.org");
		answer(forgot.findViewById(R.id.btnResend));
		assertEquals("Account Confirmed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
