/*
 * Keeps one last-sync time per module name in the Sync table. insertSync looks the module up, then
 * updates its row if one is found or inserts a new row otherwise. getlastSync and getDateOfSyncObj
 * read the time back and return an empty string when no row exists. Lookups go through
 * queryFirstValue, which reads the first column of the first row and closes its cursor on every
 * path.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.Cursor;

import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.SyncObject;

import java.util.Vector;

public class syncManager extends BaseBusinessLayer<SyncObject> {
	
	public syncManager() {
	}
	
	public boolean Insert(BaseBusinessEntity object) {
		return false;
	}

	public boolean Update(BaseBusinessEntity object) {
		return false;
	}

	public boolean Delete(BaseBusinessEntity object) {
		return false;
	}
	
	public Vector<SyncObject> SelectAll() {
		return null;
	}
	
	public String getlastSync( String module ) {
		String lastSyncTime = "";

		// Example: a module with no row gives null here, so "" is returned; a stored time is
		// returned as it is.
		String value = queryFirstValue("SELECT lastSyncTime " + " FROM Sync  where module = ?", new String[] { module });

		if (  value !=null )
			lastSyncTime = value;

		return lastSyncTime;
	}

	/**
	 * Returns null when the query yields no rows and "" when the first column is SQL NULL, so
	 * callers can tell a missing row from an empty value.
	 */
	private String queryFirstValue(String sql, String[] args) {
		Cursor cursor = DatabaseHelper.openDataBase().rawQuery(sql, args);
		try {
			if (cursor.moveToFirst())
				return cursor.isNull(0) ? "" : cursor.getString(0);
			return null;
		} finally {
			cursor.close();
		}
	}
	
	public boolean insertSyncRow( SyncObject object ) {
		DatabaseHelper.openDataBase();
		ContentValues values = new ContentValues();
		boolean isInserted = true;

		// With a null object nothing is written and the result stays true.
		if( object != null ){
			values.put("lastSyncTime ", object.lastSyncTime );
			values.put("module", object.module);

			try {
				DatabaseHelper._database.insert("Sync", null, values);
			} catch( Exception e ) {
				isInserted = false;
			}
			
		}
		return isInserted;
	}
	
	public boolean updateSyncRow(SyncObject object ) {
		DatabaseHelper.openDataBase();

		if( object != null ){
			ContentValues values = new ContentValues();
			values.put("lastSyncTime", object.lastSyncTime);
			try {
				// Every row whose module matches is updated, and only its lastSyncTime changes.
				DatabaseHelper._database.update("Sync", values, "module = ?", new String[] { object.module });
			} catch( Exception e ) {
			}
			
		}
		return false;
	}
	
	public boolean insertSync(SyncObject obj) {
		
		DatabaseHelper.openDataBase();
		boolean isInserted=false;
		new ContentValues();
		 
		String data = queryFirstValue("SELECT module from Sync " +
				  " where module = ?", new String[] { obj.module });
		  
		  // A non-null result means a row for this module exists, so that row is updated; null
		  // means there is none, so a new row is inserted.
		  if(data!=null){
			  updateSyncRow(obj);
		  }else{
			  insertSyncRow(obj);
		  }
		 
		   
		  return isInserted;
	  }
	
	public String getDateOfSyncObj(String module) {
	    
	    DatabaseHelper.openDataBase();
		String strDate = "";
		String data = queryFirstValue("SELECT lastSyncTime  from Sync " +
								  " where module = ?", new String[] { module });
		if(data != null){			
			strDate = data;
		}
		return strDate;
	  }
	
}
