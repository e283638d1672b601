/*
 * Serializable link between an event id and a date string, both empty initially.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class EventDateRelation extends BaseBusinessEntity implements Serializable {
	
	public String EventId		="";
	public String eventDate		="";
}
