/*
 * Holds one message string, empty by default; not serializable itself.
 */
package com.ixratro.objects;

public class HomeMessagesVector {
	
	public String message = "";
	
}
