/*
 * Keeps fan gallery entries in the FansMedia table, each identified by FansGalleryUid, and mirrors
 * the last non-empty read in AppConstants.vectFansMedia. InsertFansMedia is the bulk path: it
 * looks up each incoming entry by uid and sends it to Update when found or to Insert otherwise.
 * Insert runs its own uid lookup too, so a direct call does not add a second row for a uid already
 * present. Update, Delete and every lookup match on FansGalleryUid alone.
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
import com.ixratro.objects.FansMedia;

import java.util.Vector;

public class FansMediaManager extends BaseBusinessLayer<FansMedia> {

	@Override
	public boolean Insert(BaseBusinessEntity obj)
	{
		ContentValues val;
		FansMedia objFansMedia=(FansMedia)obj;
		DictionaryEntry[][] dbOut;
		boolean blnStatus=false;
		try{DatabaseHelper.openDataBase();}catch(Exception e){}
		// The uid is escaped as a string literal before it is placed in the query.
		String sQuery="SELECT FansGalleryUid FROM FansMedia WHERE FansGalleryUid="+DatabaseUtils.sqlEscapeString(String.valueOf(objFansMedia.FansGalleryUid));
		dbOut =  DatabaseHelper.get(sQuery);
		// an existing row is left untouched
		if(dbOut!=null && dbOut[0][0]!=null)
			Log.i("called if","here");
		else
		{
		try
		{
			val = new ContentValues();
			val.put("Description", objFansMedia.Description);
			val.put("ExactImage", objFansMedia.ExactImage);
			val.put("FansGalleryUid", objFansMedia.FansGalleryUid);
			val.put("FanName", objFansMedia.FanName);
			val.put("EMailId", objFansMedia.EMailId);
			val.put("FanImgName", objFansMedia.FanImgName);
			val.put("ThumbnailPath", objFansMedia.ThumbnailPath);
			val.put("FanComment", objFansMedia.FanComment);
			val.put("IsActive", objFansMedia.IsActive);
			val.put("OrderNo", objFansMedia.OrderNo);
			val.put("bStatus", objFansMedia.bStatus);
			DatabaseHelper.openDataBase().insert("FansMedia", null, val);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
			// A true result means no row with this uid was found and an insert was attempted; a
			// uid that is already stored gives false.
			blnStatus=true;
		}
		return blnStatus;
	}

	@Override
	public boolean Update(BaseBusinessEntity obj)
	{
		ContentValues val;
		FansMedia objFansMedia=(FansMedia)obj;
		boolean blnStatus=false;
		try{DatabaseHelper.openDataBase();}catch(Exception e){}
			val=new ContentValues();
			val.put("Description", objFansMedia.Description);
			val.put("ExactImage", objFansMedia.ExactImage);
			// All eleven columns are rewritten, including the uid that the WHERE clause matches
			// on.
			val.put("FansGalleryUid", objFansMedia.FansGalleryUid);
			val.put("FanName", objFansMedia.FanName);
			val.put("EMailId", objFansMedia.EMailId);
			val.put("FanImgName", objFansMedia.FanImgName);
			val.put("ThumbnailPath", objFansMedia.ThumbnailPath);
			val.put("FanComment", objFansMedia.FanComment);
			val.put("IsActive", objFansMedia.IsActive);
			val.put("OrderNo", objFansMedia.OrderNo);
			val.put("bStatus", objFansMedia.bStatus);
			try {
					// The update replaces every column of the row that has the given uid.
					DatabaseHelper._database.update("FansMedia", val,
					"FansGalleryUid=?", new String[]{String.valueOf(objFansMedia.FansGalleryUid)});
					SQLiteDatabase.releaseMemory();
			} catch (Exception exe) {
			}
		return blnStatus;
	}

	@Override
	public boolean Delete(BaseBusinessEntity obj) {
		DatabaseHelper.openDataBase();
		boolean blnStatus=false;
		FansMedia objFansMedia=(FansMedia)obj;
		try
		{
			// When no database handle is open, nothing is deleted and false is returned.
			if(DatabaseHelper._database!=null)
			{
				DatabaseHelper._database.execSQL("DELETE FROM FansMedia WHERE FansGalleryUid = ?", new Object[]{objFansMedia.FansGalleryUid});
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
	public Vector<FansMedia> SelectAll() {
		Vector<FansMedia> vecFansMedia=new Vector<FansMedia>();
		FansMedia objFansMedia=null;
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] dbOut=DatabaseHelper.get("select * from FansMedia");
		
		if(vecFansMedia!=null)
			vecFansMedia.clear();
		
		if(dbOut!=null)
		{
			for(int i=0;i<dbOut.length;i++)
			{
				objFansMedia=new FansMedia();
				
				// Rows whose first column, Description, is null are skipped, so an entry stored
				// without a description never appears in the result.
				if(dbOut[i][0].value!=null)
				{
					// Columns are read by position, in the table's order.
					objFansMedia.Description = Obj2String(dbOut[i][0].value);
					objFansMedia.ExactImage = Obj2String(dbOut[i][1].value);
					objFansMedia.FansGalleryUid = Obj2String(dbOut[i][2].value);
					objFansMedia.FanName = Obj2String(dbOut[i][3].value);
					objFansMedia.EMailId = Obj2String(dbOut[i][4].value);
					objFansMedia.FanImgName = Obj2String(dbOut[i][5].value);
					objFansMedia.ThumbnailPath = Obj2String(dbOut[i][6].value);
					objFansMedia.FanComment = Obj2String(dbOut[i][7].value);
					objFansMedia.IsActive = Obj2String(dbOut[i][8].value);
					objFansMedia.OrderNo = Obj2String(dbOut[i][9].value);
					objFansMedia.bStatus = Obj2String(dbOut[i][10].value);
					vecFansMedia.add(objFansMedia);
				}
			}
		}

		// The AppConstants cache is replaced only when rows were read, so an empty table leaves
		// the previous cached vector in place; the clone keeps later adds or removals on the
		// returned vector out of the cache.
		if(vecFansMedia.size()>0)
			AppConstants.vectFansMedia=(Vector<FansMedia>)vecFansMedia.clone();
		
		return vecFansMedia;
	}

	
	public void InsertFansMedia(Vector<FansMedia> vecFansMedia)
	{
		// Entries are processed in order, so two entries with the same uid in one batch end with
		// the later entry's values: the first is inserted and the second then finds it and updates
		// it.
		if(vecFansMedia.size()>0)
		{
			for(int i=0;i<vecFansMedia.size();i++)
			{
				// entries are read from the passed vector
				FansMedia objFansMedia = vecFansMedia.get(i);
				// Each entry is then looked up in the table by its FansGalleryUid.
				DictionaryEntry[][] dbOut=DatabaseHelper.get("SELECT FansGalleryUid FROM FansMedia WHERE FansGalleryUid="+DatabaseUtils.sqlEscapeString(String.valueOf(objFansMedia.FansGalleryUid)));
				// A non-null result means the uid is already stored, so the entry overwrites it;
				// otherwise Insert runs, which repeats the uid check before writing.
				if(dbOut!=null)
				{
					Update(objFansMedia);
				}
				else
				{
					Insert(objFansMedia);
				}
			}
		}
		
	}	
	
}
