/*
 * Lets a user submit an email address for a forgotten password and tells them whether the server
 * recognised it. Tapping resend calls SyncLogic on a worker thread, and the boolean answer decides
 * which alert appears on the UI thread. The home button and the OK of the success alert both close
 * this screen and start TabActivityDemo on tab 0. The right button asks the parent
 * AnimatedActivity to finish this child.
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

public class ForgotPassword extends Base
{
	EditText address;
	EditText subject;
	EditText emailtext;
	Button send;

	private LinearLayout llHomeAboutUsView;
	private Button btnResend;
	private EditText etEmail;
	private TextView tvEmail;
	
	@Override
	public void Initialize()
	{
		drawableManager = new DrawableManager(ForgotPassword.this);			
		getBackgroundImage("Login", 1);

		btnLeft.setVisibility(View.VISIBLE);
		btnLeft.setBackgroundResource(R.drawable.home);
		btnLeft.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// With FLAG_ACTIVITY_CLEAR_TOP, activities above an existing TabActivityDemo in
				// the task are removed instead of a new one being stacked on top.
				finish();
				Intent i =new Intent(ForgotPassword.this, TabActivityDemo.class);
				i.putExtra("selectedId", 0);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);

			}
		});
		btnRight.setBackgroundResource(R.drawable.newbtn);
		// getParent() is cast to AnimatedActivity, so this screen must be hosted inside one.
		btnRight.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				((AnimatedActivity)getParent()).finishChildActivity(null);
			}
		});
		//they must be visible 
		tvTitle.setVisibility(View.VISIBLE);
		tvSubTitle.setVisibility(View.GONE);
		tvTitle.setText("Forgot Password");		

		llHomeAboutUsView = new LinearLayout(ForgotPassword.this);
		llHomeAboutUsView = (LinearLayout)inflater.inflate(R.layout.forgot_password,null);
		llBody.addView(llHomeAboutUsView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.FILL_PARENT));

		btnResend = (Button)llHomeAboutUsView.findViewById(R.id.btnResend);
		etEmail = (EditText)llHomeAboutUsView.findViewById(R.id.etEmail);
		tvEmail = (TextView)llHomeAboutUsView.findViewById(R.id.tvEmail);

		tvEmail.setTextColor(Color.parseColor(AppConstants.customCollection.MainLabel));
		AppConstants.getFontStyle(tvEmail);
		
		btnResend.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v) {
				// Blank or whitespace-only input, such as "   ", trims to length 0, sets an error
				// on the field and sends nothing.
				if ((etEmail.getText().toString() != null) && (etEmail.getEditableText().toString().trim().length() == 0))
				{
					etEmail.setError("Please Enter Email Address");
				}
				else
				{
					// Sent exactly as typed, surrounding spaces included; final so the worker
					// thread can use it.
					final String email = etEmail.getText().toString() ;
					final SyncLogic logic = new SyncLogic(ForgotPassword.this);
					// The server answers on a worker thread whether the email belongs to a
					// registered user, and the answer is shown on the UI thread.
					new Thread(new Runnable() {
						public void run() {
							// A blocking server call, which is why it runs on this worker thread
							// and not the UI thread.
							final boolean isAuthentificated = logic.callServerForForgotPassword(email);
							runOnUiThread(new Runnable() {
								public void run() {
					String existsemailId;
					if(isAuthentificated)
						existsemailId = "Welcome\nYou are logged in as\n" +email +".";
					else
						existsemailId = "The email address is not in the system. Please try again.";
					
					//////show alert dialog//////////////
					if(isAuthentificated)
					{
						// The dialog is built on the parent activity, which hosts this screen.
						AlertDialog.Builder alertDialog =new AlertDialog.Builder(getParent());
						alertDialog.setTitle("Account Confirmed");
						alertDialog.setMessage(existsemailId);
						alertDialog.setNegativeButton("OK",new DialogInterface.OnClickListener()
						{

							public void onClick(DialogInterface dialog,
									int which)
							{
								dialog.dismiss();
								finish();
								Intent i =new Intent(ForgotPassword.this, TabActivityDemo.class);
								i.putExtra("selectedId", 0);
								i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(i);								

							}
						});
						alertDialog.show();
					}
					else
					{
						AlertDialog.Builder alertDialog =new AlertDialog.Builder(getParent());
						alertDialog.setTitle("Invalid Email");
						alertDialog.setMessage(existsemailId);
						alertDialog.setNegativeButton("OK",new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog,
									int which)
							{
								// On failure OK only closes the dialog, leaving the form open for
								// another try.
								dialog.dismiss();										

							}
						});
						alertDialog.show();

					}
								}
							});
						}
					}).start();
				}
			}
        });
	}
}
