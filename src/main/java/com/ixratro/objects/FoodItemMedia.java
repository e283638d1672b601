/*
 * Serializable record of an item video: id, name, video and thumbnail paths and status. All of
 * these start null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class FoodItemMedia extends BaseBusinessEntity implements Serializable   {
	

	public String UId;
	public String ItemName;
	public String VideoPath;
	public String ThumbnailPath;
	public String bStatus;
}
