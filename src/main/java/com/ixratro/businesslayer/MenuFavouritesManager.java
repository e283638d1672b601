/*
 * Keeps favourite food entries in FavFoodTable, keyed by FoodId, with the same open, check, then
 * write pattern as the other managers. Insert appends each new favourite with FoodPrimaryKey set
 * one past the current maximum, and Update writes whatever FoodPrimaryKey the caller holds.
 * SelectAll copies a non-empty result into AppConstants.vectFavFoodTable. isFavorite and
 * deleteFooditem work directly on a FoodId string instead of an entity.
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
import com.ixratro.objects.FavFoodTable;

import java.util.Vector;

public class MenuFavouritesManager extends BaseBusinessLayer<FavFoodTable> 
{

	@Override
	public boolean Insert(BaseBusinessEntity object) {
		boolean isInserted = false;
		FavFoodTable objFavFoodTable=(FavFoodTable)object;
		try {
			DatabaseHelper.openDataBase();
		}
		catch(Exception e){}
		// If a row comes back with a non-null first entry, the food is already a favourite and
		// nothing is written.
		DictionaryEntry[][] data= DatabaseHelper.get("SELECT FoodId FROM FavFoodTable WHERE FoodId ="+DatabaseUtils.sqlEscapeString(String.valueOf(objFavFoodTable.FoodId)));
		if(data!=null && data[0][0]!=null)
		{
			Log.i("called if", "here");
		}
		else
		{
			try {
				ContentValues values = new ContentValues();
				// Starting at -1 means an empty table gives FoodPrimaryKey 0. If the current
				// maximum is 4, the new entry gets 5.
				int FavPosition = -1;
				DictionaryEntry[][] FavPositiondata= DatabaseHelper.get("SELECT max(FoodPrimaryKey) from FavFoodTable");
				if(FavPositiondata != null)
				{
					if(FavPositiondata[0][0].value != null)
						 FavPosition = Integer.parseInt(FavPositiondata[0][0].value.toString());
				}
				values.put("FoodId", objFavFoodTable.FoodId);
				values.put("CatId", objFavFoodTable.CatId);
				values.put("FoodPrimaryKey", FavPosition+1);
				values.put("MenuId", objFavFoodTable.MenuId);				

				SQLiteDatabase insert_db= DatabaseHelper.openDataBase();
				insert_db.insert("FavFoodTable", null, values);

			} catch (Exception e) {		
				e.printStackTrace();
			}
			// True means the FoodId was not found, and it is set even if the insert threw.
			isInserted = true;
		}
		
		return isInserted;
	}

	@Override
	public boolean Update(BaseBusinessEntity object) {
		FavFoodTable objFavFoodTable=(FavFoodTable)object;
		try {
			DatabaseHelper.openDataBase();
		}
		catch(Exception e){}
		ContentValues values = new ContentValues();		
		values.put("FoodId", objFavFoodTable.FoodId);
		values.put("CatId", objFavFoodTable.CatId);
		// The caller's FoodPrimaryKey is written as is, so an update can change an entry's
		// position.
		values.put("FoodPrimaryKey", objFavFoodTable.FoodPrimaryKey);
		values.put("MenuId", objFavFoodTable.MenuId);

		try
		{
			DatabaseHelper._database.update("FavFoodTable",values,"FoodId=?",new String[]{String.valueOf(objFavFoodTable.FoodId)});
			SQLiteDatabase.releaseMemory();
			
		}
		catch(Exception e)
		{			
		}
		// False is returned on every path.
		return false;
	}

	 

	@Override
	public boolean Delete(BaseBusinessEntity object) {
		DatabaseHelper.openDataBase();
		FavFoodTable obj = (FavFoodTable) object;
		boolean isDeleted = true ;
		try
		{
			
			// FoodId is bound as a string, and only an exception makes the result false.
			DatabaseHelper._database.execSQL("DELETE FROM FavFoodTable WHERE FoodId=?", new Object[]{String.valueOf(obj.FoodId)});
			
		}
		catch(Exception e)
		{
			isDeleted = false ;
			 
		}		
		return isDeleted;
	}
 
	@Override
	public Vector<FavFoodTable> SelectAll() {
		Vector<FavFoodTable> vecFavFoodTable = new Vector<FavFoodTable>();
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] data=DatabaseHelper.get("select * from FavFoodTable");
		if(vecFavFoodTable!=null)
		{
			vecFavFoodTable.clear();
		}
		if(data!=null)
		{
			for(int i=0; i<data.length; i++)
			{
				FavFoodTable objFavFoodTable= new FavFoodTable();

				if(data[i][0].value !=null)
				{
					// Columns are read by position, in the table's order.
					objFavFoodTable.FoodId = Obj2String(data[i][0].value);
					objFavFoodTable.CatId = Obj2String(data[i][1].value);
					// FoodPrimaryKey is read as an integer through Obj2Int, and the other columns
					// are read as strings.
					objFavFoodTable.FoodPrimaryKey = Obj2Int(data[i][2].value);
					objFavFoodTable.MenuId = Obj2String(data[i][3].value);

					vecFavFoodTable.add(objFavFoodTable);
				}			
			}			
		}
		if (vecFavFoodTable.size() > 0)
		{
			// The cache is replaced only when rows were found. The shallow clone keeps later
			// changes to the returned vector out of the cache.
			AppConstants.vectFavFoodTable = (Vector<FavFoodTable>)vecFavFoodTable.clone();
		}
		return vecFavFoodTable;
	}
	public void InsertFavFoodTable(Vector<FavFoodTable> vecFavFoodTable)
	{
		FavFoodTable objFavFoodTable;
		if(vecFavFoodTable.size() > 0)
		{
			
			for(int i = 0 ; i < vecFavFoodTable.size() ;i++)
			{
				objFavFoodTable = vecFavFoodTable.get(i);
				// No openDataBase call comes first here. Insert and Update each open the database
				// themselves.
				DictionaryEntry[][] data= DatabaseHelper.get("SELECT FoodId FROM FavFoodTable WHERE FoodId="+DatabaseUtils.sqlEscapeString(String.valueOf(objFavFoodTable.FoodId)));
				if(data!=null)
				{
					Update(objFavFoodTable);
				}
				else
				{
					Insert(objFavFoodTable);
				}
			}
		}
	}
	
	
	 // Takes a food id and returns true if it is a favourite, else false
	 public boolean isFavorite(String foodId)
	 {	 
		 boolean isFav = false;
		 // The database is not opened here. Any non-null lookup result counts as a favourite.
		 DictionaryEntry[][] FavData = DatabaseHelper.get("select FoodId from FavFoodTable where FoodId="+DatabaseUtils.sqlEscapeString(String.valueOf(foodId)));		
		 if (FavData != null)
		 {	   			 
			 isFav = true;
		 }
		 return isFav;
	 }
	 
		/**
		 * This runs the same DELETE as Delete but takes a raw id. It returns true unless execSQL
		 * throws, even when no row matched.
		 */
		public boolean deleteFooditem(String itemId) {
			 DatabaseHelper.openDataBase();
			 boolean isInserted = true ;
				try
				{
					
					DatabaseHelper._database.execSQL("DELETE FROM FavFoodTable WHERE FoodId=?", new Object[]{String.valueOf(itemId)});
					 
				}
				catch(Exception e)
				{
					isInserted = false; 
				}		
				return isInserted;
			 }
}
