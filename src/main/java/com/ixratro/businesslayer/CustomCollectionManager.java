/*
 * Stores and reads CustomCollection objects in the CustomCollection table, whose 22 text columns
 * run from HomeScreen, used as the key, to ImgLocationsDetails. Insert and Update write by column
 * name through ContentValues, while InsertCustomColors writes by position inside a transaction
 * after clearing the table if it holds any row. SelectAll returns every row with nulls turned into
 * empty strings, and SelectAllCustoms builds one object from rows ordered by HomeScreen. Both
 * readers index columns 0 to 21 by position, so the table's column order must match the field
 * order used here.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.CustomCollection;

import java.util.Vector;

public class CustomCollectionManager extends BaseBusinessLayer<CustomCollection> 
{
	public boolean Insert(BaseBusinessEntity object) 
	{
		CustomCollection objCustomCollection = (CustomCollection) object;
              
        // The entity field Seperator is written to the column named Separator; keys here are
        // column names, so their order does not matter for this insert.
        ContentValues values = new ContentValues();
        values.put("HomeScreen", objCustomCollection.HomeScreen);
        values.put("BGColor", objCustomCollection.BGColor);
        values.put("Separator", objCustomCollection.Seperator);
        values.put("LargeDivide", objCustomCollection.LargeDivide);
        values.put("MainLabel", objCustomCollection.MainLabel);
        values.put("BannerText", objCustomCollection.BannerText);
        values.put("DivideBarText", objCustomCollection.DivideBarText);
        values.put("LineSeparator", objCustomCollection.LineSeparator);
        values.put("ListText", objCustomCollection.ListText);
        values.put("ListNoteText", objCustomCollection.ListNoteText);
        values.put("FontStyle", objCustomCollection.FontStyle);
        values.put("ImgHome", objCustomCollection.ImgHome);
        values.put("ImgInfo", objCustomCollection.ImgInfo);
        values.put("ImgSettings", objCustomCollection.ImgSettings);
        values.put("ImgMListView", objCustomCollection.ImgMListView);
        values.put("ImgMItemDetails", objCustomCollection.ImgMItemDetails);
        values.put("ImgMItemDetailsHeader",objCustomCollection.ImgMItemDetailsHeader);
        values.put("ImgMUserFaver",objCustomCollection.ImgMUserFaver);
        values.put("ImgMItemSearch",objCustomCollection.ImgMItemSearch);
        values.put("ImgOffers",objCustomCollection.ImgOffers);
        values.put("ImgLocationsList",objCustomCollection.ImgLocationsList);
        values.put("ImgLocationsDetails",objCustomCollection.ImgLocationsDetails);

        try 
        {
        	// Any failure, whether from opening the database or from the insert, is swallowed
        	// here.
        	DatabaseHelper.openDataBase().insert("CustomCollection", null, values);
		} 
        catch (Exception e) {}
		return true;
	}

	public boolean Update(BaseBusinessEntity object) 
	{
		CustomCollection objCustomCollection = (CustomCollection) object;
              
        try {
        	// Opened on its own; the update below uses the static DatabaseHelper._database field.
        	DatabaseHelper.openDataBase(); 
        } catch (Exception e) {}
        
        ContentValues values = new ContentValues();
        values.put("HomeScreen", objCustomCollection.HomeScreen);
        values.put("BGColor", objCustomCollection.BGColor);
        values.put("Separator", objCustomCollection.Seperator);
        values.put("LargeDivide", objCustomCollection.LargeDivide);
        values.put("MainLabel", objCustomCollection.MainLabel);
        values.put("BannerText", objCustomCollection.BannerText);
        values.put("DivideBarText", objCustomCollection.DivideBarText);
        values.put("LineSeparator", objCustomCollection.LineSeparator);
        values.put("ListText", objCustomCollection.ListText);
        values.put("ListNoteText", objCustomCollection.ListNoteText);
        values.put("FontStyle", objCustomCollection.FontStyle);
        values.put("ImgHome", objCustomCollection.ImgHome);
        values.put("ImgInfo", objCustomCollection.ImgInfo);
        values.put("ImgSettings", objCustomCollection.ImgSettings);
        values.put("ImgMListView", objCustomCollection.ImgMListView);
        values.put("ImgMItemDetails", objCustomCollection.ImgMItemDetails);
        values.put("ImgMItemDetailsHeader",objCustomCollection.ImgMItemDetailsHeader);
        values.put("ImgMUserFaver",objCustomCollection.ImgMUserFaver);
        values.put("ImgMItemSearch",objCustomCollection.ImgMItemSearch);
        values.put("ImgOffers",objCustomCollection.ImgOffers);
        values.put("ImgLocationsList",objCustomCollection.ImgLocationsList);
        values.put("ImgLocationsDetails",objCustomCollection.ImgLocationsDetails);
        
        try 
		{
			  // If HomeScreen is null, String.valueOf gives the text "null", so only a row holding
			  // that literal would match; HomeScreen is also among the values set, so the key is
			  // rewritten to itself.
			  DatabaseHelper._database.update("CustomCollection", values, 
					  "HomeScreen=?", new String[] { String.valueOf(objCustomCollection.HomeScreen) });
			  // Static request that SQLite free memory it can spare; it does not change the stored
			  // data.
			  SQLiteDatabase.releaseMemory();
		} 
		 catch (Exception e) {}
		
		return false;
	}

	public boolean Delete(BaseBusinessEntity object) 
	{
		DatabaseHelper.openDataBase();
		boolean isDeleted = true;
		CustomCollection obj =(CustomCollection) object;
		try
		{
			// HomeScreen is passed as a bind argument; a missing row is not an error, and only an
			// exception makes the result false.
			DatabaseHelper._database.execSQL("DELETE FROM CustomCollection WHERE HomeScreen = ?", new Object[] { obj.HomeScreen }); 
		} 
		catch (Exception e)
		{
			isDeleted = false;
		}
		return isDeleted;
	}
	
	// Only the values of the last row are returned.
	public CustomCollection SelectAllCustoms() 
	{
		// This blank object is what comes back when the query returns null or no rows.
		CustomCollection objCustomCollection = new CustomCollection();
		DatabaseHelper.openDataBase();
    	// The sort on HomeScreen decides which row is last and so whose values come back; with
    	// keys A and B stored, B's values are returned.
    	DictionaryEntry[][] data = DatabaseHelper.get("select * from CustomCollection order by HomeScreen");
		
		if(data != null)
		{	
			for (int i = 0; i < data.length; i++) 
			{
				// A fresh object replaces the previous one for each row before the null check, so
				// if the last row has a null HomeScreen the result is a blank object, even when
				// earlier rows had values.
				objCustomCollection =new CustomCollection();
				
				// Inside this check a null column leaves its field as a new CustomCollection has
				// it, unlike SelectAll, which stores an empty string instead.
				if (data[i][0].value != null)
				{
					if (data[i][0].value != null)
					{
						objCustomCollection.HomeScreen = data[i][0].value.toString();
					}
					
					if (data[i][1].value != null)
					{
						objCustomCollection.BGColor = data[i][1].value.toString();
					}
	
					if (data[i][2].value != null)
					{
						objCustomCollection.Seperator = data[i][2].value.toString();
					}
					
					if (data[i][3].value != null)
					{
						objCustomCollection.LargeDivide = data[i][3].value.toString();
					}
					
					if (data[i][4].value != null)
					{
						objCustomCollection.MainLabel = data[i][4].value.toString();
					}
					
					if (data[i][5].value != null)
					{
						objCustomCollection.BannerText = data[i][5].value.toString();
					}
					
					if (data[i][6].value != null)
					{
						objCustomCollection.DivideBarText = data[i][6].value.toString();
					}
					
					if (data[i][7].value != null)
					{
						objCustomCollection.LineSeparator = data[i][7].value.toString();
					}
					
					if (data[i][8].value != null)
					{
						objCustomCollection.ListText = data[i][8].value.toString();
					}
					
					if (data[i][9].value != null)
					{
						objCustomCollection.ListNoteText = data[i][9].value.toString();
					}
					
					if (data[i][10].value != null)
					{
						objCustomCollection.FontStyle = data[i][10].value.toString();
					}

					if (data[i][11].value != null)
					{
						objCustomCollection.ImgHome = data[i][11].value.toString();
					}
					
					if (data[i][12].value != null)
					{
						objCustomCollection.ImgInfo = data[i][12].value.toString();
					}
					
					if (data[i][13].value != null)
					{
						objCustomCollection.ImgSettings = data[i][13].value.toString();
					}
					
					if (data[i][14].value != null)
					{
						objCustomCollection.ImgMListView = data[i][14].value.toString();
					}
					
					if (data[i][15].value != null)
					{
						objCustomCollection.ImgMItemDetails = data[i][15].value.toString();
					}
					
					if (data[i][16].value != null)
					{
						objCustomCollection.ImgMItemDetailsHeader = data[i][16].value.toString();
					}
					

					if (data[i][17].value != null)
					{
						objCustomCollection.ImgMUserFaver =  data[i][17].value.toString();
					}
					
					if (data[i][18].value != null)
					{
						objCustomCollection.ImgMItemSearch =  data[i][18].value.toString();
					}
					
					if (data[i][19].value != null)
					{
						objCustomCollection.ImgOffers =  data[i][19].value.toString();
					}

					if (data[i][20].value != null)
					{
						objCustomCollection.ImgLocationsList =  data[i][20].value.toString();
					}
					
					if (data[i][21].value != null)
					{
						objCustomCollection.ImgLocationsDetails =  data[i][21].value.toString();
					}
				}
			}
			
			return objCustomCollection;
		}
		return objCustomCollection;
	}

	public Vector<CustomCollection> SelectAll() 
	{
		Vector<CustomCollection> vecCustomCollection = new Vector<CustomCollection>();
		DatabaseHelper.openDataBase();
    	// There is no ORDER BY here, so rows come back in whatever order SQLite returns them.
    	DictionaryEntry[][] data = DatabaseHelper.get("select * from CustomCollection");
		
		if (vecCustomCollection != null)
		{
			vecCustomCollection.clear();
		}
		
		if(data != null)
		{	
			// Each element of data is one table row, and each inner index is a column in table
			// order.
			for (int i = 0; i < data.length; i++) 
			{
				CustomCollection objCustomCollection = new CustomCollection();
				
				// Rows with a null first column are left out; for the rest, Obj2String turns each
				// null column into an empty string, so no field of an added object is null.
				if (data[i][0].value != null)
				{
					objCustomCollection.HomeScreen = Obj2String(data[i][0].value);
					objCustomCollection.BGColor = Obj2String(data[i][1].value);
					objCustomCollection.Seperator = Obj2String(data[i][2].value);
					objCustomCollection.LargeDivide = Obj2String(data[i][3].value);
					objCustomCollection.MainLabel = Obj2String(data[i][4].value);
					objCustomCollection.BannerText = Obj2String(data[i][5].value);
					objCustomCollection.DivideBarText = Obj2String(data[i][6].value);
					objCustomCollection.LineSeparator = Obj2String(data[i][7].value);
					objCustomCollection.ListText = Obj2String(data[i][8].value);
					objCustomCollection.ListNoteText = Obj2String(data[i][9].value);
					objCustomCollection.FontStyle = Obj2String(data[i][10].value);
					objCustomCollection.ImgHome = Obj2String(data[i][11].value);
					objCustomCollection.ImgInfo = Obj2String(data[i][12].value);
					objCustomCollection.ImgSettings = Obj2String(data[i][13].value);
					objCustomCollection.ImgMListView = Obj2String(data[i][14].value);
					objCustomCollection.ImgMItemDetails = Obj2String(data[i][15].value);
					objCustomCollection.ImgMItemDetailsHeader = Obj2String(data[i][16].value);
					objCustomCollection.ImgMUserFaver = Obj2String(data[i][17].value);
					objCustomCollection.ImgMItemSearch = Obj2String(data[i][18].value);
					objCustomCollection.ImgOffers = Obj2String(data[i][19].value);
					objCustomCollection.ImgLocationsList = Obj2String(data[i][20].value);
					objCustomCollection.ImgLocationsDetails = Obj2String(data[i][21].value);
				    
					vecCustomCollection.add(objCustomCollection);
				}
			}
			return vecCustomCollection;
		}
		return vecCustomCollection;
	}
	
	public boolean InsertCustomColors(CustomCollection customColors)
    {
		// A null argument skips all database work.
		if(customColors!=null)
		{
			SQLiteDatabase _database =null;
			try {
				_database = DatabaseHelper.openDataBase();
				// The count, the clearing and the insert run inside one transaction; if a bind or
				// the insert throws, setTransactionSuccessful is skipped, the error is only
				// printed, and endTransaction rolls back what ran in the transaction.
				_database.beginTransaction();
			
				SQLiteStatement stmtInsCheck = _database.compileStatement("SELECT COUNT(*) from CustomCollection");		  
		        // Values are positional: the 22 placeholders fill the table's columns in
		        // definition order, so the binds below must follow that order, HomeScreen first
		        // and ImgLocationsDetails last.
		        SQLiteStatement stmtInsert = _database.compileStatement("INSERT INTO CustomCollection VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		        // A nonzero count means rows already exist; DeleteAll removes them first so the
		        // new row replaces them rather than sitting beside them.
		        if(stmtInsCheck.simpleQueryForLong() != 0)
		        {
		        	DeleteAll();
		        	// bindString throws IllegalArgumentException on null, so all 22 fields must be
		        	// non-null or nothing is stored; an object read by SelectAll meets this,
		        	// because its nulls became empty strings.
		        	stmtInsert.bindString(1, customColors.HomeScreen);
			        stmtInsert.bindString(2, customColors.BGColor);
			        stmtInsert.bindString(3, customColors.Seperator);
			        stmtInsert.bindString(4, customColors.LargeDivide);
			        stmtInsert.bindString(5, customColors.MainLabel);
			        stmtInsert.bindString(6, customColors.BannerText);
			        stmtInsert.bindString(7, customColors.DivideBarText);
			        stmtInsert.bindString(8, customColors.LineSeparator);
			        stmtInsert.bindString(9, customColors.ListText);
			        stmtInsert.bindString(10, customColors.ListNoteText);
			        stmtInsert.bindString(11, customColors.FontStyle);
			        stmtInsert.bindString(12, customColors.ImgHome);
			        stmtInsert.bindString(13, customColors.ImgInfo);
			        stmtInsert.bindString(14, customColors.ImgSettings);
			        stmtInsert.bindString(15, customColors.ImgMListView);
			        stmtInsert.bindString(16, customColors.ImgMItemDetails);
			        stmtInsert.bindString(17, customColors.ImgMItemDetailsHeader);
			        stmtInsert.bindString(18, customColors.ImgMUserFaver);
			        stmtInsert.bindString(19, customColors.ImgMItemSearch);
			        stmtInsert.bindString(20, customColors.ImgOffers);
			        stmtInsert.bindString(21, customColors.ImgLocationsList);
			        stmtInsert.bindString(22, customColors.ImgLocationsDetails);
			        stmtInsert.executeInsert();
		        }
		        else
		        {
			        // The same 22 bindings as the branch above, used when the table is empty.
			        stmtInsert.bindString(1, customColors.HomeScreen);
			        stmtInsert.bindString(2, customColors.BGColor);
			        stmtInsert.bindString(3, customColors.Seperator);
			        stmtInsert.bindString(4, customColors.LargeDivide);
			        stmtInsert.bindString(5, customColors.MainLabel);
			        stmtInsert.bindString(6, customColors.BannerText);
			        stmtInsert.bindString(7, customColors.DivideBarText);
			        stmtInsert.bindString(8, customColors.LineSeparator);
			        stmtInsert.bindString(9, customColors.ListText);
			        stmtInsert.bindString(10, customColors.ListNoteText);
			        stmtInsert.bindString(11, customColors.FontStyle);
			        stmtInsert.bindString(12, customColors.ImgHome);
			        stmtInsert.bindString(13, customColors.ImgInfo);
			        stmtInsert.bindString(14, customColors.ImgSettings);
			        stmtInsert.bindString(15, customColors.ImgMListView);
			        stmtInsert.bindString(16, customColors.ImgMItemDetails);
			        stmtInsert.bindString(17, customColors.ImgMItemDetailsHeader);
			        stmtInsert.bindString(18, customColors.ImgMUserFaver);
			        stmtInsert.bindString(19, customColors.ImgMItemSearch);
			        stmtInsert.bindString(20, customColors.ImgOffers);
			        stmtInsert.bindString(21, customColors.ImgLocationsList);
			        stmtInsert.bindString(22, customColors.ImgLocationsDetails);
			        stmtInsert.executeInsert();
		        }			        
		        
		        // Reached only when every step above succeeded; without this call endTransaction
		        // would discard the insert.
		        _database.setTransactionSuccessful();
		        stmtInsCheck.close(); 
		        stmtInsert.close();
			}
			catch(Exception e)
			{e.printStackTrace();}
			finally
			{_database.endTransaction();}
		}
		return false;
	}

	public boolean DeleteAll() 
	{
		DatabaseHelper.openDataBase();
		boolean isDeleted = true;
		try
		{
			// Removes every row; InsertCustomColors relies on this to clear the table before
			// writing its single row.
			DatabaseHelper._database.execSQL("DELETE FROM CustomCollection"); 
		} 
		catch (Exception e)
		{
			isDeleted = false;
		}
		return isDeleted;
	}
}
