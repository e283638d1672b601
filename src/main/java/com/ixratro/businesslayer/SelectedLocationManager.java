/*
 * Writes and removes rows of the SelectedLocation table, keyed by each entity's LocationId,
 * through the shared DatabaseHelper. Insert and Update open the database first and then work
 * through the helper's handle. Delete reports whether its SQL ran, and SelectAll returns null
 * rather than a list.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.ixratro.database.DatabaseHelper;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.SelectedLocation;

import java.util.Vector;

public class SelectedLocationManager extends BaseBusinessLayer<SelectedLocation> {
	public SelectedLocationManager() {}	

	/**
	 * Exceptions from opening or inserting are caught and dropped, so the result is true whatever
	 * the insert did.
	 */
	public boolean Insert(BaseBusinessEntity object) {
		SelectedLocation objSelectedLocation = (SelectedLocation) object;
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception e) {}

		ContentValues values = new ContentValues();
		values.put("LocationId", objSelectedLocation.LocationId);

		try {
			DatabaseHelper.openDataBase().insert("SelectedLocation", null, values);
			} catch (Exception e) {}

		return true;
	}

	public boolean Update(BaseBusinessEntity object) {
		SelectedLocation objSelectedLocation = (SelectedLocation) object;
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception e) {}

		ContentValues values = new ContentValues();
		values.put("LocationId", objSelectedLocation.LocationId);
		try {
			// Uses the static handle that openDataBase set up; the where argument is the entity's
			// own LocationId.
			DatabaseHelper._database.update("SelectedLocation", values, "LocationId=?", new String[] { String.valueOf(objSelectedLocation.LocationId) });
			// Asks SQLite to free whatever memory it can spare after the write.
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) {}

		return false;
	}

	public boolean Delete(BaseBusinessEntity object) {
		// Called outside the try, so a failure to open reaches the caller instead of becoming a
		// false result.
		DatabaseHelper.openDataBase();
		SelectedLocation objSelectedLocation = (SelectedLocation) object;

		boolean isDeleted = true;
		try {
			// The id is bound as a parameter, not spliced into the SQL text; only an exception
			// from execSQL makes the result false.
			DatabaseHelper._database.execSQL("DELETE FROM SelectedLocation" + " WHERE LocationId = ?", new Object[] { objSelectedLocation.LocationId });
		} catch (Exception e) {
			isDeleted = false;
		}
		return isDeleted;
	}

	public Vector<SelectedLocation> SelectAll() {
		return null;
	}

} // End Of Class
