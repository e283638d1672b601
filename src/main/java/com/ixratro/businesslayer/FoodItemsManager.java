/*
 * Stores food menu items in a local SQLite database and reads them back, together with the rows
 * that link each item to categories, menus and keywords. Single-item writes build ContentValues
 * from the entity fields. The batch methods InsertFoodItems and InsertFoodItems1 walk a vector
 * inside one transaction, pick insert or update per item by ItemId, and then rebuild that item's
 * relation rows. The list queries build SQL strings with sqlEscapeString-quoted ids. Their rows
 * are mapped to FoodItems by column position through getFoodItemsFromData or
 * getFoodItemsTableFromData. SelectAll also leaves a copy of its result in
 * AppConstants.vectFoodItems.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ixratro.common.AppConstants;
import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.FoodItempairings;
import com.ixratro.objects.FoodItems;
import com.ixratro.objects.MenuTypeCatId;
import com.ixratro.objects.keywordItemRelation;

import java.util.Vector;

/**
 * Obj2String and Obj2Int, used by the row mappers below, are not declared in this class and are
 * inherited through BaseBusinessLayer.
 */
public class FoodItemsManager extends BaseBusinessLayer<FoodItems>{

	/**
	 * Inserts one row only when no row with the same ItemId exists. It returns true when it went
	 * ahead with the insert and false when it found an existing row, so a caller can tell a
	 * skipped duplicate from a write.
	 */
	@Override
	public boolean Insert(BaseBusinessEntity obj) 
	{
		FoodItems objFoodItems = (FoodItems)obj;
		try 
		{
			// A failure to open here is swallowed, because the insert further down calls
			// openDataBase again and gets its own handle.
			DatabaseHelper.openDataBase();
		}
		catch(Exception e) {}
			
		// The id is quoted with sqlEscapeString, so an apostrophe in ItemId cannot end the literal
		// early.
		DictionaryEntry[][] data = DatabaseHelper.get("SELECT * FROM FoodItems WHERE ItemId=" + DatabaseUtils.sqlEscapeString(objFoodItems.ItemId));
		// Either a null result or a null first cell counts as "no such row". The batch methods
		// test only for null.
		if(data == null || data[0][0] == null)
		{

			// The put order has no effect on the stored column order. The positional readers below
			// depend on the table definition, not on this list.
			ContentValues values = new ContentValues();
			values.put("ItemId", objFoodItems.ItemId);
			values.put("DefaultPrice", objFoodItems.DefaultPrice);
			values.put("ItemName", objFoodItems.ItemName);
			values.put("IsActive", objFoodItems.IsActive);
			values.put("ItemImageName", objFoodItems.ItemImageName);
			values.put("Description", objFoodItems.Description);
			values.put("OrderNo", objFoodItems.OrderNo);
			values.put("VideoPath", objFoodItems.VideoPath);
			values.put("IsNutrition", objFoodItems.IsNutrition);
			values.put("RateCount", objFoodItems.RateCount);
			values.put("Iron", objFoodItems.Iron);
			values.put("Calcium", objFoodItems.Calcium);
			values.put("VitaminC", objFoodItems.VitaminC);
			values.put("VitaminA", objFoodItems.VitaminA);
			values.put("Protein", objFoodItems.Protein);
			values.put("Sugars", objFoodItems.Sugars);
			values.put("DietaryFiber", objFoodItems.DietaryFiber);
			values.put("TotalCarbohydrate", objFoodItems.TotalCarbohydrate);
			values.put("Sodium", objFoodItems.Sodium);
			values.put("Cholesterol", objFoodItems.Cholesterol);
			values.put("TransFat", objFoodItems.TransFat);
			values.put("SaturatedFat", objFoodItems.SaturatedFat);
			values.put("TotalFat", objFoodItems.TotalFat);
			values.put("CaloriesFromFat", objFoodItems.CaloriesFromFat);
			values.put("Calories", objFoodItems.Calories);
			values.put("ServingSize", objFoodItems.ServingSize);
			values.put("NutritionStatus", objFoodItems.NutritionStatus);
			values.put("bStatus", objFoodItems.bStatus);
			values.put("thumbCount", objFoodItems.thumbCount);
			values.put("IsSignature", objFoodItems.IsSignature);
			values.put("MenuNote", objFoodItems.MenuNote);
			values.put("Price1", objFoodItems.Price1);
			values.put("Price2", objFoodItems.Price2);
			values.put("Price3", objFoodItems.Price3);
			values.put("PriceLabel1", objFoodItems.PriceLabel1);
			values.put("PriceLabel2", objFoodItems.PriceLabel2);
			values.put("PriceLabel3", objFoodItems.PriceLabel3);
			values.put("MenuItem", objFoodItems.MenuItem);
			values.put("ItemChoice", objFoodItems.ItemChoice);
			// The column IsDirectToWebLink takes the entity field WebLink, and the column WebLink
			// takes WebLinkURL. Update and the readers use the same pairing.
			values.put("IsDirectToWebLink", objFoodItems.WebLink);
			values.put("WebLink", objFoodItems.WebLinkURL);
			values.put("PhoneNumber", objFoodItems.PhoneNumber);
			values.put("Email", objFoodItems.Email);
			values.put("IsMoreInfo", objFoodItems.IsMoreInfo);
			values.put("MoreInfo", objFoodItems.MoreInfo);
			values.put("WikiIds", objFoodItems.WikiIds);
			values.put("Phone", objFoodItems.Phone);
			values.put("EmailAddress", objFoodItems.EmailAddress);
			
			try {
				
				// An exception from the insert is only printed. The method still reports true,
				// because that value reflects the duplicate check, not the write.
				DatabaseHelper.openDataBase().insert("FoodItems", null, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}
		  
		else
		{
			   // This path is taken when the SELECT found a row, so an existing item is never
			   // overwritten here. Use Update for that.
			   Log.i("called food items if","here");
			   return false;
		}
	}

	/**
	 * Overwrites every listed column of the row whose ItemId matches, including ItemId itself with
	 * the same value. When no row matches, the update changes nothing and raises no error. The
	 * batch methods in this class ignore its return value.
	 */
	@Override
	public boolean Update(BaseBusinessEntity obj) 
	{
		FoodItems objFoodItems = (FoodItems)obj;

		// The update below goes through the static DatabaseHelper._database, so this open call is
		// kept before it.
		DatabaseHelper.openDataBase();
		
		ContentValues values = new ContentValues();
		values.put("ItemId", objFoodItems.ItemId);
		values.put("DefaultPrice", objFoodItems.DefaultPrice);
		values.put("ItemName", objFoodItems.ItemName);
		values.put("IsActive", objFoodItems.IsActive);
		values.put("ItemImageName", objFoodItems.ItemImageName);
		values.put("Description", objFoodItems.Description);
		values.put("OrderNo", objFoodItems.OrderNo);
		values.put("VideoPath", objFoodItems.VideoPath);
		values.put("IsNutrition", objFoodItems.IsNutrition);
		values.put("RateCount", objFoodItems.RateCount);
		values.put("Iron", objFoodItems.Iron);
		values.put("Calcium", objFoodItems.Calcium);
		values.put("VitaminC", objFoodItems.VitaminC);
		values.put("VitaminA", objFoodItems.VitaminA);
		values.put("Protein", objFoodItems.Protein);
		values.put("Sugars", objFoodItems.Sugars);
		values.put("DietaryFiber", objFoodItems.DietaryFiber);
		values.put("TotalCarbohydrate", objFoodItems.TotalCarbohydrate);
		values.put("Sodium", objFoodItems.Sodium);
		values.put("Cholesterol", objFoodItems.Cholesterol);
		values.put("TransFat", objFoodItems.TransFat);
		values.put("SaturatedFat", objFoodItems.SaturatedFat);
		values.put("TotalFat", objFoodItems.TotalFat);
		values.put("CaloriesFromFat", objFoodItems.CaloriesFromFat);
		values.put("Calories", objFoodItems.Calories);
		values.put("ServingSize", objFoodItems.ServingSize);
		values.put("NutritionStatus", objFoodItems.NutritionStatus);
		values.put("bStatus", objFoodItems.bStatus);
		values.put("thumbCount", objFoodItems.thumbCount);
		values.put("IsSignature", objFoodItems.IsSignature);
		values.put("MenuNote", objFoodItems.MenuNote);
		values.put("Price1", objFoodItems.Price1);
		values.put("Price2", objFoodItems.Price2);
		values.put("Price3", objFoodItems.Price3);
		values.put("PriceLabel1", objFoodItems.PriceLabel1);
		values.put("PriceLabel2", objFoodItems.PriceLabel2);
		values.put("PriceLabel3", objFoodItems.PriceLabel3);
		values.put("MenuItem", objFoodItems.MenuItem);
		values.put("ItemChoice", objFoodItems.ItemChoice);
		values.put("IsDirectToWebLink", objFoodItems.WebLink);
		values.put("WebLink", objFoodItems.WebLinkURL);
		values.put("PhoneNumber", objFoodItems.PhoneNumber);
		values.put("Email", objFoodItems.Email);
		values.put("IsMoreInfo", objFoodItems.IsMoreInfo);
		values.put("MoreInfo", objFoodItems.MoreInfo);
		values.put("WikiIds", objFoodItems.WikiIds);
		values.put("Phone", objFoodItems.Phone);
		values.put("EmailAddress", objFoodItems.EmailAddress);
		
		try
		{
			// The id is passed as a bound argument instead of being concatenated. Any exception
			// from the update or from releasing memory is swallowed.
			DatabaseHelper._database.update("FoodItems", values,"ItemId=?", new String[]{objFoodItems.ItemId});
			// Asks SQLite to free memory it does not need, after each single-row update.
			SQLiteDatabase.releaseMemory();
		}
		catch(Exception e) {}
		return false;
	}

	/**
	 * Deletes the FoodItems row for the entity's ItemId through a bound argument. It returns false
	 * only when execSQL throws. Deleting an id that is not present still returns true. Category
	 * and menu links are removed only by the separate Delete*Relation methods.
	 */
	@Override
	public boolean Delete(BaseBusinessEntity obj) {
		boolean result = true;
		DatabaseHelper.openDataBase();
		FoodItems objFoodItems = (FoodItems)obj;
		String WhereClause = "ItemId = ?";
		String SQL = "DELETE FROM FoodItems WHERE "+WhereClause;
		try
		{
			DatabaseHelper._database.execSQL(SQL, new Object[]{objFoodItems.ItemId});
		}
		catch(Exception e)
		{
			result = false;
		}
		return result;
	}

	/**
	 * Reads the whole FoodItems table, with no location filter, through the 48-column mapper. The
	 * result is never null: an empty table or a null query result gives an empty vector.
	 */
	@Override
	public Vector<FoodItems> SelectAll() 
	{
		Vector<FoodItems> vecFoodItems = new Vector<FoodItems>();
		DatabaseHelper.openDataBase();
		String SQL = "select * from FoodItems";
		
		DictionaryEntry[][] data = DatabaseHelper.get(SQL);
		
		if(vecFoodItems != null)
			vecFoodItems.clear();
		
		if(data!=null)
		{
			// Vector.clone is a shallow copy, so the returned list is a new Vector that holds the
			// same FoodItems objects.
			vecFoodItems = (Vector<FoodItems>)getFoodItemsTableFromData(data).clone();
		}
		
		// The shared cache is replaced only when at least one item was read. An empty read leaves
		// the previous contents of AppConstants.vectFoodItems in place.
		if (vecFoodItems.size() > 0) 
		AppConstants.vectFoodItems = (Vector<FoodItems>) vecFoodItems.clone();	
		return vecFoodItems;
	}
	/**
	 * Syncs a batch of items in one transaction. A new item is inserted and gets its category,
	 * menu and keyword links. An existing item is updated, and its category and menu links are
	 * rebuilt or cleared depending on IsActive. Keyword links are written only for new items. This
	 * method has no catch, so a RuntimeException from insertfoodCategoryRelation leaves it before
	 * setTransactionSuccessful, the batch is rolled back and the exception reaches the caller.
	 */
	public boolean InsertFoodItems(Vector<FoodItems> vecFoodItem)
	{
		SQLiteDatabase _database = DatabaseHelper.openDataBase();
		boolean isInsert =false;
		// Relation writes that open their own nested transaction join this one. On Android, a
		// nested transaction that ends without being marked successful makes the outer transaction
		// fail as a whole.
		_database.beginTransaction();
		try
		{
			for(int i = 0; i < vecFoodItem.size(); i++)
		{
				FoodItems objFoodItems = vecFoodItem.get(i);

			// A null result means the id is absent. Insert then repeats its own existence check
			// before it writes.
			DictionaryEntry[][] data = DatabaseHelper.get("SELECT ItemId from FoodItems where ItemId=" + DatabaseUtils.sqlEscapeString(objFoodItems.ItemId));
			if(data == null)
			{
					Insert(objFoodItems);
				// IsActive, vectMenuTypeCatId and vectKeywordId must be non-null, or these calls
				// throw. Links are added only for items whose IsActive is "1".
				if(objFoodItems.vectMenuTypeCatId.size() > 0 && objFoodItems.IsActive.equalsIgnoreCase("1"))
				{
					for(int t=0;t<objFoodItems.vectMenuTypeCatId.size();t++)
					{
							// A single MenuTypeCatId entry can produce a category link, a menu
							// link, or both. For example, MenuCatId "5" with an empty MenuTypeId
							// gives only a category row for the item.
							if(!objFoodItems.vectMenuTypeCatId.get(t).MenuCatId.equalsIgnoreCase(""))
							{
								insertfoodCategoryRelation(objFoodItems.ItemId,objFoodItems.vectMenuTypeCatId.get(t));
							}
							if(!objFoodItems.vectMenuTypeCatId.get(t).MenuTypeId.equalsIgnoreCase(""))
							{
								insertfoodMenuRelation(objFoodItems.ItemId,objFoodItems.vectMenuTypeCatId.get(t));
							}
					}
				}
				// Keyword links for a new item are written whatever its IsActive value is.
				if(objFoodItems.vectKeywordId.size() > 0)
				{ 
					for(int t=0;t<objFoodItems.vectKeywordId.size();t++)
					{
							if(!objFoodItems.vectKeywordId.get(t).KeywordId.equalsIgnoreCase(""))
							{
								insertkeywordItemRelation(objFoodItems.ItemId,objFoodItems.vectKeywordId.get(t));
							}
					}
				}	 
			}
			else
			{ 
				// For an existing item, the keyword links are left exactly as they were.
				Update(objFoodItems);
				
				if(objFoodItems.vectMenuTypeCatId.size() > 0 && objFoodItems.IsActive.equalsIgnoreCase("1"))
				{
					
					// Deleting all of the item's category and menu links before re-adding them
					// replaces the whole set. A category missing from the incoming list is
					// therefore dropped, not kept.
					DeletefoodCategoryRelation(objFoodItems.ItemId);
					DeletefoodMenuRelation(objFoodItems.ItemId);
					
					for(int t=0;t<objFoodItems.vectMenuTypeCatId.size();t++)
					{
						if (!objFoodItems.vectMenuTypeCatId.get(t).MenuCatId.equalsIgnoreCase(""))
						{
							insertfoodCategoryRelation(objFoodItems.ItemId,objFoodItems.vectMenuTypeCatId.get(t));
						}
						if (!objFoodItems.vectMenuTypeCatId.get(t).MenuTypeId.equalsIgnoreCase(""))
						{
							insertfoodMenuRelation(objFoodItems.ItemId,objFoodItems.vectMenuTypeCatId.get(t));
						}
					}
					
					
				}
				else
				{
					// An item switched to "0" loses its category and menu links. Any other
					// IsActive value that reaches this branch leaves the existing links untouched.
					if(objFoodItems.IsActive.equalsIgnoreCase("0"))
					{
						DeletefoodCategoryRelation(objFoodItems.ItemId);
						DeletefoodMenuRelation(objFoodItems.ItemId);
					}
				}
			}
		}
		// This line is reached only when no exception escaped the loop. Without it, endTransaction
		// in the finally block discards every write in the batch.
		_database.setTransactionSuccessful();
		}
		finally
		{
			_database.endTransaction();
		}
		return isInsert;
	}
	

	/**
	 * This is an upsert keyed on (itemid, categoryid). An existing pair is rewritten with the same
	 * values. It returns true on success and rethrows any exception from the write.
	 */
	public boolean insertfoodCategoryRelation(String itemid,MenuTypeCatId menuTypeCatId)
	{
		// The existence check runs before the transaction starts, and its result decides between
		// insert and update.
		DictionaryEntry[][] data = DatabaseHelper.get("SELECT itemid FROM foodCategoryRelation WHERE itemid=" + DatabaseUtils.sqlEscapeString(itemid) + " and categoryid =" + DatabaseUtils.sqlEscapeString(menuTypeCatId.MenuCatId));
		SQLiteDatabase _database = null;
		ContentValues values = new ContentValues();
		values.put("itemid",itemid);
		values.put("categoryid",menuTypeCatId.MenuCatId);
		try
		{
			_database = DatabaseHelper.openDataBase();
			_database.beginTransaction();
			// A null query result means the item and category pair is not stored yet.
			if(data == null)
			{
				_database.insert("foodCategoryRelation ", null, values);
			}
			else
			{
				// The update writes the same two key values it matches on, so an existing pair
				// stays one row.
				_database.update("foodCategoryRelation", values,"itemid=? and categoryid =?", new String[]{itemid, menuTypeCatId.MenuCatId});
			}
			_database.setTransactionSuccessful();
		}
		catch(Exception e) 
		{
			e.printStackTrace();
			// Wrapping the exception in a RuntimeException lets it escape this method. Inside a
			// batch sync it therefore aborts the outer transaction too.
			throw new RuntimeException(e);
		}
		finally
		{
			// Ending the transaction without setTransactionSuccessful having run rolls back this
			// write.
			_database.endTransaction();
		}
		return true;
	}
	/**
	 * Removes every category link for the item through a bound argument. It returns false only
	 * when execSQL throws. An item with no links still gives true.
	 */
	public boolean DeletefoodCategoryRelation(String itemid)
	{
		DatabaseHelper.openDataBase();
		boolean result = true;
		String SQL = "DELETE FROM foodCategoryRelation WHERE itemid=?";
		try
		{
			DatabaseHelper._database.execSQL(SQL, new Object[]{itemid});
		}
		catch(Exception e)
		{
			result = false;
		}
		return result;
	}
	/**
	 * Upsert keyed on the item and menu pair, with the same shape as the category version. Unlike
	 * that method, it opens no transaction of its own and swallows every exception from the write.
	 * So when it returns, it returns true, whether or not a row was written.
	 */
	public boolean insertfoodMenuRelation(String itemid,MenuTypeCatId menuTypeCatId)
	{
		DictionaryEntry[][] data = DatabaseHelper.get("SELECT itemid FROM foodMenuRelation WHERE itemid=" + DatabaseUtils.sqlEscapeString(itemid) + " and menuid =" + DatabaseUtils.sqlEscapeString(menuTypeCatId.MenuTypeId));
		
		try
		{
			DatabaseHelper.openDataBase();
		}
		catch(Exception e){}
		
		ContentValues values = new ContentValues();
		values.put("itemid",itemid);
		values.put("menuid",menuTypeCatId.MenuTypeId);
		// A null result from the existence query selects the insert path. Any other result updates
		// the existing pair with the same values.
		if(data == null)
		{
			try
			{
				DatabaseHelper.openDataBase().insert("foodMenuRelation ", null, values);
		    }
			catch(Exception E){}
		}
		else
		{	try
		      {
			     DatabaseHelper._database.update("foodMenuRelation", values,"itemid=? and menuid =?", new String[]{itemid, menuTypeCatId.MenuTypeId});
					SQLiteDatabase.releaseMemory();
		      }
			catch(Exception E){}
		}
		
		return true;
	}
	/**
	 * Removes every menu link for the item through a bound argument. It returns false only when
	 * execSQL throws. Zero matched rows still gives true.
	 */
	public boolean DeletefoodMenuRelation(String itemid)
	{
		DatabaseHelper.openDataBase();
		boolean result = true;
		String SQL = "DELETE FROM foodMenuRelation WHERE itemid=?";
		try
		{
			DatabaseHelper._database.execSQL(SQL, new Object[]{itemid});
		}
		catch(Exception e)
		{
			result = false;
		}
		return result;
	}
	
	// Insert keyword records
	public boolean insertkeywordItemRelation(String itemid,keywordItemRelation kywordItemRelation)
	{
		// This table uses the column names itemId and KeywordId. The existence check matches on
		// both columns, so one item can hold many keyword rows but only one row per keyword.
		DictionaryEntry[][] data = DatabaseHelper.get("SELECT itemId FROM keywordItemRelation WHERE itemId=" + DatabaseUtils.sqlEscapeString(itemid) + " and KeywordId =" + DatabaseUtils.sqlEscapeString(kywordItemRelation.KeywordId));
		
		try
		{
			DatabaseHelper.openDataBase();
		}
		catch(Exception e){}
		
		ContentValues values = new ContentValues();
		values.put("itemId",itemid);
		values.put("KeywordId",kywordItemRelation.KeywordId);
		// Insert on a null result, otherwise rewrite the pair. Exceptions on either path are
		// swallowed, as in insertfoodMenuRelation.
		if(data == null)
		{
			try
			{
				DatabaseHelper.openDataBase().insert("keywordItemRelation ", null, values);
		    }
			catch(Exception E){}
		}
		else
		{	try
		      {
			     DatabaseHelper._database.update("keywordItemRelation", values,"itemId=? and KeywordId =?", new String[]{itemid, kywordItemRelation.KeywordId});
					SQLiteDatabase.releaseMemory();
		      }
			catch(Exception E){}
		}
		
		return true;
	}
	
	// get food items
	public Vector<FoodItems> selectFoodItemsByCatgId(String catgId)
	{
		DatabaseHelper.openDataBase();
		
		// An implicit three-way join keeps only active items that are linked to the category and
		// have a price row for the selected location, ordered by OrderNo. SQLite table names are
		// case-insensitive, so FoodCategoryRelation here names the same table that the write
		// methods call foodCategoryRelation.
		String sql = "select FI.*, FLR.locprise, FLR.locprise2, FLR.locprise3  from FoodItems FI, FoodCategoryRelation FCR,FoodLocationRelation FLR where FI.itemId = FCR.itemid and FCR.categoryid = "+DatabaseUtils.sqlEscapeString(catgId)+" and FI.itemId = FLR.itemid and FI.IsActive = '1' and FLR.locationid = "+DatabaseUtils.sqlEscapeString(AppConstants.getSelectedLocationId())+" order by FI.OrderNo";
		DictionaryEntry[][] data = DatabaseHelper.get(sql);
		
		// Returns null, not an empty vector, when the query gives null, so callers must check for
		// null.
		if(data!=null)
		{
			return getFoodItemsFromData(data);
		}
		
		return null;
	}
	
	/**
	 * Get food items from Menu Id
	 * @param menuId
	 */
	public Vector<FoodItems> selectFoodItemsByMenuId(String menuId)
	{
		DatabaseHelper.openDataBase();
		// Unlike the category query, this one has no IsActive filter, so inactive items linked to
		// the menu are returned too. A null query result gives a null return.
		String sql = "select FI.*, FLR.locprise, FLR.locprise2, FLR.locprise3  from FoodItems FI, FoodMenuRelation FMR,FoodLocationRelation FLR where FI.itemId = FMR.itemid and FMR.menuid = "+DatabaseUtils.sqlEscapeString(menuId)+" and FI.itemId = FLR.itemid and FLR.locationid = "+DatabaseUtils.sqlEscapeString(AppConstants.getSelectedLocationId())+" order by FI.OrderNo";

		DictionaryEntry[][] data = DatabaseHelper.get(sql);
		
		if(data!=null)
		{
			return getFoodItemsFromData(data);
		}
		
		return null;
	}
	
	/**
	 * Get food items from Favorite table
	 */
	public Vector<FoodItems> selectFoodItemsByFav()
	{
		DatabaseHelper.openDataBase();
		// The result has no ORDER BY. An item that appears in several FavFoodTable rows comes back
		// once per row, because of the join. A null query result gives a null return.
		String sql = "select FI.*, FLR.locprise, FLR.locprise2, FLR.locprise3  from FoodItems FI, FavFoodTable FFT,FoodLocationRelation FLR where FI.itemId = FFT.FoodId and  FI.itemId = FLR.itemid and FLR.locationid = "+DatabaseUtils.sqlEscapeString(AppConstants.getSelectedLocationId());

		DictionaryEntry[][] data = DatabaseHelper.get(sql);
		
		if(data!=null)
		{
			return getFoodItemsFromData(data);
		}
		
		return null;
	}
	
	
	/**
	 * Get Food items by selected location
	 */
	public Vector<FoodItems> selectFoodItemsBySelectedLocation()
	{
		DatabaseHelper.openDataBase();
		// Every item with a price row for the selected location is returned, active or not. This
		// is the only location query here that returns an empty vector instead of null when
		// nothing is found.
		String sql = "select FI.*, FLR.locprise, FLR.locprise2, FLR.locprise3  from FoodItems FI, FoodLocationRelation FLR where FI.itemId = FLR.itemid and FLR.locationid = "+DatabaseUtils.sqlEscapeString(AppConstants.getSelectedLocationId());
		DictionaryEntry[][] data = DatabaseHelper.get(sql);
		
		Vector<FoodItems> vecFoodItems= null;
		
			if(data != null)
				vecFoodItems = getFoodItemsFromData(data);
			else
				vecFoodItems = new Vector<FoodItems>();
		
		
		return vecFoodItems;
	}
	
	/**
	 * Method to convert the data to Vector
	 * @param data
	 */
	public Vector<FoodItems> getFoodItemsFromData(DictionaryEntry[][] data)
	{
		
		Vector<FoodItems> vecFoodItems = new Vector<FoodItems>();
		FoodItems objFoodItems;
		for(int i=0; i<data.length; i++)
		{
			objFoodItems = new FoodItems();
			if(data[i][0].value!=null)
			{
				objFoodItems.ItemId = Obj2String(data[i][0].value);
				objFoodItems.DefaultPrice = Obj2String(data[i][1].value);
				objFoodItems.ItemName = Obj2String(data[i][2].value);
				objFoodItems.IsActive = Obj2String(data[i][3].value);
				// An empty image name falls back to the DefaultImgName of the signed-in user info.
				// When no user info is set, the entity keeps whatever ItemImageName it was created
				// with.
				if(!Obj2String(data[i][4].value).equalsIgnoreCase(""))
					objFoodItems.ItemImageName = Obj2String(data[i][4].value);
				else
				{
					if(AppConstants.objUserInfo!=null)
						objFoodItems.ItemImageName = AppConstants.objUserInfo.DefaultImgName;
				}
				objFoodItems.Description = Obj2String(data[i][5].value);
				// Column 6 is read through Obj2Int into the int field orderNo, while Insert and
				// Update write that column from the string field OrderNo.
				objFoodItems.orderNo = Obj2Int(data[i][6].value);
				objFoodItems.VideoPath = Obj2String(data[i][7].value);
				objFoodItems.IsNutrition = Obj2String(data[i][8].value);
				objFoodItems.RateCount = Obj2String(data[i][9].value);
				objFoodItems.Iron = Obj2String(data[i][10].value);
				objFoodItems.Calcium = Obj2String(data[i][11].value);
				objFoodItems.VitaminC = Obj2String(data[i][12].value);
				objFoodItems.VitaminA = Obj2String(data[i][13].value);
				objFoodItems.Protein = Obj2String(data[i][14].value);
				objFoodItems.Sugars = Obj2String(data[i][15].value);
				objFoodItems.DietaryFiber = Obj2String(data[i][16].value);
				objFoodItems.TotalCarbohydrate = Obj2String(data[i][17].value);
				objFoodItems.Sodium = Obj2String(data[i][18].value);
				objFoodItems.Cholesterol = Obj2String(data[i][19].value);
				objFoodItems.TransFat = Obj2String(data[i][20].value);
				objFoodItems.SaturatedFat = Obj2String(data[i][21].value);
				objFoodItems.TotalFat = Obj2String(data[i][22].value);
				objFoodItems.CaloriesFromFat = Obj2String(data[i][23].value);
				objFoodItems.Calories = Obj2String(data[i][24].value);
				objFoodItems.ServingSize = Obj2String(data[i][25].value);
				objFoodItems.NutritionStatus = Obj2String(data[i][26].value);
				objFoodItems.bStatus = Obj2String(data[i][27].value);
				objFoodItems.thumbCount = Obj2String(data[i][28].value);
				objFoodItems.IsSignature = Obj2String(data[i][29].value);
				// MenuNote, MenuItem, WebLink and IsMoreInfo are read as ints. InsertFoodItems1
				// binds the same four fields with bindLong.
				objFoodItems.MenuNote = Obj2Int(data[i][30].value);
				objFoodItems.Price1 = Obj2String(data[i][31].value);
				objFoodItems.Price2 = Obj2String(data[i][32].value);
				objFoodItems.Price3 = Obj2String(data[i][33].value);
				objFoodItems.PriceLabel1 = Obj2String(data[i][34].value);
				objFoodItems.PriceLabel2 = Obj2String(data[i][35].value);
				objFoodItems.PriceLabel3 = Obj2String(data[i][36].value);
				objFoodItems.MenuItem = Obj2Int(data[i][37].value);
				objFoodItems.ItemChoice = Obj2String(data[i][38].value);
				objFoodItems.WebLink = Obj2Int(data[i][39].value);
				objFoodItems.WebLinkURL = Obj2String(data[i][40].value);
				objFoodItems.PhoneNumber = Obj2String(data[i][41].value);
				objFoodItems.Email = Obj2String(data[i][42].value);
				objFoodItems.IsMoreInfo = Obj2Int(data[i][43].value);
				objFoodItems.MoreInfo = Obj2String(data[i][44].value);
				objFoodItems.WikiIds = Obj2String(data[i][45].value);
				objFoodItems.Phone = Obj2String(data[i][46].value);
				objFoodItems.EmailAddress = Obj2String(data[i][47].value);
				objFoodItems.LocSpecialPrice = Obj2String(data[i][48].value);
				objFoodItems.LocSpecialPrice2 = Obj2String(data[i][49].value);
				objFoodItems.LocSpecialPrice3 = Obj2String(data[i][50].value);
				vecFoodItems.add(objFoodItems);
			}
		}
		
		return vecFoodItems;
	}
	
	/**
	 * Same positional mapping as getFoodItemsFromData for plain FoodItems rows of 48 columns. It
	 * has no location price columns and no default-image fallback, so an empty image name stays
	 * empty.
	 */
	public Vector<FoodItems> getFoodItemsTableFromData(DictionaryEntry[][] data)
	{
		
		Vector<FoodItems> vecFoodItems = new Vector<FoodItems>();
		FoodItems objFoodItems;
		for(int i=0; i<data.length; i++)
		{
			objFoodItems = new FoodItems();
			if(data[i][0].value!=null)
			{
				objFoodItems.ItemId = Obj2String(data[i][0].value);
				objFoodItems.DefaultPrice = Obj2String(data[i][1].value);
				objFoodItems.ItemName = Obj2String(data[i][2].value);
				objFoodItems.IsActive = Obj2String(data[i][3].value);
				objFoodItems.ItemImageName = Obj2String(data[i][4].value);
				objFoodItems.Description = Obj2String(data[i][5].value);
				objFoodItems.orderNo = Obj2Int(data[i][6].value);
				objFoodItems.VideoPath = Obj2String(data[i][7].value);
				objFoodItems.IsNutrition = Obj2String(data[i][8].value);
				objFoodItems.RateCount = Obj2String(data[i][9].value);
				objFoodItems.Iron = Obj2String(data[i][10].value);
				objFoodItems.Calcium = Obj2String(data[i][11].value);
				objFoodItems.VitaminC = Obj2String(data[i][12].value);
				objFoodItems.VitaminA = Obj2String(data[i][13].value);
				objFoodItems.Protein = Obj2String(data[i][14].value);
				objFoodItems.Sugars = Obj2String(data[i][15].value);
				objFoodItems.DietaryFiber = Obj2String(data[i][16].value);
				objFoodItems.TotalCarbohydrate = Obj2String(data[i][17].value);
				objFoodItems.Sodium = Obj2String(data[i][18].value);
				objFoodItems.Cholesterol = Obj2String(data[i][19].value);
				objFoodItems.TransFat = Obj2String(data[i][20].value);
				objFoodItems.SaturatedFat = Obj2String(data[i][21].value);
				objFoodItems.TotalFat = Obj2String(data[i][22].value);
				objFoodItems.CaloriesFromFat = Obj2String(data[i][23].value);
				objFoodItems.Calories = Obj2String(data[i][24].value);
				objFoodItems.ServingSize = Obj2String(data[i][25].value);
				objFoodItems.NutritionStatus = Obj2String(data[i][26].value);
				objFoodItems.bStatus = Obj2String(data[i][27].value);
				objFoodItems.thumbCount = Obj2String(data[i][28].value);
				objFoodItems.IsSignature = Obj2String(data[i][29].value);
				objFoodItems.MenuNote = Obj2Int(data[i][30].value);
				objFoodItems.Price1 = Obj2String(data[i][31].value);
				objFoodItems.Price2 = Obj2String(data[i][32].value);
				objFoodItems.Price3 = Obj2String(data[i][33].value);
				objFoodItems.PriceLabel1 = Obj2String(data[i][34].value);
				objFoodItems.PriceLabel2 = Obj2String(data[i][35].value);
				objFoodItems.PriceLabel3 = Obj2String(data[i][36].value);
				objFoodItems.MenuItem = Obj2Int(data[i][37].value);
				objFoodItems.ItemChoice = Obj2String(data[i][38].value);
				objFoodItems.WebLink = Obj2Int(data[i][39].value);
				objFoodItems.WebLinkURL = Obj2String(data[i][40].value);
				objFoodItems.PhoneNumber = Obj2String(data[i][41].value);
				objFoodItems.Email = Obj2String(data[i][42].value);
				objFoodItems.IsMoreInfo = Obj2Int(data[i][43].value);
				objFoodItems.MoreInfo = Obj2String(data[i][44].value);
				objFoodItems.WikiIds = Obj2String(data[i][45].value);
				objFoodItems.Phone = Obj2String(data[i][46].value);
				objFoodItems.EmailAddress = Obj2String(data[i][47].value);
				vecFoodItems.add(objFoodItems);
			}
		}
		
		return vecFoodItems;
	}
	

	
	// Check whether the item has any location relation
	public boolean isFoodItemAvailbleInLocation(String itemId)
	{
		// Looks at price rows for any location, not only the selected one, so an item priced only
		// elsewhere still gives true.
		boolean isAvaible = false;
		DatabaseHelper.openDataBase();
		
		// The FLR alias is unused. The table is matched by itemId alone.
		String sql = "select itemId  from FoodLocationRelation FLR where itemId ="+DatabaseUtils.sqlEscapeString(itemId);
		
		DictionaryEntry[][] data = DatabaseHelper.get(sql);
		// Both a null result and an empty array give false.
		if(data!=null && data.length>0)
			isAvaible = true;
			
		return isAvaible;
	}
	
	// Check whether the item is linked to any of the given keyword ids
	public boolean isFoodItemAvailbleInKeywordSearch(String itemId, String searchKeyworks)
	{
		boolean isAvaible = false;
		DatabaseHelper.openDataBase();
		
		// searchKeyworks is a comma-separated list of keyword ids. quoteInList turns each entry
		// into its own escaped literal for the IN clause.
		String sql = "select itemId  from keywordItemRelation where itemId ="+DatabaseUtils.sqlEscapeString(itemId)+" and KeywordId  in("+ quoteInList(searchKeyworks) +")";
		
		DictionaryEntry[][] data = DatabaseHelper.get(sql);
		if(data!=null && data.length>0)
			isAvaible = true;
			
		return isAvaible;
	}
	
	/**
	 * Splits on commas, trims each part, and strips one pair of surrounding single quotes, turning
	 * a doubled quote back into one. It then re-quotes each part with sqlEscapeString. For
	 * example, "'12', 7 ,'O''Neil'" becomes '12','7','O''Neil'. A comma inside a quoted value
	 * still splits it, so that value no longer matches as one id. A null list throws.
	 */
	private static String quoteInList(String list)
	{
		StringBuilder sb = new StringBuilder();
		for(String part : list.split(","))
		{
			String value = part.trim();
			// The length check of at least 2 keeps a lone "'" from being treated as an empty
			// quoted value.
			if(value.length() >= 2 && value.startsWith("'") && value.endsWith("'"))
				value = value.substring(1, value.length() - 1).replace("''", "'");
			if(sb.length() > 0)
				sb.append(',');
			sb.append(DatabaseUtils.sqlEscapeString(value));
		}
		return sb.toString();
	}
	
	/**
	 * Get Food items from Pairings
	 * @param vecFoodItempairings
	 */
	public Vector<FoodItems> selectFoodItemsByPairings(Vector<FoodItempairings> vecFoodItempairings)
	{
		String sql = "";
		DictionaryEntry[][] data = null;
		Vector<FoodItems> vecFoodItems = new Vector<FoodItems>();
		FoodItems objFoodItems = null;
		for(int i=0; i<vecFoodItempairings.size(); i++)
		{
			// The database is opened again on each iteration, before that pairing's query.
			DatabaseHelper.openDataBase();
			sql = "select * from FoodItems where itemId = " + DatabaseUtils.sqlEscapeString(vecFoodItempairings.get(i).pairid) +" and IsActive = '1'";
			data = DatabaseHelper.get(sql);
			
			objFoodItems = new FoodItems();
			
			// A null result means the pair id has no active item, and the FoodItems created just
			// above is then dropped.
			if(data != null)
			{
				objFoodItems.ItemId = Obj2String(data[0][0].value);
				objFoodItems.DefaultPrice = Obj2String(data[0][1].value);
				objFoodItems.ItemName = Obj2String(data[0][2].value);
				objFoodItems.IsActive = Obj2String(data[0][3].value);
				objFoodItems.ItemImageName = Obj2String(data[0][4].value);
				objFoodItems.Description = Obj2String(data[0][5].value);
				objFoodItems.orderNo = Obj2Int(data[0][6].value);
				objFoodItems.VideoPath = Obj2String(data[0][7].value);
				objFoodItems.IsNutrition = Obj2String(data[0][8].value);
				objFoodItems.RateCount = Obj2String(data[0][9].value);
				objFoodItems.Iron = Obj2String(data[0][10].value);
				objFoodItems.Calcium = Obj2String(data[0][11].value);
				objFoodItems.VitaminC = Obj2String(data[0][12].value);
				objFoodItems.VitaminA = Obj2String(data[0][13].value);
				objFoodItems.Protein = Obj2String(data[0][14].value);
				objFoodItems.Sugars = Obj2String(data[0][15].value);
				objFoodItems.DietaryFiber = Obj2String(data[0][16].value);
				objFoodItems.TotalCarbohydrate = Obj2String(data[0][17].value);
				objFoodItems.Sodium = Obj2String(data[0][18].value);
				objFoodItems.Cholesterol = Obj2String(data[0][19].value);
				objFoodItems.TransFat = Obj2String(data[0][20].value);
				objFoodItems.SaturatedFat = Obj2String(data[0][21].value);
				objFoodItems.TotalFat = Obj2String(data[0][22].value);
				objFoodItems.CaloriesFromFat = Obj2String(data[0][23].value);
				objFoodItems.Calories = Obj2String(data[0][24].value);
				objFoodItems.ServingSize = Obj2String(data[0][25].value);
				objFoodItems.NutritionStatus = Obj2String(data[0][26].value);
				objFoodItems.bStatus = Obj2String(data[0][27].value);
				objFoodItems.thumbCount = Obj2String(data[0][28].value);
				objFoodItems.IsSignature = Obj2String(data[0][29].value);
				objFoodItems.MenuNote = Obj2Int(data[0][30].value);
				objFoodItems.Price1 = Obj2String(data[0][31].value);
				objFoodItems.Price2 = Obj2String(data[0][32].value);
				objFoodItems.Price3 = Obj2String(data[0][33].value);
				objFoodItems.PriceLabel1 = Obj2String(data[0][34].value);
				objFoodItems.PriceLabel2 = Obj2String(data[0][35].value);
				objFoodItems.PriceLabel3 = Obj2String(data[0][36].value);
				objFoodItems.MenuItem = Obj2Int(data[0][37].value);
				objFoodItems.ItemChoice = Obj2String(data[0][38].value);
				objFoodItems.WebLink = Obj2Int(data[0][39].value);
				objFoodItems.WebLinkURL = Obj2String(data[0][40].value);
				objFoodItems.PhoneNumber = Obj2String(data[0][41].value);
				objFoodItems.Email = Obj2String(data[0][42].value);
				objFoodItems.IsMoreInfo = Obj2Int(data[0][43].value);
				objFoodItems.MoreInfo = Obj2String(data[0][44].value);
				objFoodItems.WikiIds = Obj2String(data[0][45].value);
				objFoodItems.Phone = Obj2String(data[0][46].value);
				objFoodItems.EmailAddress = Obj2String(data[0][47].value);
				
				vecFoodItems.add(objFoodItems);
			}
			
			
		}
		
		return vecFoodItems;
		
	}
	
	//Insert FoodItems: new items through a prepared statement, existing ones through Update
	public boolean InsertFoodItems1(Vector<FoodItems> vecFoodItems)
	{
		SQLiteDatabase _database = null;
		
		try
		{
			boolean isInsert =false;
			try
			{
				_database = DatabaseHelper.openDataBase();
				_database.beginTransaction();
				// The COUNT query returns 0 or more for the bound ItemId. Any non-zero value sends
				// the item to Update.
				SQLiteStatement stmtInsCheck = _database.compileStatement("SELECT COUNT(*) FROM FoodItems where ItemId=?");
				// There is no column list, so the 48 placeholders must match the number and order
				// of the FoodItems table columns exactly. Adding a column to the table makes every
				// insert fail.
				String sql= "INSERT INTO FoodItems VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				SQLiteStatement stmtInsert = _database.compileStatement(sql);
				
				for(int i = 0; i < vecFoodItems.size(); i++)
				{
					FoodItems objFoodItems = vecFoodItems.get(i);
					// Each iteration rebinds parameter 1 before the query, so the id from the
					// previous item cannot leak into this check.
					stmtInsCheck.bindString(1, objFoodItems.ItemId);
		            long ispresent = stmtInsCheck.simpleQueryForLong();
				
					// For existing items, the relation handling matches InsertFoodItems: rebuild
					// the links for active items with pairs, clear them for "0", and leave keyword
					// links untouched.
					if(ispresent != 0)
					{ 
						Update(objFoodItems);
						
						if(objFoodItems.vectMenuTypeCatId.size() > 0 && objFoodItems.IsActive.equalsIgnoreCase("1"))
						{
							
							DeletefoodCategoryRelation(objFoodItems.ItemId);
							DeletefoodMenuRelation(objFoodItems.ItemId);
							
							for(int t=0;t<objFoodItems.vectMenuTypeCatId.size();t++)
							{
								if (!objFoodItems.vectMenuTypeCatId.get(t).MenuCatId.equalsIgnoreCase(""))
								{
									insertfoodCategoryRelation(objFoodItems.ItemId,objFoodItems.vectMenuTypeCatId.get(t));
								}
								if (!objFoodItems.vectMenuTypeCatId.get(t).MenuTypeId.equalsIgnoreCase(""))
								{
									insertfoodMenuRelation(objFoodItems.ItemId,objFoodItems.vectMenuTypeCatId.get(t));
								}
							}
							
							
						}
						else
						{
							if(objFoodItems.IsActive.equalsIgnoreCase("0"))
							{
								DeletefoodCategoryRelation(objFoodItems.ItemId);
								DeletefoodMenuRelation(objFoodItems.ItemId);
							}
						}
					}
					else 
					{ 
						
						// Android's bindString throws IllegalArgumentException for a null value,
						// so every string field bound here must be non-null. Such an exception is
						// caught below and rolls back the whole batch.
						stmtInsert.bindString(1, objFoodItems.ItemId);
						stmtInsert.bindString(2, objFoodItems.DefaultPrice);
						stmtInsert.bindString(3, objFoodItems.ItemName);
						stmtInsert.bindString(4, objFoodItems.IsActive);
						stmtInsert.bindString(5, objFoodItems.ItemImageName);
						stmtInsert.bindString(6, objFoodItems.Description);
						stmtInsert.bindString(7, objFoodItems.OrderNo);
						stmtInsert.bindString(8, objFoodItems.VideoPath);
						stmtInsert.bindString(9, objFoodItems.IsNutrition);
						stmtInsert.bindString(10, objFoodItems.RateCount);
						stmtInsert.bindString(11, objFoodItems.Iron);
						stmtInsert.bindString(12, objFoodItems.Calcium);
						stmtInsert.bindString(13, objFoodItems.VitaminC);
						stmtInsert.bindString(14, objFoodItems.VitaminA);
						stmtInsert.bindString(15, objFoodItems.Protein);
						stmtInsert.bindString(16, objFoodItems.Sugars);
						stmtInsert.bindString(17, objFoodItems.DietaryFiber);
						stmtInsert.bindString(18, objFoodItems.TotalCarbohydrate);
						stmtInsert.bindString(19, objFoodItems.Sodium);
						stmtInsert.bindString(20, objFoodItems.Cholesterol);
						stmtInsert.bindString(21, objFoodItems.TransFat);
						stmtInsert.bindString(22, objFoodItems.SaturatedFat);
						stmtInsert.bindString(23, objFoodItems.TotalFat);
						stmtInsert.bindString(24, objFoodItems.CaloriesFromFat);
						stmtInsert.bindString(25, objFoodItems.Calories);
						stmtInsert.bindString(26, objFoodItems.ServingSize);
						stmtInsert.bindString(27, objFoodItems.NutritionStatus);
						stmtInsert.bindString(28, objFoodItems.Status);
						stmtInsert.bindString(29, objFoodItems.ThumbsCount);
						stmtInsert.bindString(30, objFoodItems.IsSignature);
						// The int fields are bound with bindLong, and the Java int widens without
						// loss.
						stmtInsert.bindLong(31, objFoodItems.MenuNote);
						stmtInsert.bindString(32, objFoodItems.Price1);
						stmtInsert.bindString(33, objFoodItems.Price2);
						stmtInsert.bindString(34, objFoodItems.Price3);
						stmtInsert.bindString(35, objFoodItems.PriceLabel1);
						stmtInsert.bindString(36, objFoodItems.PriceLabel2);
						stmtInsert.bindString(37, objFoodItems.PriceLabel3);
						stmtInsert.bindLong(38, objFoodItems.MenuItem);
						stmtInsert.bindString(39, objFoodItems.ItemChoice);
						stmtInsert.bindLong(40, objFoodItems.WebLink);
						stmtInsert.bindString(41, objFoodItems.WebLinkURL);
						stmtInsert.bindString(42, objFoodItems.PhoneNumber);
						stmtInsert.bindString(43, objFoodItems.Email);
						stmtInsert.bindLong(44, objFoodItems.IsMoreInfo);
						stmtInsert.bindString(45, objFoodItems.MoreInfo);
						stmtInsert.bindString(46, objFoodItems.WikiIds);
						stmtInsert.bindString(47, objFoodItems.Phone);
						stmtInsert.bindString(48, objFoodItems.EmailAddress);
						
			            // All 48 parameters are rebound before each execution, so no value from
			            // the previous item is carried over.
			            stmtInsert.executeInsert();       
						
				   // A new item gets category and menu links only when it is active and has pairs.
				   // Its keyword links are written regardless of IsActive.
				   if(objFoodItems.vectMenuTypeCatId.size() > 0 && objFoodItems.IsActive.equalsIgnoreCase("1"))
					{
						for(int t=0;t<objFoodItems.vectMenuTypeCatId.size();t++)
						{
								if(!objFoodItems.vectMenuTypeCatId.get(t).MenuCatId.equalsIgnoreCase(""))
								{
									insertfoodCategoryRelation(objFoodItems.ItemId,objFoodItems.vectMenuTypeCatId.get(t));
								}
								if(!objFoodItems.vectMenuTypeCatId.get(t).MenuTypeId.equalsIgnoreCase(""))
								{
								   insertfoodMenuRelation(objFoodItems.ItemId,objFoodItems.vectMenuTypeCatId.get(t));
								}
						}
					}
					if(objFoodItems.vectKeywordId.size() > 0)
					{ 
						for(int t=0;t<objFoodItems.vectKeywordId.size();t++)
						{
								if(!objFoodItems.vectKeywordId.get(t).KeywordId.equalsIgnoreCase(""))
								{
									insertkeywordItemRelation(objFoodItems.ItemId,objFoodItems.vectKeywordId.get(t));
								}
						}
					}
					}
					}
				// This line is reached only if no item threw. Any exception skips it, so the
				// finally block rolls back every insert and update in the batch.
				_database.setTransactionSuccessful();
				
				stmtInsCheck.close();
				stmtInsert.close();
			}catch(Exception e)
			{
				// The exception is printed and not rethrown, so a failed batch still returns
				// normally to the caller.
				e.printStackTrace();
			}
			return isInsert;
		}
		finally 
		{
			// Runs on every exit path. The transaction is committed only when
			// setTransactionSuccessful was reached, and is rolled back otherwise.
			_database.endTransaction();
		}
	}
	

}
