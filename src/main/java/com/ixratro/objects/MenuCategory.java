/*
 * Serializable holder for a menu category whose strings start empty rather than null; bStatus
 * starts as "0" and isMenuNote as "false".
 */
package com.ixratro.objects;

import java.io.Serializable;

public class MenuCategory extends BaseBusinessEntity implements Serializable
{
	public String CatId="";
	public String CategoryName="";
	public String MenuTypeId="";
	public String bStatus="0";
	public String isMenuNote="false";
	public String DefaultView ="";
	public String Gradient="";
	/**
	 * Unlike the string fields, the order is an int and defaults to 0.
	 */
	public int OrderNo ;
   	
}
