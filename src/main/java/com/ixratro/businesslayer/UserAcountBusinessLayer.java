/*
 * Persists a single UserDetails record in the local SQLite table userInfo and reads it back.
 * Writes take one of two routes. Insert and Update map entity fields to named columns with
 * ContentValues. InsertDetails instead binds 82 positional parameters in table column order inside
 * a transaction: it updates when the UserId already exists, and otherwise clears the table and
 * inserts. getUserInfo reads row 0 of a select * by column index, so it and InsertDetails both
 * depend on the physical column order of userInfo. Every method first calls
 * DatabaseHelper.openDataBase, and database errors are mostly caught and not reported to the
 * caller.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.UserDetails;

import java.util.Vector;

/**
 * Typed to UserDetails through BaseBusinessLayer, while the overridden methods take
 * BaseBusinessEntity and cast it. In Insert and Update the cast comes before any database work, so
 * any other entity type fails there with ClassCastException.
 */
public class UserAcountBusinessLayer extends BaseBusinessLayer<UserDetails> {

	/**
	 * Adds one row built from every UserDetails field, keyed by column name, so the order of the
	 * put calls does not matter. The result is true on every path. Open or insert failures are
	 * caught and ignored, and SQLiteDatabase.insert signals a failed insert by returning -1, which
	 * is discarded here, so callers cannot tell whether a row was written.
	 */
	@Override
	public boolean Insert(BaseBusinessEntity object) {
		UserDetails objuserInfo = (UserDetails) object;
		try {
			// The handle returned here is not kept; the insert below calls openDataBase again and
			// uses that result.
			DatabaseHelper.openDataBase();
		} catch (Exception ex) {

		}
		// Column names mostly match field names, but a few differ: IsMediaManager comes from
		// isMediaManager, IsEnableThumbnail from IsEnableDefaultImg, IsmediaGroupby from
		// GroupByMedia and ShakeViewPos from ShakeViewPosition. Renaming a column or field means
		// changing Update, getUserInfo and InsertDetails in step.
		ContentValues values = new ContentValues();
		values.put("UserId", objuserInfo.UserId);
		values.put("LoginId", objuserInfo.LoginId);
		values.put("EmailId", objuserInfo.EmailId);
		values.put("Password", objuserInfo.Password);
		values.put("ActiveStatus", objuserInfo.ActiveStatus);
		values.put("BusinessName", objuserInfo.BusinessName);
		values.put("BillingAddress", objuserInfo.BillingAddress);
		values.put("City", objuserInfo.City);
		values.put("State", objuserInfo.State);
		values.put("Zip", objuserInfo.Zip);
		values.put("Contact", objuserInfo.Contact);
		values.put("HomepageImg", objuserInfo.HomepageImg);
		values.put("CreditCardNumber", objuserInfo.CreditCardNumber);
		values.put("CardExpiry", objuserInfo.CardExpiry);
		values.put("CVSNo", objuserInfo.CVSNo);
		values.put("ActivateUpdateTab", objuserInfo.ActivateUpdateTab);
		values.put("ActivationScreen", objuserInfo.ActivationScreen);
		values.put("ReActivationScreen", objuserInfo.ReActivationScreen);
		values.put("AllowPush", objuserInfo.AllowPush);
		values.put("OpenTable", objuserInfo.OpenTable);
		values.put("InitialSetupFee", objuserInfo.InitialSetupFee);
		values.put("TotalDownloads", objuserInfo.TotalDownloads);
		values.put("ReactivationFee", objuserInfo.ReactivationFee);
		values.put("CustomGreeting", objuserInfo.CustomGreeting);
		values.put("PlanDescription", objuserInfo.PlanDescription);
		values.put("TypeofApp", objuserInfo.TypeofApp);
		values.put("DefaultLocation", objuserInfo.DefaultLocation);
		values.put("LogoImage", objuserInfo.LogoImage);
		values.put("EventCalendarActive", objuserInfo.EventCalendarActive);
		values.put("sTellaFriend", objuserInfo.sTellaFriend);
		values.put("nOrderStatus", objuserInfo.nOrderStatus);
		values.put("nOrderLink", objuserInfo.nOrderLink);
		values.put("TipCal", objuserInfo.TipCal);
		values.put("IsSocializer", objuserInfo.IsSocializer);

		values.put("IsMediaManager", objuserInfo.isMediaManager);
		values.put("IsInteractive", objuserInfo.IsInteractive);
		values.put("IsHomeInfoView", objuserInfo.IsHomeInfoView);
		values.put("HomeInfoContent", objuserInfo.HomeInfoContent);
		values.put("HomeInfoImage", objuserInfo.HomeInfoImage);
		values.put("IsAddStaffMember", objuserInfo.IsAddStaffMember);
		values.put("AlertsCount", objuserInfo.AlertsCount);
		values.put("IsEnroll", objuserInfo.IsEnroll);
		values.put("IsCheckPoints", objuserInfo.IsCheckPoints);
		values.put("IsGiftCard", objuserInfo.IsGiftCard);
		values.put("EnrollLink", objuserInfo.EnrollLink);
		values.put("CheckPointsLink", objuserInfo.CheckPointsLink);
		values.put("GiftCardLink", objuserInfo.GiftCardLink);
		values.put("LoyaltyImage", objuserInfo.LoyaltyImage);
		values.put("LoyaltyDescription", objuserInfo.LoyaltyDescription);
		values.put("memerInfo", objuserInfo.memerInfo);

		values.put("IsCustomization", objuserInfo.IsCustomization);
		// Column IsEnableThumbnail holds the IsEnableDefaultImg flag; getUserInfo reads it back
		// from index 52.
		values.put("IsEnableThumbnail", objuserInfo.IsEnableDefaultImg);
		values.put("DefaultImgName", objuserInfo.DefaultImgName);

		values.put("tos", objuserInfo.tos);
		values.put("LoyalPhoneNumber", objuserInfo.LoyalPhoneNumber);
		values.put("checkPhoneNum", objuserInfo.checkPhoneNum);
		values.put("GroupByCategory", objuserInfo.GroupByCategory);
		// GroupByMedia is stored under IsmediaGroupby and read back as an int by getUserInfo from
		// index 58.
		values.put("IsmediaGroupby", objuserInfo.GroupByMedia);
		values.put("isTipCalCustom", objuserInfo.isTipCalCustom);
		values.put("HomeShakeViewtitle", objuserInfo.HomeShakeViewtitle);
		values.put("ShakeViewtitle", objuserInfo.ShakeViewtitle);
		values.put("IsRSS", objuserInfo.IsRSS);
		values.put("RSSTitle", objuserInfo.RSSTitle);
		values.put("CallusX", objuserInfo.CallusX);
		values.put("CallusY", objuserInfo.CallusY);
		values.put("CallusIcon", objuserInfo.CallusIcon);
		values.put("TellFriendX", objuserInfo.TellFriendX);
		values.put("TellFriendY", objuserInfo.TellFriendY);
		values.put("tellFriendIcon", objuserInfo.tellFriendIcon);
		values.put("OnlineOrderX", objuserInfo.OnlineOrderX);
		values.put("OnlineOrderY", objuserInfo.OnlineOrderY);
		values.put("OnlineOrderIcon", objuserInfo.OnlineOrderIcon);
		values.put("isCallUs", objuserInfo.isCallUs);
		values.put("isOnlineOrder", objuserInfo.isOnlineOrder);
		values.put("isTellAFriend", objuserInfo.isTellAFriend);
		values.put("IsLoyalty", objuserInfo.IsLoyalty);
		// ShakeViewPosition goes to column ShakeViewPos, which getUserInfo reads back from index
		// 76.
		values.put("ShakeViewPos", objuserInfo.ShakeViewPosition);
		values.put("IsLocationPhoto", objuserInfo.IsLocationPhoto);
		values.put("IsReservationLink", objuserInfo.IsReservationLink);
		values.put("ReservationLinkX", objuserInfo.ReservationLinkX);
		values.put("ReservationLinkY", objuserInfo.ReservationLinkY);
		values.put("ReservationLinkIcon", objuserInfo.ReservationLinkIcon);

		try {
			// No conflict algorithm is given. A second insert with an existing UserId therefore
			// either adds another row or fails, according to the table's constraints.
			// InsertDetails sidesteps this by counting matching rows before it writes.
			DatabaseHelper.openDataBase().insert("userInfo", null, values);
		} catch (Exception ex) {

		}
		return true;
	}

	/**
	 * Rewrites every column of the rows whose UserId equals the entity's UserId, using the same
	 * name mapping as Insert. Returns false on every path, including success, so the result says
	 * nothing about whether a row matched; InsertDetails calls it and ignores the result.
	 */
	@Override
	public boolean Update(BaseBusinessEntity object) {
		UserDetails objuserInfo = (UserDetails) object;
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception ex) {

		}
		ContentValues values = new ContentValues();
		values.put("UserId", objuserInfo.UserId);
		values.put("LoginId", objuserInfo.LoginId);
		values.put("EmailId", objuserInfo.EmailId);
		values.put("Password", objuserInfo.Password);
		values.put("ActiveStatus", objuserInfo.ActiveStatus);
		values.put("BusinessName", objuserInfo.BusinessName);
		values.put("BillingAddress", objuserInfo.BillingAddress);
		values.put("City", objuserInfo.City);
		values.put("State", objuserInfo.State);
		values.put("Zip", objuserInfo.Zip);
		values.put("Contact", objuserInfo.Contact);
		values.put("HomepageImg", objuserInfo.HomepageImg);
		values.put("CreditCardNumber", objuserInfo.CreditCardNumber);
		values.put("CardExpiry", objuserInfo.CardExpiry);
		values.put("CVSNo", objuserInfo.CVSNo);
		values.put("ActivateUpdateTab", objuserInfo.ActivateUpdateTab);
		values.put("ActivationScreen", objuserInfo.ActivationScreen);
		values.put("ReActivationScreen", objuserInfo.ReActivationScreen);
		values.put("AllowPush", objuserInfo.AllowPush);
		values.put("OpenTable", objuserInfo.OpenTable);
		values.put("InitialSetupFee", objuserInfo.InitialSetupFee);
		values.put("TotalDownloads", objuserInfo.TotalDownloads);
		values.put("ReactivationFee", objuserInfo.ReactivationFee);
		values.put("CustomGreeting", objuserInfo.CustomGreeting);
		values.put("PlanDescription", objuserInfo.PlanDescription);
		values.put("TypeofApp", objuserInfo.TypeofApp);
		values.put("DefaultLocation", objuserInfo.DefaultLocation);
		values.put("LogoImage", objuserInfo.LogoImage);
		values.put("EventCalendarActive", objuserInfo.EventCalendarActive);
		values.put("sTellaFriend", objuserInfo.sTellaFriend);
		values.put("nOrderStatus", objuserInfo.nOrderStatus);
		values.put("nOrderLink", objuserInfo.nOrderLink);
		values.put("TipCal", objuserInfo.TipCal);
		values.put("IsSocializer", objuserInfo.IsSocializer);
		values.put("IsMediaManager", objuserInfo.isMediaManager);
		values.put("IsInteractive", objuserInfo.IsInteractive);
		values.put("IsHomeInfoView", objuserInfo.IsHomeInfoView);
		values.put("HomeInfoContent", objuserInfo.HomeInfoContent);
		values.put("HomeInfoImage", objuserInfo.HomeInfoImage);
		values.put("IsAddStaffMember", objuserInfo.IsAddStaffMember);
		values.put("AlertsCount", objuserInfo.AlertsCount);
		values.put("IsEnroll", objuserInfo.IsEnroll);
		values.put("IsCheckPoints", objuserInfo.IsCheckPoints);
		values.put("IsGiftCard", objuserInfo.IsGiftCard);
		values.put("EnrollLink", objuserInfo.EnrollLink);
		values.put("CheckPointsLink", objuserInfo.CheckPointsLink);
		values.put("GiftCardLink", objuserInfo.GiftCardLink);
		values.put("LoyaltyImage", objuserInfo.LoyaltyImage);
		values.put("LoyaltyDescription", objuserInfo.LoyaltyDescription);
		values.put("memerInfo", objuserInfo.memerInfo);

		values.put("IsCustomization", objuserInfo.IsCustomization);
		values.put("IsEnableThumbnail", objuserInfo.IsEnableDefaultImg);
		values.put("DefaultImgName", objuserInfo.DefaultImgName);

		values.put("tos", objuserInfo.tos);
		values.put("LoyalPhoneNumber", objuserInfo.LoyalPhoneNumber);
		values.put("checkPhoneNum", objuserInfo.checkPhoneNum);
		values.put("GroupByCategory", objuserInfo.GroupByCategory);
		values.put("IsmediaGroupby", objuserInfo.GroupByMedia);
		values.put("isTipCalCustom", objuserInfo.isTipCalCustom);
		values.put("HomeShakeViewtitle", objuserInfo.HomeShakeViewtitle);
		values.put("ShakeViewtitle", objuserInfo.ShakeViewtitle);
		values.put("IsRSS", objuserInfo.IsRSS);
		values.put("RSSTitle", objuserInfo.RSSTitle);
		values.put("CallusX", objuserInfo.CallusX);
		values.put("CallusY", objuserInfo.CallusY);
		values.put("CallusIcon", objuserInfo.CallusIcon);
		values.put("TellFriendX", objuserInfo.TellFriendX);
		values.put("TellFriendY", objuserInfo.TellFriendY);
		values.put("tellFriendIcon", objuserInfo.tellFriendIcon);
		values.put("OnlineOrderX", objuserInfo.OnlineOrderX);
		values.put("OnlineOrderY", objuserInfo.OnlineOrderY);
		values.put("OnlineOrderIcon", objuserInfo.OnlineOrderIcon);
		values.put("isCallUs", objuserInfo.isCallUs);
		values.put("isOnlineOrder", objuserInfo.isOnlineOrder);
		values.put("isTellAFriend", objuserInfo.isTellAFriend);
		values.put("IsLoyalty", objuserInfo.IsLoyalty);
		values.put("ShakeViewPos", objuserInfo.ShakeViewPosition);
		values.put("IsLocationPhoto", objuserInfo.IsLocationPhoto);
		values.put("IsReservationLink", objuserInfo.IsReservationLink);
		values.put("ReservationLinkX", objuserInfo.ReservationLinkX);
		values.put("ReservationLinkY", objuserInfo.ReservationLinkY);
		values.put("ReservationLinkIcon", objuserInfo.ReservationLinkIcon);
		try {
			// Acts on the shared _database field rather than a handle returned above. UserId is
			// bound as a selection argument and is also in values, so the key column is rewritten
			// with the same value. If no row has that UserId, nothing changes and no error is
			// raised.
			DatabaseHelper._database.update("userInfo", values, "UserId=?",
					new String[] { objuserInfo.UserId });
			// Asks SQLite to free memory it is holding after the write; the stored data is not
			// affected.
			SQLiteDatabase.releaseMemory();


		} catch (Exception ex) {

		}

		return false;
	}

	/**
	 * Changes only the DefaultLocation column for the given user, leaving every other column as
	 * stored. Like Update, it returns false on every path and swallows database errors. Example:
	 * UpdateDefaultLocation("5", "42") sets DefaultLocation to "5" on the row whose UserId is
	 * "42", and getUserInfo then returns that value from index 26.
	 */
	public boolean UpdateDefaultLocation(String locId, String userId) {
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception ex) {

		}
		ContentValues values = new ContentValues();
		values.put("DefaultLocation", locId);

		try {
			DatabaseHelper._database.update("userInfo", values, "UserId=?",
					new String[] { userId });
			SQLiteDatabase.releaseMemory();
		} catch (Exception ex) {

		}

		return false;
	}

	/**
	 * Removes the rows whose UserId matches the entity and returns false only when execSQL throws;
	 * a UserId with no matching row still returns true. Unlike Insert and Update, openDataBase is
	 * called outside the try, so an exception from it reaches the caller.
	 */
	@Override
	public boolean Delete(BaseBusinessEntity object) {
		DatabaseHelper.openDataBase();
		boolean status = true;
		UserDetails obj = (UserDetails) object;
		try {
			// The id is passed as a bind argument, so quote characters in it are treated as data
			// rather than SQL.
			DatabaseHelper._database.execSQL("DELETE FROM userInfo WHERE UserId = ?",
					new Object[] { obj.UserId });
		} catch (Exception ex) {
			status = false;
		}
		return status;
	}

	/**
	 * Returns null rather than a vector; getUserInfo is the read path for this table.
	 */
	@Override
	public Vector<UserDetails> SelectAll() {
		return null;
	}

	/**
	 * Runs select * and maps only the first row, by column position, into a new UserDetails.
	 * Returns null when DatabaseHelper.get returns null. Because mapping is by index, index i here
	 * must match bind position i+1 in InsertDetails; for example, DefaultLocation is index 26 here
	 * and position 27 there.
	 */
	public UserDetails getUserInfo() {
		UserDetails objuserInfo = null;
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] data = DatabaseHelper.get("select * from userInfo");
		if (data != null) {
			objuserInfo = new UserDetails();
			// Column 0 is UserId. When it is null the remaining columns are not read, and the
			// caller gets a UserDetails with only default field values rather than null.
			if (data[0][0].value != null) {
				objuserInfo.UserId = Obj2String(data[0][0].value);
				objuserInfo.LoginId = Obj2String(data[0][1].value);
				objuserInfo.EmailId = Obj2String(data[0][2].value);
				objuserInfo.Password = Obj2String(data[0][3].value);
				objuserInfo.ActiveStatus = Obj2String(data[0][4].value);
				objuserInfo.BusinessName = Obj2String(data[0][5].value);
				objuserInfo.BillingAddress = Obj2String(data[0][6].value);
				objuserInfo.City = Obj2String(data[0][7].value);
				objuserInfo.State = Obj2String(data[0][8].value);
				objuserInfo.Zip = Obj2String(data[0][9].value);
				objuserInfo.Contact = Obj2String(data[0][10].value);
				objuserInfo.HomepageImg = Obj2String(data[0][11].value);
				objuserInfo.CreditCardNumber = Obj2String(data[0][12].value);
				objuserInfo.CardExpiry = Obj2String(data[0][13].value);
				objuserInfo.CVSNo = Obj2String(data[0][14].value);
				objuserInfo.ActivateUpdateTab = Obj2String(data[0][15].value);
				objuserInfo.ActivationScreen = Obj2String(data[0][16].value);
				objuserInfo.ReActivationScreen = Obj2String(data[0][17].value);
				objuserInfo.AllowPush = Obj2String(data[0][18].value);
				objuserInfo.OpenTable = Obj2String(data[0][19].value);
				objuserInfo.InitialSetupFee = Obj2String(data[0][20].value);
				objuserInfo.TotalDownloads = Obj2String(data[0][21].value);
				objuserInfo.ReactivationFee = Obj2String(data[0][22].value);
				objuserInfo.CustomGreeting = Obj2String(data[0][23].value);
				objuserInfo.PlanDescription = Obj2String(data[0][24].value);
				objuserInfo.TypeofApp = Obj2String(data[0][25].value);
				objuserInfo.DefaultLocation = Obj2String(data[0][26].value);
				objuserInfo.LogoImage = Obj2String(data[0][27].value);
				objuserInfo.EventCalendarActive = Obj2String(data[0][28]
						.value);
				objuserInfo.sTellaFriend = Obj2String(data[0][29].value);
				objuserInfo.nOrderStatus = Obj2String(data[0][30].value);
				objuserInfo.nOrderLink = Obj2String(data[0][31].value);
				objuserInfo.TipCal = Obj2String(data[0][32].value);
				objuserInfo.IsSocializer = Obj2String(data[0][33].value);
				objuserInfo.isMediaManager = Obj2String(data[0][34].value);
				objuserInfo.IsInteractive = Obj2String(data[0][35].value);
				objuserInfo.IsHomeInfoView = Obj2String(data[0][36].value);
				objuserInfo.HomeInfoContent = Obj2String(data[0][37].value);
				objuserInfo.HomeInfoImage = Obj2String(data[0][38].value);
				objuserInfo.IsAddStaffMember = Obj2String(data[0][39].value);
				objuserInfo.AlertsCount = Obj2String(data[0][40].value);
				// Index 41 is IsLoyalty, which sits before the IsEnroll group in the table order
				// even though the ContentValues lists put it near the end. InsertDetails binds it
				// at position 42.
				objuserInfo.IsLoyalty = Obj2String(data[0][41].value);
				objuserInfo.IsEnroll = Obj2String(data[0][42].value);
				objuserInfo.IsCheckPoints = Obj2String(data[0][43].value);
				objuserInfo.IsGiftCard = Obj2String(data[0][44].value);
				objuserInfo.EnrollLink = Obj2String(data[0][45].value);
				objuserInfo.CheckPointsLink = Obj2String(data[0][46].value);
				objuserInfo.GiftCardLink = Obj2String(data[0][47].value);
				objuserInfo.LoyaltyImage = Obj2String(data[0][48].value);
				objuserInfo.LoyaltyDescription = Obj2String(data[0][49].value);
				objuserInfo.memerInfo = Obj2String(data[0][50].value);
				objuserInfo.IsCustomization = Obj2String(data[0][51].value);
				objuserInfo.IsEnableDefaultImg = Obj2String(data[0][52].value);
				objuserInfo.DefaultImgName = Obj2String(data[0][53].value);

				objuserInfo.tos = Obj2String(data[0][54].value);
				objuserInfo.LoyalPhoneNumber = Obj2String(data[0][55].value);
				objuserInfo.checkPhoneNum = Obj2String(data[0][56].value);
				// GroupByCategory is read with Obj2Boolean, while InsertDetails writes it as its
				// string form, for example "true". GroupByMedia and isTipCalCustom are read with
				// Obj2Int to match the bindLong calls at positions 59 and 60.
				objuserInfo.GroupByCategory = Obj2Boolean(data[0][57].value);
				objuserInfo.GroupByMedia = Obj2Int(data[0][58].value);
				objuserInfo.isTipCalCustom = Obj2Int(data[0][59].value);
				objuserInfo.HomeShakeViewtitle = Obj2String(data[0][60].value);
				objuserInfo.ShakeViewtitle = Obj2String(data[0][61].value);
				objuserInfo.IsRSS = Obj2String(data[0][62].value);
				objuserInfo.RSSTitle = Obj2String(data[0][63].value);
				objuserInfo.CallusX = Obj2String(data[0][64].value);
				objuserInfo.CallusY = Obj2String(data[0][65].value);
				objuserInfo.CallusIcon = Obj2String(data[0][66].value);
				objuserInfo.TellFriendX = Obj2String(data[0][67].value);
				objuserInfo.TellFriendY = Obj2String(data[0][68].value);
				objuserInfo.tellFriendIcon = Obj2String(data[0][69].value);
				objuserInfo.OnlineOrderX = Obj2String(data[0][70].value);
				objuserInfo.OnlineOrderY = Obj2String(data[0][71].value);
				objuserInfo.OnlineOrderIcon = Obj2String(data[0][72].value);
				// isCallUs, isOnlineOrder and isTellAFriend are ints here, matching the bindLong
				// calls at positions 74 to 76.
				objuserInfo.isCallUs = Obj2Int(data[0][73].value);
				objuserInfo.isOnlineOrder = Obj2Int(data[0][74].value);
				objuserInfo.isTellAFriend = Obj2Int(data[0][75].value);
				objuserInfo.ShakeViewPosition = Obj2String(data[0][76].value);
				objuserInfo.IsLocationPhoto = Obj2String(data[0][77].value);
				objuserInfo.IsReservationLink = Obj2String(data[0][78].value);
				objuserInfo.ReservationLinkX = Obj2String(data[0][79].value);
				objuserInfo.ReservationLinkY = Obj2String(data[0][80].value);
				objuserInfo.ReservationLinkIcon = Obj2String(data[0][81]
						.value);
			}
		}
		return objuserInfo;
	}

	/**
	 * Upserts one user inside a single transaction. If a row with the same UserId exists it
	 * delegates to Update; otherwise it deletes every row and inserts this one, so after the
	 * insert path the table holds only this user. A null objUserInfo binds nothing and just
	 * commits the empty transaction. Any exception is printed and the transaction ends without
	 * being marked successful.
	 */
	public void InsertDetails(UserDetails objUserInfo) {
		SQLiteDatabase db = null;
		try {
			db = DatabaseHelper.openDataBase();
			// Work run on db from here until endTransaction is committed only if
			// setTransactionSuccessful is reached.
			db.beginTransaction();
			SQLiteStatement stmtInsCheck = db
					.compileStatement("SELECT COUNT(*) FROM userInfo where UserId=?");
			// The INSERT has no column list and 82 placeholders. It therefore needs userInfo to
			// have exactly 82 columns, in the order the bind indexes below follow; a different
			// column count makes SQLite reject the statement.
			SQLiteStatement stmt = db
					.compileStatement("INSERT INTO userInfo VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
			if (objUserInfo != null) {
				stmtInsCheck.bindString(1, objUserInfo.UserId);
				// simpleQueryForLong returns the single COUNT(*) value: for example, 1 when this
				// UserId is already stored and 0 when it is not.
				long count = stmtInsCheck.simpleQueryForLong();
				if (count != 0) {
					Update(objUserInfo);
				} else {
					// Clearing the table before inserting keeps at most one user row, so a
					// previously stored user with a different UserId is removed here.
					DeleteAll();
					// bindString throws IllegalArgumentException on a null value, so every String
					// field bound here must be non-null. A null sends control to the catch, and
					// the insert is not committed.
					stmt.bindString(1, objUserInfo.UserId);
					stmt.bindString(2, objUserInfo.LoginId);
					stmt.bindString(3, objUserInfo.EmailId);
					stmt.bindString(4, objUserInfo.Password);
					stmt.bindString(5, objUserInfo.ActiveStatus);
					stmt.bindString(6, objUserInfo.BusinessName);
					stmt.bindString(7, objUserInfo.BillingAddress);
					stmt.bindString(8, objUserInfo.City);
					stmt.bindString(9, objUserInfo.State);
					stmt.bindString(10, objUserInfo.Zip);
					stmt.bindString(11, objUserInfo.Contact);
					stmt.bindString(12, objUserInfo.HomepageImg);
					stmt.bindString(13, objUserInfo.CreditCardNumber);
					stmt.bindString(14, objUserInfo.CardExpiry);
					stmt.bindString(15, objUserInfo.CVSNo);
					stmt.bindString(16, objUserInfo.ActivateUpdateTab);
					stmt.bindString(17, objUserInfo.ActivationScreen);
					stmt.bindString(18, objUserInfo.ReActivationScreen);
					stmt.bindString(19, objUserInfo.AllowPush);
					stmt.bindString(20, objUserInfo.OpenTable);
					stmt.bindString(21, objUserInfo.InitialSetupFee);
					stmt.bindString(22, objUserInfo.TotalDownloads);
					stmt.bindString(23, objUserInfo.ReactivationFee);
					stmt.bindString(24, objUserInfo.CustomGreeting);
					stmt.bindString(25, objUserInfo.PlanDescription);
					stmt.bindString(26, objUserInfo.TypeofApp);
					stmt.bindString(27, objUserInfo.DefaultLocation);
					stmt.bindString(28, objUserInfo.LogoImage);
					stmt.bindString(29, objUserInfo.EventCalendarActive);
					stmt.bindString(30, objUserInfo.sTellaFriend);
					stmt.bindString(31, objUserInfo.nOrderStatus);
					stmt.bindString(32, objUserInfo.nOrderLink);
					stmt.bindString(33, objUserInfo.TipCal);
					stmt.bindString(34, objUserInfo.IsSocializer);
					stmt.bindString(35, objUserInfo.isMediaManager);
					stmt.bindString(36, objUserInfo.IsInteractive);
					stmt.bindString(37, objUserInfo.IsHomeInfoView);
					stmt.bindString(38, objUserInfo.HomeInfoContent);
					stmt.bindString(39, objUserInfo.HomeInfoImage);
					stmt.bindString(40, objUserInfo.IsAddStaffMember);
					stmt.bindString(41, objUserInfo.AlertsCount);
					stmt.bindString(42, objUserInfo.IsLoyalty);
					stmt.bindString(43, objUserInfo.IsEnroll);
					stmt.bindString(44, objUserInfo.IsCheckPoints);
					stmt.bindString(45, objUserInfo.IsGiftCard);
					stmt.bindString(46, objUserInfo.EnrollLink);
					stmt.bindString(47, objUserInfo.CheckPointsLink);
					stmt.bindString(48, objUserInfo.GiftCardLink);
					stmt.bindString(49, objUserInfo.LoyaltyImage);
					stmt.bindString(50, objUserInfo.LoyaltyDescription);
					stmt.bindString(51, objUserInfo.memerInfo);
					stmt.bindString(52, objUserInfo.IsCustomization);
					stmt.bindString(53, objUserInfo.IsEnableDefaultImg);
					stmt.bindString(54, objUserInfo.DefaultImgName);

					stmt.bindString(55, objUserInfo.tos);
					stmt.bindString(56, objUserInfo.LoyalPhoneNumber);
					stmt.bindString(57, objUserInfo.checkPhoneNum);
					// GroupByCategory is stored as its string form, "true" or "false", produced by
					// concatenating with an empty string.
					stmt.bindString(58, objUserInfo.GroupByCategory + "");
					// These int fields are bound as longs; getUserInfo reads them back with
					// Obj2Int.
					stmt.bindLong(59, objUserInfo.GroupByMedia);
					stmt.bindLong(60, objUserInfo.isTipCalCustom);
					stmt.bindString(61, objUserInfo.HomeShakeViewtitle);
					stmt.bindString(62, objUserInfo.ShakeViewtitle);
					stmt.bindString(63, objUserInfo.IsRSS);
					stmt.bindString(64, objUserInfo.RSSTitle);
					stmt.bindString(65, objUserInfo.CallusX);
					stmt.bindString(66, objUserInfo.CallusY);
					stmt.bindString(67, objUserInfo.CallusIcon);
					stmt.bindString(68, objUserInfo.TellFriendX);
					stmt.bindString(69, objUserInfo.TellFriendY);
					stmt.bindString(70, objUserInfo.tellFriendIcon);
					stmt.bindString(71, objUserInfo.OnlineOrderX);
					stmt.bindString(72, objUserInfo.OnlineOrderY);
					stmt.bindString(73, objUserInfo.OnlineOrderIcon);
					stmt.bindLong(74, objUserInfo.isCallUs);
					stmt.bindLong(75, objUserInfo.isOnlineOrder);
					stmt.bindLong(76, objUserInfo.isTellAFriend);
					stmt.bindString(77, objUserInfo.ShakeViewPosition);
					stmt.bindString(78, objUserInfo.IsLocationPhoto);

					stmt.bindString(79, objUserInfo.IsReservationLink);
					stmt.bindString(80, objUserInfo.ReservationLinkX);
					stmt.bindString(81, objUserInfo.ReservationLinkY);
					stmt.bindString(82, objUserInfo.ReservationLinkIcon);

					stmt.executeInsert();
				}
			}

			// Marks the work for commit when endTransaction runs in finally; it is skipped
			// whenever an earlier step throws.
			db.setTransactionSuccessful();
			stmtInsCheck.close();
			stmt.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Commits if setTransactionSuccessful was reached, otherwise rolls back everything
			// done on db since beginTransaction.
			db.endTransaction();

		}
	}

	/**
	 * Removes every row from userInfo and returns false only if execSQL throws. InsertDetails
	 * calls it before inserting a new user, which is what keeps the table to a single row.
	 */
	public boolean DeleteAll() {
		DatabaseHelper.openDataBase();
		boolean status = true;
		try {
			DatabaseHelper._database.execSQL("DELETE FROM userInfo");
		} catch (Exception ex) {
			status = false;
		}
		return status;
	}

}
