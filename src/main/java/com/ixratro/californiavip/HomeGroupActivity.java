/*
 * Root of the home tab's screen stack. On creation it stores itself in the static homeStack and
 * starts the first child screen under the id "home"; which screen it starts depends on the
 * APP_STATUS value in the app's private SharedPreferences.
 */
package com.ixratro.californiavip;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixratro.common.AppConstants;

public class HomeGroupActivity extends AnimatedActivity {

	public static HomeGroupActivity homeStack;
	SharedPreferences.Editor myPrefsEdit;
	SharedPreferences myPrefs;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		myPrefs=getSharedPreferences(AppConstants.Appname, MODE_PRIVATE);
		// A missing value defaults to "false", so a first launch also lands on HomeSettings.
		String APP=myPrefs.getString(AppConstants.APP_STATUS, "false");
		homeStack = this;
			
		// a stored "false" status opens the settings screen first
		if(APP.equalsIgnoreCase("false"))
		{
			startChildActivity("home", new Intent(HomeGroupActivity.this,HomeSettings.class));

		}
		else
		{
			startChildActivity("home", new Intent(HomeGroupActivity.this,HomeActivity.class));

		}
		

	}
}
