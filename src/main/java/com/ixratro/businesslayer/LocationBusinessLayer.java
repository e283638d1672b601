/*
 * Reads and writes rows of the SQLite table Location, mapping each row to and from a
 * LocationObject. Insert and Update copy fields by column name through ContentValues, while
 * SelectAll, SelectLocationObject and InsertLocations rely on column position, so the table's
 * column order and the 88 slots used here must stay in step. Single-column lookups build SQL text
 * around a value escaped by quote and read the first cell of the DictionaryEntry grid returned by
 * DatabaseHelper.get. The two batch methods run inside a transaction and fall back to Update for
 * rows that already exist. Each method calls DatabaseHelper.openDataBase itself before touching
 * the database.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixratro.common.AppConstants;
import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.LocationObject;

import java.util.Vector;

/**
 * Data-access layer for locations, typed to LocationObject through BaseBusinessLayer, whose
 * Obj2String, Obj2Int and Obj2Double helpers convert the loose cell values that DatabaseHelper.get
 * returns.
 */
public class LocationBusinessLayer extends BaseBusinessLayer<LocationObject> {

    /**
     * Turns any value into an SQL string literal via String.valueOf and
     * DatabaseUtils.sqlEscapeString, which wraps it in single quotes and doubles inner quotes. For
     * example, O'Hare becomes 'O''Hare', and a null argument becomes the literal 'null'. Every
     * query here that concatenates a LocationId into SQL text goes through this method.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Adds one row built from a LocationObject using SQLiteDatabase.insert. Because ContentValues
     * maps column names to values, the order of the put calls does not matter, unlike the
     * positional insert in InsertLocations. Database errors are printed and swallowed, and the
     * method reports true in every case.
     */
    @Override
    public boolean Insert(BaseBusinessEntity object) {

        // The cast throws ClassCastException for any entity that is not a LocationObject, before
        // any database work starts.
        LocationObject objLocation = (LocationObject) object;

        try {
            DatabaseHelper.openDataBase();
        } catch (Exception ex) {
        }
        // Column names and object fields do not always match, so a field rename must be checked
        // against this mapping and the same one in Update.
        ContentValues values = new ContentValues();
        values.put("LocID", objLocation.LocID);
        values.put("PhotoAvailable", objLocation.PhotoAvailable);
        values.put("VideoAvailable", objLocation.VideoAvailable);
        values.put("Street", objLocation.Street);
        values.put("City", objLocation.City);
        values.put("State", objLocation.State);
        values.put("Zip", objLocation.Zip);
        values.put("Phone", objLocation.Phone);
        values.put("MondayStartTime", objLocation.MondayStartTime);
        values.put("MondayEndTime", objLocation.MondayEndTime);
        values.put("TuesdayStartTime", objLocation.TuesdayStartTime);
        values.put("TuesdayEndTime", objLocation.TuesdayEndTime);
        values.put("WednesdayStartTime", objLocation.WednesdayStartTime);
        values.put("WednesdayEndTime", objLocation.WednesdayEndTime);
        values.put("ThursdayStartTime", objLocation.ThursdayStartTime);
        values.put("ThursdayEndTime", objLocation.ThursdayEndTime);
        values.put("FridayStartTime", objLocation.FridayStartTime);
        values.put("FridayEndTime", objLocation.FridayEndTime);
        values.put("SaturdayStartTime", objLocation.SaturdayStartTime);
        values.put("SaturdayEndTime", objLocation.SaturdayEndTime);
        values.put("SundayStartTime", objLocation.SundayStartTime);
        values.put("SundayEndTime", objLocation.SundayEndTime);
        values.put("LocationId", objLocation.LocationId);
        values.put("LocationName", objLocation.LocationName);
        values.put("WebSiteName", objLocation.WebSiteName);
        values.put("ReservationURL", objLocation.ReservationURL);
        values.put("LocationComment", objLocation.LocationComment);
        // The Active field is stored in column bStatus. SelectAll and getLocationCatNames only
        // show rows whose bStatus equals the text 'true', so the stored value decides visibility.
        values.put("bStatus", objLocation.Active);
        values.put("ReadReviewYealp", objLocation.ReadReviewYealp);
        values.put("ReadReviewYealpLink", objLocation.ReadReviewYealpLink);
        values.put("ReadReviewsearch", objLocation.ReadReviewsearch);
        values.put("ReadReviewSearchLink", objLocation.ReadReviewSearchLink);

        values.put("ReservationType", objLocation.ReservationType);
        values.put("MenuWebLink", objLocation.MenuWebLink);
        values.put("DefaultWebSite", objLocation.DefaultWebSite);
        values.put("LocationHomeImage", objLocation.LocationHomeImage);
        values.put("MeetStaff", objLocation.MeetStaff);
        values.put("CatName", objLocation.CatName);


        // The second set of daily hours goes to short column names such as MonSTARTtime2 and
        // ThusSTARTtime2. These differ from the field names, so they must be spelled exactly as
        // the table defines them.
        values.put("MonSTARTtime2", objLocation.MondayStartTime2);
        values.put("MonENDtime2", objLocation.MondayEndTime2);
        values.put("TueSTARTtime2", objLocation.TuesdayStartTime2);
        values.put("TueENDtime2", objLocation.TuesdayEndTime2);
        values.put("WedSTARTtime2", objLocation.WednesdayStartTime2);
        values.put("WedENDtime2", objLocation.WednesdayEndTime2);
        values.put("ThusSTARTtime2", objLocation.ThursdayStartTime2);
        values.put("ThusENDtime2", objLocation.ThursdayEndTime2);
        values.put("FriSTARTtime2", objLocation.FridayStartTime2);
        values.put("FriENDtime2", objLocation.FridayEndTime2);
        values.put("SatSTARTtime2", objLocation.SaturdayStartTime2);
        values.put("SatENDtime2", objLocation.SaturdayEndTime2);
        values.put("SunSTARTtime2", objLocation.SundayStartTime2);
        values.put("SunENDtime2", objLocation.SundayEndTime2);

        values.put("LastSyncTime", objLocation.LastSyncTime);

        values.put("GroupByCategory", objLocation.GroupByCategory);


        // Latitude and longitude go to lower-case columns and are read back with getDouble at
        // cursor positions 54 and 55 in SelectAll.
        values.put("latitude", objLocation.Latitude);
        values.put("longitude", objLocation.Longitude);
        values.put("orderNumber", objLocation.OrderNo);

        values.put("CatOrder", objLocation.CatOrder);


        // GoDirect is stored as isDirectToWebMenu, which getGoDirect later reads for the selected
        // location.
        values.put("isDirectToWebMenu", objLocation.GoDirect);
        values.put("OrderLink", objLocation.OrderLink);

        values.put("Facebook", objLocation.Facebook);
        values.put("Twitter", objLocation.Twitter);
        values.put("Foursquare", objLocation.Foursquare);
        values.put("isLocationClickable", objLocation.isLocationClickable);

        values.put("isTwitterLocator", objLocation.isTwitterLocator);
        values.put("TwitterSchedule", objLocation.TwitterSchedule);
        values.put("LatestTweet", objLocation.LatestTweet);
        values.put("Youtube", objLocation.Youtube);


        values.put("Country", objLocation.Country);
        values.put("Currency", objLocation.Currency);

        values.put("TwitterLocation", objLocation.TwitterLocation);
        values.put("TwitterLocator", objLocation.TwitterLocator);

        values.put("IsPhoneAv", objLocation.IsPhoneAv);
        values.put("IsMondayStartTime", objLocation.IsMondayStartTime);
        values.put("IsMondayEndTime", objLocation.IsMondayEndTime);
        values.put("IsTuesdayStartTime", objLocation.IsTuesdayStartTime);
        values.put("IsTuesdayEndTime", objLocation.IsTuesdayEndTime);
        values.put("IsWednesdayStartTime", objLocation.IsWednesdayStartTime);
        values.put("IsWednesdayEndTime", objLocation.IsWednesdayEndTime);
        values.put("IsThursdayStartTime", objLocation.IsThursdayStartTime);
        values.put("IsThursdayEndTime", objLocation.IsThursdayEndTime);
        values.put("IsFridayStartTime", objLocation.IsFridayStartTime);
        values.put("IsFridayEndTime", objLocation.IsFridayEndTime);
        values.put("IsSaturdayStartTime", objLocation.IsSaturdayStartTime);
        values.put("IsSaturdayEndTime", objLocation.IsSaturdayEndTime);

        values.put("IsSundayStartTime", objLocation.IsSundayStartTime);
        values.put("IsSundayEndTime", objLocation.IsSundayEndTime);
        values.put("IsHour", objLocation.IsHour);


        try {
            // The handle returned by openDataBase is the one used for the insert.
            // SQLiteDatabase.insert reports a failed insert as -1 instead of throwing, and that
            // value is not checked here.
            SQLiteDatabase sqldB = DatabaseHelper.openDataBase();
            sqldB.insert("Location", null, values);
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        return true;
    }

    /**
     * Overwrites every mapped column of the row whose LocID matches the object's LocID, using the
     * same field-to-column mapping as Insert. The update goes through DatabaseHelper._database
     * instead of the handle returned by openDataBase. Exceptions are swallowed, and the method
     * returns false on every path.
     */
    @Override
    public boolean Update(BaseBusinessEntity object) {


        LocationObject objLocation = (LocationObject) object;
        try {
            DatabaseHelper.openDataBase();
        } catch (Exception ex) {
        }
        // The map carries all columns, including LocID itself, so the key column is rewritten with
        // its own value.
        ContentValues values = new ContentValues();
        values.put("LocID", objLocation.LocID);
        values.put("PhotoAvailable", objLocation.PhotoAvailable);
        values.put("VideoAvailable", objLocation.VideoAvailable);
        values.put("Street", objLocation.Street);
        values.put("City", objLocation.City);
        values.put("State", objLocation.State);
        values.put("Zip", objLocation.Zip);
        values.put("Phone", objLocation.Phone);

        values.put("MondayStartTime", objLocation.MondayStartTime);
        values.put("MondayEndTime", objLocation.MondayEndTime);
        values.put("TuesdayStartTime", objLocation.TuesdayStartTime);
        values.put("TuesdayEndTime", objLocation.TuesdayEndTime);
        values.put("WednesdayStartTime", objLocation.WednesdayStartTime);
        values.put("WednesdayEndTime", objLocation.WednesdayEndTime);
        values.put("ThursdayStartTime", objLocation.ThursdayStartTime);
        values.put("ThursdayEndTime", objLocation.ThursdayEndTime);
        values.put("FridayStartTime", objLocation.FridayStartTime);
        values.put("FridayEndTime", objLocation.FridayEndTime);
        values.put("SaturdayStartTime", objLocation.SaturdayStartTime);
        values.put("SaturdayEndTime", objLocation.SaturdayEndTime);
        values.put("SundayStartTime", objLocation.SundayStartTime);
        values.put("SundayEndTime", objLocation.SundayEndTime);


        values.put("LocationId", objLocation.LocationId);
        values.put("LocationName", objLocation.LocationName);
        values.put("WebSiteName", objLocation.WebSiteName);
        values.put("ReservationURL", objLocation.ReservationURL);
        values.put("LocationComment", objLocation.LocationComment);
        values.put("bStatus", objLocation.Active);
        values.put("ReadReviewYealp", objLocation.ReadReviewYealp);
        values.put("ReadReviewYealpLink", objLocation.ReadReviewYealpLink);
        values.put("ReadReviewsearch", objLocation.ReadReviewsearch);
        values.put("ReadReviewSearchLink", objLocation.ReadReviewSearchLink);

        values.put("ReservationType", objLocation.ReservationType);
        values.put("MenuWebLink", objLocation.MenuWebLink);
        values.put("DefaultWebSite", objLocation.DefaultWebSite);
        values.put("LocationHomeImage", objLocation.LocationHomeImage);
        values.put("MeetStaff", objLocation.MeetStaff);
        values.put("CatName", objLocation.CatName);

        values.put("MonSTARTtime2", objLocation.MondayStartTime2);
        values.put("MonENDtime2", objLocation.MondayEndTime2);
        values.put("TueSTARTtime2", objLocation.TuesdayStartTime2);
        values.put("TueENDtime2", objLocation.TuesdayEndTime2);
        values.put("WedSTARTtime2", objLocation.WednesdayStartTime2);
        values.put("WedENDtime2", objLocation.WednesdayEndTime2);
        values.put("ThusSTARTtime2", objLocation.ThursdayStartTime2);
        values.put("ThusENDtime2", objLocation.ThursdayEndTime2);
        values.put("FriSTARTtime2", objLocation.FridayStartTime2);
        values.put("FriENDtime2", objLocation.FridayEndTime2);
        values.put("SatSTARTtime2", objLocation.SaturdayStartTime2);
        values.put("SatENDtime2", objLocation.SaturdayEndTime2);
        values.put("SunSTARTtime2", objLocation.SundayStartTime2);
        values.put("SunENDtime2", objLocation.SundayEndTime2);

        values.put("LastSyncTime", objLocation.LastSyncTime);

        values.put("GroupByCategory", objLocation.GroupByCategory);


        values.put("latitude", objLocation.Latitude);
        values.put("longitude", objLocation.Longitude);
        values.put("orderNumber", objLocation.OrderNo);
        values.put("CatOrder", objLocation.CatOrder);


        values.put("isDirectToWebMenu", objLocation.GoDirect);
        values.put("OrderLink", objLocation.OrderLink);


        values.put("Facebook", objLocation.Facebook);
        values.put("Twitter", objLocation.Twitter);
        values.put("Foursquare", objLocation.Foursquare);
        values.put("isLocationClickable", objLocation.isLocationClickable);

        values.put("isTwitterLocator", objLocation.isTwitterLocator);
        values.put("TwitterSchedule", objLocation.TwitterSchedule);
        values.put("LatestTweet", objLocation.LatestTweet);
        values.put("Youtube", objLocation.Youtube);


        values.put("Country", objLocation.Country);
        values.put("Currency", objLocation.Currency);

        values.put("TwitterLocation", objLocation.TwitterLocation);

        values.put("TwitterLocator", objLocation.TwitterLocator);


        values.put("IsPhoneAv", objLocation.IsPhoneAv);
        values.put("IsMondayStartTime", objLocation.IsMondayStartTime);
        values.put("IsMondayEndTime", objLocation.IsMondayEndTime);
        values.put("IsTuesdayStartTime", objLocation.IsTuesdayStartTime);
        values.put("IsTuesdayEndTime", objLocation.IsTuesdayEndTime);
        values.put("IsWednesdayStartTime", objLocation.IsWednesdayStartTime);
        values.put("IsWednesdayEndTime", objLocation.IsWednesdayEndTime);
        values.put("IsThursdayStartTime", objLocation.IsThursdayStartTime);
        values.put("IsThursdayEndTime", objLocation.IsThursdayEndTime);
        values.put("IsFridayStartTime", objLocation.IsFridayStartTime);
        values.put("IsFridayEndTime", objLocation.IsFridayEndTime);
        values.put("IsSaturdayStartTime", objLocation.IsSaturdayStartTime);
        values.put("IsSaturdayEndTime", objLocation.IsSaturdayEndTime);

        values.put("IsSundayStartTime", objLocation.IsSundayStartTime);
        values.put("IsSundayEndTime", objLocation.IsSundayEndTime);
        values.put("IsHour", objLocation.IsHour);


        try {
            // The LocID is passed as a bound argument, so it needs no quoting. If no row matches,
            // update changes nothing and raises no error.
            DatabaseHelper._database.update("Location", values, "LocID=?", new String[]{objLocation.LocID});
            // Asks SQLite to free memory it is not using, after each single-row update.
            SQLiteDatabase.releaseMemory();
        } catch (Exception ex) {
        }

        return false;
    }

    /**
     * Removes the row whose LocID matches the given object. The result is true whenever execSQL
     * does not throw, even if no row had that LocID, and false only when an exception occurs.
     */
    @Override
    public boolean Delete(BaseBusinessEntity object) {
        // This call sits outside the try, so a failure to open the database propagates to the
        // caller instead of yielding false.
        DatabaseHelper.openDataBase();
        boolean isDeleted;

        LocationObject obj = (LocationObject) object;

        try {
            // LocID is bound as an argument instead of being quoted into the SQL text.
            DatabaseHelper._database.execSQL("DELETE FROM Location WHERE LocID=?", new Object[]{obj.LocID});
            isDeleted = true;
        } catch (Exception ex) {
            isDeleted = false;

        }

        return isDeleted;
    }

    /**
     * Loads every visible location, meaning rows whose bStatus is the text 'true', into a new
     * Vector. Fields are read by column index, so cursor index n must hold the column that
     * InsertLocations binds at slot n+1. For example, LocID is bound at 1 and read at 0, and
     * IsHour is bound at 88 and read at 87. The vector comes back empty when no rows match or when
     * any exception occurs.
     */
    @Override
    public Vector<LocationObject> SelectAll() {
        Vector<LocationObject> vecLocation = new Vector<LocationObject>();
        SQLiteDatabase sqlDB = DatabaseHelper.openDataBase();
        try {
            // Hide locations which are set to false
            Cursor c = sqlDB.rawQuery("select * from Location where bStatus='true'", null);
            if (vecLocation != null)
                vecLocation.clear();

            // moveToFirst returns false for an empty result, so the loop body never runs and the
            // empty vector is returned.
            if (c.moveToFirst()) {

                do {
                	LocationObject objLocation = new LocationObject();

                    // Positions follow the table's column order, not the SELECT text, because the
                    // query uses select *. Adding or reordering a column shifts every index after
                    // it.
                    objLocation.LocID = c.getString(0);
                    objLocation.PhotoAvailable = c.getInt(1);
                    objLocation.VideoAvailable = c.getInt(2);
                    objLocation.Street = c.getString(3);
                    objLocation.City = c.getString(4);
                    objLocation.State = c.getString(5);
                    objLocation.Zip = c.getString(6);
                    objLocation.Phone = c.getString(7);
                    objLocation.MondayStartTime = c.getString(8);
                    objLocation.MondayEndTime = c.getString(9);
                    objLocation.TuesdayStartTime = c.getString(10);
                    objLocation.TuesdayEndTime = c.getString(11);
                    objLocation.WednesdayStartTime = c.getString(12);
                    objLocation.WednesdayEndTime = c.getString(13);
                    objLocation.ThursdayStartTime = c.getString(14);
                    objLocation.ThursdayEndTime = c.getString(15);
                    objLocation.FridayStartTime = c.getString(16);
                    objLocation.FridayEndTime = c.getString(17);
                    objLocation.SaturdayStartTime = c.getString(18);
                    objLocation.SaturdayEndTime = c.getString(19);
                    objLocation.SundayStartTime = c.getString(20);
                    objLocation.SundayEndTime = c.getString(21);
                    objLocation.LocationId = c.getString(22);
                    objLocation.LocationName = c.getString(23);
                    objLocation.WebSiteName = c.getString(24);
                    objLocation.ReservationURL = c.getString(25);
                    objLocation.LocationComment = c.getString(26);

                    // bStatus is read back as text into Active, matching the string comparison in
                    // the query.
                    objLocation.Active = c.getString(27);
                    objLocation.ReadReviewYealp = c.getString(28);
                    objLocation.ReadReviewYealpLink = c.getString(29);
                    objLocation.ReadReviewsearch = c.getString(30);
                    objLocation.ReadReviewSearchLink = c.getString(31);

                    objLocation.ReservationType = c.getString(32);
                    objLocation.MenuWebLink = c.getString(33);
                    objLocation.DefaultWebSite = c.getString(34);
                    objLocation.LocationHomeImage = c.getString(35);
                    objLocation.MeetStaff = c.getString(36);
                    objLocation.CatName = c.getString(37);

                    objLocation.MondayStartTime2 = c.getString(38);
                    objLocation.MondayEndTime2 = c.getString(39);
                    objLocation.TuesdayStartTime2 = c.getString(40);
                    objLocation.TuesdayEndTime2 = c.getString(41);
                    objLocation.WednesdayStartTime2 = c.getString(42);
                    objLocation.WednesdayEndTime2 = c.getString(43);
                    objLocation.ThursdayStartTime2 = c.getString(44);
                    objLocation.ThursdayEndTime2 = c.getString(45);
                    objLocation.FridayStartTime2 = c.getString(46);
                    objLocation.FridayEndTime2 = c.getString(47);
                    objLocation.SaturdayStartTime2 = c.getString(48);
                    objLocation.SaturdayEndTime2 = c.getString(49);
                    objLocation.SundayStartTime2 = c.getString(50);
                    objLocation.SundayEndTime2 = c.getString(51);

                    objLocation.LastSyncTime = c.getString(52);

                    objLocation.GroupByCategory = c.getString(53);


                    // The getter for each cell must match the stored type: getDouble for the
                    // coordinates and getInt for the order and flag columns.
                    objLocation.Latitude = c.getDouble(54);
                    objLocation.Longitude = c.getDouble(55);

                    objLocation.OrderNo = c.getInt(56);
                    objLocation.CatOrder = c.getInt(57);


                    objLocation.GoDirect = c.getInt(58);
                    objLocation.OrderLink = c.getString(59);

                    objLocation.Facebook = c.getString(60);
                    objLocation.Twitter = c.getString(61);
                    objLocation.Foursquare = c.getString(62);
                    objLocation.isLocationClickable = c.getInt(63);


                    objLocation.isTwitterLocator = c.getInt(64);
                    objLocation.TwitterSchedule = c.getString(65);
                    objLocation.LatestTweet = c.getString(66);
                    objLocation.Youtube = c.getString(67);


                    objLocation.Country = c.getString(68);

                    objLocation.Currency = c.getString(69);

                    objLocation.TwitterLocation = c.getString(70);

                    objLocation.TwitterLocator = c.getString(71);

                    objLocation.IsPhoneAv = c.getInt(72);
                    objLocation.IsMondayStartTime = c.getInt(73);
                    objLocation.IsMondayEndTime = c.getInt(74);
                    objLocation.IsTuesdayStartTime = c.getInt(75);
                    objLocation.IsTuesdayEndTime = c.getInt(76);
                    objLocation.IsWednesdayStartTime = c.getInt(77);
                    objLocation.IsWednesdayEndTime = c.getInt(78);
                    objLocation.IsThursdayStartTime = c.getInt(79);
                    objLocation.IsThursdayEndTime = c.getInt(80);
                    objLocation.IsFridayStartTime = c.getInt(81);
                    objLocation.IsFridayEndTime = c.getInt(82);
                    objLocation.IsSaturdayStartTime = c.getInt(83);
                    objLocation.IsSaturdayEndTime = c.getInt(84);

                    objLocation.IsSundayStartTime = c.getInt(85);
                    objLocation.IsSundayEndTime = c.getInt(86);
                    objLocation.IsHour = c.getInt(87);
                    // A fresh LocationObject is created for each row, so the entries in the vector
                    // never share state.
                    vecLocation.add(objLocation);

                } while (c.moveToNext());
                // The cursor is closed only after the row loop. This code path is reached only
                // when the result had at least one row.
                c.close();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return vecLocation;
    }


    /**
     * Builds a LocationObject from the first row whose LocationId equals the argument, reading
     * cells by position through DatabaseHelper.get. If get returns null, the result is a freshly
     * constructed LocationObject with whatever defaults that class gives. Unlike SelectAll, this
     * method applies no bStatus filter, so inactive rows are returned too.
     */
    public LocationObject SelectLocationObject(String LocationId) {

        DatabaseHelper.openDataBase();
        LocationObject objLocation = new LocationObject();
        // The LocationId is escaped by quote before it is concatenated. For example, the argument
        // 12 produces the clause LocationId='12'.
        DictionaryEntry selectResult[][] = DatabaseHelper.get("select * from Location where LocationId=" + quote(LocationId));

        if (selectResult != null) {


            // The result grid is indexed by row and then by column. Only row 0 is used, so if
            // several rows share a LocationId, the first one returned wins.
            objLocation.LocID = Obj2String(selectResult[0][0].value);
            objLocation.PhotoAvailable = Obj2Int(selectResult[0][1].value);
            objLocation.VideoAvailable = Obj2Int(selectResult[0][2].value);
            objLocation.Street = Obj2String(selectResult[0][3].value);
            objLocation.City = Obj2String(selectResult[0][4].value);
            objLocation.State = Obj2String(selectResult[0][5].value);
            objLocation.Zip = Obj2String(selectResult[0][6].value);
            objLocation.Phone = Obj2String(selectResult[0][7].value);
            objLocation.MondayStartTime = Obj2String(selectResult[0][8].value);
            objLocation.MondayEndTime = Obj2String(selectResult[0][9].value);
            objLocation.TuesdayStartTime = Obj2String(selectResult[0][10].value);
            objLocation.TuesdayEndTime = Obj2String(selectResult[0][11].value);
            objLocation.WednesdayStartTime = Obj2String(selectResult[0][12].value);
            objLocation.WednesdayEndTime = Obj2String(selectResult[0][13].value);
            objLocation.ThursdayStartTime = Obj2String(selectResult[0][14].value);
            objLocation.ThursdayEndTime = Obj2String(selectResult[0][15].value);
            objLocation.FridayStartTime = Obj2String(selectResult[0][16].value);
            objLocation.FridayEndTime = Obj2String(selectResult[0][17].value);
            objLocation.SaturdayStartTime = Obj2String(selectResult[0][18].value);
            objLocation.SaturdayEndTime = Obj2String(selectResult[0][19].value);
            objLocation.SundayStartTime = Obj2String(selectResult[0][20].value);
            objLocation.SundayEndTime = Obj2String(selectResult[0][21].value);
            objLocation.LocationId = Obj2String(selectResult[0][22].value);
            objLocation.LocationName = Obj2String(selectResult[0][23].value);
            objLocation.WebSiteName = Obj2String(selectResult[0][24].value);
            objLocation.ReservationURL = Obj2String(selectResult[0][25].value);
            objLocation.LocationComment = Obj2String(selectResult[0][26].value);

            objLocation.Active = Obj2String(selectResult[0][27].value);
            objLocation.ReadReviewYealp = Obj2String(selectResult[0][28].value);
            objLocation.ReadReviewYealpLink = Obj2String(selectResult[0][29].value);
            objLocation.ReadReviewsearch = Obj2String(selectResult[0][30].value);
            objLocation.ReadReviewSearchLink = Obj2String(selectResult[0][31].value);

            objLocation.ReservationType = Obj2String(selectResult[0][32].value);
            objLocation.MenuWebLink = Obj2String(selectResult[0][33].value);
            objLocation.DefaultWebSite = Obj2String(selectResult[0][34].value);
            objLocation.LocationHomeImage = Obj2String(selectResult[0][35].value);
            objLocation.MeetStaff = Obj2String(selectResult[0][36].value);
            objLocation.CatName = Obj2String(selectResult[0][37].value);
            objLocation.MondayStartTime2 = Obj2String(selectResult[0][38].value);
            objLocation.MondayEndTime2 = Obj2String(selectResult[0][39].value);
            objLocation.TuesdayStartTime2 = Obj2String(selectResult[0][40].value);
            objLocation.TuesdayEndTime2 = Obj2String(selectResult[0][41].value);
            objLocation.WednesdayStartTime2 = Obj2String(selectResult[0][42].value);
            objLocation.WednesdayEndTime2 = Obj2String(selectResult[0][43].value);
            objLocation.ThursdayStartTime2 = Obj2String(selectResult[0][44].value);
            objLocation.ThursdayEndTime2 = Obj2String(selectResult[0][45].value);
            objLocation.FridayStartTime2 = Obj2String(selectResult[0][46].value);
            objLocation.FridayEndTime2 = Obj2String(selectResult[0][47].value);
            objLocation.SaturdayStartTime2 = Obj2String(selectResult[0][48].value);
            objLocation.SaturdayEndTime2 = Obj2String(selectResult[0][49].value);
            objLocation.SundayStartTime2 = Obj2String(selectResult[0][50].value);
            objLocation.SundayEndTime2 = Obj2String(selectResult[0][51].value);
            objLocation.LastSyncTime = Obj2String(selectResult[0][52].value);
            objLocation.GroupByCategory = Obj2String(selectResult[0][53].value);

            // Obj2Double and Obj2Int convert the raw cell objects. These positions must match the
            // ones used in SelectAll and the slots bound in InsertLocations.
            objLocation.Latitude = Obj2Double(selectResult[0][54].value);
            objLocation.Longitude = Obj2Double(selectResult[0][55].value);
            objLocation.OrderNo = Obj2Int(selectResult[0][56].value);
            objLocation.CatOrder = Obj2Int(selectResult[0][57].value);


            objLocation.GoDirect = Obj2Int(selectResult[0][58].value);
            objLocation.OrderLink = Obj2String(selectResult[0][59].value);
            objLocation.Facebook = Obj2String(selectResult[0][60].value);
            objLocation.Twitter = Obj2String(selectResult[0][61].value);
            objLocation.Foursquare = Obj2String(selectResult[0][62].value);
            objLocation.isLocationClickable = Obj2Int(selectResult[0][63].value);


            objLocation.isTwitterLocator = Obj2Int(selectResult[0][64].value);
            objLocation.TwitterSchedule = Obj2String(selectResult[0][65].value);
            objLocation.LatestTweet = Obj2String(selectResult[0][66].value);

            objLocation.Youtube = Obj2String(selectResult[0][67].value);


            objLocation.Country = Obj2String(selectResult[0][68].value);

            objLocation.Currency = Obj2String(selectResult[0][69].value);
            objLocation.TwitterLocation = Obj2String(selectResult[0][70].value);
            objLocation.TwitterLocator = Obj2String(selectResult[0][71].value);
            objLocation.IsPhoneAv = Obj2Int(selectResult[0][72].value);

            objLocation.IsMondayStartTime = Obj2Int(selectResult[0][73].value);
            objLocation.IsMondayEndTime = Obj2Int(selectResult[0][74].value);
            objLocation.IsTuesdayStartTime = Obj2Int(selectResult[0][75].value);
            objLocation.IsTuesdayEndTime = Obj2Int(selectResult[0][76].value);
            objLocation.IsWednesdayStartTime = Obj2Int(selectResult[0][77].value);
            objLocation.IsWednesdayEndTime = Obj2Int(selectResult[0][78].value);
            objLocation.IsThursdayStartTime = Obj2Int(selectResult[0][79].value);
            objLocation.IsThursdayEndTime = Obj2Int(selectResult[0][80].value);
            objLocation.IsFridayStartTime = Obj2Int(selectResult[0][81].value);
            objLocation.IsFridayEndTime = Obj2Int(selectResult[0][82].value);
            objLocation.IsSaturdayStartTime = Obj2Int(selectResult[0][83].value);
            objLocation.IsSaturdayEndTime = Obj2Int(selectResult[0][84].value);

            objLocation.IsSundayStartTime = Obj2Int(selectResult[0][85].value);
            objLocation.IsSundayEndTime = Obj2Int(selectResult[0][86].value);
            objLocation.IsHour = Obj2Int(selectResult[0][87].value);
        }

        return objLocation;

    }

    /**
     * Returns the LocationName column for a LocationId, or the empty string when get returns null.
     */
    public String selectLocationName(String LocationId) {
        DatabaseHelper.openDataBase();
        String LocationName = "";
        DictionaryEntry selectResult[][] = DatabaseHelper.get("select LocationName from Location where LocationId=" + quote(LocationId));

        if (selectResult != null) {
            LocationName = Obj2String(selectResult[0][0].value);
        }

        return LocationName;
    }

    /**
     * Same lookup pattern as selectLocationName, applied to the LocationHomeImage column, with the
     * empty string as the fallback.
     */
    public String selectLocationHomeImage(String LocationId) {
        DatabaseHelper.openDataBase();
        String LocationHomeImage = "";
        DictionaryEntry selectResult[][] = DatabaseHelper.get("select LocationHomeImage from Location where LocationId=" + quote(LocationId));

        if (selectResult != null) {
            LocationHomeImage = Obj2String(selectResult[0][0].value);
        }

        return LocationHomeImage;
    }


    /**
     * Reads the isDirectToWebMenu flag for whichever location AppConstants reports as selected,
     * not for an argument. It returns 0 when get yields null. This value is the one that Insert
     * and Update store from GoDirect.
     */
    public int getGoDirect() {
        DatabaseHelper.openDataBase();
        int goDirect = 0;
        DictionaryEntry selectResult[][] = DatabaseHelper.get("select isDirectToWebMenu from Location where LocationId=" + quote(AppConstants.getSelectedLocationId()));

        if (selectResult != null) {
            goDirect = Obj2Int(selectResult[0][0].value);
        }

        return goDirect;
    }

    /**
     * Reads MenuWebLink for the location currently selected in AppConstants, falling back to the
     * empty string.
     */
    public String getMenuWebLink() {
        DatabaseHelper.openDataBase();
        String MenuWebLink = "";
        DictionaryEntry selectResult[][] = DatabaseHelper.get("select MenuWebLink from Location where LocationId=" + quote(AppConstants.getSelectedLocationId()));

        if (selectResult != null) {
            MenuWebLink = Obj2String(selectResult[0][0].value);
        }

        return MenuWebLink;
    }

    /**
     * Single-column lookup of Phone by LocationId, returning the empty string when get yields
     * null.
     */
    public String selectLocationPhoneNo(String LocationId) {
        DatabaseHelper.openDataBase();
        String Phone = "";
        DictionaryEntry selectResult[][] = DatabaseHelper.get("select Phone from Location where LocationId=" + quote(LocationId));

        if (selectResult != null) {
            Phone = Obj2String(selectResult[0][0].value);
        }

        return Phone;
    }

    /**
     * Single-column lookup of ReservationURL by LocationId, returning the empty string when get
     * yields null.
     */
    public String selectLocationReservationUrl(String LocationId) {
        DatabaseHelper.openDataBase();
        String ReservationUrl = "";
        DictionaryEntry selectResult[][] = DatabaseHelper.get("select ReservationURL from Location where LocationId=" + quote(LocationId));

        if (selectResult != null) {
            ReservationUrl = Obj2String(selectResult[0][0].value);
        }

        return ReservationUrl;
    }

    /**
     * Single-column lookup of OrderLink by LocationId, returning the empty string when get yields
     * null.
     */
    public String selectLocationOrderLink(String LocationId) {
        DatabaseHelper.openDataBase();
        String OrderLink = "";
        DictionaryEntry selectResult[][] = DatabaseHelper.get("select OrderLink from Location where LocationId=" + quote(LocationId));

        if (selectResult != null) {
            OrderLink = Obj2String(selectResult[0][0].value);
        }

        return OrderLink;
    }

    /**
     * Writes a batch of locations inside one transaction. For each object, rows whose LocID
     * already exists are sent to Update, and new ones are inserted with a precompiled positional
     * statement. Returns true only if the loop finishes and the transaction is marked successful.
     * Otherwise the exception is printed, false is returned, and endTransaction rolls back every
     * insert made in this batch.
     */
    public boolean InsertLocations(Vector<LocationObject> vecLocations) {
        boolean isInserted = false;


        SQLiteDatabase _database = null;


        try {
            _database = DatabaseHelper.openDataBase();
            // Until setTransactionSuccessful runs, every write in the loop is part of this
            // transaction, so any thrown exception undoes the whole batch.
            _database.beginTransaction();

            // SQLite column names are not case-sensitive, so LocId here matches the LocID column
            // used by Update and Delete. The statement returns a single count, which
            // simpleQueryForLong reads.
            SQLiteStatement stmtInsCheck = _database.compileStatement("SELECT COUNT(*) FROM Location WHERE LocId=?");
            // The statement has 88 placeholders and no column list, so values are assigned purely
            // by table column order. Slot n fills the column that SelectAll reads at index n-1.
            SQLiteStatement stmtInsert = _database.compileStatement("INSERT INTO Location VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

            for (int i = 0; i < vecLocations.size(); i++) {
                LocationObject objLocation = vecLocations.get(i);

                // The same compiled statements are reused for every object. Each run rebinds all
                // of its slots, so no value carries over from the previous object.
                stmtInsCheck.bindString(1, objLocation.LocID);
                long exists = stmtInsCheck.simpleQueryForLong();
                // A nonzero count means the LocID is already stored. The object then goes through
                // Update's name-based mapping instead of the positional insert, and the loop moves
                // to the next object.
                if (exists != 0) {
                    Update(objLocation);
                    continue;
                }

                // bindString throws IllegalArgumentException for a null value, so any null string
                // field lands in the catch and rolls back the whole batch.
                stmtInsert.bindString(1, objLocation.LocID);
                stmtInsert.bindLong(2, objLocation.PhotoAvailable);
                stmtInsert.bindLong(3, objLocation.VideoAvailable);

                stmtInsert.bindString(4, objLocation.Street);
                stmtInsert.bindString(5, objLocation.City);
                stmtInsert.bindString(6, objLocation.State);
                stmtInsert.bindString(7, objLocation.Zip);
                stmtInsert.bindString(8, objLocation.Phone);

                stmtInsert.bindString(9, objLocation.MondayStartTime);
                stmtInsert.bindString(10, objLocation.MondayEndTime);
                stmtInsert.bindString(11, objLocation.TuesdayStartTime);
                stmtInsert.bindString(12, objLocation.TuesdayEndTime);
                stmtInsert.bindString(13, objLocation.WednesdayStartTime);
                stmtInsert.bindString(14, objLocation.WednesdayEndTime);
                stmtInsert.bindString(15, objLocation.ThursdayStartTime);
                stmtInsert.bindString(16, objLocation.ThursdayEndTime);
                stmtInsert.bindString(17, objLocation.FridayStartTime);
                stmtInsert.bindString(18, objLocation.FridayEndTime);
                stmtInsert.bindString(19, objLocation.SaturdayStartTime);
                stmtInsert.bindString(20, objLocation.SaturdayEndTime);
                stmtInsert.bindString(21, objLocation.SundayStartTime);
                stmtInsert.bindString(22, objLocation.SundayEndTime);

                stmtInsert.bindString(23, objLocation.LocationId);
                stmtInsert.bindString(24, objLocation.LocationName);
                stmtInsert.bindString(25, objLocation.WebSiteName);
                stmtInsert.bindString(26, objLocation.ReservationURL);
                stmtInsert.bindString(27, objLocation.LocationComment);

                stmtInsert.bindString(28, objLocation.Active);
                stmtInsert.bindString(29, objLocation.ReadReviewYealp);
                stmtInsert.bindString(30, objLocation.ReadReviewYealpLink);
                stmtInsert.bindString(31, objLocation.ReadReviewsearch);
                stmtInsert.bindString(32, objLocation.ReadReviewSearchLink);

                stmtInsert.bindString(33, objLocation.ReservationType);
                stmtInsert.bindString(34, objLocation.MenuWebLink);
                stmtInsert.bindString(35, objLocation.DefaultWebSite);
                stmtInsert.bindString(36, objLocation.LocationHomeImage);
                stmtInsert.bindString(37, objLocation.MeetStaff);
                stmtInsert.bindString(38, objLocation.CatName);

                stmtInsert.bindString(39, objLocation.MondayStartTime2);
                stmtInsert.bindString(40, objLocation.MondayEndTime2);
                stmtInsert.bindString(41, objLocation.TuesdayStartTime2);
                stmtInsert.bindString(42, objLocation.TuesdayEndTime2);
                stmtInsert.bindString(43, objLocation.WednesdayStartTime2);
                stmtInsert.bindString(44, objLocation.WednesdayEndTime2);
                stmtInsert.bindString(45, objLocation.ThursdayStartTime2);
                stmtInsert.bindString(46, objLocation.ThursdayEndTime2);
                stmtInsert.bindString(47, objLocation.FridayStartTime2);
                stmtInsert.bindString(48, objLocation.FridayEndTime2);
                stmtInsert.bindString(49, objLocation.SaturdayStartTime2);
                stmtInsert.bindString(50, objLocation.SaturdayEndTime2);
                stmtInsert.bindString(51, objLocation.SundayStartTime2);
                stmtInsert.bindString(52, objLocation.SundayEndTime2);

                stmtInsert.bindString(53, objLocation.LastSyncTime);

                stmtInsert.bindString(54, objLocation.GroupByCategory);


                // The coordinates are bound as doubles and the counters and flags as longs. The
                // int fields widen to long without loss.
                stmtInsert.bindDouble(55, objLocation.Latitude);
                stmtInsert.bindDouble(56, objLocation.Longitude);
                stmtInsert.bindLong(57, objLocation.OrderNo);
                stmtInsert.bindLong(58, objLocation.CatOrder);

                stmtInsert.bindLong(59, objLocation.GoDirect);
                stmtInsert.bindString(60, objLocation.OrderLink);


                stmtInsert.bindString(61, objLocation.Facebook);
                stmtInsert.bindString(62, objLocation.Twitter);
                stmtInsert.bindString(63, objLocation.Foursquare);
                stmtInsert.bindLong(64, objLocation.isLocationClickable);

                stmtInsert.bindLong(65, objLocation.isTwitterLocator);
                stmtInsert.bindString(66, objLocation.TwitterSchedule);
                stmtInsert.bindString(67, objLocation.LatestTweet);
                stmtInsert.bindString(68, objLocation.Youtube);

                stmtInsert.bindString(69, objLocation.Country);
                stmtInsert.bindString(70, objLocation.Currency);
                // Slot 71 is filled from TwitterLocationName. The name-based Insert and Update
                // store TwitterLocation in that column instead.
                stmtInsert.bindString(71, objLocation.TwitterLocationName);
                stmtInsert.bindString(72, objLocation.TwitterLocator);
                stmtInsert.bindLong(73, objLocation.IsPhoneAv);
                stmtInsert.bindLong(74, objLocation.IsMondayStartTime);
                stmtInsert.bindLong(75, objLocation.IsMondayEndTime);
                stmtInsert.bindLong(76, objLocation.IsTuesdayStartTime);
                stmtInsert.bindLong(77, objLocation.IsTuesdayEndTime);
                stmtInsert.bindLong(78, objLocation.IsWednesdayStartTime);
                stmtInsert.bindLong(79, objLocation.IsWednesdayEndTime);
                stmtInsert.bindLong(80, objLocation.IsThursdayStartTime);
                stmtInsert.bindLong(81, objLocation.IsThursdayEndTime);
                stmtInsert.bindLong(82, objLocation.IsFridayStartTime);
                stmtInsert.bindLong(83, objLocation.IsFridayEndTime);
                stmtInsert.bindLong(84, objLocation.IsSaturdayStartTime);
                stmtInsert.bindLong(85, objLocation.IsSaturdayEndTime);
                stmtInsert.bindLong(86, objLocation.IsSundayStartTime);
                stmtInsert.bindLong(87, objLocation.IsSundayEndTime);
                stmtInsert.bindLong(88, objLocation.IsHour);


                // executeInsert runs the statement with the current bindings. It returns the new
                // row id, which is not used here.
                stmtInsert.executeInsert();

            }
            // This line is reached only after every object has been checked and either inserted or
            // updated. It marks the transaction so that endTransaction commits it.
            _database.setTransactionSuccessful();
            isInserted = true;

            // The statements are closed only on the success path, after the transaction has been
            // marked successful.
            stmtInsCheck.close();
            stmtInsert.close();


        } catch (Exception ex) {
            ex.printStackTrace();
            isInserted = false;
        } finally {
            // endTransaction commits if setTransactionSuccessful was reached, and rolls back
            // otherwise.
            _database.endTransaction();
        }

        return isInserted;
    }

    /**
     * Upserts a batch of locations keyed by LocationId, not by LocID, inside one transaction. Each
     * object is either updated or inserted. Insert and Update catch their own database errors, so
     * those errors do not reach the catch here and do not stop the commit.
     */
    public boolean InsertLocationsUpdate(Vector<LocationObject> vecLocations) {
        boolean success = false;

        // The database is opened and the transaction begun outside the try, so failures at this
        // stage propagate to the caller instead of returning false.
        SQLiteDatabase _database = DatabaseHelper.openDataBase();
        _database.beginTransaction();
        try {
            for (int count = 0; count < vecLocations.size(); count++) {
                LocationObject locationObject = vecLocations.get(count);
                // The existence probe uses get with a quoted LocationId. A non-null result is
                // treated as meaning that the row exists.
                DictionaryEntry[][] existingLocation = DatabaseHelper.get("SELECT LocationId from Location where LocationId=" + quote(locationObject.LocationId));
                if (existingLocation != null) {
                    // Update matches rows by LocID, even though this existence check was made by
                    // LocationId.
                    Update(locationObject);
                } else {
                    Insert(locationObject);
                }
            }

            // Marking success here means endTransaction will commit every Insert and Update call
            // made in the loop.
            _database.setTransactionSuccessful();
            success = true;
        } catch (Exception e) {
            success = false;
        } finally {
            _database.endTransaction();
        }

        return success;
    }

    /**
     * Returns LocationName for a LocationId. Unlike selectLocationName, it also checks that the
     * grid has at least one row before reading [0][0], falling back to the empty string.
     */
    public String getLocationName(String LocaionId) {
        DatabaseHelper.openDataBase();
        String LocationName = "";
        DictionaryEntry selectResult[][] = DatabaseHelper.get("SELECT LocationName from Location where LocationId=" + quote(LocaionId));

        if (selectResult != null && selectResult.length > 0) {
            LocationName = Obj2String(selectResult[0][0].value);
        }
        return LocationName;
    }

    /**
     * Builds a comma-separated list of the distinct, non-empty category names among visible
     * locations. For example, the rows Pizza and Bar become "Pizza,Bar", a single row Cafe becomes
     * "Cafe", and no rows give the empty string.
     */
    public String getLocationCatNames() {
        DatabaseHelper.openDataBase();
        String Catnames = "";
        // The query keeps only rows whose bStatus is the text 'true', matching the filter in
        // SelectAll. It also drops empty category names. DISTINCT removes duplicates but imposes
        // no particular order.
        DictionaryEntry selectResult[][] = DatabaseHelper.get("SELECT distinct CatName FROM Location  where CatName!='' and bStatus='true'");
        if (selectResult != null && selectResult.length > 0) {
            for (int i = 0; i < selectResult.length; i++) {
                // A comma is appended after every name except the last, so the result never ends
                // with a separator. With three rows, commas follow rows 0 and 1 only.
                if (i == (selectResult.length - 1))
                    Catnames += Obj2String(selectResult[i][0].value);

                else
                    Catnames += Obj2String(selectResult[i][0].value) + ",";

            }
        } else
            Catnames = "";

        return Catnames;
    }


}
