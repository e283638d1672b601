/*
 * Maps Offer entities to rows of the SQLite Offer table and keeps the eventlocationrelation table
 * that links each offer to locations. Single-row writes go through ContentValues keyed by OfferId,
 * while InsertDetails loads a whole batch in one transaction, inserting new ids with a compiled
 * 30-column statement and routing known ids to Update. The readers turn DatabaseHelper.get result
 * grids into Offer objects by fixed column position 0 to 29, so the table's column order, the
 * INSERT placeholder order and these indices must stay aligned. Methods reach the database through
 * DatabaseHelper's shared connection, mostly calling openDataBase before use.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixratro.common.AppConstants;
import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.Offer;
import com.ixratro.objects.OfferEventLocationId;

import java.util.Vector;

public class OffersBusinessLayer extends BaseBusinessLayer<Offer> {

	/**
	 * Turns any value into a quoted SQL string literal for the queries built by concatenation:
	 * String.valueOf, then DatabaseUtils.sqlEscapeString wraps it in single quotes and doubles
	 * inner quotes, so 42 becomes '42' and O'Hara becomes 'O''Hara'. A null value becomes the text
	 * 'null', not SQL NULL.
	 */
	private static String sqlLiteral(Object value)
	{
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	/**
	 * Writes one Offer by column name, so column order does not matter here. Failures of
	 * openDataBase and insert are swallowed, and SQLiteDatabase.insert reports a failed row by
	 * returning -1, which is discarded, so the method returns true on every path.
	 */
	@Override
	public boolean Insert(BaseBusinessEntity entity_p)
	{
		Offer objOffer = (Offer)entity_p;

		try
		{
			DatabaseHelper.openDataBase();
		}
		catch(Exception ex)
		{

		}
		ContentValues cv=new ContentValues();		

		cv.put("OfferId", objOffer.OfferId);
		cv.put("OfferTypeId", objOffer.OfferTypeId);
		cv.put("OfferText", objOffer.OfferText);
		cv.put("ExpirationDate", objOffer.ExpirationDate);

		cv.put("EventName", objOffer.EventName);
		cv.put("EventStartTime", objOffer.EventStartTime);
		cv.put("EventEndTime", objOffer.EventEndTime);

		cv.put("EventDate", objOffer.EventDate);
		cv.put("EventImage", objOffer.EventImage);
		cv.put("EventURL", objOffer.EventURL);
		cv.put("Phone", objOffer.Phone);

		cv.put("TicketURL", objOffer.TicketURL);
		cv.put("EventActive", objOffer.EventActive);

		cv.put("bStatus", objOffer.bStatus);
		cv.put("orderNo", objOffer.orderNo);
		cv.put("EventVedio", objOffer.EventVedio);
		cv.put("IsAllowSharing", objOffer.IsAllowSharing);
		cv.put("isEventRepeat", objOffer.isEventRepeat);
		cv.put("EventDes", objOffer.EventDes);
		
		cv.put("IsWebLink", objOffer.IsWebLink);
		cv.put("WebLinkUrl", objOffer.WebLinkUrl);
 		cv.put("StartDate", objOffer.StartDate);
		cv.put("EndDate", objOffer.EndDate);
		cv.put("IsGoDirectWebLink", objOffer.IsGoDirectWebLink);
		cv.put("IsVideo", objOffer.IsVideo);
		cv.put("Video", objOffer.Video);
		cv.put("IsPhoneNo",objOffer.IsPhoneNo);
		cv.put("PhoneNo",objOffer.PhoneNo);
		cv.put("IsDescription",objOffer.IsDescription);
		cv.put("Description", objOffer.Description);

		try
		{
			DatabaseHelper.openDataBase().insert("Offer", null, cv);
		}
		catch(Exception ex)
		{

		}
		return true;			
	}

	/**
	 * Rewrites every column of the row whose OfferId matches; OfferId is also among the values but
	 * equals the key, so the id itself never changes. Returns true whenever the update call does
	 * not throw, including when no row matched, and false only when it throws. The write goes
	 * through the shared DatabaseHelper._database after openDataBase.
	 */
	@Override
	public boolean Update(BaseBusinessEntity entity_p)
	{		
		Offer objOffer = (Offer)entity_p;
		try
		{
			DatabaseHelper.openDataBase();
		}
		catch(Exception ex)
		{

		}
		ContentValues cv=new ContentValues();
		
		cv.put("OfferId", objOffer.OfferId);
		cv.put("OfferTypeId", objOffer.OfferTypeId);
		cv.put("OfferText", objOffer.OfferText);
		cv.put("ExpirationDate", objOffer.ExpirationDate);

		cv.put("EventName", objOffer.EventName);
		cv.put("EventStartTime", objOffer.EventStartTime);
		cv.put("EventEndTime", objOffer.EventEndTime);

		cv.put("EventDate", objOffer.EventDate);
		cv.put("EventImage", objOffer.EventImage);
		cv.put("EventURL", objOffer.EventURL);
		cv.put("Phone", objOffer.Phone);

		cv.put("TicketURL", objOffer.TicketURL);
		cv.put("EventActive", objOffer.EventActive);

		cv.put("bStatus", objOffer.bStatus);
		cv.put("orderNo", objOffer.orderNo);
		cv.put("EventVedio", objOffer.EventVedio);
		cv.put("IsAllowSharing", objOffer.IsAllowSharing);
		cv.put("isEventRepeat", objOffer.isEventRepeat);
		cv.put("EventDes", objOffer.EventDes);
		cv.put("IsWebLink", objOffer.IsWebLink);
		cv.put("WebLinkUrl", objOffer.WebLinkUrl);
 		cv.put("StartDate", objOffer.StartDate);
		cv.put("EndDate", objOffer.EndDate);
		cv.put("IsGoDirectWebLink", objOffer.IsGoDirectWebLink);
		cv.put("IsVideo", objOffer.IsVideo);
		cv.put("Video", objOffer.Video);
		cv.put("IsPhoneNo",objOffer.IsPhoneNo);
		cv.put("PhoneNo",objOffer.PhoneNo);
		cv.put("IsDescription",objOffer.IsDescription);
		cv.put("Description", objOffer.Description);
		try
		{
			DatabaseHelper._database.update("Offer", cv, "OfferId=?", new String[]{objOffer.OfferId});
			// Static call asking SQLite to free heap memory it does not need; it does not touch
			// the row just written.
			SQLiteDatabase.releaseMemory();
			return true;
		}
		catch(Exception ex)
		{

		}
		return false;
	}

	/**
	 * OfferId is passed as a bound parameter. blnResult is set to true before execSQL, so the
	 * result is false only if execSQL throws; deleting an id with no row still returns true.
	 * Linked eventlocationrelation rows are left in place.
	 */
	@Override
	public boolean Delete(BaseBusinessEntity entity_p)
	{
		boolean blnResult=false;
		DatabaseHelper.openDataBase();
		Offer objOffer = (Offer)entity_p;
		try
		{
			blnResult=true;
			DatabaseHelper._database.execSQL("DELETE FROM Offer WHERE OfferId = ?", new Object[]{objOffer.OfferId});
		}
		catch(Exception ex)
		{
			blnResult=false;
		}
		return blnResult;
	}

	/**
	 * Builds one Offer per row of the Offer table, reading columns by position; rows whose first
	 * column (OfferId) is null are skipped. Positions 23, 24, 26 and 28 are read through Obj2Int
	 * into int fields, the rest through Obj2String. A null result from get yields an empty vector
	 * rather than null.
	 */
	@Override
	public Vector<Offer> SelectAll()
	{
		Vector<Offer> vecOffers = new Vector<Offer>();
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] objDictionaryOffer = DatabaseHelper.get("select * from Offer");
		if(vecOffers != null) {
			vecOffers.clear();
		}
		if(objDictionaryOffer != null)
		{
			int i =0;
			for (i=0; i<objDictionaryOffer.length; i++)
			{	
				Offer objOffer = new Offer();
				if(objDictionaryOffer[i][0].value!=null){
				objOffer.OfferId = Obj2String(objDictionaryOffer[i][0].value);
				objOffer.OfferTypeId = Obj2String(objDictionaryOffer[i][1].value);
				objOffer.OfferText = Obj2String(objDictionaryOffer[i][2].value);				
				objOffer.ExpirationDate = Obj2String(objDictionaryOffer[i][3].value);		
				objOffer.EventName = Obj2String(objDictionaryOffer[i][4].value);		
				objOffer.EventStartTime = Obj2String(objDictionaryOffer[i][5].value);	
				objOffer.EventEndTime = Obj2String(objDictionaryOffer[i][6].value);		
				objOffer.EventDate = Obj2String(objDictionaryOffer[i][7].value);		
				objOffer.EventImage = Obj2String(objDictionaryOffer[i][8].value);	
				objOffer.EventURL = Obj2String(objDictionaryOffer[i][9].value);			
				objOffer.Phone = Obj2String(objDictionaryOffer[i][10].value);		
				objOffer.TicketURL = Obj2String(objDictionaryOffer[i][11].value);		
				objOffer.EventActive = Obj2String(objDictionaryOffer[i][12].value);	
				objOffer.bStatus = Obj2String(objDictionaryOffer[i][13].value);	
				objOffer.orderNo = Obj2String(objDictionaryOffer[i][14].value);
				objOffer.EventVedio = Obj2String(objDictionaryOffer[i][15].value);
				objOffer.IsAllowSharing = Obj2String(objDictionaryOffer[i][16].value);
				objOffer.isEventRepeat = Obj2String(objDictionaryOffer[i][17].value);		
				objOffer.EventDes = Obj2String(objDictionaryOffer[i][18].value);
				objOffer.IsWebLink = Obj2String(objDictionaryOffer[i][19].value);		
				objOffer.WebLinkUrl = Obj2String(objDictionaryOffer[i][20].value);	
				objOffer.StartDate = Obj2String(objDictionaryOffer[i][21].value);		
				objOffer.EndDate = Obj2String(objDictionaryOffer[i][22].value);		
				objOffer.IsGoDirectWebLink = Obj2Int(objDictionaryOffer[i][23].value);
				objOffer.IsVideo = Obj2Int(objDictionaryOffer[i][24].value);
				objOffer.Video = Obj2String(objDictionaryOffer[i][25].value);	
				objOffer.IsPhoneNo = Obj2Int(objDictionaryOffer[i][26].value);
				objOffer.PhoneNo = Obj2String(objDictionaryOffer[i][27].value);
				objOffer.IsDescription = Obj2Int(objDictionaryOffer[i][28].value);
				objOffer.Description = Obj2String(objDictionaryOffer[i][29].value);
				vecOffers.add(objOffer);
			
				}
			}		
			return vecOffers;
		}
		else
		{
			return vecOffers;
		}
	}
	/**
	 * Loads the Offer with the given id, escaping it through sqlLiteral, and reads only row 0 of
	 * the result. If get returns null the returned Offer keeps its default field values, so a
	 * non-null result does not by itself mean the offer exists.
	 */
	public Offer SelectOffer(String offerID)
	{
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] objDictionaryOffer = DatabaseHelper.get("select * from Offer"
											+" where OfferId="+sqlLiteral(offerID));
		Offer objOffer = new Offer();
		if(objDictionaryOffer != null)
		{
			objOffer.OfferId = Obj2String(objDictionaryOffer[0][0].value);
			objOffer.OfferTypeId = Obj2String(objDictionaryOffer[0][1].value);
			objOffer.OfferText = Obj2String(objDictionaryOffer[0][2].value);				
			objOffer.ExpirationDate = Obj2String(objDictionaryOffer[0][3].value);		
			objOffer.EventName = Obj2String(objDictionaryOffer[0][4].value);		
			objOffer.EventStartTime = Obj2String(objDictionaryOffer[0][5].value);	
			objOffer.EventEndTime = Obj2String(objDictionaryOffer[0][6].value);		
			objOffer.EventDate = Obj2String(objDictionaryOffer[0][7].value);		
			objOffer.EventImage = Obj2String(objDictionaryOffer[0][8].value);	
			objOffer.EventURL = Obj2String(objDictionaryOffer[0][9].value);			
			objOffer.Phone = Obj2String(objDictionaryOffer[0][10].value);		
			objOffer.TicketURL = Obj2String(objDictionaryOffer[0][11].value);		
			objOffer.EventActive = Obj2String(objDictionaryOffer[0][12].value);	
			objOffer.bStatus = Obj2String(objDictionaryOffer[0][13].value);	
			objOffer.orderNo = Obj2String(objDictionaryOffer[0][14].value);
			objOffer.EventVedio = Obj2String(objDictionaryOffer[0][15].value);
			objOffer.IsAllowSharing = Obj2String(objDictionaryOffer[0][16].value);
			objOffer.isEventRepeat = Obj2String(objDictionaryOffer[0][17].value);
			objOffer.EventDes = Obj2String(objDictionaryOffer[0][18].value);
			objOffer.IsWebLink = Obj2String(objDictionaryOffer[0][19].value);		
				objOffer.WebLinkUrl = Obj2String(objDictionaryOffer[0][20].value);	
			objOffer.StartDate = Obj2String(objDictionaryOffer[0][21].value);		
			objOffer.EndDate = Obj2String(objDictionaryOffer[0][22].value);		
			objOffer.IsGoDirectWebLink = Obj2Int(objDictionaryOffer[0][23].value);
			objOffer.IsVideo = Obj2Int(objDictionaryOffer[0][24].value);
				objOffer.Video = Obj2String(objDictionaryOffer[0][25].value);	
			objOffer.IsPhoneNo = Obj2Int(objDictionaryOffer[0][26].value);
			objOffer.PhoneNo = Obj2String(objDictionaryOffer[0][27].value);
			objOffer.IsDescription = Obj2Int(objDictionaryOffer[0][28].value);
			objOffer.Description = Obj2String(objDictionaryOffer[0][29].value);
		}
		return objOffer;

	}

	/**
	 * Returns offers whose OfferType row has TypeName 'Event', sorted by StartDate. With SELECT *
	 * over Offer o, OfferType ot, SQLite lists Offer's columns first, so positions 0 to 29 are
	 * still the Offer columns and the OfferType columns after them are ignored. DISTINCT compares
	 * whole joined rows, so it drops only rows identical in every column of both tables.
	 */
	public Vector<Offer> SelectEventOffers()
	{
	
		Vector<Offer> vectOfferSubTypes = new Vector<Offer>();
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] objDicOfferEntry = DatabaseHelper.get("SELECT distinct  * FROM Offer o, OfferType ot "+
							"where  o.OfferTypeId = ot.OfferTypeId " +
							" and ot.TypeName ='Event' " +
							" order by StartDate");
		if(vectOfferSubTypes != null) {
			vectOfferSubTypes.clear();
		}
		if(objDicOfferEntry != null)
		{
			int i =0;
			for (i=0; i<objDicOfferEntry.length; i++)
			{	
				Offer objOffer  = new Offer();
				if(objDicOfferEntry[i][0].value!=null){
				objOffer.OfferId = Obj2String(objDicOfferEntry[i][0].value);
				objOffer.OfferTypeId = Obj2String(objDicOfferEntry[i][1].value);
				objOffer.OfferText = Obj2String(objDicOfferEntry[i][2].value);				
				objOffer.ExpirationDate = Obj2String(objDicOfferEntry[i][3].value);		
				objOffer.EventName = Obj2String(objDicOfferEntry[i][4].value);		
				objOffer.EventStartTime = Obj2String(objDicOfferEntry[i][5].value);	
				objOffer.EventEndTime = Obj2String(objDicOfferEntry[i][6].value);		
				objOffer.EventDate = Obj2String(objDicOfferEntry[i][7].value);		
				objOffer.EventImage = Obj2String(objDicOfferEntry[i][8].value);	
				objOffer.EventURL = Obj2String(objDicOfferEntry[i][9].value);			
				objOffer.Phone = Obj2String(objDicOfferEntry[i][10].value);		
				objOffer.TicketURL = Obj2String(objDicOfferEntry[i][11].value);		
				objOffer.EventActive = Obj2String(objDicOfferEntry[i][12].value);	
				objOffer.bStatus = Obj2String(objDicOfferEntry[i][13].value);	
				objOffer.orderNo = Obj2String(objDicOfferEntry[i][14].value);
				objOffer.EventVedio = Obj2String(objDicOfferEntry[i][15].value);
				objOffer.IsAllowSharing = Obj2String(objDicOfferEntry[i][16].value);
				objOffer.isEventRepeat = Obj2String(objDicOfferEntry[i][17].value);
				objOffer.EventDes = Obj2String(objDicOfferEntry[i][18].value);
				objOffer.IsWebLink = Obj2String(objDicOfferEntry[i][19].value);		
				objOffer.WebLinkUrl = Obj2String(objDicOfferEntry[i][20].value);	
				objOffer.StartDate = Obj2String(objDicOfferEntry[i][21].value);		
				objOffer.EndDate = Obj2String(objDicOfferEntry[i][22].value);	
				objOffer.IsGoDirectWebLink = Obj2Int(objDicOfferEntry[i][23].value);
				objOffer.IsVideo = Obj2Int(objDicOfferEntry[i][24].value);
				objOffer.Video = Obj2String(objDicOfferEntry[i][25].value);	
				objOffer.IsPhoneNo = Obj2Int(objDicOfferEntry[i][26].value);
				objOffer.PhoneNo = Obj2String(objDicOfferEntry[i][27].value);
				objOffer.IsDescription = Obj2Int(objDicOfferEntry[i][28].value);
				objOffer.Description = Obj2String(objDicOfferEntry[i][29].value);
				vectOfferSubTypes.add(objOffer);
				}
			}		
			return vectOfferSubTypes;
		}
		else
		{
			return vectOfferSubTypes;
		}
	}
	
	/**
	 * Upserts a batch of offers and their location links in one transaction: either every row is
	 * committed or, when an exception escapes the loop, endTransaction in the finally block rolls
	 * all of it back. An empty vector does nothing and never opens the database.
	 */
	public void InsertDetails(Vector<Offer> vecOffers)
	{
		// loop through all data in the vector
		if(vecOffers.size() > 0)
		{
			SQLiteDatabase _database = null;
			try
			{
				_database = 	DatabaseHelper.openDataBase();
				_database.beginTransaction();

				// Both statements are compiled once and rebound on every pass; each bind replaces
				// the previous value at that index, so no clearBindings is needed between offers.
				SQLiteStatement stmtInsCheck = DatabaseHelper._database.compileStatement("SELECT COUNT(*) FROM Offer WHERE OfferId=?");
				
				// The 30 placeholders fill columns by table position, so they must follow the
				// Offer table's declared column order, the same order the readers use.
				SQLiteStatement stmtInsert = DatabaseHelper._database.compileStatement("INSERT INTO Offer VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

				for(int i = 0; i < vecOffers.size(); i++)
				{
					Offer objOffer = vecOffers.get(i);

					stmtInsCheck.bindString(1,objOffer.OfferId);

					// A count of 0 means the id is new and gets the full insert; any other count
					// sends the offer to Update, which matches on OfferId.
					if(stmtInsCheck.simpleQueryForLong()==0L) {
						// bindString rejects null with IllegalArgumentException, so every string
						// field must be non-null; one null aborts and rolls back the whole batch.
						stmtInsert.bindString(1, objOffer.OfferId);
						stmtInsert.bindString(2, objOffer.OfferTypeId);
						stmtInsert.bindString(3, objOffer.OfferText);
						stmtInsert.bindString(4, objOffer.ExpirationDate);

						stmtInsert.bindString(5, objOffer.EventName);
						stmtInsert.bindString(6, objOffer.EventStartTime);
						stmtInsert.bindString(7, objOffer.EventEndTime);

						stmtInsert.bindString(8, objOffer.EventDate);
						stmtInsert.bindString(9, objOffer.EventImage);
						stmtInsert.bindString(10, objOffer.EventURL);
						stmtInsert.bindString(11, objOffer.Phone);

						stmtInsert.bindString(12, objOffer.TicketURL);
						stmtInsert.bindString(13, objOffer.EventActive);
						stmtInsert.bindString(14, objOffer.bStatus);
						stmtInsert.bindString(15, objOffer.orderNo);
						stmtInsert.bindString(16, objOffer.EventVedio);
						stmtInsert.bindString(17, objOffer.IsAllowSharing);
						stmtInsert.bindString(18, objOffer.isEventRepeat);
						stmtInsert.bindString(19, objOffer.EventDes);
						stmtInsert.bindString(20, objOffer.IsWebLink);
						stmtInsert.bindString(21, objOffer.WebLinkUrl);
 						stmtInsert.bindString(22, objOffer.StartDate);
						stmtInsert.bindString(23, objOffer.EndDate);
						// The four flag fields are bound as integers with bindLong, matching the
						// Obj2Int reads at the same positions.
						stmtInsert.bindLong(24, objOffer.IsGoDirectWebLink);
						stmtInsert.bindLong(25, objOffer.IsVideo);
						stmtInsert.bindString(26, objOffer.Video);
						stmtInsert.bindLong(27,objOffer.IsPhoneNo);
						stmtInsert.bindString(28, objOffer.PhoneNo);
						stmtInsert.bindLong(29, objOffer.IsDescription);
						stmtInsert.bindString(30, objOffer.Description);
						stmtInsert.executeInsert();
						// Each entry of LocationId is upserted into eventlocationrelation after
						// the offer row, for new and existing offers alike; links absent from the
						// list are kept.
						if(objOffer.LocationId.size() > 0) {
							for (int t = 0; t < objOffer.LocationId.size(); t++) {
								insertEventlocationrelationValue(objOffer.OfferId, objOffer.LocationId.get(t));
							}
						}
					}else {

						// Update swallows its own exceptions, so a failed update neither stops the
						// batch nor rolls it back.
						Update(objOffer);
						if(objOffer.LocationId.size() > 0) {
							for (int t = 0; t < objOffer.LocationId.size(); t++) {
								insertEventlocationrelationValue(objOffer.OfferId, objOffer.LocationId.get(t));
							}
						}			
					}
				}
				// Marking success before endTransaction is what makes the finally block commit
				// instead of roll back.
				_database.setTransactionSuccessful();
				stmtInsCheck.close();
				stmtInsert.close();
			}
			catch(Exception e)
			{
				// The failure reaches the caller, so a rolled back batch is not taken as stored.
				throw e;
			}
			finally
			{
				_database.endTransaction();
			}
		}
	}
	
	/**
	 * Upserts one offer-location link: the existence query runs first, then a row is inserted when
	 * get returns null and updated otherwise. SQLite column names ignore case, so offerid here and
	 * OfferId in the queries name the same column. The update matches on both OfferId and
	 * locationid, so only LocationPhoneNo can change for an existing link. Returns true on every
	 * path, with insert and update failures swallowed.
	 */
	public boolean insertEventlocationrelationValue(String offerid,OfferEventLocationId offerEventLocationId)
	{
		DictionaryEntry[][] objDicEventlocationEntry = DatabaseHelper.get("SELECT OfferId FROM eventlocationrelation WHERE OfferId="+sqlLiteral(offerid) +
																	" and locationid ="+sqlLiteral(offerEventLocationId.LocationId));
		try
		{
			DatabaseHelper.openDataBase();
		}
		catch(Exception ex)
		{

		}
		ContentValues cv=new ContentValues();		

		cv.put("offerid", offerid);
		cv.put("locationid",offerEventLocationId.LocationId);
		cv.put("locationphoneno",offerEventLocationId.LocationPhoneNo);
		if(objDicEventlocationEntry==null){
			
			try
			{
				DatabaseHelper.openDataBase().insert("eventlocationrelation ", null, cv);
			}
			catch(Exception ex)
			{
			}
		}else{
			
			try
			{
				DatabaseHelper._database.update("eventlocationrelation", cv, 
											"OfferId=?" +
										" and locationid =?", new String[]{offerid, offerEventLocationId.LocationId});
				SQLiteDatabase.releaseMemory();
			}
			catch(Exception ex)
			{
			}
		}
		return true; 			
	}
	
	/**
	 * True only when get returns at least one link row for this offer and location pair; a null or
	 * empty result gives false.
	 */
	public boolean hasLocationAvailble(String offId,String locationId){
		DatabaseHelper.openDataBase();

		DictionaryEntry[][] objDicEventlocationEntry = DatabaseHelper.get("SELECT OfferId FROM eventlocationrelation WHERE OfferId="+sqlLiteral(offId) +
				" and locationid ="+sqlLiteral(locationId));
		boolean blnResult = false;
		if(objDicEventlocationEntry!=null&&objDicEventlocationEntry.length>0){
			blnResult = true;
		}
		return blnResult;
	}
	
	/**
	 * Same check as hasLocationAvailble, with the location read from
	 * AppConstants.getSelectedLocationId at call time.
	 */
	public boolean hasEventAtLocation(String offId)
	{
		DatabaseHelper.openDataBase();

		DictionaryEntry[][] objDicEventlocationEntry = DatabaseHelper.get("SELECT OfferId FROM eventlocationrelation WHERE OfferId="+sqlLiteral(offId) +
				" and locationid ="+sqlLiteral(AppConstants.getSelectedLocationId()));
		boolean blnResult = false;
		if(objDicEventlocationEntry!=null&&objDicEventlocationEntry.length>0){
			blnResult = true;
		}
		return blnResult;
	}
	/**
	 * Resolves each linked location id through LocationBusinessLayer.getLocationName and joins the
	 * names with commas, adding a comma after every item but the last: links named A, B and C give
	 * "A,B,C", one link gives "A", and no links give an empty string. Order follows the rows get
	 * returns, as the query has no ORDER BY.
	 */
	public String getLocationNames(String OfferId){
		String locationName = "";
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] objDicEventlocationEntry = DatabaseHelper.get("SELECT locationid FROM eventlocationrelation WHERE OfferId="+sqlLiteral(OfferId));
		LocationBusinessLayer objLayer = new LocationBusinessLayer();
		if(objDicEventlocationEntry!=null&&objDicEventlocationEntry.length>0){
			for(int t=0;t<objDicEventlocationEntry.length;t++){
				if(t == (objDicEventlocationEntry.length-1))
					locationName+=objLayer.getLocationName(Obj2String(objDicEventlocationEntry[t][0].value));
				else
					locationName+=objLayer.getLocationName(Obj2String(objDicEventlocationEntry[t][0].value))+",";
			}
		}else {
			locationName = "";
		}
		
	return locationName;	
	}
}
