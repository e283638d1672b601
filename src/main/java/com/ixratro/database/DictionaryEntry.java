/*
 * Pairs a string key with an untyped value; both fields start null.
 */
package com.ixratro.database;

public class DictionaryEntry {
	
	public String key = null;
	public Object value = null;

}
