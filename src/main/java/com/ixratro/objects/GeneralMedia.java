/*
 * Serializable record of a general media item with category name and order, names, thumbnail path,
 * description and status. Every field starts empty, so none is null initially.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class GeneralMedia  extends BaseBusinessEntity implements Serializable{

	public String CatOrder			="";
	
	
	public String sGeneralId		= "";
	public String Name       		= "";
	public String MediaItemName 	= "";
	public String MediaItemNameBig 	= "";
	public String ThumbnailPath 	= "";
	public String Description	 	= "";
	public String IsActive			= "";
	public String OrderNo			= "";
	public String bStatus			= "";
	public String CatName			= "";
}
