/*
 * Serializable feed entry with title, details, image and date strings, all null initially.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class FeedItem extends BaseBusinessEntity implements Serializable {
	
	
	public String Title;
	public String Details;
	public String Image;
	public String PublishedDate;
	
	
}
