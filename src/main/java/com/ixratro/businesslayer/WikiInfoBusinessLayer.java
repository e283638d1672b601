/*
 * Mirrors WikiInfo entities to and from the WikiInfo table through the shared DatabaseHelper,
 * opening it before use. InsertDetails upserts a batch: it checks each WikiId with hasWikiInfo and
 * routes the entity to Update or Insert. SelectAll reads every row back into entities and, when
 * there are any, caches a copy in AppConstants.vectWikiInfo.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ixratro.common.AppConstants;
import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.WikiInfoObjects;

import java.util.Vector;

public class WikiInfoBusinessLayer extends BaseBusinessLayer<WikiInfoObjects>{
	
	public boolean Insert(BaseBusinessEntity object) {
		WikiInfoObjects objWikiInfo = (WikiInfoObjects) object;
		
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception e) { }
		
		ContentValues values = new ContentValues();
		values.put("WikiId", objWikiInfo.WikiId);
		values.put("WikiName", objWikiInfo.WikiName);
		values.put("WikiDescription", objWikiInfo.WikiDescription);
		
		try {
			DatabaseHelper.openDataBase().insert("WikiInfo", null, values);
		} catch (Exception e) { }

		return true;
	}
	
	public boolean Update(BaseBusinessEntity object) {
		WikiInfoObjects objWikiInfo = (WikiInfoObjects) object;
		
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception e) { }

		ContentValues values = new ContentValues();
		values.put("WikiId", objWikiInfo.WikiId);
		values.put("WikiName", objWikiInfo.WikiName);
		values.put("WikiDescription", objWikiInfo.WikiDescription);
		
		try {
			DatabaseHelper._database.update("WikiInfo", values, "WikiId=?", new String[] { String.valueOf(objWikiInfo.WikiId) });
			SQLiteDatabase.releaseMemory();
		} catch (Exception e) { }

		return false;
	}
	
   public boolean Delete(BaseBusinessEntity object) {
		
		DatabaseHelper.openDataBase();	
		
		WikiInfoObjects obj=(WikiInfoObjects)object;
		
		boolean isDeleted=true;
		try {
			DatabaseHelper._database.execSQL("DELETE FROM WikiInfo"
					+ " WHERE WikiId = ?", new Object[] { obj.WikiId });
		} catch (Exception e) {

			isDeleted = false;
		}

		return isDeleted;

	}
	
	/**
	 * Returns an empty vector, not null, when the table has no rows or the helper returns null.
	 */
	public Vector<WikiInfoObjects> SelectAll(){
		Vector<WikiInfoObjects> vecWikiInfo = new Vector<WikiInfoObjects>();
		
		DatabaseHelper.openDataBase();
		
		// Each row arrives as an array of entries read by position: column 0 becomes WikiId, 1
		// becomes WikiName and 2 becomes WikiDescription, so this depends on the table's column
		// order.
		DictionaryEntry[][] data = DatabaseHelper.get("select * from WikiInfo");
		
			if (vecWikiInfo != null)
				vecWikiInfo.clear();
				if (data != null) {
					for (int i = 0; i < data.length; i++) {
						WikiInfoObjects objWikiInfo = new WikiInfoObjects();
						// Rows whose first column is null are skipped; the other two columns go
						// through toString and so must be non-null.
						if (data[i][0].value != null) {
							objWikiInfo.WikiId = data[i][0].value.toString();
							objWikiInfo.WikiName = data[i][1].value.toString();
							objWikiInfo.WikiDescription  = data[i][2].value.toString() ;
							vecWikiInfo.add(objWikiInfo);
						}
					}
				}

				// Only a non-empty result replaces the cache, so an empty table leaves the
				// previous cached list in place; a clone is stored, so adding to or removing from
				// the returned vector does not change AppConstants.vectWikiInfo.
				if (vecWikiInfo.size() > 0) {

					AppConstants.vectWikiInfo = (Vector<WikiInfoObjects>) vecWikiInfo
							.clone();
				}
		return vecWikiInfo;
	}

	public void InsertDetails(Vector<WikiInfoObjects> vecWikiInfo) {
		
		// Example: for ids "1" and "2" where only "1" is already stored, "1" goes to Update and
		// "2" to Insert; an empty vector writes nothing.
		if (vecWikiInfo.size() > 0) {

			for (int i = 0; i < vecWikiInfo.size(); i++) {

				WikiInfoObjects objWikiInfo = vecWikiInfo.get(i);

				if (hasWikiInfo(objWikiInfo.WikiId))
					Update(objWikiInfo);
				else
					Insert(objWikiInfo);
			}
		}
	}

	private boolean hasWikiInfo(String wikiId) {
		// The id is bound as a query argument, and the cursor is closed in finally even after the
		// count has been returned.
		Cursor cursor = DatabaseHelper.openDataBase().rawQuery("SELECT WikiId FROM WikiInfo WHERE WikiId=?", new String[] { String.valueOf(wikiId) });
		try {
			return cursor.getCount() > 0;
		} finally {
			cursor.close();
		}
	}

}
