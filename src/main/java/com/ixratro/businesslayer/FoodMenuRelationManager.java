/*
 * Stores which menu each food item belongs to in foodMenuRelation, as itemid/menuid rows mapped to
 * foodMenuRelation objects. InsertDetails merges a batch inside one transaction: a compiled COUNT
 * query checks each itemid, existing items go through Update and new ones through a compiled
 * INSERT. Because both the check and Update key on itemid alone, an item ends up with the menuid
 * of the last element that named it. SelectAll returns the rows and, when there are any, puts a
 * copy in AppConstants.vectfoodMenuRelation.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixratro.common.AppConstants;
import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.foodMenuRelation;

import java.util.Vector;

public class FoodMenuRelationManager extends BaseBusinessLayer<foodMenuRelation> 
{
	
	@Override
	public boolean Insert(BaseBusinessEntity object) 
	{	
		foodMenuRelation objfoodMenuRelation=(foodMenuRelation)object;
		try 
		{
			DatabaseHelper.openDataBase();
		} 
		catch (Exception e) 
		{
		}
		ContentValues values = new ContentValues();
		values.put("itemid", objfoodMenuRelation.itemid);
		values.put("menuid", objfoodMenuRelation.menuid);
		try 
		{
			DatabaseHelper.openDataBase().insert("foodMenuRelation",null,values);
		} 
		catch (Exception e) 
		{
		}
		return true;	
	}

	@Override
	public boolean Update(BaseBusinessEntity object) 
	{
		foodMenuRelation objfoodMenuRelation=(foodMenuRelation)object;
			try {
				DatabaseHelper.openDataBase();
			} catch (Exception e) 
			{
			}
			ContentValues values = new ContentValues();
			values.put("itemid", objfoodMenuRelation.itemid);
			values.put("menuid", objfoodMenuRelation.menuid);
			try 
			{
				// Matches on itemid only, so every row of the item gets this menuid; an item at
				// menu 3 updated with menu 5 ends with menu 5 and no row for menu 3.
				DatabaseHelper._database.update("foodMenuRelation ",values, "itemid=?", new String[]{objfoodMenuRelation.itemid});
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
		DatabaseHelper.openDataBase();
		foodMenuRelation obj = (foodMenuRelation)object;
		boolean isDeleted = true;
		try 
		{
			// Removes all menu rows for the item at once.
			DatabaseHelper._database.execSQL("DELETE FROM foodMenuRelation  WHERE itemid = ?", new Object[]{obj.itemid});
		} 
		catch (Exception e) 
		{
			isDeleted = false;
		}
		return isDeleted;
	}

	@Override
	public Vector<foodMenuRelation> SelectAll() 
	{
		
		Vector<foodMenuRelation> vecfoodMenuRelation = new Vector<foodMenuRelation>();
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] data = DatabaseHelper.get("select * from foodMenuRelation");
		if(vecfoodMenuRelation!=null)
		{
			vecfoodMenuRelation.clear();
		}

		if(data!=null)
		{
			for(int i=0;i<data.length;i++)
			{
				foodMenuRelation objfoodMenuRelation =new foodMenuRelation();
				// Rows with a null itemid are skipped.
				if(data[i][0].value!=null)
				{
					objfoodMenuRelation.itemid=data[i][0].value.toString();
					objfoodMenuRelation.menuid=data[i][1].value.toString();
					vecfoodMenuRelation.add(objfoodMenuRelation);
				}
			}
		}
		// An empty result keeps the copy an earlier call stored in
		// AppConstants.vectfoodMenuRelation.
		if(vecfoodMenuRelation.size()>0)
		{
			AppConstants.vectfoodMenuRelation = ((Vector<foodMenuRelation>)vecfoodMenuRelation.clone());
		}
		return vecfoodMenuRelation;
	}

	public void InsertDetails(Vector<foodMenuRelation> vecfoodMenuRelation) 
	{		
		if(vecfoodMenuRelation.size()>0)
		{
			SQLiteDatabase _database = null;
			SQLiteStatement stmtInsCheck;
			SQLiteStatement stmtInsert;
			try 
			{
				// Open the connection
				_database = DatabaseHelper.openDataBase();
				// Start Transaction
				_database.beginTransaction();
				
				// Compile the statements
				String strimgCheck = "SELECT COUNT(*) FROM foodMenuRelation WHERE itemid=?";
				stmtInsCheck = _database.compileStatement(strimgCheck);
				
				// A positional insert of two values works only while the table has exactly two
				// columns, itemid then menuid, the order SelectAll reads them in.
				String strimgInsert = "INSERT INTO foodMenuRelation VALUES(?,?)";
				stmtInsert = _database.compileStatement(strimgInsert);
								
				for(int i=0; i<vecfoodMenuRelation.size(); i++)
				{
					foodMenuRelation objfoodMenuRelation = vecfoodMenuRelation.get(i);
					
					stmtInsCheck.bindString(1, objfoodMenuRelation.itemid);
					
					// simpleQueryForLong returns the COUNT, so any non-zero value means the item
					// already has a row; re-binding index 1 on each pass replaces the previous
					// itemid.
					if(stmtInsCheck.simpleQueryForLong()!=0)
					{
						// Update reopens the database and writes through DatabaseHelper._database
						// rather than through this method's compiled statements.
						Update(objfoodMenuRelation);
					}
					else
					{
						stmtInsert.bindString(1, objfoodMenuRelation.itemid);
						stmtInsert.bindString(2, objfoodMenuRelation.menuid);
						stmtInsert.executeInsert();
					}
				}
				
				// Without this call, endTransaction rolls back every insert of the batch.
				_database.setTransactionSuccessful();
				stmtInsCheck.close();
				stmtInsert.close();
			} 
			catch (Exception e) 
			{
				// The error is only printed; the caller is not told that the batch was not
				// committed.
				e.printStackTrace();
			}
			finally
			{
				_database.endTransaction();
			}
		}
	}


}
