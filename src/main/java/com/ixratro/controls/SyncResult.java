/*
 * Holds a table name, empty by default, and a completion flag, false by default.
 */
package com.ixratro.controls;

public class SyncResult {

	public String synTableName = "";
	public boolean isSyncCompleted = false;
}
