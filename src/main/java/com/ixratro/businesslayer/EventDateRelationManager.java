/*
 * Stores and reads links between events and their dates in the EventDateRelation table through the
 * shared DatabaseHelper connection. InsertDetails saves a batch: for each incoming pair it checks
 * for an existing row and then calls Update or Insert. SelectAll and isEventDateAvailble only see
 * events tied to the location chosen in AppConstants. They filter twice, first with a join on
 * eventlocationrelation and then with an OffersBusinessLayer check. DeleteAll clears the whole
 * table, and deleteOffer removes every date of one event.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ixratro.common.AppConstants;
import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.EventDateRelation;

import java.util.Vector;

public class EventDateRelationManager extends BaseBusinessLayer<EventDateRelation> {

	@Override
	public boolean Insert(BaseBusinessEntity obj) {
		ContentValues val;
		EventDateRelation objEventDateRelation = (EventDateRelation) obj;
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception ex) {
		}
		val = new ContentValues();
		// EventId and eventDate are the only two columns written, and together they identify a
		// row; Update, Delete and InsertDetails all match on both.
		val.put("EventId", objEventDateRelation.EventId);
		val.put("eventDate", objEventDateRelation.eventDate);

		try {
			DatabaseHelper.openDataBase().insert("EventDateRelation", null, val);
		} catch (Exception exe) {
		}
		return true;
	}

	@Override
	public boolean Update(BaseBusinessEntity obj) {
		ContentValues val;
		EventDateRelation objEventDateRelation = (EventDateRelation) obj;
		boolean blnStatus = false;
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception e) {
		}
		val = new ContentValues();
		val.put("EventId", objEventDateRelation.EventId);
		val.put("eventDate", objEventDateRelation.eventDate);
		try {
			// The WHERE clause matches on the same two values that are written, so a matching row
			// keeps its contents.
			DatabaseHelper._database.update(
					"EventDateRelation",
					val,
					" EventId=? and eventDate=?",
					new String[] { String.valueOf(objEventDateRelation.EventId),
							String.valueOf(objEventDateRelation.eventDate) });
			// SQLiteDatabase.releaseMemory asks SQLite to free memory it does not need after the
			// write.
			SQLiteDatabase.releaseMemory();
		} catch (Exception exe) {
			blnStatus = false;
		}
		return blnStatus;
	}

	@Override
	public boolean Delete(BaseBusinessEntity obj) {
		DatabaseHelper.openDataBase();
		boolean blnStatus = false;
		EventDateRelation objEventDateRelation = (EventDateRelation) obj;
		try {
			// When no database handle is open, nothing is deleted and false is returned.
			if (DatabaseHelper._database != null) {
				// Removes only the row for the event and the date held in the passed object.
				DatabaseHelper._database.execSQL("DELETE FROM EventDateRelation WHERE EventId = ? and eventDate = ?",
						new Object[] { objEventDateRelation.EventId, objEventDateRelation.eventDate });
				blnStatus = true;
			}
		} catch (Exception exe) {
			blnStatus = false;
		}

		return blnStatus;
	}

	@Override
	public Vector<EventDateRelation> SelectAll() {
		OffersBusinessLayer offers = new OffersBusinessLayer();
		Vector<EventDateRelation> vecEventDateRelation = new Vector<EventDateRelation>();
		EventDateRelation objEventDateRelation;
		DatabaseHelper.openDataBase();
		// The join keeps only events linked in eventlocationrelation to the selected location,
		// whose id is escaped as an SQL string literal, and rows come back sorted by eventDate.
		DictionaryEntry[][] dbOut = DatabaseHelper.get("select * from EventDateRelation EDR,eventlocationrelation EL where EDR.EventId = EL.offerid and EL.locationid = "+DatabaseUtils.sqlEscapeString(String.valueOf(AppConstants.getSelectedLocationId()))+" order by eventDate");

		if (vecEventDateRelation != null)
			vecEventDateRelation.clear();

		if (dbOut != null) {
			for (int i = 0; i < dbOut.length; i++) {
				objEventDateRelation = new EventDateRelation();
				// With select *, the first columns come from EventDateRelation because EDR is
				// listed first in the FROM clause, so indexes 0 and 1 are EventId and eventDate.
				objEventDateRelation.EventId = Obj2String(dbOut[i][0].value);
				objEventDateRelation.eventDate = Obj2String(dbOut[i][1].value);
				// A row is kept only if OffersBusinessLayer also confirms the event for the
				// selected location, so this check can drop rows the join matched.
				if(offers.hasLocationAvailble(objEventDateRelation.EventId, AppConstants.getSelectedLocationId()))
					vecEventDateRelation.add(objEventDateRelation);
			}
		}
		return vecEventDateRelation;
	}

	public void InsertDetails(Vector<EventDateRelation> vecEventDateRelation) {
		if (vecEventDateRelation.size() > 0) {
			for (int i = 0; i < vecEventDateRelation.size(); i++) {
				EventDateRelation objEventDateRelation = vecEventDateRelation.get(i);
				// Both values are escaped as string literals, and a non-null result is taken to
				// mean the pair is already stored.
				DictionaryEntry[][] dbOut = DatabaseHelper.get("SELECT EventId from EventDateRelation where EventId="
								+ DatabaseUtils.sqlEscapeString(String.valueOf(objEventDateRelation.EventId)) + " and eventDate="+ DatabaseUtils.sqlEscapeString(String.valueOf(objEventDateRelation.eventDate)));
				if (dbOut != null) {
					Update(objEventDateRelation);
				} else {
					Insert(objEventDateRelation);
				}
			}
		}
	}
	 public boolean DeleteAll(){
         boolean blnIsDeleted = true;
         DatabaseHelper.openDataBase();
         try {
                          // Removes every row, whatever the location; a failure shows only as a
                          // false result.
                          DatabaseHelper._database.execSQL("DELETE FROM EventDateRelation");
         } catch (Exception e) {
             blnIsDeleted=false;
         }
         return blnIsDeleted;
     }
	 public boolean deleteOffer(String offerId){
         boolean blnIsDeleted = true;
         DatabaseHelper.openDataBase();
         try {
                          // Removes all dates of the given event, whatever the location.
                          DatabaseHelper._database.execSQL("DELETE FROM EventDateRelation WHERE EventId =?", new Object[] { offerId });
         } catch (Exception e) {
             blnIsDeleted=false;
         }
         return blnIsDeleted;
     }
	 public boolean isEventDateAvailble(String date){
	
	 	OffersBusinessLayer offers = new OffersBusinessLayer();
		 // Looks up events at the selected location that fall on the given date.
		 DictionaryEntry[][] dbOut = DatabaseHelper.get("select EDR.EventId from EventDateRelation EDR,eventlocationrelation EL where EDR.EventId = EL.offerid and EL.locationid = "+DatabaseUtils.sqlEscapeString(String.valueOf(AppConstants.getSelectedLocationId()))+" and EDR.eventDate = "+DatabaseUtils.sqlEscapeString(String.valueOf(date)));
		 if (dbOut != null) {
				// Only the first matching row is checked: with two events on that date, only the
				// EventId returned first is passed to hasLocationAvailble.
				return offers.hasLocationAvailble(Obj2String(dbOut[0][0].value), AppConstants.getSelectedLocationId());
		 }
		 return false;
		}
}
