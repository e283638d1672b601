/*
 * Serializable holder linking a menu type id to a category id with a status; all three strings
 * start empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class MenuTypeCatId extends BaseBusinessEntity implements Serializable 
{
	public String MenuTypeId="";
	public String MenuCatId="";
	public String MenuStatus="";
}
