/*
 * Stores user registrations in the SQLite Register table, using Email as the key for lookups,
 * updates and deletes. Every write passes the password through hashPassword, so callers hand in
 * the plain password in Register.Password while the column holds a salted PBKDF2 value.
 * InsertRegister turns a batch into per-row Insert or Update calls depending on whether the email
 * already exists.
 */
package com.ixratro.businesslayer;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.ixratro.database.DatabaseHelper;
import com.ixratro.database.DictionaryEntry;
import com.ixratro.objects.BaseBusinessEntity;
import com.ixratro.objects.Register;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Vector;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class RegisterManager extends BaseBusinessLayer<Register>{

	private static String sqlLiteral(Object value)
	{
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	// Only a salted PBKDF2 hash of the password is stored, as "salt:hash" in Base64, never the
	// password itself.
	private static String hashPassword(String password)
	{
		// A new 16-byte salt per call makes the same password yield a different stored string each
		// time; checking a login means splitting at ':' and rerunning PBKDF2 with that salt, 10000
		// iterations and 256 bits. The 16-byte salt and 32-byte hash encode to 24 and 44 Base64
		// characters, so the stored value is 69 characters long.
		byte[] salt = new byte[16];
		new SecureRandom().nextBytes(salt);
		try
		{
			byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
					.generateSecret(new PBEKeySpec(password.toCharArray(), salt, 10000, 256)).getEncoded();
			return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
		}
		catch(GeneralSecurityException e)
		{
			// Wraps a missing algorithm or a rejected key spec as an unchecked exception so
			// callers need not catch it.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Inserts only when no row has this Email and returns false when one exists, so it never
	 * overwrites. blnInserted is set before the insert call, and SQLiteDatabase.insert returns -1
	 * on failure instead of throwing, so true means the insert was attempted. Password must be
	 * non-null, since hashPassword calls toCharArray outside any try.
	 */
	@Override
	public boolean Insert(BaseBusinessEntity entity_p)
	{
		boolean blnInserted = false;
		Register RegisterData = (Register)entity_p;
		
		try
		{
			DatabaseHelper.openDataBase();
		}
		catch(Exception ex)
		{
			
		}

		DictionaryEntry[][] objDictionaryFoodMenuId = DatabaseHelper.get("SELECT * FROM Register WHERE Email="+sqlLiteral(RegisterData.Email));
		if(objDictionaryFoodMenuId != null && objDictionaryFoodMenuId[0][0] != null)
		{
			Log.i("called register if", "here");
		}
		else
		{
			
			ContentValues cv=new ContentValues();	
	
			cv.put("RestoId", RegisterData.RestoId);
			cv.put("FirstName", RegisterData.FirstName);
			cv.put("LastName", RegisterData.LastName);
			cv.put("Email", RegisterData.Email);
			cv.put("Password", hashPassword(RegisterData.Password));
			cv.put("EmailPromotions", RegisterData.EmailPromotions);
			cv.put("DOB", RegisterData.DOB);
			cv.put("ZipCode", RegisterData.ZipCode);  
			cv.put("Result", RegisterData.Result);
	
			try
			{
				blnInserted = true;
				DatabaseHelper.openDataBase().insert("Register", null, cv);
			}catch(Exception e)
			{e.printStackTrace();}
			
			
		}
		return blnInserted; 
	}

	/**
	 * Rewrites the row with this Email, hashing obj.Password afresh with a new salt, so Password
	 * must hold the plain password; a value read by SelectAll would be stored as a hash of the
	 * stored hash. Returns false on every path, whether or not a row changed.
	 */
	@Override
	public boolean Update(BaseBusinessEntity entity_p)
	{
		Register obj = (Register)entity_p;
		try
		{
			DatabaseHelper.openDataBase();
		}
		catch(Exception ex)
		{
			
		}
		ContentValues cv=new ContentValues();				
		cv.put("RestoId", obj.RestoId);
		cv.put("FirstName", obj.FirstName);
		cv.put("LastName", obj.LastName);
		cv.put("Email", obj.Email);
		cv.put("Password", hashPassword(obj.Password));
		cv.put("EmailPromotions", obj.EmailPromotions);
		cv.put("DOB", obj.DOB);
		cv.put("ZipCode", obj.ZipCode);  
		cv.put("Result", obj.Result);
		try
		{
			DatabaseHelper._database.update("Register", cv, "Email=?", new String[]{obj.Email});
			SQLiteDatabase.releaseMemory();
		}
		catch(Exception ex)
		{
			
		}
		return false;
	}

	/**
	 * Result is false only when execSQL throws; an unknown Email still returns true.
	 */
	@Override
	public boolean Delete(BaseBusinessEntity entity_p)
	{
		boolean blnResult=false;
		DatabaseHelper.openDataBase();
		Register obj = (Register)entity_p;
		try
		{
			blnResult=true;
			DatabaseHelper._database.execSQL("DELETE FROM Register WHERE Email = ?", new Object[]{obj.Email});
		}
		catch(Exception ex)
		{
			blnResult=false;
		}
		return blnResult;
	}

	/**
	 * Reads columns 0 to 7 by position; Password receives the stored salt:hash string, not the
	 * plain password, and the Result column is not loaded. Rows with a null first column are
	 * skipped.
	 */
	@Override
	public Vector<Register> SelectAll()
	{
		Vector<Register> vectRegister = new Vector<Register>();
		
		// Select from the database and load all objects into the vector and return it
		DatabaseHelper.openDataBase();
		DictionaryEntry[][] objDictionaryRegister = DatabaseHelper.get("select * from Register");
		if(vectRegister != null) {
			vectRegister.clear();
		}
		if(objDictionaryRegister != null)
		{
			int i =0;
			for (i=0; i<objDictionaryRegister.length; i++)
			{	
				Register objRegister = new Register();
				if(objDictionaryRegister[i][0].value!=null){
				objRegister.RestoId = Obj2String(objDictionaryRegister[i][0].value);
				objRegister.FirstName = Obj2String(objDictionaryRegister[i][1].value);
				objRegister.LastName = Obj2String(objDictionaryRegister[i][2].value);				
				objRegister.Email = Obj2String(objDictionaryRegister[i][3].value);		
				objRegister.Password = Obj2String(objDictionaryRegister[i][4].value);		
				objRegister.EmailPromotions = Obj2String(objDictionaryRegister[i][5].value);	
				objRegister.DOB = Obj2String(objDictionaryRegister[i][6].value);		
				objRegister.ZipCode = Obj2String(objDictionaryRegister[i][7].value);
				vectRegister.add(objRegister);
				}
			}		
			return vectRegister;
		}
		else
		{
			return vectRegister;
		}
	}
	
	/**
	 * Upserts by Email one row at a time without a transaction, so a failure partway leaves
	 * earlier rows written. A non-null get result means the email exists and goes to Update;
	 * Insert repeats its own email check.
	 */
	public void InsertRegister(Vector<Register> vectRegister)
	{
		
		// loop through all data in the vector
		if(vectRegister.size() > 0)
		{
			for(int i = 0; i < vectRegister.size(); i++)
			{
				Register objRegister = vectRegister.get(i);
				
				DictionaryEntry[][] objDictionaryRegisterId = DatabaseHelper.get("SELECT Email FROM Register WHERE Email="+sqlLiteral(objRegister.Email));

				if(objDictionaryRegisterId != null)
				{
					Update(objRegister);
				}
				else
				{
					Insert(objRegister);
				}
			}
		}
	}
}
