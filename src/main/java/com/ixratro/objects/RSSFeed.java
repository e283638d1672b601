/*
 * Serializable holder of an RSS feed's id, link, logo, name, order and user id, all strings
 * starting null.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class RSSFeed extends BaseBusinessEntity implements Serializable 
{
	public String RSSId;
	public String RSSLink;
	/**
	 * This field shares its name with the class, which Java allows.
	 */
	public String RSSFeed;
	public String RSSLogo;
	public String OrderNo;
	public String RSSName;
	public String UserId;
	public String ArrayOfRSSFeed;
}
