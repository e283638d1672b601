/*
 * Serializable record tying a page id to an image path and status.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class ImageInfo extends BaseBusinessEntity implements Serializable {
	public String pageId;
	public String imagePath;
	public String status;
}
