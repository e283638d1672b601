/*
 * Base SAX handler for the XML parsers, giving them a context field, two string constants and a
 * null-tolerant string conversion.
 */
package com.ixratro.businesslayer.xmlparsers;

import android.content.Context;

import org.xml.sax.helpers.DefaultHandler;

public class BaseParser extends DefaultHandler {
	public static final String sep = ",";
	public static final String apostrophe = "'";
	public Context context ;
		
	/**
	 * Returns "" for null and toString otherwise; if toString throws, the trace is printed and ""
	 * is kept.
	 */
	public String Obj2String(Object obj) {
		String str = "";
		try {
			if (obj == null)
				str = "";
			else
				str = obj.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
}
