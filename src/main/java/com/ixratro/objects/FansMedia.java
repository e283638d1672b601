/*
 * Serializable record of a fan gallery entry: image names, fan details, a comment, paths and
 * status strings. Only Description starts empty; the others start null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class FansMedia extends BaseBusinessEntity implements Serializable{
	
	public String FansGalleryUid;
	public String FanImgName;
	public String FanName;
	public String EMailId;
	public String FanComment;
	public String ExactImage;
	public String IsActive;
	public String ThumbnailPath;
	public String bStatus;
	public String OrderNo;
	public String Description			= "";

}
