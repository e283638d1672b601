/*
 * Serializable record of one location media item, with image names, thumbnail path, status and
 * description. Each field starts empty, so none is null initially.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class LocationMedia extends BaseBusinessEntity implements Serializable  {
	public String ExactImage					= "";
	public String LocMediaId					= "";
	public String LocItemName					= "";
	public String MediaItemName					= "";
	public String ThumbnailPath					= "";
	public String bStatus						= "";
	public String Description					= "";
	
}
