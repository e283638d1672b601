/*
 * Keeps keywordTable, the stored search keywords each with a KeywordId and Status, in step with
 * SearchKeyword objects. InsertDetails upserts a batch one element at a time: a lookup by
 * KeywordId decides between Update and Insert, and each of those reopens the database. SelectAll
 * returns the stored rows but, unlike several sibling managers, caches nothing in AppConstants.
 * Delete is a no-op that returns false.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.SearchKeyword;

import java.util.Vector;

public class KeyWordTableManager extends BaseBusinessLayer<SearchKeyword>
{
	
	@Override
	public boolean Insert(BaseBusinessEntity object)
	{
		SearchKeyword objSearchKeyword=(SearchKeyword)object;
		try
		{
			DatabaseHelper.openDataBase();
		}
		catch (Exception e) 
		{
		}
		
		try
		{
			ContentValues values = new ContentValues();
			values.put("KeyWord", objSearchKeyword.KeyWord);
			values.put("KeywordId", objSearchKeyword.KeywordId);
			values.put("Status", objSearchKeyword.Status);
			// No existence check is made here; InsertDetails does that lookup before it calls
			// Insert.
			DatabaseHelper.openDataBase().insert("keywordTable",null,values);
		} 
		catch (Exception e)
		 {
			e.printStackTrace();
		}
		
		return true;
	}

	@Override
	public boolean Update(BaseBusinessEntity object) 
	{
		SearchKeyword objSearchKeyword=(SearchKeyword)object;
		try
		{
			DatabaseHelper.openDataBase();
		} catch (Exception e)
		{
		}
		ContentValues values = new ContentValues();
		values.put( "KeyWord", objSearchKeyword.KeyWord);
		values.put("KeywordId", objSearchKeyword.KeywordId);
		values.put("Status", objSearchKeyword.Status);
		try 
		{
			// Matches on KeywordId, so the keyword text and status stored for that id are
			// replaced.
			DatabaseHelper._database.update("keywordTable",values, "KeywordId=?", new String[]{objSearchKeyword.KeywordId});
			SQLiteDatabase.releaseMemory();
			
		} 
		catch (Exception e) 
		{
		} 
		return false;
	
	}

	@Override
	public boolean Delete(BaseBusinessEntity object) 
	{
		// No row is removed; the method returns false without touching the database.
		return false;
	}

	@Override
	public Vector<SearchKeyword> SelectAll()
	{
		Vector<SearchKeyword> vecSearchKeyword= new Vector<SearchKeyword>();
		DatabaseHelper.openDataBase();
		DictionaryEntry data[][]= DatabaseHelper.get("select * from keywordTable ");
		if(vecSearchKeyword!=null)
		{
			vecSearchKeyword.clear();
		}
		if(data !=null)
		{
			for(int row=0;row<data.length;row++)
			{				
				SearchKeyword objSearchKeyworde=new SearchKeyword();
				// Rows with a null KeyWord are skipped; columns are read by position as KeyWord,
				// KeywordId, Status.
				if(data[row][0].value !=null)
				{
					objSearchKeyworde.KeyWord = Obj2String(data[row][0].value);
					objSearchKeyworde.KeywordId = Obj2String(data[row][1].value);
					objSearchKeyworde.Status = Obj2String(data[row][2].value);
					vecSearchKeyword.add(objSearchKeyworde);
					
				}
			}
		}
		return vecSearchKeyword;
	}
	
	
	public void InsertDetails(Vector<SearchKeyword> vecSearchKeyword) 
	{		
		if(vecSearchKeyword.size()>0)
		{
			for(int i=0; i<vecSearchKeyword.size(); i++)
			{
				SearchKeyword objSearchKeyword = vecSearchKeyword.get(i);			
				// KeywordId is embedded as an escaped literal, and a null result from get is
				// treated as a new keyword.
				DictionaryEntry data[][] = DatabaseHelper.get("SELECT KeywordId from keywordTable where "
						+"KeywordId="+sqlLiteral(objSearchKeyword.KeywordId));
				
				if(data!=null)
				{
					Update(objSearchKeyword);
				}
				else
				{
					Insert(objSearchKeyword);
				}
			}
		}
	}

	/**
	 * Quotes a value for inline SQL; null becomes the quoted text null, and ab'c becomes 'ab''c'.
	 */
	private static String sqlLiteral(Object value)
	{
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}
	
}
