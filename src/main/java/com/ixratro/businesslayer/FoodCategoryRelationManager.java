/*
 * Manages the links between food items and categories in the foodCategoryRelation table, where
 * each row holds an itemid and a categoryid. InsertDetails saves a batch by checking each pair and
 * calling Update or Insert. SelectAll reads the whole table back and caches a copy in
 * AppConstants.vectfoodCategoryRelation when it finds rows. Delete differs from the save path by
 * matching on itemid alone.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ixratro.common.AppConstants;
import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.foodCategoryRelation;

import java.util.Vector;

/**
 * Links food items to categories, matching rows by itemid and categoryid when saving.
 */
public class FoodCategoryRelationManager extends BaseBusinessLayer<foodCategoryRelation> {

	@Override
	public boolean Insert(BaseBusinessEntity obj)
	{
		ContentValues val;
		foodCategoryRelation objfoodCategoryRelation=(foodCategoryRelation)obj;
		try{DatabaseHelper.openDataBase();}catch(Exception e){}
		val = new ContentValues();
		val.put("itemid", objfoodCategoryRelation.itemid);
		// Only the two id columns are written; there is no duplicate check here, so a direct call
		// can add a second row for a stored pair, which InsertDetails avoids by checking first.
		val.put("categoryid", objfoodCategoryRelation.categoryid);
	
		try {
			DatabaseHelper.openDataBase().insert("foodCategoryRelation", null, val);
		} catch (Exception exe) {
		}
		return true;
	}

	@Override
	public boolean Update(BaseBusinessEntity obj)
	{
		ContentValues val;
		boolean blnStatus=false;
		foodCategoryRelation objfoodCategoryRelation=(foodCategoryRelation)obj;
		try{DatabaseHelper.openDataBase();}catch(Exception e){}
			val=new ContentValues();
			val.put("itemid", objfoodCategoryRelation.itemid);
			val.put("categoryid", objfoodCategoryRelation.categoryid);
	
				try {
						// Both itemid and categoryid are matched, so other links of the item
						// are kept.
						DatabaseHelper._database.update("foodCategoryRelation", val,"itemid=? AND categoryid=?", new String[]{String.valueOf(objfoodCategoryRelation.itemid), String.valueOf(objfoodCategoryRelation.categoryid)});
						SQLiteDatabase.releaseMemory();
				} catch (Exception exe) {
				}
		
		return blnStatus;
	}

	@Override
	public boolean Delete(BaseBusinessEntity obj) {
		DatabaseHelper.openDataBase();
		boolean blnStatus=false;
		foodCategoryRelation objfoodCategoryRelation=(foodCategoryRelation)obj;
		try
		{
			if(DatabaseHelper._database!=null)
			{
				// Only itemid is matched, so every category link of the item is removed, not just
				// the one for the categoryid held in obj; an item linked to categories 3 and 5
				// loses both rows.
				DatabaseHelper._database.execSQL("DELETE FROM foodCategoryRelation WHERE itemid = ?", new Object[]{objfoodCategoryRelation.itemid});
				blnStatus=true;
			}
		}
		catch(Exception exe)
		{
			blnStatus=false;
		}
		
		return blnStatus;
	}

	@Override
	public Vector<foodCategoryRelation> SelectAll() {
		Vector<foodCategoryRelation> vecfoodCategoryRelation=new Vector<foodCategoryRelation>();
		foodCategoryRelation objfoodCategoryRelation=null;
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] dbOut=DatabaseHelper.get("select * from foodCategoryRelation");
		if(vecfoodCategoryRelation!=null)
			vecfoodCategoryRelation.clear();
		if(dbOut!=null)
		{
			for(int i=0;i<dbOut.length;i++)
			{
				objfoodCategoryRelation=new foodCategoryRelation();
				// Rows whose itemid is null are skipped.
				if(dbOut[i][0].value!=null)
				{
					// Columns are read by position: index 0 is itemid and index 1 is categoryid.
					objfoodCategoryRelation.itemid=dbOut[i][0].value.toString();
					objfoodCategoryRelation.categoryid=dbOut[i][1].value.toString();
					vecfoodCategoryRelation.add(objfoodCategoryRelation);
				}
								
			}
		}
		// As in the other managers, the AppConstants cache is replaced by a copy only when rows
		// were found, so an empty table leaves the previous cache in place.
		if(vecfoodCategoryRelation.size()>0)
			AppConstants.vectfoodCategoryRelation=(Vector<foodCategoryRelation>)vecfoodCategoryRelation.clone();
		
		return vecfoodCategoryRelation;
	}
	
	public void InsertDetails(Vector<foodCategoryRelation> vecfoodCategoryRelation)
	{
		// An empty vector makes no database calls, and entries are saved in vector order.
		if(vecfoodCategoryRelation.size()>0)
		{
			for(int i=0;i<vecfoodCategoryRelation.size();i++)
			{
				foodCategoryRelation objfoodCategoryRelation=vecfoodCategoryRelation.get(i);
				// An existing row for the same itemid and categoryid sends the entry to Update;
				// otherwise it is inserted.
				DictionaryEntry[][] dbOut=DatabaseHelper.get("SELECT itemid from foodCategoryRelation where itemid="+DatabaseUtils.sqlEscapeString(String.valueOf(objfoodCategoryRelation.itemid))+" AND categoryid="+DatabaseUtils.sqlEscapeString(String.valueOf(objfoodCategoryRelation.categoryid)));
				if(dbOut!=null)
				{
					Update(objfoodCategoryRelation);
				}
				else
				{
					Insert(objfoodCategoryRelation);
				}
			}
		}
	}	
	
}
