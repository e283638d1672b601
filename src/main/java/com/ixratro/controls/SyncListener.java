/*
 * Callback pair reporting either a finished sync with its SyncResult or an interruption.
 */
package com.ixratro.controls;

public interface SyncListener {
		void onSyncCompleted(SyncResult result);
		void onSyncInterrupt();
}
