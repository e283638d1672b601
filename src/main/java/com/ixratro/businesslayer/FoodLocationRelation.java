/*
 * Maintains the foodLocationRelation table, which ties an item to a location with three price
 * columns and a status, for foodLocationRelation objects. Single-row Insert and Update go through
 * ContentValues, while InsertDetails replaces one location's whole set in a transaction: DeleteAll
 * clears the rows for the first element's locationid, then each element is written with a compiled
 * positional INSERT. SelectAll maps columns by position, so the column order itemid, locationid,
 * locprise, status, locprise2, locprise3 has to match both that mapping and the INSERT. Unlike
 * some sibling managers, SelectAll stores nothing in AppConstants.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.foodLocationRelation;

import java.util.Vector;

public class FoodLocationRelation extends BaseBusinessLayer<foodLocationRelation> 
{
	
	@Override
	public boolean Insert(BaseBusinessEntity object) 
	{
		foodLocationRelation objfoodLocationRelation=(foodLocationRelation)object;
		try 
		{
			DatabaseHelper.openDataBase();
		} 
		catch (Exception e) 
		{
		}
		ContentValues values = new ContentValues();
		values.put("itemid",objfoodLocationRelation.itemid);
		values.put("locationid",objfoodLocationRelation.locationid );
		values.put("locprise",objfoodLocationRelation. locprise);
		values.put("status", objfoodLocationRelation.status);
		values.put("locprise2",objfoodLocationRelation.  locprise2);
		values.put("locprise3", objfoodLocationRelation. locprise3);
		try 
		{
			// No existence check is made here, so two Insert calls for the same item and location
			// add two rows unless the table's schema rejects the second.
			DatabaseHelper.openDataBase().insert("foodLocationRelation",null,values);
		} 
		catch (Exception e) 
		{
		}
		return true;	
	}

	@Override
	public boolean Update(BaseBusinessEntity object) 
	{
		foodLocationRelation objfoodLocationRelation=(foodLocationRelation)object;
			try 
			{
				DatabaseHelper.openDataBase();
			} 
			catch (Exception e) 
			{
			}
			ContentValues values = new ContentValues();
			
			values.put("itemid",objfoodLocationRelation.itemid);
			values.put("locationid",objfoodLocationRelation.locationid );
			values.put("locprise",objfoodLocationRelation.  locprise);
			values.put("status", objfoodLocationRelation.status);
			values.put("locprise2",objfoodLocationRelation.  locprise2);
			values.put("locprise3", objfoodLocationRelation. locprise3);
			try 
			{
				// Matches on both itemid and locationid, so the same item's prices at other
				// locations are untouched.
				DatabaseHelper._database.update("foodLocationRelation",values,  "itemid=? and locationid=?", new String[]{objfoodLocationRelation.itemid, objfoodLocationRelation.locationid});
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
		foodLocationRelation obj = (foodLocationRelation)object;
		boolean isDeleted = true;
		try {
			// Only itemid is matched, so the item's rows at every location are removed.
			DatabaseHelper._database.execSQL("DELETE FROM foodLocationRelation WHERE itemid = ?", new Object[]{obj.itemid});
		} 
		catch (Exception e) 
		{
			isDeleted = false;
		}
		return isDeleted;
	}

	@Override
	public Vector<foodLocationRelation> SelectAll() {
		Vector<foodLocationRelation> vecfoodLocationRelation = new Vector<foodLocationRelation>();
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] data = DatabaseHelper.get("select * from foodLocationRelation");
		if(vecfoodLocationRelation!=null)
		{
			vecfoodLocationRelation.clear();
		}

		if(data!=null)
		{
			for(int i=0;i<data.length;i++)
			{
				foodLocationRelation objfoodLocationRelation =new foodLocationRelation();
				
				// Indexes follow the table's column order; status goes through Obj2Int because
				// InsertDetails binds it as an integer.
				objfoodLocationRelation.itemid= Obj2String(data[i][0].value);
				objfoodLocationRelation.locationid=Obj2String(data[i][1].value);
				objfoodLocationRelation.locprise=Obj2String(data[i][2].value);
				objfoodLocationRelation.status=Obj2Int(data[i][3].value);
				objfoodLocationRelation.locprise2=Obj2String(data[i][4].value);
				objfoodLocationRelation.locprise3=Obj2String(data[i][5].value);
				vecfoodLocationRelation.add(objfoodLocationRelation);
			}

			return vecfoodLocationRelation;
		}
		else
		{
			return vecfoodLocationRelation;
		}
	}
	
	/**
	 * Every element is expected to share the first element's locationid, since only that location
	 * is cleared before the inserts; a batch for location 7 first removes all location 7 rows and
	 * then inserts the batch. An element carrying a different locationid is added without that
	 * location's old rows being removed.
	 */
	public void InsertDetails(Vector<foodLocationRelation> vecfoodLocationRelation) 
	{
		if(vecfoodLocationRelation.size()>0)
		{
			SQLiteDatabase _database = null;
			SQLiteStatement stmtInsert;
			try 
			{
				// Open the connection
				_database = DatabaseHelper.openDataBase();
				// Start Transaction
				_database.beginTransaction();
				
				// Delete all records against the location id before first insert. The delete runs
				// inside this transaction, so if an insert fails the old rows are kept.
				DeleteAll(vecfoodLocationRelation.get(0).locationid);
				
				// Compile the Insert Statement
				String strimgInsert = "INSERT INTO foodLocationRelation VALUES(?,?,?,?,?,?)";
				// Compiled once and re-bound for each element; every bind index is set on each
				// pass, so the previous element's values are always overwritten.
				stmtInsert = _database.compileStatement(strimgInsert);
								
				for(int i=0; i<vecfoodLocationRelation.size(); i++)
				{
					foodLocationRelation objfoodLocationRelation = vecfoodLocationRelation.get(i);
					
					// bindString rejects null, so a null itemid, locationid or price field throws.
					// The transaction then ends without being marked successful and the delete and
					// all inserts in this batch are rolled back.
					stmtInsert.bindString(1, objfoodLocationRelation.itemid);
					stmtInsert.bindString(2, objfoodLocationRelation.locationid);
					stmtInsert.bindString(3,objfoodLocationRelation.locprise );
					// status is an int field and is widened to long by bindLong.
					stmtInsert.bindLong(4, objfoodLocationRelation.status);
					stmtInsert.bindString(5, objfoodLocationRelation.locprise2);
				    stmtInsert.bindString(6, objfoodLocationRelation.locprise3);
					
					stmtInsert.executeInsert();
				
				}
				
				// This has to run before endTransaction in the finally block; without it the
				// delete and all inserts are rolled back.
				_database.setTransactionSuccessful();
				stmtInsert.close();
			} 
			catch (Exception e) 
			{
				// The failure is only printed, so the caller gets neither a return value nor an
				// exception telling it the batch was discarded.
				e.printStackTrace();
			}
			finally
			{
				_database.endTransaction();
			}
		}
	}
	
	/**
	 * Returns false only if execSQL throws; a location with no rows still yields true.
	 */
	public boolean DeleteAll(String locId)
	{
		DatabaseHelper.openDataBase();
		boolean isDeleted = true;
		try {
			DatabaseHelper._database.execSQL("DELETE FROM foodLocationRelation where locationid = ?", new Object[]{locId});
		} catch (Exception e) 
		{
			isDeleted = false;
		}
		return isDeleted;
	}



}
