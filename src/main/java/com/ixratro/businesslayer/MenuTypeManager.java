/*
 * Stores and reads MenuType rows through the static DatabaseHelper, which most methods open first
 * and whose _database field several of them then use directly. Single-row Insert, Update and
 * Delete work on one entity keyed by MenuId. The readers turn the DictionaryEntry grid from
 * DatabaseHelper.get into a Vector<MenuType>, reading columns by position as MenuId, TypeName,
 * bStatus, orderNo, isMenuNote. Two bulk loaders route each entity to Update when its MenuId
 * exists, or else insert it: InsertDetails calls the single-row methods, and InsertMenuType uses
 * compiled statements inside one transaction.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.MenuType;

import java.util.Vector;

public class MenuTypeManager extends BaseBusinessLayer<MenuType> {
	@Override
	public boolean Insert(BaseBusinessEntity object) {

		// A non-MenuType argument throws ClassCastException here, before any database work.
		MenuType objMenuType = (MenuType) object;
		// Failures while opening are swallowed, so the lookup below still runs.
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception exception) {

		}
		boolean bReturnValue = false;
		ContentValues values;

		DictionaryEntry[][] dicMenuType = DatabaseHelper
				.get("SELECT MenuId FROM MenuType WHERE MenuId="
						+ DatabaseUtils.sqlEscapeString(String.valueOf(objMenuType.MenuId)));

		// A non-null first cell means the id is already stored; nothing is written and the method
		// returns false.
		if (dicMenuType != null && dicMenuType[0][0] != null) {
			// Menu already exist.
			Log.i("called if", "here");
		} else {

			try {
				values = new ContentValues();
				// New rows go after the current highest orderNo, e.g. max 7 gives 8; when max is
				// null (empty table) orderNo stays 0 and the first row gets 1.
				int orderNo = 0;
				dicMenuType = DatabaseHelper
						.get("SELECT max(orderNo) from MenuType");

				if (dicMenuType != null && dicMenuType[0][0].value != null) {
					orderNo = Integer.parseInt(dicMenuType[0][0].value
							.toString());
				}

				values.put("MenuId", objMenuType.MenuId);
				values.put("TypeName", objMenuType.TypeName);
				values.put("bStatus", objMenuType.Status);
				values.put("orderNo", orderNo + 1);
				values.put("isMenuNote", objMenuType.isMenuNote);
				DatabaseHelper.openDataBase().insert("MenuType",
						null, values);

			} catch (Exception sSQLExce) {
				
				sSQLExce.printStackTrace();
			}
			// Set outside the try, so the result is true whenever the id was absent at lookup
			// time.
			bReturnValue = true;
		}

		return bReturnValue;

	}

	@Override
	public boolean Update(BaseBusinessEntity object) {
		MenuType objMenuType = (MenuType) object;
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception exception) {

		}
		// orderNo is left out, so an update keeps the row's place in the ordering.
		ContentValues values = new ContentValues();
		values.put("MenuId", objMenuType.MenuId);
		values.put("TypeName", objMenuType.TypeName);
		values.put("bStatus", objMenuType.Status);
		values.put("isMenuNote", objMenuType.isMenuNote);

		try {
			DatabaseHelper._database.update("MenuType", values, "MenuId=?",
					new String[] { objMenuType.MenuId });
			SQLiteDatabase.releaseMemory();
		} catch (Exception exception) {

		}

		// The result is false on every path.
		return false;
	}

	@Override
	public boolean Delete(BaseBusinessEntity object) {
		// Not wrapped in try, so an open failure propagates to the caller.
		DatabaseHelper.openDataBase();
		MenuType obj = (MenuType) object;
		boolean isDeleted = true;

		try {
			// Deleting an id that has no row raises no exception and still returns true.
			DatabaseHelper._database.execSQL("DELETE FROM MenuType WHERE MenuId = ?",
					new Object[] { obj.MenuId });
		} catch (Exception s) {
			isDeleted = false;
		}

		return isDeleted;
	}

	@Override
	public Vector<MenuType> SelectAll() {
		Vector<MenuType> vecMenuType = new Vector<MenuType>();
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] dicMenuType = DatabaseHelper
				.get("select * from MenuType");

		if (vecMenuType != null) {
			vecMenuType.clear();
		}

		// A null grid yields an empty vector rather than null.
		if (dicMenuType == null)
			return vecMenuType;

		for (int iCount = 0; iCount < dicMenuType.length; iCount++) {
			MenuType objMenuType = new MenuType();

			// Rows whose MenuId cell is null are dropped; the other cells go through the base
			// class converters Obj2String and Obj2Int.
			if (dicMenuType[iCount][0].value == null)
				continue;

			objMenuType.MenuId = Obj2String(dicMenuType[iCount][0].value);
			objMenuType.TypeName = Obj2String(dicMenuType[iCount][1].value);
			objMenuType.bStatus = Obj2String(dicMenuType[iCount][2].value);
			objMenuType.orderNo = Obj2Int(dicMenuType[iCount][3].value);
			objMenuType.isMenuNote = Obj2String(dicMenuType[iCount][4].value);
			vecMenuType.add(objMenuType);
		}

		return vecMenuType;
	}

	public Vector<MenuType> SelectMenuTypesByLocation(String locationId) {

		Vector<MenuType> vecMenuType = new Vector<MenuType>();
		DatabaseHelper.openDataBase();


		StringBuffer sqlQuery = new StringBuffer();
		// A type is listed once if an item at the location is linked to it directly, through a
		// category of that type, or if it is flagged as a menu note, which matches regardless of
		// location.
		sqlQuery.append("select distinct menuId, typeName, "
				+ "bStatus, orderNo, isMenuNote from MenuType where ");
		// Append category and item related menu types
		sqlQuery.append("menuid in (select menuId from "
				+ "FoodMenuRelation FMR, FoodLocationRelation FLR "
				+ "where FMR.itemid = FLR.itemId and FLR.locationId = "
				+ DatabaseUtils.sqlEscapeString(String.valueOf(locationId)) + ")");
		sqlQuery.append(" or ");
		sqlQuery.append("menuid in (select MC.menuTypeId from MenuCategory MC, "
				+ "FoodCategoryRelation FCR, FoodLocationRelation FLR "
				+ "where FCR.categoryId = MC.catId and FLR.itemId = FCR.itemId and FLR.locationId = "
				+ DatabaseUtils.sqlEscapeString(String.valueOf(locationId)) + ")");
		sqlQuery.append(" or ");
		sqlQuery.append("menuid in (select menuId from Menutype where isMenuNote = 'true') ");
		// The sort uses orderNo with NOCASE collation, so it depends on how orderNo values are
		// stored.
		sqlQuery.append("order by orderNo COLLATE NOCASE");


		DictionaryEntry[][] dicMenuType = DatabaseHelper
				.get(sqlQuery.toString());

		if (dicMenuType != null) {
			for (int iCount = 0; iCount < dicMenuType.length; iCount++) {
				MenuType objMenuType = new MenuType();

				if (dicMenuType[iCount][0].value == null)
					continue;

				objMenuType.MenuId = Obj2String(dicMenuType[iCount][0].value);
				objMenuType.TypeName = Obj2String(dicMenuType[iCount][1].value);
				objMenuType.bStatus = Obj2String(dicMenuType[iCount][2].value);
				objMenuType.orderNo = Obj2Int(dicMenuType[iCount][3].value);
				objMenuType.isMenuNote = Obj2String(dicMenuType[iCount][4].value);
				vecMenuType.add(objMenuType);
			}
		}
		return vecMenuType;
	}

	public boolean isMenuTypesAvailable(String locationId, String menuId) {
		long lItemsTypesCount = 0;
		long lMenuCategoriesCount = 0;
		SQLiteDatabase _database = null;
		try {
			_database = DatabaseHelper.openDataBase();
			_database.beginTransaction();
			// Location and menu id are bound as parameters; a null value makes bindString throw,
			// which the catch turns into false.
			String strCheck = "SELECT COUNT(*) from FoodMenuRelation FMR, FoodLocationRelation FLR where FMR.itemid = FLR.itemid and FLR.locationId =? and menuid=?";

			SQLiteStatement stmtInsCheck = _database.compileStatement(strCheck);
			stmtInsCheck.bindString(1, locationId);
			stmtInsCheck.bindString(2, menuId);
			lItemsTypesCount = stmtInsCheck.simpleQueryForLong();
			stmtInsCheck.close();

			// The category-based count runs only when no direct item link was found.
			if (lItemsTypesCount != 0) {
				return true;
			}

			strCheck = "SELECT COUNT(*)"
					+ "from MenuCategory MC, FoodCategoryRelation FCR, FoodLocationRelation FLR "
					+ "where FCR.categoryId = MC.catId and FLR.itemid = FCR.itemid and FLR.locationId =? and MenuTypeId =?";

			stmtInsCheck = _database.compileStatement(strCheck);
			stmtInsCheck.bindString(1, locationId);
			stmtInsCheck.bindString(2, menuId);
			lMenuCategoriesCount = stmtInsCheck.simpleQueryForLong();
			stmtInsCheck.close();

			if (lMenuCategoriesCount != 0) {
				return true;
			}

			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}finally {
			// The transaction is ended on every exit, including the early returns above.
			if(_database != null)
				_database.endTransaction();
		}
	}

	/**
	 * Runs caller-supplied SQL, which must return the same five columns in the same order.
	 */
	public Vector<MenuType> SelectStatement(String locationMenutypes) {
		Vector<MenuType> vecMenuType = new Vector<MenuType>();
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] dicMenuType = DatabaseHelper
				.get(locationMenutypes);

		if (vecMenuType != null) {
			vecMenuType.clear();
		}

		if (dicMenuType == null)
			return vecMenuType;

		for (int iCount = 0; iCount < dicMenuType.length; iCount++) {
			MenuType objMenuType = new MenuType();

			if (dicMenuType[iCount][0].value == null)
				continue;

			// Unlike SelectAll, values are converted directly, so a null cell in columns 1 to 4
			// throws NullPointerException and a non-numeric orderNo throws NumberFormatException.
			objMenuType.MenuId = dicMenuType[iCount][0].value.toString();
			objMenuType.TypeName = dicMenuType[iCount][1].value.toString();
			objMenuType.bStatus = dicMenuType[iCount][2].value.toString();
			objMenuType.orderNo = Integer.parseInt(dicMenuType[iCount][3].value
					.toString());
			objMenuType.isMenuNote = dicMenuType[iCount][4].value.toString();
			vecMenuType.add(objMenuType);
		}

		return vecMenuType;

	}

	public void InsertDetails(Vector<MenuType> vecMenuType) {
		if (vecMenuType.size() > 0) {
			for (int iCount = 0; iCount < vecMenuType.size(); iCount++) {
				MenuType objMenuType = vecMenuType.get(iCount);
				DictionaryEntry[][] data = DatabaseHelper
						.get("SELECT MenuId FROM MenuType WHERE MenuId="
								+ DatabaseUtils.sqlEscapeString(String.valueOf(objMenuType.MenuId)));

				// Any non-null result counts as an existing row; Insert repeats its own existence
				// check before writing.
				if (data != null)
					Update(objMenuType);
				else
					Insert(objMenuType);
			}

		}

	}

	// function to check whether this menutype has any menucategories;
	public boolean hasCategories(String menuId) {

		DatabaseHelper.openDataBase();
		DictionaryEntry[][] dicItemCategory = DatabaseHelper
				.get("select * from MenuCategory where MenuTypeId = "
						+ DatabaseUtils.sqlEscapeString(String.valueOf(menuId)));

		// A non-empty grid for the id means at least one MenuCategory row references this menu
		// type.
		if (dicItemCategory != null && dicItemCategory.length > 0) {
			return true;
		} else {
			return false;
		}
	}

	public void InsertMenuType(Vector<MenuType> vecMenuType) {
		SQLiteDatabase _database = null;
		if (vecMenuType.size() > 0) {
			try {
				_database = DatabaseHelper.openDataBase();
				// All inserts share one transaction and two compiled statements whose bindings are
				// replaced on each pass.
				_database.beginTransaction();

				String strCheck = "SELECT COUNT(*) FROM MenuType WHERE MenuId=?";
				SQLiteStatement stmtInsCheck = _database
						.compileStatement(strCheck);

				// Positional VALUES depends on the table's column order being MenuId, TypeName,
				// bStatus, orderNo, isMenuNote.
				String Insert = "INSERT INTO MenuType VALUES(?,?,?,?,?)";
				SQLiteStatement stmtInsert = _database
						.compileStatement(Insert);

				for (int iCount = 0; iCount < vecMenuType.size(); iCount++) {
					MenuType objMenuType = vecMenuType.get(iCount);

					stmtInsCheck.bindString(1, objMenuType.MenuId);
					long lRecords = stmtInsCheck.simpleQueryForLong();
					if (lRecords != 0)
						Update(objMenuType);
					else {
						stmtInsert.bindString(1, objMenuType.MenuId);
						stmtInsert.bindString(2, objMenuType.TypeName);
						stmtInsert.bindString(3, objMenuType.Status);
						// Unlike Insert, the order comes from the entity's own orderNo plus one,
						// not from the table's current maximum.
						stmtInsert.bindLong(4, objMenuType.orderNo + 1);
						stmtInsert.bindString(5, objMenuType.isMenuNote);

						stmtInsert.executeInsert();

					}
				}
				// Only reached when no exception occurred; a null field makes bindString throw,
				// and endTransaction then discards the whole batch.
				_database.setTransactionSuccessful();
				stmtInsCheck.close();
				stmtInsert.close();
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				if(_database != null)
					_database.endTransaction();
			}

		}

	}
}
