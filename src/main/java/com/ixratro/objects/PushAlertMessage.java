/*
 * Serializable holder for a push alert's text, its link target fields and its creation date.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class PushAlertMessage extends BaseBusinessEntity implements Serializable
{
	public String MessageUid="";
	public String MessageText="";
	public String LinkType="";
	public String LinkName="";
	public String OfferId="";
	public String EventId="";
	public String WebsiteUrl="";
	public String CreationDate="";
	/**
	 * FoodItemId alone starts null; every other string here starts empty.
	 */
	public String FoodItemId;
	public String bStatus="";
}
