/*
 * Serializable row linking a KeywordId to an itemId with a kyStatus, all strings starting empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class keywordItemRelation   extends BaseBusinessEntity implements Serializable
{
     public String KeywordId="";
     public String itemId="";
     public String kyStatus="";
}
