/*
 * Serializable holder for a menu type; flags, counts and the id are strings, while orderNo is an
 * int that defaults to 0.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class MenuType extends BaseBusinessEntity implements Serializable
{
	public String TypeName;
	public String Status;
	public String MenuId;
	public int orderNo;
	public String isMenuNote;
	/**
	 * Only DefaultView, Gradient and bStatus start as empty strings; the other strings start null.
	 */
	public String DefaultView="";
	public String Gradient="";
	public String CategoryCount;
	public String bStatus="";
	
	
	
}
