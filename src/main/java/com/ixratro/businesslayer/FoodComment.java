/*
 * Stores reviews of food items in the foodcomment table, where each review is identified by the
 * pair itemid and ReviewId. InsertDetails takes a batch of reviews, looks each pair up and sends
 * it to Update or Insert. SelectAll loads every review, converting each column to a string, and
 * caches a copy in AppConstants.vectfoodcomment when any were read. Update and Delete also match
 * on both ids, so other reviews of the same item are left alone.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ixratro.common.AppConstants;
import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.foodcomment;

import java.util.Vector;

public class FoodComment extends BaseBusinessLayer<foodcomment> {

	@Override
	public boolean Insert(BaseBusinessEntity obj)
	{
		ContentValues val;
		foodcomment objfoodcomment=(foodcomment)obj;
		try{DatabaseHelper.openDataBase();}catch(Exception e){}
		val = new ContentValues();
			// All eight columns are written; no lookup happens here, so calling Insert directly
			// for a stored itemid and ReviewId pair adds a second row.
			val.put("itemid", objfoodcomment.itemid);
			val.put("ReviewId", objfoodcomment.ReviewId);
			val.put("iPhoneUserName", objfoodcomment.iPhoneUserName);
			val.put("iPhoneUserEmailID", objfoodcomment.iPhoneUserEmailID);
			val.put("FoodItemReview", objfoodcomment.FoodItemReview);
			val.put("ReviewStar", objfoodcomment.ReviewStar);
			val.put("ReviewDate", objfoodcomment.ReviewDate);
			val.put("ReviewStatus", objfoodcomment.ReviewStatus);
			
			try {
				DatabaseHelper.openDataBase().insert("foodcomment", null, val);
			} catch (Exception exe) {
			}
		return true;
	}

	@Override
	public boolean Update(BaseBusinessEntity obj)
	{
		ContentValues val;
		boolean blnStatus=false;
		foodcomment objfoodcomment=(foodcomment)obj;
		try{DatabaseHelper.openDataBase();}catch(Exception e){}
			val=new ContentValues();
			val.put("itemid", objfoodcomment.itemid);
			val.put("ReviewId", objfoodcomment.ReviewId);
			val.put("iPhoneUserName", objfoodcomment.iPhoneUserName);
			val.put("iPhoneUserEmailID", objfoodcomment.iPhoneUserEmailID);
			val.put("FoodItemReview", objfoodcomment.FoodItemReview);
			val.put("ReviewStar", objfoodcomment.ReviewStar);
			val.put("ReviewDate", objfoodcomment.ReviewDate);
			val.put("ReviewStatus", objfoodcomment.ReviewStatus);
				try {
						// The match is on itemid and ReviewId, so only this review is overwritten.
						DatabaseHelper._database.update("foodcomment", val,"itemid=? AND ReviewId=?", new String[]{String.valueOf(objfoodcomment.itemid), String.valueOf(objfoodcomment.ReviewId)});
						// SQLiteDatabase.releaseMemory asks SQLite to free memory it does not need
						// after the write.
						SQLiteDatabase.releaseMemory();
				} catch (Exception exe) {
				}
		return blnStatus;
	}

	@Override
	public boolean Delete(BaseBusinessEntity obj) {
		DatabaseHelper.openDataBase();
		boolean blnStatus=false;
		foodcomment objfoodcomment=(foodcomment)obj;
		try
		{
			// When no database handle is open, nothing is deleted and false is returned.
			if(DatabaseHelper._database!=null)
			{
				// Deletes only the review of the item with this ReviewId.
				DatabaseHelper._database.execSQL("DELETE FROM foodcomment WHERE itemid = ? AND ReviewId = ?", new Object[]{objfoodcomment.itemid, objfoodcomment.ReviewId});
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
	public Vector<foodcomment> SelectAll() {
		Vector<foodcomment> vecfoodcomment=new Vector<foodcomment>();
		foodcomment objfoodcomment=null;
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] dbOut=DatabaseHelper.get("select * from foodcomment");
		if(vecfoodcomment!=null)
			vecfoodcomment.clear();
		
		if(dbOut!=null)
		{
			for(int i=0;i<dbOut.length;i++)
			{
				objfoodcomment=new foodcomment();
				// Rows with a null itemid are skipped, and the others are read by position as
				// itemid, ReviewId, user name, email, review text, stars, date and status.
				if(dbOut[i][0].value!=null)
				{
					objfoodcomment.itemid=dbOut[i][0].value.toString();
					objfoodcomment.ReviewId=dbOut[i][1].value.toString();
					objfoodcomment.iPhoneUserName=dbOut[i][2].value.toString();
					objfoodcomment.iPhoneUserEmailID=dbOut[i][3].value.toString();
					objfoodcomment.FoodItemReview=dbOut[i][4].value.toString();
					objfoodcomment.ReviewStar=dbOut[i][5].value.toString();
					objfoodcomment.ReviewDate=dbOut[i][6].value.toString();
					objfoodcomment.ReviewStatus=dbOut[i][7].value.toString();
					vecfoodcomment.add(objfoodcomment);
				}
								
			}
		}
		// An empty result leaves the previous AppConstants.vectfoodcomment in place; otherwise the
		// cache is replaced by a copy of the returned vector.
		if(vecfoodcomment.size()>0)
			AppConstants.vectfoodcomment=(Vector<foodcomment>)vecfoodcomment.clone();		
		
		return vecfoodcomment;
	}
	
	public void InsertDetails(Vector<foodcomment> vecfoodcomment)
	{
		// Entries are handled in order, so a pair that appears twice in one batch is inserted once
		// and then updated with the later entry's values.
		if(vecfoodcomment.size()>0)
		{
			for(int i=0;i<vecfoodcomment.size();i++)
			{
				foodcomment objfoodcomment=vecfoodcomment.get(i);
				// The check uses itemid and ReviewId, so a second review for the same item goes to
				// Insert, not to Update.
				DictionaryEntry[][] dbOut=DatabaseHelper.get("SELECT itemid from foodcomment where itemid="+DatabaseUtils.sqlEscapeString(String.valueOf(objfoodcomment.itemid))+" and ReviewId="+DatabaseUtils.sqlEscapeString(String.valueOf(objfoodcomment.ReviewId)));
				// A non-null result means the pair is already stored, so Update overwrites all its
				// columns with the entry's values.
				if(dbOut!=null)
				{
					Update(objfoodcomment);
				}
				else
				{
					Insert(objfoodcomment);
				}
			}
		}
	}	
	
}
