/*
 * Holder of a wiki uid, name and description; it extends no base class and does not implement
 * Serializable.
 */
package com.ixratro.objects;

public class MenuWiki {
	public String WikiUid;
	public String WikiName;
	public String WikiDesc;
}
