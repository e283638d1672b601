/*
 * Builds a registration form inside the host screen's middle area, checks its fields in a fixed
 * order, and sends the entered details with the phone's device ID to the server on a worker
 * thread. Initialize inflates the form, styles its labels, sets the birth-date fields to today and
 * wires the buttons. Touching the birth-date field asks the parent activity to show a date picker.
 * The picker's callback stores the chosen date and writes it back through updateDisplay. After a
 * registration attempt, an alert on the parent says whether it worked.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.SyncLogic;
import com.ixratro.common.AppConstants;
import com.ixratro.common.DrawableManager;

import java.util.Calendar;

/**
 * A child screen that draws its frame through inherited fields such as btnLeft, btnRight,
 * llMiddle, svMiddle and inflater.
 */
public class Registration extends Base {
	private LinearLayout llHomeAboutUsView;
	private TextView tvFirstname, tvLastname, tvEmail, tvPassword, tvRetypepassword, tvBirthdate, tvEmailannouncements,tvZip;
	private Button btnCreate, btnCheck;
	private EditText  etFirstName,  etLastName, etEmail,etPassword,etRetypePassword,etZip;
	private TextView etBirthDate;

	private String date_selected;
	@Override
	public void Initialize() {

		drawableManager = new DrawableManager(this);
		getBackgroundImage("Login", 1);

		// The left button leaves this screen by asking the enclosing AnimatedActivity to finish
		// this child, so getParent() must be an AnimatedActivity or the cast throws.
		btnLeft.setBackgroundResource(R.drawable.home);
		btnLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((AnimatedActivity) getParent()).finishChildActivity(null);
			}
		});
		btnRight.setVisibility(View.VISIBLE);
		btnRight.setBackgroundResource(R.drawable.newbtn);
		tvSubTitle.setVisibility(View.GONE);
		tvTitle.setVisibility(View.VISIBLE);

		// Hides the shared body and places the inflated registration layout in llMiddle, inside
		// the scroll view that is made visible below.
		llMBody.setVisibility(View.GONE);
		llHomeAboutUsView = new LinearLayout(this);
		llHomeAboutUsView = (LinearLayout) inflater.inflate(
				R.layout.loginregistration, null);
		llMiddle.addView(llHomeAboutUsView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		svMiddle.setVisibility(View.VISIBLE);
		llSv1.setVisibility(View.VISIBLE);

		tvFirstname = (TextView) llHomeAboutUsView
				.findViewById(R.id.tvFirstname);
		tvLastname = (TextView) llHomeAboutUsView.findViewById(R.id.tvLastname);
		tvEmail = (TextView) llHomeAboutUsView.findViewById(R.id.tvEmail);
		tvPassword = (TextView) llHomeAboutUsView.findViewById(R.id.tvPassword);
		tvRetypepassword = (TextView) llHomeAboutUsView
				.findViewById(R.id.tvRetypepassword);
		tvBirthdate = (TextView) llHomeAboutUsView
				.findViewById(R.id.tvBirthdate);
		tvEmailannouncements = (TextView) llHomeAboutUsView
				.findViewById(R.id.tvEmailannouncements);
		tvZip = (TextView) llHomeAboutUsView
				.findViewById(R.id.tvZip);
		
		// Each label takes the configured MainLabel color; Color.parseColor throws
		// IllegalArgumentException if that string is not a valid color.
		tvFirstname.setTextColor(Color
				.parseColor(AppConstants.customCollection.MainLabel));
		tvLastname.setTextColor(Color
				.parseColor(AppConstants.customCollection.MainLabel));
		tvEmail.setTextColor(Color
				.parseColor(AppConstants.customCollection.MainLabel));
		tvPassword.setTextColor(Color
				.parseColor(AppConstants.customCollection.MainLabel));
		tvRetypepassword.setTextColor(Color
				.parseColor(AppConstants.customCollection.MainLabel));
		tvBirthdate.setTextColor(Color
				.parseColor(AppConstants.customCollection.MainLabel));
		tvEmailannouncements.setTextColor(Color
				.parseColor(AppConstants.customCollection.MainLabel));
		tvZip.setTextColor(Color
				.parseColor(AppConstants.customCollection.MainLabel));

		AppConstants.getFontStyle(tvFirstname);
		AppConstants.getFontStyle(tvLastname);
		AppConstants.getFontStyle(tvEmail);
		AppConstants.getFontStyle(tvPassword);
		AppConstants.getFontStyle(tvRetypepassword);
		AppConstants.getFontStyle(tvBirthdate);
		AppConstants.getFontStyle(tvEmailannouncements);
		AppConstants.getFontStyle(tvZip);
		

		btnCreate = (Button) llHomeAboutUsView.findViewById(R.id.btnCreate);
		btnCheck = (Button) llHomeAboutUsView.findViewById(R.id.btnCheck);
		
		etFirstName = (EditText) llHomeAboutUsView.findViewById(R.id.etFirstName);
		etLastName = (EditText) llHomeAboutUsView.findViewById(R.id.etLastName);
		etPassword = (EditText) llHomeAboutUsView.findViewById(R.id.etPassword);
		etRetypePassword = (EditText) llHomeAboutUsView.findViewById(R.id.etRetypePassword);
		// The birth date is typed as a TextView, and its text comes from updateDisplay after a
		// date is picked.
		etBirthDate = (TextView) llHomeAboutUsView.findViewById(R.id.etBirthDate);
		etZip = (EditText) llHomeAboutUsView.findViewById(R.id.etZip);
		etEmail = (EditText) llHomeAboutUsView.findViewById(R.id.etEmail);
		
		// Sets the date fields to today, so the first picker opens on the current day instead of
		// year 0, month 0, day 0.
		final Calendar c = Calendar.getInstance();	
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		
		etBirthDate.setOnTouchListener(bdListener);
		
		
		// A click only swaps the button's background image; no field records the choice, and
		// nothing here reads it back.
		btnCheck.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				
				btnCheck.setBackgroundResource(R.drawable.check);
			}
		});
		
		
		btnCreate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The fields are checked in form order, and only the first empty one gets an error
				// on each click. Trimming means a field holding only spaces counts as empty.
				if(etFirstName.getText().toString()!= null && etFirstName.getEditableText().toString().trim().length() == 0){
					etFirstName.setError("Please Enter First Name");
				}
				else if(etLastName.getText().toString()!= null && etLastName.getEditableText().toString().trim().length() == 0){
					etLastName.setError("Please Enter Last Name");
				}
				else if(etEmail.getText().toString()!= null && etEmail.getEditableText().toString().trim().length() == 0){
					etEmail.setError("Please Enter Email ");
				}
				else if(etPassword.getText().toString()!= null && etPassword.getEditableText().toString().trim().length() == 0){
					etPassword.setError("Please Type Password");
				}
				else if(etRetypePassword.getText().toString()!= null && etRetypePassword.getEditableText().toString().trim().length() == 0){
					etRetypePassword.setError("Please Retype Password");
				}				
				else if(etBirthDate.getText().toString()!= null && etBirthDate.getEditableText().toString().trim().length() == 0){
					etBirthDate.setError("Please Enter BirthDate");
				}
				else if(etZip.getText().toString()!= null && etZip.getEditableText().toString().trim().length() == 0){
					etZip.setError("Please Enter Zip");
				}	
				else if(!etPassword.getText().toString().equals(etRetypePassword.getText().toString())){
					etRetypePassword.setError("Passwords do not match");
				}
				else{
					final String FirstName = etFirstName.getText().toString();
					final String LastName = etLastName.getText().toString();
					final String Email = etEmail.getText().toString();
					final String Password = etPassword.getText().toString();
					String RetypePassword = etRetypePassword.getText().toString();
					final String BirthDate = etBirthDate.getText().toString();
					final String Zip = etZip.getText().toString();		
					
					final SyncLogic logic = new SyncLogic(Registration.this);
					// The device ID is read on the UI thread before the worker starts and is sent
					// as the last argument of the registration call.
					TelephonyManager tManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
					final String uid = tManager.getDeviceId();					
					// The call runs on a worker thread and its result is shown on the UI thread.
					new Thread(new Runnable() {
						public void run() {
					// The blocking server call runs off the UI thread; the locals above are final
					// so this inner Runnable can capture them.
					final boolean isRegistered = logic.callServerForRegister(FirstName, LastName, Email, Password, "0", BirthDate, Zip, uid);
					runOnUiThread(new Runnable() {
						public void run() {
					
					// The dialog is built on getParent() because this screen runs as a child
					// activity and its own window may not host dialogs. It tells whether the
					// registration went through.
					final android.app.AlertDialog.Builder alertDialog1 = new android.app.AlertDialog.Builder(
							getParent());
					alertDialog1
					.setMessage(isRegistered ? "Welcome" + "\n" +"You are logged in as" + "\n"+Email+"." : "Registration failure");
					alertDialog1.setNegativeButton("OK",
							new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int which) {
							dialog.dismiss();							
						}
					});
				alertDialog1.show();
						}
					});
						}
					}).start();
				}
			}
		});
	}
	
	
	/**
	 * Returning false leaves the touch unconsumed. A single tap delivers both a down and an up
	 * event, and each one calls showDialog with the same id.
	 */
	private View.OnTouchListener bdListener = new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			getParent().showDialog(DATE_DIALOG_ID);
		
			return false;
		}
	};
	
	 /**
	  * Shows the date as month-day-year without zero padding; for example mMonth 0, mDay 5, mYear
	  * 1990 gives "1-5-1990".
	  */
	 private void updateDisplay() {
		 etBirthDate.setText(
	            new StringBuilder()
	                    // Month is 0 based so add 1
	                    .append(mMonth + 1).append("-")
	                    .append(mDay).append("-")
	                    .append(mYear));
	    }

	    // the callback received when the user "sets" the date in the dialog
	    private DatePickerDialog.OnDateSetListener mDateSetListener =
	            new DatePickerDialog.OnDateSetListener() {

	                // Stores the picked date so updateDisplay, and any picker built later, use it
	                // instead of today.
	                public void onDateSet(DatePicker view, int year, 
	                		int monthOfYear, int dayOfMonth) {
	                    mYear = year;
	                    mMonth = monthOfYear;
	                    mDay = dayOfMonth;
	                    updateDisplay();
	                }
	            };
	
	/**
	 * Year, month (0 to 11, as Calendar and DatePicker count) and day of the birth date; they hold
	 * today until a date is picked.
	 */
	private int mYear;
    private int mMonth;
    private int mDay;

    private static final int DATE_DIALOG_ID = 0;

    // The parent asks for the birth-date picker here when this screen calls showDialog on it.
    @Override
    protected Dialog onCreateDialog(int id) {
        // Built on the parent's window, like the result alert, and opened on the stored year,
        // month and day.
        return new DatePickerDialog(getParent(), mDateSetListener, mYear, mMonth, mDay);
    }



}
