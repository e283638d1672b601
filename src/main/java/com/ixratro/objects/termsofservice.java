/*
 * Serializable holder of a tos string and a website string, both starting empty.
 */
package com.ixratro.objects;

import java.io.Serializable;

public class termsofservice   extends BaseBusinessEntity implements Serializable
{
  public String tos="";
  public String website=""; 
}
