package com.ixratro.californiavip;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's own shadows of Activity, TabHost and its TabSpec, TabActivity and ActivityGroup only record tabs and never
 * start their activities. These empty shadows take their place, so the platform's real code runs
 * the tabs and the groups' children as a phone does.
 */
public class HostShadows {

	/**
	 * Robolectric's activity shadow gives no parent and makes finish only mark the activity. A
	 * group's child has its real parent here, and finishing it goes to that parent, as on a phone.
	 */
	@Implements(Activity.class)
	public static class RealParentActivity extends ShadowActivity {
		@RealObject
		Activity activity;

		@Implementation
		protected Activity getParent() {
			// The shadow's parent would be null, so the platform's own mParent field is read.
			return ReflectionHelpers.getField(activity, "mParent");
		}

		@Implementation
		protected void finish() {
			// A child hands its finish to the parent group, which decides what to show next.
			if (getParent() != null)
				getParent().finishFromChild(activity);
			else
				super.finish();
		}
	}

	@Implements(ActivityGroup.class)
	public static class RealActivityGroup extends RealParentActivity {
	}

	@Implements(TabActivity.class)
	public static class RealTabActivity extends RealActivityGroup {
	}

	/**
	 * No methods are overridden, so the real TabHost and TabSpec code runs.
	 */
	@Implements(TabHost.class)
	public static class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}

	// A group's child starts through the platform's ActivityThread, which asks here whether it
	// is an SDK sandbox activity; no app of this host is one.
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class NoSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Always false, so every child starts as an ordinary activity.
			return false;
		}
	}
}
