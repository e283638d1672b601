package com.ixratro.californiavip;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ViewAnimator;

import java.util.ArrayList;

/**
 * A tab's stack of screens. Each child runs inside this group and its window is shown in
 * mAnimator; the last one started is on top.
 */
public class AnimatedActivity extends ActivityGroup {

	ArrayList<String> mIdList = new ArrayList<String>();
	ArrayList<Intent> mIntents = new ArrayList<Intent>();
	int mSerial = 0;
	LocalActivityManager mActivityManager;
	ViewAnimator mAnimator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivityManager = getLocalActivityManager();
		mAnimator = new ViewAnimator(this);
		mAnimator.setInAnimation(this, R.anim.slide_left);
		setContentView(mAnimator);
	}

	/**
	 * Starts a child and shows it on top. The serial keeps the ids apart, so a screen can be put
	 * on the stack more than once.
	 */
	public void startChildActivity(String id, Intent intent) {
		// The serial makes each child id unique, so one screen can sit on the stack twice. For
		// example, "Offers" started twice gives "Offers0" and then "Offers1".
		String childId = id + mSerial++;
		Window window = mActivityManager.startActivity(childId, intent);
		// Only a child that got a window joins the stack. mIdList, mIntents and mAnimator's
		// children stay index-aligned, so the entries at index i belong to one screen.
		if (window != null) {
			mIdList.add(childId);
			mIntents.add(intent);
			mAnimator.addView(window.getDecorView());
			mAnimator.setDisplayedChild(mAnimator.getChildCount() - 1);
		}
	}

	/**
	 * Closes the child on top and brings back the one below it. Closing the only child closes the
	 * tab's host, as Back does on a first screen.
	 */
	public void finishChildActivity(Intent intent) {
		// top is the index of the top child. A top below 1 means one child or none is left.
		int top = mIdList.size() - 1;
		if (top < 1) {
			finish();
			return;
		}
		// All three lists drop the same index, which keeps them aligned.
		mActivityManager.destroyActivity(mIdList.remove(top), true);
		mIntents.remove(top);
		mAnimator.removeViewAt(top);
		// Starting the lower child again with its stored intent makes it the current activity.
		// Back keys and dialogs then reach it.
		mActivityManager.startActivity(mIdList.get(top - 1), mIntents.get(top - 1));
		mAnimator.setDisplayedChild(top - 1);
	}

	// A child that finishes itself, as Back does, is taken off the stack.
	@Override
	public void finishFromChild(Activity child) {
		finishChildActivity(null);
	}

	// Back goes to the screen on top, focused or not, so that its own Back handling steps back;
	// on a tab's first screen it does what it did before.
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back is passed on only when a screen sits below the top one. With one screen, the group
		// handles Back itself.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mIdList.size() > 1)
			return mActivityManager.getCurrentActivity().dispatchKeyEvent(event);
		return super.dispatchKeyEvent(event);
	}

	// Children show their dialogs on the group, since their own windows can't; the child asking
	// for one builds it.
	@Override
	protected Dialog onCreateDialog(int id) {
		Activity child = mActivityManager.getCurrentActivity();
		// Only a Registration child gets a dialog. For any other child there is no dialog.
		return child instanceof Registration ? ((Registration) child).onCreateDialog(id) : null;
	}
}
