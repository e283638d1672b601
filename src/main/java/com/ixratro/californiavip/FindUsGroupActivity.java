/*
 * Hosts the Find Us screens as an AnimatedActivity stack, keeping a static handle to itself and
 * opening the first child under the id "Findus".
 */
package com.ixratro.californiavip;

import android.content.Intent;
import android.os.Bundle;

import com.ixratro.common.AppConstants;

public class FindUsGroupActivity extends AnimatedActivity {
	public static FindUsGroupActivity findUsStack;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findUsStack = this;
		// Exactly one location opens its detail screen directly; any other count, zero included,
		// opens the location list.
		if(AppConstants.vectLocationObject.size() !=1){
			startChildActivity("Findus", new Intent(this, FindUsActivity.class));
		}else{
			Intent intent = new Intent(this, FindUsLocationDetailActivity.class);
			Bundle bundleObj = new Bundle();
			bundleObj.putSerializable("LocationObject", AppConstants.vectLocationObject.get(0));
			intent.putExtras(bundleObj);
			startChildActivity("Findus", intent);
		}
	}
}
