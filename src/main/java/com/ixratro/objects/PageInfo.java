/*
 * Serializable holder of a page id, name, status and image path; only imagePath starts empty, and
 * the rest start null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class PageInfo extends BaseBusinessEntity implements Serializable
{
	public String pageId;
	public String pageName;
	public String imagePath = "";
	public String status;
}
