/*
 * Keeps the BackgroundImageCollection table in step with PageInfo objects, one row per PageId with
 * page name, image path and status. Insert, Update, Delete and DeleteAll each act on one statement
 * and catch their own SQL errors. InsertDetails upserts a batch inside one transaction and hands
 * ids already present to Update. SelectAll reads the table back by column position, so the table's
 * column order and the index reads must match.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.PageInfo;

import java.util.Vector;

public class BackgroundImageManager extends  BaseBusinessLayer<PageInfo>
{
	public boolean Insert(BaseBusinessEntity object) 
	{
		PageInfo objPageInfo = (PageInfo) object;
              
        // ContentValues keys are column names, so this insert does not depend on column order,
        // unlike the positional insert in InsertDetails; any exception from opening or inserting
        // is dropped.
        ContentValues values = new ContentValues();
        values.put("PageId", objPageInfo.pageId);
        values.put("PageName", objPageInfo.pageName);
        values.put("ImagePath", objPageInfo.imagePath);
        values.put("Status",objPageInfo.status);
        try 
        {
        	DatabaseHelper.openDataBase().insert("BackgroundImageCollection", null, values);
		} 
        catch (Exception e) {}
		return true;
	}

	public boolean Update(BaseBusinessEntity object) 
	{
		PageInfo objPageInfo = (PageInfo) object;
              
        try {
        	// Opened on its own; the update below goes through the static DatabaseHelper._database
        	// field rather than a returned handle.
        	DatabaseHelper.openDataBase(); 
        } catch (Exception e) {}
        
        ContentValues values = new ContentValues();
        values.put("PageId", objPageInfo.pageId);
        values.put("PageName", objPageInfo.pageName);
        values.put("ImagePath", objPageInfo.imagePath);
        values.put("Status", objPageInfo.status);
        
        try 
		{
			  // PageId is both a value being set and the key, so it is rewritten to itself; a
			  // PageId that matches no row raises nothing.
			  DatabaseHelper._database.update("BackgroundImageCollection", values, 
					  "PageId=?", new String[] { String.valueOf(objPageInfo.pageId) });
			  SQLiteDatabase.releaseMemory();
		} 
		 catch (Exception e) {}
		
		return false;
	}

	public boolean Delete(BaseBusinessEntity object) 
	{
		DatabaseHelper.openDataBase();
		boolean isDeleted = true;
		PageInfo obj =(PageInfo) object;
		try
		{
			// PageId goes in as a bind argument; only an exception, not a missing row, makes the
			// result false.
			DatabaseHelper._database.execSQL("DELETE FROM BackgroundImageCollection WHERE PageId = ?", new Object[] { obj.pageId }); 
		} 
		catch (Exception e)
		{
			isDeleted = false;
		}
		return isDeleted;
	}

	public Vector<PageInfo> SelectAll() 
	{
		Vector<PageInfo> vecPageInfo = new Vector<PageInfo>();
		DatabaseHelper.openDataBase();
        DictionaryEntry[][] data = DatabaseHelper.get("select * from BackgroundImageCollection");
		
		if (vecPageInfo != null)
		{
			vecPageInfo.clear();
		}
		
		if(data != null)
		{	
			for (int i = 0; i < data.length; i++) 
			{
				PageInfo objPageInfo = new PageInfo();
				
				// A row whose first column (PageId) is null is skipped entirely; in other rows a
				// null column leaves that field as a new PageInfo has it.
				if (data[i][0].value != null)
				{
					if (data[i][0].value != null)
					{
						objPageInfo.pageId = data[i][0].value.toString();
					}
					
					if (data[i][1].value != null)
					{
						objPageInfo.pageName = data[i][1].value.toString();
					}
	
					if (data[i][2].value != null)
					{
						objPageInfo.imagePath = data[i][2].value.toString();
					}
					
					if (data[i][3].value != null)
					{
						objPageInfo.status = data[i][3].value.toString();
					}
					
					vecPageInfo.add(objPageInfo);
				}
			}
			return vecPageInfo;
		}
		return vecPageInfo;
	}
	
	public void InsertDetails(Vector<PageInfo> vecPageInfo)
    {
		if(vecPageInfo.size() > 0)
		{
	    	SQLiteDatabase _database = null;
	    	try
	    	{
		    	 // One transaction covers the whole batch. If any statement throws,
		    	 // setTransactionSuccessful is never reached, endTransaction rolls back every row
		    	 // and the exception goes on to the caller.
		    	 _database = DatabaseHelper.openDataBase();
		    	 _database.beginTransaction();
		    	
			    // Both statements are compiled once and rebound for each item; binding index 1
			    // again replaces the previous PageId.
			    SQLiteStatement stmtInsCheck = _database.compileStatement("SELECT COUNT(*) FROM BackgroundImageCollection WHERE PageId=?");
			    
		    	// Placeholders are positional, so the table's first four columns must be PageId,
		    	// PageName, ImagePath and Status in that order; the fifth placeholder is never
		    	// bound and goes in as NULL.
		    	SQLiteStatement stmtInsert = _database.compileStatement("INSERT INTO " +
		    			"BackgroundImageCollection VALUES(?,?,?,?,?)");
		    	for (int i = 0; i < vecPageInfo.size(); i++) 
		    	{
		    		PageInfo objPageInfo = vecPageInfo.get(i);
		    		
			        stmtInsCheck.bindString(1, objPageInfo.pageId);
			        // A nonzero count means the id is already stored, so the item goes through
			        // Update instead; Update catches its own errors and does not rethrow them.
			        if(stmtInsCheck.simpleQueryForLong() != 0)
			        {
			        	Update(objPageInfo);
			        }
			        else
			        {
		        		stmtInsert.bindString(1, objPageInfo.pageId);
		        		stmtInsert.bindString(2, objPageInfo.pageName);
		        		// bindString rejects null with IllegalArgumentException, so a missing
		        		// image path is stored as an empty string; a null pageId, pageName or
		        		// status still throws and rolls back the batch.
		        		stmtInsert.bindString(3, objPageInfo.imagePath == null ? "" : objPageInfo.imagePath);
		        		stmtInsert.bindString(4, objPageInfo.status);
		        		stmtInsert.executeInsert();
			        }
		    	}
		    	_database.setTransactionSuccessful();
		    	stmtInsCheck.close();
			    stmtInsert.close();
	    	}
	    	catch(Exception e)
	    	{
	    		// The failure reaches the caller, so a rolled back batch is not taken as stored.
	    		throw e;
	    	}
	    	finally
	    	{
	    		 _database.endTransaction();
	    	}
		}
    }

	public boolean DeleteAll() 
	{
		DatabaseHelper.openDataBase();
		boolean isDeleted = true;
		try
		{
			DatabaseHelper._database.execSQL("DELETE FROM BackgroundImageCollection"); 
		} 
		catch (Exception e)
		{
			isDeleted = false;
		}
		return isDeleted;
	}
}
