/*
 * Manages menu categories in the MenuCategory table, keyed by CatId, and links them to locations
 * through FoodCategoryRelation and FoodLocationRelation. The single-record Insert gives a new row
 * an orderNo one past the current maximum, and Update leaves orderNo unchanged. InsertDetails
 * upserts item by item through Update and Insert. InsertMenuCategory does the same inside one
 * transaction, using compiled statements for the existence check and for direct inserts. The query
 * methods join the relation tables to limit categories to those with food at a given location.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.MenuCategory;

import java.util.Vector;

public class MenuCategoryManager extends BaseBusinessLayer<MenuCategory>
{

	@Override
	public boolean Insert(BaseBusinessEntity object) {
		boolean isInserted = false;
		MenuCategory objMenuCategory=(MenuCategory)object;
		try {
			DatabaseHelper.openDataBase();
		}
		catch(Exception e){}
		// All columns are selected, but only the first entry is checked to decide whether the
		// category exists.
		DictionaryEntry[][] data= DatabaseHelper.get("SELECT * FROM MenuCategory WHERE CatId="+DatabaseUtils.sqlEscapeString(String.valueOf(objMenuCategory.CatId)));
		if(data!=null && data[0][0]!=null)
		{
			Log.i("called if", "here");
		}
		else
		{
			
			//get max order number
			int MaxOrderNo = 0;
			// MAX over an empty table returns one row holding NULL, so MaxOrderNo stays 0 and the
			// first category gets orderNo 1. If the current maximum is 7, the new row gets 8.
			DictionaryEntry[][] Maxdata = DatabaseHelper.get("SELECT max(orderNo) from MenuCategory");
			if(Maxdata != null)
			{
				if(Maxdata[0][0].value != null)
					MaxOrderNo = this.Obj2Int(Maxdata[0][0].value);
			}
			try {
				ContentValues values = new ContentValues();					
				values.put("CatId", objMenuCategory.CatId);
				values.put("CategoryName", objMenuCategory.CategoryName);
				values.put("MenuTypeId", objMenuCategory.MenuTypeId);
				values.put("bStatus", objMenuCategory.bStatus);			
				// The object's own OrderNo is ignored, and the computed position is stored
				// instead.
				values.put("orderNo", MaxOrderNo+1);
				values.put("isMenuNote", objMenuCategory.isMenuNote);
				SQLiteDatabase insert_db= DatabaseHelper.openDataBase();
				insert_db.insert("MenuCategory", null, values);

			} catch (Exception e) {		
				e.printStackTrace();
			}
			// True means the CatId was not found, and it is set even if the insert threw.
			isInserted = true;
			
		}
		
		return isInserted;
	}

	@Override
	public boolean Update(BaseBusinessEntity object)
	{
		MenuCategory objMenuCategory = (MenuCategory)object;
		try
		{
			DatabaseHelper.openDataBase();
		}
		catch(Exception e)
		{
			
		}
		ContentValues values = new ContentValues();		
		values.put("CatId", objMenuCategory.CatId);
		values.put("CategoryName", objMenuCategory.CategoryName);
		values.put("MenuTypeId", objMenuCategory.MenuTypeId);
		values.put("bStatus", objMenuCategory.bStatus);
		// orderNo is left out of the values, so an update keeps the row's current position.
		values.put("isMenuNote", objMenuCategory.isMenuNote);
		
		try
		{
			DatabaseHelper._database.update("MenuCategory",values,"CatId=?",new String[]{String.valueOf(objMenuCategory.CatId)});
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
		MenuCategory obj = (MenuCategory) object;
		boolean isDeleted = true ;
		try
		{
			
			// Only an exception makes the result false. A CatId with no matching row still returns
			// true.
			DatabaseHelper._database.execSQL("DELETE FROM MenuCategory WHERE CatId = ?", new Object[]{obj.CatId});
			
		}
		catch(Exception e)
		{
			isDeleted = false ;
			 
		}		
		return isDeleted;
	}
 
	@Override
	public Vector<MenuCategory> SelectAll() 
	{
		Vector<MenuCategory> vecMenuCategory = new Vector<MenuCategory>();
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] data = DatabaseHelper.get("select * from MenuCategory");
		if(vecMenuCategory != null)
		{
			vecMenuCategory.clear();
		}
		if(data!= null)
		{
			for(int i=0; i<data.length; i++)
			{
				MenuCategory objMenuCategory = new MenuCategory();
				// Rows with a null first column are skipped. Later columns call toString directly,
				// so a null in any of them throws NullPointerException.
				if(data[i][0].value !=null)
				{
					objMenuCategory.CatId = data[i][0].value.toString();
					objMenuCategory.CategoryName = data[i][1].value.toString();
					objMenuCategory.MenuTypeId = data[i][2].value.toString();
					objMenuCategory.bStatus = data[i][3].value.toString();
					// parseInt throws NumberFormatException if orderNo is not an integer, and that
					// ends the whole read.
					objMenuCategory.OrderNo  = Integer.parseInt(data[i][4].value.toString());
					objMenuCategory.isMenuNote = data[i][5].value.toString();
					vecMenuCategory.add(objMenuCategory);
				}
			}
		}
		return vecMenuCategory;
	}
	
	public void InsertDetails(Vector<MenuCategory> vecTFoodCatgoryTable)
	{
		MenuCategory objMenuCatrgory;
		if(vecTFoodCatgoryTable.size() > 0)
		{
			try
			{
				// The database is opened once before the loop, and Insert and Update open it again
				// for each item.
				DatabaseHelper.openDataBase();
			}
			catch(Exception e)
			{
				
			}
			
			for(int i = 0 ; i < vecTFoodCatgoryTable.size() ;i++)
			{
				
				objMenuCatrgory = vecTFoodCatgoryTable.get(i);
				DictionaryEntry[][] data= DatabaseHelper.get("SELECT CatId FROM MenuCategory WHERE CatId ="+DatabaseUtils.sqlEscapeString(String.valueOf(objMenuCatrgory.CatId)));
				// Any non-null lookup result goes to Update. Insert repeats its own existence
				// check.
				if(data!=null)
				{
					Update(objMenuCatrgory);					
				}
				else
				{
					Insert(objMenuCatrgory);
				}
			}			
		}
	}
	
	public Vector<MenuCategory> SelectMenuCategorisByMenuId(String strMenuTypeID,String locationID)
	{
			Vector<MenuCategory> vecMenuCategory = new Vector<MenuCategory>();
			DatabaseHelper.openDataBase();
			StringBuffer sqlQuery  = new StringBuffer();
			// DISTINCT is needed because the join yields one row for each matching food item,
			// which would repeat a category.
			sqlQuery.append("select distinct CatId, CategoryName, MenuTypeId, bStatus, orderNo, isMenuNote from MenuCategory MC, FoodCategoryRelation FCR, FoodLocationRelation FLR");
			// A category qualifies if it has an item at the location or if isMenuNote is 'true',
			// and in both cases it must match the menu type. The note branch still needs at least
			// one row in each relation table, because both are listed in FROM.
			sqlQuery.append(" where ((FCR.categoryId = MC.catId and FLR.itemId = FCR.itemId and FLR.locationId = "+DatabaseUtils.sqlEscapeString(String.valueOf(locationID))+") "
							+ "or  MC.isMenuNote ='true') "
							+ " and menuTypeId = " +DatabaseUtils.sqlEscapeString(String.valueOf(strMenuTypeID))
							+" order by orderNo");
			DictionaryEntry[][] data= DatabaseHelper.get(sqlQuery.toString());
			if(data!=null)
			{
				for(int i=0; i<data.length; i++)
					{
						MenuCategory objMenuCategory = new MenuCategory();
						objMenuCategory.CatId = Obj2String(data[i][0].value);
						objMenuCategory.CategoryName = Obj2String(data[i][1].value);
						objMenuCategory.MenuTypeId = Obj2String(data[i][2].value);
						objMenuCategory.bStatus = Obj2String(data[i][3].value);
						// Obj2Int is used here for orderNo, where SelectAll uses Integer.parseInt.
						objMenuCategory.OrderNo  = Obj2Int(data[i][4].value);
						objMenuCategory.isMenuNote = Obj2String(data[i][5].value);
						vecMenuCategory.add(objMenuCategory);
					}
				// Both branches return the same vector, which is empty when no rows come back.
				return vecMenuCategory;						
			}
			else
			{
				return vecMenuCategory;						
			}
		}

	public boolean isMenuCategorisAvailable(String strCatId,String strLocationID)
	{
			Vector<MenuCategory> vecMenuCategory = new Vector<MenuCategory>();
			DatabaseHelper.openDataBase();
			// The result is true when the join returns anything, meaning the category has at least
			// one food item at the location.
			DictionaryEntry[][] data= DatabaseHelper.get("select categoryid from FoodCategoryRelation FCR, FoodLocationRelation FLR WHERE FLR.itemid = FCR.itemid and " +
															"FLR.locationId = "+DatabaseUtils.sqlEscapeString(String.valueOf(strLocationID))+" "
															+" and categoryid = " +DatabaseUtils.sqlEscapeString(String.valueOf(strCatId)));
			if(data!=null)
			{
					return true;						
			}
			else
			{
					return false;						
			}
		}
	
	public void InsertMenuCategory(Vector<MenuCategory> vecMenuCategorys)
	{
		SQLiteDatabase insert_db = null;
		if(vecMenuCategorys.size() > 0)
		{
			try
			{
				//open the database and start a transaction
				insert_db = DatabaseHelper.openDataBase();
				
				// The checks and inserts run in one transaction, which is rolled back unless
				// setTransactionSuccessful is reached.
				insert_db.beginTransaction();
				
				//compile statements to check for an existing category and to insert a new one
				SQLiteStatement stmtInsCheck = insert_db.compileStatement("SELECT COUNT(*) FROM MenuCategory WHERE CatId=?");
				
				// The positional VALUES list depends on the table's column order: CatId,
				// CategoryName, MenuTypeId, bStatus, orderNo, isMenuNote.
				SQLiteStatement stmtInsert = insert_db.compileStatement("INSERT INTO MenuCategory VALUES(?,?,?,?,?,?)");
								
				for(int i = 0;i < vecMenuCategorys.size(); i++) 
				{
					MenuCategory objMenuCategory = vecMenuCategorys.get(i);
					
					//update the category if it exists, otherwise insert it
		            stmtInsCheck.bindString(1, objMenuCategory.CatId);
		            
		            if(stmtInsCheck.simpleQueryForLong()!=0)
		            {
		            	Update(objMenuCategory);	
		            }
		            else
		            {
		            	// bindString throws IllegalArgumentException on a null value. That throw
		            	// is caught below, so the whole batch rolls back.
		            	stmtInsert.bindString(1, objMenuCategory.CatId);
			            stmtInsert.bindString(2, objMenuCategory.CategoryName);
			            stmtInsert.bindString(3, objMenuCategory.MenuTypeId);
			            stmtInsert.bindString(4, objMenuCategory.bStatus);
			            // The stored orderNo is the incoming OrderNo plus one, so an object with
			            // OrderNo 0 is stored at 1. This differs from Insert, which uses the table
			            // maximum.
			            stmtInsert.bindLong(5, objMenuCategory.OrderNo+1);
			            stmtInsert.bindString(6, objMenuCategory.isMenuNote);
			            stmtInsert.executeInsert();
		            }		            
				}
				// The statements are closed only on the success path.
				insert_db.setTransactionSuccessful();
				stmtInsCheck.close();
				stmtInsert.close();
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
			finally
			{
				// endTransaction commits if the transaction was marked successful and rolls back
				// otherwise.
				insert_db.endTransaction();
			}
		}
		
	}
}
