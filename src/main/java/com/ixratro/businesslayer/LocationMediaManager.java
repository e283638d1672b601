/*
 * Stores and reads LocationMedia records in the LocationMedia table, keyed by LocMediaId, through
 * the shared database handle that DatabaseHelper provides. Each method first opens the database.
 * It then builds ContentValues to insert or update, runs a bound DELETE, or reads every row by
 * column position. SelectAll also copies a non-empty result into the shared
 * AppConstants.vectLocationMedia cache. InsertLocationMedia drives the upsert path: for each item
 * it looks up the id and hands the item to Update or Insert.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ixratro.common.AppConstants;
import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.LocationMedia;

import java.util.Vector;

public class LocationMediaManager extends BaseBusinessLayer<LocationMedia> {

	@Override
	public boolean Insert(BaseBusinessEntity object) {
		boolean isInserted = false;
		LocationMedia objLocationMedia=(LocationMedia)object;
		// A failure to open is ignored here, and the lookup and insert below run anyway.
		try {
			DatabaseHelper.openDataBase();
		}
		catch(Exception e){}
		// sqlEscapeString turns the id into a quoted SQL string literal, so id 42 is matched as
		// '42'.
		DictionaryEntry[][] data= DatabaseHelper.get("SELECT LocMediaId FROM LocationMedia WHERE LocMediaId="+DatabaseUtils.sqlEscapeString(String.valueOf(objLocationMedia.LocMediaId)));
		// If a row comes back with a non-null first entry, the id already exists, nothing is
		// written, and the method returns false.
		if(data!=null && data[0][0]!=null)
		{
			Log.i("called if", "here");
		}
		else
		{
			try {
				ContentValues values = new ContentValues();		
				values.put("ExactImage", objLocationMedia.ExactImage);
				values.put("LocMediaId", objLocationMedia.LocMediaId);
				values.put("LocItemName", objLocationMedia.LocItemName);
				values.put("MediaItemName", objLocationMedia.MediaItemName);
				values.put("ThumbnailPath", objLocationMedia.ThumbnailPath);
				values.put("Description", objLocationMedia.Description);
				values.put("bStatus", objLocationMedia.bStatus);			

				// openDataBase is called again to get the handle, because the result of the
				// earlier call was not kept.
				SQLiteDatabase insert_db= DatabaseHelper.openDataBase();
				insert_db.insert("LocationMedia", null, values);

			} catch (Exception e) {		
				e.printStackTrace();
			}
			// This is set after the try, so true means the id was not found, even if the insert
			// threw.
			isInserted = true;
		}
		
		return isInserted;
	}

	@Override
	public boolean Update(BaseBusinessEntity object) {
		LocationMedia objLocationMedia=(LocationMedia)object;
		try {
			DatabaseHelper.openDataBase();
		}
		catch(Exception e){}
		ContentValues values = new ContentValues();		
		values.put("ExactImage", objLocationMedia.ExactImage);
		values.put("LocMediaId", objLocationMedia.LocMediaId);
		values.put("LocItemName", objLocationMedia.LocItemName);
		values.put("MediaItemName", objLocationMedia.MediaItemName);
		values.put("ThumbnailPath", objLocationMedia.ThumbnailPath);
		values.put("Description", objLocationMedia.Description);
		values.put("bStatus", objLocationMedia.bStatus);	
		try
		{
			// The row is matched on LocMediaId with a bound argument, and LocMediaId is rewritten
			// with the same value. The write goes through the static DatabaseHelper._database
			// field.
			DatabaseHelper._database.update("LocationMedia",values,"LocMediaId=?",new String[]{String.valueOf(objLocationMedia.LocMediaId)});
			// releaseMemory asks SQLite to free memory it holds but does not need.
			SQLiteDatabase.releaseMemory();
			
		}
		catch(Exception e)
		{			
		}
		// False is returned on every path, even after a successful update.
		return false;
	}

	 

	@Override
	public boolean Delete(BaseBusinessEntity object) {
		DatabaseHelper.openDataBase();
		LocationMedia obj = (LocationMedia) object;
		boolean isDeleted = true ;
		try
		{
			
			// Only an exception makes the result false, so deleting an id with no matching row
			// still returns true.
			DatabaseHelper._database.execSQL("DELETE FROM LocationMedia WHERE LocMediaId = ?", new Object[]{obj.LocMediaId});
		}
		catch(Exception e)
		{
			isDeleted = false ;
			 
		}		
		return isDeleted;
	}
 
	@Override
	public Vector<LocationMedia> SelectAll() {
		Vector<LocationMedia> vecLocationMedia = new Vector<LocationMedia>();
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] data=DatabaseHelper.get("select * from LocationMedia");
		if(vecLocationMedia!=null)
		{
			vecLocationMedia.clear();
		}
		if(data!=null)
		{
			for(int i=0; i<data.length; i++)
			{
				LocationMedia objLocationMedia= new LocationMedia();

				// Rows whose first column is null are skipped.
				if(data[i][0].value !=null)
				{
					// Columns are read by position, in the table's order.
					objLocationMedia.ExactImage = Obj2String(data[i][0].value);
					objLocationMedia.LocMediaId = Obj2String(data[i][1].value);
					objLocationMedia.LocItemName = Obj2String(data[i][2].value);
					objLocationMedia.MediaItemName = Obj2String(data[i][3].value);
					objLocationMedia.ThumbnailPath = Obj2String(data[i][4].value);
					objLocationMedia.Description = Obj2String(data[i][5].value);
					objLocationMedia.bStatus = Obj2String(data[i][6].value);

					vecLocationMedia.add(objLocationMedia);
				}			
			}			
		}
		if (vecLocationMedia.size() > 0)
		{
			// The cache is replaced only when rows were found, so an empty read keeps the previous
			// contents. The shallow clone means later adds to or removes from the returned vector
			// do not change the cache.
			AppConstants.vectLocationMedia = (Vector<LocationMedia>)vecLocationMedia.clone();
		}
		return vecLocationMedia;
	}
	public void InsertLocationMedia(Vector<LocationMedia> vecLocationMedia)
	{
		LocationMedia objLocationMedia;
		// An empty input vector does nothing.
		if(vecLocationMedia.size() > 0)
		{
			
			for(int i = 0 ; i < vecLocationMedia.size() ;i++)
			{
				objLocationMedia = vecLocationMedia.get(i);
				// No openDataBase call comes first here. Insert and Update each open the database
				// themselves.
				DictionaryEntry[][] data= DatabaseHelper.get("SELECT LocMediaId FROM LocationMedia WHERE LocMediaId="+DatabaseUtils.sqlEscapeString(String.valueOf(objLocationMedia.LocMediaId)));
				// Any non-null lookup result goes to Update. Insert repeats its own existence
				// check.
				if(data!=null)
				{
					Update(objLocationMedia);
				}
				else
				{
					Insert(objLocationMedia);
				}
			}
		}
	}

}
