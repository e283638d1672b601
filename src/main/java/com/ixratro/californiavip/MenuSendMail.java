/*
 * Despite the class name, shows a login form inflated from menu_writereview. It checks that email
 * and password are not blank and logs in on a worker thread. The result is reported in a dialog;
 * success closes this screen and restarts TabActivityDemo on its first tab. The right button opens
 * Registration and the forgot-password button opens ForgotPassword, both as child screens of the
 * host. The left button closes this child.
 */
package com.ixratro.californiavip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratro.businesslayer.SyncLogic;
import com.ixratro.common.AppConstants;
import com.ixratro.common.DrawableManager;

public class MenuSendMail extends Base {
	private LinearLayout  llHomeAboutUsView, rlHomeAboutUsTitle;
	private Button btnLogin,btnForgotPassword;
	private EditText etEmail, etPassword;
	EditText subject, address, emailtext;
	Button send;

	private TextView tvEmail,tvPassword;

	@Override
	public void Initialize() {
		drawableManager = new DrawableManager(this);
		getBackgroundImage("Login", 1);
		// Although it shows the home icon, the left button only closes this child screen.
		btnLeft.setBackgroundResource(R.drawable.home);

		btnLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				((AnimatedActivity) getParent()).finishChildActivity(null);
			}
		});

	
		// The right button becomes the registration shortcut set up at the end of Initialize.
		btnRight.setVisibility(View.VISIBLE);
		
			btnRight.setBackgroundResource(R.drawable.newbtn);

		tvTitle.setVisibility(View.VISIBLE);
		tvSubTitle.setVisibility(View.GONE);

		// set login view
		llHomeAboutUsView = new LinearLayout(this);
		llHomeAboutUsView = (LinearLayout) inflater.inflate(
				R.layout.menu_writereview, null);
		llBody.addView(llHomeAboutUsView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT));
		
		
		btnLogin = (Button) llHomeAboutUsView.findViewById(R.id.btnLogin);
		etEmail = (EditText) llHomeAboutUsView.findViewById(R.id.etEmail);
		etPassword = (EditText) llHomeAboutUsView.findViewById(R.id.etPassword);
		tvEmail = (TextView) llHomeAboutUsView.findViewById(R.id.tvEmail);
		tvPassword = (TextView) llHomeAboutUsView.findViewById(R.id.tvPassword);
		tvEmail.setTextColor(Color
				.parseColor(AppConstants.customCollection.MainLabel));
		tvPassword.setTextColor(Color
				.parseColor(AppConstants.customCollection.MainLabel));
		tvEmail.setTextColor(Color
				.parseColor(AppConstants.customCollection.MainLabel));
		btnForgotPassword =  (Button)llHomeAboutUsView.findViewById(R.id.btnForgotPassword);
		AppConstants.getFontStyle(tvEmail);
		AppConstants.getFontStyle(tvPassword);
		btnLogin.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Whitespace-only input counts as blank. Email is checked first, so at most one
				// field error appears per tap.
				if (etEmail.getText().toString() != null
						&& etEmail.getEditableText().toString().trim().length() == 0) {
					etEmail.setError("Please Enter Email Address");
				} else if (etPassword.getText().toString() != null
						&& etPassword.getEditableText().toString().trim()
								.length() == 0) {
					etPassword.setError("Please Enter Password");
				} else {
					// The values are sent untrimmed, unlike the blank checks above.
					final String eMail = etEmail.getText().toString();
					final String password = etPassword.getText().toString();
					final SyncLogic logic = new SyncLogic(MenuSendMail.this);
					// callServerForLogin runs on a worker thread, and its answer is shown on the UI
					// thread, so the click does not wait for the server.
					new Thread(new Runnable() {
						public void run() {
							final boolean isLoggedIn = logic.callServerForLogin(eMail, password);
							runOnUiThread(new Runnable() {
								public void run() {
					if (isLoggedIn) {
						String message = "Welcome\nYou are logged in as\n"+ eMail +".";
						// Built on the host activity because this screen runs as a child of it.
						AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(getParent());
                        alertDialog1.setMessage(message);
                       
                        alertDialog1.setNegativeButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                    	dialog.dismiss();
    									// Closes this screen and starts TabActivityDemo with
    									// selectedId 0. CLEAR_TOP removes activities above an
    									// existing instance of it in the task.
    									finish();
    									Intent i = new Intent(MenuSendMail.this,
    											TabActivityDemo.class);
    									i.putExtra("selectedId", 0);
    									i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    									startActivity(i);
                                    }
                                });
                      alertDialog1.show();
					} else {
						String message = "Login failure";
						AlertDialog.Builder alertDialog1 = new AlertDialog.Builder(getParent());
                        alertDialog1.setMessage(message);
                       
                        alertDialog1.setNegativeButton("OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                    	// On failure only the dialog closes, leaving the form and
                                    	// its input as they were.
                                    	dialog.dismiss();
                                    }
                                });
                      alertDialog1.show();
					}
								}
							});
						}
					}).start();
				}
			}
		});
		btnForgotPassword.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AppConstants.setDelay(v);
				// Forgot password and registration both open under the child id "MenuSendMail".
				Intent myIntent = new Intent(MenuSendMail.this, ForgotPassword.class);
				((AnimatedActivity) getParent()).startChildActivity(
						"MenuSendMail", myIntent);
			}
		});
	
		

		
		btnRight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AppConstants.setDelay(v);
				Intent myIntent = new Intent(MenuSendMail.this, Registration.class);
				((AnimatedActivity) getParent()).startChildActivity(
						"MenuSendMail", myIntent);
			}
		});
	}

}
