/*
 * Keeps the foodItempairing table of itemid/pairid rows in step with FoodItempairings objects,
 * through the BaseBusinessLayer overrides plus helpers scoped to one item. InsertDetails is the
 * batch path: for each incoming pairing it looks the pair up with quoted literals and routes it to
 * Update or Insert, each of which reopens the database itself. SelectAll also copies a non-empty
 * result into the shared AppConstants.vectfoodItempairing. isFoodItempairingAvailable reaches
 * beyond this table, mapping a date to an event and asking OffersBusinessLayer about the selected
 * location.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ixratro.common.AppConstants;
import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.FoodItempairings;

import java.util.Vector;

public class FoodItemPairingManager extends BaseBusinessLayer<FoodItempairings> 
{
	
	@Override
	public boolean Insert(BaseBusinessEntity object) 
	{	
		// The cast sits outside both try blocks, so an entity that is not a FoodItempairings
		// throws ClassCastException to the caller.
		FoodItempairings objfoodItempairing=(FoodItempairings)object;
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception e) 
		{
		}
		ContentValues values = new ContentValues();
		values.put("itemid", objfoodItempairing.itemid);
		values.put("pairid", objfoodItempairing.pairid);
		try 
		{
			// The row id returned by insert is discarded and any exception is caught here, so the
			// method reaches its true result either way.
			DatabaseHelper.openDataBase().insert("foodItempairing",null,values);
		} 
		catch (Exception e) 
		{
		}
		return true;	
	}

	@Override
	public boolean Update(BaseBusinessEntity object) 
	{
		FoodItempairings objfoodItempairing=(FoodItempairings)object;
			try {
				DatabaseHelper.openDataBase();
			} catch (Exception e) 
			{
			}
			ContentValues values = new ContentValues();
			values.put("itemid", objfoodItempairing.itemid);
			values.put("pairid", objfoodItempairing.pairid);
			try 
			{
				// Matches on both itemid and pairid, so only the matching pairing row is written.
				DatabaseHelper._database.update("foodItempairing",values, "itemid=? and pairid=?", new String[]{objfoodItempairing.itemid, objfoodItempairing.pairid});
				// releaseMemory asks SQLite to free memory it holds but does not need; it runs
				// only when the update did not throw.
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
		// Unlike in Insert and Update, this open is not wrapped in a try, so an exception from it
		// propagates to the caller.
		DatabaseHelper.openDataBase();
		FoodItempairings obj = (FoodItempairings)object;
		boolean isDeleted = true;
		try 
		{
			// Removes the single itemid/pairid row, not every pairing of the item.
			DatabaseHelper._database.execSQL("DELETE FROM foodItempairing WHERE itemid = ? AND pairid = ?", new Object[]{obj.itemid, obj.pairid});
		} 
		catch (Exception e) 
		{
			// Only an exception makes the result false; deleting a pair that has no row still
			// reports true.
			isDeleted = false;
		}
		return isDeleted;
	}

	@Override
	public Vector<FoodItempairings> SelectAll() 
	{
		
		Vector<FoodItempairings> vecfoodItempairing = new Vector<FoodItempairings>();
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] data = DatabaseHelper.get("select * from foodItempairing");
		if(vecfoodItempairing!=null)
		{
			vecfoodItempairing.clear();
		}

		if(data!=null)
		{
			for(int i=0;i<data.length;i++)
			{
				FoodItempairings objfoodItempairing =new FoodItempairings();
				// Rows whose first column (itemid) is null are skipped instead of being added with
				// empty fields.
				if(data[i][0].value!=null)
				{
					objfoodItempairing.itemid=data[i][0].value.toString();
					objfoodItempairing.pairid=data[i][1].value.toString();
					vecfoodItempairing.add(objfoodItempairing);
				}
			}
		}
		// An empty result leaves AppConstants.vectfoodItempairing with whatever an earlier call
		// stored; the static field gets a shallow copy, so adding to or removing from the returned
		// vector does not change it.
		if(vecfoodItempairing.size()>0)
		{
			AppConstants.vectfoodItempairing = ((Vector<FoodItempairings>)vecfoodItempairing.clone());
		}
		return vecfoodItempairing;
	}

	public void InsertDetails(Vector<FoodItempairings> vecfoodItempairing) 
	{		
		if(vecfoodItempairing.size()>0)
		{
			for(int i=0; i<vecfoodItempairing.size(); i++)
			{
				FoodItempairings objfoodItempairing = vecfoodItempairing.get(i);			
				// Existence is checked on both itemid and pairid, and Update matches on the same
				// pair, so only that row is written.
				DictionaryEntry data[][] = DatabaseHelper.get("SELECT itemid from foodItempairing where "
						+"itemid="+sqlLiteral(objfoodItempairing.itemid)+" and "
						+"pairid="+sqlLiteral(objfoodItempairing.pairid));
				
				// A null result from DatabaseHelper.get is treated as no matching row, which sends
				// the pairing to Insert.
				if(data!=null)
				{
					Update(objfoodItempairing);
				}
				else
				{
					Insert(objfoodItempairing);
				}
			}
		}
	}
	public boolean deleteFoodItempairing(String itemId)
	{
		DatabaseHelper.openDataBase();
		boolean isInserted=true;
		try {
			     // Removes every pairing whose itemid matches, whatever its pairid; Delete instead
			     // removes one pair.
			     DatabaseHelper._database.execSQL("DELETE FROM foodItempairing WHERE itemid =?", new Object[]{itemId});
			  
		} catch (Exception e) {
			isInserted=false;
		}
		return isInserted;
	}

	public Vector<FoodItempairings> getFoodItempairings(String itemId)
	{
		Vector<FoodItempairings> vecfoodItempairing = new Vector<FoodItempairings>();
		// The item id is embedded as an escaped literal rather than bound as a parameter; item id
		// 12 becomes '12'.
		DictionaryEntry data[][] = DatabaseHelper.get("SELECT * from foodItempairing"+
				" where itemid ="+sqlLiteral(itemId));
		if(data!=null)
		{
			for(int row=0;row<data.length;row++)
			{				
				FoodItempairings  foodItempairing=new FoodItempairings();
				foodItempairing.itemid = Obj2String(data[row][0].value);
				foodItempairing.pairid = Obj2String(data[row][1].value);
				vecfoodItempairing.add(foodItempairing);
			}
			return vecfoodItempairing;
		}
		else
		{
			return vecfoodItempairing;
		}		
	}
	
	/**
	 * Returns false when no EventDateRelation row has this eventDate; otherwise only the first
	 * returned EventId is checked, against the location from AppConstants.getSelectedLocationId().
	 */
	public boolean isFoodItempairingAvailable(String date)
	{
		OffersBusinessLayer offerBl= new OffersBusinessLayer();
		DictionaryEntry data[][]= DatabaseHelper.get("SELECT EventId"+
				" from EventDateRelation where eventDate"+
				"="+sqlLiteral(date));
		if(data!=null)
		{
			return offerBl.hasLocationAvailble(Obj2String(data[0][0].value),AppConstants.getSelectedLocationId());
		}
		else
		{
			return false;
		}
	}

	/**
	 * Quotes a value for inline SQL: String.valueOf turns it into text (null becomes the text
	 * null) and sqlEscapeString wraps it in single quotes, doubling any quote inside, so ab'c
	 * becomes 'ab''c'.
	 */
	private static String sqlLiteral(Object value)
	{
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

}
