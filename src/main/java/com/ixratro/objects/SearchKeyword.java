/*
 * Serializable holder of a keyword id, its text and its status, with strings starting empty, plus
 * an int OrderNo that defaults to 0.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class SearchKeyword extends BaseBusinessEntity implements Serializable 
{
   public String KeywordId="";
   public String KeyWord="";
   public String Status="";  
   public int OrderNo;
}
