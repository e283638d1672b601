/*
 * Maps OfferType entities to the three-column OfferType table (OfferTypeId, TypeName, bStatus)
 * through the static DatabaseHelper. It follows the same pattern as the menu type layer:
 * single-row insert, update and delete by OfferTypeId, a full read into a Vector<OfferType>, and a
 * bulk loader that sends each entity to Update or Insert depending on whether its id is found. It
 * also provides a lookup of one type name by id.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.OfferType;

import java.util.Vector;

public class OfferTypeBusinessLayer extends BaseBusinessLayer<OfferType> {
	@Override
	public boolean Insert(BaseBusinessEntity object) {

		OfferType objOfferType = (OfferType) object;
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception exception) {

		}
		ContentValues values;
		values = new ContentValues();

		values.put("OfferTypeId", objOfferType.OfferTypeId);
		values.put("TypeName", objOfferType.TypeName);
		values.put("bStatus", objOfferType.bStatus);

		try {
			// No existence check is done here; insert failures are swallowed and the method still
			// returns true.
			DatabaseHelper.openDataBase().insert("OfferType", null,
					values);
		} catch (Exception sSQLExce) {

		}

		return true;
	}

	@Override
	public boolean Update(BaseBusinessEntity object) {
		OfferType objOfferType = (OfferType) object;
		try {
			DatabaseHelper.openDataBase();
		} catch (Exception exception) {

		}
		ContentValues values = new ContentValues();
		values.put("OfferTypeId", objOfferType.OfferTypeId);

		values.put("TypeName", objOfferType.TypeName);
		values.put("bStatus", objOfferType.bStatus);

		try {
			// The where clause binds the entity's own id, so only that row changes; the method
			// returns false on every path.
			DatabaseHelper._database.update("OfferType", values,
					"OfferTypeId=?", new String[] { objOfferType.OfferTypeId });
			SQLiteDatabase.releaseMemory();
		} catch (Exception exception) {

		}

		return false;
	}

	@Override
	public boolean Delete(BaseBusinessEntity object) {
		DatabaseHelper.openDataBase();
		OfferType obj = (OfferType) object;
		boolean isDeleted = true;

		try {
			// Succeeds and returns true even when no row matches the id.
			DatabaseHelper._database
					.execSQL("DELETE FROM OfferType WHERE OfferTypeId = ?",
							new Object[] { obj.OfferTypeId });
		} catch (Exception s) {
			isDeleted = false;
		}

		return isDeleted;
	}

	@Override
	public Vector<OfferType> SelectAll() {
		Vector<OfferType> vecOfferTypes = new Vector<OfferType>();
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] dicMenuType = DatabaseHelper
				.get("select * from OfferType");

		if (vecOfferTypes != null) {
			vecOfferTypes.clear();
		}

		if (dicMenuType == null)
			return vecOfferTypes;

		for (int iCount = 0; iCount < dicMenuType.length; iCount++) {
			OfferType objOfferType = new OfferType();

			// Rows with a null id are skipped; null TypeName or bStatus cells leave those fields
			// at their defaults.
			if (dicMenuType[iCount][0].value == null)
				continue;

			if (dicMenuType[iCount][0].value != null)
				objOfferType.OfferTypeId = dicMenuType[iCount][0].value
						.toString();

			if (dicMenuType[iCount][1].value != null)
				objOfferType.TypeName = dicMenuType[iCount][1].value.toString();

			if (dicMenuType[iCount][2].value != null)
				objOfferType.bStatus = dicMenuType[iCount][2].value.toString();

			vecOfferTypes.add(objOfferType);
		}

		return vecOfferTypes;
	}

	public void InsertDetails(Vector<OfferType> vecOfferTypes) {
		if (vecOfferTypes.size() > 0) {
			for (int iCount = 0; iCount < vecOfferTypes.size(); iCount++) {
				OfferType objOfferType = vecOfferTypes.get(iCount);
				DictionaryEntry[][] data = DatabaseHelper
						.get("SELECT OfferTypeId from OfferType where OfferTypeId="
								+ DatabaseUtils.sqlEscapeString(String.valueOf(objOfferType.OfferTypeId)));

				// Any non-null grid for the id counts as an existing row and goes to Update.
				if (data != null)
					Update(objOfferType);
				else
					Insert(objOfferType);
			}

		}
	}

	public String getOfferTypeName(String offerTypeId) {
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] dicTypeNames = DatabaseHelper
				.get("SELECT TypeName FROM OfferType WHERE OfferTypeId="
						+ DatabaseUtils.sqlEscapeString(String.valueOf(offerTypeId)));
		String typeName = "";

		// Returns the first row's name, or an empty string when the id has no match.
		if (dicTypeNames != null && dicTypeNames.length > 0) {
			typeName = Obj2String(dicTypeNames[0][0].value);
		}
		return typeName;
	}
}
