/*
 * Syncs GeneralMedia records, media entries with names, image paths, description and ordering
 * fields keyed by sGeneralId, into the GeneralMedia table. InsertGeneralMedia is the batch entry:
 * for each element it looks up the sGeneralId and calls Update for a known id or Insert for a new
 * one. Insert repeats that lookup and skips an id whose first returned value is present. SelectAll
 * reads all ten columns by position into objects and, if any rows came back, stores a copy in
 * AppConstants.vectGeneralMedia.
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
import com.ixratro.objects.GeneralMedia;

import java.util.Vector;

public class GeneralMediaManager extends BaseBusinessLayer<GeneralMedia> 
{
	
	
	@Override
	public boolean Insert(BaseBusinessEntity object) 
	{
		GeneralMedia objGeneralMedia=(GeneralMedia)object;
		try {
			DatabaseHelper.openDataBase();
		} 
		catch (Exception e)
		{
		}
		boolean inserted=false;	
		DictionaryEntry data[][]= DatabaseHelper.get("SELECT sGeneralId FROM GeneralMedia WHERE "+
				"sGeneralId="+sqlLiteral(objGeneralMedia.sGeneralId));
		// A found id is only logged and the method returns false; the insert branch returns true.
		// A non-null result whose first entry is null still takes the insert branch.
		if(data!=null && data[0][0]!=null)
		{
			Log.i("called if", "here");
		}
		else
		{
			ContentValues values = new ContentValues();
			try
			{
				// The ten columns are written by name; SelectAll reads them back by position in
				// this same order, CatOrder at 0 through bStatus at 9.
				values.put("CatOrder", objGeneralMedia.CatOrder);
				values.put("sGeneralId", objGeneralMedia.sGeneralId);
				values.put("Name", objGeneralMedia.Name);
				values.put("MediaItemName",objGeneralMedia.MediaItemName);	
				values.put("MediaItemNameBig", objGeneralMedia.MediaItemNameBig);
				values.put("ThumbnailPath", objGeneralMedia.ThumbnailPath);
				values.put("Description", objGeneralMedia.Description);
				values.put("IsActive", objGeneralMedia.IsActive);
				values.put("OrderNo", objGeneralMedia.OrderNo);
				values.put("bStatus", objGeneralMedia.bStatus);
				DatabaseHelper.openDataBase().insert("GeneralMedia",null,values);
				
			}catch (Exception e)
			{
				e.printStackTrace();
			}
			// Set outside the try, so true means the insert branch ran, not that a row was
			// written.
			inserted=true;
		}
		
			return inserted;	
	}
	@Override
	public boolean Update(BaseBusinessEntity object) 
	{
		boolean updateProductionTeam=false;
		GeneralMedia objGeneralMedia=(GeneralMedia)object;
		try 
		{
			DatabaseHelper.openDataBase();
		} 
		catch (Exception e)
		{
		}
		ContentValues values = new ContentValues();
		values.put("CatOrder", objGeneralMedia.CatOrder);
		values.put("sGeneralId", objGeneralMedia.sGeneralId);
		values.put("Name", objGeneralMedia.Name);
		values.put("MediaItemName",objGeneralMedia.MediaItemName);	
		values.put("MediaItemNameBig", objGeneralMedia.MediaItemNameBig);
		values.put("ThumbnailPath", objGeneralMedia.ThumbnailPath);
		values.put("Description", objGeneralMedia.Description);
		values.put("IsActive", objGeneralMedia.IsActive);
		values.put("OrderNo", objGeneralMedia.OrderNo);
		values.put("bStatus", objGeneralMedia.bStatus);
		try 
		{
			// Matches on sGeneralId; the id column is written with its own value, so the key stays
			// the same.
			DatabaseHelper._database.update("GeneralMedia",values, "sGeneralId=?", new String[]{objGeneralMedia.sGeneralId});
			SQLiteDatabase.releaseMemory();
			
			
		} 
		catch (Exception e) 
		{
		} 
		// Update returns false on every path, and InsertGeneralMedia does not use the value.
		updateProductionTeam=false;
		return updateProductionTeam;
	}

	@Override
	public boolean Delete(BaseBusinessEntity object) 
	{
		DatabaseHelper.openDataBase();
		GeneralMedia obj = (GeneralMedia)object;
		boolean isDeleted = true;
		try {
			// Removes every row carrying this sGeneralId.
			DatabaseHelper._database.execSQL("DELETE FROM GeneralMedia WHERE sGeneralId = ?", new Object[]{obj.sGeneralId});
		} 
		catch (Exception e) 
		{
			isDeleted = false;
		}
		return isDeleted;
	}

	@Override
	public Vector<GeneralMedia> SelectAll() 
	{
		Vector<GeneralMedia> vecGeneralMedia= new Vector<GeneralMedia>();
		DatabaseHelper.openDataBase();
		DictionaryEntry data[][]= DatabaseHelper.get("select * from GeneralMedia");
		if(vecGeneralMedia!=null)
		{
			vecGeneralMedia.clear();
		}
		if(data !=null)
		{
			for(int row=0;row<data.length;row++)
			{				
				GeneralMedia objGeneralMedia=new GeneralMedia();
				objGeneralMedia.CatOrder = Obj2String(data[row][0].value);
				objGeneralMedia.sGeneralId = Obj2String(data[row][1].value);
				objGeneralMedia.Name = Obj2String(data[row][2].value);
				objGeneralMedia.MediaItemName = Obj2String(data[row][3].value);
				objGeneralMedia.MediaItemNameBig = Obj2String(data[row][4].value);
				objGeneralMedia.ThumbnailPath = Obj2String(data[row][5].value);
				objGeneralMedia.Description = Obj2String(data[row][6].value);
				objGeneralMedia.IsActive = Obj2String(data[row][7].value);
				objGeneralMedia.OrderNo = Obj2String(data[row][8].value);
				objGeneralMedia.bStatus = Obj2String(data[row][9].value);
				
				vecGeneralMedia.add(objGeneralMedia);
			}
		}
		// An empty result leaves the previous AppConstants.vectGeneralMedia copy in place.
		if(vecGeneralMedia.size() > 0)
		{
			// Assign the vector data to the static vector
			AppConstants.vectGeneralMedia= ((Vector<GeneralMedia>)vecGeneralMedia.clone());
		}
		return vecGeneralMedia;
	}
	public void InsertGeneralMedia(Vector<GeneralMedia> vecGeneralMedia)// Insert General
	{
		if(vecGeneralMedia.size()>0)
		{
			for(int i=0; i<vecGeneralMedia.size(); i++)
			{
				GeneralMedia objGeneralMedia = vecGeneralMedia.get(i);
				
				// The id is embedded as an escaped literal; a null id becomes the quoted text
				// null.
				DictionaryEntry data[][] = DatabaseHelper.get("SELECT sGeneralId"+
						" FROM GeneralMedia WHERE sGeneralId"+
						"="+sqlLiteral(objGeneralMedia.sGeneralId));
				
				// A null result is treated as no row with this id, so the element goes to Insert.
				if(data!=null)
				{
					// Update item
					Update(objGeneralMedia);
				}
				else
				{
					// Insert item
					Insert(objGeneralMedia);
				}
			}
		}
	}

	/**
	 * String.valueOf turns the value into text, and sqlEscapeString wraps it in single quotes and
	 * doubles inner quotes, so ab'c becomes 'ab''c'.
	 */
	private static String sqlLiteral(Object value)
	{
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
}
