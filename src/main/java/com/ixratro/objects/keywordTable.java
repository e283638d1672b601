/*
 * Serializable holder of a keyword id, its text and its status, all strings starting empty; unlike
 * SearchKeyword, it has no OrderNo.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class keywordTable   extends BaseBusinessEntity implements Serializable
{
	public String KeywordId="";
	public String KeyWord="";
    public String Status="";
     
}
