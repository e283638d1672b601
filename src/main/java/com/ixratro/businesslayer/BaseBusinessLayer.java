/*
 * Base for table managers of entity type T: declares the four CRUD operations and gives lenient
 * converters that turn a column value into a string, int, Double or boolean, falling back to
 * empty, zero or false.
 */
package com.ixratro.businesslayer;

import com.ixratro.objects.BaseBusinessEntity;

import java.util.Vector;

public abstract class BaseBusinessLayer<T> 
{
	public String apstorphe="'";
	public String sep = ",";
	
	public String Obj2String(Object obj)
	{
		String str = "";
		try
		{
			if(obj==null)
				str = "";
			else
				str =obj.toString();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			str = "";
		}
		return str;
	}
	
	public int Obj2Int(Object obj)
	{
			// Example: "12.5" or "abc" fails parseInt, the stack trace is printed and 0 is
			// returned, the same result as for null.
			int intValue = 0;
			try
			{
				if(obj!=null)
				intValue =Integer.parseInt(obj.toString());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return intValue;
	}
	
	public Double Obj2Double(Object obj)
	{
			Double doubleValue;
			try
			{
				if(obj==null)
					doubleValue = 0.0;
				else
					doubleValue =Double.parseDouble(obj.toString());
			}
			catch(Exception e)
			{
				e.printStackTrace();
				doubleValue = 0.0;
			}
			return doubleValue;
	}
	
	public boolean Obj2Boolean(Object obj)
	{
		// parseBoolean gives true only for "true" in any letter case, so "1" or "yes" yield false.
		boolean blValue = false;
		try
		{
			if(obj!=null)
				blValue =Boolean.parseBoolean(obj.toString());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return blValue;
	}	
	
	public abstract boolean Insert(BaseBusinessEntity object);
	public abstract boolean Update(BaseBusinessEntity object);
	public abstract boolean Delete(BaseBusinessEntity object);
    public abstract Vector<T> SelectAll();

}
